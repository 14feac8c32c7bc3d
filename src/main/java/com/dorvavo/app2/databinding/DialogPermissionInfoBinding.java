/*
 * Binds a permission-explanation dialog: a title, a description, a grant button and a close
 * control under a LinearLayout root. inflate creates the view and passes it to bind, which looks
 * up the four children by id and throws on the first missing one, so a returned binding has every
 * field set.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView although named like a button; bind casts the btn_close view to
   * ImageView, so that view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnGrantPermission;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionTitle;

  private DialogPermissionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnGrantPermission, @NonNull TextView tvPermissionDescription,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGrantPermission = btnGrantPermission;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_info, parent, false);
    // With attachToParent true, the dialog content is appended to parent, which must then be
    // non-null; either way, bind receives the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The close control is checked first, then the grant button, description and title.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_grant_permission;
      Button btnGrantPermission = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      TextView tvPermissionDescription = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // All four views are non-null here; only the root cast can still fail.
      return new DialogPermissionInfoBinding((LinearLayout) rootView, btnClose, btnGrantPermission,
          tvPermissionDescription, tvPermissionTitle);
    }
    // getResourceName turns the numeric id into its resource name in package:id/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
