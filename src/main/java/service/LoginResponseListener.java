package service;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Saves the session fields of a login answer and the username as it was passed, then hands the
 * answer on.
 */
public final class LoginResponseListener implements Response.Listener<JSONObject> {

    public final AuthService service;
    public final String username;
    public final Response.Listener<JSONObject> listener;

    public LoginResponseListener(AuthService service, String username, Response.Listener<JSONObject> listener) {
        this.service = service;
        this.username = username;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        SharedPreferences.Editor editor = service.app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
        for (String field : new String[]{"token", "name", "hotelName", "hotelWhatsappNumber",
                "hotelDefaultMessage", "messageUserId", "hotelMessageUserId"}) {
            editor.putString(field, response.optString(field, null));
        }
        editor.putString("username", username).apply();
        listener.onResponse(response);
    }
}
