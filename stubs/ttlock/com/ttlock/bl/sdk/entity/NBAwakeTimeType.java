// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum NBAwakeTimeType {
    POINT, INTERVAL;

    /** 1 is a time point, any other value an interval. */
    public static NBAwakeTimeType getInstance(byte value) {
        return value == 1 ? POINT : INTERVAL;
    }
}
