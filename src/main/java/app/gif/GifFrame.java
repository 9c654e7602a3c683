package app.gif;

import androidx.annotation.ColorInt;

/**
 * One image of a GIF as GifDecoder.parseHeader reads it.
 */
public class GifFrame {
    public int x, y, width, height;
    public boolean interlace;
    public boolean transparency;
    public int disposalMethod;
    public int transparentColorIndex;
    public int delayMs;
    public int bufferPosition;
    @ColorInt
    public int[] localColorTable;
}
