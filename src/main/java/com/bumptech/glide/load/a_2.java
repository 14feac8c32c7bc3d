/*
 * Adapts an InputStream to the TypeReader interface: asks the given parser for the image type,
 * then resets the stream so later readers start from the same spot.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 implements ImageHeaderParserUtils.TypeReader {

    public final InputStream a;

    public a_2(InputStream inputStream) {
        this.a = inputStream;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        InputStream inputStream = this.a;
        try {
            return imageHeaderParser.getType(inputStream);
        } finally {
            inputStream.reset();
        }
    }
}
