package com.belronex.forzeguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belronex.forzeguest.activities.ChatActivity;
import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.forzeguest.dialogs.InitChatDialog;
import com.belronex.guestrioiv.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String GUEST = "11111111-1111-1111-1111-111111111111";
    private static final String HOTEL = "00000000-0000-0000-0000-000000000000";

    private static SharedPreferences prefs() {
        return Robo.app().getSharedPreferences("preferences", 0);
    }

    @Test
    public void startingAChatRegistersTheNameAndOpensTheChat() throws Exception {
        Robo.backend();
        LoginActivity login = Robo.startLogin();
        login.chatBtn.performClick();
        login.getSupportFragmentManager().executePendingTransactions();
        InitChatDialog dialog = (InitChatDialog) login.getSupportFragmentManager().findFragmentByTag("initChatDialog");

        dialog.initChatBtn.performClick();
        assertEquals("Ingrese su nombre", dialog.fullName.getError().toString());

        dialog.fullName.setText("Carla");
        dialog.initChatBtn.performClick();
        Robo.idleUntil(() -> prefs().contains("messageUserId"));
        assertEquals("Carla", Robo.backend().chatUsers.get(prefs().getString("messageUserId", null)));
        assertEquals(HOTEL, prefs().getString("hotelMessageUserId", null));
        assertEquals(ChatActivity.class.getName(), shadowOf(Robo.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatShowsTheConversationSendsAndReloads() throws Exception {
        int stored = fromHotel("Bienvenida", "10:30");
        prefs().edit().putString("messageUserId", GUEST).putString("hotelMessageUserId", HOTEL).putString("name", "Ana").apply();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity chat = controller.get();
        Robo.idleUntil(() -> chat.adapterReady);
        assertEquals("Bienvenida", chat.adapter.messages.get(0).getMessage());

        chat.sendBtn.performClick();
        assertTrue(chat.sendBtn.isClickable());
        chat.message.setText("Hola");
        chat.sendBtn.performClick();
        Robo.idleUntil(() -> chat.message.length() == 0);
        assertEquals("Hola", chat.adapter.messages.get(0).getMessage());
        assertTrue(bound(chat, 0, R.id.name).matches("Ana - \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d hs\\."));
        assertEquals(stored + 1, Robo.backend().messages.size());

        fromHotel("Algo más?", "10:31");
        Robo.idleUntil(() -> chat.adapter.messages.get(0).getMessage().equals("Algo más?"));
        assertEquals("Hotel - 02/01/2026 10:31 hs.", bound(chat, 0, R.id.hotel_message_time));
        controller.pause();
    }

    /** Stores a message from the hotel to the guest in the backend stand-in; returns the count stored. */
    private static int fromHotel(String text, String time) throws Exception {
        JsonObject message = JsonParser.parseString("{\"dateSent\": \"2026-01-02 " + time + ":00\", \"fromUser\": {\"id\": \""
                + HOTEL + "\"}, \"toUser\": {\"id\": \"" + GUEST + "\"}}").getAsJsonObject();
        message.addProperty("message", text);
        synchronized (Robo.backend().messages) {
            Robo.backend().messages.add(message);
            return Robo.backend().messages.size();
        }
    }

    /** The time label of the message at the position as the adapter binds it. */
    private static String bound(ChatActivity chat, int position, int labelId) {
        RecyclerView.ViewHolder holder = chat.adapter.onCreateViewHolder(chat.rvChat, chat.adapter.getItemViewType(position));
        chat.adapter.onBindViewHolder(holder, position);
        TextView label = holder.itemView.findViewById(labelId);
        assertNotNull(label);
        return label.getText().toString();
    }

    @Test
    public void failedConversationLeavesTheChat() throws Exception {
        Robo.backend();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Robo.idleUntil(chat::isFinishing);
        assertEquals(chat.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chat.rvChat.getVisibility());
    }
}
