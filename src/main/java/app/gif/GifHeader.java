package app.gif;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled in by GifDecoder.parseHeader. frames holds frameCount entries, one per image read
 * without error.
 */
public class GifHeader {
    @ColorInt
    public int bgColor;
    public int bgColorIndex;
    public GifFrame currentFrame;
    @ColorInt
    public int[] globalColorTable = null;
    public int globalColorTableSize;
    public boolean hasGlobalColorTable;
    public int frameCount = 0;
    public final List<GifFrame> frames = new ArrayList<>();
    public int logicalWidth;
    public int logicalHeight;
    /**
     * Non-zero once parsing has failed.
     */
    public int status = 0;
}
