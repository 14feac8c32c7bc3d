/*
 * Hosts the request-money flow in one container and swaps whole fragments into it, recording the
 * current fragment's class name so back presses can route by hand. Opening the contact picker
 * depends on the contacts permission, and sharing a screenshot depends on the storage permissions.
 * Both permission requests are Rx Singles whose observers are registered with LifecycleDisposables
 * together with this activity. A contact picked in ActivityContact comes back through
 * onActivityResult under request code 2020 and opens FragmentMoneyInput.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.m_2;
import androidx.compose.ui.graphics.colorspace.r_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactList;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentMoneyInput;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestComplete;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.cacherepo.utils.CapturedArgsCallback;
import com.dorvavo.app.helperPackages.extensions.LifecycleDisposables;
import com.dorvavo.app.helperPackages.utils.GrantResult;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.PermissionHelper;

import functions.Callbacks;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.lifecycle.ThemeResources;

import shareapi.ShareHandler;
import sharemodel.ShareContent;
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app2.helperPackages.share.enums.EShareType;
import io.reactivex.Single;

public class ActivityRequestMoney extends BaseActivity implements FragmentRequestMoney.RequestMoneyNavigator,
        FragmentContactMoneyInput.MoneyInputListener,FragmentMoneyInput.MoneyInputListener,
        FragmentRequestComplete.ShareListener {

    /**
     * Holds the class name of the fragment last placed in the container, and onBackPressed routes
     * on it. Every replacement must update it, including the one in onActivityResult that bypasses
     * invokeFragment.
     */
    private String currentFragmentTag = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money);
        init();
    }

    private void init() {
        // The flow always starts at FragmentRequestMoney, the only screen whose back press leaves
        // the activity.
        invokeFragment(FragmentRequestMoney.class, null);
    }

    /**
     * Replaces the container's content with a new instance of the given class, with args (possibly
     * null) as its arguments. Nothing is added to the back stack, so onBackPressed alone decides
     * where back goes. Plain commit throws if the activity's state has already been saved.
     */
    private void invokeFragment(Class<? extends Fragment> fragment, Bundle args) {
        currentFragmentTag = fragment.getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, args);
        transaction.commit();
    }

    @Override
    public void openContactListFragment() {
        // The permission is checked again on every call; once the permission result arrives this
        // method runs again only if access was granted, so a denial is not asked again.
        if (ThemeResources.checkPermission(DorvaVoApplication.appContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            // Logs an analytics event only when the permission is missing and about to be
            // requested.
            recordEvent("request_money_contact_permission_request");
            // Request code 1894 tags the contacts request and is distinct from the 1891 used for
            // storage.
            Single<GrantResult2> permRequest =
                    permissionsManager.requestPermissions(1894, new String[]{Manifest.permission.READ_CONTACTS}, true);
            // Opens the contact list once the permission is granted.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new r_2(this, 5), Callbacks.ON_ERROR);
            permRequest.subscribe(observer);
            LifecycleDisposables.disposeWhenDestroyed(observer, this);
        }
        else {
            // Request code 2020 must match the check in onActivityResult, which reads the picked
            // contact from the result.
            startActivityForResult(new Intent(this, ActivityContact.class), 2020);
        }
    }

    // Called from the contact permission callback; checked exceptions are rethrown unchecked.
    public static void onContactPermissionResult(ActivityRequestMoney activity, GrantResult grantResult) {
        // grantResult is not passed on as a decision; openContactListAfterGrant re-checks the live
        // permission state instead.
        try {
            activity.openContactListAfterGrant(grantResult);
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws the original throwable unchanged, so this throw
            // statement only marks the branch as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * When the permission is now granted, calling openContactListFragment takes its else branch
     * and starts the contact picker; a denial ends the flow with no message.
     */
    private void openContactListAfterGrant(GrantResult grantResult) throws Exception {
        if (ThemeResources.checkPermission(DorvaVoApplication.appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            openContactListFragment();
        }
    }

    @Override
    public void openDetailFragment(TransactionDetails response) {
        Bundle bundle = new Bundle();
        // The TransactionDetails travels as a Serializable under "RESPONSE_OBJECT", the key the
        // receiving fragment must use.
        bundle.putSerializable("RESPONSE_OBJECT", response);
        invokeFragment(FragmentRequestComplete.class, bundle);
    }

    @Override
    public void openContactMoneyInputFragment(String contact) {
        // The contact string goes in under "CONTACT_OBJECT", the key FragmentContactMoneyInput
        // reads with getString.
        invokeFragment(FragmentContactMoneyInput.class, m_2.c("CONTACT_OBJECT", contact));
    }

    @Override
    public void onBackPressed() {
        // Every screen other than FragmentRequestMoney returns to a fresh FragmentRequestMoney,
        // because invokeFragment keeps no back stack. A tag matching none of the listed classes
        // makes the back press do nothing.
        if (currentFragmentTag != null) {
            if (currentFragmentTag.equals(FragmentRequestMoney.class.getName())) {
                super.onBackPressed();
            } else if (currentFragmentTag.equals(FragmentContactList.class.getName())) {
                invokeFragment(FragmentRequestMoney.class, null);
            } else if (currentFragmentTag.equals(FragmentContactMoneyInput.class.getName())) {
                invokeFragment(FragmentRequestMoney.class, null);
            } else if (currentFragmentTag.equals(FragmentRequestComplete.class.getName())) {
                invokeFragment(FragmentRequestMoney.class, null);
            } else if (currentFragmentTag.equals(FragmentMoneyInput.class.getName())) {
                invokeFragment(FragmentRequestMoney.class, null);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2020) {
            // resultCode is not checked; only the presence of a "contact" extra decides. A result
            // with no data or no such extra leaves the current screen unchanged.
            if (data != null && data.getExtras() != null && data.getExtras().getSerializable("contact") != null) {
                // The extra is cast to Customer, so any other Serializable stored under "contact"
                // would throw ClassCastException.
                Customer customer = (Customer) data.getExtras().getSerializable("contact");
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONTACT_OBJECT", customer);
                // Repeats invokeFragment's steps, but commitAllowingStateLoss does not throw if
                // the result arrives after the activity's state was saved. The tag must be set
                // here by hand.
                currentFragmentTag = FragmentMoneyInput.class.getName();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, FragmentMoneyInput.class, bundle);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void checkPermissionAndShareInfo() {
        checkPermissionAndShare(EShareAppType.Other);
    }

    @Override
    public void checkPermissionAndShareInfoOnWhatsApp() {
        checkPermissionAndShare(EShareAppType.WhatsApp);
    }

    private void checkPermissionAndShare(EShareAppType shareTarget) {
        // Both storage permissions are requested together, and the request is made even when they
        // are already granted. Only the analytics event depends on hasStorage.
        String[] neededPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasStorage = PermissionHelper.areAllGranted(neededPermissions);

        if (!hasStorage) {
            recordEvent("request_money_read_write_permission_request");
        }

        // Request code 1891 tags the storage request, distinct from the contacts request 1894.
        Single<GrantResult2> permRequest = permissionsManager.requestPermissions(1891, neededPermissions, true);

        // Shares a screenshot once the storage permission result arrives.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new CapturedArgsCallback(this, shareTarget), Callbacks.ON_ERROR);
        permRequest.subscribe(observer);
        LifecycleDisposables.disposeWhenDestroyed(observer, this);
    }

    // Called from the share permission callback; checked exceptions are rethrown unchecked.
    public static void onSharePermissionResult(ActivityRequestMoney activity, EShareAppType shareTarget, GrantResult grantResult) {
        // shareImage does not read grantResult, so the screenshot share is attempted whatever the
        // permission outcome.
        try {
            activity.shareImage(shareTarget, grantResult);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Forwards a GrantResult2 where a GrantResult is expected, which compiles only because
     * GrantResult2 is assignable to GrantResult.
     */
    public static void bridgeCheckPermissionAndShare(ActivityRequestMoney activity, EShareAppType shareTarget, GrantResult2 grantResult) {
        onSharePermissionResult(activity, shareTarget, grantResult);
    }

    private void shareImage(EShareAppType shareTarget, GrantResult grantResult) throws Exception {
        Uri imagePath =
                HelperUtils.captureScreenshot(this);

        // A null Uri from captureScreenshot skips sharing, with no message to the user.
        if (imagePath != null) {
            // The ShareHandler is fetched from the inherited shareUtils on every share rather than
            // kept in a field.
            ShareHandler shareHandler = shareUtils.get();
            ShareContent shareContent = new ShareContent();
            shareContent.type = EShareType.Image;
            shareContent.target = shareTarget;
            shareContent.uri = imagePath;
            shareHandler.share(shareContent);
        }
    }

    /**
     * The cast to T is unchecked and erased, so at run time it performs no check and the original
     * throwable, checked or not, propagates as is. Callers write throw rethrowUnchecked(...) so
     * Java treats that branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
