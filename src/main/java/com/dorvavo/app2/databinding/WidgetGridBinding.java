/*
 * Gives typed access to the grid widget layout: a ConstraintLayout root with a GridLayout, a
 * header text and an image. inflate builds R.layout.widget_grid and hands the root to bind. bind
 * fetches grid, header and image in that order and throws a NullPointerException for the first one
 * absent.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class WidgetGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.GridLayout, not the androidx class; a layout that declares the other
   * class fails the cast in bind.
   */
  public final GridLayout grid;

  public final TextView header;

  public final ImageView image;

  private WidgetGridBinding(ConstraintLayout rootView, GridLayout grid, TextView header,
      ImageView image) {
    this.rootView = rootView;
    this.grid = grid;
    this.header = header;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message: if grid and image are both absent, grid is named because
   * the block exits at the first null.
   */
  public static WidgetGridBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.grid;
      GridLayout grid = (GridLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (grid == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (image == null) {
        break missingId;
      }

      // All three children are present here; the root cast to ConstraintLayout happens last.
      return new WidgetGridBinding((ConstraintLayout) rootView, grid, header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
