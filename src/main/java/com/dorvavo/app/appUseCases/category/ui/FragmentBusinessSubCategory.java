/*
 * Second step of the picker: lists the MccCategory entries of the single ParentCategory passed in
 * the arguments under BUNDLE_CATEGORY, titled with that parent's description. The host pushes it
 * over the top-level fragment when a list entry there is tapped. The list adapter reaches back
 * into this fragment through a CallbackAdapter. The selection leaves through
 * SubCategoryListener.onCategorySelect, which the host turns into the activity result.
 */
package com.dorvavo.app.appUseCases.category.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import app.model.category.ParentCategory;
import app.model.category.MccCategory;

import app.category.adapter.SubCategoryAdapter;
import app.callbacks2.CallbackAdapter;

public class FragmentBusinessSubCategory extends FragmentBusinessCategoryBase {

    public static final String BUNDLE_CATEGORY = "business_category";
    /**
     * mainCategory and subCategories are set only when the arguments hold a ParentCategory whose
     * sub list is non-null. Otherwise both stay null and the adapter receives a null list.
     */
    public ParentCategory mainCategory;
    public ArrayList<MccCategory> subCategories;
    public RecyclerView subCategoryRecyclerView;
    public ImageView backButton;
    public SubCategoryListener listener;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (SubCategoryListener.class.isInstance(context)) {
            listener = SubCategoryListener.class.cast(context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView("business_subcategory_screen");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        return inflater.inflate(R.layout.fragment_business_subcategory, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key yields null from getSerializable, and null fails the instanceof check, so
        // the title keeps its layout default.
        if (getArguments() != null) {
            Serializable categoryObj = getArguments().getSerializable(BUNDLE_CATEGORY);
            if(categoryObj instanceof ParentCategory) {
                ParentCategory category = (ParentCategory) categoryObj;
                if (category.getSubCategory() != null) {
                    mainCategory = category;
                    subCategories = mainCategory.getSubCategory();
                    TextView title = view.findViewById(R.id.txt_title);
                    title.setText(mainCategory.categoryDescription);
                }
            }
        }
        // Both views are looked up after the optional argument parsing, so the back button and
        // list are wired even without a category.
        subCategoryRecyclerView = view.findViewById(R.id.list_categories);
        backButton = getView().findViewById(R.id.img_back);
        // The adapter reaches this fragment through the listener; its last entry comes back
        // through createCustomCategory as the other-category entry under mainCategory.
        SubCategoryAdapter adapter = new SubCategoryAdapter(subCategories, new CallbackAdapter(this, 0));

        // Vertical and not reversed, so the first sub-category appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.VERTICAL,
                false
        );

        subCategoryRecyclerView.setAdapter(adapter);
        subCategoryRecyclerView.setLayoutManager(linearLayoutManager);

        // Back finishes the whole activity with no result instead of popping the back stack to the
        // top-level fragment.
        backButton.setOnClickListener(v -> {
            listener.onBackPressed();
            Objects.requireNonNull(getActivity()).finish();
        });
    }

    @Override
    public final void createCustomCategory(String otherCategory, ParentCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString(ActivityBusinessCategory.MAIN_CATEGORY, mainCategory.categoryName);
        bundle.putString(ActivityBusinessCategory.SUB_CATEGORY, "");
        bundle.putString(ActivityBusinessCategory.OTHER_CATEGORY, otherCategory);
        bundle.putString(ActivityBusinessCategory.MAIN_CATEGORY_DESC, mainCategory.categoryDescription);
        bundle.putString(ActivityBusinessCategory.SUB_CATEGORY_DESC, "");
        bundle.putString(ActivityBusinessCategory.OTHER_CATEGORY_DESC, otherCategory);
        recordEvent("business_subcategory_create_and_select");
        listener.onCategorySelect(bundle);
    }

    /**
     * Implemented by the host activity; onBackPressed is satisfied by Activity's own method.
     */
    public interface SubCategoryListener {
        void onCategorySelect(Bundle bundle);

        void onBackPressed();
    }
}
