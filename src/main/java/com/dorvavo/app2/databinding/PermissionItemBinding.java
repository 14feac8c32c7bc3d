/*
 * Binds the two views of the permission_item layout to typed fields: a dot and a title text. The
 * inflate overloads create the root and pass it to bind, which looks up both children by id and
 * builds the binding only if both are found. If the root is not a ConstraintLayout, the cast in
 * bind throws ClassCastException.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView title;

  private PermissionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. A non-null parent is required only when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot;
      View dot = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dot == null) {
        break missingId;
      }

      // The same R.id.title is bound in PermissionDialogBinding. Here the lookup is given this
      // item's root, so it resolves within this layout.
      id = R.id.title;
      TextView title = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null.
      return new PermissionItemBinding((ConstraintLayout) rootView, dot, title);
    }
    // The id holds whichever of dot or title was missing, and it is resolved to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
