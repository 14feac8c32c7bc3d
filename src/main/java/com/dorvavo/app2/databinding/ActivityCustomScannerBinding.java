/*
 * Gives typed access to sixteen views in R.layout.activity_custom_scanner, rooted at a
 * RelativeLayout: image views, text views, a LinearLayout, a FrameLayout and a journeyapps
 * DecoratedBarcodeView. Both inflate overloads hand the new tree to bind. bind looks up the
 * sixteen ids in field order and jumps to the throw at the first null, so an instance exists only
 * when every view was found. The fields are final and set once in the private constructor, so a
 * binding keeps referring to the tree it was built from.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityCustomScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeScanner;

  @NonNull
  public final LinearLayout flashContainer;

  @NonNull
  public final ImageView flashlightOff;

  @NonNull
  public final ImageView flashlightOff1;

  @NonNull
  public final ImageView flashlightOn;

  @NonNull
  public final ImageView flashlightOn1;

  @NonNull
  public final ImageView icBottomLeft;

  @NonNull
  public final ImageView icBottomRight;

  @NonNull
  public final ImageView icTopLeft;

  @NonNull
  public final ImageView icTopRight;

  @NonNull
  public final ImageView icUpi;

  @NonNull
  public final TextView icZoom;

  @NonNull
  public final TextView scannerOldTV;

  @NonNull
  public final TextView scannerTV;

  @NonNull
  public final FrameLayout tempFL;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Stores the references exactly as passed, with no checks; the non-null guarantee comes from
   * bind, its only caller.
   */
  private ActivityCustomScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeScanner, @NonNull LinearLayout flashContainer,
      @NonNull ImageView flashlightOff, @NonNull ImageView flashlightOff1,
      @NonNull ImageView flashlightOn, @NonNull ImageView flashlightOn1,
      @NonNull ImageView icBottomLeft, @NonNull ImageView icBottomRight,
      @NonNull ImageView icTopLeft, @NonNull ImageView icTopRight, @NonNull ImageView icUpi,
      @NonNull TextView icZoom, @NonNull TextView scannerOldTV, @NonNull TextView scannerTV,
      @NonNull FrameLayout tempFL, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.closeScanner = closeScanner;
    this.flashContainer = flashContainer;
    this.flashlightOff = flashlightOff;
    this.flashlightOff1 = flashlightOff1;
    this.flashlightOn = flashlightOn;
    this.flashlightOn1 = flashlightOn1;
    this.icBottomLeft = icBottomLeft;
    this.icBottomRight = icBottomRight;
    this.icTopLeft = icTopLeft;
    this.icTopRight = icTopRight;
    this.icUpi = icUpi;
    this.icZoom = icZoom;
    this.scannerOldTV = scannerOldTV;
    this.scannerTV = scannerTV;
    this.tempFL = tempFL;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent; parent only shapes
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_custom_scanner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_scanner;
      ImageView closeScanner = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (closeScanner == null) {
        break missingId;
      }

      id = R.id.flash_container;
      LinearLayout flashContainer = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (flashContainer == null) {
        break missingId;
      }

      // flashlight_off and the next lookup's flashlightOff are two distinct ids; this one fills
      // the flashlightOff field, and the other fills flashlightOff1.
      id = R.id.flashlight_off;
      ImageView flashlightOff = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (flashlightOff == null) {
        break missingId;
      }

      id = R.id.flashlightOff;
      ImageView flashlightOff1 = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (flashlightOff1 == null) {
        break missingId;
      }

      // Same pattern as above: flashlight_on fills flashlightOn, and the camel-case flashlightOn
      // id fills flashlightOn1.
      id = R.id.flashlight_on;
      ImageView flashlightOn = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (flashlightOn == null) {
        break missingId;
      }

      id = R.id.flashlightOn;
      ImageView flashlightOn1 = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (flashlightOn1 == null) {
        break missingId;
      }

      id = R.id.ic_bottom_left;
      ImageView icBottomLeft = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icBottomLeft == null) {
        break missingId;
      }

      id = R.id.ic_bottom_right;
      ImageView icBottomRight = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icBottomRight == null) {
        break missingId;
      }

      id = R.id.ic_top_left;
      ImageView icTopLeft = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icTopLeft == null) {
        break missingId;
      }

      id = R.id.ic_top_right;
      ImageView icTopRight = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icTopRight == null) {
        break missingId;
      }

      id = R.id.ic_upi;
      ImageView icUpi = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icUpi == null) {
        break missingId;
      }

      // ic_zoom is cast to TextView, not ImageView, so the layout must put a TextView or subclass
      // under that id.
      id = R.id.ic_zoom;
      TextView icZoom = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (icZoom == null) {
        break missingId;
      }

      id = R.id.scannerOldTV;
      TextView scannerOldTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (scannerOldTV == null) {
        break missingId;
      }

      id = R.id.scannerTV;
      TextView scannerTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (scannerTV == null) {
        break missingId;
      }

      id = R.id.tempFL;
      FrameLayout tempFL = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (tempFL == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // The cast needs a DecoratedBarcodeView or subclass; any other type under this id throws
      // ClassCastException instead of the missing-view error.
      DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) ViewHelpers.findChildViewById(id, rootView);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many neighbours share the
      // ImageView type, so a swap would still compile but attach views to the wrong fields.
      return new ActivityCustomScannerBinding((RelativeLayout) rootView, closeScanner,
          flashContainer, flashlightOff, flashlightOff1, flashlightOn, flashlightOn1, icBottomLeft,
          icBottomRight, icTopLeft, icTopRight, icUpi, icZoom, scannerOldTV, scannerTV, tempFL,
          zxingBarcodeScanner);
    }
    // For example, if only zxing_barcode_scanner is absent, the fifteen earlier lookups all
    // succeed, id ends as R.id.zxing_barcode_scanner, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
