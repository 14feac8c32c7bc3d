package co.quarofen.offlineaadhaar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlFileWriterTest {

    @Test
    public void decodedAadhaarZipIsSavedAndOverwritten() throws Exception {
        XmlFileWriter writer = new XmlFileWriter(RuntimeEnvironment.getApplication());
        writer.saveDecodedFile(Base64.encodeToString(new byte[] {1, 2, 3}, Base64.DEFAULT));
        Uri uri = writer.saveDecodedFile(Base64.encodeToString(new byte[] {4, 5}, Base64.DEFAULT));

        File zip = new File(uri.getPath());
        assertEquals("adhaarxml.zip", zip.getName());
        assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(zip.toPath()));
    }
}
