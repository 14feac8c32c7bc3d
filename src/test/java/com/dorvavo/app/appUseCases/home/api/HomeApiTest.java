package com.dorvavo.app.appUseCases.home.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The home screen's static data: the handshake form that asks for it and the sections read back. */
public class HomeApiTest {
    private Request sent;
    private String sentBody;

    /** The handshake service answers every request with this JSON (no server is reachable here). */
    private HomeApi api(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent = chain.request();
            Buffer buffer = new Buffer();
            sent.body().writeTo(buffer);
            sentBody = buffer.readUtf8();
            return new okhttp3.Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/android/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(HomeApi.class);
    }

    @Test
    public void theStaticDataIsAskedByFormAndEachSectionIsReadFromItsKey() throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("key", "homepage");
        form.put("visa", "v-1");
        HomePageStaticDataResponse data = api("{\"vertical_autoscroll\":[{\"image_path\":\"a.png\",\"deeplink\":\"app://a\"}],"
                + "\"side_menu_options\":[{\"title\":\"Help\",\"uri\":\"app://help\"}]}")
                .fetchHomePageStaticData(form).execute().body();

        assertEquals("/android/handshake", sent.url().encodedPath());
        assertEquals("key=homepage&visa=v-1", sentBody);
        assertEquals("app://a", data.getVerticalBannerAutoScroll().get(0).getDeeplink());
        assertEquals("a.png", data.getVerticalBannerAutoScroll().get(0).getBannerUrl());
        assertEquals("Help", data.getSideMenuMap().get(0).getTitle());
        // The other banner lists have keys of their own and stay empty.
        assertNull(data.getVerticalBannerModels());
        assertNull(data.getHorizontalBanner());
    }

    @Test
    public void theStaticDataWithEverySectionSurvivesSerialization() throws Exception {
        HomePageStaticDataResponse data = api("{\"bottom_gradient_color\":{\"start_color\":\"#111111\"},"
                + "\"bottom_tap_menu\":[{\"title\":\"Home\"}],\"side_menu_options\":[{\"title\":\"Help\"}],"
                + "\"bottom_fixed_side_menu\":{\"option_items\":[{\"option_text\":\"Terms\"}]},"
                + "\"features_tiles_menu\":{\"f_list\":[{\"title\":\"Pay\",\"new_tag\":{\"is_visible\":true}}],"
                + "\"feature_extra\":{\"less_action\":{\"less_text\":\"Less\"},\"more_action\":{\"more_text\":\"More\"}}}}")
                .fetchHomePageStaticData(new LinkedHashMap<>()).execute().body();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(data);
        HomePageStaticDataResponse copy = (HomePageStaticDataResponse)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("#111111", copy.getBottomGradientColorMap().getStartColor());
        assertEquals("Home", copy.getBottomMenuModelMap().get(0).getTitle());
        assertEquals("Terms", copy.getResponseBottomFixedSection().getOptionItems().get(0).getOptionText());
        assertEquals("More", copy.getResponseHomepageFeaturesTilesMenu().getFeatureExtra().getMoreAction().getMoreText());
    }
}
