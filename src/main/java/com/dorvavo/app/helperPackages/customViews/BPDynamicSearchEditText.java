/*
 * Wraps an auto-complete text field and a contact icon, both inflated from the
 * bp_dynamic_search_edit_text layout into this view. The only styled attribute read is the hint at
 * index 0. Callers reach the children through the public fields or the getters to attach their own
 * behavior.
 */
package com.dorvavo.app.helperPackages.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvavo.app.R;

/**
 * Custom EditText
 */
public class BPDynamicSearchEditText extends RelativeLayout {
    public final AutoCompleteTextView editText;
    public final ImageView contactIcon;

    public BPDynamicSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bp_dynamic_search_edit_text, this);
        editText = view.findViewById(R.id.editText);
        contactIcon = view.findViewById(R.id.ivContactIc);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BPDynamicSearchEditText, 0, 0);
            // The finally block recycles the TypedArray even if setting the hint throws.
            try {
                setEditTextHint(a.getString(0));
            } finally {
                a.recycle();
            }
        }
    }

    public ImageView getContactIcon() {
        return contactIcon;
    }

    public AutoCompleteTextView getEditText() {
        return editText;
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }
}
