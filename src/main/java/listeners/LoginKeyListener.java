/*
 * Starts login from the code view when Enter is pressed with at least six characters typed, and
 * consumes only that key-down.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.guestrioiv.R;

/**
 * Key listener for the login keycode view
 */
public final class LoginKeyListener implements View.OnKeyListener {

    public final LoginActivity activity;

    public LoginKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Enter starts login once, on key-down; the keyboard's Done action arrives as Enter.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // A short code shows a toast and returns false so the view still gets the key; unlike
            // the click path, codes longer than six also pass here.
            if (this.activity.keycodeView.getCode().length() < 6) {
                Toast.makeText(this.activity.app, this.activity.getString(R.string.enter_code), Toast.LENGTH_LONG).show();
            } else {
                this.activity.login(this.activity.keycodeView.getCode(), false);
                handled = true;
            }
        }
        return handled;
    }
}
