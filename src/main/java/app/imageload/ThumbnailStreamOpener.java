package app.imageload;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

/**
 * Holds the parser list, cursor provider, array pool and content resolver passed in; all four are
 * final and set only in the constructor.
 */
public class ThumbnailStreamOpener
{
    public final ThumbnailQuery cursorProvider;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ThumbnailStreamOpener(List<ImageHeaderParser> parsers, ThumbnailQuery cursorProvider,
                 ArrayPool arrayPool, ContentResolver contentResolver)
    {
        this.cursorProvider = cursorProvider;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    public static final FileService DEFAULT_SERVICE = new FileService();
}
