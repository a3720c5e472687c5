package app.media;

import h5.Options;

import j5.Resource;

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
