package app.fonts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import model.TextElement;
import model.TextStyleReader;

/** The SDK's text fonts: a style's family from the bundled fonts (then cached), else from the font provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontLoaderTest {

    private static TextStyleReader family(String name) {
        TextElement style = new TextElement();
        style.fontFamily = name;
        return new TextStyleReader(style);
    }

    @Test
    public void bundledFontIsLoadedAndCachedUnderItsName() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface[] got = new Typeface[1];
        FontLoader.loadTypeface(context, family("poppins_regular"), t -> got[0] = t);

        assertNotNull(got[0]);
        assertSame(got[0], FontLoader.getInstance().typefaceCache.get("poppins_regular"));
    }

    @Test
    public void otherFamilyGoesToTheFontProviderAndFailsWithoutOne() throws Exception {
        boolean[] answered = new boolean[1];
        Typeface[] got = new Typeface[1];
        FontLoader.loadTypeface(RuntimeEnvironment.getApplication(), family("Lato"), t -> {
            answered[0] = true;
            got[0] = t;
        });
        for (int i = 0; i < 100 && !answered[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answered[0]);
        assertNull(got[0]);
    }
}
