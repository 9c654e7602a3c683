// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

/** Callback of one lock operation. */
public interface LockCallback {
    void onFail(LockError error);
}
