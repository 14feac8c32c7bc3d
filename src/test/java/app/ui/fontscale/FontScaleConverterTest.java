package app.ui.fontscale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The table interpolates between its points, from the origin below them, and extrapolates past them. */
public class FontScaleConverterTest {

    private final FontScaleConverter table =
            new FontScaleConverter(new float[] {10f, 20f}, new float[] {15f, 30f});

    @Test
    public void interpolatesInsideBelowAndBeyondTheTableAndMirrorsNegatives() {
        assertEquals(22.5f, table.convertSpToDp(15f), 0.001f);
        assertEquals(7.5f, table.convertSpToDp(5f), 0.001f);
        assertEquals(45f, table.convertSpToDp(30f), 0.001f);
        assertEquals(-22.5f, table.convertSpToDp(-15f), 0.001f);
        assertEquals(15f, table.convertDpToSp(22.5f), 0.001f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void tablesOfUnequalLengthAreRefused() {
        new FontScaleConverter(new float[] {1f, 2f}, new float[] {1f});
    }
}
