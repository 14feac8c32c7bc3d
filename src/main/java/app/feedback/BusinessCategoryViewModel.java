package app.feedback;

import androidx.lifecycle.MutableLiveData;

import com.dorvavo.app.appUseCases.category.network.BusinessCategoryApi;
import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategoryBase;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks2.DispatchingCallback;
import app.model.category.ParentCategory;
import app.ui.handlers.TopCategoryAdapter;

/**
 * Fetches the business categories for the category screen. The icon categories reach the screen as
 * a "fetch" result; the loader follows loaderState.
 */
public final class BusinessCategoryViewModel {
    public LoaderView2 view;
    public MutableLiveData<Boolean> loaderState;
    public MutableLiveData<Result> categoryResult;
    public final MutableLiveData<ArrayList<ParentCategory>> categories = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ParentCategory>> iconCategories = new MutableLiveData<ArrayList<ParentCategory>>() {
        @Override
        public void setValue(ArrayList<ParentCategory> list) {
            super.setValue(list);
            categoryResult.setValue(new Result("fetch", list, null));
        }
    };

    public static final class Result {
        public final String type;
        public final Object data;
        public final Object category;

        public Result(String type, Object data, Object category) {
            this.type = type;
            this.data = data;
            this.category = category;
        }

        public String getType() {
            return type;
        }
    }

    public void fetchCategories() {
        loaderState.setValue(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "businesscategory");
        params.put("visa", UserSessionHelper.getVisaId());
        BusinessCategoryApi api = RetrofitFactory.INSTANCE.createRetrofit(androidx.collection.x0_2.B().toString()).create(BusinessCategoryApi.class);
        NetworkUtils.INSTANCE.enqueueWithListener(api.fetchBusinessCategory(params), new DispatchingCallback(this, 0), new ErrorHandler(this));
    }

    public void createCategory(String otherCategory, ParentCategory category) {
        ((FragmentBusinessCategoryBase) view).createCustomCategory(otherCategory, category);
    }

    @SuppressWarnings("unchecked")
    public static void updateMainCategory(Object data, TopCategoryAdapter adapter) {
        adapter.categories = (ArrayList<ParentCategory>) data;
        adapter.notifyDataSetChanged();
    }
}
