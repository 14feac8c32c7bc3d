/*
 * Binds one contact row, exposing its icon, name, phone number and the row's own ConstraintLayout
 * as fields. inflate builds the row from its layout and hands it to bind; bind looks up the icon,
 * name and number by id and fails on the first that is absent, while mainLayout is taken from the
 * root. The binding returned always holds four non-null views, with mainLayout and getRoot
 * referring to one object.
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

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ContactDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactName;

  /**
   * Same instance as rootView, so it is also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView phoneNumber;

  private ContactDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactIcon, @NonNull TextView contactName,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactName = contactName;
    this.mainLayout = mainLayout;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_detail_item, parent, false);
    // When attachToParent is true, the row is added to parent as its last child, and parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_icon;
      ImageView contactIcon = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (contactName == null) {
        break missingId;
      }

      // Cast from the root without a lookup; if the root is not a ConstraintLayout, this throws
      // ClassCastException before phone_number is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.phone_number;
      TextView phoneNumber = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (phoneNumber == null) {
        break missingId;
      }

      return new ContactDetailItemBinding((ConstraintLayout) rootView, contactIcon, contactName,
          mainLayout, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
