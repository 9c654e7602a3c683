package app.imageload.options;

import android.content.Context;

import androidx.annotation.NonNull;

import imageengine.LoadedResource;

/**
 * An interface for transforming loaded resources.
 *
 * @param <T> The type of the resource being transformed.
 */
public interface Transformation<T> extends CacheKey {

    /**
     * Returns a {@link LoadedResource} containing the transformed resource.
     *
     * @param context A {@link Context}.
     * @param resource The {@link LoadedResource} containing the resource that will be transformed.
     * @param outWidth The ideal width of the transformed resource (in pixels).
     * @param outHeight The ideal height of the transformed resource (in pixels).
     * @return a {@link LoadedResource} containing the transformed resource.
     */
    @NonNull
    LoadedResource<T> transform(
            @NonNull Context context,
            @NonNull LoadedResource<T> resource,
            int outWidth,
            int outHeight);
}
