/*
 * Revalidates the merchant details form whenever the watched compound button changes state. It
 * reads the current shop name, category and sub-category from the fragment and passes them with
 * the new checked state.
 */
package app.merchant.ui;

import android.widget.CompoundButton;

import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails;

public final class MerchantDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FragmentMerchantDetails detailsFragment;

    public MerchantDetailsCheckListener(FragmentMerchantDetails detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FragmentMerchantDetails fragment = detailsFragment;
        String shopName = fragment.shopNameInput.getText().toString();
        // The checked flag comes from the event rather than the fragment, so validation sees the
        // value that was just set.
        fragment.formValidator.validateForm(shopName, fragment.selectedCategory, isChecked, fragment.selectedSubCategory);
    }
}
