/*
 * Wraps the fragment_initiate_sim_binding_bottomsheet layout, whose root is a ConstraintLayout
 * holding a single ComposeView. Both inflate overloads end in bind. bind looks up the ComposeView
 * by id, then either returns a binding holding the root and that view or throws, naming the id it
 * could not find.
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

public final class FragmentInitiateSimBindingBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentInitiateSimBindingBottomsheetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentInitiateSimBindingBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitiateSimBindingBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the new layout root rather
    // than the parent, so bind gets the view it expects. Attaching is then done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initiate_sim_binding_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitiateSimBindingBottomsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentInitiateSimBindingBottomsheetBinding((ConstraintLayout) rootView,
          composeView);
    }
    // Reached only through break, with id still holding R.id.compose_view. getResourceName turns
    // that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
