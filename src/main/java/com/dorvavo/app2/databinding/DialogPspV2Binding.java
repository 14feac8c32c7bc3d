/*
 * Binds the dialog_psp_v2 layout to typed fields: a cross image, a continue button, a
 * RecyclerView, a TextView and a plain View under a ConstraintLayout root. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order. It calls the private constructor
 * only when all five are found, so every instance holds non-null references. A missing child makes
 * bind throw a NullPointerException that names its id, and no partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPspV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final MaterialButton dosmContinueBtn;

  @NonNull
  public final RecyclerView pspListView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view2;

  private DialogPspV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossImage,
      @NonNull MaterialButton dosmContinueBtn, @NonNull RecyclerView pspListView,
      @NonNull TextView textView4, @NonNull View view2) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.dosmContinueBtn = dosmContinueBtn;
    this.pspListView = pspListView;
    this.textView4 = textView4;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPspV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPspV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is left to the addView below, so
    // bind always receives the layout's root and never the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_psp_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPspV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cross_image;
      ImageView crossImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.dosm_continue_btn;
      MaterialButton dosmContinueBtn =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dosmContinueBtn == null) {
        break missingId;
      }

      id = R.id.psp_list_view;
      RecyclerView pspListView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (pspListView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException arises here, even though every child lookup succeeded.
      return new DialogPspV2Binding((ConstraintLayout) rootView, crossImage, dosmContinueBtn,
          pspListView, textView4, view2);
    }
    // Only a break reaches this point, so id holds the first absent child in lookup order. For
    // example, if textView4 and view2 are both missing, the message names textView4 and view2 is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
