// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** When the lock stays open without a key. */
public class PassageModeConfig {
    public PassageModeType modeType;
    public String repeatWeekOrDays;
    public int month;
    public int startDate;
    public int endDate;

    public PassageModeType getModeType() {
        return modeType;
    }

    public String getRepeatWeekOrDays() {
        return repeatWeekOrDays;
    }

    public int getMonth() {
        return month;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }
}
