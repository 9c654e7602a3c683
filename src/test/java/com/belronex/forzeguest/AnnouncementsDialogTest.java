package com.belronex.forzeguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;
import com.belronex.forzeguest.entities.Announcement;
import com.belronex.guestrioiv.R;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.listeners.DialogCallback;
import app.support.DateFormatUtils;
import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsDialogTest {

    private static AnnouncementsDialog open(MainActivity main) {
        main.announcementBtn.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (AnnouncementsDialog) main.getSupportFragmentManager().findFragmentByTag("announcementsDialog");
    }

    @Test
    public void announcementShowsTextPhotoAndCheckInDates() throws Exception {
        MainActivity main = MainActivityTest.openMain("123456");
        AnnouncementsDialog dialog = open(main);
        Robo.idleUntil(() -> dialog.progressBar.getVisibility() == View.GONE);
        assertTrue(dialog.announcementTxt.getText().toString().startsWith("Bienvenidos"));
        assertEquals(1, dialog.imagesLinearLayout.getChildCount());

        dialog.checkInInfoBtn.performClick();
        TextView start = ShadowDialog.getLatestDialog().findViewById(R.id.start_date);
        assertEquals(DateFormatUtils.format(new Date(1577836800000L), DateFormatUtils.dateFormat), start.getText().toString());
    }

    @Test
    public void emptyAnnouncementShowsTheEmptyLabel() throws Exception {
        AnnouncementsDialog dialog = open(MainActivityTest.openMain("123456"));
        Announcement empty = new Announcement();
        empty.setAnnouncement("");
        empty.setImages(new ArrayList<>());
        new DialogCallback(dialog, 0).onResponse(empty);
        assertEquals(View.VISIBLE, dialog.emptyAnnouncementLbl.getVisibility());
        assertEquals(View.GONE, dialog.announcementScrollView.getVisibility());

        empty.setAnnouncement(null);
        new DialogCallback(dialog, 0).onResponse(empty);
        assertEquals(View.VISIBLE, dialog.emptyAnnouncementLbl.getVisibility());
    }

    @Test
    public void announcementSurvivesRecreation() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Robo.logIn("123456")).setup();
        open(main.get());
        main.recreate();
        AnnouncementsDialog dialog = (AnnouncementsDialog) main.get().getSupportFragmentManager().findFragmentByTag("announcementsDialog");
        Robo.idleUntil(() -> dialog.progressBar.getVisibility() == View.GONE);
        assertTrue(dialog.announcementTxt.getText().toString().startsWith("Bienvenidos"));
    }
}
