// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum NBAwakeMode {
    KEYPAD(1),
    CARD(2),
    FINGERPRINT(4);

    private final int value;

    NBAwakeMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
