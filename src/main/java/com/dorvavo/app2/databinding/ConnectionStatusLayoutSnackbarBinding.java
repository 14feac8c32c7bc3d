/*
 * Gives typed access to the action button and text of a connection-status snackbar view. The
 * inflate overloads create the view from its layout and pass it to bind, which finds both children
 * by id, checks each for null, and only then builds the binding; a view missing either child is
 * rejected with an exception naming the absent id.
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

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ConnectionStatusLayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private ConnectionStatusLayoutSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button snackbarAction, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionStatusLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionStatusLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root itself; a non-null parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.connection_status_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionStatusLayoutSnackbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // snackbar_action is checked first, so if both children are absent the error names the
      // action button.
      id = R.id.snackbar_action;
      Button snackbarAction = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (snackbarText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConnectionStatusLayoutSnackbarBinding((LinearLayout) rootView, snackbarAction,
          snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
