/*
 * Stand-in for the phone's camera and the scan library's decoder, for the scan screen
 * (MipcaActivityCapture): Robolectric's camera shows no picture. show(screen, text) puts the QR
 * code of text before the camera, as a picture the camera took; the screen's own decoder reads it
 * and the result goes to the screen's decode-result path (handleDecodeResult). Test code only.
 */
package stubdevice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.brarivio.pay.activity.codescan.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public final class ScanCamera {

    private static final int SIZE = 300;

    private ScanCamera() {
    }

    /**
     * Shows the QR code of text to the camera; where its picture decodes to nothing, the next frame (the code
     * turned a quarter) is tried. Returns false when the decoder read neither.
     */
    public static boolean show(MipcaActivityCapture screen, String text) throws WriterException, IOException {
        Result result = screen.decodeImage(picture(screen, text, false));
        if (result == null) {
            result = screen.decodeImage(picture(screen, text, true));
        }
        if (result == null) {
            return false;
        }
        screen.handleDecodeResult(result);
        return true;
    }

    /** The QR code of text as a PNG picture in the cache, as the camera (or the album) holds it; returns its path. */
    public static String picture(Context context, String text) throws WriterException, IOException {
        return picture(context, text, false);
    }

    /** The picture of the code, or of the code turned a quarter. */
    private static String picture(Context context, String text, boolean turned) throws WriterException, IOException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        if (turned) {
            m.rotate90();
        }
        Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(context.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
