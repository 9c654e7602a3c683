/*
 * Handles clicks in the announcements dialog: action 0 dismisses it. Any other action opens a
 * second, title-less dialog listing the check-in start and end dates taken from the announcements
 * dialog. The second dialog is stretched to full width before it is shown, and its cancel button
 * gets a ChatActionListener bound to that new dialog.
 */
package app.dialogs.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belronex.forzeguest.dialogs.AnnouncementsDialog;
import com.belronex.guestrioiv.R;

import java.util.Objects;

import listeners.ChatActionListener;
import app.support.DateFormatUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AnnouncementsDialog dialog;

    public DialogClickListener(final AnnouncementsDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // The action is fixed at construction, so one listener instance serves one button.
        switch (this.action) {

            case 0:
                this.dialog.dismiss();
                break;
            default:
                // Uses getActivity, which returns null when the announcements dialog is not
                // attached.
                final Dialog checkinInfoDialog = new Dialog(this.dialog.getActivity());
                checkinInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkinInfoDialog.setContentView(R.layout.dialog_checkin_info);
                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                final Window window = checkinInfoDialog.getWindow();
                // Throws NullPointerException at once if the new dialog has no window.
                Objects.requireNonNull(window);
                // Copying keeps the window's other attributes; only width and height are replaced
                // before setAttributes applies them.
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ((Button) checkinInfoDialog.findViewById(R.id.cancel_btn)).setOnClickListener(new ChatActionListener(checkinInfoDialog));
                final TextView start = checkinInfoDialog.findViewById(R.id.start_date);
                // Both dates use the same DateFormatUtils.dateFormat pattern.
                start.setText(DateFormatUtils.format(this.dialog.startDate, DateFormatUtils.dateFormat));
                final TextView end = checkinInfoDialog.findViewById(R.id.end_date);
                end
                        .setText(DateFormatUtils.format(this.dialog.endDate, DateFormatUtils.dateFormat));
                // Applied after setContentView and before show, so the dialog opens at full width.
                checkinInfoDialog.getWindow().setAttributes(lp);
                checkinInfoDialog.show();
        }
    }
}
