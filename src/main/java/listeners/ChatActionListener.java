/*
 * Click listener for the chat screen whose kind picks the action: kind 0 goes back, kind 1 sends
 * the typed message, and any other kind dismisses a dialog. target holds either the ChatActivity
 * or the Dialog, and each action casts it, so the activity constructor must not be given kind 2.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.belronex.forzeguest.activities.ChatActivity;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Objects;

import app.support.ErrorReportRequest;
import service.ChatErrorListener;
import service.ChatService;
import service.ResponseListener;

public final class ChatActionListener implements View.OnClickListener {

    /**
     * Object to perform actions upon.
     */
    public final Object target;

    /**
     * Kinds of action listeners:
     * 0. Back
     * 1. Send
     * 2. Dismiss (dialog)
     */
    public final int kind;

    public ChatActionListener(ChatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public ChatActionListener(Dialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: this.back(); break;
            case 1: this.send(); break;
            default: this.dismiss(); break;
        }
    }

    private void back() {
        ((ChatActivity) this.target).onBackPressed();
    }

    private void send() {
        ChatActivity activity = (ChatActivity) this.target;
        // An empty text box sends nothing; otherwise the send button stays disabled until a
        // ChatCallback re-enables it on success or error, which blocks double sends.
        if (activity.message.getText().toString().length() != 0) {
            activity.sendBtn.setClickable(false);
            ChatService chatService = activity.app.chatService;
            String from = activity.userId, to = activity.recipientId, msg = activity.message.getText().toString();
            ChatCallback callback = new ChatCallback(activity, 2);
            ChatCallback err = new ChatCallback(activity, 3);

            // Throws NullPointerException when the app has no chat service, so no request is built
            // or queued.
            Objects.requireNonNull(chatService);

            HashMap<String, String> params = new HashMap<>();
            params.put("fromMessageUserId", from);
            params.put("toMessageUserId", to);
            params.put("message", msg);

            // A send posts the from, to and message fields.
            ErrorReportRequest jsonRequest = new ErrorReportRequest(
                    Request.Method.POST,
                    "https://messaging.example:8444/chat/send",
                    params,
                    new ResponseListener(callback, 1),
                    new ChatErrorListener(chatService, err, 0));

            // The request is queued on the app's network component, the kind 2 and kind 3
            // ChatCallbacks handle the outcome, and the text box is cleared only on the success
            // path.
            chatService.app.networkComponent.addToQueue(jsonRequest);
        }
    }

    private void dismiss() {
        Dialog dialog = (Dialog) this.target;
        dialog.dismiss();
    }
}
