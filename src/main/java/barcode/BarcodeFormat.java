package barcode;

/** The codes the scanner can be asked to read, each with the zxing format that reads it. */
public enum BarcodeFormat {
    FORMAT_B(com.google.zxing.BarcodeFormat.CODABAR),
    FORMAT_C(com.google.zxing.BarcodeFormat.CODE_39),
    FORMAT_D(com.google.zxing.BarcodeFormat.CODE_93),
    FORMAT_E(com.google.zxing.BarcodeFormat.CODE_128),
    FORMAT_F(com.google.zxing.BarcodeFormat.DATA_MATRIX),
    FORMAT_H(com.google.zxing.BarcodeFormat.EAN_13),
    FORMAT_I(com.google.zxing.BarcodeFormat.ITF),
    QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE);

    public final com.google.zxing.BarcodeFormat zxing;

    BarcodeFormat(com.google.zxing.BarcodeFormat zxing) {
        this.zxing = zxing;
    }
}
