package com.dorvavo.app;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;


import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        // issue 45, filter and BaseLoaderActivity screens (their loader's retry and back start hidden)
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
        FragmentActivity activity = activity();
        List<String> failures = new ArrayList<>();
        for (String[] screen : TAPPED) {
            FrameLayout window = new FrameLayout(activity);
            activity.getLayoutInflater().inflate(R.layout.class.getField(screen[0]).getInt(null), window, true);
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            for (int i = 1; i < screen.length; i++) {
                View view = window.findViewById(R.id.class.getField(screen[i]).getInt(null));
                boolean shown = view.getWidth() > 0 && view.getHeight() > 0;
                for (View v = view; v != window; v = (View) v.getParent()) shown &= v.getVisibility() == View.VISIBLE;
                if (!shown) failures.add(screen[0] + "/" + screen[i] + ": " + view.getWidth() + "x" + view.getHeight());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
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
