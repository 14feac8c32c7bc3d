package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.BPCardModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

/**
 * Opens the deeplink of a tapped home card (kind 0) through the home screen that shows the cards.
 */
public final class BannerClickHandler implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final BPCardModel card;
    public final int kind;

    public BannerClickHandler(RecyclerView.ViewHolder holder, BPCardModel card, int kind) {
        this.holder = holder;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        String deeplink = card.getDeeplink();
        ((FragmentHome.FragmentHomeListener) context).performDeeplinkAction(context, deeplink,
                HelperUtils.parseDeeplinkParams(deeplink), 1);
    }
}
