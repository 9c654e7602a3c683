// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "TTLock";

    public static void d(String msg, boolean show) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
