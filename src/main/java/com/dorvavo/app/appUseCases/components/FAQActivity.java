/*
 * Hosts a FragmentFAQ that receives the FILE_NAME string from the launching intent, and closes at
 * once when that extra is absent. The fragment is added to R.id.container under the tag
 * "FragmentFAQ".
 */
package com.dorvavo.app.appUseCases.components;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentFAQ;
import com.belbevel.android.payment.BaseActivity;

public class FAQActivity extends BaseActivity implements FragmentFAQ.BackPressListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_faq_activity);

        // A missing intent, missing extras or a missing FILE_NAME value each end the activity
        // before anything is shown.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("FILE_NAME") != null) {
            String url = getIntent().getExtras().getString("FILE_NAME");
            Bundle bundle = new Bundle();
            FragmentFAQ fragmentFAQ = new FragmentFAQ();
            // The fragment reads the value under the same "FILE_NAME" key the intent used.
            bundle.putString("FILE_NAME", url);
            fragmentFAQ.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = androidx.activity.b.d(fragmentManager, fragmentManager);
            ft.add(R.id.container, fragmentFAQ, "FragmentFAQ");
            ft.commit();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
