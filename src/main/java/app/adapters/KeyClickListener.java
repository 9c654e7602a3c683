/*
 * Handles a tap on a key row. It first makes sure Bluetooth is on, then unlocks the key's lock if
 * the activity's end date lies ahead; otherwise it swaps the key list for an outdated-key message.
 * The activity is reached through the adapter's listener, and the row's ripple animation starts on
 * every tap, whichever branch ran.
 */
package app.adapters;

import android.view.View;

import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;
import com.ttlock.bl.sdk.api.TTLockClient;

import java.util.Date;

import listeners.KeyListCallbacks;
import listeners.UnlockCallback;

public final class KeyClickListener implements View.OnClickListener {
    public final KeyAdapter adapter;
    public final Key key;
    public final KeyAdapter.KeyViewHolder viewHolder;

    public KeyClickListener(
            final KeyAdapter adapter,
            final Key key,
            final KeyAdapter.KeyViewHolder viewHolder
    ) {
        this.adapter = adapter;
        this.key = key;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(final View v) {
        // Throws ClassCastException if the adapter was built with a listener of another type.
        MainActivity activity = ((KeyListCallbacks) this.adapter.listener).activity;
        if (!TTLockClient.getDefault().isBLEEnabled(activity.app)) {
            // Only asks the user to turn Bluetooth on; the tap does not retry the unlock
            // afterwards.
            TTLockClient.getDefault().requestBleEnable(activity);
        } else {
            Date keyEndDate = activity.endDate;
            // The lock is only opened while the key is still valid
            if (keyEndDate != null && keyEndDate.getTime() > System.currentTimeMillis()) {
                // The unlock result goes to UnlockCallback, which is given the activity and this
                // row's ripple view.
                TTLockClient.getDefault().controlLock(3, this.key.getLockData(), this.key.getLockMac(),
                        new UnlockCallback(activity, this.viewHolder.ripple));
            } else {
                // A null end date, or one even a second before now, lands here.
                activity.rvKeys.setVisibility(View.GONE);
                activity.lblKeysInfo.setVisibility(View.VISIBLE);
                activity.lblKeysInfo.setText(R.string.outdated_key);
            }
        }
        this.viewHolder.ripple.startRippleAnimation();
    }
}
