package transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.imaging.Options;

import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Decoded images are transcoded into the class a request asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapToBytesTranscoderTest {

    @Test
    public void theBitmapIsCompressedAndHandedBackToThePool() {
        Bitmap[] returned = new Bitmap[1];
        BitmapPoolAdapter pool = new BitmapPoolAdapter() {
            @Override
            public void put(Bitmap bitmap) {
                returned[0] = bitmap;
            }
        };
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        Resource<byte[]> bytes = new BitmapToBytesTranscoder().transcode(BitmapResource.obtain(bitmap, pool), new Options());

        assertTrue(bytes.get().length > 0);
        assertSame(bitmap, returned[0]);
    }

    @Test
    public void theRegistryNamesEachProducibleClassOnceOrTheTargetItselfWhenNoneIsNeeded() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.registry.add(new TranscoderRegistry.Entry<>(Bitmap.class, byte[].class, new BitmapToBytesTranscoder()));
        registry.registry.add(new TranscoderRegistry.Entry<>(Bitmap.class, byte[].class, new BitmapToBytesTranscoder()));

        assertEquals(List.of(byte[].class), registry.findTranscodeClasses(Bitmap.class, byte[].class));
        assertEquals(List.of(Object.class), registry.findTranscodeClasses(Bitmap.class, Object.class));
        assertTrue(registry.findTranscodeClasses(String.class, byte[].class).isEmpty());
    }
}
