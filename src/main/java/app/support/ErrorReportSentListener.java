package app.support;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Logs that an error report was taken.
 */
public final class ErrorReportSentListener implements Response.Listener<JSONObject> {

    public static final ErrorReportSentListener INSTANCE = new ErrorReportSentListener();
    public static final Logger log = new Logger(ErrorReportSentListener.class);

    @Override
    public void onResponse(JSONObject response) {
        log.log(Log.INFO, "Error report sent", null);
    }
}
