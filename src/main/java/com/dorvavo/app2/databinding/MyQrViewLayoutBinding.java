/*
 * Binds the views of the my_qr_view_layout layout, which include the QR image and its placeholder,
 * the name and VPA texts, and the share, download and WhatsApp images, to typed final fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child by id
 * and builds the binding only when every lookup succeeds, otherwise it throws with the name of the
 * first missing id. The root must be a ConstraintLayout, and it fills both the private root field
 * and the public qrLayout field.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class MyQrViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView completeQrActivationCta;

  @NonNull
  public final ImageView downloadQrImg;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final ImageView merchantQr;

  @NonNull
  public final ImageView merchantQrCenterPlaceholder;

  @NonNull
  public final CardView merchantQrLayout;

  @NonNull
  public final LinearLayout qrActionContainer;

  /**
   * This is not a separate child. bind fills it with the root view itself, so qrLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout viewQrLayout;

  @NonNull
  public final TextView vpaCountTxt;

  @NonNull
  public final LinearLayout vpaLayout;

  @NonNull
  public final TextView vpaTxt;

  @NonNull
  public final ImageView whatsappImg;

  /**
   * The constructor is private so that only bind, after its null checks, can create an instance.
   */
  private MyQrViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView completeQrActivationCta, @NonNull ImageView downloadQrImg,
      @NonNull TextView merchantName, @NonNull ImageView merchantQr,
      @NonNull ImageView merchantQrCenterPlaceholder, @NonNull CardView merchantQrLayout,
      @NonNull LinearLayout qrActionContainer, @NonNull ConstraintLayout qrLayout,
      @NonNull ImageView shareImg, @NonNull LinearLayout viewQrLayout,
      @NonNull TextView vpaCountTxt, @NonNull LinearLayout vpaLayout, @NonNull TextView vpaTxt,
      @NonNull ImageView whatsappImg) {
    this.rootView = rootView;
    this.completeQrActivationCta = completeQrActivationCta;
    this.downloadQrImg = downloadQrImg;
    this.merchantName = merchantName;
    this.merchantQr = merchantQr;
    this.merchantQrCenterPlaceholder = merchantQrCenterPlaceholder;
    this.merchantQrLayout = merchantQrLayout;
    this.qrActionContainer = qrActionContainer;
    this.qrLayout = qrLayout;
    this.shareImg = shareImg;
    this.viewQrLayout = viewQrLayout;
    this.vpaCountTxt = vpaCountTxt;
    this.vpaLayout = vpaLayout;
    this.vpaTxt = vpaTxt;
    this.whatsappImg = whatsappImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQrViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQrViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.my_qr_view_layout, parent, false);
    // addView is called directly on the parent, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQrViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup assigns this before searching, so the error path after the block can name the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.completeQrActivationCta;
      // A null result ends the block through the label. Later lookups then never run, and only
      // this first missing id is reported.
      CardView completeQrActivationCta = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (completeQrActivationCta == null) {
        break missingId;
      }

      id = R.id.downloadQrImg;
      ImageView downloadQrImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (downloadQrImg == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchantQr;
      ImageView merchantQr = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (merchantQr == null) {
        break missingId;
      }

      id = R.id.merchantQrCenterPlaceholder;
      ImageView merchantQrCenterPlaceholder = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (merchantQrCenterPlaceholder == null) {
        break missingId;
      }

      id = R.id.merchantQrLayout;
      CardView merchantQrLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (merchantQrLayout == null) {
        break missingId;
      }

      id = R.id.qrActionContainer;
      LinearLayout qrActionContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (qrActionContainer == null) {
        break missingId;
      }

      // qrLayout has no lookup because the root is cast and reused directly. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout qrLayout = (ConstraintLayout) rootView;

      id = R.id.shareImg;
      ImageView shareImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.viewQrLayout;
      LinearLayout viewQrLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (viewQrLayout == null) {
        break missingId;
      }

      id = R.id.vpaCountTxt;
      TextView vpaCountTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vpaCountTxt == null) {
        break missingId;
      }

      id = R.id.vpaLayout;
      LinearLayout vpaLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vpaLayout == null) {
        break missingId;
      }

      id = R.id.vpaTxt;
      TextView vpaTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vpaTxt == null) {
        break missingId;
      }

      id = R.id.whatsappImg;
      ImageView whatsappImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (whatsappImg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the same object fills both
      // rootView and qrLayout.
      return new MyQrViewLayoutBinding((ConstraintLayout) rootView, completeQrActivationCta,
          downloadQrImg, merchantName, merchantQr, merchantQrCenterPlaceholder, merchantQrLayout,
          qrActionContainer, qrLayout, shareImg, viewQrLayout, vpaCountTxt, vpaLayout, vpaTxt,
          whatsappImg);
    }
    // Reached only through a break. The id is resolved to its full package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
