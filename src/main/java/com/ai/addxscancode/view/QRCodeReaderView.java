/*
 * The surface's lifecycle drives the camera: surfaceCreated opens it, surfaceChanged sets focus
 * and starts the preview with this view as frame callback, and surfaceDestroyed or detaching
 * releases it. Frames and picked images are decoded on one single-thread executor, which keeps the
 * shared reader off any second thread. deliver then posts each outcome to the main handler.
 * mCanScan and mDecoding are volatile because the camera callback thread reads them while the
 * decoder thread and callers write them.
 */
package com.ai.addxscancode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The back camera's preview, read for QR codes frame by frame while scanning is on; a picked
 * image can be read too. Results reach the listener on the main thread.
 */
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Every method is called on the main thread: onQRCodeRead and QRCodeNotFoundOnCamImage through
     * deliver, cameraNotFound from the surface callbacks.
     */
    public interface OnQRCodeReadListener {
        /**
         * For a picked image, data and parameters are null; for a frame they are that frame's raw
         * bytes and camera parameters.
         */
        void onQRCodeRead(String text, byte[] data, Camera.Parameters parameters);

        void cameraNotFound();

        /**
         * A frame (isPic false) or a picked image (isPic true) held no code.
         */
        void QRCodeNotFoundOnCamImage(boolean isPic);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread means decodes never overlap, so mReader is used by a single thread at a time. It
     * is replaced in onAttachedToWindow after onDetachedFromWindow shut it down.
     */
    private ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader mReader = new MultiFormatReader();
    private OnQRCodeReadListener mListener;
    private Camera mCamera;
    /**
     * Gates new frames in onPreviewFrame and also drops frame results that reach the main thread
     * after scanning was turned off; picked-image results ignore it.
     */
    private volatile boolean mCanScan = true;
    /**
     * Set on the camera thread when a frame is handed off, cleared on the decoder thread once its
     * result is posted.
     */
    private volatile boolean mDecoding;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Limiting formats to QR_CODE narrows the search; TRY_HARDER spends more time per frame
        // for better recognition.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        mListener = listener;
    }

    public void setCanScan(boolean canScan) {
        mCanScan = canScan;
    }

    /**
     * Reads a code from an image file.
     */
    public void scanBitmap(String path) {
        // Runs on the same executor as frame decodes, so it waits behind any frame in progress
        // rather than sharing the reader.
        mDecoder.execute(() -> {
            Result result = null;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // One ARGB int per pixel: a 2000 by 1500 image needs 3,000,000 ints, about 12
                    // MB, which is why OutOfMemoryError is caught.
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    result = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
                }
            } catch (OutOfMemoryError e) {
                // Out of memory counts as no code found.
                result = null;
            } finally {
                // Pixels are already copied into the array, so the bitmap's memory can be freed
                // before the result is delivered.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            // Always delivers; an unreadable path makes decodeFile return null, so the listener
            // gets QRCodeNotFoundOnCamImage(true).
            deliver(result, null, null, true);
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The no-argument open returns the first back-facing camera, or null when there is
            // none.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no back camera");
            }
            mCamera.setPreviewDisplay(holder);
            // Rotates only what is shown; the byte arrays passed to onPreviewFrame stay in sensor
            // orientation.
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Releasing here leaves mCamera null, so the following surfaceChanged returns early.
            releaseCamera();
            if (mListener != null) {
                mListener.cameraNotFound();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            // surfaceChanged can arrive several times; the preview is stopped before parameters
            // change and restarted at the end.
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            // The focus mode is set only when listed as supported, since setParameters rejects
            // unsupported values.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // The callback is registered before startPreview so the first frame already reaches
            // onPreviewFrame.
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            if (mListener != null) {
                mListener.cameraNotFound();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // One frame at a time; frames that arrive while one is read are dropped.
        if (!mCanScan || mDecoding || mListener == null || data == null) {
            return;
        }
        Camera.Parameters parameters;
        try {
            // The camera can be released between frames, and then getParameters throws; that frame
            // is dropped.
            parameters = camera.getParameters();
        } catch (RuntimeException e) {
            return;
        }
        // Parameters and size are read on the camera thread so the decoder thread never touches
        // the camera.
        Camera.Size size = parameters.getPreviewSize();
        // Set before handing off, so frames arriving meanwhile are dropped by the check above.
        mDecoding = true;
        mDecoder.execute(() -> {
            // Preview frames default to NV21, whose first width times height bytes are luminance;
            // the crop covers the whole frame, unmirrored.
            Result result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false));
            deliver(result, data, parameters, false);
            // Cleared once the result is posted, not after the listener runs, so the next frame
            // may decode while a result is still queued.
            mDecoding = false;
        });
    }

    private Result decode(LuminanceSource source) {
        try {
            // Uses the hints set in the constructor; any decode exception, such as no code found,
            // becomes null, and reset clears the reader's state for the next image.
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    private void deliver(Result result, byte[] data, Camera.Parameters parameters, boolean isPic) {
        mMainHandler.post(() -> {
            OnQRCodeReadListener listener = mListener;
            // A frame result is dropped if scanning was turned off while it was decoding.
            if (listener == null || (!isPic && !mCanScan)) {
                return;
            }
            if (result != null) {
                listener.onQRCodeRead(result.getText(), data, parameters);
            } else {
                listener.QRCodeNotFoundOnCamImage(isPic);
            }
        });
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so no frame arrives for a released camera; the null
            // check makes repeated calls from surface, error and detach paths harmless.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets a fresh executor.
        if (mDecoder.isShutdown()) {
            mDecoder = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCamera();
        // shutdown lets already queued decodes run but accepts no new tasks.
        mDecoder.shutdown();
        super.onDetachedFromWindow();
    }
}
