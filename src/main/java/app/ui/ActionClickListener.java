/*
 * Sends a view click to one of two static handlers chosen by the action code, passing along the
 * two objects captured at construction. Code 1 goes to CriticalMessageVH.bindCtaClick, and any
 * other code passes a WindowManager and a view to SdkManagerImpl.closeOverlay.
 */
package app.ui;

import android.view.View;
import android.view.WindowManager;

import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean;
import com.dorvavo.app2.appUseCases.widgets.carousel.CriticalMessageVH;
import com.ixlatro.androidSDK.common.SdkManagerImpl;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Both objects are stored untyped and cast in onClick to the types the chosen handler needs,
     * so they must match the action code.
     */
    public final Object target;
    public final Object context;
    public final int action;


    public ActionClickListener(Object target, Object context, int action) {
        this.action = action;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 1:
                CriticalMessageVH.bindCtaClick((BaseSubWidgetBean.CriticalMessageBean) target, (kotlin.jvm.functions.Function1) context, v);
                break;


            default:
                SdkManagerImpl.closeOverlay((WindowManager) target, (View) context, v);
                break;
        }
    }
}
