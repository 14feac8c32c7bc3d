/*
 * Adapts a ByteBuffer and a BytePool to the OrientationReader interface: the parser reads the
 * orientation from the buffer with the pool passed along, and the buffer is rewound afterwards
 * even if parsing throws.
 */
package com.bumptech.glide.load;

import buffers.ByteBuffers;
import bytepool.BytePool;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class d_2 implements ImageHeaderParserUtils.OrientationReader {

    public final ByteBuffer a;

    public final BytePool b;

    public d_2(ByteBuffer byteBuffer, BytePool bytePool) {
        this.a = byteBuffer;
        this.b = bytePool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        ByteBuffer byteBuffer = this.a;
        try {
            return imageHeaderParser.getOrientation(byteBuffer, this.b);
        } finally {
            ByteBuffers.rewind(byteBuffer);
        }
    }
}
