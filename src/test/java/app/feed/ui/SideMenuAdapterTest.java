package app.feed.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedSideMenuOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.PreferenceStore;

/** The drawer shows each option's title in the chosen language, hides separator rows and reports taps by position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SideMenuAdapterTest {

    @After
    public void forgetPreferences() {
        PreferenceStore.preferences = null;
    }

    @Test
    public void bindsTitlesInTheChosenLanguageAndReportsTappedPositions() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        PreferenceStore.preferences.edit().putString("selected_lang", "hi").commit();
        Gson gson = new Gson();
        List<ResponseFeedSideMenuOption> options = Arrays.asList(
                gson.fromJson("{\"title\":\"Help\",\"locale_title\":{\"hi\":\"Madad\"},\"new\":true,\"new_text\":\"New\"}", ResponseFeedSideMenuOption.class),
                gson.fromJson("{\"separator\":true}", ResponseFeedSideMenuOption.class),
                gson.fromJson("{\"title\":\"Settings\"}", ResponseFeedSideMenuOption.class));
        List<Integer> taps = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new SideMenuAdapter(options, taps::add));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        SideMenuAdapter.OptionHolder help = (SideMenuAdapter.OptionHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Madad", help.title.getText().toString());
        assertEquals(View.VISIBLE, help.newTag.getVisibility());
        assertEquals(View.GONE, help.separator.getVisibility());
        SideMenuAdapter.OptionHolder line = (SideMenuAdapter.OptionHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, line.row.getVisibility());
        assertEquals(View.VISIBLE, line.separator.getVisibility());
        SideMenuAdapter.OptionHolder settings = (SideMenuAdapter.OptionHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Settings", settings.title.getText().toString());
        assertEquals(View.GONE, settings.newTag.getVisibility());

        settings.itemView.performClick();
        assertEquals(Collections.singletonList(2), taps);
    }
}
