package parts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.gif.GifDecoder;
import app.gif.GifHeader;
import app.imageload.options.Option;
import app.imageload.options.Options;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.scaf.android.client.CodecUtils;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lock.command.CommandFrame;
import stream.LineReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library parts the first commit holds, each on input made here. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    private static GifHeader parseGif(byte[] gif) {
        GifDecoder decoder = new GifDecoder();
        decoder.header = new GifHeader();
        decoder.buffer = ByteBuffer.wrap(gif).order(ByteOrder.LITTLE_ENDIAN);
        return decoder.parseHeader();
    }

    @Test
    public void gifHeaderAndFramesAreRead() {
        byte[] frame = bytes(0x21, 0xF9, 4, 0x09, 5, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x4C, 0x01, 0);
        ByteBuffer gif = ByteBuffer.allocate(128);
        gif.put("GIF89a".getBytes(StandardCharsets.US_ASCII)).put(bytes(2, 0, 1, 0, 0x80, 1, 0, 0xFF, 0, 0, 0, 0, 0xFF))
                .put(frame).put(frame).put((byte) 0x3B);
        GifHeader header = parseGif(Arrays.copyOf(gif.array(), gif.position()));
        assertEquals(0, header.status);
        assertEquals(2, header.logicalWidth);
        assertEquals(0xFF0000FF, header.bgColor);
        assertEquals(2, header.frameCount);
        assertEquals(50, header.frames.get(0).delayMs);
        assertEquals(2, header.frames.get(0).disposalMethod);
        assertTrue(header.frames.get(0).transparency);

        assertEquals(1, parseGif("PNG89a\0\0\0\0\0\0\0".getBytes(StandardCharsets.US_ASCII)).status);
    }

    @Test
    public void lineReaderReadsLinesAcrossRefillsUntilClosed() throws IOException {
        InputStream trickle = new ByteArrayInputStream("first\r\nsecond\nx\r\n".getBytes(StandardCharsets.US_ASCII)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 3));
            }
        };
        LineReader reader = new LineReader(trickle, StandardCharsets.US_ASCII);
        assertEquals("first", reader.readLine());
        assertEquals("second", reader.readLine());
        assertEquals("x", reader.readLine());
        reader.close();
        try {
            reader.readLine();
            fail();
        } catch (IOException e) {
            assertEquals("LineReader is closed", e.getMessage());
        }
    }

    @Test
    public void imageHeaderParsersTellThePngFromStreamAndBuffer() throws IOException {
        byte[] png = bytes(0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0);
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, unmarkable, pool));
        ByteBuffer buffer = ByteBuffer.wrap(png);
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, buffer));
        assertEquals(0, buffer.position());
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(png), pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
    }

    @Test
    public void optionsMergeDefaultAndDigestAlike() throws Exception {
        Option<String> size = Option.withDefault("size", "small");
        Options options = new Options();
        assertEquals("small", options.get(size));
        Options other = new Options();
        other.values.put(size, "large");
        options.merge(other);
        assertEquals("large", options.get(size));

        Option<String> keyed = new Option<>("keyed", null, (key, value, digest) -> {
            digest.update(key);
            digest.update(value.getBytes(StandardCharsets.UTF_8));
        });
        Options first = new Options(), second = new Options();
        first.values.put(keyed, "v");
        second.values.put(keyed, "v");
        assertEquals(first, second);
        MessageDigest a = MessageDigest.getInstance("SHA-256"), b = MessageDigest.getInstance("SHA-256");
        first.updateDiskCacheKey(a);
        second.updateDiskCacheKey(b);
        assertArrayEquals(a.digest(), b.digest());
    }

    @Test
    public void commandFrameEndsWithTheCrcAndParsesBack() {
        CommandFrame frame = new CommandFrame((byte) 3);
        frame.payload = bytes(1, 2, 3);
        frame.payloadLength = 3;
        byte[] raw = frame.buildFrame();
        assertEquals(CodecUtils.crccompute(Arrays.copyOf(raw, raw.length - 1)), raw[raw.length - 1]);
        CommandFrame parsed = new CommandFrame(raw);
        assertEquals(3, parsed.frameType);
        assertArrayEquals(frame.payload, parsed.payload);

        frame.payload = bytes(1, 2, 4);
        assertNotEquals(raw[raw.length - 1], frame.buildFrame()[raw.length - 1]);
    }
}
