// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** Protocol version of a lock; its lock type picks the command framing. */
public class LockVersion {
    public static final LockVersion lockVersion_V2S_PLUS = new LockVersion(4);
    public static final LockVersion lockVersion_V3 = new LockVersion(5);

    public int lockType;

    public LockVersion(int lockType) {
        this.lockType = lockType;
    }

    @Override
    public String toString() {
        return "LockVersion{lockType=" + lockType + '}';
    }
}
