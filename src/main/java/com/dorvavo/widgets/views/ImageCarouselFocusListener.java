/*
 * Routes a view's focus change to one of two targets, chosen by kind. With kind 0 the event goes
 * to ImageCarouselWidget.onCarouselFocusChanged. Any other kind treats the target as a
 * SheetHost.SheetView.
 */
package com.dorvavo.widgets.views;

import android.view.View;

import sheet.SheetHost;

// Shared focus listener; kind selects which target reacts to the focus change.
public final class ImageCarouselFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public ImageCarouselFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageCarouselWidget.onCarouselFocusChanged((ImageCarouselWidget) target, view, hasFocus);
                return;
            default:
                SheetHost.SheetView sheetView = (SheetHost.SheetView) target;
                int classInitToken = SheetHost.SheetView.classInitToken;
                // Only gaining focus changes the sheet, by calling updateState(4). Losing focus
                // leaves its state as it was.
                if (hasFocus) {
                    sheetView.updateState(4);
                    return;
                } else {
                    sheetView.getClass();
                    return;
                }
        }
    }
}
