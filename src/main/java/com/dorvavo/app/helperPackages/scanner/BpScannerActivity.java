/*
 * Shows a full-screen camera barcode scanner and returns the first valid scan to the calling
 * activity. onCreate builds the ScannerView, probes the camera once to decide whether the flash
 * button is shown, and turns the optional "scan_type" extra into the list of formats to detect.
 * The camera runs only between onResume and onPause. Each decoded result arrives in handleResult,
 * which either restarts the preview for another try or vibrates, puts the text and scan type into
 * the result intent, and finishes.
 */
package com.dorvavo.app.helperPackages.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import barcode.BarcodeFormat;
import barcode.RawResult;
import barcode.ScannerView;
import base.BaseActivity;
import camera.CameraChecker;
import camera.CameraManager;
import app.ui.ActionClickListener2;
import app.ui.ClickDispatcher2;
import com.dorvavo.app2.helperPackages.scanner.EScanType;
import common.MainThreadPoster;

public class BpScannerActivity extends BaseActivity implements ScannerView.ResultHandler {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public ImageView flashIcon;
    public boolean isFlashOn = false;
    public EScanType scanType = EScanType.All;
    public ScannerView scannerView;

    @Override
    public final void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; onResume reopens it, so
        // every pause and resume pair costs a full camera restart.
        scannerView.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handler is attached before the camera starts so that no result from the new session
        // arrives without a receiver.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    public boolean hasResult = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        scannerView = new ScannerView(this);
        ((FrameLayout) findViewById(R.id.container)).addView(scannerView);

        findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener2(this, 5));

        flashIcon = findViewById(R.id.btn_flash);
        flashIcon.setOnClickListener(new ClickDispatcher2(this, 6));

        // Pick the first back-facing camera, or else the last camera found
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Stays -1 only when the device reports no cameras, and then the no-argument Camera.open()
        // is tried. For cameras [front, back] the loop stops at index 1; for [front] alone it ends
        // with 0.
        int cameraId = -1;
        for (int index = 0; index < numberOfCameras; index++) {
            cameraId = index;
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }

        Camera camera = null;
        try {
            // The camera is opened only to read its flash capability; a failure, for example when
            // another client holds the camera, leaves camera null.
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            // camera unavailable, flash support is checked with a null camera
        }

        int flashVisibility = View.VISIBLE;
        try {
            if (!CameraChecker.isFlashSupported(camera)) {
                flashVisibility = View.GONE;
            }
        } catch (RuntimeException e) {
            HelperUtils.logException(e);
            flashVisibility = View.GONE;
        }
        if (camera != null) {
            // Released here so the ScannerView can open the same camera in startCamera during
            // onResume.
            camera.release();
        }
        flashIcon.setVisibility(flashVisibility);

        Object o = getIntent().getSerializableExtra("scan_type");

        // A missing or foreign "scan_type" extra keeps the default EScanType.All.
        if (o instanceof EScanType) {
            scanType = (EScanType) o;
        }

        @ColorInt int theme_accent = ContextCompat.getColor(this, R.color.accent);

        scannerView.setLaserColor(theme_accent);
        scannerView.setBorderColor(theme_accent);
        scannerView.setFormats(getFormat(scanType));
    }

    /**
     * Handles one decode. A null result, or text rejected by StringUtils2.isValidText, re-attaches
     * this handler and restarts the preview when a camera manager exists, so scanning simply
     * continues. A valid result vibrates for 500 ms and ends the activity with RESULT_OK.
     */
    @Override
    public final void handleResult(final RawResult rawResult) {

        //Invalid Result
        if (rawResult == null || !StringUtils2.isValidText(rawResult.text)) {
            // resume the preview to scan again
            scannerView.resultHandler = this;
            CameraManager cameraManager = scannerView.cameraManager;
            if (cameraManager != null) {
                cameraManager.showCameraPreview();
            }

            return;
        }

        // getSystemService can return null, which the instanceof check also filters out.
        Object vibratorService = DorvaVoApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibratorService instanceof Vibrator) {
            ((Vibrator) vibratorService).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        Intent returnIntent = new Intent();
        synchronized (MainThreadPoster.class) {
            returnIntent.putExtra("scan_data", rawResult.text);
            returnIntent.putExtra("scan_type", scanType);
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Maps the scan type to decoder formats by switch fall-through: BarCode gets the seven FORMAT_
     * entries, All gets those plus QR_CODE, Qr gets QR_CODE alone, and any other constant gives an
     * empty list.
     */
    private List<BarcodeFormat> getFormat(EScanType from) {
        List<BarcodeFormat> formats = new ArrayList<>();

        switch (from) {
            case BarCode:
            case All:
                formats.add(BarcodeFormat.FORMAT_C);
                formats.add(BarcodeFormat.FORMAT_D);
                formats.add(BarcodeFormat.FORMAT_B);
                formats.add(BarcodeFormat.FORMAT_E);
                formats.add(BarcodeFormat.FORMAT_F);
                formats.add(BarcodeFormat.FORMAT_H);
                formats.add(BarcodeFormat.FORMAT_I);

                // This break is what keeps QR_CODE out of the BarCode list; All skips it and falls
                // into the Qr case.
                if (from == EScanType.BarCode)
                    break;

            case Qr:
                formats.add(BarcodeFormat.QR_CODE);

                break;
        }

        return formats;
    }
}
