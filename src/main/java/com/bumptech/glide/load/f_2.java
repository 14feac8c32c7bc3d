/*
 * Reads the orientation of an image file behind a ParcelFileDescriptorRewinder, using the same
 * open, parse, release and rewind sequence as the descriptor-based type reader. The one BytePool
 * feeds both the buffered stream and the parser call.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import bufferedio.PooledBufferedInputStream;
import bytepool.BytePool;

import java.io.FileInputStream;
import java.io.IOException;

public final class f_2 implements ImageHeaderParserUtils.OrientationReader {

    public final ParcelFileDescriptorRewinder a;

    public final BytePool b;

    public f_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BytePool bytePool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bytePool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        BytePool bytePool = this.b;
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        PooledBufferedInputStream stream = null;
        int orientation;
        try {
            // Calling rewindAndGet before opening the stream means the parser starts from the
            // rewound descriptor, whatever an earlier reader consumed.
            stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
            orientation = imageHeaderParser.getOrientation(stream, bytePool);
        } catch (Throwable th) {
            // Release the stream and rewind the descriptor before rethrowing.
            if (stream != null) {
                // Null when the stream was never built, as when the rewind or the open threw.
                stream.release();
            }
            parcelFileDescriptorRewinder.rewindAndGet();
            throw th;
        }
        stream.release();
        parcelFileDescriptorRewinder.rewindAndGet();
        return orientation;
    }
}
