/*
 * Decodes an in-memory GIF into an animated drawable resource. handles() accepts a buffer only
 * when animation is not disabled and the header parsers identify it as a GIF. decode() takes a
 * header parser from a shared pool, resets it onto a read-only little-endian view of the buffer,
 * and passes it to decodeBuffer. decodeBuffer parses the header, picks the bitmap config and
 * sample size, decodes the first frame and wraps it in a frame loader. The parser goes back to the
 * pool in a finally block, so it is returned even when decoding throws.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import hashing.HashUtil;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import app.image.IdentityTransformation;
import app.imaging.Options;
import app.imaging.PixelFormat;
import app.imaging.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public final class ByteBufferGifDecoder implements ResourceDecoder {
    /**
     * Static, so every decoder instance shares the same factory and parser pool; the pool's own
     * synchronization guards it across threads.
     */
    public static final GifDecoderFactory FACTORY = new GifDecoderFactory();
    public static final GifDecoderPool DECODER_POOL = new GifDecoderPool();
    public final GifBitmapProvider bitmapProvider;
    public final Context context;
    public final GifDecoderFactory factory;
    public final GifDecoderPool decoderPool;
    public final List<ImageHeaderParser> parsers;

    public ByteBufferGifDecoder(Context context, List<ImageHeaderParser> list, BitmapPool bitmapPool, ArrayPool arrayPool) {
        GifDecoderFactory gifDecoderFactory = FACTORY;
        // The application context is kept rather than the one passed in, so the decoder holds no
        // reference to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.parsers = list;
        this.factory = gifDecoderFactory;
        this.bitmapProvider = new GifBitmapProvider(bitmapPool, arrayPool);
        this.decoderPool = DECODER_POOL;
    }

    /**
     * Returns null when the header has no frames, the parse status is non-zero, or the first frame
     * cannot be decoded; the caller must handle null.
     */
    public final GifDrawableResource decodeBuffer(ByteBuffer byteBuffer, int width, int height, GifHeaderParser gifHeaderParser, Options config2) {
        int logTimeMode = LogTime.MODE;
        SystemClock.elapsedRealtimeNanos();
        try {
            Bitmap.Config config;
            GifHeader header = gifHeaderParser.parseHeader2();
            // A status of 0 is the decoder library's OK status; any parse error or empty frame
            // list ends in a null result.
            if (header.frameCount > 0 && header.status == 0) {
                if (config2.get(GifOptions.DECODE_FORMAT) == PixelFormat.PREFER_RGB_565) {
                    config = Bitmap.Config.RGB_565;
                } else {
                    config = Bitmap.Config.ARGB_8888;
                }
                // Largest power-of-two downsampling that still covers the requested size.
                int min = Math.min(header.height / height, header.width / width);
                // Example: a 400x300 GIF requested at 100x100 gives min(300/100, 400/100) = 3,
                // highestOneBit(3) = 2, so every second pixel is sampled. A request larger than
                // the image gives min 0 and a sample size of 1. A requested width or height of 0
                // throws ArithmeticException at the division.
                int sampleSize = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
                Log.isLoggable("BufferGifDecoder", 2);
                StandardGifDecoder standardGifDecoder = new StandardGifDecoder(this.bitmapProvider, header, byteBuffer, sampleSize);
                standardGifDecoder.setDefaultBitmapConfig(config);
                // advance() moves the decoder onto the first frame, and getNextFrame() then
                // renders that frame.
                standardGifDecoder.advance();
                Bitmap nextFrame = standardGifDecoder.getNextFrame();
                if (nextFrame == null) {
                    return null;
                }
                // The loader gets the requested size, an identity transformation and the decoded
                // first frame, which becomes the frame shown before animation starts.
                return new GifDrawableResource(new GifDrawable(new GifDrawable.GifState(new GifFrameLoader(Glide.a(this.context), standardGifDecoder, width, height, IdentityTransformation.INSTANCE, nextFrame))));
            }
            return null;
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }

    @Override
    public final boolean handles(Object obj, Options config2) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Checked first, so no header parsing happens when animation is turned off.
        if (config2.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        ImageHeaderParser.ImageType type;
        // A null buffer is treated as an unknown type and is rejected.
        if (byteBuffer == null) {
            type = ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            type = ImageHeaderParserUtils.d(this.parsers, new com.bumptech.glide.load.b(byteBuffer));
        }
        if (type == ImageHeaderParser.ImageType.GIF) {
            return true;
        }
        return false;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options config2) throws IOException {
        GifHeaderParser gifHeaderParser;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        GifDecoderPool gifDecoderPool = this.decoderPool;
        // Holds the same lock as the synchronized release(), so taking and returning parsers
        // cannot interleave.
        synchronized (gifDecoderPool) {
            gifHeaderParser = (GifHeaderParser) gifDecoderPool.decoders.poll();
            if (gifHeaderParser == null) {
                gifHeaderParser = new GifHeaderParser();
            }
            // A pooled parser still carries state from its last use, so its block, header and
            // block size are all reset before reuse.
            gifHeaderParser.buffer = null;
            Arrays.fill(gifHeaderParser.block, (byte) 0);
            gifHeaderParser.header = new GifHeader();
            gifHeaderParser.blockSize = 0;
            // A read-only view has its own position, so the parser can read without moving the
            // caller's buffer; the position is reset to 0 and the order set to little-endian, the
            // byte order GIF uses for multi-byte fields.
            gifHeaderParser.buffer = byteBuffer.asReadOnlyBuffer();
            ((Buffer) gifHeaderParser.buffer).position(0);
            gifHeaderParser.buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeBuffer(byteBuffer, width, height, gifHeaderParser, config2);
        } finally {
            gifDecoderPool.release(gifHeaderParser);
        }
    }

    public static final class GifDecoderFactory {
    }

    public static final class GifDecoderPool {
        public final ArrayDeque decoders;

        public GifDecoderPool() {
            char[] hexChars = HashUtil.HEX_CHARS;
            this.decoders = new ArrayDeque(0);
        }

        /**
         * Drops the buffer and header so a pooled parser keeps no image data alive between
         * decodes.
         */
        public final synchronized void release(GifHeaderParser gifHeaderParser) {
            gifHeaderParser.buffer = null;
            gifHeaderParser.header = null;
            this.decoders.offer(gifHeaderParser);
        }
    }
}
