/*
 * Binds the fragment_home_v2 layout to ten typed children under a LoaderContainerView root. The
 * children include an error container, several views grouped under fab ids, a SwipeRefreshLayout,
 * a NestedScrollView and a RecyclerView. Both inflate overloads pass the inflated root to bind.
 * bind resolves the children one by one and constructs the binding only after all ten are
 * non-null. The first child not found ends the sequence with a NullPointerException naming its id,
 * so no instance exists with an empty field.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class FragmentHomeV2Binding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root is a LoaderContainerView, and getRoot returns that type,
   * so callers get it without casting.
   */
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView fabBgImg;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ConstraintLayout fabLayout;

  @NonNull
  public final LinearLayout fabParent;

  @NonNull
  public final TextView fabTitle;

  /**
   * main is a ConstraintLayout found by id inside the root. It is not the root; getRoot returns
   * the LoaderContainerView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRefreshLayout parentSrl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView widgetRv;

  /**
   * Reached only from bind after all ten lookups succeed. The fields are final, so the references
   * are fixed for the binding's lifetime.
   */
  private FragmentHomeV2Binding(@NonNull LoaderContainerView rootView,
      @NonNull FrameLayout errorLayout, @NonNull ImageView fabBgImg, @NonNull ImageView fabIcon,
      @NonNull ConstraintLayout fabLayout, @NonNull LinearLayout fabParent,
      @NonNull TextView fabTitle, @NonNull ConstraintLayout main,
      @NonNull SwipeRefreshLayout parentSrl, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView widgetRv) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fabBgImg = fabBgImg;
    this.fabIcon = fabIcon;
    this.fabLayout = fabLayout;
    this.fabParent = fabParent;
    this.fabTitle = fabTitle;
    this.main = main;
    this.parentSrl = parentSrl;
    this.scrollView = scrollView;
    this.widgetRv = widgetRv;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's LoaderContainerView as the returned view, which
    // bind's cast depends on. Attaching, when requested, goes through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.errorLayout;
      FrameLayout errorLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fabBgImg;
      ImageView fabBgImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (fabBgImg == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      ImageView fabIcon = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      ConstraintLayout fabLayout =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fabParent;
      LinearLayout fabParent = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (fabParent == null) {
        break missingId;
      }

      id = R.id.fabTitle;
      TextView fabTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (fabTitle == null) {
        break missingId;
      }

      // The sequence follows the id list above. The position of a lookup only decides which id the
      // exception reports when several children are missing.
      id = R.id.main;
      ConstraintLayout main = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (main == null) {
        break missingId;
      }

      id = R.id.parent_srl;
      SwipeRefreshLayout parentSrl =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (parentSrl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.widget_rv;
      RecyclerView widgetRv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (widgetRv == null) {
        break missingId;
      }

      // The cast requires fragment_home_v2's top element to be a LoaderContainerView. Any other
      // root type fails here with a ClassCastException after the lookups.
      return new FragmentHomeV2Binding((LoaderContainerView) rootView, errorLayout, fabBgImg,
          fabIcon, fabLayout, fabParent, fabTitle, main, parentSrl, scrollView, widgetRv);
    }
    // id keeps the last value assigned before the break. For example, if main and widget_rv are
    // both absent, the lookup stops at main, that id is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
