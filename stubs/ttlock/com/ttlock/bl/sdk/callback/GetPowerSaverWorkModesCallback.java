// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;

import java.util.List;

public interface GetPowerSaverWorkModesCallback extends LockCallback {
    void onGetPowerSaverWorkModesSuccess(List<PowerSaverWorkMode> modes);
}
