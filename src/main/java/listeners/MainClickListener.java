/*
 * Click handler for the main screen: kind 0 logs out through the application, kind 1 shows the
 * announcements dialog for the activity's start and end dates, and any other kind opens the chat
 * screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belronex.forzeguest.activities.ChatActivity;
import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Kinds of clicks:
     * 0. Logout
     * 1. Announcements
     * 2. Chat
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: this.activity.app.logout(); break;
            case 1:
                FragmentManager ft = this.activity.getSupportFragmentManager();
                new AnnouncementsDialog(this.activity.startDate, this.activity.endDate).show(ft, "announcementsDialog");
                break;
            default:
                Intent intent = new Intent(this.activity, ChatActivity.class);
                // CLEAR_TOP removes activities above an existing chat screen instead of stacking
                // another one, and NEW_TASK places it in a matching task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                break;
        }
    }
}
