package androidx.constraintlayout.core.state;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.support.Logger;

/**
 * Logs that an error report could not be sent.
 */
public final class c_2 implements Response.ErrorListener {

    public static final c_2 e = new c_2();
    public static final Logger log = new Logger(c_2.class);

    @Override
    public void onErrorResponse(VolleyError error) {
        log.log(Log.WARN, "Error report not sent", error);
    }
}
