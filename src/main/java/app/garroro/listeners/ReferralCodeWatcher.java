/*
 * Copies the referral field into FragmentReferral.landmark on each edit and enables the submit
 * button only when the text is exactly 10 characters long.
 */
package app.garroro.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.dorvavo.app.appUseCases.garroro.fragments.FragmentReferral;

public final class ReferralCodeWatcher implements TextWatcher {
    public final FragmentReferral any;

    public ReferralCodeWatcher(final FragmentReferral $$this$) {
        this.any = $$this$;
    }

    @Override
    public void afterTextChanged(final @NonNull Editable editable) {
        this.any.landmark = editable.toString();
        String prevLandMark = this.any.landmark;
        // 255 is fully opaque and 128 about half, so a 9 or 11 character entry shows a dimmed,
        // disabled button; the leading-digit rule is checked only on submit.
        int alpha = prevLandMark.length() == 10 ? 255 : 128;
        this.any.submitButton.getBackground().setAlpha(alpha);
        this.any.submitButton.setEnabled(prevLandMark.length() == 10);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
