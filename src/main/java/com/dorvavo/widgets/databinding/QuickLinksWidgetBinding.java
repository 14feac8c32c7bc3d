/*
 * Exposes the views of the quick_links_widget layout, whose root is a LinearLayout, as typed
 * fields. The inflate overloads create the view tree and pass its root to bind. bind looks up the
 * card, heading and RecyclerView by id and reuses the root as contentParentLl; any failed lookup
 * stops it and throws with that view's resource name. A returned holder therefore always has all
 * four fields set, plus getRoot.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class QuickLinksWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentParentLl;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final RecyclerView quickLinksRv;

  /**
   * Private, so callers always go through bind and never see a holder with an unset view.
   */
  private QuickLinksWidgetBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentParentLl, @NonNull TextView headingTv,
      @NonNull RecyclerView quickLinksRv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentParentLl = contentParentLl;
    this.headingTv = headingTv;
    this.quickLinksRv = quickLinksRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinksWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params and never attaches, so the returned
   * View is the layout root. Attaching happens afterwards on request, and then parent must be
   * non-null.
   */
  @NonNull
  public static QuickLinksWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_links_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinksWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      // contentParentLl and the root are one object, so no lookup is done and this entry can never
      // cause the missing-view error. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentParentLl = (LinearLayout) rootView;

      id = R.id.heading_tv;
      TextView headingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      // Only the type is checked by the cast to RecyclerView at assignment; its adapter and
      // contents are left to the caller.
      id = R.id.quick_links_rv;
      RecyclerView quickLinksRv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (quickLinksRv == null) {
        break missingId;
      }

      return new QuickLinksWidgetBinding((LinearLayout) rootView, cardView, contentParentLl,
          headingTv, quickLinksRv);
    }
    // id still holds the last id tried, for example the one for heading_tv, which getResourceName
    // expands to "<package>:id/heading_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
