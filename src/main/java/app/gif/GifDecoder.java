/*
 * Scans a GIF byte stream in `buffer` and records its layout in `header`, without decoding any
 * pixel data. parseHeader is the entry point: it reads the signature and logical screen
 * descriptor, then walks the block stream one introducer byte at a time. It uses readByte,
 * readShort, readBlock, readColorTable and skipBlocks, which all advance the same buffer position.
 * readByte, readBlock and readColorTable record failure by setting header.status to 1 instead of
 * throwing, and the parsing loops stop once hasError sees it.
 */
package app.gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GifDecoder {

    /**
     * Holds the most recent sub-block read by readBlock; 256 bytes covers the largest length one
     * size byte can give, 255.
     */
    public final byte[] block = new byte[256];
    /**
     * Byte count of the last sub-block; 0 is the terminator that ends a sub-block chain.
     */
    public int blockSize = 0;

    public GifHeader header;
    public ByteBuffer buffer;

    /**
     * Requires header to be set; any non-zero status counts as an error.
     */
    public final boolean hasError() {
        return header.status != 0;
    }

    /**
     * Returns the next byte as 0 to 255. At the end of the buffer it returns 0 and sets status to
     * 1, which also makes skipBlocks see a terminator and stop.
     */
    public final int readByte() {
        int curByte = 0;
        try {
            curByte = (int) (buffer.get() & 0xFF);
        } catch (Exception e) {
            header.status = 1;
        }
        return curByte;
    }

    /**
     * Reads one length byte, then that many bytes into block from index 0; the loop finishes in
     * one pass because count is the whole remainder.
     */
    public final void readBlock() {
        blockSize = readByte();
        if (blockSize > 0) {
            int n = 0;
            try {
                int count;
                while (n < blockSize) {
                    count = blockSize - n;
                    buffer.get(block, n, count);

                    n += count;
                }
            } catch (Exception e) {
                header.status = 1;
            }
        }
    }

    /**
     * Packs ncolors RGB triples as opaque ARGB, e.g. bytes 0x12 0x34 0x56 become 0xFF123456. The
     * table is always 256 long, so indices at or past ncolors read 0. It returns null and sets
     * status if fewer than 3 * ncolors bytes remain.
     */
    @Nullable
    public final int[] readColorTable(int ncolors) {
        byte[] pal = new byte[3 * ncolors];
        int[] tab = null;

        try {
            buffer.get(pal);
            tab = new int[256];

            for (int i = 0, j = 0; i < ncolors; i++) {
                int r = pal[j++] & 0xFF;
                int g = pal[j++] & 0xFF;
                int b = pal[j++] & 0xFF;

                tab[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            header.status = 1;
        }

        return tab;
    }

    /**
     * Reads next 16-bit value.
     */
    public final int readShort() {
        // Uses the buffer's current byte order and sign-extends; unlike readByte, an underflow
        // here is thrown, not recorded in status.
        return buffer.getShort();
    }

    /**
     * Skips blocks until terminator.
     */
    public final void skipBlocks() {
        int blockSize;

        // Each pass reads a length byte and moves past that many bytes, capped at the limit; a
        // zero length, or the 0 that readByte gives at end of data, ends the loop.
        do {
            blockSize = readByte();
            ((Buffer) buffer).position(Math.min(buffer.position() + blockSize, buffer.limit()));
        } while (blockSize > 0);
    }

    @NonNull
    public GifHeader parseHeader() {
        // header must be assigned as well, since hasError reads it.
        if (buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }

        // An error recorded earlier makes parsing return the same header unchanged.
        if (hasError()) {
            return header;
        }

        StringBuilder id = new StringBuilder();

        // Signature plus version, e.g. GIF89a; only the GIF prefix is checked.
        for (int i = 0; i < 6; i++) {
            id.append((char) readByte());
        }

        if (!id.toString().startsWith("GIF")) {
            header.status = 1;
        } else {
            // Logical screen descriptor
            header.logicalWidth = readShort();
            header.logicalHeight = readShort();

            int packed = readByte();
            // Bit 7 flags a global table and bits 0 to 2 give its size as 2^(n+1); packed 0xF7
            // gives n = 7 and 256 entries, 0x80 gives 2.
            header.hasGlobalColorTable = (packed & 0x80) != 0;
            header.globalColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
            header.bgColorIndex = readByte(); // Background color index (0x00)
            readByte(); // Pixel aspect ratio (0x00)

            if (header.hasGlobalColorTable && !hasError()) {
                // Global color table found
                header.globalColorTable = readColorTable(header.globalColorTableSize);
                if (header.globalColorTable != null) {
                    // bgColorIndex is a single byte, so it always falls inside the 256-entry
                    // table.
                    header.bgColor = header.globalColorTable[header.bgColorIndex];
                }
            }
        }

        if (hasError()) {
            return header;
        }

        boolean done = false;

        // Each pass handles one block introducer; the loop ends at the 0x3B trailer or at the
        // first error.
        while (!done && !hasError() && header.frameCount <= Integer.MAX_VALUE) {
            int code = readByte();

            switch (code) {
                case 0x21 /* (GIF Extension) code */:
                    int extensionCode = readByte();

                    switch (extensionCode) {
                        case 0xFE /* COMMENT extension */:
                            skipBlocks();
                            break;
                        case 0xF9 /* GRAPHIC CONTROL extension */:
                            header.currentFrame = new GifFrame();
                            readByte(); // Block size (Always 4)

                            {
                                int packed = readByte(); // Frame packed fields
                                // Bits 2 to 4 hold the disposal method; value 0 is stored as 1.
                                int disposal = (packed & 0x1C) >> 2;

                                if (disposal == 0) {
                                    disposal = 1; // Elect to keep old image if discretionary
                                }
                                header.currentFrame.disposalMethod = disposal;
                                header.currentFrame.transparency = (packed & 1) != 0;

                                // Delays below 2 hundredths become 10, so 0 or 1 yields 100 ms,
                                // while 5 yields 50 ms and no frame is shorter than 20 ms.
                                int delayInHundredths = readShort();

                                // Delay X 10 to obtain frame duration
                                header.currentFrame.delayMs = (delayInHundredths < 2 ? 10 : delayInHundredths) * 10;
                                header.currentFrame.transparentColorIndex = readByte(); // transparent color index
                            }

                            readByte(); // Block terminator
                            break;
                        case 0x01 /* Plain Text PlainTextExtension */:
                            skipBlocks();
                            break;
                        case 0xFF /* Application Extension */:
                            // The first sub-block carries the 11-byte application identifier.
                            readBlock();
                            StringBuilder app = new StringBuilder();

                            for (int i = 0; i < 11; i++) {
                                app.append((char) block[i]);
                            }

                            if (app.toString().equals("NETSCAPE2.0")) {
                                // Reads the remaining sub-blocks up to a zero-length one, leaving
                                // the position at the next introducer.
                                do {
                                    readBlock();

                                    if (block[0] == 1) {
                                        // Loop count bytes, not used
                                        byte b1 = block[1];
                                        byte b2 = block[2];
                                    }
                                } while (blockSize > 0 && !hasError());
                            } else {
                                // Don't care
                                skipBlocks();
                            }
                            break;
                        default:
                            // Uninteresting extension
                            skipBlocks();
                    }
                    break;
                case 0x2C /* Image separator */:
                    // An existing currentFrame, such as one made by a graphic control extension,
                    // receives this image's fields; a new frame is made only when none exists.
                    if (header.currentFrame == null) {
                        header.currentFrame = new GifFrame();
                    }
                    // Image position and size
                    header.currentFrame.x = readShort();
                    header.currentFrame.y = readShort();
                    header.currentFrame.width = readShort();
                    header.currentFrame.height = readShort();

                    int packed = readByte();
                    // Same layout as the screen flags: bit 7 local table, bit 6 interlace, bits 0
                    // to 2 table size.
                    boolean lctFlag = (packed & 0x80) != 0; // LCT exists?
                    // lctSize = 2^(n+1)
                    int lctSize = (int) Math.pow(2, (packed & 0x07) + 1);
                    // Interlace flag
                    header.currentFrame.interlace = (packed & 0x40) != 0;

                    if (lctFlag) {
                        // Read table
                        header.currentFrame.localColorTable = readColorTable(lctSize);
                    } else {
                        // No local color table
                        header.currentFrame.localColorTable = null;
                    }

                    // Save this as the decoding position pointer
                    header.currentFrame.bufferPosition = buffer.position();

                    // Don't care
                    readByte();
                    // The byte read above is the LZW minimum code size, so bufferPosition points
                    // at it; skipBlocks then passes over the compressed data sub-blocks.
                    skipBlocks();

                    // A frame whose data ran out is neither counted nor added, so frameCount
                    // matches frames.size().
                    if (hasError()) {
                        break;
                    }

                    header.frameCount++;

                    // Add image to frame
                    header.frames.add(header.currentFrame);
                    break;
                case 0x3B /* Terminator */:
                    done = true;
                    break;
                // Any other byte, including the 0 read past the end, marks the file invalid and
                // stops the loop.
                default:
                    // Invalid GIF file
                    header.status = 1;
            }
        }

        if (header.frameCount < 0) {
            header.status = 1;
        }

        // Frames read before an error stay in the list, so callers check status to tell a full
        // parse from a partial one.
        return header;
    }
}
