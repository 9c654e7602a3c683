package listeners;

import android.content.DialogInterface;

import com.belronex.forzeguest.activities.LoginActivity;

/**
 * Click listener for the login activity's dialogs
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Possible dialog behaviors on click
     * 0 - Requests the permissions
     * any other - Disables the login button
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginDialogClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // 1011 is the request code that comes back in the permission result.
                this.activity.requestPermissions(this.activity.missingPermissions.toArray(new String[0]), 1011);
                break;
            default:
                this.activity.loginBtn.setEnabled(false);
                break;
        }
    }
}
