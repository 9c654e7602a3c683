/*
 * Assigns ChatActivity's seven annotated view fields from a root view, in the shape ButterKnife
 * expects for a binding class.
 */
package com.belronex.forzeguest.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belronex.guestrioiv.R;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View view) {
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.rvChat = Utils.findRequiredViewAsType(view, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", EditText.class);
        target.sendBtn = Utils.findRequiredViewAsType(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.relativeTextBox = Utils.findRequiredViewAsType(view, R.id.relative_text_box, "field 'relativeTextBox'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
