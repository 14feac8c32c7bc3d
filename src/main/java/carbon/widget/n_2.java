package carbon.widget;

import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactSearchHeader;

/**
 * Click listener shared by several screens; kind selects the target: 4 is the contact search
 * header's back button.
 */
public final class n_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentContactSearchHeader header = (FragmentContactSearchHeader) target;
        // Without a host that listens, the tap does nothing.
        if (header.listener != null) header.listener.onBackPressed();
    }
}
