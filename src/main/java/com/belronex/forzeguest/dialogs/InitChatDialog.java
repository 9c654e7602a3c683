/*
 * Full-screen dialog where a guest enters a full name before starting a chat. Its exit and start
 * buttons share one click-listener class, told apart by index. After the view is created, the name
 * last saved under "name" in a private preferences file is put back in the input. onCreate opens
 * those preferences before onViewCreated reads them, and the hotel field is never set here.
 */
package com.belronex.forzeguest.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.entities.Hotel;
import com.belronex.guestrioiv.R;
import com.google.android.material.textfield.TextInputLayout;

import app.dialogs.listeners.InitChatClickListener;

public class InitChatDialog extends DialogFragment {

    public BelronexApplication application;
    public SharedPreferences preferences;
    /**
     * Applied with the full-screen theme in onCreate, before the dialog is built.
     */
    public static final int DEFAULT_STYLE = STYLE_NORMAL;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.exit_btn)
    public ImageView exitBtn;

    @BindView(R.id.init_chat_btn)
    public Button initChatBtn;

    @BindView(R.id.full_name_input_layout)
    public TextInputLayout fullNameInputLayout;

    @BindView(R.id.full_name)
    public EditText fullName;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Not assigned in this class; anything reading it gets null unless it is set from outside.
     */
    public Hotel hotel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogStyle);
        // The cast requires the Application subclass to be BelronexApplication.
        application = (BelronexApplication)getContext().getApplicationContext();
        // A private file; the "preferences" file name must match wherever "name" is written.
        preferences = application.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_init_chat, container, false);
        ButterKnife.bind(this, view);

        // Index 0 is the exit icon and index 1 the start-chat button, both handled by
        // InitChatClickListener with this dialog.
        exitBtn.setOnClickListener(new InitChatClickListener(this, 0));
        initChatBtn.setOnClickListener(new InitChatClickListener(this, 1));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty-string default covers a first run, when no name has been stored yet.
        String prevName = preferences.getString("name", "");

        // An empty stored value leaves the field untouched, so any hint in the layout stays
        // visible.
        if(!prevName.isEmpty()){
            fullName.setText(prevName);
        }
    }

}
