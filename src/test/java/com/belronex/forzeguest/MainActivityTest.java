package com.belronex.forzeguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;

import app.adapters.KeyAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences prefs() {
        return Robo.app().getSharedPreferences("preferences", 0);
    }

    /** Logs in and opens the main screen the login leads to, once its keys are loaded. */
    public static MainActivity openMain(String code) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.logIn(code)).setup().get();
        Robo.idleUntil(() -> main.progressBar.getVisibility() == View.GONE);
        return main;
    }

    private static KeyAdapter.KeyViewHolder firstKey(MainActivity main) {
        main.rvKeys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        main.rvKeys.layout(0, 0, 1080, 1500);
        return (KeyAdapter.KeyViewHolder) main.rvKeys.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void mainScreenShowsGuestHotelAndStoresTheKeys() throws Exception {
        MainActivity main = openMain("123456");
        assertEquals("Hola, Ana", main.lblName.getText().toString());
        assertEquals("Hotel Costa Azul Playa & S...", main.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, main.rvKeys.getVisibility());
        assertEquals("Habitación 101", firstKey(main).alias.getText().toString());
        ArrayList<Float> dotsY = new ArrayList<>();
        main.rvKeys.getItemDecorationAt(0).onDrawOver(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dotsY.add(cy);
            }
        }, main.rvKeys, new RecyclerView.State());
        int band = main.getResources().getDimensionPixelSize(R.dimen.dots_height);
        assertEquals(1500 - band / 2f, dotsY.get(0), 0.01f);
        Robo.idleUntil(() -> Robo.app().getDao().getAll().size() == 1);
        assertEquals("AA:BB:CC:DD:EE:01", Robo.app().getDao().getAll().get(0).getLockMac());
    }

    @Test
    public void tappingAKeyUnlocksOrAsksForBluetooth() throws Exception {
        MainActivity main = openMain("123456");
        KeyAdapter.KeyViewHolder holder = firstKey(main);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

        shadowOf(bluetooth).setEnabled(true);
        holder.lockLayout.performClick();
        assertTrue(holder.ripple.isRippleAnimationRunning());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder.ripple.isRippleAnimationRunning());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.txt_success).getVisibility());

        ((KeyAdapter) main.rvKeys.getAdapter()).keys.get(0).setLockData("");
        holder.lockLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.txt_error).getVisibility());

        shadowOf(bluetooth).setEnabled(false);
        shadowOf(main).getNextStartedActivityForResult();
        holder.lockLayout.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.bluetooth_fail_lbl).getVisibility());
    }

    @Test
    public void whatsAppLinkOpensTheHotelChat() throws Exception {
        MainActivity main = openMain("123456");
        Spanned text = (Spanned) main.lblChatInfo.getText();
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("WhatsApp!", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(main.lblChatInfo);
        assertEquals("https://wa.me/5491122334455/?text=Hola%2C+tengo+una+consulta",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndKeysAndOpensLogin() throws Exception {
        MainActivity main = openMain("123456");
        Robo.idleUntil(() -> Robo.app().getDao().getAll().size() == 1);
        shadowOf(Robo.app()).clearNextStartedActivities();
        main.exitBtn.performClick();
        assertTrue(prefs().getAll().isEmpty());
        Robo.idleUntil(() -> Robo.app().getDao().getAll().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LoginActivity.class.getName(), shadowOf(Robo.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectedTokenLogsOut() throws Exception {
        Robo.backend();
        prefs().edit().putString("token", "stale").putString("name", "Ana").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robo.idleUntil(() -> !prefs().contains("token"));
        assertNull(prefs().getString("name", null));
    }

    @Test
    public void failedKeyListShowsStoredKeysOrAnError() {
        Robo.stopBackend();
        Key key = new Key();
        key.setLockAlias("Stored");
        key.setStartDate(0L);
        key.setEndDate(Long.MAX_VALUE);
        Robo.app().getDao().insertAll(Collections.singletonList(key));
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idleUntil(() -> offline.progressBar.getVisibility() == View.GONE);
        assertEquals("Stored", firstKey(offline).alias.getText().toString());

        Robo.app().getDao().deleteAll();
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idleUntil(() -> empty.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.lblKeysInfo.getVisibility());
        assertEquals(empty.getString(R.string.generic_error), empty.lblKeysInfo.getText().toString());
    }

    @Test
    public void keyNotYetValidOrExpiredShowsALabel() throws Exception {
        MainActivity main = openMain("654321");
        assertEquals(View.VISIBLE, main.lblKeysInfo.getVisibility());
        assertEquals(View.GONE, main.rvKeys.getVisibility());

        Key expired = new Key();
        expired.setStartDate(0L);
        expired.setEndDate(1L);
        main.showKeys(new ArrayList<>(Collections.singletonList(expired)));
        assertEquals(View.GONE, main.rvKeys.getVisibility());
        assertEquals(main.getString(R.string.outdated_key), main.lblKeysInfo.getText().toString());
    }
}
