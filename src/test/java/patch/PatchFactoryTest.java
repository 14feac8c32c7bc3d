package patch;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The server's JSON patches to the cached init data. */
public class PatchFactoryTest {

    @Test
    public void operationsApplyInOrderToACopy() {
        JsonElement cached = JsonParser.parseString("{\"ttl\":5,\"flows\":[\"a\",\"c\"],\"old\":{\"x/y\":1}}");
        JsonElement patched = PatchFactory.create("[{\"op\":\"replace\",\"path\":\"/ttl\",\"value\":60},"
                + "{\"op\":\"add\",\"path\":\"/flows/1\",\"value\":\"b\"},"
                + "{\"op\":\"move\",\"from\":\"/old/x~1y\",\"path\":\"/moved\"},"
                + "{\"op\":\"remove\",\"path\":\"/old\"},"
                + "{\"op\":\"copy\",\"from\":\"/flows/0\",\"path\":\"/flows/-\"}]").apply(cached);

        assertEquals(JsonParser.parseString("{\"ttl\":60,\"flows\":[\"a\",\"b\",\"c\",\"a\"],\"moved\":1}"), patched);
        assertEquals(5, cached.getAsJsonObject().get("ttl").getAsInt());
    }

    @Test(expected = IllegalStateException.class)
    public void failedTestStopsThePatch() {
        PatchFactory.create("[{\"op\":\"test\",\"path\":\"/ttl\",\"value\":6}]").apply(JsonParser.parseString("{\"ttl\":5}"));
    }
}
