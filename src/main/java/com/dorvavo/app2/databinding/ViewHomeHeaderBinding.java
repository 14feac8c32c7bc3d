/*
 * Gives typed access to the home header layout: the drawer, help, notification and vernac views
 * under a ConstraintLayout root. Either inflate overload builds R.layout.view_home_header and
 * hands the root to bind. bind fetches each child through CoroutineInterceptKt.findChildView with
 * its id, stops at the first one that comes back null, and otherwise builds the holder with all
 * fields set. getRoot returns the same ConstraintLayout that the headerContainer field holds,
 * because bind takes the root itself as that container instead of fetching it.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ViewHomeHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CardView drawerContainer;

  public final TextView drawerTv;

  public final ConstraintLayout headerContainer;

  public final CardView helpContainer;

  public final ImageView helpIv;

  public final TextView helpTv;

  public final LinearLayout innerHelpContainer;

  public final ImageView notificationIv;

  public final ImageView vernacIv;

  private ViewHomeHeaderBinding(ConstraintLayout rootView, CardView drawerContainer,
      TextView drawerTv, ConstraintLayout headerContainer, CardView helpContainer,
      ImageView helpIv, TextView helpTv, LinearLayout innerHelpContainer, ImageView notificationIv,
      ImageView vernacIv) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.drawerTv = drawerTv;
    this.headerContainer = headerContainer;
    this.helpContainer = helpContainer;
    this.helpIv = helpIv;
    this.helpTv = helpTv;
    this.innerHelpContainer = innerHelpContainer;
    this.notificationIv = notificationIv;
    this.vernacIv = vernacIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view gets no parent layout params and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  public static ViewHomeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is always left to addView below, so the tree is never added twice. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null wins: if both drawerTv and helpIv are absent,
   * the exception names drawerTv only. Each cast assumes the layout declares that id with that
   * view type; a mismatch throws ClassCastException, not the missing-view error.
   */
  public static ViewHomeHeaderBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.drawerContainer;
      CardView drawerContainer = (CardView) CoroutineInterceptKt.findChildView(id, rootView);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.drawerTv;
      TextView drawerTv = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (drawerTv == null) {
        break missingId;
      }

      // No lookup here: the header container is the root view itself, so it can never be missing
      // and is the same object getRoot() returns.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.helpContainer;
      CardView helpContainer = (CardView) CoroutineInterceptKt.findChildView(id, rootView);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.innerHelpContainer;
      LinearLayout innerHelpContainer =
          (LinearLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (innerHelpContainer == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      ImageView notificationIv = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.vernacIv;
      ImageView vernacIv = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (vernacIv == null) {
        break missingId;
      }

      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, drawerContainer, drawerTv,
          headerContainer, helpContainer, helpIv, helpTv, innerHelpContainer, notificationIv,
          vernacIv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
