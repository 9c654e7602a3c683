/*
 * Reads US-ASCII lines from a stream through an 8192-byte buffer, where pos and limit mark the
 * unread bytes. readLine returns a line found inside the buffer directly; otherwise it copies
 * bytes into a growing output across refills until a newline arrives. readLine and close both lock
 * the stream, and a null buffer marks the reader as closed.
 */
package stream;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines from a stream, buffering its bytes. Lines may end with "\n" or "\r\n".
 */
public class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos, limit;

    public LineReader(InputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    private void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        // End of stream always surfaces as EOFException, so trailing bytes with no final newline
        // are never returned as a line.
        if (result == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.limit = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            if (this.pos >= this.limit) {
                fillBuffer();
            }

            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // The carriage return is dropped only when it lies in this segment: "ab\r\n"
                    // at pos 0 finds the newline at index 3 and returns "ab".
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80 /* Expected line length */) {
                @Override
                public String toString() {
                    // Drops a trailing carriage return left in the output, which covers a \r and
                    // \n split across two buffer fills.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            for (;;) {
                out.write(buffer, pos, limit - pos);
                // With limit at -1, a failed refill leaves pos at or past limit, so bytes already
                // copied are not read again by a later call.
                limit = -1;
                fillBuffer();

                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
