// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.constant;

public final class Constant {
    /** Vendor name sent to a lock while it is set up. */
    public static final String SCIENER = "SCIENER";
    public static String VENDOR = SCIENER;
}
