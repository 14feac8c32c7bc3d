/*
 * Full-screen scan activity built on ScannerView. Callers start it with getStartIntent, which
 * carries an EScanType. onCreate places the view, probes the camera once to decide whether to show
 * the flash button, and sets the formats allowed for that type. The camera runs only between
 * onResume and onPause. The first result with valid text is returned to the caller with RESULT_OK,
 * together with the scan type, and the activity then finishes; any other result restarts the
 * preview.
 */
package com.dorvavo.app2.helperPackages.scanner;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.utils.StringUtils;
import com.dorvavo.app2.helperPackages.utils.VibrationUtils;

import java.io.Serializable;

import barcode.RawResult;
import barcode.ScannerView;

public class BpScannerActivity extends androidx.appcompat.app.AppCompatActivity implements ScannerView.ResultHandler  {

    private ScannerView mScannerView;
    /**
     * Stays All when the intent lacks a valid SCAN_TYPE extra.
     */
    private EScanType eType = EScanType.All;
    private ImageView mFlashIv;
    /**
     * Tracks the torch state that this activity last requested, starting off; it is flipped on
     * each tap of the flash button.
     */
    private boolean isFlashActive = false;

    /**
     * The EScanType put here is read back in initView and echoed in the result intent beside
     * SCAN_DATA.
     */
    public static Intent getStartIntent(Context context, EScanType type) {
        Intent intent = new Intent(context, BpScannerActivity.class);
        intent.putExtra(ScannerUtils.SCAN_TYPE, type);
        return intent;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_bp_scanner);
        mScannerView = new ScannerView(this);   // Programmatically initialize the scanner view
        initView();
    }

    private void initView() {
        FrameLayout parent = findViewById(R.id.container);
        parent.addView(mScannerView);    // Add the scanner view to the container
        findViewById(R.id.iv_close).setOnClickListener(this::finishScanning);
        mFlashIv = findViewById(R.id.iv_flash);
        mFlashIv.setOnClickListener(this::handleFlashClick);
        // Pick the first back-facing camera, else the last camera found
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Stays -1 only when the device reports no cameras. Example: with camera 0 facing front
        // and 1 facing back the loop stops at 1; with two front cameras it ends at 1, the last
        // index.
        int cameraId = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            cameraId = i;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }
        Camera camera = null;
        try {
            // Camera.open() with no id returns null when there is no back-facing camera, and the
            // exception path also leaves camera null, so the flash check below must handle null.
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            // Camera unavailable, flash support is checked against null
        }
        // The camera is opened only to probe flash support and is released at once, so ScannerView
        // can open it itself in onResume.
        mFlashIv.setVisibility(ScannerUtils.isFlashSupported(camera) ? View.VISIBLE : View.GONE);
        if (camera != null) {
            camera.release();
        }
        // Read after the camera probe; a missing extra or one of another type leaves eType at All.
        Serializable data = getIntent().getSerializableExtra(ScannerUtils.SCAN_TYPE);
        if(data instanceof EScanType) {
            eType = (EScanType) data;
        }
        int color = ContextCompat.getColor(this, R.color.blue_dorvavo_theme);
        mScannerView.setLaserColor(color);
        mScannerView.setBorderColor(color);
        // Formats come from ScannerUtils, e.g. Qr limits decoding to QR_CODE alone.
        mScannerView.setFormats(ScannerUtils.getScanFormats(eType));
    }

    private void finishScanning(View v) {
        finish();
    }

    private void handleFlashClick(View v) {
        onFlashLightClicked();
    }

    /**
     * Static entry points that forward to the private click handlers of the given activity.
     */
    public static void onCloseClick(BpScannerActivity activity, View v) {
        activity.finishScanning(v);
    }

    public static void onFlashClick(BpScannerActivity activity, View v) {
        activity.handleFlashClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();         // Stop camera on pause
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on every resume, before the camera starts, so results
        // arriving after startCamera reach this activity.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();         // Start camera on resume
    }

    @Override
    public void handleResult(RawResult rawResult) {
        // A null result, or text that StringUtils.isValidString rejects, does not end the activity
        // and goes to the else branch instead.
        if(rawResult != null && StringUtils.isValidString(rawResult.text)) {
            // Vibrate the device on scan
            VibrationUtils.vibrateOnScan();
            Intent intent = new Intent();
            intent.putExtra(ScannerUtils.SCAN_DATA, rawResult.text);
            intent.putExtra(ScannerUtils.SCAN_TYPE, eType);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            // Resume the camera preview to keep scanning
            mScannerView.resultHandler = this;
            // The handler is set again before the preview restarts, so the next decode still calls
            // handleResult.
            mScannerView.cameraManager.showCameraPreview();
        }
    }

    /**
     * The state is flipped first, and both the icon and setFlash use the new value: while the
     * torch is on, ic_flash_off is shown.
     */
    private void onFlashLightClicked() {
        isFlashActive = !isFlashActive;
        int resource = R.drawable.ic_flash_on;
        if(isFlashActive) {
            resource = R.drawable.ic_flash_off;
        }
        mFlashIv.setBackground(ContextCompat.getDrawable(this, resource));
        mScannerView.setFlash(isFlashActive);
    }
}
