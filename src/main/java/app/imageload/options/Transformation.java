package app.imageload.options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 *
 * @param <T> The type of the resource being transformed.
 */
public interface Transformation<T> extends CacheKey {

    /**
     * Returns a {@link Resource} containing the transformed resource.
     *
     * @param context A {@link Context}.
     * @param resource The {@link Resource} containing the resource that will be transformed.
     * @param outWidth The ideal width of the transformed resource (in pixels).
     * @param outHeight The ideal height of the transformed resource (in pixels).
     * @return a {@link Resource} containing the transformed resource.
     */
    @NonNull
    Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight);
}
