// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
// The radio link is a plain stand-in: no lock is reached; it keeps the bytes it would write.
package com.ttlock.bl.sdk.api;

import com.ttlock.bl.sdk.util.LogUtil;

public class GattCallbackHelper {
    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();

    /** The last bytes written to the lock. */
    public volatile byte[] lastCommand;

    public static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    public void sendCommand(byte[] command) {
        LogUtil.d("write " + command.length + " bytes", false);
        lastCommand = command;
    }
}
