/*
 * Displays FAQ entries loaded from a JSON asset named by the "FILE_NAME" fragment argument.
 * onViewCreated reads the asset line by line and keeps the text only if every line passes
 * ScriptInjectionChecker. It parses the joined text with Gson into a list and hands that list to
 * FaqAdapter on a vertical RecyclerView. A tap on the root layout is forwarded to the host as a
 * back press when the host implements BackPressListener.
 */
package com.dorvavo.app.appUseCases.sendmoney.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import faq.FaqAdapter;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.extensions.ScriptInjectionChecker;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentFAQ extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    public ConstraintLayout faqRootLayout;

    public interface BackPressListener {
        void onBackPressed();
    }

    /**
     * Set in onAttach only when the context implements BackPressListener; otherwise root taps do
     * nothing.
     */
    public BackPressListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (BackPressListener.class.isInstance(context)) {
            listener = BackPressListener.class.cast(context);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_faq, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        RecyclerView rv = view.findViewById(R.id.rv_faq);
        faqRootLayout = view.findViewById(R.id.cl_faq_root);

        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(linearLayoutManager);

        String fileName = null;
        // A missing bundle or missing key leaves fileName null, and the adapter then gets an empty
        // list.
        if (getArguments() != null && getArguments().getString("FILE_NAME") != null) {
            fileName = getArguments().getString("FILE_NAME");
        }

        // Declared as a raw List because Gson fills it from FaqListTypeToken's type. It starts
        // empty so every failure path below still yields a usable list.
        List faqObjectList = new ArrayList<>();
        if (null != fileName) {
            String json;
            boolean unsafeContent = false;
            InputStreamReader inputStreamReader;
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = null;
            String line;
            InputStream inputStream;
            try {
                // Read through the application context's assets, so the file must be packaged as
                // an asset under exactly this name.
                inputStream = DorvaVoApplication.appContext.getAssets().open(fileName);
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);

                while ((line = bufferedReader.readLine()) != null) {
                    if (ScriptInjectionChecker.isSafeInput(line)) {
                        // Lines are joined with no separator, so line breaks are absent from the
                        // text Gson parses.
                        stringBuilder.append(line);
                    } else {
                        // a single rejected line discards the whole file
                        unsafeContent = true;
                        break;
                    }
                }
            } catch (IOException ex) {
                // whatever was read before the failure is still used
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException exception) {
                    HelperUtils.logException(exception);
                }
            }
            // A rejected file becomes an empty string. Gson returns null for empty input, and that
            // null is replaced by an empty list just below.
            json = unsafeContent ? "" : stringBuilder.toString();

            try {
                Gson gson = new Gson();
                Type type = new FaqListTypeToken().getType();
                // This parse also sees text cut short by an IOException. If that text is
                // incomplete JSON, the catch below keeps the empty list.
                faqObjectList = gson.fromJson(json, type);
                if (faqObjectList == null) {
                    faqObjectList = new ArrayList<>();
                }
            } catch (Exception e) {
                // malformed JSON leaves the list empty
            }
        }

        FaqAdapter faqAdapter = new FaqAdapter(faqObjectList);
        rv.setAdapter(faqAdapter);

        faqRootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackPressed();
            }
        });
    }
}
