/*
 * Receives batches of items with a priority and two text runs, plus results paired with a value
 * callback.
 */
package app.text;

import app.animation.LottieValueCallback;

import java.util.ArrayList;

public interface TextListener {
    void onBatch(TextRun hold, int priority, ArrayList items, TextRun pending);

    void onResult(LottieValueCallback targetCallback, Object result);
}
