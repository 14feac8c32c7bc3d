/*
 * Renders a string as a QR code bitmap on a background thread, then on the main thread shows it in
 * an ImageView and stores it as HomeRepository's cachedBitmap. The view and string are held
 * through weak references, and the result is cropped by a padding based on screen width.
 */
package com.dorvavo.app.helperPackages.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.home.HomeRepository;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public final class QrCodeTask extends AsyncTask<Integer, Void, Bitmap> {

    public final WeakReference<ImageView> imageViewRef;
    public final WeakReference<String> qrStringRef;
    public final int width;
    public final int height;
    public final int padding;

    public QrCodeTask(ImageView imageView, String qrString, int width, int height) {
        this.imageViewRef = new WeakReference<>(imageView);
        this.qrStringRef = new WeakReference<>(qrString);
        this.width = width;
        this.height = height;
        // Integer division comes first: a 1080-pixel screen gives 1080 / 100 = 10, times 6.5 = 65
        // pixels trimmed from each side.
        this.padding = (int) (HelperUtils.getScreenWidth() / 100 * 6.5);
    }

    @Override
    public Bitmap doInBackground(Integer... params) {

        MultiFormatWriter writer = new MultiFormatWriter();

        Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<>();
        // Level H error correction lets the code still scan with part of it covered or damaged.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        String qrString = qrStringRef.get();
        if (qrString != null) {
            try {
                BitMatrix bitMatrix = writer.encode(qrString, BarcodeFormat.QR_CODE, width, height, hintMap);

                Bitmap qrBitmap =
                        new BarcodeEncoder().createBitmap(bitMatrix);

                float x = 1.0f;
                float y = 1.0f;

                Matrix matrix = new Matrix();
                matrix.postScale(x, y);

                // For 800 by 800 with padding 65 this keeps a 670 by 670 block starting at (65,
                // 65), and the unit scale leaves its size unchanged. If twice the padding reaches
                // the width or height, createBitmap throws, and the RuntimeException catch returns
                // null.
                return Bitmap.createBitmap(qrBitmap, padding, padding, width - (padding * 2), height - (padding * 2), matrix, true);

            } catch (WriterException | RuntimeException e) {
                HelperUtils.logException(e);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // Only a non-null bitmap whose view is still alive is cached and shown.
        if (result != null) {
            ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                HomeRepository.getInstance().cachedBitmap = result;
                imageView.setImageBitmap(result);
            }
        }
    }

}
