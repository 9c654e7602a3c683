/*
 * Ends an unlock attempt made through the TTLock SDK: either callback stops the ripple animation
 * and then shows the activity's open-lock dialog, passing true on success and false on failure.
 * The activity and ripple are fixed at construction.
 */
package listeners;

import com.belronex.forzeguest.activities.MainActivity;
import com.skyfishjy.library.RippleBackground;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

public class UnlockCallback implements ControlLockCallback {

    public final RippleBackground ripple;
    public final MainActivity activity;

    public UnlockCallback(MainActivity activity, RippleBackground rippleBg) {
        this.activity = activity;
        ripple = rippleBg;
    }

    @Override
    public void onControlLockSuccess(ControlLockResult controlLockResult) {
        // Stopping only acts while the ripple runs, so a second call does nothing.
        ripple.stopRippleAnimation();

        MainActivity.showOpenLockDialog(activity, true);
    }

    @Override
    public void onFail(LockError error) {
        ripple.stopRippleAnimation();
        MainActivity.showOpenLockDialog(activity, false);
    }

}
