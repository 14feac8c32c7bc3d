/*
 * Adapts a ByteBuffer to the TypeReader interface, asking the parser for the image type and then
 * rewinding the buffer through ByteBuffers.rewind, even when parsing throws.
 */
package com.bumptech.glide.load;

import buffers.ByteBuffers;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class b implements ImageHeaderParserUtils.TypeReader {

    public final ByteBuffer a;

    public b(ByteBuffer byteBuffer) {
        this.a = byteBuffer;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        ByteBuffer byteBuffer = this.a;
        try {
            return imageHeaderParser.getType(byteBuffer);
        } finally {
            ByteBuffers.rewind(byteBuffer);
        }
    }
}
