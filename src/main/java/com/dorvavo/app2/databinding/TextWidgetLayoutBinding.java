/*
 * Wraps the text widget layout: inflate builds R.layout.text_widget_layout and bind finds its
 * background image and title by id, then returns a binding whose root is the ConstraintLayout it
 * was given.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class TextWidgetLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView sectionBgImage;

  public final TextView title;

  private TextWidgetLayoutBinding(ConstraintLayout rootView,
      ImageView sectionBgImage, TextView title) {
    this.rootView = rootView;
    this.sectionBgImage = sectionBgImage;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextWidgetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextWidgetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to the caller's flag. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.text_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The background image is looked up before the title, so when both are missing the error names
   * sectionBgImage.
   */
  public static TextWidgetLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sectionBgImage;
      ImageView sectionBgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (sectionBgImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new TextWidgetLayoutBinding((ConstraintLayout) rootView, sectionBgImage, title);
    }
    // The exception carries the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
