package app.fonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.video.FlowTarget;
import app.video.ListCallback;
import app.video.RectCallback;
import geometry.ElementBounds;

/** Web element targeting: the page's answers through the "Plotline" JS interface reach the waiting callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScriptBridgeTest {

    private ScriptBridge bridge() {
        ScriptBridge bridge = ScriptBridge.getInstance();
        bridge.webView = new WebView(RuntimeEnvironment.getApplication());
        return bridge;
    }

    @Test
    public void viewPositionComesBackInDevicePixels() {
        ScriptBridge bridge = bridge();
        ElementBounds[] found = new ElementBounds[1];
        bridge.callbacks.put("7", new RectCallback(bounds -> found[0] = bounds));
        bridge.jsInterface().viewPosition("7", "{\"x\":10,\"y\":20,\"width\":100,\"height\":50}");
        shadowOf(Looper.getMainLooper()).idle();

        float d = bridge.webView.getResources().getDisplayMetrics().density;
        assertEquals(new RectF(10 * d, 20 * d, 110 * d, 70 * d), found[0].findRect("buy", null));
        assertEquals(0, bridge.callbacks.size());
    }

    @Test
    public void presentViewsAreAddedToTheFoundTargets() {
        ScriptBridge bridge = bridge();
        ArrayList<FlowTarget> visible = new ArrayList<>();
        visible.add(new FlowTarget("f0", "a:Home", "native", "banner", null));
        List<FlowTarget>[] result = new List[1];
        bridge.callbacks.put("9", new ListCallback(visible, targets -> result[0] = targets));
        bridge.jsInterface().areViewsPresentJS("9", "[{\"flowId\":\"f1\",\"clientPageId\":\"a:Home\","
                + "\"clientFragmentId\":\"shop.example\",\"clientElementId\":\"pay\",\"isActiveFlow\":true}]");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, result[0].size());
        assertEquals("f1:a:Home:shop.example:pay", result[0].get(1).toKey());
    }
}
