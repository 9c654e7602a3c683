/*
 * Looks up each view MainActivity exposes as a field in the given source view and assigns it, cast
 * to the widget type that field declares. All lookups run in the constructor on the UI thread, so
 * the activity's fields are filled by the time the binding object exists.
 */
package com.belronex.forzeguest.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belronex.guestrioiv.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // source view or the view has another type. Every id below must therefore be present in the
    // layout that source came from.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.announcementBtn = Utils.findRequiredViewAsType(source, R.id.announcement_btn, "field 'announcementBtn'", ImageView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_keys, "field 'rvKeys'", RecyclerView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lblKeysInfo = Utils.findRequiredViewAsType(source, R.id.lbl_keys_info, "field 'lblKeysInfo'", TextView.class);
    target.chatBtn = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chatBtn'", Button.class);
    target.lblChatInfo = Utils.findRequiredViewAsType(source, R.id.lbl_chat_info, "field 'lblChatInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
