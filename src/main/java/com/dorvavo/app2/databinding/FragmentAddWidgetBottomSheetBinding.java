/*
 * Binds the fragment_add_widget_bottom_sheet layout, whose ConstraintLayout root holds one
 * ComposeView. inflate hands the root to bind, which looks up compose_view by id. bind returns a
 * binding when the view is found and otherwise throws a NullPointerException naming that id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class FragmentAddWidgetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentAddWidgetBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root rather than the parent because attaching is done
    // separately by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_widget_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWidgetBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (composeView == null) {
        break missingId;
      }

      // With a single required child, reaching this line means compose_view was found. The root
      // must be a ConstraintLayout for the cast to pass.
      return new FragmentAddWidgetBottomSheetBinding((ConstraintLayout) rootView, composeView);
    }
    // Only a missing compose_view can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
