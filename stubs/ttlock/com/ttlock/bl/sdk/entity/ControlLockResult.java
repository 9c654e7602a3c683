// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** Outcome of an unlock: the action done and the lock's time. */
public class ControlLockResult {
    public int controlAction;
    public long lockTime;
}
