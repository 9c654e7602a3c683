/*
 * Keeps the login activity and turns its login button off each time the dialog closes, however it
 * is closed; nothing here turns the button back on.
 */
package listeners;

import android.content.DialogInterface;

import com.belronex.forzeguest.activities.LoginActivity;

/**
 * Disables the login button when the dialog is dismissed
 */
public final class LoginDismissListener implements DialogInterface.OnDismissListener {

    public final LoginActivity activity;

    public LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.loginBtn.setEnabled(false);
    }
}
