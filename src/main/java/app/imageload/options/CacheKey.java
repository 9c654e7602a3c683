package app.imageload.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** An interface for keys used in caches, with the character set for their bytes. */
public interface CacheKey {
    /**
     * Keys are turned into bytes with this fixed charset, so the same key always feeds the same
     * bytes into the disk cache digest.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds the unique key attributes to the given MessageDigest for use as part of a disk
     * cache key.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
