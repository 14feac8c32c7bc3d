/*
 * Reads the image type from a file behind a ParcelFileDescriptorRewinder. The descriptor is
 * rewound, wrapped in a FileInputStream buffered with arrays from the BytePool, and passed to the
 * parser. On success and on failure alike, the pooled stream is released and the descriptor is
 * rewound again for the next reader.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import bufferedio.PooledBufferedInputStream;
import bytepool.BytePool;

import java.io.FileInputStream;
import java.io.IOException;

public final class c_2 implements ImageHeaderParserUtils.TypeReader {

    public final ParcelFileDescriptorRewinder a;

    public final BytePool b;

    public c_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BytePool bytePool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bytePool;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        PooledBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), this.b);
            type = imageHeaderParser.getType(stream);
        } catch (Throwable th) {
            // Release the stream and rewind the descriptor before rethrowing.
            if (stream != null) {
                // stream is still null here when opening or wrapping the descriptor threw, so
                // there is nothing to release.
                stream.release();
            }
            parcelFileDescriptorRewinder.rewindAndGet();
            throw th;
        }
        stream.release();
        parcelFileDescriptorRewinder.rewindAndGet();
        return type;
    }
}
