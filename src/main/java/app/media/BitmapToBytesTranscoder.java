/*
 * Compresses a decoded bitmap into an in-memory JPEG at quality 100 and returns the bytes as a new
 * resource. The input bitmap resource is recycled inside transcode, so callers must not use it
 * afterwards.
 */
package app.media;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<android.graphics.Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.format = format;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // Recycling waits until compress has finished reading the pixels into the stream.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
