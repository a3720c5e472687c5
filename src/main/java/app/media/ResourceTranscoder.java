package app.media;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Z is the type of the incoming resource, and R is the type of the resource returned.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Converts the given resource into a resource of another type.
     *
     * @param toTranscode The resource to convert.
     * @return A resource containing the converted data.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
