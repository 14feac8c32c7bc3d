/*
 * Fetches payment config for the modes enabled in the session and prunes it to what can be shown.
 * Modes with no options are removed, net-banking options are renamed and reordered, and pay-later
 * options are renamed and filtered. The results go to a PaymentModesListener. Failures are first
 * recorded as analytics events by trackError, which the saved-card adapters also call.
 */
package payment;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.IConfigResponseListener;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.repo.ConfigRepo;
import com.cashfree.pg.core.hidden.repo.ReconRepo;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import session.PaymentSession;
import paymentutils.BankNameMap;
import paymentutils.PaymentModeUtil;

public final class PaymentModesLoader {
  public interface PaymentModesListener {
    void onModesLoaded(ConfigResponse response, ArrayList<CFPaymentModes> paymentModes);

    void onFailure(CFErrorResponse cfErrorResponse);
  }

  public interface PaymentCallbackMarker {

  }
  public interface SavedCardsListener {
    void onError(CFErrorResponse errorResponse);

    void onSavedCardsLoaded(SavedCardsResponse savedCardsResponse);
  }

  public final ConfigRepo configRepo;
  public final ReconRepo reconRepo;

  /**
   * Both repos share the same executor and network handler.
   */
  public PaymentModesLoader(ExecutorService executor, INetworkDetails networkHandler) {
    this.configRepo = new ConfigRepo(executor, networkHandler);
    this.reconRepo = new ReconRepo(executor, networkHandler);
  }

  /**
   * The loader argument is not read here. A null error still records the event, just with an empty
   * argument map.
   */
  public static void trackError(PaymentModesLoader paymentModesLoader,
                                UserEvents userEvents,
                                CFErrorResponse cfErrorResponse) {

    HashMap<String, String> arguments = new HashMap<>();

    if (cfErrorResponse != null) {

      arguments.put("error_code", cfErrorResponse.getCode());
      arguments.put("error_message", cfErrorResponse.getMessage());

    }

    AnalyticsUtil.addEvent(userEvents, arguments);

  }

  public final void loadPaymentModes(CFDropCheckoutPayment dropCheckoutPayment, PaymentModesListener paymentModesListener) {

    // A LinkedHashSet keeps the session's mode order while the callback removes entries. The
    // callback captures and mutates this set, so each call builds its own.
    final LinkedHashSet<CFPaymentModes> enabledModes = PaymentModeUtil.toModeSet(
      PaymentSession.INSTANCE.getDropCheckoutPayment().getCfuiPaymentModes().getEnabledPaymentModes()
    );


    IConfigResponseListener configResponseListener = new IConfigResponseListener() {
      @Override
      public void onSuccess(ConfigResponse configResponse) {

        // A missing mode block goes through this listener's own onFailure, so it is tracked just
        // like a network failure.
        if (configResponse.getPaymentModes() == null) {
          onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("no payment_modes are enabled.")));
          return;
        }

        // drop enabled modes that have no options

        PaymentModes paymentModes = configResponse.getPaymentModes();

        // A getter is read only for a mode that is still enabled. For example, with {UPI, NB,
        // CARD} enabled and no net-banking options, the result is {UPI, CARD}.
        if (enabledModes.contains(CFPaymentModes.CARD) && paymentModes.getCard().isEmpty()) {
          enabledModes.remove(CFPaymentModes.CARD);
        }

        if (enabledModes.contains(CFPaymentModes.NB) && paymentModes.getNetBanking().isEmpty()) {
          enabledModes.remove(CFPaymentModes.NB);
        }

        if (enabledModes.contains(CFPaymentModes.WALLET) && paymentModes.getWallet().isEmpty()) {
          enabledModes.remove(CFPaymentModes.WALLET);
        }

        if (enabledModes.contains(CFPaymentModes.PAY_LATER) && paymentModes.getPayLater().isEmpty()) {
          enabledModes.remove(CFPaymentModes.PAY_LATER);
        }

        if (enabledModes.contains(CFPaymentModes.UPI) && paymentModes.getUpi().isEmpty()) {
          enabledModes.remove(CFPaymentModes.UPI);
        }

        if (enabledModes.contains(CFPaymentModes.EMI) && paymentModes.getEMI().isEmpty()) {
          enabledModes.remove(CFPaymentModes.EMI);
        }

        if (enabledModes.contains(CFPaymentModes.PAYPAL) && paymentModes.getPaypal().isEmpty()) {
          enabledModes.remove(CFPaymentModes.PAYPAL);
        }

        //sort the banks
        if (enabledModes.contains(CFPaymentModes.NB)) {

          // This is the response's own list. It is rewritten in place at the end, so the listener
          // sees the new order.
          final List<PaymentOption> nbList = configResponse.getPaymentModes().getNetBanking();

          // Starts as a full copy. Options with a mapped name are removed from it, leaving only
          // unmapped options to be sorted alphabetically.
          ArrayList<PaymentOption> sortedNBList = new ArrayList<>(nbList);

          final HashMap<String, String> sanitizedNames = BankNameMap.SANITIZED_NAMES;

          ArrayList<PaymentOption> sortedList = new ArrayList<>();

          // Mapped banks come first, in config order, with their mapped names.
          for (PaymentOption paymentOption : nbList) {

            if (sanitizedNames.containsKey(paymentOption.getNick())) {
              paymentOption.setSanitizedName(sanitizedNames.get(paymentOption.getNick()));

              sortedList.add(paymentOption);
              sortedNBList.remove(paymentOption);
            } else {

              // Drops a trailing "bank" in any letter case. For example, "Example City Bank"
              // becomes "Example City", while the single word "Bank" is kept as it is.
              String[] displayArray = paymentOption.getDisplay().split(" ");
              if (displayArray.length != 1) {

                String lastChild = displayArray[displayArray.length - 1];

                if (lastChild.equalsIgnoreCase("bank")) {

                  StringBuilder builder = new StringBuilder();
                  for (int i = 0; i < displayArray.length - 1; i++) {
                    if (i != 0) {
                      builder.append(" ");
                    }
                    builder.append(displayArray[i]);
                  }

                  paymentOption.setSanitizedName(builder.toString());
                } else {
                  paymentOption.setSanitizedName(paymentOption.getDisplay());
                }

              } else {
                paymentOption.setSanitizedName(paymentOption.getDisplay());
              }

            }

          }

          // Every option has a sanitized name by this point, which the comparator needs.
          Collections.sort(sortedNBList, new SanitizedNameComparator());

          sortedList.addAll(sortedNBList);

          // Clearing and refilling changes the list held by configResponse instead of replacing
          // it.
          nbList.clear();
          nbList.addAll(sortedList);

        }

        if (enabledModes.contains(CFPaymentModes.PAY_LATER)) {

          // Pay-later options keep their config order. They are only renamed and filtered, never
          // sorted.
          final List<PaymentOption> payLaterList = configResponse.getPaymentModes().getPayLater();

          ArrayList<PaymentOption> sortedLaterList = new ArrayList<>(payLaterList);

          for (PaymentOption paymentOption : payLaterList) {

            // Options with the nick "epaylater" are dropped from the final list and get no
            // sanitized name.
            if (paymentOption.getNick().equals("epaylater")) {
              sortedLaterList.remove(paymentOption);
              continue;
            }

            String[] displayArray = paymentOption.getDisplay().split(" ");

            // A trailing "PayLater" word is removed, so "Acme PayLater" becomes "Acme". The check
            // needs at least two words, so a lone "PayLater" keeps its display name.
            if (displayArray.length > 1 && displayArray[displayArray.length - 1].equalsIgnoreCase("paylater")) {

              StringBuilder builder = new StringBuilder();
              for (int i = 0; i < displayArray.length - 1; i++) {

                if (i != 0) {
                  builder.append(" ");
                }

                builder.append(displayArray[i]);
              }
              paymentOption.setSanitizedName(builder.toString());
            } else if (displayArray.length > 2 && displayArray[displayArray.length - 2].equalsIgnoreCase("pay")
              && displayArray[displayArray.length - 1].equalsIgnoreCase("later")) {
              StringBuilder builder = new StringBuilder();
              for (int i = 0; i < displayArray.length - 2; i++) {
                if (i != 0) {
                  builder.append(" ");
                }

                builder.append(displayArray[i]);
              }
              paymentOption.setSanitizedName(builder.toString());
            } else {
              paymentOption.setSanitizedName(paymentOption.getDisplay());
            }

          }
          payLaterList.clear();
          payLaterList.addAll(sortedLaterList);
        }

        // The list order follows the set, which is the session's order minus any pruned modes.
        ArrayList<CFPaymentModes> finalModes = new ArrayList<>(enabledModes);

        paymentModesListener.onModesLoaded(configResponse, finalModes);

      }

      @Override
      public void onFailure(CFErrorResponse cfErrorResponse) {
        // Config failures are recorded as payment-initiation errors before the caller is told.
        trackError(PaymentModesLoader.this, UserEvents.cfevent_payment_initiation_error, cfErrorResponse);
        paymentModesListener.onFailure(cfErrorResponse);
      }
    };

    // The string is built before the request, from the unpruned set. Pruning happens only later,
    // in the callback.
    String paymentModes = PaymentModeUtil.toModeString(enabledModes);

    configRepo.setPaymentModes(paymentModes);
    configRepo.getConfigData(dropCheckoutPayment, configResponseListener);

  }

}
