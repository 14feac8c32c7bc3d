/*
 * Saves a custom subcategory typed into a bottom sheet under a given parent category when the save
 * control is clicked. The sheet is dismissed first on every click. The fragment's
 * createCustomCategory runs only when the text passes StringUtils2.isValidText.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import app.model.category.ParentCategory;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategoryBase;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CategorySaveClickListener implements View.OnClickListener {
    public CategorySaveClickListener(FragmentBusinessCategoryBase fragmentBusinessCategoryBase, BottomSheetDialog bottomSheetDialog, EditText editText, ParentCategory parentCategory) {
        this.fragment = fragmentBusinessCategoryBase;
        this.dialog = bottomSheetDialog;
        this.etSubCategory = editText;
        this.category = parentCategory;
    }

    @Override
    public final void onClick(View view) {
        int flag = FragmentBusinessCategoryBase.FLAG;
        FragmentBusinessCategoryBase fragment = this.fragment;
        BottomSheetDialog dialog = this.dialog;
        EditText etSubCategory = this.etSubCategory;
        // Because the sheet is dismissed before validation, an invalid entry closes it with
        // nothing saved.
        dialog.dismiss();
        // A null Editable, or text rejected by isValidText, ends the click here.
        if (etSubCategory.getText() == null || !StringUtils2.isValidText(etSubCategory.getText().toString())) {
            return;
        }
        fragment.createCustomCategory(etSubCategory.getText().toString(), this.category);
    }

    public final ParentCategory category;
    public final EditText etSubCategory;
    public final FragmentBusinessCategoryBase fragment;
    public final BottomSheetDialog dialog;
}
