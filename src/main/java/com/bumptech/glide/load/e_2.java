/*
 * Adapts an InputStream and a BytePool to the OrientationReader interface; after the parser reads
 * the orientation, the stream is reset in finally so the next reader sees the same bytes.
 */
package com.bumptech.glide.load;

import bytepool.BytePool;

import java.io.IOException;
import java.io.InputStream;

public final class e_2 implements ImageHeaderParserUtils.OrientationReader {

    public final InputStream a;

    public final BytePool b;

    public e_2(InputStream inputStream, BytePool bytePool) {
        this.a = inputStream;
        this.b = bytePool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        InputStream inputStream = this.a;
        try {
            return imageHeaderParser.getOrientation(inputStream, this.b);
        } finally {
            inputStream.reset();
        }
    }
}
