package keypad;

import com.ttlock.bl.sdk.api.Command;

import java.nio.ByteBuffer;

/**
 * Fills a command's data from its arguments, encrypted with the lock's key.
 */
public final class CommandDataBuilder {

    /**
     * Data: op, op value, the keypad's token and the timestamp.
     */
    public static void fillKeyTypeData(Command command, byte op, byte opValue, byte[] token, byte[] timestamp, byte[] aesKey) {
        ByteBuffer data = ByteBuffer.allocate(2 + token.length + timestamp.length);
        data.put(op).put(opValue).put(token).put(timestamp);
        command.setData(data.array(), aesKey);
    }

    /**
     * Data: the log sequence, high byte first.
     */
    public static void fillLogSequence(Command command, short seq, byte[] aesKey) {
        command.setData(ByteBuffer.allocate(2).putShort(seq).array(), aesKey);
    }
}
