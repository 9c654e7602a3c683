/*
 * Finds each view InitChatDialog binds with @BindView in the given source view and stores it in
 * the matching field with the declared type. ButterKnife.bind in onCreateView leads here, so all
 * six fields are set before onViewCreated fills in the saved name.
 */
package com.belronex.forzeguest.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belronex.guestrioiv.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class InitChatDialog_ViewBinding implements Unbinder {
  @UiThread
  public InitChatDialog_ViewBinding(InitChatDialog target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    target.initChatBtn = Utils.findRequiredViewAsType(source, R.id.init_chat_btn, "field 'initChatBtn'", Button.class);
    // Each lookup throws, naming the quoted field, when the dialog layout lacks the id or holds a
    // view of another type.
    target.fullNameInputLayout = Utils.findRequiredViewAsType(source, R.id.full_name_input_layout, "field 'fullNameInputLayout'", TextInputLayout.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
