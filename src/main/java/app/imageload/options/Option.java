/*
 * A named configuration key with an optional default value and an updater that feeds the key and a
 * value into a disk cache digest. Options stores values under Option instances and looks them up
 * by equality, which here depends on the key string alone. Two options with the same key but
 * different defaults or updaters therefore count as the same entry.
 */
package app.imageload.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/** A class for adding optional configuration options. */
public final class Option<T> {
    /**
     * Shared by every option made through the static factories; it adds nothing to the digest, so
     * such options never change disk cache keys.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's UTF-8 bytes; volatile makes the
     * stored array visible to other threads.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> withoutDefault(@NonNull String key) {
        // The default is null, so Options.get returns null when this option is unset.
        return new Option<T>(key, null, Option.emptyUpdater());
    }

    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> emptyUpdater() {
        // The unchecked cast does no harm because the shared updater never reads its value.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.emptyUpdater());
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        // Rejects null and "" alike with IllegalArgumentException; a null updater throws
        // NullPointerException below.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        Objects.requireNonNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
