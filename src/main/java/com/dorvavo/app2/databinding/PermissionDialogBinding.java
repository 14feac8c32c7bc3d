/*
 * Binds the views of the permission_dialog layout, whose root is a LinearLayout, to typed fields:
 * a title, a subtitle, a RecyclerView list, a section view and an OK button. The inflate overloads
 * create the root and pass it to bind. bind resolves the children by id and throws
 * NullPointerException naming the first one that is absent. The binding only holds references; it
 * does not set any text, listeners or list adapter.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout crossSection;

  /**
   * The list is only bound here. Its adapter and layout manager are not set by this class and must
   * be supplied by the caller.
   */
  @NonNull
  public final RecyclerView permissionUsecaseList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout crossSection, @NonNull RecyclerView permissionUsecaseList,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.crossSection = crossSection;
    this.permissionUsecaseList = permissionUsecaseList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root is returned. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use snake_case, such as btn_ok and cross_section, while the fields use
      // camelCase. The pairing is fixed by the code in this method, not derived from the names.
      id = R.id.btn_ok;
      Button btnOk = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cross_section;
      LinearLayout crossSection = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (crossSection == null) {
        break missingId;
      }

      id = R.id.permission_usecase_list;
      RecyclerView permissionUsecaseList = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (permissionUsecaseList == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type. A root of another type
      // throws ClassCastException here.
      return new PermissionDialogBinding((LinearLayout) rootView, btnOk, crossSection,
          permissionUsecaseList, subTitle, title);
    }
    // The id still names the lookup that failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
