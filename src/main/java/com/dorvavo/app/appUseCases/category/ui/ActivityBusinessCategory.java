/*
 * Hosts a two-step business-category picker and hands the final choice back to the activity that
 * started it. It closes at once unless fine-location permission is granted and location is
 * enabled. Otherwise it asks for a location fix and shows the top-level category fragment. The
 * fragments call back through their listener interfaces. Picking an entry with sub-entries pushes
 * the subcategory fragment on top. A final selection comes back as a bundle that this activity
 * returns under CATEGORY_BUNDLE with RESULT_OK before finishing.
 */
package com.dorvavo.app.appUseCases.category.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;

import app.model.category.ParentCategory;

public class ActivityBusinessCategory extends BaseActivity implements
        FragmentBusinessCategory.CategoryListener, FragmentBusinessSubCategory.SubCategoryListener {

    /**
     * Key of the nested bundle in the result intent. The remaining keys name the strings inside
     * that nested bundle, which both fragments fill in createCustomCategory.
     */
    public static final String CATEGORY_BUNDLE = "cat_bundle";
    public static final String MAIN_CATEGORY = "maincat";
    public static final String MAIN_CATEGORY_DESC = "maincat_desc";
    public static final String SUB_CATEGORY = "subcat";
    public static final String SUB_CATEGORY_DESC = "subcat_desc";
    public static final String OTHER_CATEGORY = "othercat";
    public static final String OTHER_CATEGORY_DESC = "othercat_desc";

    /**
     * Tag of the fragment currently on top. It is switched to the subcategory fragment's simple
     * class name when that fragment is pushed, and that name also serves as its back-stack entry
     * name.
     */
    private String currentFragment = "FragmentBusinessCategory";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_category);
        // Both checks run after setContentView, and each one finishes before any fragment is
        // added, so the caller gets no result intent.
        if(!permissionsManager.areAllGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})){
            finish();
            return;
        }
        if (!com.dorvavo.app.helperPackages.location.handlers.LocationHelper.getInstance().isLocationEnabled()){
            finish();
            return;
        }
        com.dorvavo.app.helperPackages.location.handlers.LocationHelper.getInstance().requestLocation();
        // After recreation the fragment manager restores the fragments itself; adding another here
        // would stack a duplicate top-level fragment in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentBusinessCategory fragment = new FragmentBusinessCategory();
        fragmentTransaction.add(R.id.container, fragment, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCategorySelect(Bundle bundle) {
        Intent data = new Intent();
        data.putExtra(CATEGORY_BUNDLE, bundle);
        // The result is set before finish so the caller receives RESULT_OK together with the
        // bundle.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void openSubCategoryFragment(ParentCategory category) {
        this.currentFragment = FragmentBusinessSubCategory.class.getSimpleName();
        Bundle fragmentBundle = new Bundle();
        // With a null category the arguments stay empty, so the subcategory fragment keeps its
        // default title and builds its adapter with a null list.
        if(category != null) {
            fragmentBundle.putSerializable(FragmentBusinessSubCategory.BUNDLE_CATEGORY, category);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new FragmentBusinessSubCategory();
        fragment.setArguments(fragmentBundle);
        // add rather than replace keeps the top-level fragment underneath, and the back-stack
        // entry lets Back pop the subcategory fragment to return to it.
        fragmentTransaction.add(R.id.container, fragment, currentFragment);
        fragmentTransaction.addToBackStack(currentFragment);
        fragmentTransaction.commit();
    }

}
