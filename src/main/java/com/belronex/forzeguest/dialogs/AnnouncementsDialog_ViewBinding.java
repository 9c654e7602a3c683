/*
 * Finds each view AnnouncementsDialog declares with @BindView in the given source view and assigns
 * it to the matching field, cast to the declared widget type. The dialog reaches this through
 * ButterKnife.bind in onCreateView, so the fields are usable right after that call.
 */
package com.belronex.forzeguest.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belronex.guestrioiv.R;

import butterknife.internal.Utils;

public class AnnouncementsDialog_ViewBinding implements Unbinder {
  @UiThread
  public AnnouncementsDialog_ViewBinding(AnnouncementsDialog target, View source) {
    // Each lookup throws, naming the quoted field, if the id is missing from the dialog layout or
    // has another view type.
    target.announcementScrollView = Utils.findRequiredViewAsType(source, R.id.announcement_sv, "field 'announcementScrollView'", ScrollView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    target.checkInInfoBtn = Utils.findRequiredViewAsType(source, R.id.checkin_info_btn, "field 'checkInInfoBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.announcementTxt = Utils.findRequiredViewAsType(source, R.id.announcement_txt, "field 'announcementTxt'", TextView.class);
    target.emptyAnnouncementLbl = Utils.findRequiredViewAsType(source, R.id.empty_announcement_lbl, "field 'emptyAnnouncementLbl'", TextView.class);
    target.imagesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_images, "field 'imagesLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
