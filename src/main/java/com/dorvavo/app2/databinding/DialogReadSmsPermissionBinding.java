/*
 * Binds the dialog_read_sms_permission layout to an allow button, two images and two text views
 * under a ConstraintLayout root. Both inflate paths hand the inflated root to bind. bind looks up
 * the five children one after another and constructs the binding only when every one is present.
 * On the first null lookup it abandons the remaining searches and throws a NullPointerException
 * that names the missing id. Instances are therefore either fully populated or never created.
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

public final class DialogReadSmsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allowBtn;

  @NonNull
  public final ImageView imgReadSmsDialog;

  @NonNull
  public final ImageView smsDialogCrossImage;

  @NonNull
  public final TextView smsPermissionDialogTxt;

  @NonNull
  public final TextView smsPermissionReasonDialogTxt;

  private DialogReadSmsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowBtn, @NonNull ImageView imgReadSmsDialog,
      @NonNull ImageView smsDialogCrossImage, @NonNull TextView smsPermissionDialogTxt,
      @NonNull TextView smsPermissionReasonDialogTxt) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.imgReadSmsDialog = imgReadSmsDialog;
    this.smsDialogCrossImage = smsDialogCrossImage;
    this.smsPermissionDialogTxt = smsPermissionDialogTxt;
    this.smsPermissionReasonDialogTxt = smsPermissionReasonDialogTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSmsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSmsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater always returns the
    // layout's root rather than the parent. A true flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_read_sms_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSmsPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.allow_btn;
      // The lookup sequence only decides which id is reported when several children are absent. It
      // has no effect on a successful bind.
      MaterialButton allowBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.img_read_sms_dialog;
      ImageView imgReadSmsDialog = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imgReadSmsDialog == null) {
        break missingId;
      }

      id = R.id.sms_dialog_cross_image;
      ImageView smsDialogCrossImage =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (smsDialogCrossImage == null) {
        break missingId;
      }

      id = R.id.sms_permission_dialog_txt;
      TextView smsPermissionDialogTxt =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (smsPermissionDialogTxt == null) {
        break missingId;
      }

      id = R.id.sms_permission_reason_dialog_txt;
      TextView smsPermissionReasonDialogTxt =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (smsPermissionReasonDialogTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here with a ClassCastException instead of the missing-view message.
      return new DialogReadSmsPermissionBinding((ConstraintLayout) rootView, allowBtn,
          imgReadSmsDialog, smsDialogCrossImage, smsPermissionDialogTxt,
          smsPermissionReasonDialogTxt);
    }
    // id still holds the value assigned just before the break. For example, a missing
    // sms_dialog_cross_image is reported even if the two text views after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
