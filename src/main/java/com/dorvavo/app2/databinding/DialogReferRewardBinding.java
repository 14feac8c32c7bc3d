/*
 * Binds the dialog_refer_reward layout to seven typed children under a ConstraintLayout root: two
 * images, a CardView, three text views and a nested ConstraintLayout. inflate builds the view tree
 * and passes its root to bind. bind resolves every child by id in a fixed sequence before the
 * private constructor runs, so all public fields are non-null. A single missing child aborts the
 * bind with a NullPointerException naming that id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class DialogReferRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView rewardAmount;

  /**
   * rvBanner is a child found by id, separate from the private rootView even though both are
   * ConstraintLayouts. getRoot returns the root, not this field.
   */
  @NonNull
  public final ConstraintLayout rvBanner;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only after all seven lookups succeed. The fields are
   * final and are never reassigned afterwards.
   */
  private DialogReferRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView cancelAction, @NonNull CardView imageCard,
      @NonNull TextView rewardAmount, @NonNull ConstraintLayout rvBanner,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.cancelAction = cancelAction;
    this.imageCard = imageCard;
    this.rewardAmount = rewardAmount;
    this.rvBanner = rvBanner;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below via addView,
    // and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refer_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferRewardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      ImageView cancelAction = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView rewardAmount = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rewardAmount == null) {
        break missingId;
      }

      // The lookup for rv_banner expects a ConstraintLayout. The root itself is not a candidate
      // here; only the seven listed ids are searched.
      id = R.id.rv_banner;
      ConstraintLayout rvBanner =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Every lookup above returned non-null before this line. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new DialogReferRewardBinding((ConstraintLayout) rootView, bgImage, cancelAction,
          imageCard, rewardAmount, rvBanner, subtitle, title);
    }
    // With seven sequential checks, the message names the earliest missing id. For example, if
    // reward_amount and title are both gone, only reward_amount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
