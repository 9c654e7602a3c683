/*
 * Handles the result of the key-list request for the main activity. On success it stops the lock
 * scan, shows the returned keys and hands them to the disk executor for storage; a null or empty
 * list shows the generic error instead. On failure a 401 logs out, otherwise keys already held by
 * the local DAO are shown, and only when none exist does the generic error appear.
 */
package listeners;

import android.view.View;

import androidx.annotation.Nullable;

import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.guestrioiv.R;
import com.ttlock.bl.sdk.api.TTLockClient;

import app.adapters.KeyAdapter;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public final class KeyListCallbacks implements Response.Listener, Response.ErrorListener, KeyAdapter.KeyActionListener {

    public final MainActivity activity;

    public KeyListCallbacks(MainActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(@Nullable VolleyError errorResponse) {
        // A 401 status only triggers logout. The progress bar and the info label are
        // left as they are.
        if (errorResponse != null && errorResponse.networkResponse != null) {
            if (errorResponse.networkResponse.statusCode == 401) {
                activity.app.logout();
                return;
            }
        }

        // Intentamos cargar las llaves guardadas
        ArrayList keys = new ArrayList<>(activity.app.getDao().getAll());

        if (keys.size() > 0) {
            activity.progressBar.setVisibility(View.GONE);
            activity.showKeys(keys);
            return;
        }

        activity.progressBar.setVisibility(View.GONE);
        activity.lblKeysInfo.setVisibility(View.VISIBLE);
        activity.lblKeysInfo.setText(R.string.generic_error);
    }

    @Override
    public void onResponse(@Nullable Object successResponse) {
        // Stop Bluetooth
        TTLockClient.getDefault().stopScanLock();

        // Receive response
        ArrayList keys = (ArrayList) successResponse;

        // Hidden before the empty check so it goes away whether or not keys arrived.
        activity.progressBar.setVisibility(View.GONE);

        if (keys == null || keys.size() == 0) {
            activity.lblKeysInfo.setVisibility(View.VISIBLE);
            activity.lblKeysInfo.setText(R.string.generic_error);
            return;
        }

        // Hand the keys to a background task
        activity.app.backgroundExecutor.diskExecutor.execute(new StoreKeysTask(activity, keys));

        // Show user keys
        activity.showKeys(keys);
    }
}
