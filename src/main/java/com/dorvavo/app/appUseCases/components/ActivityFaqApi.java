package com.dorvavo.app.appUseCases.components;

import android.os.Bundle;

import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.graphics.n0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.FaqItem;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.bpconfig.api.BPConfigApi;
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseChatSupport;
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseSupportInfo;
import com.dorvavo.app.helperPackages.networking.ApiUrls;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import java.util.ArrayList;
import java.util.List;

import api.callback.ResultCallback;
import lazy.LazyValue;
import retrofit2.Response;

/**
 * FAQs fetched from the config server (the file named by the "cdn_api_name" extra) and shown in a
 * list; the support details come with the app config.
 */
public class ActivityFaqApi extends BaseActivity implements FaqPresenter.FaqView {
    public static final int NO_FLAG = 0;

    public RecyclerView faqList;
    public ResponseSupportInfo supportInfo;
    public ResponseChatSupport chatSupport;
    public final LazyValue<FaqPresenter> presenterHolder = LazyValue.of(() -> (FaqPresenter) new n0_2(this, 2).getValue());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_api);
        faqList = findViewById(R.id.faqList);
        faqList.setLayoutManager(new LinearLayoutManager(this));
        presenterHolder.get();

        ResultCallback<Response<List<FaqItem>>> onFaqs = response -> {
            // m0_2 appends to the list, so it gets a copy it may grow.
            if (response.isSuccessful() && response.body() != null) new m0_2(this, 0).a(new ArrayList<>(response.body()));
        };
        ErrorCallback<Object> onError = HelperUtils::logException;
        NetworkUtils.INSTANCE.enqueueWithListener(
                RetrofitFactory.buildRetrofit(ApiUrls.getUrl("CONFIG"), false).create(BPConfigApi.class).getSendMoneyFaq(),
                onFaqs, onError);
    }
}
