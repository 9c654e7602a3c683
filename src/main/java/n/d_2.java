package n;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

/**
 * Holds the parser list, cursor provider, bitmap pool and content resolver passed in; all four are
 * final and set only in the constructor.
 */
public class d_2
{
    public final c_2 a;
    public final ArrayPool b;
    public final ContentResolver c;
    public final List<ImageHeaderParser> d;

    public d_2(List<ImageHeaderParser> parsers, c_2 cursorProvider,
                 ArrayPool bitmapPool, ContentResolver contentResolver)
    {
        this.a = cursorProvider;
        this.b = bitmapPool;
        this.c = contentResolver;
        this.d = parsers;
    }

    public static final a_2 e = new a_2();
}
