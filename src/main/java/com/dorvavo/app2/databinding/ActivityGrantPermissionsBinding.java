/*
 * Gives typed access to an agree button, a footer frame, a RecyclerView and a text view in
 * R.layout.activity_grant_permissions. Inflating through either overload ends in bind, which can
 * also wrap a tree inflated elsewhere. bind checks the four ids in order and either builds the
 * holder or throws naming the first one it could not find.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityGrantPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final RecyclerView rvPermissions;

  @NonNull
  public final TextView textView5;

  private ActivityGrantPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull FrameLayout footer, @NonNull RecyclerView rvPermissions,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.footer = footer;
    this.rvPermissions = rvPermissions;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout root; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grant_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantPermissionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // btn_agree must be a Button or subclass; any other type throws ClassCastException rather
      // than the missing-view error.
      Button btnAgree = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv_permissions;
      RecyclerView rvPermissions = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (rvPermissions == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root cast needs a ConstraintLayout
      // root.
      return new ActivityGrantPermissionsBinding((ConstraintLayout) rootView, btnAgree, footer,
          rvPermissions, textView5);
    }
    // For example, if footer is absent, btn_agree was found, id holds R.id.footer, and
    // rv_permissions and textView5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
