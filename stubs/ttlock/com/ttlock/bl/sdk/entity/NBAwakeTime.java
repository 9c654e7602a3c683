// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** A time of day at which the lock's NB module wakes. */
public class NBAwakeTime {
    public NBAwakeTimeType nbAwakeTimeType;
    public int minutes;

    public void setNbAwakeTimeType(NBAwakeTimeType nbAwakeTimeType) {
        this.nbAwakeTimeType = nbAwakeTimeType;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
