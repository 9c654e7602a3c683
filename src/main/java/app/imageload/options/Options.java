/*
 * A map from Option to value that acts as a cache key: equality and hash come from the map.
 * updateDiskCacheKey passes every entry's key bytes and value to that option's updater. Lookups
 * fall back to an option's default when it is absent, and merge copies another set's entries over
 * this one's.
 */
package app.imageload.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/** Contains a set of options to apply to a resource. */
public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Visits entries in the map's index order; each option's updater decides what, if
        // anything, reaches the digest.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            updateDiskCacheKey(key, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // A key stored with a null value returns null, not the default, because presence is
        // checked rather than the value.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }

    public void merge(@NonNull Options options) {
        // Entries from the other set replace the values for equal keys here; the other set is left
        // unchanged.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @SuppressWarnings("unchecked")
    private static <T> void updateDiskCacheKey(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The key bytes are computed lazily on first use
        if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
        }
        option.updater.update(option.keyBytes, (T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Keys compare by Option.equals, so only key strings and values matter.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
