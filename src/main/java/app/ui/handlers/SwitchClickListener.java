/*
 * Routes clicks from many screens through one listener class. The constructor stores a target
 * object and an integer kind. onClick casts the target to the type that kind expects and runs that
 * screen's handling. Kinds 0 to 6 each map to one screen, and any other value falls through to the
 * payment branch. A target whose type does not match its kind makes onClick throw
 * ClassCastException.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.sim.adapter.SimSelectionAdapter;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessSubCategory;
import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app2.appUseCases.onboarding.activities.GrantPermissionsActivity;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.p_2;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r_2;
import com.google.android.material.textfield.TextInputLayout;

import dialog.OrderQrDialog;
import paymentutils.UrlBuilder;
import com.google.android.material.textfield.TextInputEditText;

// Shared click listener; "kind" selects which screen's click handling runs on "target".
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.kind     = kind;
        this.target   = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentBusinessSubCategory fragment = (FragmentBusinessSubCategory) this.target;
                // Kind 0 logs the back tap under "business_subcategory_back" before the fragment's
                // listener handles the press.
                fragment.recordEvent("business_subcategory_back");
                fragment.listener.onBackPressed();
                break;
            }
            case 1:
                // The clicked view is passed on so the activity's static handler can tell which of
                // its views was tapped.
                ActivityHome.handleViewClick((ActivityHome) this.target, view);
                break;
            case 2: {
                Fragment fragment = (FragmentBusinessDetails) this.target;
                AppRouter.openHome(fragment.getActivity(), null);
                break;
            }
            case 3:
                ((FragmentOrderQrMap) ((OrderQrDialog) this.target).host).submitQrAddress(true);
                break;
            case 4: {
                SimSelectionAdapter.SimViewHolder holder = (SimSelectionAdapter.SimViewHolder) this.target;
                // Taps are ignored while the adapter is disabled, which leaves the selection
                // unchanged.
                if (!holder.getAdapter().disabled) {
                    int adapterPosition = holder.getAdapterPosition();
                    SimSelectionAdapter adapter = holder.getAdapter();
                    // The selection is stored and every row is redrawn, so the old and new
                    // selected rows both refresh. A tap on the third row sets selectedPosition to
                    // 2.
                    adapter.selectedPosition = adapterPosition;
                    int position = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                    // getAdapterPosition returns -1 when the holder is no longer bound to a
                    // position, and in that case the listener is not told.
                    if (position > -1) {
                        holder.listenerRef.get().onCategorySelected(position);
                    }
                }
                break;
            }
            case 5:
                BaseLoaderActivity.onBackClicked((BaseLoaderActivity) this.target, view);
                break;
            case 6:
                GrantPermissionsActivity.handleViewClick((GrantPermissionsActivity) this.target, view);
                break;
            default: {
                // The default branch covers any kind outside 0 to 6. It expects this payment
                // subview as the target and a PaymentOption as the tag of the clicked view.
                r_2 subview = (r_2) this.target;
                PaymentOption tag = (PaymentOption) view.getTag();
                // The selection event is logged before the phone check, so taps with an empty
                // field are recorded too.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new p_2(subview, tag));
                TextInputEditText phoneInput = subview.i;
                // Null or empty text takes the error branch; otherwise the text is sent on as the
                // phone number.
                if (phoneInput.getText() != null && phoneInput.getText().length() > 0) {
                    String phoneNo = phoneInput.getText().toString();
                    // The option's nick serves both as the key for the image URL and as the
                    // payment id.
                    String imageUrl = UrlBuilder.getUrlFromKey(tag.getNick());
                    // Only non-empty text is required, so "12", for example, is accepted and sent
                    // as the phone number with PAY_LATER mode.
                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    data.setId(tag.getNick());
                    data.setName(tag.getSanitizedName());
                    data.setPhoneNo(phoneNo);
                    data.setCode(tag.getCode());
                    data.setImageURL(imageUrl);
                    data.setSaveMethod(subview.f);
                    ((CashfreeNativeCheckoutActivity) subview.c).i.y(data);
                } else {
                    TextInputLayout phoneLayout = subview.j;
                    // Setting the error text and enabling the error shows the message on the
                    // field, and no payment is started.
                    phoneLayout.setError("Please Enter a valid phone no.");
                    phoneLayout.setErrorEnabled(true);
                }
            }
        }
    }
}
