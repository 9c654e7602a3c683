/*
 * Handles the chat-start dialog's buttons: action 0 closes the dialog. Any other action assigns a
 * fixed Hotel to the dialog and checks the entered name. It then either opens ChatActivity at
 * once, when a chat user id is already stored, or sends a GET request with the name to register
 * one. The request's success and error paths end in InitChatCallback, so the button and progress
 * bar are swapped here and swapped back there.
 */
package app.dialogs.listeners;

import android.content.Intent;
import android.view.View;

import com.belronex.forzeguest.activities.ChatActivity;
import com.belronex.forzeguest.dialogs.InitChatDialog;
import com.belronex.forzeguest.entities.Hotel;

import java.util.HashMap;

import com.android.volley.Request;

import app.support.ParamsRequest;
import service.ChatErrorListener;
import service.ChatService;
import service.ResponseListener;

public final class InitChatClickListener implements View.OnClickListener {
    public final int action;
    public final InitChatDialog dialog;

    public InitChatClickListener(final InitChatDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {

            case 0:
                this.dialog.dismiss();
                break;
            default:
                // Set before validation, so InitChatCallback can read its message user id when the
                // reply arrives.
                this.dialog.hotel = new Hotel();
                this.dialog.hotel.setName("Sample Lodge");
                this.dialog.hotel.setMessageUserId("00000000-0000-0000-0000-000000000000");
                // An empty name only shows an error on the field; no request is made and the
                // button stays visible.
                if (this.dialog.fullName.getText().toString().length() == 0) {
                    this.dialog.fullName.setError("Ingrese su nombre");
                } else {
                    // The button stays hidden while work is pending, and each outcome shows it
                    // again.
                    this.dialog.progressBar.setVisibility(View.VISIBLE);
                    this.dialog.initChatBtn.setVisibility(View.GONE);
                    // Defaults to an empty string, which the check below treats as no stored user.
                    final String userId = this.dialog.preferences.getString("messageUserId", "");
                    // A chat user already exists: open the chat directly
                    if (!userId.isEmpty()) {
                        // No request is made on this path, so the UI is restored before leaving.
                        this.dialog.progressBar.setVisibility(View.GONE);
                        this.dialog.initChatBtn.setVisibility(View.VISIBLE);
                        final Intent intent = new Intent(this.dialog.getActivity(), ChatActivity.class);
                        // CLEAR_TOP closes any activities above an existing ChatActivity in its
                        // task; InitChatCallback uses the same flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.dialog.startActivity(intent);
                    } else {
                        ChatService chatService = this.dialog.application.chatService;
                        final String fullName = this.dialog.fullName.getText().toString();
                        // Two callbacks, one passed to the success listener and one to the error
                        // listener.
                        final InitChatCallback callback = new InitChatCallback(this.dialog, 0);
                        final InitChatCallback errorCallback = new InitChatCallback(this.dialog, 1);
                        final HashMap<String, String> params = new HashMap<>();
                        // The typed name is the only parameter sent.
                        params.put("fullName", fullName);
                        final ParamsRequest request = new ParamsRequest(Request.Method.GET, "https://portal.example:8444/chat/nonRegisteredUser", params,
                                new ResponseListener(callback, 2), new ChatErrorListener(chatService, errorCallback, 2), chatService.app);
                        // The request runs asynchronously through the shared network queue, so
                        // this method returns at once.
                        chatService.app.networkComponent.addToQueue(request);
                    }
                }
        }
    }
}
