package barcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.ArrayList;
import java.util.List;

import camera.CameraManager;

/**
 * The camera preview that reads barcodes and QR codes (through zxing's BarcodeView) and hands each
 * code it reads to its result handler, framed by a border with a scan line across its middle.
 */
public final class ScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(RawResult rawResult);
    }

    public ResultHandler resultHandler;
    public final CameraManager cameraManager;
    private final BarcodeView preview;
    private final View laser;
    private final GradientDrawable border = new GradientDrawable();

    public ScannerView(Context context) {
        super(context);
        preview = new BarcodeView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        laser = new View(context);
        addView(laser, new LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.CENTER_VERTICAL));
        border.setColor(Color.TRANSPARENT);
        setForeground(border);
        cameraManager = new CameraManager(preview, result -> {
            if (resultHandler != null) resultHandler.handleResult(new RawResult(result.getText()));
        });
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera() {
        cameraManager.showCameraPreview();
    }

    public void stopCamera() {
        preview.pause();
    }

    public void setFlash(boolean on) {
        preview.setTorch(on);
    }

    public void setLaserColor(int color) {
        laser.setBackgroundColor(color);
    }

    public void setBorderColor(int color) {
        border.setStroke(6, color);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        List<com.google.zxing.BarcodeFormat> read = new ArrayList<>();
        for (BarcodeFormat format : formats) read.add(format.zxing);
        preview.setDecoderFactory(new DefaultDecoderFactory(read));
    }
}
