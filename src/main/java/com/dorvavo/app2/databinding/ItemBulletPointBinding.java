/*
 * Wraps the item_bullet_point layout: a LinearLayout root with one TextView. inflate builds the
 * tree and delegates to bind. bind finds the text by id and returns the binding, or throws a
 * NullPointerException naming the id when the view is absent.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemBulletPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPoint;

  private ItemBulletPointBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPoint) {
    this.rootView = rootView;
    this.txtPoint = txtPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. If
    // attachToParent is true the root is then added to parent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletPointBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtPoint;
      TextView txtPoint = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (txtPoint == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ItemBulletPointBinding((LinearLayout) rootView, txtPoint);
    }
    // id still holds R.id.txtPoint here, the only lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
