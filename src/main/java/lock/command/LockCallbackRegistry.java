package lock.command;

import com.ttlock.bl.sdk.callback.LockCallback;

/**
 * Holds the callback of the lock operation under way, for the parsers of the lock's answers.
 */
public class LockCallbackRegistry {
    public volatile LockCallback lockCallback;

    public static class Holder {
        public static final LockCallbackRegistry INSTANCE = new LockCallbackRegistry();
    }

    public LockCallback getLockCallback() {
        return lockCallback;
    }

    public void setLockCallback(LockCallback lockCallback) {
        this.lockCallback = lockCallback;
    }
}
