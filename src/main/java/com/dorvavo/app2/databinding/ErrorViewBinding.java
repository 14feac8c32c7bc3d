/*
 * Binds the error_view layout to an image and two text views under a ConstraintLayout root. The
 * inflate overloads produce the view tree and pass its root to bind. bind finds the three children
 * by id in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvErrorSubtitleTitle;

  @NonNull
  public final TextView tvErrorTitle;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView tvErrorSubtitleTitle, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tvErrorSubtitleTitle = tvErrorSubtitleTitle;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs for its
    // cast. When attachToParent is true, addView then attaches it to a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_error_subtitle_title;
      TextView tvErrorSubtitleTitle =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvErrorSubtitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root is cast to ConstraintLayout, so the
      // layout's top element must be of that type.
      return new ErrorViewBinding((ConstraintLayout) rootView, imageView2, tvErrorSubtitleTitle,
          tvErrorTitle);
    }
    // The break leaves id at the first failed lookup. If imageView2 is missing, neither text view
    // is searched and imageView2 is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
