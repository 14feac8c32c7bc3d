/*
 * Supplies the check and bind steps that ViewUtils.applyVisibility runs for one option row. check
 * reports whether there is an item, and onVisible fills the icon and text and attaches the row's
 * click handler.
 */
package app.feed.ui;

import com.dorvavo.app.appUseCases.home.models.ResponseBottomFixedSection;
import com.dorvavo.app.helperPackages.utils.BooleanCheck;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ViewUtils;

/**
 * Binds one option row. onVisible() dereferences optionItem, so it must only run after check() returns
 * true.
 */
public final class OptionItemBinder implements BooleanCheck {
    public final ResponseBottomFixedSection.OptionItems optionItem;
    public final OptionsAdapter.OptionViewHolder holder;

    public OptionItemBinder(OptionsAdapter.OptionViewHolder holder, ResponseBottomFixedSection.OptionItems optionItem) {
        this.holder = holder;
        this.optionItem = optionItem;
    }

    @Override
    public boolean check() {
        return optionItem!=null;
    }

    @Override
    public void onVisible() {
        HelperUtils.loadImageUrl(holder.itemView.getContext(),holder.iconView,optionItem.getOptionIconUrl());
        ViewUtils.setTextOrHide(holder.textView,optionItem.getOptionText());
        // Passing this binder as the target with action 0 lets OptionClickHandler reach the
        // holder, its adapter and the listener chain it needs.
        holder.root.setOnClickListener(new OptionClickHandler(this, optionItem,0));

    }
}
