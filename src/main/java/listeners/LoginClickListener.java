/*
 * Click handler for the login screen: kind 0 opens the InitChatDialog through the support fragment
 * manager, and any other kind submits the typed code.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.forzeguest.dialogs.InitChatDialog;
import com.belronex.guestrioiv.R;

/**
 * All-in-one click listener for the login activity
 */
public final class LoginClickListener implements View.OnClickListener {

    /**
     * Kinds of clicks:
     * 0. Show the chat dialog
     * 1. Login
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentManager ft = this.activity.getSupportFragmentManager();
                // The tag names the dialog fragment so the fragment manager can find it later.
                new InitChatDialog().show(ft, "initChatDialog");
                break;
            default:
                // Only a code of exactly six characters is submitted, so "123456" calls login
                // while "12345" shows the enter-code toast.
                if (this.activity.keycodeView.getCode().length() == 6) {
                    this.activity.login(this.activity.keycodeView.getCode(), false);
                } else {
                    Toast.makeText(this.activity.app, this.activity.getString(R.string.enter_code), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
