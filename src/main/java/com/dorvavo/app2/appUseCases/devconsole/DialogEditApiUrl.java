/*
 * Bottom sheet that lets a user override API base URLs at runtime. It reflects over the public
 * static fields of Api, treats each field's value as a key, and shows a label plus an editable
 * field holding Api.getUrl for that key, tagging the field with the key. On save it checks that
 * every field ends with a slash, stores each under "custom_api_url-" plus its key, then dismisses;
 * onStart pins the sheet fully expanded.
 */
package com.dorvavo.app2.appUseCases.devconsole;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager;
import com.dorvavo.app2.helperPackages.network.Api;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import androidx.appcompat.widget.AppCompatEditText;

public class DialogEditApiUrl extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;
    private LinearLayout viewCustomUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_edit_api_url, null);
        dialog.setContentView(contentView);

        // The bottom-sheet behavior lives on the content view's parent, so this lookup must come
        // after setContentView.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        viewCustomUrls = contentView.findViewById(R.id.view_custom_urls);
        Button btnSaveUrls = contentView.findViewById(R.id.btn_apply_custom_urls);

        addCustomUrls();

        btnSaveUrls.setOnClickListener(clicked -> applyCustomUrls(dialog, clicked));
        return dialog;
    }

    private void addCustomUrls() {
        Field[] fields = Api.class.getDeclaredFields();
        ArrayList<Field> apis = new ArrayList<>();
        for (Field field : fields) {
            // Only public static fields are kept because api.get(null) below needs a static field
            // and, without setAccessible, a public one.
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())) {
                apis.add(field);
            }
        }

        for (Field api: apis) {
            try {
                // A field whose value is not a String throws ClassCastException here; the catch
                // shows a toast and the loop moves on to the next field.
                String apiUrl = (String) api.get(null);
                TextView apiName = new TextView(getContext());
                apiName.setTextSize(22);
                apiName.setPadding(30, 30, 0, 0);
                apiName.setText(api.getName().toLowerCase() + " api");
                viewCustomUrls.addView(apiName);

                AppCompatEditText value = new AppCompatEditText(getContext(), null);
                value.setPadding(30, 10, 0, 0);
                value.setText(Api.getUrl(apiUrl));
                value.setTextSize(22);
                // The tag carries the original field value so applyCustomUrls can rebuild the
                // preference name after the text has been edited.
                value.setTag(apiUrl);

                value.setBackgroundResource(android.R.color.transparent);
                viewCustomUrls.addView(value);
            } catch (Exception e) {
                Toast.makeText(getContext(), "error updating api urls", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void onSaveClick(DialogEditApiUrl dialogEditApiUrl, Dialog dialog, View view) {
        dialogEditApiUrl.applyCustomUrls(dialog, view);
    }

    private void applyCustomUrls(Dialog dialog, View contentView) {
        for (int i = 0; i < viewCustomUrls.getChildCount(); i++) {
            View child = viewCustomUrls.getChildAt(i);
            if (child instanceof EditText) {
                if (!((EditText) child).getText().toString().endsWith("/")) {
                    Toast.makeText(getContext(), "api url must end with /", Toast.LENGTH_SHORT).show();
                    // Each entry is written as it is checked, so returning here leaves earlier
                    // entries saved: with three fields where the second lacks a slash, the first
                    // is stored and the sheet stays open.
                    return;
                }
                SharedPreferenceManager.INSTANCE.save("custom_api_url" + "-" + child.getTag(), ((EditText) child).getText().toString());
            }
        }
        Toast.makeText(getContext(), "saved api urls", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setDraggable(false);
        mBehavior.setHideable(false);
    }
}
