/*
 * Binds the dorvavo_protect_view_layout layout. An ImageView, a Switch and two TextViews are
 * looked up by id under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind checks the views in field order and throws NullPointerException naming the first one
 * missing.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds dorvavo_protect_view_layout. The root ConstraintLayout is exposed twice: through getRoot
 * and through the public dorvavoProtectLayout field.
 */
public final class DorvavoProtectViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as dorvavoProtectLayout once bind has built the
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dorvavoProtectIv;

  /**
   * Changes made through this field, such as visibility or padding, act on the whole layout, since
   * it is the root.
   */
  @NonNull
  public final ConstraintLayout dorvavoProtectLayout;

  @NonNull
  public final Switch dorvavoProtectSwitch;

  @NonNull
  public final TextView dorvavoProtectTxt;

  @NonNull
  public final TextView unlockPhoneTxt;

  /**
   * Private; bind passes the root twice, once as rootView and once as dorvavoProtectLayout.
   */
  private DorvavoProtectViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dorvavoProtectIv,
      @NonNull ConstraintLayout dorvavoProtectLayout, @NonNull Switch dorvavoProtectSwitch,
      @NonNull TextView dorvavoProtectTxt, @NonNull TextView unlockPhoneTxt) {
    this.rootView = rootView;
    this.dorvavoProtectIv = dorvavoProtectIv;
    this.dorvavoProtectLayout = dorvavoProtectLayout;
    this.dorvavoProtectSwitch = dorvavoProtectSwitch;
    this.dorvavoProtectTxt = dorvavoProtectTxt;
    this.unlockPhoneTxt = unlockPhoneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorvavoProtectViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout root, which bind needs as
   * the dorvavoProtectLayout view; with true it would return parent instead. The manual addView
   * then requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DorvavoProtectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dorvavo_protect_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if dorvavoProtectIv and dorvavoProtectSwitch are found but dorvavoProtectTxt is not,
   * id is R.id.dorvavoProtectTxt at the break. unlockPhoneTxt is not searched, and the message
   * ends with that id's name.
   */
  @NonNull
  public static DorvavoProtectViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Only four lookups can fail here. dorvavoProtectLayout is never searched, so its id never
    // appears in the error.
    missingId: {
      id = R.id.dorvavoProtectIv;
      ImageView dorvavoProtectIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dorvavoProtectIv == null) {
        break missingId;
      }

      // The layout's root view is itself the dorvavoProtectLayout view.
      ConstraintLayout dorvavoProtectLayout = (ConstraintLayout) rootView;

      // The root cast just above runs only after dorvavoProtectIv is found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException there, before the remaining three
      // views are checked.
      id = R.id.dorvavoProtectSwitch;
      Switch dorvavoProtectSwitch = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dorvavoProtectSwitch == null) {
        break missingId;
      }

      id = R.id.dorvavoProtectTxt;
      TextView dorvavoProtectTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dorvavoProtectTxt == null) {
        break missingId;
      }

      id = R.id.unlockPhoneTxt;
      TextView unlockPhoneTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (unlockPhoneTxt == null) {
        break missingId;
      }

      // rootView and dorvavoProtectLayout are the same object.
      return new DorvavoProtectViewLayoutBinding((ConstraintLayout) rootView, dorvavoProtectIv,
          dorvavoProtectLayout, dorvavoProtectSwitch, dorvavoProtectTxt, unlockPhoneTxt);
    }
    // Reached only by a break from one of the four lookups. getResourceName gives the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
