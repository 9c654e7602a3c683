package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {

    /**
     * Sets the position back to 0, so the next reader starts at the beginning.
     */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }
}
