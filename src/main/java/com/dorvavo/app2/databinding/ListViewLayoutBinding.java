/*
 * Binds a list_view_layout tree, rooted at a ConstraintLayout, to typed references for its header
 * text, RecyclerView and image holder. inflate builds the tree and passes its root to bind. bind
 * looks up each child in turn and returns a binding only when all three are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ImageView rootImgHolder;

  private ListViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTxt,
      @NonNull RecyclerView listRv, @NonNull ImageView rootImgHolder) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.listRv = listRv;
    this.rootImgHolder = rootImgHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params to the root while
    // the call still returns the root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.headerTxt;
      TextView headerTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.rootImgHolder;
      ImageView rootImgHolder = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rootImgHolder == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass, so a different root type
      // fails with ClassCastException instead of the missing-view message.
      return new ListViewLayoutBinding((ConstraintLayout) rootView, headerTxt, listRv,
          rootImgHolder);
    }
    // Example: with headerTxt present and listRv absent, id is R.id.listRv here and rootImgHolder
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
