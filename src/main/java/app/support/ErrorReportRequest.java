package app.support;

import androidx.annotation.Nullable;

import h.q_2;

import java.util.Map;

import org.json.JSONObject;

public class ErrorReportRequest extends i.h_2
{
    public ErrorReportRequest(int method, String path, @Nullable Map<String, String> params,
                              q_2.b_2<JSONObject> listener,
                              @Nullable q_2.a_2 errorListener) {
        // A null params map makes an empty JSON body.
        super(method, path, new JSONObject(params), listener, errorListener);
        // Passes 100000, 0 and 3.0f to the h.f_2 policy, replacing the default one.
        this.k = new h.f_2(
                100000,
                0,
                3.0f);
    }
}
