/*
 * Configures an Android ImageDecoder after the image header is read. The constructor reads decode
 * format, size calculator, hardware flag and color space from the options once. onHeaderDecoded
 * then combines those fields with the source's real size and color space. It sets the allocation
 * path, the pixel format, partial-image handling, the scaled target size and the target color
 * space.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.compose.ui.text.font.g0_2;

import fc.m_2;
import fc.n_2;
import fc.t;

import app.imaging.h_2;
import app.imaging.i_2;
import app.imaging.j_2;

public final class ImageHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final t bitmapPool = t.a();
    public final int requestedWidth;
    public final int requestedHeight;
    public final wb.b decodeFormat;
    public final m_2 sizeCalculator;
    public final boolean allowHardware;
    public final j_2 colorSpace;

    public ImageHeaderDecodedListener(int requestedWidth, int requestedHeight, i_2 options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = options.c(n_2.f);
        this.sizeCalculator = options.c(m_2.f);
        h_2<Boolean> allowHardwareOption = n_2.i;
        // A missing option counts as false, so hardware use must be set explicitly.
        this.allowHardware = options.c(allowHardwareOption) != null && options.c(allowHardwareOption).booleanValue();
        this.colorSpace = options.c(n_2.g);
    }

    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // One decoder setup call is made when the shared t instance's c check accepts the
        // requested size and hardware flag, otherwise a different one; exactly one of them always
        // runs.
        if (bitmapPool.c(requestedWidth, requestedHeight, allowHardware, false)) {
            com.google.android.gms.ads.internal.util.b.c(decoder);
        } else {
            g0_2.d(decoder);
        }

        // Only the PREFER_RGB_565 format triggers this extra decoder call; every other format
        // leaves the decoder's default.
        if (decodeFormat == wb.b.PREFER_RGB_565) {
            com.google.android.gms.common.util.a_2.c(decoder);
        }

        // Installed on every decode so that truncated input is handled by the listener below
        // rather than by the decoder default.
        decoder.setOnPartialImageListener(new PartialImageIgnorer());
        Size size = info.getSize();
        // Integer.MIN_VALUE means use the source dimension, so a request of MIN_VALUE by 500 on a
        // 1200x800 image targets 1200x500.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        // The factor scales both source sides and is then rounded. For example, 0.25 on 4000x3000
        // gives 1000x750, which is passed to setTargetSize.
        float scaleFactor = sizeCalculator.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int scaledWidth = Math.round(scaleFactor * size.getWidth());
        int scaledHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(scaledWidth, scaledHeight);
        // With no color space option the decoder keeps its own choice.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is chosen only when it is requested and the source reports a
                // wide-gamut color space; all other cases fall back to sRGB.
                boolean useP3 = colorSpace == j_2.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut();
                ColorSpace namedColorSpace = ColorSpace.get(useP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB);
                decoder.setTargetColorSpace(namedColorSpace);
            } else {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }

    /**
     * Returning false from onPartialImage makes the decoder throw instead of producing an
     * incomplete image.
     */
    public static final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
        public boolean onPartialImage(ImageDecoder.DecodeException exception) {
            return false;
        }
    }
}
