package com.dorvavo.app.appUseCases.requestMoney.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;

import io.reactivex.subjects.PublishSubject;

/** The contact amount screen's input field; it holds the subject its screen's watchers feed. */
public class CustomEditText extends AppCompatEditText {
    public PublishSubject<TaggedValue> searchSubject;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
