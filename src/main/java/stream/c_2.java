package stream;

import java.nio.charset.Charset;

/**
 * The one charset LineReader reads.
 */
public final class c_2 {
    public static final Charset a = Charset.forName("US-ASCII");
}
