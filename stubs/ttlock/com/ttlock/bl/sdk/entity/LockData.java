// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** What the app knows of a lock: its keys, version and the user's validity. */
public class LockData {
    public int uid;
    public LockVersion lockVersion;
    public String adminPwd;
    public String lockKey;
    public int lockFlagPos;
    public String aesKeyStr;
    public long timezoneRawOffset;
    public int userType;
    public long startDate;
    public long endDate;

    public int getUid() {
        return uid;
    }

    public LockVersion getLockVersion() {
        return lockVersion;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public String getLockKey() {
        return lockKey;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }

    public long getTimezoneRawOffset() {
        return timezoneRawOffset;
    }

    public int getUserType() {
        return userType;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
