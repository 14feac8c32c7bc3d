package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import java.util.ArrayList;

import app.handlers.PlotlineStudyCallback;

/**
 * The close button of a text or multiple-choice survey question (kind 1, the only one used): reports the
 * question skipped, with no options, like the other questions' close buttons.
 */
public final class u_2 implements View.OnClickListener {
    public final View layout;
    public final PlotlineStudyCallback callback;
    public final Integer questionId;
    public final int kind;

    public u_2(View layout, PlotlineStudyCallback callback, Integer questionId, int kind) {
        this.layout = layout;
        this.callback = callback;
        this.questionId = questionId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        callback.showQuestion(questionId, true, new ArrayList<>());
    }
}
