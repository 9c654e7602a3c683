/*
 * Volley listener that updates ChatActivity fields directly when chat requests finish. A kind 0
 * response loads the message list, and a response of any other kind is treated as a successful
 * send. Kind 1 errors show a toast and leave the screen, while every other error only re-enables
 * the send button.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belronex.forzeguest.activities.ChatActivity;
import com.belronex.forzeguest.entities.Message;
import com.belronex.forzeguest.entities.MessageUser;
import com.belronex.forzeguest.util.UiTimer;
import com.belronex.guestrioiv.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;

import app.adapters.MessageAdapter;
import app.support.DateFormatUtils;

public final class ChatCallback implements Response.ErrorListener, Response.Listener {

    /**
     * Kinds of callbacks:
     * 0. Message list loaded
     * 1. Message list error
     * 2. Send success
     * 3. Send error
     */
    public final int kind;

    public final ChatActivity chat;

    public ChatCallback(ChatActivity chat, int kind) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public final void onResponse(Object result) {
        if (this.kind == 0) {
            this.success((ArrayList) result);
        } else {
            this.sendSuccess((Boolean) result);
        }
    }

    private void success(ArrayList list) {
        this.chat.progressBar.setVisibility(View.GONE);
        this.chat.rvChat.setVisibility(View.VISIBLE);
        this.chat.relativeTextBox.setVisibility(View.VISIBLE);
        // Clearing before the swap empties the old list object, which the adapter may still share
        // from a previous load.
        this.chat.messages.clear();
        this.chat.messages = list;

        // The adapter, the reversed layout manager and the UiTimer (5000 ms, main executor) are
        // set up only on the first load, and adapterReady stops later loads from repeating this.
        if (!this.chat.adapterReady) {
            this.chat.adapter = new MessageAdapter(this.chat.userId, this.chat.preferences.getString("name", ""), this.chat.app);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.chat.app);
            // In a reversed layout item 0 shows at the bottom, so messages inserted at index 0
            // appear last.
            layoutManager.setReverseLayout(true);
            this.chat.rvChat.setLayoutManager(layoutManager);
            this.chat.rvChat.setAdapter(this.chat.adapter);
            this.chat.adapterReady = true;

            UiTimer.create(5000L, this.chat, this.chat, this.chat.app.backgroundExecutor.mainExecutor);
        }
        this.chat.adapter.messages = this.chat.messages;
        this.chat.adapter.notifyDataSetChanged();
    }

    private void sendSuccess(Boolean bool) {
        Message message = new Message();
        MessageUser user = new MessageUser();
        user.setId(this.chat.userId);
        MessageUser user2 = new MessageUser();
        user2.setId(this.chat.recipientId);
        // The local copy takes its text from the still-filled text box and its time from now,
        // formatted with the ISO date format.
        message.setMessage(this.chat.message.getText().toString());
        message.setDateSent(DateFormatUtils.isoDateFormat.format(new Date()));
        message.setFromUser(user);
        message.setToUser(user2);
        this.chat.messages.add(0, message);
        this.chat.adapter.messages = this.chat.messages;
        this.chat.adapter.notifyDataSetChanged();
        this.chat.message.setText("");
        this.chat.sendBtn.setClickable(true);
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        switch (this.kind) {
            case 1:
                Toast.makeText(this.chat.app, this.chat.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                // Leaves the chat through onBackPressed only while the activity is not destroyed.
                if (!this.chat.isDestroyed()) {
                    this.chat.onBackPressed();
                    return;
                }
                break;
            default:
                this.chat.sendBtn.setClickable(true);
        }
    }
}
