/*
 * Collects an amount and a note for requesting money from a contact, who arrives as a phone
 * string. The fragment also implements the RequestView callbacks through which
 * RequestMoneyPresenter drives the screen: loader, success, errors and the finished request. The
 * presenter and a search PublishSubject are created in onCreate. The subject is given to the
 * custom search field in setupViews and debounced in onViewCreated, and that subscription is
 * disposed in onDestroyView. Text, focus, touch and click handling is delegated to listener
 * classes that each receive this fragment. A finished request goes to the host through
 * MoneyInputListener.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.foundation.text.modifiers.r_2;

import app.deeplink.DeepLinkRouter;
import app.handler.ActionDispatcher;
import app.home.callbacks.CallbackRouter;
import app.click.DialogClickListener;
import app.click.SettingsClickListener;
import app.presenters.RequestMoneyPresenter;
import app.requestmoney.listeners.AmountTextWatcher;
import app.requestmoney.listeners.DoneActionListener;
import app.requestmoney.listeners.MoneyInputConverter;
import app.requestmoney.listeners.MoneyInputFocusHideListener;
import app.requestmoney.listeners.MoneyInputFocusRevealListener;
import app.requestmoney.listeners.MoneyInputFocusShowListener;
import app.requestmoney.listeners.MoneyInputTouchListener;
import app.requestmoney.listeners.RawInputWatcher;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.customViews.BPActionButton;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.DecimalInputFilter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import uithread.UiSchedulers;
import workthread.WorkSchedulers;

public class FragmentContactMoneyInput extends BaseFragment implements app.views.RequestView {

    public static final int DEFAULT_INDEX = 0;
    public BPActionButton actionButton;
    public EditText amountInput;
    public EditText noteInput;
    public CustomEditText searchInput;
    public TextView phoneView;
    public ImageView imageButton;
    public String contactPhone;
    /**
     * One subject per fragment instance, shared by searchInput and the debounce pipeline.
     */
    public PublishSubject<TaggedValue> searchSubject;
    public RequestMoneyPresenter presenter;
    public LoaderView loaderView;
    /**
     * Set only if the host implements MoneyInputListener, yet showMoneyRequest calls it without a
     * null check.
     */
    public MoneyInputListener listener;
    public TextView titleView;
    private Disposable searchDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (MoneyInputListener.class.isInstance(context)) {
            listener = MoneyInputListener.class.cast(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the subject here rather than in onViewCreated keeps the same subject when the
        // view is destroyed and rebuilt.
        searchSubject = PublishSubject.create();
        presenter = new RequestMoneyPresenter(getLifecycle(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a String under "CONTACT_OBJECT" is read. Without it contactPhone stays null and the
        // phone label keeps its layout text.
        if (getArguments() != null && getArguments().getString("CONTACT_OBJECT") != null) {
            contactPhone = getArguments().getString("CONTACT_OBJECT");
        }
        amountInput = view.findViewById(R.id.amount);
        imageButton = view.findViewById(R.id.image_btn);
        phoneView = view.findViewById(R.id.contact_number);
        noteInput = view.findViewById(R.id.note_input);
        searchInput = view.findViewById(R.id.search_input);
        // setFilters replaces any filters the layout declared, so DecimalInputFilter is the only
        // one on the amount field.
        amountInput.setFilters(new InputFilter[] { new DecimalInputFilter() });
        actionButton = view.findViewById(R.id.cta);
        loaderView = view.findViewById(R.id.transaction_loader);
        titleView = view.findViewById(com.appsflyer.R.id.title);
        // setupViews uses titleView, phoneView and searchInput, so it must run after the lookups
        // above.
        setupViews();

        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        searchInput.setOnEditorActionListener(new DoneActionListener(this));

        searchInput.addTextChangedListener(new RawInputWatcher(this));

        searchInput.setOnTouchListener(new MoneyInputTouchListener(this));

        searchInput.setOnFocusChangeListener(new MoneyInputFocusHideListener(this));

        amountInput.setOnFocusChangeListener(new MoneyInputFocusShowListener(this));

        noteInput.setOnFocusChangeListener(new MoneyInputFocusRevealListener(this));

        // Search values are debounced by 500 ms, converted by MoneyInputConverter, and observed on
        // the main thread by ActionDispatcher.
        searchDisposable = searchSubject.debounce(500, TimeUnit.MILLISECONDS).map(new MoneyInputConverter(this))
                .observeOn(UiSchedulers.main())
                .subscribeOn(WorkSchedulers.background)
                .subscribe(
                        new ActionDispatcher(this, 1),
                        new r_2());

        loaderView.setRetryListener(new CallbackRouter(this, 3));

        actionButton.setOnClickListener(new DialogClickListener(this, 2));

        imageButton.setOnClickListener(new SettingsClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        // Disposing here lets a rebuilt view subscribe afresh in onViewCreated without stacking a
        // second subscription on the shared subject.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        super.onDestroyView();
    }

    public void setupViews() {
        titleView.setText(getString(R.string.send_money_title));

        if (contactPhone != null) {
            phoneView.setText(contactPhone);
        }

        // Gives the custom search field this fragment's subject, so the field and the pipeline in
        // onViewCreated share one subject.
        searchInput.searchSubject = searchSubject;
    }

    @Override
    public void showMoneyRequest(TransactionDetails request) {
        // In ActivityRequestMoney this replaces the screen with FragmentRequestComplete showing
        // the request.
        listener.openDetailFragment(request);
    }

    @Override
    public void showErrorMessage(String deeplink) {
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
        // Links without the app scheme get it prefixed.
        deeplink = !deeplink.contains("samplepay:") ? "samplepay://".concat(deeplink) : deeplink;
        deepLinkRouter.openDeeplink(getContext(), deeplink, null,  1);
    }

    @Override
    public void showEmptyState() {
        // Without an activity the call does nothing, not even showing the button.
        if (getActivity() != null) {
            Activity activity = getActivity();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            // hideSoftInputFromWindow needs a window token, taken from the focused view or, when
            // nothing has focus, from a new View.
            inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus)
                    .getWindowToken(), 0);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoader(String text, String type) {

        // Returns early when detached, because requireView below would throw.
        if (getContext() == null) {
            return;
        }

        // Falls back to R.id.loader_view if the R.id.transaction_loader lookup left loaderView
        // null. text and type are ignored: the loader always shows an empty message in the
        // "only_loader" state.
        if (loaderView == null) {
            loaderView = requireView().findViewById(R.id.loader_view);
        }
        this.loaderView.showState("", "only_loader");
    }

    @Override
    public void hideLoader() {
        if (getContext() != null) {
            this.loaderView.reset();
        }
    }

    @Override
    public void showSuccess() {
        // showSuccess disables the button and clearInput re-enables it, each setting the matching
        // drawable, so the two must stay paired.
        actionButton.setEnabled(false);
        actionButton.setBackground(R.drawable.green_btn_disabled);
    }

    @Override
    public void navigateBack() {
        /*
          Do nothing
         */

    }

    @Override
    public void showContent() {
        // Shows a fixed status message through showText and changes no views.
        showText("KYC Pending, please wait !");
    }

    @Override
    public void showText(String message) {
        // requireView throws if this is called while no view exists.
        showSnackBar(requireView(), message, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void clearInput() {
        actionButton.setEnabled(true);
        actionButton.setBackground(R.drawable.green_btn);
    }

    @Override
    public void hideKeyboard3() {
        // Only restores the enabled drawable and leaves the button's enabled state as it was.
        actionButton.setBackground(R.drawable.green_btn);
    }

    /**
     * ActivityRequestMoney implements this; its openDetailFragment swaps in
     * FragmentRequestComplete.
     */
    public interface MoneyInputListener {
        void openDetailFragment(TransactionDetails response);

        void onBackPressed();
    }
}
