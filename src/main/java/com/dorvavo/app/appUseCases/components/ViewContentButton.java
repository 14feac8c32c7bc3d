/*
 * Button-like row that shows a title and forwards taps on its inner container. By default a tap
 * calls btnListener when one is set. Calling setOnClickListener on this view replaces that handler
 * on the container, after which btnListener is no longer called.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

public class ViewContentButton extends LinearLayout {
    public final TextView titleView;
    public final LinearLayout container;
    public interface ButtonListener {
        void onClick();
    }

    public ButtonListener btnListener;

    public ViewContentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_content_button_layout,  this);
        container = view.findViewById(R.id.viewBtnContainer);
        titleView = view.findViewById(R.id.title);

        container.setOnClickListener(v -> {
            if (btnListener != null) {
                btnListener.onClick();
            }
        });
    }

    public String getTitle() {
        // Returns the text on screen, which stays the layout's text until setTitle gets valid
        // text.
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        if (StringUtils2.isValidText(title)) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public void setBtnListener(ButtonListener btnListener) {
        this.btnListener = btnListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Targets the container because it holds the constructor's handler, so this replaces that
        // handler.
        container.setOnClickListener(l);
    }
}
