/*
 * Hosts a journeyapps barcode scanner screen in which a CaptureManager drives decoding on the
 * DecoratedBarcodeView. The activity's resume, pause, destroy and save-state callbacks are
 * forwarded to that manager. The intent extras screenType and scannerText choose between two
 * layouts. The speaker layout shows extra controls and uses the flash button pair, while the
 * default layout shows a status text and the torch button pair. The barcode view reports torch
 * changes back through TorchListener, and isSpeakerScreen, set once in onCreate, decides which
 * button pair those callbacks swap.
 */
package com.dorvavo.app.appUseCases.home.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.CloseScannerClickListener;
import app.callbacks.ScannerPauseAltClickListener;
import app.callbacks.ScannerPauseClickListener;
import app.callbacks.ScannerResumeAltClickListener;
import app.callbacks.ScannerResumeClickListener;
import app.callbacks.ZoomCycleClickListener;

import com.dorvavo.app.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class CustomScannerActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {
    /**
     * There are two control pairs: torch_on/torch_off serve the default layout and
     * flash_on/flash_off serve the speaker layout. The torch callbacks show one button of the
     * active pair and hide the other.
     */
    public ImageView torchOnButton, torchOffButton,flashOnButton,flashOffButton,galleryButton;
    /**
     * Created in onCreate. Every lifecycle override below dereferences it, so it must exist before
     * onResume runs.
     */
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;
    public static final int DEFAULT_CODE = 0;
    public int pendingState = 1;
    public TextView helpButton;
    /**
     * Stays false unless the screenType extra is exactly speaker_scanner_screen. It selects which
     * button pair onTorchOn and onTorchOff update.
     */
    public boolean isSpeakerScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);

        helpButton=findViewById(R.id.btn_help);
        torchOffButton = findViewById(R.id.torch_off);
        torchOnButton = findViewById(R.id.torch_on);
        flashOnButton = findViewById(R.id.flash_on);
        flashOffButton = findViewById(R.id.flash_off);
        galleryButton = findViewById(R.id.gallery_button);

        barcodeView = findViewById(R.id.barcode_scanner);
        barcodeView.setTorchListener(this);
        ViewfinderView viewfinderView = findViewById(R.id.viewfinderView);

        // Read once here. It hides all four light buttons on devices without a camera flash, and
        // the speaker branch later reveals flash_off only when a flash exists.
        boolean isFlashAvailable = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (!isFlashAvailable) {
            torchOnButton.setVisibility(View.GONE);
            torchOffButton.setVisibility(View.GONE);
            flashOffButton.setVisibility(View.GONE);
            flashOnButton.setVisibility(View.GONE);
        }

        // if the devices does not has torch, remove the button

        torchOffButton.setOnClickListener(new ScannerPauseClickListener(this));
        // Each light button and, below, the help and gallery buttons get a listener that is
        // constructed with this activity.
        torchOnButton.setOnClickListener(new ScannerResumeClickListener(this));
        flashOnButton.setOnClickListener(new ScannerResumeAltClickListener(this));
        flashOffButton.setOnClickListener(new ScannerPauseAltClickListener(this));

        // Built only after the views exist. initializeFromIntent reads the launching intent and
        // any saved state, and decode then starts decoding on the barcode view.
        captureManager = new CaptureManager(this, barcodeView);


        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();


        helpButton.setOnClickListener(new ZoomCycleClickListener(this));

        galleryButton.setOnClickListener(new CloseScannerClickListener(this));


        final String scannerText = getIntent().getStringExtra("scannerText");
        final String screenType = getIntent().getStringExtra("screenType");

        // A null screenType, or any value other than speaker_scanner_screen, takes the default
        // branch. For example, a missing extra shows the home-screen status text.
        if (screenType != null && screenType.equals("speaker_scanner_screen")) {
            // Scanning on speaker screen.
            this.isSpeakerScreen = true;

            findViewById(R.id.scannerStatusText).setVisibility(View.GONE);
            findViewById(R.id.torch_off).setVisibility(View.GONE);
            findViewById(R.id.torch_on).setVisibility(View.GONE);
            findViewById(R.id.gallery_button).setVisibility(View.VISIBLE);
            // scannerStatusText2 is revealed only for a non-empty scannerText. The same check at
            // the end of this branch either sets that text or hides the view again.
            if (scannerText != null && !scannerText.isEmpty()) findViewById(R.id.scannerStatusText2).setVisibility(View.VISIBLE);

            findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_call).setVisibility(View.VISIBLE);
            findViewById(R.id.ivHelpIcon).setVisibility(View.VISIBLE);
            findViewById(R.id.help_lyt).setVisibility(View.VISIBLE);

            findViewById(R.id.ivSound).setVisibility(View.VISIBLE);

            // flash_off appears only when the device has a flash, and flash_on starts hidden until
            // onTorchOn shows it. The two fields are looked up again by the same ids, so they
            // refer to the views found earlier.
            if (isFlashAvailable) findViewById(R.id.flash_off).setVisibility(View.VISIBLE);
            flashOffButton = findViewById(R.id.flash_off);
            flashOnButton = findViewById(R.id.flash_on);
            flashOnButton.setVisibility(View.GONE);

            findViewById(R.id.btn_enter).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_help).setVisibility(View.VISIBLE);

            TextView superTextView = findViewById(R.id.scannerStatusText2);

            if (scannerText != null && !scannerText.isEmpty()) {
                superTextView.setText(scannerText);
            } else {
                superTextView.setVisibility(View.GONE);
            }

        } else {
            // An absent or empty scannerText falls back to the built-in prompt. For example, a
            // null extra shows "Place a DorvaVo QR inside the screen".
            final String scannerDefaultText = scannerText != null && !scannerText.isEmpty() ? scannerText : "Place a DorvaVo QR inside the screen";
            TextView statusView = findViewById(R.id.scannerStatusText);
            statusView.setText(scannerDefaultText);
            statusView.setVisibility(View.VISIBLE);
            // Scanning on home screen.
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the capture manager resume and pause the barcode view
        // together with the activity.
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shut down the capture manager and drop its pending messages
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The orientation lock is saved so the value survives recreation. onCreate passes
        // savedInstanceState back into the capture manager.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first claim on key presses. The activity's default key
        // handling runs only if the view does not consume the event.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOn() {
        // In the default layout torch_on is shown while the light is lit. In the speaker layout
        // flash_on is shown with its lit icon set explicitly, and flash_off is hidden.
        if (!this.isSpeakerScreen) {
            torchOffButton.setVisibility(View.GONE);
            torchOnButton.setVisibility(View.VISIBLE);
        } else {
            flashOnButton.setVisibility(View.VISIBLE);
            flashOnButton.setImageResource(R.drawable.ic_speaker_flash_on);
            flashOffButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTorchOff() {
        // Mirror of onTorchOn. Each layout shows its "off" button and hides its "on" button.
        if (!this.isSpeakerScreen) {
            torchOnButton.setVisibility(View.GONE);
            torchOffButton.setVisibility(View.VISIBLE);
        } else {
            flashOffButton.setVisibility(View.VISIBLE);
            flashOnButton.setVisibility(View.GONE);
        }
    }
}
