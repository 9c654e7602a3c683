package androidx.constraintlayout.core.state;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import app.support.Logger;

/**
 * Logs that an error report was taken.
 */
public final class d_2 implements Response.Listener<JSONObject> {

    public static final d_2 d = new d_2();
    public static final Logger log = new Logger(d_2.class);

    @Override
    public void onResponse(JSONObject response) {
        log.log(Log.INFO, "Error report sent", null);
    }
}
