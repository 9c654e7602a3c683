/*
 * Dismisses the stored dialog when run; the switch has only a default branch, so every type value
 * reaches dismiss.
 */
package listeners;

import android.app.Dialog;

public final class DismissRunnable implements Runnable {

    public final int type;
    public final Dialog dialog;

    public DismissRunnable(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                dialog.dismiss();
        }
    }

}
