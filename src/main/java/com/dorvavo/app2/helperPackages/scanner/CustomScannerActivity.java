/*
 * Scan screen built on the ZXing DecoratedBarcodeView and driven by a CaptureManager. It has torch
 * buttons, a zoom control that cycles 1x to 4x and a close button that logs an analytics event.
 * onCreate wires the views and the capture, then picks one of two layouts from the screenType
 * extra; the activity's lifecycle calls are forwarded to the capture. Taps only request a torch
 * change. The button swap happens in the TorchListener callbacks, which use isLayoutNew to choose
 * between the old and new button pairs.
 */
package com.dorvavo.app2.helperPackages.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.HashMap;

public class CustomScannerActivity extends androidx.appcompat.app.AppCompatActivity
        implements DecoratedBarcodeView.TorchListener {

    private ViewfinderView viewfinderView;
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    private TextView zoom;
    private ImageView iOffSwitch, iOnSwitch;
    private ImageView flashlighton, flashlightoff, closescan;
    /**
     * Starts at 1 to match the initial 1x zoom; it always holds 1 to 4 after a tap.
     */
    private int clickCount = 1;
    /**
     * Set only by showNewUI and read by the torch callbacks to decide which button pair to swap.
     */
    private boolean isLayoutNew = false;
    String screenType = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);
        initViews(savedInstanceState);
        // May be null; both layouts fall back when it is null or empty.
        String text = getIntent().getStringExtra("scannerText");
        screenType = getIntent().getStringExtra("screenType");
        updateUIState(text, screenType);
    }

    /**
     * Checks whether the device has a flash feature at all, not whether a particular camera has
     * one.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void initViews(Bundle savedInstanceState) {
        zoom = findViewById(R.id.ic_zoom);
        iOffSwitch = findViewById(R.id.flashlight_off);
        iOnSwitch = findViewById(R.id.flashlight_on);
        flashlighton = findViewById(R.id.flashlightOn);
        flashlightoff = findViewById(R.id.flashlightOff);
        closescan = findViewById(R.id.close_scanner);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        viewfinderView = findViewById(R.id.zxing_viewfinder_view);

        // Hides all four torch buttons; showNewUI later sets flashlightoff's visibility from
        // hasFlash again.
        if (!hasFlash()) {
            iOnSwitch.setVisibility(View.GONE);
            iOffSwitch.setVisibility(View.GONE);
            flashlightoff.setVisibility(View.GONE);
            flashlighton.setVisibility(View.GONE);
        }

        // Taps only ask for a torch change. The visible button changes when onTorchOn or
        // onTorchOff reports the new state.
        iOffSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScannerView.setTorchOn();
            }
        });

        iOnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScannerView.setTorchOff();
            }
        });

        flashlighton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScannerView.setTorchOff();
            }
        });

        flashlightoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScannerView.setTorchOn();
            }
        });

        // Capture has to exist before onResume, which calls capture.onResume().
        capture = new CaptureManager(this, barcodeScannerView);
        // Applies the intent's scan options and any saved state before decoding starts. Because
        // this runs in onCreate, capture is never null in the lifecycle methods below.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; results are delivered through the CaptureManager, not through this
        // activity.
        capture.decode();


        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 1→2→3→4→1: after 3, (3+1)%4 is 0, which is mapped to 4; after 4, (4+1)%4
                // is 1.
                clickCount = (clickCount + 1) % 4;
                if(clickCount==0){
                    clickCount=4;
                }
                setZoomLevel(clickCount);
                zoom.setText(clickCount + "x");
            }
        });

        closescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the result is set and the activity finishes, so every close tap
                // records one event.
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("marketing_event", "yes");
                eventData.put("buttonType", "close");
                AnalyticsManager.INSTANCE.recordEventWithParams("Speaker_interop_test_txn_button_clicked", eventData);
                Intent intent = new Intent();
                // Both values are strings, "true" and "false", not booleans; a caller reading them
                // with getBooleanExtra would not find them.
                intent.putExtra("success", "true");
                intent.putExtra("error", "false");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Any exception thrown while reaching the camera instance or posting the change is printed,
     * and the zoom stays as it was while the label still updates.
     */
    private void setZoomLevel(int zoom) {
        try {
            // Change the camera parameters on the camera thread once the camera is open. The
            // lambda runs later on the camera thread; zoom is the effectively final step from
            // this call.
            barcodeScannerView.getBarcodeView().getCameraInstance()
                    .changeCameraParameters(parameters -> computeZoomParameters(zoom, parameters));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a 1 to 4 factor to a camera zoom index. Example with maxZoom 30: factor 2 gives
     * (int)4.5 = 4, factor 3 gives (int)10.5 = 10, factor 4 gives 27, and factor 1 or any other
     * value gives 0. If zoom is not supported, the parameters come back unchanged.
     */
    private static Camera.Parameters computeZoomParameters(int zoomFactor, Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            // Get the maximum zoom level supported by the camera
            int maxZoom = parameters.getMaxZoom();
            // Calculate the corresponding zoom level based on the desired zoom factor
            int zoom;

            switch (zoomFactor) {
                case 1:
                    zoom = 0;
                    break;
                case 2:
                    zoom = (int) (maxZoom * 0.15);
                    break;
                case 3:
                    zoom = (int) (maxZoom * 0.35);
                    break;
                case 4:
                    zoom = (int) (maxZoom * 0.90);
                    break;
                default:
                    zoom = 0;
            }
            // Set the zoom level in the camera parameters
            parameters.setZoom(Math.min(maxZoom, zoom));
        }
        return parameters;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the barcode view's camera and decoding through the capture created in onCreate.
        capture.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the camera through the capture, matching onResume.
        capture.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shut down the capture and drop its pending callbacks
        capture.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the capture's orientation lock under SAVED_ORIENTATION_LOCK in the saved state of
        // the recreated activity.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // DecoratedBarcodeView gets the key first; the activity's default handling runs only when
        // the view returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * The old layout swaps its on/off pair. The new layout shows flashlighton with its drawable
     * and hides the off button.
     */
    @Override
    public void onTorchOn() {
        if (!isLayoutNew) {
            iOffSwitch.setVisibility(View.GONE);
            iOnSwitch.setVisibility(View.VISIBLE);
        } else {
            flashlighton.setVisibility(View.VISIBLE);
            flashlighton.setImageResource(R.drawable.flashlighton);
            flashlightoff.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTorchOff() {
        // Mirror of onTorchOn: the old layout shows iOffSwitch again, and the new layout shows
        // flashlightoff.
        if (!isLayoutNew) {
            iOnSwitch.setVisibility(View.GONE);
            iOffSwitch.setVisibility(View.VISIBLE);
        } else {
            flashlightoff.setVisibility(View.VISIBLE);
            flashlighton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets isLayoutNew first, so any later torch callback updates the new layout's buttons rather
     * than the old pair.
     */
    public void showNewUI(String text) {
        isLayoutNew = true;

        findViewById(R.id.scannerOldTV).setVisibility(View.GONE);
        findViewById(R.id.flashlight_off).setVisibility(View.GONE);
        findViewById(R.id.flashlight_on).setVisibility(View.GONE);
        findViewById(R.id.close_scanner).setVisibility(View.VISIBLE);
        // The prompt is shown only for non-empty text; the check at the end hides it again for
        // null or empty text.
        if (text != null && !text.isEmpty()) {
            findViewById(R.id.scannerTV).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ic_bottom_left).setVisibility(View.VISIBLE);
        findViewById(R.id.ic_bottom_right).setVisibility(View.VISIBLE);
        findViewById(R.id.ic_top_left).setVisibility(View.VISIBLE);
        findViewById(R.id.ic_top_right).setVisibility(View.VISIBLE);
        findViewById(R.id.flash_container).setVisibility(View.VISIBLE);
        flashlightoff = findViewById(R.id.flashlightOff);
        // The torch-off button appears only on devices with a flash. The on button stays hidden
        // until onTorchOn shows it.
        flashlightoff.setVisibility(hasFlash() ? View.VISIBLE : View.GONE);
        flashlighton = findViewById(R.id.flashlightOn);
        flashlighton.setVisibility(View.GONE);
        findViewById(R.id.ic_upi).setVisibility(View.VISIBLE);
        findViewById(R.id.ic_zoom).setVisibility(View.VISIBLE);

        TextView scannerTV = findViewById(R.id.scannerTV);

        if (text != null && !text.isEmpty()) {
            scannerTV.setText(text);
        } else {
            scannerTV.setVisibility(View.GONE);
        }

    }

    /**
     * Null or empty text falls back to the default prompt, so the old layout always shows a label.
     */
    public void showOldUI(String text) {
        TextView scannerTV = findViewById(R.id.scannerOldTV);
        text = (text != null && !text.isEmpty()) ? text : "Place a DorvaVo QR inside the screen";
        scannerTV.setText(text);
        scannerTV.setVisibility(View.VISIBLE);
    }

    public void updateUIState(String text, String screenType) {
        // Only an exact, case-sensitive "speaker_scanner_screen" selects the new layout; null or
        // any other value gets the old one.
        if (screenType != null && screenType.equals("speaker_scanner_screen")) {
            showNewUI(text);
        } else {
            showOldUI(text);
        }
    }
}
