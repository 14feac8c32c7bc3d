/*
 * Binds the dialog_re_authenticate layout to a button, a warning image and two text views under a
 * ConstraintLayout root. Either inflate overload leads to bind, which resolves the four children
 * by id in order. It builds the binding only after all of them are found. The first lookup that
 * returns null stops the search and becomes a NullPointerException naming that resource, so
 * callers never get a binding with an empty field.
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
import com.google.android.material.button.MaterialButton;

public final class DialogReAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReAuthenticate;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final TextView reAuthenticateMessage;

  @NonNull
  public final TextView reAuthenticateTitle;

  private DialogReAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReAuthenticate, @NonNull ImageView imageWarning,
      @NonNull TextView reAuthenticateMessage, @NonNull TextView reAuthenticateTitle) {
    this.rootView = rootView;
    this.btnReAuthenticate = btnReAuthenticate;
    this.imageWarning = imageWarning;
    this.reAuthenticateMessage = reAuthenticateMessage;
    this.reAuthenticateTitle = reAuthenticateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from its XML attributes. Callers that add
    // it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent supply layout
    // params while the returned root stays the layout's own top view. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_re_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReAuthenticateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_re_authenticate;
      MaterialButton btnReAuthenticate =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnReAuthenticate == null) {
        break missingId;
      }

      id = R.id.imageWarning;
      ImageView imageWarning = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.reAuthenticateMessage;
      TextView reAuthenticateMessage =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (reAuthenticateMessage == null) {
        break missingId;
      }

      id = R.id.reAuthenticateTitle;
      TextView reAuthenticateTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (reAuthenticateTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new DialogReAuthenticateBinding((ConstraintLayout) rootView, btnReAuthenticate,
          imageWarning, reAuthenticateMessage, reAuthenticateTitle);
    }
    // getResourceName expands the numeric id into its package-qualified form, such as the entry
    // for btn_re_authenticate, so the message points at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
