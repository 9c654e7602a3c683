package service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a chat request's error on to its listener.
 */
public final class ChatErrorListener implements Response.ErrorListener {

    public final ChatService service;
    public final Response.ErrorListener listener;
    public final int kind;

    public ChatErrorListener(ChatService service, Response.ErrorListener listener, int kind) {
        this.service = service;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onErrorResponse(error);
    }
}
