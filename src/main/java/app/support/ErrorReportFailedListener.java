package app.support;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs that an error report could not be sent.
 */
public final class ErrorReportFailedListener implements Response.ErrorListener {

    public static final ErrorReportFailedListener INSTANCE = new ErrorReportFailedListener();
    public static final Logger log = new Logger(ErrorReportFailedListener.class);

    @Override
    public void onErrorResponse(VolleyError error) {
        log.log(Log.WARN, "Error report not sent", error);
    }
}
