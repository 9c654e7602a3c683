package n;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

/**
 * Holds the parser list, cursor provider, bitmap pool and content resolver passed in; all four are
 * final and set only in the constructor.
 */
public class d_2
{
    public final c_2 a;
    public final p.b_2 b;
    public final ContentResolver c;
    public final List<ImageHeaderParser> d;

    public d_2(List<ImageHeaderParser> parsers, c_2 cursorProvider,
                 p.b_2 bitmapPool, ContentResolver contentResolver)
    {
        this.a = cursorProvider;
        this.b = bitmapPool;
        this.c = contentResolver;
        this.d = parsers;
    }

    public static final a_2 e = new a_2();
}
