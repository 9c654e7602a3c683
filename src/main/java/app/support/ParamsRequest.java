package app.support;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.belronex.forzeguest.BelronexApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request of the signed-in guest: a GET sends its params as the URL query, other methods as the
 * JSON body. The saved token goes out as the Authorization header.
 */
public class ParamsRequest extends ErrorReportRequest
{
    public final BelronexApplication app;

    public ParamsRequest(int method, String path, @Nullable Map<String, String> params,
                         Response.Listener<JSONObject> listener,
                         @Nullable Response.ErrorListener errorListener, BelronexApplication app) {
        super(method, method == Method.GET ? withQuery(path, params) : path, params, listener, errorListener);
        this.app = app;
    }

    /**
     * Entries with a null value are left out of the query.
     */
    public static String withQuery(String path, @Nullable Map<String, String> params) {
        Uri.Builder builder = Uri.parse(path).buildUpon();
        if (params != null)
            for (Map.Entry<String, String> param : params.entrySet())
                if (param.getValue() != null)
                    builder.appendQueryParameter(param.getKey(), param.getValue());
        return builder.build().toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("token", null);
        if (token != null)
            headers.put("Authorization", token);
        return headers;
    }
}
