package com.dorvavo.app.appUseCases.registration.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.f_2;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.category.ui.ActivityBusinessCategory;
import com.dorvavo.app.appUseCases.registration.api.RegistrationApi;
import com.dorvavo.app.appUseCases.registration.models.BankItem;
import com.dorvavo.app.appUseCases.registration.models.UserSignUp.ResponseUserSignUpData;
import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.networking.ApiUrls;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.callback.ResultCallback;
import api.response.ApiResponse;
import app.deeplink.DeepLinkRouter;
import app.merchant.ui.MerchantDetailsCheckListener;
import app.signup.ui.SignUpView;
import app.tasks3.SwitchRunnable;
import app.ui.ClickDispatcher;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DispatchingClickListener;
import clicks.DialogClickListener;
import retrofit2.Response;

/**
 * The sign-up form: shop name, business category (from ActivityBusinessCategory), shop type and
 * the terms. Confirm waits for a location fix, then signs the merchant up with the bank details.
 */
public class FragmentMerchantDetails extends BaseFragment implements SignUpView {
    public static final int TNC_CODE = 0;

    public interface MerchantDetailsListener {
        boolean hasLocationPermission();
        void redirectToCategoryScreen();
        void redirectToOrderQrScreen();
        void redirectToDeeplink(String deeplink);
        void onBackPressedFromFragment();
    }

    /** Checks the form on each change; confirm is enabled only when every part is given. */
    public final class FormValidator {
        public void validateForm(String shopName, String category, boolean termsAccepted, String subCategory) {
            boolean valid = StringUtils2.isValidText(shopName) && StringUtils2.isValidText(category)
                    && subCategory != null && termsAccepted;
            confirmButton.setEnabled(valid);
            confirmButton.setAlpha(valid ? 1f : 0.5f);
        }
    }

    public MerchantDetailsListener presenter;
    public final DeepLinkRouter linkNavigator = new DeepLinkRouter();
    public final FormValidator formValidator = new FormValidator();
    public LoaderView loaderView;
    public EditText shopNameInput;
    public TextView categoryInput;
    public TextView shopTypeInput;
    public CheckBox tncCheck;
    public View confirmButton;
    public BottomSheetDialog bottomSheet;
    public List<HashMap> itemList;
    public ArrayList<HashMap> shopTypes;
    public String selectedCategory;
    public String selectedSubCategory;
    public String selectedShopType;
    // the location read when confirm is clicked
    public Location selectedCategoryId;
    public boolean isWaitingForLocation;
    public BankItem bankItem;
    private Bundle categoryData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = (MerchantDetailsListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_details, container, false);
        loaderView = rootView.findViewById(R.id.loader);
        shopNameInput = rootView.findViewById(R.id.shopNameInput);
        categoryInput = rootView.findViewById(R.id.categoryInput);
        shopTypeInput = rootView.findViewById(R.id.shopTypeInput);
        tncCheck = rootView.findViewById(R.id.tncCheck);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        confirmButton.setEnabled(false);

        categoryInput.setOnClickListener(new ClickDispatcher(this, 3));
        shopTypeInput.setOnClickListener(new DispatchingClickListener(this, 7));
        rootView.findViewById(R.id.tncLink).setOnClickListener(new ActionClickListener(this, 4));
        tncCheck.setOnCheckedChangeListener(new MerchantDetailsCheckListener(this));
        shopNameInput.addTextChangedListener(new AmountTextWatcher(shopName -> formValidator.validateForm(shopName, selectedCategory, tncCheck.isChecked(), selectedSubCategory)));
        confirmButton.setOnClickListener(new DialogClickListener(this, 2));
        bottomSheet = new BottomSheetDialog(requireContext());
        reloadData();
        rootView.post(new f_2(this, 2));
        return rootView;
    }

    public void setBankItem(BankItem item) {
        bankItem = item;
    }

    /** Kept until the view is there; runPendingUpdate shows it. */
    public void setCategoryData(Bundle bundle) {
        categoryData = bundle;
        if (getView() != null) getView().post(new f_2(this, 2));
    }

    public void runPendingUpdate() {
        if (categoryData == null || categoryInput == null) return;
        selectedCategory = categoryData.getString(ActivityBusinessCategory.MAIN_CATEGORY);
        selectedSubCategory = categoryData.getString(ActivityBusinessCategory.SUB_CATEGORY);
        categoryInput.setText(selectedCategory);
        formValidator.validateForm(shopNameInput.getText().toString(), selectedCategory, tncCheck.isChecked(), selectedSubCategory);
    }

    public void reloadData() {
        new SwitchRunnable(this, 2).run();
    }

    /** Fills the bottom sheet with the shop types; a pick shows it in its field. */
    public void showShopTypes() {
        itemList = shopTypes;
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (HashMap type : shopTypes) {
            TextView row = new TextView(requireContext());
            row.setPadding(32, 32, 32, 32);
            row.setText(String.valueOf(type.get("cat_name")));
            row.setOnClickListener(v -> {
                selectedShopType = row.getText().toString();
                shopTypeInput.setText(selectedShopType);
                bottomSheet.dismiss();
            });
            list.addView(row);
        }
        bottomSheet.setContentView(list);
    }

    /** Confirm: signs up once a location is known, else when the first fix comes. */
    public void populateBusinessCategories() {
        if (selectedCategoryId == null) {
            isWaitingForLocation = true;
            showLoader(null, null);
            LocationHelper.getInstance().requestLocation();
            return;
        }
        signUp();
    }

    public void onLocationReady() {
        selectedCategoryId = LocationHelper.getInstance().lastLocation;
        hideLoader();
        if (selectedCategoryId != null) signUp();
    }

    private void signUp() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("business_name", shopNameInput.getText().toString());
        body.put("category", selectedCategory);
        body.put("sub_category", selectedSubCategory);
        body.put("shop_type", selectedShopType);
        body.put("latitude", selectedCategoryId.getLatitude());
        body.put("longitude", selectedCategoryId.getLongitude());
        if (bankItem != null) {
            body.put("account_number", bankItem.getAccNo());
            body.put("ifsc", bankItem.getIfsc());
            body.put("beneficiary_name", bankItem.getBeneficiaryName());
            body.put("mobile", bankItem.getMobile());
        }
        setEnabled(false);
        showLoader(null, null);
        ResultCallback<Response<ApiResponse<ResponseUserSignUpData>>> onResult = response -> {
            hideLoader();
            setEnabled(true);
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                onSignUpSuccess(response.body().getData());
            } else {
                String message = response.body() != null ? response.body().getMessage() : null;
                showMessage(getView(), message != null ? message : getString(R.string.default_error_message), false);
            }
        };
        ErrorCallback<Object> onError = error -> {
            hideLoader();
            setEnabled(true);
            showMessage(getView(), getString(R.string.default_error_message), false);
        };
        NetworkUtils.INSTANCE.enqueueWithListener(
                RetrofitFactory.buildRetrofit(ApiUrls.getUrl("MERCHANT"), false).create(RegistrationApi.class)
                        .signUpUser(UserSessionHelper.getVisaId(), body), onResult, onError);
    }

    @Override
    public void showLoader(String title, String body) {
        loaderView.showState(null, "only_loader");
    }

    @Override
    public void hideLoader() {
        loaderView.reset();
    }

    @Override
    public void onSignUpSuccess(ResponseUserSignUpData response) {
        if (StringUtils2.isValidText(response.getDeeplink())) {
            presenter.redirectToDeeplink(response.getDeeplink());
        } else {
            presenter.redirectToOrderQrScreen();
        }
    }

    @Override
    public void showMessage(View view, String text, boolean isSuccess) {
        showSnackBar(view, text, true, !isSuccess);
    }

    @Override
    public void setEnabled(boolean value) {
        confirmButton.setEnabled(value);
        shopNameInput.setEnabled(value);
    }
}
