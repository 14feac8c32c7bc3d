package com.dorvavo.app;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;


import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every layout of src/main/res inflates, and each view-binding class in the build binds its layout:
 * bind() throws on a view that is missing or of another type. Layouts that name a view class still
 * left out of the build are passed over until it comes in. Views that the code taps show with a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    private static final String[] BINDINGS = {"com.dorvavo.app2.databinding.", "com.dorvavo.widgets.databinding."};

    /** Views that the code taps, a layout then its tapped ids: each shows, with a size, on a phone. */
    private static final String[][] TAPPED = {
            // home, its header, tabs, balance card, loader and side-menu rows; hard update
            {"activity_hard_update", "updateButton"}, {"home_tabs_layout", "tab1Container", "tab2Container"},
            {"layout_home_header", "merchantNameView", "icon1"}, {"view_content_button_layout", "viewBtnContainer"},
            {"loader_view", "rl_button", "back_action"}, {"layout_bp_card", "bpCardRefresh", "bpCardAction", "bpCardOrderContainer"},
            {"layout_option", "root"}, {"bp_action_button", "relLayButton", "text"}, {"home_lms_view", "investment_header"},
            {"view_transaction_footer", "insights"},
            // list rows of other screens and widgets
            {"pending_payment_list_item", "row_layout", "linearLayout2"}, {"item_contact", "row_layout"},
            {"contact_detail_item", "main_layout"}, {"category_layout", "container"}, {"item_sub_category", "container"},
            {"item_features", "margin"}, {"item_psp", "psp_parent_cl"}, {"payment_app_suggestion", "app_container"},
            {"clevertap_notification_item", "ct_center_ll", "ct_delete_iv", "ct_mark_read_tv"}, {"item_sim_selection", "rb_sim"},
            {"announcement_widget", "parent_ll"}, {"banner_widget", "content_parent_ll", "know_more_btn", "banner_full_iv"},
            {"vertical_banner_widget_item", "content_parent_ll", "vertical_full_iv"}, {"item_testimony", "review_parent_ll"},
            {"gold_loan_widget", "banner_layout", "secondary_btn"}, {"route_to_elligibility_widget", "action_btn"},
            {"carousel_item", "primary_btn", "secondary_btn"}, {"daily_ondemand_settlement_widget", "primary_btn", "secondary_tv"},
            {"loyalty_view_layout", "headerLayout", "primarySection", "secondarySection"},
            {"horizontal_split_widget_layout", "merchantName", "rewardContainer"},
            {"personalised_widget_v1_layout", "primarySectionContainer", "primarySectionEndTv1Container", "secondarySectionContainer"},
            {"personalised_widget_v3_layout", "primarySectionContainer", "secondarySectionContainer"},
            {"widget_image_text_vertical_round_item", "image_text_vertical_round_root"},
            {"layout_cross_sell_companion_widget", "ctaButton"},
            // screens: alerts settings and its agent dialogs; language (its list holds the tapped rows), web
            // view, settlement details, OTP, FAQ, sign-in, onboarding, SIM binding, profile and app2 home screens
            {"fragment_alerts_list", "iv_back_container", "iv_hamburger", "ll_change_language_container", "ll_add_agent_container"},
            {"dialog_add_agent", "view_499", "submit_button", "view_15d", "view_165"},
            {"dialog_remove_agent", "view_499", "view_15c", "view_166"},
            {"activity_select_language", "close_container", "b_btn_proceed", "language_recycler_view"},
            {"app_activity_webview_without_router", "backBtn"},
            {"activity_blank_webview_v2", "header_back_iv"},
            {"fragment_settlements_details", "back", "call_layout", "chat_layout"},
            {"fragment_verify_otp", "backButton", "resendLayout", "verifyButton"},
            {"fragment_faq", "cl_faq_root"},
            {"activity_auth", "btn_continue", "vernacularLayout"},
            {"layout_onboarding_toolbar", "backIv", "vernacularLayout"},
            {"activity_onboarding_education", "ctaContainer", "vernacularLayout"},
            {"activity_static_screen_selection", "iBackBtn", "iSendSmsBtn", "iProceedBtn"},
            {"activity_merchant_profile", "backIv", "vernacularLayout", "fabParent"},
            {"fragment_home_v2", "fabParent"},
            {"activity_home_v2", "retryBtn", "drawerContainer", "helpContainer"},
            {"view_home_header", "drawerContainer", "helpContainer", "notificationIv", "vernacIv"},
            {"loader_view_v2", "tv_retry"},
            // send money, QR and dialogs
            {"dialog_payment_mode", "iv_close", "confirmBtn", "tv_cancel", "ll_account", "ll_upi", "ll_mobile"},
            {"fragment_bank_account", "btn_all_payments"},
            {"activity_scanner", "iv_close", "btn_flash"},
            {"activity_custom_scanner", "close_scanner", "flashlightOff", "flashlightOn", "flashlight_off", "flashlight_on",
                "ic_zoom", "btn_help", "torch_off", "torch_on", "flash_on", "flash_off", "gallery_button"},
            {"my_qr_view_layout", "completeQrActivationCta", "merchantQr", "downloadQrImg", "shareImg", "whatsappImg",
                "viewQrLayout", "vpaLayout"},
            {"qr_widget", "get_my_qr_btn", "parent_ll"},
            {"fragment_order_qr_iv2", "session_layout", "auto_fill_layout", "city_layout", "btn_track_order_address"},
            {"fragment_order_qr_map", "layout_yes", "layout_no", "button_continue"},
            {"fragment_order_qr_status", "status_layout", "amount_layout", "button_cancel", "text_qr_status", "button_status"},
            {"dialog_otp", "iv_close", "verify_otp_btn", "otp_resend"},
            {"select_psp_dialog", "close", "action"},
            {"permission_dialog", "btn_ok", "cross_section"},
            {"permission_dialog2", "ll_btn_container", "btn_ok"},
            {"dialog_settlement_amount", "view_by_id"},
            {"dialog_refer_reward", "cancel_action", "rv_banner"},
            {"activity_ekyc_dbs", "btnProceed", "cancel"},
            {"activity_fingerprint_capture_dbs", "back", "btnProceedForFingerprint"},
            // filter and BaseLoaderActivity screens (their loader's retry and back start hidden)
            {"activity_filter_txns_nstlmts", "iv_back", "iv_share", "iv_whatsapp", "btn_done"},
            {"activity_qr_txn_stlmt", "view_3f7", "view_3f8", "view_3ff", "view_407"},
            {"activity_settlement_setting", "ib_back", "ib_settle_settings", "cb_change_settle", "ll_contact_container", "ll_email_container"},
            {"small_alert_double_button", "bt_cross_dismiss", "btnYes", "btnNo"},
            {"activity_paywall_payment", "ivBack", "btnLocal", "llCallUs"},
            {"activity_paywall", "btnStartPayment", "tvCancelOrder", "ivBack"},
            {"activity_create_transaction", "amountInput", "noteText", "paymentMethod", "sendButton"},
            {"activity_all_transactions_new_design", "backArrow"},
            {"activity_new_send_money", "ivBack", "ll_account", "ll_upi", "ll_mobile", "btn_next"},
            {"activity_transaction_detail", "headerLayout", "back_btn", "help_cl"},
            {"activity_act_download_qr_v2", "order_qr_back_section", "top_right_action_section", "share_or_send_qr", "download_qr", "text_order_qr_or_go_home"},
            {"item_calendar_date", "linearLayoutDate"},
    };

    /** Views that hold a screen's content, a layout then their ids: each shows, with a size, on a phone. */
    private static final String[][] CONTENT = {
            // the network-down block of the screens that are not loader screens
            {"activity_login", "container"}, {"activity_business_category", "container"},
            {"fragment_business_category", "list_main_categories", "all_categories"}, {"activity_request_money", "container"},
            {"activity_base_new", "fragment_request_money_detail_slave"}, {"activity_settlement_details", "frameLayout"},
            {"activity_camera", "cameraView"}, {"activity_business_address", "map1"},
            {"app_activity_webview_without_router", "webview"}, {"activity_settings", "container"},
            {"activity_static_screen_selection", "iPermissionContainer", "iSimDetailsContainer", "iBindingHeading"},
            // plain views that stand for a divider, dot or margin, or for the screen's root
            {"dialog_psp_v2", "psp_list_view"}, {"activity_bharat_pe_payments", "webView"},
            {"activity_all_transactions_new_design", "loader_layout"},
            // the scanners
            {"activity_custom_scanner", "barcode_scanner", "zxing_barcode_scanner"},
    };

    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // PinView sizes its boxes through app2's context, which the app sets at start
        com.dorvavo.app2.helperPackages.base.DorvaVoApplication.INSTANCE.setContext(activity.getApplication());
        return activity;
    }

    @Test
    public void tappedViewsShowWithASizeOnAPhone() throws Exception {
        List<String> failures = notShownOnAPhone(TAPPED);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void contentShowsWithASizeOnAPhone() throws Exception {
        List<String> failures = notShownOnAPhone(CONTENT);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** app2's BpScannerActivity adds its camera view to `container` by addView(view), so match_parent: close and flash show beside it. */
    @Test
    public void theBpScannersCloseAndFlashShowBesideItsCamera() throws Exception {
        List<String> failures = notShownOnAPhone(new String[][]{{"activity_bp_scanner", "iv_close", "iv_flash"}},
                window -> ((ViewGroup) window.findViewById(R.id.container)).addView(new View(window.getContext())));
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Views the code shows (utrContainer with utr_layout; view_92 with the list, the loader on a row tap) leave room for what follows. */
    @Test
    public void whatFollowsAViewTheCodeShowsKeepsASize() throws Exception {
        List<String> failures = notShownOnAPhone(new String[][]{
                {"fragment_settlements_details", "settlement_utr", "call_layout", "transaction_recycler_view"},
                {"activity_all_transactions_new_design", "loader_layout"}}, window -> {
            for (int id : new int[]{R.id.utrContainer, R.id.utr_layout, R.id.view_92, R.id.errorLayout}) {
                View view = window.findViewById(id);
                if (view != null) view.setVisibility(id == R.id.errorLayout ? View.GONE : View.VISIBLE);
            }
        });
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static List<String> notShownOnAPhone(String[][] screens) throws Exception {
        return notShownOnAPhone(screens, window -> { });
    }

    /** fill does to each inflated screen what its code does before it is shown. */
    private static List<String> notShownOnAPhone(String[][] screens, Consumer<ViewGroup> fill) throws Exception {
        FragmentActivity activity = activity();
        List<String> failures = new ArrayList<>();
        for (String[] screen : screens) {
            FrameLayout window = new FrameLayout(activity);
            activity.getLayoutInflater().inflate(R.layout.class.getField(screen[0]).getInt(null), window, true);
            fill.accept(window);
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            for (int i = 1; i < screen.length; i++) {
                View view = window.findViewById(R.id.class.getField(screen[i]).getInt(null));
                // a WebView hands its frame to its provider, which is a stand-in under Robolectric and keeps none,
                // so it is laid out at the size it measured
                boolean web = view instanceof WebView;
                int width = web ? view.getMeasuredWidth() : view.getWidth();
                int height = web ? view.getMeasuredHeight() : view.getHeight();
                boolean shown = width > 0 && height > 0;
                for (View v = view; v != window; v = (View) v.getParent()) shown &= v.getVisibility() == View.VISIBLE;
                if (!shown) failures.add(screen[0] + "/" + screen[i] + ": " + width + "x" + height);
            }
        }
        return failures;
    }

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        FragmentActivity activity = activity();
        LayoutInflater inflater = activity.getLayoutInflater();
        File dir = new File(System.getProperty("user.dir"));
        while (!new File(dir, "src/main/res/layout").isDirectory()) dir = dir.getParentFile();
        File[] files = new File(dir, "src/main/res/layout").listFiles();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            String xml = new String(Files.readAllBytes(file.toPath()));
            // a Play services map fragment starts Google Play services, which no test machine has; the
            // balance card (BPCardView) sizes itself through the running DorvaVoApplication, absent here
            if (!classesInBuild(xml) || xml.contains("android:name=\"com.google.android.gms.")
                    || xml.contains("components.BPCardView")) continue;
            ViewGroup parent = new FrameLayout(activity);
            try {
                Class<?> binding = bindingOf(name);
                if (binding == null) {
                    inflater.inflate(R.layout.class.getField(name).getInt(null), parent, xml.contains("<merge"));
                } else {
                    try {
                        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                }
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue(inflated > 0);
    }

    private static Class<?> bindingOf(String layout) {
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            if (!word.isEmpty()) name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        for (String pkg : BINDINGS) {
            try {
                return Class.forName(pkg + name + "Binding");
            } catch (ClassNotFoundException | LinkageError absent) {
                // not this package, or not in the build
            }
        }
        return null;
    }

    private static boolean classesInBuild(String xml) {
        Matcher tag = Pattern.compile("<([a-zA-Z]\\w*(?:\\.\\w+)+)[\\s/>]").matcher(xml);
        while (tag.find()) {
            try {
                Class.forName(tag.group(1), false, LayoutsTest.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError absent) {
                return false;
            }
        }
        return true;
    }
}
