package api;

import com.belronex.forzeguest.entities.Message;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import service.ChatService;

/**
 * Gson type of the chat message list.
 */
public class MessageListType extends TypeToken<ArrayList<Message>> {

    public MessageListType(ChatService service) {
    }
}
