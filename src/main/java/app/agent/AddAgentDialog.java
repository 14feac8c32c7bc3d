/*
 * Builds the dialog for adding or editing an agent. The constructor inflates the layout and picks
 * the title, button and message text from isEditFlow. It shows the fee and balance text from
 * paymentOptions, and in the edit flow it prefills the name and mobile fields. It then attaches
 * listeners that are built with this dialog and an integer, and they share the public fields: the
 * views, selectedName, selectedMobile, searchText and paymentModes. The view fields are final and
 * assigned only in the constructor, so every view must be looked up there after setContentView.
 * updateHighlight reads paymentModes, which is filled outside the constructor.
 */
package app.agent;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.AgentAdapter;
import clicks.DialogClickListener;
import app.input.InputChangeCallback;
import app.text.TextChangeCallback;
import app.ui.ClickDispatcher;
import app.ui.handlers.DispatchingClickListener;

import carbon.widget.DismissOrRetryListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.settings.models.AddAgentPaymentMode;
import com.dorvavo.app.appUseCases.settings.models.PaymentOptions;
import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;
import com.dorvavo.app.helperPackages.baseClasses.BaseDialog;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import java.util.ArrayList;

public final class AddAgentDialog extends BaseDialog {
    public static final int defaultFlag = 0;
    public AgentAdapter agentAdapter;
    public final TextView balanceInfoText;
    public final LinearLayout balanceLayout;
    public final TextView descriptionText;
    public final LinearLayout emptyLayout;
    public final TextView emptyMessage;
    public final TextView emptyTitle;
    public final TextView feeText;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final boolean isEditFlow;
    public final TextView highlightText;
    public final AddAgentListener listener;
    public final RecyclerView modesList;
    public final LinearLayout modesLayout;
    public final EditText mobileInput;
    public final PaymentOptions paymentOptions;
    /**
     * Holds AddAgentPaymentMode items (updateHighlight casts each one to that type). It is empty
     * after construction, so updateHighlight does nothing until it is filled.
     */
    public final ArrayList paymentModes = new ArrayList();
    public String selectedName;
    public String selectedMobile;
    /**
     * Starts as an empty string rather than null.
     */
    public String searchText = "";
    public final Button submitButton;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The title and the line under the heading that the form step shows, kept to reset them. */
    public final CharSequence headingText;
    public final TextView messageView;
    public final CharSequence messageText;

    public interface AddAgentListener {
    }

    public AddAgentDialog(final Context context, PaymentOptions paymentOptions, boolean isEditFlow, String mobile, String name, final AddAgentListener addAgentListener) {
        super(context);
        // Must run before any findViewById call, because every lookup below searches this layout.
        setContentView(R.layout.dialog_add_agent);
        applyBottomLayout();
        this.paymentOptions = paymentOptions;
        this.isEditFlow = isEditFlow;
        this.listener = addAgentListener;
        findViewById(R.id.view_499).setOnClickListener(new DismissOrRetryListener(this, 3));
        this.titleText = findViewById(R.id.title_text);
        this.headerLayout = findViewById(R.id.header_layout);
        this.subtitleText = findViewById(R.id.subtitle_text);
        this.descriptionText = findViewById(R.id.description_text_3);
        this.iconImage = findViewById(R.id.icon_image);
        this.balanceLayout = findViewById(R.id.balance_layout);
        this.balanceInfoText = findViewById(R.id.balance_info_text);
        this.feeText = findViewById(R.id.fee_text);
        this.mobileInput = findViewById(R.id.mobile_input);
        this.submitButton = findViewById(R.id.submit_button);
        this.titleText.setText(this.isEditFlow ? R.string.edit_agent : R.string.add_agent);
        // Read right after setText, so it holds the edit-flow or add-flow title string that is
        // actually shown.
        this.headingText = this.titleText.getText();
        this.submitButton.setText(this.isEditFlow ? R.string.update_agent : R.string.add);
        int i = 0;
        // This is overridden below whenever paymentOptions is non-null, so in the edit flow a paid user still sees the balance section.
        this.balanceLayout.setVisibility(this.isEditFlow ? View.GONE : View.VISIBLE);
        if (this.paymentOptions != null) {
            // The fee and balance strings are replaced only when both the BP balance and the
            // loyalty points are valid text. For example, "100" and "50" give "(₹100 or 50 Runs
            // per month fee)". If either is missing, those views keep their layout text, but the
            // icon and visibility are still set below.
            if (StringUtils2.isValidText(this.paymentOptions.getRequireBPBalance())) {
                if (StringUtils2.isValidText(this.paymentOptions.getRequireLoyaltyPoints())) {
                    this.feeText.setText(String.format("(₹%s or %s Runs per month fee)", new Object[]{this.paymentOptions.getRequireBPBalance(), this.paymentOptions.getRequireLoyaltyPoints()}));
                    this.balanceInfoText.setText(String.format("₹%s or %s Runs per month to add an agent.", new Object[]{this.paymentOptions.getRequireBPBalance(), this.paymentOptions.getRequireLoyaltyPoints()}));
                }
            }
            this.iconImage.setImageResource(R.drawable.ic_info_blue);
            this.balanceInfoText.setVisibility(View.VISIBLE);
            this.balanceLayout.setVisibility(this.paymentOptions.isFreeUser() ? View.GONE : i);
        }
        EditText editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new AmountTextWatcher(new TextChangeCallback(this, 8)));
        this.mobileInput.addTextChangedListener(new AmountTextWatcher(new InputChangeCallback(this, 6)));
        // The fields are prefilled only when both mobile and name are valid. If either one fails,
        // both fields stay empty.
        if (this.isEditFlow && StringUtils2.isValidText(mobile) && StringUtils2.isValidText(name)) {
            editText.setText(name);
            // Keep only the last 10 digits of the mobile number.
            this.mobileInput.setText(StringUtils2.isValidText(mobile) ? mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile : "");
        }
        this.submitButton.setOnClickListener(new ClickDispatcher(this, 5));
        this.modesLayout = findViewById(R.id.modes_layout);
        this.modesList = findViewById(R.id.modes_list);
        this.highlightText = findViewById(R.id.highlight_text);
        findViewById(R.id.view_15d).setOnClickListener(new DialogClickListener(this, 6));
        TextView textView = findViewById(R.id.text_view_2);
        this.emptyLayout = findViewById(R.id.empty_layout);
        this.emptyTitle = findViewById(R.id.empty_title);
        this.emptyMessage = findViewById(R.id.empty_message);
        textView.setText(this.isEditFlow ? R.string.add_agent_edit_message : R.string.add_agent_message);
        this.messageView = textView;
        this.messageText = textView.getText();
        findViewById(R.id.view_165).setOnClickListener(new DispatchingClickListener(this, 12));
    }

    /**
     * Does nothing when the list is empty or the position is outside 0..size-1. For example, with
     * 3 modes, position 3 or -1 leaves the current highlight text in place.
     */
    public final void updateHighlight(int position) {
        ArrayList list = this.paymentModes;
        if (ListUtils.isNotEmpty(list) && position >= 0 && position < list.size()) {
            this.highlightText.setText(((AddAgentPaymentMode) list.get(position)).getHighlight());
        }
    }
}
