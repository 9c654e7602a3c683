// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum PassageModeType {
    WEEKLY(1),
    MONTHLY(2);

    private final int value;

    PassageModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
