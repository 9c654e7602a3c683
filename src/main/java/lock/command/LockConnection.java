package lock.command;

import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.entity.TransferData;

import java.util.ArrayList;
import java.util.List;

/**
 * The link to the lock in use: its connection state, the keypad's token, and the operation
 * whose command was sent last.
 */
public class LockConnection {
    public static boolean keypadConnected;
    public static int connectionState;
    public static byte[] keypadToken;
    public static byte[] keypadTimestamp;
    /**
     * Cleared when a key-type command goes out, so a second one waits for the lock.
     */
    public static boolean readyToSend = true;
    public static byte[] aesKeyArray;

    public int apiCommand;
    public final List<byte[]> logRecords = new ArrayList<>();

    public static class Holder {
        public static final LockConnection INSTANCE = new LockConnection();
    }

    public void sendTransferData(TransferData transferData) {
        sendCommand(transferData.getTransferData(), transferData.getAPICommand());
    }

    public void sendCommand(byte[] command, int apiCommand) {
        this.apiCommand = apiCommand;
        GattCallbackHelper.getInstance().sendCommand(command);
    }

    public void resetLogRecords() {
        logRecords.clear();
    }
}
