package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of the gateway's error screen, which the web view fragment
 * looks up itself.
 */
public final class ErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorCodeText;

  @NonNull
  public final AppCompatTextView errorDescriptionText;

  @NonNull
  public final AppCompatTextView errorHeadingText;

  @NonNull
  public final AppCompatImageView errorPageIcon;

  @NonNull
  public final ConstraintLayout errorScreen;

  @NonNull
  public final MaterialButton reloadButton;

  public ErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorCodeText, @NonNull AppCompatTextView errorDescriptionText,
      @NonNull AppCompatTextView errorHeadingText, @NonNull AppCompatImageView errorPageIcon,
      @NonNull ConstraintLayout errorScreen, @NonNull MaterialButton reloadButton) {
    this.rootView = rootView;
    this.errorCodeText = errorCodeText;
    this.errorDescriptionText = errorDescriptionText;
    this.errorHeadingText = errorHeadingText;
    this.errorPageIcon = errorPageIcon;
    this.errorScreen = errorScreen;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
