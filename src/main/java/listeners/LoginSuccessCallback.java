package listeners;

import android.content.Intent;

import com.android.volley.Response;
import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.forzeguest.activities.MainActivity;

import org.json.JSONObject;

/**
 * Opens the main screen after a login and takes the login screen off the back stack.
 */
public final class LoginSuccessCallback implements Response.Listener<JSONObject> {

    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
