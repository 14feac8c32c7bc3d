package app.ui.actions;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ValueFactory;

import api.callback.ResultCallback;
import api.response.ApiResponse;
import app.agent.AgentPresenter;
import app.agent.AgentPresenterCallback;
import app.home.adapters.TxnListAdapter;
import com.dorvavo.app.appUseCases.home.models.SettlementModel;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategory;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests;

import retrofit2.Response;

/**
 * Callback object shared by several screens; kind selects the target and what it does: 1 shows or
 * hides the category screen's loader, 9 opens the settlement at a clicked row, 10 looks up the
 * loader activity's rupee animation view, 5 ends the alerts screen's add-agent request.
 */
public final class LoaderObserver implements ValueFactory<Object>, Observer<Object>, IntCallback, ResultCallback<Object> {
    public final Object target;
    public final int kind;

    public LoaderObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return BaseLoaderActivity.rupeeAnimViewOf((BaseLoaderActivity) target);
    }

    @Override
    public void onChanged(Object showLoader) {
        FragmentBusinessCategory fragment = (FragmentBusinessCategory) target;
        if (Boolean.TRUE.equals(showLoader)) {
            fragment.showLoader("", "only_loader");
        } else {
            fragment.hideLoader();
        }
    }

    @Override
    public void onItemClick(int position) {
        TxnListAdapter adapter = (TxnListAdapter) target;
        adapter.itemClickListener.onSettlementItemClicked((SettlementModel) adapter.items.get(position));
    }

    /**
     * The loader goes; the answer's message shows, as an error when the server refused the agent;
     * an added agent reloads the settings, as a removal does.
     */
    @Override
    public void onResult(Object response) {
        AgentPresenter presenter = (AgentPresenter) target;
        ApiResponse<?> body = (ApiResponse<?>) ((Response<?>) response).body();
        presenter.runOrDefer(() -> {
            presenter.view.hideLoader();
            boolean failed = body == null || !body.isSuccess();
            String message = failed ? (body != null && body.getError() != null ? body.getError().getMessage() : null) : body.getMessage();
            if (message != null) presenter.view.showMessage(message, true, failed);
        });
        if (body != null && body.isSuccess()) {
            CachedRequests.loadMerchantSettings(new AgentPresenterCallback(presenter));
        }
    }
}
