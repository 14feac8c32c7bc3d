/*
 * Wraps the item_auth_option layout, a ConstraintLayout root with an image and two text views.
 * bind resolves the image and both texts by id, fills simContainer from the root, and passes them
 * all to the private constructor. Because simContainer and getRoot return the same object, changes
 * made through either one affect the same view.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemAuthOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authIv;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final ConstraintLayout simContainer;

  @NonNull
  public final TextView tvAuthTitle;

  private ItemAuthOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authIv,
      @NonNull TextView numberTV, @NonNull ConstraintLayout simContainer,
      @NonNull TextView tvAuthTitle) {
    this.rootView = rootView;
    this.authIv = authIv;
    this.numberTV = numberTV;
    this.simContainer = simContainer;
    this.tvAuthTitle = tvAuthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is this layout's root. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_auth_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthOptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go auth image, number text, then title. simContainer needs no lookup, so id is not
    // changed for it, and a missing title reports R.id.tv_auth_title.
    missingId: {
      id = R.id.auth_iv;
      ImageView authIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (authIv == null) {
        break missingId;
      }

      id = R.id.numberTV;
      TextView numberTV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (numberTV == null) {
        break missingId;
      }

      // The sim container is the root layout itself.
      ConstraintLayout simContainer = (ConstraintLayout) rootView;

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvAuthTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and for simContainer, and both casts yield the same
      // ConstraintLayout. If the root is some other type, the earlier cast throws
      // ClassCastException first.
      return new ItemAuthOptionBinding((ConstraintLayout) rootView, authIv, numberTV, simContainer,
          tvAuthTitle);
    }
    // id here is whichever of the three looked-up ids came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
