/*
 * Shows the address form for ordering a QR (or entering a shop address during signup) and gates
 * submission on the entered fields. A six-digit PIN code triggers a presenter lookup, and the
 * result comes back through onPincodeResponse, which fills state and city. Text watchers and that
 * callback re-run updateSubmitState, which enables the submit button. On submit, the trimmed field
 * values are copied into the shared addressModel and passed to the presenter. Location-related
 * taps are forwarded to the hosting activity through AddressScreenListener.
 */
package com.dorvavo.app.appUseCases.orderQRV2.fragments;

import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ConfigRepository;
import dialogs.LoaderDialog;
import app.geo.AddressPresenter;
import lazy.LazyValue;
import orderqr.QrAddressModel;
import app.permission.QrStep;
import prefs.PreferenceStore;
import app.views.AddressView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.PincodeLookupResponse;
import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;
import com.dorvavo.app.helperPackages.baseClasses.BaseApiFragment;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import java.util.Objects;

public class FragmentOrderQrAddress extends BaseApiFragment implements AddressView, LoaderDialog.Listener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built on first get() as a non-cancelable dialog that reports back to this fragment.
     */
    public final LazyValue<LoaderDialog> loaderDialog = LazyValue.of(() -> {
        LoaderDialog dialog = LoaderDialog.newInstance(this);
        dialog.setCancelable(Boolean.FALSE);
        return dialog;
    });
    /**
     * Assigned at the end of onCreateView, so the click and text callbacks set up earlier only
     * reach it after the view exists.
     */
    public AddressPresenter presenter;
    public FragmentOrderQrAddress.AddressScreenListener listener;
    public LinearLayout cityLayout;
    public LinearLayout sessionLayout;
    public LinearLayout autoFillLayout;
    public EditText pincodeInput;
    public EditText stateInput;
    public EditText cityInput;
    public EditText line1Input;
    public EditText line2Input;
    public EditText landmarkInput;
    public EditText extraInput;
    public Button submitButton;
    /**
     * A single instance reused across submissions; each submit overwrites every field from the
     * inputs.
     */
    public final QrAddressModel addressModel = new QrAddressModel();

    /**
     * Every field except the PIN code is cleared first, so a new lookup never leaves the previous
     * address lines behind. On failure, the server alert is shown, or a default text when alertmsg
     * is blank. On success, state and city are filled only when non-blank, then the submit state
     * is re-checked.
     */
    public final void onPincodeResponse(boolean isSuccess, PincodeLookupResponse responseCityStateFromPincode, String alertmsg) {
        stateInput.getText().clear();
        cityInput.getText().clear();
        line1Input.getText().clear();
        line2Input.getText().clear();
        landmarkInput.getText().clear();
        extraInput.getText().clear();
        if (!isSuccess) {
            showMessage(!StringUtils2.isValidText(alertmsg) ? "Invalid PIN code. Please try again" : alertmsg, true, true);
            return;
        }

        if (StringUtils2.isValidText(responseCityStateFromPincode.getState())) {
            stateInput.setText(responseCityStateFromPincode.getState());
            addressModel.setState(responseCityStateFromPincode.getState());
        }

        if (StringUtils2.isValidText(responseCityStateFromPincode.getCity())) {
            cityInput.setText(responseCityStateFromPincode.getCity());
            addressModel.setCity(responseCityStateFromPincode.getCity());
        }

        updateSubmitState();
    }

    /**
     * Landmark and extra details are optional. For example, a five-digit PIN such as "56001" keeps
     * the button disabled even when all other fields are filled.
     */
    public final void updateSubmitState() {
        String pincode = this.pincodeInput.getText().toString();
        String state = this.stateInput.getText().toString();
        String city = this.cityInput.getText().toString();
        String line1 = this.line1Input.getText().toString();
        String line2 = this.line2Input.getText().toString();
        // Submit needs a 6-digit PIN code plus state, city and both address lines
        submitButton.setEnabled(StringUtils2.isNotEmpty(pincode) && pincode.length() == 6
                && StringUtils2.isNotEmpty(state) && StringUtils2.isNotEmpty(city)
                && StringUtils2.isNotEmpty(line1) && StringUtils2.isNotEmpty(line2));
    }

    /**
     * listener stays null unless the host context implements AddressScreenListener.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentOrderQrAddress.AddressScreenListener) {
            listener = (FragmentOrderQrAddress.AddressScreenListener) context;
        }
    }

    /**
     * The "register_session" preference chooses the tracked screen name, the header, sub-header
     * and disclaimer texts, and whether the session row is shown.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_qr_IV2, container, false);
        trackScreenView(!PreferenceStore.getBoolean("register_session", false) ? "orderqr_enter_address_screen" : "signup_enter_address_screen");
        TextView header = view.findViewById(R.id.header);
        TextView subHeader = view.findViewById(R.id.sub_header);
        TextView submitDisclaimer = view.findViewById(R.id.a_o_gst_disclaimer_tv);
        if (PreferenceStore.getBoolean("register_session", false)) {
            header.setText(R.string.enter_shop_address);
            subHeader.setText("");
            submitDisclaimer.setText(R.string.submit_button_disclaimer);
        } else {
            header.setText(R.string.order_qr_title);
            subHeader.setText(R.string.order_address);
            submitDisclaimer.setText(R.string.address_disclaimer);
        }
        cityLayout = view.findViewById(R.id.city_layout);
        sessionLayout = view.findViewById(R.id.session_layout);
        sessionLayout.setVisibility(PreferenceStore.getBoolean("register_session", false) ? View.VISIBLE : View.GONE);
        autoFillLayout = view.findViewById(R.id.auto_fill_layout);
        submitButton = view.findViewById(R.id.btn_track_order_address);
        pincodeInput = view.findViewById(R.id.pin_code_et);
        stateInput = view.findViewById(R.id.state_et);
        cityInput = view.findViewById(R.id.city_et);
        line1Input = view.findViewById(R.id.address_line_1_et);
        line2Input = view.findViewById(R.id.address_line_2_et);
        landmarkInput = view.findViewById(R.id.landmark_et);
        extraInput = view.findViewById(R.id.extra_address_et);

        // The auto-fill row's visibility is changed only when the remote config and its order QR
        // model are both present; otherwise the layout default applies.
        if (ConfigRepository.config != null && ConfigRepository.config.getOrderQrV2Model() != null)
            autoFillLayout.setVisibility(ConfigRepository.config.getOrderQrV2Model().getShouldAutoFillVisible() ? View.VISIBLE : View.GONE);

        // City and session taps ask for location permission without moving the map; the auto-fill
        // tap passes true to move it.
        cityLayout.setOnClickListener(v -> listener.checkForLocationPermission(false));

        sessionLayout.setOnClickListener(v -> listener.checkForLocationPermission(false));

        autoFillLayout.setOnClickListener(v -> listener.checkForLocationPermission(true));

        submitButton.setOnClickListener(v -> {
            hideKeyboard(getView());

            // Disabled before the presenter call, so repeated taps do not resubmit; only a later
            // updateSubmitState call enables it again.
            submitButton.setEnabled(false);

            addressModel.setState(stateInput.getText().toString().trim());
            addressModel.setCity(cityInput.getText().toString().trim());
            addressModel.setShopAddress(line1Input.getText().toString().trim());
            addressModel.setAddress(line2Input.getText().toString().trim());
            addressModel.setLandmark(landmarkInput.getText().toString().trim());
            addressModel.setPincode(pincodeInput.getText().toString().trim());
            addressModel.setAdditionalAddressDetails(extraInput.getText().toString().trim());

            presenter.onSubmit(addressModel);
        });

        // Any PIN code that is not exactly six characters, such as "5600", clears state and city
        // so they cannot stay paired with a different code.
        pincodeInput.addTextChangedListener(new AmountTextWatcher(newPinCode -> {
            if (StringUtils2.isNotEmpty(newPinCode) && newPinCode.length() == 6) {
                presenter.onLookupPincode(newPinCode);
            } else {
                stateInput.getText().clear();
                cityInput.getText().clear();
                updateSubmitState();
            }
        }));

        // State and city have no watchers, because they change only through the PIN lookup and its
        // clearing branch.
        line1Input.addTextChangedListener(new AmountTextWatcher(data -> updateSubmitState()));
        line2Input.addTextChangedListener(new AmountTextWatcher(data -> updateSubmitState()));
        landmarkInput.addTextChangedListener(new AmountTextWatcher(data -> updateSubmitState()));
        extraInput.addTextChangedListener(new AmountTextWatcher(data -> updateSubmitState()));

        hideLoader();

        // The presenter is tied to this fragment's lifecycle and given this fragment as its view.
        AddressPresenter addressPresenter = new AddressPresenter(getLifecycle());
        addressPresenter.view = this;
        this.presenter = addressPresenter;

        return view;
    }

    @Override
    public final void hideKeyboard2() {
        // requireNonNull throws when the fragment is not attached to a context.
        HelperUtils.openAppSettings(Objects.requireNonNull(FragmentOrderQrAddress.this.getContext()));
    }

    @Override
    public final void showMessage(String message, boolean isLong, boolean isError) {
        // The snackbar is always shown with both flags set to true, whatever isLong and isError
        // are.
        showSnackBar(getView(), message, Boolean.TRUE, Boolean.TRUE);
    }

    @Override
    public final void dismissLoader() {
        // get() builds the dialog first if it has not been created yet.
        loaderDialog.get().dismiss();
    }

    @Override
    public final void showLoader(String msg, String type) {
        throw null;
    }

    public interface AddressScreenListener {
        Geocoder getGeoCoder();

        void redirectTo(QrStep step);

        void gotoMapScreen(QrAddressModel addressModel);

        void checkForLocationPermission(boolean shouldMoveMap);
    }
}
