package com.dorvavo.app.appUseCases.category.ui;

import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;

import app.model.category.ParentCategory;

/**
 * The business-category screens: each creates a custom category under a parent in its own way.
 */
public abstract class FragmentBusinessCategoryBase extends BaseFragment {
    public static final int FLAG = 0;

    public abstract void createCustomCategory(String otherCategory, ParentCategory category);
}
