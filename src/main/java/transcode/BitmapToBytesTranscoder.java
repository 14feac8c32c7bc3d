/*
 * Transcoder that encodes a bitmap resource as JPEG bytes at quality 100 and returns them as a
 * byte-array resource, recycling the bitmap resource once it is encoded.
 */
package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.imaging.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapToBytesTranscoder implements Transcoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;

    public final int quality;

    public BitmapToBytesTranscoder() {
        final Bitmap.CompressFormat jpeg = Bitmap.CompressFormat.JPEG;
        this.format = jpeg;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(final Resource<Bitmap> resource, final Options config) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final Bitmap value = resource.get();
        final Bitmap.CompressFormat format = this.format;
        value.compress(format, this.quality, stream);
        // Recycling comes only after compress, because compress still reads the bitmap;
        // toByteArray then returns its own copy of the bytes.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
