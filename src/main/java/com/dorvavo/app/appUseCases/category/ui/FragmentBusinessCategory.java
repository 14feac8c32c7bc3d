/*
 * Shows top-level business categories in a three-column grid and the categories under the tapped
 * one in a vertical list. The presenter and its two LiveData fields are wired by hand in onCreate,
 * and onViewCreated then starts the fetch and observes them. A "fetch" result fills the grid.
 * Tapping a grid item publishes it to the list adapter. Tapping a list entry publishes a
 * ParentCategory, which the host uses to push the subcategory fragment. A "create-category" result
 * goes back to the presenter, which reaches createCustomCategory, and that method packs the names
 * into the result bundle for the host.
 */
package com.dorvavo.app.appUseCases.category.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.actions.LoaderObserver;

import app.model.category.ParentCategory;

import app.feedback.BusinessCategoryViewModel;
import app.feedback.LoaderView2;

import app.ui.handlers.CategoryAdapter;
import app.ui.handlers.SpacingItemDecoration;
import app.ui.handlers.TopCategoryAdapter;

public class FragmentBusinessCategory extends FragmentBusinessCategoryBase implements LoaderView2 {

    /**
     * Captured once in onCreate from the window's default display and passed to the grid adapter,
     * which sizes its tiles from it.
     */
    public DisplayMetrics displayMetrics;
    public LoaderView loaderView;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView mainCategoryRecyclerView;
    public TopCategoryAdapter mainCategoryAdapter;
    public RecyclerView subCategoryRecyclerView;
    public CategoryAdapter subCategoryAdapter;
    public View emptyStateView;
    public ImageView backButton;
    public BusinessCategoryViewModel presenter;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only when the host context implements CategoryListener; the click handlers below call it
     * without a null check, so the host must implement it.
     */
    public CategoryListener listener;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (CategoryListener.class.isInstance(context)) {
            listener = CategoryListener.class.cast(context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's view and LiveData fields must all be set here, before onViewCreated
        // calls fetchCategories and observes them.
        presenter = new BusinessCategoryViewModel();
        presenter.view = this;
        presenter.loaderState = new MutableLiveData<>();
        presenter.categoryResult = new MutableLiveData<>();
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        trackScreenView("business_category_screen");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater passed in is replaced with one built from the fragment's own context.
        inflater = LayoutInflater.from(getContext());
        return inflater.inflate(R.layout.fragment_business_category, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderView = getView().findViewById(R.id.loader_view);
        mainCategoryRecyclerView = getView().findViewById(R.id.list_main_categories);
        subCategoryRecyclerView = getView().findViewById(R.id.all_categories);
        emptyStateView = getView().findViewById(R.id.btn_empty_search);
        backButton = getView().findViewById(R.id.img_back);
        // The fetch starts before the adapters and observers exist. Its results travel through
        // categoryResult, and LiveData delivers the latest value to the observer registered below
        // once the view lifecycle is active.
        presenter.fetchCategories();

        GridLayoutManager mainListLayoutManager = new GridLayoutManager(getContext(), 3);
        mainCategoryRecyclerView.setLayoutManager(mainListLayoutManager);
        mainCategoryAdapter = new TopCategoryAdapter();
        mainCategoryAdapter.categories = new ArrayList<>();
        mainCategoryAdapter.categoryLiveData = new MutableLiveData<>();
        mainCategoryAdapter.displayMetrics = displayMetrics;
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
        // The spacing comes from a dimension resource that is already converted to whole pixels
        // for this screen.
        int spacingInPixels = getContext().getResources().getDimensionPixelSize(R.dimen._9);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration();
        itemDecoration.spacing = spacingInPixels;
        mainCategoryRecyclerView.addItemDecoration(itemDecoration);

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        subCategoryRecyclerView.setLayoutManager(linearLayoutManager);
        subCategoryAdapter = new CategoryAdapter();
        subCategoryAdapter.categories = new ArrayList<>();
        subCategoryAdapter.categoryLiveData = new MutableLiveData<>();
        subCategoryRecyclerView.setAdapter(subCategoryAdapter);

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and survive the fragment being kept on the back stack.
        mainCategoryAdapter.categoryLiveData.observe(getViewLifecycleOwner(), model -> {
            if (subCategoryAdapter != null) {
                subCategoryAdapter.setCategory(model);
                subCategoryAdapter.notifyDataSetChanged();
            }
        });

        // The empty-state view is hidden before the host pushes the subcategory fragment on top.
        subCategoryAdapter.categoryLiveData.observe(getViewLifecycleOwner(), parentCategory -> {
            emptyStateView.setVisibility(View.GONE);
            listener.openSubCategoryFragment(parentCategory);
        });

        // Back ends the whole activity without setting a result, so the caller receives
        // RESULT_CANCELED and no category bundle.
        backButton.setOnClickListener(v -> {
            listener.onBackPressed();
            Objects.requireNonNull(getActivity()).finish();
        });

        loaderView.setRetryListener(() -> {
            presenter.fetchCategories();
        });
        // The observer receives this fragment as the LoaderView2 to drive, so loader states end in
        // showLoader and hideLoader below.
        presenter.loaderState.observe(getViewLifecycleOwner(), new LoaderObserver(this, 1));

        presenter.categoryResult.observe(getViewLifecycleOwner(), model -> {
            // Results are dispatched on their type string; any other type is ignored.
            switch (model.getType()) {
                case "fetch":
                    BusinessCategoryViewModel.updateMainCategory(model.data, mainCategoryAdapter);
                    break;
                case "create-category":
                    // The request is forwarded only while the fragment is attached, since a
                    // detached fragment has no context.
                    if (getContext() != null) {
                        presenter.createCategory((String) model.data, (ParentCategory) model.category);
                    }
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * Builds the result with the chosen category as main and the typed name as both the
     * other-category value and its description, while both sub fields are empty strings. For
     * example, typing "Bakery" gives OTHER and OTHER_DESC "Bakery" and SUB and SUB_DESC "". The
     * category must be non-null.
     */
    @Override
    public final void createCustomCategory(String otherCategory, ParentCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString(ActivityBusinessCategory.MAIN_CATEGORY, category.categoryName);
        bundle.putString(ActivityBusinessCategory.SUB_CATEGORY, "");
        bundle.putString(ActivityBusinessCategory.OTHER_CATEGORY, otherCategory);
        bundle.putString(ActivityBusinessCategory.MAIN_CATEGORY_DESC, category.categoryDescription);
        bundle.putString(ActivityBusinessCategory.SUB_CATEGORY_DESC, "");
        bundle.putString(ActivityBusinessCategory.OTHER_CATEGORY_DESC, otherCategory);
        recordEvent("business_category_create_and_select");
        listener.onCategorySelect(bundle);
    }

    @Override
    public final void showLoader(String title, String viewType) {
        // This fallback covers a call made before onViewCreated has assigned the field; it still
        // needs the fragment's view to exist.
        if(loaderView == null){
            loaderView = getView().findViewById(R.id.loader_view);
        }
        this.loaderView.showState(title, viewType);
    }

    @Override
    public final void hideLoader() {
        // The loader is reset only while the fragment is attached.
        if (getContext() != null) {
            loaderView.reset();
        }
    }

    /**
     * Implemented by the host activity, whose own Activity.onBackPressed satisfies the last
     * method.
     */
    public interface CategoryListener {
        void onCategorySelect(Bundle categoryBundle);

        void openSubCategoryFragment(ParentCategory categoryModel);

        void onBackPressed();
    }
}
