package app.imageload.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for encoding resources to some persistent data store (i.e. a local File cache).
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * Returns the encode strategy which {@link #encode(Object, java.io.File, Options)} would use to persist
     * the resource.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
