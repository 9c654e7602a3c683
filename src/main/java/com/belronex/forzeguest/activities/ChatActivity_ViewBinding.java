package com.belronex.forzeguest.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belronex.guestrioiv.R;

import binding.RequiredViewFinder;

public class ChatActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View view) {
        target.toolbar = RequiredViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backBtn = RequiredViewFinder.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.rvChat = RequiredViewFinder.findRequiredViewAsType(view, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.message = RequiredViewFinder.findRequiredViewAsType(view, R.id.message, "field 'message'", EditText.class);
        target.sendBtn = RequiredViewFinder.findRequiredViewAsType(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
        target.progressBar = RequiredViewFinder.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.relativeTextBox = RequiredViewFinder.findRequiredViewAsType(view, R.id.relative_text_box, "field 'relativeTextBox'", RelativeLayout.class);
    }
}
