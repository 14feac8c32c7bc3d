/*
 * Retries loading business categories when the loader view asks for it. It logs a retry event on
 * the fragment and then calls the presenter's fetchCategories. The fragment is fixed at
 * construction, and its presenter must be set by the time a retry fires.
 */
package app.ui.handlers;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategory;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

public final class RetryFetchListener implements LoaderView.RetryListener {
    public RetryFetchListener(final FragmentBusinessCategory fragmentBusinessCategory) {
        this.category = fragmentBusinessCategory;
    }

    @Override
    public final void onRetry() {
        FragmentBusinessCategory fragmentBusinessCategory = this.category;
        fragmentBusinessCategory.recordEvent("business_category_retry_fetching");
        fragmentBusinessCategory.presenter.fetchCategories();
    }

    public final FragmentBusinessCategory category;
}
