/*
 * Volley listener that routes both outcomes by kind, and each constructor fixes the kind. Success
 * responses of kinds 1 and 2 are JSON objects whose array is converted by Gson and handed to the
 * stored Response.Listener. Kind 0 errors update the login screen, and kind 3 errors pass a 401
 * check before they reach the stored error listener. Because callback is cast according to kind,
 * each instance must be registered on the side that matches its kind.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.guestrioiv.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import api.GuestListType;
import api.MessageListType;
import service.ChatService;
import service.KeyService;

/**
 * Merges error and success callbacks into one responder.
 */
public final class RequestCallback implements Response.ErrorListener, Response.Listener {

    /**
     * The owner of the callback (context).
     */
    public final Object target;

    /**
     * Target-dependent callback object
     */
    public final Object callback;

    /**
     * Kinds of listener classes:
     * 0. Login error
     * 1. Chat messages
     * 2. Guest list
     * 3. Guest list error
     */
    public final int kind;

    /**
     * Constructor for chat message list requests.
     * @param receiver The service that made the request
     * @param responseListener Receives the parsed message list
     */
    public RequestCallback(ChatService receiver, Response.Listener responseListener) {
        this.kind = 1;
        this.target = receiver;
        this.callback = responseListener;
    }

    /**
     * Constructor for guest list requests.
     *
     * @param service The service that made the request
     * @param responseListener Receives the parsed list
     */
    public RequestCallback(KeyService service, Response.Listener responseListener) {
        this.kind = 2;
        this.target = service;
        this.callback = responseListener;
    }

    /**
     * Constructor for guest list request errors.
     * @param service The service that made the request
     * @param errorListener Receives errors other than 401
     */
    public RequestCallback(KeyService service, Response.ErrorListener errorListener) {
        this.kind = 3;
        this.target = service;
        this.callback = errorListener;
    }

    /**
     * Kind 0 stores the retry flag as callback, and a null flag would fail when loginError unboxes
     * it.
     */
    public RequestCallback(LoginActivity target, Boolean isRetry) {
        this.kind = 0;
        this.target = target;
        this.callback = isRetry;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 1: this.messageListSuccess((JSONObject) response); break;
            default: this.guestListSuccess((JSONObject) response);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0: this.loginError(error); break;
            default: this.guestListError(error);
        }
    }

    private void guestListSuccess(JSONObject response) {
        KeyService service = (KeyService) this.target;
        Response.Listener listener = (Response.Listener) this.callback;
        Objects.requireNonNull(service);
        Gson gson = new Gson();
        // Re-serializes the "list" array and lets Gson build the type given by GuestListType; if
        // the array is missing, the exception is printed and the listener is never called.
        try {
            listener.onResponse((ArrayList) gson.fromJson(response.getJSONArray("list").toString(), new GuestListType(service).getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void messageListSuccess(JSONObject response) {
        ChatService service = (ChatService) this.target;
        Response.Listener listener = (Response.Listener) this.callback;
        Objects.requireNonNull(service);
        Gson gson = new Gson();
        try {
            // Follows the same flow as the guest list, but reads the "messages" array with the
            // type from MessageListType.
            listener.onResponse((ArrayList) gson.fromJson(response.getJSONArray("messages").toString(), new MessageListType(service).getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void guestListError(VolleyError error) {
        KeyService service = (KeyService) this.target;
        Response.ErrorListener listener = (Response.ErrorListener) this.callback;
        Objects.requireNonNull(service);
        // No network response means a connection failure and is forwarded; status 401 logs the
        // user out without calling the listener, while a status such as 500 is forwarded.
        if (error.networkResponse == null) {
            listener.onErrorResponse(error);
        } else if (error.networkResponse.statusCode == 401) {
            service.app.logout();
        } else {
            listener.onErrorResponse(error);
        }
    }

    private void loginError(VolleyError error) {
        LoginActivity activity = (LoginActivity) this.target;
        Boolean isReattempt = (Boolean) this.callback;
        Objects.requireNonNull(activity);
        // Only a retried attempt rejected with 401 logs out; a first 401 falls through to the
        // login error toast.
        if (isReattempt && error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            activity.app.logout();
        } else {
            // Any server response picks the login error text and no response picks the connection
            // error text; the code entry is then shown again and the spinner hidden.
            Toast.makeText(
                    activity.app,
                    activity.getString(error != null && error.networkResponse != null ? R.string.login_error : R.string.connection_error),
                    Toast.LENGTH_LONG
            ).show();
            activity.logo.setVisibility(View.VISIBLE);
            activity.keycodeView.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
