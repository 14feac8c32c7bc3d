/*
 * Bottom sheet for editing the values behind every public static String field of ApiUrls. Each
 * field's value serves as a key: a row shows the lower-cased field name as a label, plus an edit
 * box filled with ApiUrls.getUrl(key) and tagged with the key. Save walks the edit boxes and calls
 * ApiUrls.setUrl(tag, text) for each. It then posts an empty "urlChanged" result to the parent
 * FragmentManager and dismisses. The sheet opens fully expanded and cannot be dragged or swiped
 * away.
 */
package com.dorvavo.app.helperPackages.devConsole;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvavo.app.helperPackages.networking.ApiUrls;
import com.dorvavo.widgets.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import com.google.android.material.textfield.TextInputEditText;

public class DialogEditApiUrl extends BottomSheetDialogFragment {

    public BottomSheetBehavior behavior;
    public LinearLayout apiContainer;
    public Button saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View dialogView = View.inflate(getContext(), R.layout.bs_enter_api_url, null);
        dialog.setContentView(dialogView);
        // The sheet behaviour hangs on the content view's parent, which exists only after
        // setContentView, so this must follow it.
        behavior = BottomSheetBehavior.from((View) dialogView.getParent());

        apiContainer = dialogView.findViewById(R.id.api_container);

        saveButton = dialogView.findViewById(R.id.bottom_action_button);

        Class c;
        Field[] allFields;
        ArrayList<Field> staticFields = new ArrayList<>();
        c = ApiUrls.class;
        allFields = c.getDeclaredFields();
        for (Field field : allFields) {
            // Field.get(null) below works only on static fields, and only public ones are readable
            // without setAccessible, hence both checks.
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())) {
                staticFields.add(field);
            }
        }


        for (Field field : staticFields) {

            try {
                // A public static field that is not a String throws here, so it gets the error
                // toast and no row.
                String url = (String) field.get(null);
                TextView textView = new TextView(getContext());
                textView.setTextSize(22);
                textView.setPadding(30, 30, 0, 0);
                // A field named FOO is labelled foo api.
                textView.setText(field.getName().toLowerCase() + " api");
                apiContainer.addView(textView);

                TextInputEditText editText = new TextInputEditText(getContext(), null);
                editText.setPadding(30, 10, 0, 0);
                editText.setText(ApiUrls.getUrl(url));
                editText.setTextSize(22);
                editText.setTag(url);
                editText.setBackgroundResource(android.R.color.transparent);
                apiContainer.addView(editText);
            } catch (Exception e) {
                Toast.makeText(getContext(), "error updating api urls", Toast.LENGTH_SHORT).show();
            }
        }


        saveButton.setOnClickListener(v -> {
            for (int i = 0; i < apiContainer.getChildCount(); i++) {

                // Labels are plain TextViews, not TextInputEditTexts, so only the edit boxes are
                // read here.
                if (apiContainer.getChildAt(i) instanceof TextInputEditText) {

                    TextInputEditText pnip = (TextInputEditText) apiContainer.getChildAt(i);

                    String tag = (String) pnip.getTag();
                    String url = String.valueOf(pnip.getText());
                    ApiUrls.setUrl(tag, url);

                }
            }


            Toast.makeText(getContext(), "url updated", Toast.LENGTH_SHORT).show();
            getParentFragmentManager().setFragmentResult("urlChanged", new Bundle());
            dialog.dismiss();
        });

        return dialog;
    }

    @Override
    public final void onStart() {

        super.onStart();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(false);
        behavior.setHideable(false);


    }
}
