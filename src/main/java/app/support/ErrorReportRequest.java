/*
 * Sends a JSON POST whose body is built from a string map, and replaces Volley's retry policy with
 * one that has a long timeout and no retries.
 */
package app.support;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class ErrorReportRequest extends JsonObjectRequest
{
    public ErrorReportRequest(int method, String path, @Nullable Map<String, String> params,
                              Response.Listener<JSONObject> listener,
                              @Nullable Response.ErrorListener errorListener) {
        // The params map becomes the JSON request body, with each entry as a string field.
        super(method, path, new JSONObject(params), listener, errorListener);
        // Passes 100000, 0 and 3.0f to the retry policy, replacing the default one.
        setRetryPolicy(new DefaultRetryPolicy(
                100000,
                0,
                3.0f));
    }
}
