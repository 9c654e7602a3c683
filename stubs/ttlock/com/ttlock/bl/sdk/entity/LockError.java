// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_IS_IN_NO_SETTING_MODE,
    BLE_SERVER_NOT_INIT,
    BLUETOOTH_DISABLED,
    LOCK_MAC_INVALID
}
