/*
 * Decodes camera preview frames into barcode results with a ZXing MultiFormatReader limited to a
 * chosen list of formats. Each frame arrives in onPreviewFrame, which in portrait may swap the
 * preview size and replaces the data with getRotatedData's output. It then crops the frame to the
 * framing rectangle through buildLuminanceSource and tries a normal decode, then an inverted one.
 * Any result is posted to the registered ResultHandler on the main thread, and the one-shot
 * preview callback is registered again only while a camera wrapper exists.
 */
package com.brivitro.scannerprint.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brivitro.base.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scanner view that decodes camera preview frames with ZXing.
 */
public class ZXingScannerView extends BarcodeScannerView {
    private static final String TAG = "ZXingScannerView";

    /**
     * Seventeen formats used as the decode hint whenever no explicit list is set; the list is
     * public and mutable, so any change to it affects every later initReader while formats is
     * null.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = new ArrayList<BarcodeFormat>();

    static {
        ALL_FORMATS.add(BarcodeFormat.AZTEC);
        ALL_FORMATS.add(BarcodeFormat.CODABAR);
        ALL_FORMATS.add(BarcodeFormat.CODE_39);
        ALL_FORMATS.add(BarcodeFormat.CODE_93);
        ALL_FORMATS.add(BarcodeFormat.CODE_128);
        ALL_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        ALL_FORMATS.add(BarcodeFormat.EAN_8);
        ALL_FORMATS.add(BarcodeFormat.EAN_13);
        ALL_FORMATS.add(BarcodeFormat.ITF);
        ALL_FORMATS.add(BarcodeFormat.MAXICODE);
        ALL_FORMATS.add(BarcodeFormat.PDF_417);
        ALL_FORMATS.add(BarcodeFormat.QR_CODE);
        ALL_FORMATS.add(BarcodeFormat.RSS_14);
        ALL_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        ALL_FORMATS.add(BarcodeFormat.UPC_A);
        ALL_FORMATS.add(BarcodeFormat.UPC_E);
        ALL_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    private MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    private ResultHandler resultHandler;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZXingScannerView(Context context) {
        super(context);
        initReader();
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initReader();
    }

    /**
     * Builds a fresh reader whose POSSIBLE_FORMATS hint is the current getFormats() result; the
     * constructors call it before formats is ever set, so a new view decodes all of ALL_FORMATS.
     */
    private void initReader() {
        Map hintMap = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hintMap.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        reader = new MultiFormatReader();
        reader.setHints(hintMap);
    }

    /**
     * Falls back to ALL_FORMATS while no list has been given, including after setFormats(null).
     */
    public Collection<BarcodeFormat> getFormats() {
        if (formats == null) {
            return ALL_FORMATS;
        }
        return formats;
    }

    /**
     * Builds a luminance source from the YUV preview data, cropped to the framing rect.
     *
     * @param data   the YUV preview data
     * @param width  the preview width
     * @param height the preview height
     * @return the luminance source, or null if there is no framing rect or the crop is invalid
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // The crop rectangle comes from getFramingRectInPreview for the given preview size; a null
        // rect ends the method with no source.
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }

        PlanarYUVLuminanceSource source = null;
        // ZXing throws when the crop falls outside the width by height frame, for example a rect
        // 800 wide on a 720-wide frame; the exception is swallowed, so the caller gets null and
        // skips decoding.
        try {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch (Exception e) {

        }
        return source;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With no handler the frame is dropped and this method requests no further one-shot
        // callback.
        if (resultHandler == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();

            int width = size.width;
            int height = size.height;
            // 获取屏幕方向
            int whichRotation = ScreenOrientation.getOrientation(getContext());
            //竖屏
            if (whichRotation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                // For a rotation count of 1 or 3 the width and height trade places, e.g. a
                // 1920x1080 preview is treated as 1080x1920, and these swapped sizes are what
                // buildLuminanceSource receives along with getRotatedData's buffer.
                int rotationCount = getRotationCount();
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }

                data = getRotatedData(data, camera);
            }

            Result rawResult = null;

            //分析图片
            PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
            // A null source skips both decode attempts, leaving rawResult null.
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // decodeWithState reuses the hints set in initReader; decode failures,
                    // including the null-pointer and index errors caught here, leave rawResult
                    // null, and reset clears reader state before the next attempt.
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException re) {

                } finally {
                    reader.reset();
                }
                if (rawResult == null) {
                    // 反色后再尝试识别
                    LuminanceSource invertedSource = source.invert();
                    bitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        rawResult = reader.decodeWithState(bitmap);
                    } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException e) {

                    } finally {
                        reader.reset();
                    }
                }
            }

            if (rawResult != null) {
                // 如果扫码成功
                if (AppConfig.isEnabledE) {
                    final Result finalRawResult = rawResult;
                    // Delivery runs on the main thread, and resultHandler is read again inside
                    // run, so a handler cleared in the meantime receives nothing.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ResultHandler handler = resultHandler;
                            if (handler != null) {
                                handler.handleResult(finalRawResult);
                            }
                        }
                    });
                }
            }

            // Requests exactly one more frame, which keeps the per-frame loop going only while a
            // camera wrapper is set.
            if (getmCameraWrapper() != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e) {
            // Camera calls such as getParameters can throw RuntimeException; it is logged, and if
            // it came before the re-registration, no further frame is requested.
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Replaces the format list and rebuilds the reader so the new hints apply from the next frame.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        initReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
