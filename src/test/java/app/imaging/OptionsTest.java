package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Image-loading options: a value set for an option wins over its default, and equal sets are equal. */
public class OptionsTest {

    @Test
    public void anUnsetOptionReadsItsDefaultAndASetOneItsValue() {
        ConfigKey<Integer> quality = ConfigKey.create(90, "quality");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));

        options.values.put(quality, 40);
        assertEquals(Integer.valueOf(40), options.get(quality));

        Options same = new Options();
        same.values.put(ConfigKey.create(0, "quality"), 40);
        assertEquals(options, same);
        assertNotEquals(options, new Options());
    }
}
