/*
 * Binds the dialog shown for a deleted account: a warning image, a title, a message, a help text
 * and a done button inside a ConstraintLayout. The inflate methods produce the layout and pass it
 * to bind. bind checks the five children one after another, throwing on the first absent id, and
 * otherwise returns a binding whose fields are all non-null. Because every field is final and set
 * once in the private constructor, a binding instance always refers to the same views it was built
 * with.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast to use it as one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDeletedMessage;

  @NonNull
  public final TextView accountDeletedTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final TextView needHelpText;

  private DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDeletedMessage, @NonNull TextView accountDeletedTitle,
      @NonNull Button btnDone, @NonNull ImageView imageWarning, @NonNull TextView needHelpText) {
    this.rootView = rootView;
    this.accountDeletedMessage = accountDeletedMessage;
    this.accountDeletedTitle = accountDeletedTitle;
    this.btnDone = btnDone;
    this.imageWarning = imageWarning;
    this.needHelpText = needHelpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's own layout_ attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks accountDeletedMessage first, so a layout missing every child reports that id.
    missingId: {
      id = R.id.accountDeletedMessage;
      TextView accountDeletedMessage = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (accountDeletedMessage == null) {
        break missingId;
      }

      id = R.id.accountDeletedTitle;
      TextView accountDeletedTitle = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (accountDeletedTitle == null) {
        break missingId;
      }

      id = R.id.btn_done;
      // Typed as Button, so any Button subclass under btn_done passes the cast.
      Button btnDone = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imageWarning;
      ImageView imageWarning = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.needHelpText;
      TextView needHelpText = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (needHelpText == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, accountDeletedMessage,
          accountDeletedTitle, btnDone, imageWarning, needHelpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
