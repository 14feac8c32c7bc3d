/*
 * Defines the two options keys the GIF decoders read, each with the default used when a request
 * sets no value.
 */
package app.gif;

import app.imaging.ConfigKey;
import app.imaging.PixelFormat;

public final class GifOptions {
    /**
     * Only PREFER_RGB_565 selects RGB_565 in decodeBuffer; the default and every other value
     * decode as ARGB_8888.
     */
    public static final ConfigKey<PixelFormat> DECODE_FORMAT = ConfigKey.create(PixelFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    /**
     * When true, ByteBufferGifDecoder.handles rejects every buffer, so a GIF is not decoded as an
     * animation.
     */
    public static final ConfigKey<Boolean> DISABLE_ANIMATION = ConfigKey.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
