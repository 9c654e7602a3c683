package service;

import com.android.volley.Response;
import com.belronex.forzeguest.entities.Announcement;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer a request kind returns and hands it on.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {

    public final Response.Listener listener;

    /**
     * Kinds of answers:
     * 0. The whole object as an Announcement
     * 1. The "sent" flag
     * 2. The new chat user "id"
     */
    public final int kind;

    public ResponseListener(Response.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            switch (kind) {
                case 0: listener.onResponse(new Gson().fromJson(response.toString(), Announcement.class)); break;
                case 1: listener.onResponse(response.getBoolean("sent")); break;
                default: listener.onResponse(response.getString("id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
