/*
 * Receives lock scan results from the TTLock SDK; onScanLockSuccess takes no action on a found
 * device, and onFail only builds a text from the error.
 */
package listeners;

import com.belronex.forzeguest.activities.MainActivity;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

public class LockScanCallback implements ScanLockCallback {

    public LockScanCallback(MainActivity activity) {
    }


    @Override
    public void onScanLockSuccess(ExtendedBluetoothDevice device) {
    }

    @Override
    public void onFail(LockError error) {
        new StringBuilder().append("onFail: ").append(error);
    }
}
