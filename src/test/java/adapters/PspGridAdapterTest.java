package adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a UPI app: the first starts chosen, a tap moves the choice and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PspGridAdapterTest {

    @Test
    public void aTapChoosesThatAppAlone() {
        List<Integer> taps = new ArrayList<>();
        PspGridAdapter adapter = new PspGridAdapter(Arrays.asList("com.example.one", "com.example.two"), taps::add);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.psp_check_iv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.psp_check_iv).getVisibility());

        list.getChildAt(1).findViewById(R.id.psp_parent_cl).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(Arrays.asList(1), taps);
        assertEquals(1, adapter.selected);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.psp_check_iv).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.psp_check_iv).getVisibility());
    }
}
