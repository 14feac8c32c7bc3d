package barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A code the camera reads reaches the scanner screen's result handler as text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScannerViewTest {

    @Test
    public void aReadCodeReachesTheHandlerAsText() {
        ScannerView scanner = new ScannerView(RuntimeEnvironment.getApplication());
        List<String> read = new ArrayList<>();
        scanner.setResultHandler(result -> read.add(result.text));

        Result code = new Result("upi://pay?pa=shop@bank&pn=Shop&am=10", null, null, com.google.zxing.BarcodeFormat.QR_CODE);
        scanner.cameraManager.callback.barcodeResult(new BarcodeResult(code, null));

        assertEquals(List.of("upi://pay?pa=shop@bank&pn=Shop&am=10"), read);
    }
}
