/*
 * Handles the result of the request that registers a chat user. On success it stores the returned
 * user id, the hotel's message user id and the entered name in the dialog's preferences, then
 * opens ChatActivity. On failure it shows the button again and a generic error toast. Both paths
 * hide the progress bar.
 */
package app.dialogs.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belronex.forzeguest.activities.ChatActivity;
import com.belronex.forzeguest.dialogs.InitChatDialog;
import com.belronex.guestrioiv.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class InitChatCallback implements Response.ErrorListener, Response.Listener {
    public final InitChatDialog dialog;

    public InitChatCallback(final InitChatDialog dialog, final int variant) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final Object response) {
        // The cast fails unless the response listener delivers a String.
        final String userId = (String) response;
        this.dialog.progressBar.setVisibility(View.GONE);
        // Each apply updates the in-memory preferences at once, so a later InitChatClickListener
        // sees messageUserId and skips the request.
        this.dialog.preferences.edit().putString("messageUserId", userId)
                .apply();
        // InitChatClickListener assigns dialog.hotel before the request is sent, so it is already
        // set when this runs.
        this.dialog.preferences.edit().putString("hotelMessageUserId", this.dialog.hotel.getMessageUserId())
                .apply();
        this.dialog.preferences.edit().putString("name", this.dialog.fullName.getText().toString())
                .apply();
        this.dialog.initChatBtn.setVisibility(View.VISIBLE);
        final Intent intent = new Intent(this.dialog.getActivity(), ChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.dialog.startActivity(intent);
    }

    @Override
    public void onErrorResponse(final VolleyError response) {
        this.dialog.progressBar.setVisibility(View.GONE);
        this.dialog.initChatBtn.setVisibility(View.VISIBLE);
        // The toast is built with the application context rather than the dialog's.
        final Toast toast = Toast.makeText(this.dialog.application, this.dialog.getString(R.string.generic_error), Toast.LENGTH_SHORT);
        toast.show();
    }

}
