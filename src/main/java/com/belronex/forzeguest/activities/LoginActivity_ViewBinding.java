/*
 * Assigns LoginActivity's five annotated view fields from a root view, in the form of a
 * ButterKnife binding class.
 */
package com.belronex.forzeguest.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bigbangbutton.editcodeview.EditCodeView;
import com.belronex.guestrioiv.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        target.loginBtn = Utils.findRequiredViewAsType(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        target.keycodeView = Utils.findRequiredViewAsType(view, R.id.keycode, "field 'keycodeView'", EditCodeView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
        target.chatBtn = Utils.findRequiredViewAsType(view, R.id.chat_btn, "field 'chatBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
