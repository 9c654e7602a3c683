// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** A lock setting that can be switched on or off; item is its bit. */
public enum TTLockConfigType {
    TAMPER_ALERT(1), RESET_BUTTON(2), PRIVACY_LOCK(4);

    private final int item;

    TTLockConfigType(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
