/*
 * Binds the qr_widget layout, a CardView holding a button, a LinearLayout and two image views, to
 * typed public fields. inflate builds the views and calls bind, which fetches the four children by
 * id one after another. If every lookup succeeds the holder is built around the root card;
 * otherwise the first id that found nothing is turned into its resource name and thrown.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.google.android.material.button.MaterialButton;

public final class QrWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton getMyQrBtn;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView qrIvBg;

  /**
   * Reachable only through bind, so each stored reference has passed a null check before it gets
   * here.
   */
  private QrWidgetBinding(@NonNull CardView rootView, @NonNull MaterialButton getMyQrBtn,
      @NonNull LinearLayout parentLl, @NonNull ImageView qrIv, @NonNull ImageView qrIvBg) {
    this.rootView = rootView;
    this.getMyQrBtn = getMyQrBtn;
    this.parentLl = parentLl;
    this.qrIv = qrIv;
    this.qrIvBg = qrIvBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is kept out of the inflater call so that root is the inflated card, not the parent.
   * Passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static QrWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from get_my_qr_btn to qr_iv_bg; if, say, qr_iv and qr_iv_bg are both absent,
    // only qr_iv appears in the message.
    missingId: {
      id = R.id.get_my_qr_btn;
      MaterialButton getMyQrBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (getMyQrBtn == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.qr_iv_bg;
      ImageView qrIvBg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (qrIvBg == null) {
        break missingId;
      }

      // The root itself is cast to CardView rather than looked up, so a layout with another root
      // type throws ClassCastException instead.
      return new QrWidgetBinding((CardView) rootView, getMyQrBtn, parentLl, qrIv, qrIvBg);
    }
    // The full resource name, such as "<package>:id/qr_iv", is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
