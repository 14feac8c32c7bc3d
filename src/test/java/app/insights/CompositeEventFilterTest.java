package app.insights;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Composite code events: an event's properties against a rule's property filters and operators. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompositeEventFilterTest {

    private static final String RULE = "{\"type\":\"COMPOSITE_CODE_EVENT\",\"propertyFilters\":["
            + "{\"type\":\"PROPERTY\",\"property\":\"amount\",\"comparison\":\"GREATER_THAN\",\"value\":\"100\"},"
            + "{\"type\":\"OPERATOR\",\"operator\":\"AND\"},"
            + "{\"type\":\"PROPERTY\",\"property\":\"city\",\"comparison\":\"IS_ONE_OF\",\"value\":\"Pune,Delhi\"},"
            + "{\"type\":\"OPERATOR\",\"operator\":\"OR\"},"
            + "{\"type\":\"PROPERTY\",\"property\":\"vip\",\"comparison\":\"EXISTS\"}]}";

    private boolean matches(String properties) throws Exception {
        return CompositeEventFilter.evaluateCompositeFilter(new JSONObject(RULE), new JSONObject(properties));
    }

    @Test
    public void eventMatchesWhenEitherSideOfOrHolds() throws Exception {
        assertTrue(matches("{\"amount\":\"250\",\"city\":\"Pune\"}"));
        assertTrue(matches("{\"amount\":\"5\",\"vip\":\"1\"}"));
    }

    @Test
    public void andBindsBeforeOrAndAmountsCompareAsNumbers() throws Exception {
        // 99.5 > 100 fails as a number (as text "99.5" would sort after "100").
        assertFalse(matches("{\"amount\":\"99.5\",\"city\":\"Pune\"}"));
        assertFalse(matches("{\"amount\":\"250\",\"city\":\"Mumbai\"}"));
    }
}
