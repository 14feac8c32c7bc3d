/*
 * Forwards pager calls to delegate, and where a page is created, destroyed or titled it maps the
 * position to position modulo the delegate's page count, so 50 positions reuse the delegate's few
 * pages. delegate must be assigned before the adapter is used, because every method except
 * restoreState and saveState dereferences it.
 */
package app.ui;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Wraps another pager adapter and repeats its pages to give a looping pager. */
public final class InfinitePagerAdapter extends PagerAdapter {

    public PagerAdapter delegate;


    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Example: with 3 delegate pages, position 47 maps to delegate page 2.
        delegate.destroyItem(container, position % delegate.getCount(), object);
    }

    @Override
    public final void finishUpdate(final ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public final int getCount() {
        if (delegate.getCount() == 0) {
            return 0;
        }

        // An empty delegate gives 0 positions and a single page gives 1, so neither loops; two or
        // more pages give 50 positions.
        return delegate.getCount() == 1 ? 1 : 50;
    }

    @Override
    public final int getItemPosition(final Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return delegate.getPageTitle(position % delegate.getCount());
    }

    @Override
    public final float getPageWidth(final int position) {
        // Width and primary-item calls pass the raw position, unlike instantiate, destroy and
        // title, which take it modulo the page count.
        return delegate.getPageWidth(position);
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        return delegate.instantiateItem(container, position % delegate.getCount());
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final void notifyDataSetChanged() {
        // The delegate is notified first, which reaches the observers registered on it; super then
        // runs the base notification for this adapter.
        delegate.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(final DataSetObserver observer) {
        // Observers are attached to the delegate, so changes the delegate announces reach whoever
        // observes this adapter.
        delegate.registerDataSetObserver(observer);
    }

    /**
     * Incoming saved state is ignored.
     */
    @Override
    public final void restoreState(final Parcelable bundle, final ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        final Parcelable state = super.saveState();
        // If the base adapter returns a Bundle, its states entry is cleared before the bundle is
        // returned.
        if (state != null) {
            ((Bundle) state).putParcelableArray("states", null);
        }
        return state;
    }

    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public final void startUpdate(final ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public final void unregisterDataSetObserver(final DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
