/*
 * Collects an amount for a money request to a chosen contact and hands it to
 * RequestMoneyPresenter, which reports back through the RequestView methods implemented here. The
 * contact arrives as the Serializable "CONTACT_OBJECT" argument. The action button strips commas
 * from the typed amount and sends a MoneyRequest. Values pushed into amountSubject are debounced
 * and passed through processAmount on the main thread to switch the button state, then written
 * back to the field, with comma grouping when the field's tag asks for it. The subscription is
 * made in onViewCreated and disposed in onDestroyView, while the subject and presenter last for
 * the whole fragment.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import background.BackgroundSchedulers;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.model.RequestPayload;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.customViews.BPActionButton;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.DecimalInputFilter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import app.deeplink.DeepLinkRouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mainthread.MainSchedulers;
import app.presenters.RequestMoneyPresenter;
import app.requestmoney.listeners.MoneyInputTextWatcher;
import app.views.RequestView;

public class FragmentMoneyInput extends BaseFragment implements RequestView {
    public static final int DEFAULT_CODE = 0;
    public ImageView avatarImage;
    public Customer contact;
    public TextView phoneText;
    public TextView nameText;
    public TextView infoText;
    public TextView titleText;
    public BPActionButton actionButton;
    public EditText amountInput;
    public EditText nameInput, contactInput, messageInput;
    public RequestListener requestListener;
    public LoaderView loaderView;
    /**
     * Stream of tagged amount values, created in onCreate so it outlives view recreation, while
     * amountSubscription is rebuilt with each new view.
     */
    public PublishSubject<TaggedValue> amountSubject;
    public RequestMoneyPresenter presenter;
    public MoneyInputListener listener;
    private Disposable amountSubscription;

    /**
     * Called by processAmount for an empty amount: re-enables the action button with the plain
     * background, undoing showSuccess.
     */
    @Override
    public final void clearInput() {
        actionButton.setEnabled(true);
        actionButton.setBackground(R.drawable.action_button_background);
    }

    @Override
    public final void showErrorMessage(String kycDeepLink) {
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
        Context context = getContext();
        // Prefix the app scheme when the link does not carry one
        String targetScreen = !kycDeepLink.contains("merchantapp:") ? "merchantapp://".concat(kycDeepLink) : kycDeepLink;
        deepLinkRouter.openDeeplink(context, targetScreen, null, 1);
    }

    @Override
    public final void navigateBack() {}

    @Override
    public final void showEmptyState() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            // With nothing focused, a new View is made only to supply a window token for the
            // keyboard call.
            if (view == null) {
                view = new View(getActivity());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showMoneyRequest(TransactionDetails rm_txn) {
        // listener is set only in onAttach when the host implements MoneyInputListener, so the
        // host must do so for this call to reach it.
        listener.openDetailFragment(rm_txn);
    }

    @Override
    public final void hideKeyboard3() {
        actionButton.setBackground(R.drawable.action_button_background);
    }

    @Override
    public final void showContent() {
        showText("KYC Pending, please wait !");
    }

    @Override
    public final void hideLoader() {
        if (getContext() != null) {
            loaderView.reset();
        }
    }

    @Override
    public final void showLoader(String message, String type) {
        // Skipped once the fragment has no context; the loader view is looked up again if the
        // field is still unset, and it always enters the "only_loader" state.
        if (getContext() == null) return;
        if (loaderView == null) {
            loaderView = requireView().findViewById(R.id.loader);
        }
        loaderView.showState("", "only_loader");
    }

    @Override
    public final void showText(String message) {
        showSnackBar(requireView(), message, false, true);
    }

    /**
     * Called by processAmount for a non-empty amount: disables the action button and gives it the
     * cyan background.
     */
    @Override
    public final void showSuccess() {
        actionButton.setEnabled(false);
        actionButton.setBackground(R.drawable.action_button_background_cyan);
    }

    /** Told of a complete request (app.requestmoney.listeners.ViewClickRouter's REQUEST_CREATE). */
    public interface RequestListener {
        void onRequestCreated(RequestPayload<MoneyRequest> request);
    }

    public interface MoneyInputListener {
        void onBackPressed();

        void openDetailFragment(TransactionDetails response);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (MoneyInputListener.class.isInstance(context)) {
            listener = MoneyInputListener.class.cast(context);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amountSubject = PublishSubject.create();
        // The presenter is tied to this fragment's lifecycle and reports back to this fragment as
        // its RequestView.
        presenter = new RequestMoneyPresenter(getLifecycle(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_input, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("CONTACT_OBJECT") != null) {
            contact = (Customer) getArguments().getSerializable("CONTACT_OBJECT");
        }

        amountInput = view.findViewById(R.id.text_amount);
        avatarImage = view.findViewById(R.id.image_back);
        phoneText = view.findViewById(R.id.text_phone);
        nameText = view.findViewById(R.id.text_name);
        infoText = view.findViewById(R.id.text_info);
        actionButton = view.findViewById(R.id.action_button);
        loaderView = view.findViewById(R.id.LoaderView);
        titleText = view.findViewById(R.id.title);
        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        titleText.setText(getString(R.string.request_money_title));

        // getPhoneNumber must be non-null here; an empty number leaves the name and phone texts as
        // laid out.
        if (contact != null && !contact.getPhoneNumber().isEmpty()) {
            phoneText.setText(HelperUtils.normalizePhoneNumber(contact.getPhoneNumber()));
            nameText.setText(contact.getName());
        }
        avatarImage.setOnClickListener(v -> {
            Objects.requireNonNull(FragmentMoneyInput.this.getActivity()).onBackPressed();
        });
        actionButton.setOnClickListener(v -> {
            // Commas from grouped display are removed before parsing, e.g. "1,250.50" becomes
            // "1250.50" and is sent as 1250.5; with no contact or an empty amount nothing is sent.
            String amountText = amountInput.getText().toString().replace(",", "");
            if (contact == null || TextUtils.isEmpty(amountText)) {
                return;
            }
            presenter.requestMoney(new RequestPayload<>(new MoneyRequest(Double.parseDouble(amountText), contact.getName(), contact.getPhoneNumber(), "", "")));
        });
        // Only the last value of a burst survives the 500 ms debounce; observeOn comes before map
        // so processAmount, which touches views, runs on the main thread.
        amountSubscription = amountSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(MainSchedulers.mainThread())
                .map(this::processAmount)
                .subscribeOn(BackgroundSchedulers.IO)
                .subscribe(value -> {
                    String input = value.replace(",", "");
                    // With the tag "COMMA_SEPERATED_TAG" the digits are regrouped with commas and
                    // the cursor is moved to the end so typing continues after the last digit.
                    if (amountInput.getTag() != null
                            && amountInput.getTag().toString().equalsIgnoreCase("COMMA_SEPERATED_TAG")) {
                        amountInput.setText(CurrencyFormatter.currencyWithCommaSeperator(input));
                        amountInput.setSelection(amountInput.getText().length());
                        amountInput.removeTextChangedListener(null);
                    } else {
                        amountInput.setText(input);
                    }
                }, throwable -> HelperUtils.logException(throwable));
        amountInput.addTextChangedListener(new MoneyInputTextWatcher(FragmentMoneyInput.this));
    }

    @Override
    public final void onDestroyView() {
        // Disposing stops debounced values from reaching views after the view is destroyed.
        if (amountSubscription != null) {
            amountSubscription.dispose();
        }
        super.onDestroyView();
    }

    public String processAmount(TaggedValue taggedValue) {
        // String.valueOf turns a null tag into "null", which is non-empty, so only an empty-string
        // tag leaves the field's tag unchanged.
        if (!TextUtils.isEmpty(String.valueOf(taggedValue.tag))) {
            amountInput.setTag(String.valueOf(taggedValue.tag));
        }
        // An empty amount puts back the plain background and hides the keyboard. A non-empty
        // amount shows the cyan background, as MoneyInputTextWatcher does.
        if (TextUtils.isEmpty((String) taggedValue.value)) {
            clearInput();
            showEmptyState();
        } else {
            showSuccess();
        }
        // The value is returned as received, commas included, for the subscriber to strip and
        // reformat.
        return (String) taggedValue.value;
    }
}
