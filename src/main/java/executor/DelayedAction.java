/*
 * Runnable that carries out one deferred app-level action chosen by kind: kind 0 calls
 * clearAllTables on the app database, and any other kind opens the login screen.
 */
package executor;

import android.content.Intent;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.activities.LoginActivity;

public final class DelayedAction implements Runnable {

    public final BelronexApplication app;

    /**
     * Kinds of delayed actions:
     * 0 - Exit
     * any other - Login request
     */
    public final int kind;

    public DelayedAction(BelronexApplication app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: this.exit(); break;
            default: this.requestLogin(); break;
        }
    }

    private void exit() {
        this.app.database.clearAllTables();
    }

    private void requestLogin() {
        Intent intent = new Intent(this.app, LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context, and with
        // CLEAR_TASK the login screen replaces every activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.app.startActivity(intent);
    }

}
