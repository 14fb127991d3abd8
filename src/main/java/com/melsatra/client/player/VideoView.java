/*
 * Displays camera video on a GLSurfaceView by handing frames, size changes, lens parameters and
 * touch gestures to a GLRendererWrapper, and saves thumbnail images for the device. setDevice
 * builds per-serial file paths for a thumbnail, a blurred copy and a screenshot. surfaceCreated
 * loads the blurred image as a placeholder, and saveThumb writes the images. Once saveThumb has
 * run, surfaceDestroyed also writes a blurred copy of the current frame. Drawing is on demand: the
 * view registers as the renderer's display-refresh callback, and start and stop switch that
 * refresher. Touches go through MotionEventHandler, whose callbacks move, scale and rotate the
 * renderer.
 */
package com.melsatra.client.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.glutils.DisplayRefresher;
import com.melsatra.client.glutils.GLRendererWrapper;
import com.melsatra.client.glutils.LensPresets;
import com.melsatra.client.glutils.RendererType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.BitmapUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoView extends GLSurfaceView implements
        INvVideoView, DisplayRefresher.DisplayRefreshCallback, SnapshotProvider, INvCameraPlayerVideoSnapshotProvider
{
    private static final Logger LOG = LoggerFactory.getLogger("VideoView");

    private static final boolean PRINT_DBG_LOG = false;

    /**
     * Selects an OpenGL ES 2.0 context. GLSurfaceView needs this set before setRenderer, which
     * initialize respects.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 2;

    /**
     * Created in the constructor before initialize runs, because initialize configures it and
     * passes it to setRenderer.
     */
    private final GLRendererWrapper mRenderer;
    private MotionEventHandler mMotionEventHandler;

    private NVLocalDeviceNode device;

    /**
     * Height of the saved thumbnail in pixels. Its width is thumbSize*4/3, so the default 73 gives
     * 97x73. setDevice replaces it.
     */
    private int thumbSize = 73;
    private String thumbPath;
    private String blurThumbPath;
    private String screenshotPath;

    /**
     * Last size given to resizeView. It sets the screenshot size and the touch borders, and
     * double-tap coordinates are divided by it.
     */
    private int width = 320;
    private int height = 240;
    private boolean canPtz = true;
    /**
     * Tracks whether the display refresher is running, so start and stop act only on a real change
     * of state.
     */
    private boolean isVideoFrameReady = false;
    private boolean isLandscape = true;

    /**
     * Set by saveThumb(Bitmap) and cleared in onResume. surfaceDestroyed writes the blurred frame
     * only while this is true.
     */
    private  boolean hasSaveThumbnail = false;
    /**
     * Set in onResume and cleared in onPause. The thumbnail loader thread reads it to drop late
     * results.
     */
    private boolean isResumed = false;

    /**
     * Runs on the UI thread through post after loadThumbnail has handed a bitmap to the renderer.
     */
    private Runnable actionOnThumbLoaded;
    private ENvCameraTaskType taskType;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRenderer = new GLRendererWrapper(context);
        initialize(context);
    }

    public VideoView(Context context) {
        this(context, null);
    }

    /**
     * Order matters here. The renderer is configured first, the GL version must come before
     * setRenderer, and setRenderMode needs a renderer already set. With RENDERMODE_WHEN_DIRTY, a
     * frame is drawn only after requestRender.
     */
    private void initialize(final Context context)
    {
        mRenderer.setLensParams(LensPresets.getLensById(null));
        mRenderer.setDisplayRefreshCallback(this);
        mMotionEventHandler = new MotionEventHandler(context, null);

        setEGLContextClientVersion(EGL_CONTEXT_CLIENT_VERSION);
        setRenderer(mRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * A null device is ignored and earlier paths and state are kept. With dir "/t" and serial
     * "S1", the paths become "/t/S1.png", "/t/S1_blur.png" and "/t/S1_ori.png".
     */
    public void setDevice(final NVLocalDeviceNode device, ENvCameraTaskType taskType) {
        if (device == null) {
            LOG.warn("setup with null node!");
            return;
        }
        this.taskType = taskType;
        String serialNumber = device.getSerialNumber();
        this.device = device;
        final String dir = NVAppConfig.getThumbDir(getContext());
        final String picPath = getPicturePath(dir, serialNumber);
        final String blurPath = getPictureBlurPath(dir, serialNumber);
        final String screenshotPath = getPictureOriginPath(dir, serialNumber);
        // For example, density 3.0 (480 dpi) gives 3.0*146 = 438 px thumbnails, while a 160 dpi
        // screen keeps 73.
        final DisplayMetrics metric = getResources().getDisplayMetrics();

        // Larger thumbnails on high-density screens (240dpi and up)
        setThumbSize(metric.densityDpi>=240 ? (int) (metric.density * 146): 73);
        setThumbPath(picPath);
        setBlurThumbPath(blurPath);
        setScreenshotPath(screenshotPath);
        setCanPTZ(device.supportPTZ());
        mRenderer.setDeviceNode(device);
    }

    public void notifyDeviceUpdated() {
        mRenderer.notifyDeviceUpdated();
    }

    public boolean isSupport3D() {
        return mRenderer.isSupport3D();
    }

    public void setThumbPath(final String thumb) {
        this.thumbPath = thumb;
    }

    public void setBlurThumbPath(String blurThumbPath) {
        this.blurThumbPath = blurThumbPath;
    }

    public void setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public void setCruiseEnabled(boolean enabled) {
        mRenderer.setCruiseEnabled(enabled);
    }

    public boolean isCruiseEnabled() {
        return mRenderer.isCruiseEnabled();
    }

    @Override
    public RendererType getRendererType() {
        return mRenderer.getRendererType();
    }

    public void setMotionEventCallback(MotionEventHandler.MotionEventCallback l)
    {
        mMotionEventHandler.setMotionEventCallback(l);
    }

    public void setTimestampObserver(final TimestampObserver observer)
    {
        mRenderer.setTimestampObserver(observer);
    }

    public void performOnThumbLoaded(Runnable actionOnThumbLoaded) {
        this.actionOnThumbLoaded = actionOnThumbLoaded;
    }

    /**
     * Clears the timestamp observer, motion callback, motion controller and render-mode callback.
     * It does not stop the refresher or touch GL state.
     */
    @Override
    public void release() {
        setTimestampObserver(null);
        setMotionEventCallback(null);
        setMotionEventController(null);
        setRenderModeChangedCallback(null);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    /**
     * Resetting the flag means a thumbnail has to be saved again during this resumed period before
     * surfaceDestroyed writes a new blurred image.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        hasSaveThumbnail = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    /**
     * The handler gets the stored width and height from resizeView, not the view's measured size.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMotionEventHandler == null) {
            return super.onTouchEvent(ev);
        } else {
            return mMotionEventHandler.handleNVMotionEvent(this, ev, width, height);
        }
    }

    /**
     * Because the render mode is WHEN_DIRTY, this call from the refresher is what causes each
     * frame to be drawn.
     */
    @Override
    public void onDisplayRefreshed()
    {
        requestRender();
    }

    /**
     * imgRes 0 means there is no resource fallback, so nothing is shown when the blurred file is
     * missing or invalid.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);

        loadThumbnail(blurThumbPath, 0);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        // Borders use the real surface size here. resizeView later resets them to the size it is
        // given.
        mMotionEventHandler.resetBorders(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);

        LOG.info("surfaceDestroyed: hasSaveThumbnail:{}, taskType:{}", hasSaveThumbnail, taskType);
        // The blurred frame is saved at quality 100 on a separate thread, and REPLAY tasks skip
        // it. The renderer is told the surface is gone right after the thread starts.
        if(hasSaveThumbnail && taskType != ENvCameraTaskType.REPLAY){
            new Thread(() -> {
                if (!TextUtils.isEmpty(blurThumbPath)) {
                    BitmapUtils.saveBlur(getContext(), mRenderer.getCurrentBitmap(), blurThumbPath, 100);
                }
                // Reads the field once so the null check and notifyChanged use the same node.
                NVLocalDeviceNode device = this.device;
                if (device == null) {
                    LOG.error("failed to update snapshot");
                } else {
                    device.notifyChanged();
                }
            }, "VideoView-destroy-"+System.currentTimeMillis()).start();
        }

        mRenderer.onSurfaceDestroyed();
    }

    /**
     * Display next video frame on view's ready
     * @param bitmap
     */
    @Override
    public void videoFrameUpdate(Bitmap bitmap, NvCameraMediaFrame frame)
    {
        mRenderer.nextFrame(bitmap, frame);
    }

    @Override
    public long getDisplayTimeMills() {
        return mRenderer.getDisplayTimeMills();
    }

    @Override
    public long getDisplayTimestamp() {
        return mRenderer.getDisplayTimestamp();
    }

    @Override
    public void saveThumb(Bitmap bitmap) {
        saveThumb(bitmap, false);
        // Sets the flag after the attempt, which lets surfaceDestroyed write the blurred copy.
        hasSaveThumbnail = true;
    }

    /**
     * Null or recycled bitmaps are logged and skipped. Otherwise it writes a 4:3 thumbnail (438
     * gives 584x438) and a screenshot at the current view size (320x240 by default). A blurred
     * copy at quality 80 follows only when blur is requested and a blur path is set.
     */
    public void saveThumb(Bitmap bitmap, boolean blur) {
        if (bitmap == null) {
            LOG.warn("bitmap null, blur:{}", blur);
            return;
        }
        if (bitmap.isRecycled()) {
            LOG.warn("bitmap isRecycled, blur:{}", blur);
            return;
        }
        BitmapUtils.save(bitmap, thumbPath, (thumbSize * 4 /3), thumbSize, true);
        BitmapUtils.save(bitmap, screenshotPath, width, height, false);
        if (blur && !TextUtils.isEmpty(blurThumbPath)) {
            BitmapUtils.saveBlur(getContext(), bitmap, blurThumbPath, 80);
        }
    }

    @Override
    public Bitmap provideVideoSnapshot() {
        return getVideoImage();
    }

    @Override
    public Bitmap getVideoImage() {
        // Callers get whatever bitmap the renderer returns for its current screenshot.
        return mRenderer.getScreenShot();
    }

    @Override
    public void resetVideoSize(int w, int h) {
        mRenderer.resetVideoSize(w, h);
    }

    @Override
    public void resizeView(int w, int h, boolean isLandscape) {
        // Returns early when size and orientation are unchanged, so the renderer is not resized
        // again. Otherwise the stored size changes, and touch handling and double-tap
        // normalisation follow it.
        if (width == w && height == h && this.isLandscape == isLandscape) {
            return;
        }
        width = w;
        height = h;
        this.isLandscape = isLandscape;
        mRenderer.resize(w, h, isLandscape);

        mMotionEventHandler.resetBorders(w, h);
    }

    @Override
    public void resetStartTime(int startTimestamp, ENvCameraTaskType type) {
        mRenderer.resetStartTime(startTimestamp);
    }

    public void loadThumbnail(final String path, final int imgRes)
    {
        // Stops only when there is no path and imgRes is 0 or -1; those two values mean "no
        // resource" throughout this method.
        if(TextUtils.isEmpty(path) && (imgRes==-1 || imgRes==0)) {
            LOG.warn("invalid: path:{}, res:{}", path, imgRes);
            return;
        }

        // Decoding runs on its own thread in RGB_565, two bytes per pixel.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                if (BitmapUtils.isValidBitmap(path, false)) {
                    bitmap = BitmapFactory.decodeFile(path, options);
                }
                // Falls back to the resource when the file was not decoded or has a non-positive
                // size. If there is no usable resource, the thread just ends.
                if(bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    LOG.warn("bmp:{}, or w/h <= 0, load with imgRes:{}", bitmap==null?"N":"Y", imgRes);
                    if(imgRes==0 || imgRes==-1) {
                        return;
                    }
                    bitmap = BitmapFactory.decodeResource(getResources(), imgRes, options);
                    if(bitmap == null) {
                        LOG.warn("load bitmap from res failed!");
                        return;
                    }
                }

                // Checked after decoding, so a load that finishes after onPause is thrown away and
                // its bitmap recycled instead of reaching the renderer.
                if(!isResumed) {
                    LOG.warn("skip bitmap loading after onPause called!");
                    bitmap.recycle();
                    return;
                }

                // requestRender is needed because of WHEN_DIRTY. The callback is read once into a
                // local and posted to the UI thread.
                mRenderer.loadThumbnail(bitmap);
                requestRender();
                /* 等到render更新后，将actionOnThumbLoaded放进主线程去执行 */
                Runnable actionOnThumbLoaded = this.actionOnThumbLoaded;
                if(actionOnThumbLoaded != null) {
                    post(actionOnThumbLoaded);
                }

            } catch (Exception e) {
                // Any exception is only logged, and the thread ends without loading.
                LOG.warn(Throwables.getStackTraceAsString(e));
            }
        }, "VideoView-thumb-"+System.currentTimeMillis()).start();
    }

    @Override
    public void setCanPTZ(boolean enable) {
        this.canPtz = enable;
    }

    @Override
    public void setParamVideo(NvCameraChannelParamVideo param) {
        // A null parameter leaves the current lens preset in place.
        if(param != null) {
            LensPresets.LensPreset preset = new LensPresets.LensPreset(param.ppx, param.ppy, param.dx, param.dy);
            mRenderer.setLensParams(preset);
        }
    }

    public void switchRenderer(RendererType type)
    {
        mRenderer.switchRenderer(type);
    }

    public void setRenderModeChangedCallback(GLRendererWrapper.RenderModeChangedCallback callback)
    {
        mRenderer.setRenderModeChangedCallback(callback);
    }

    @Override
    public void setMotionEventController(MotionEventHandler.MotionEventController controller)
    {
        mMotionEventHandler.setMotionEventController(controller);
    }

    /**
     * Holds the view through a WeakReference, so a callback kept by MotionEventHandler does not
     * keep the view alive. Once the view is collected, each method does nothing. Subclasses supply
     * onNVLongPressV2.
     */
    public abstract static class SimpleMotionEventCallback implements MotionEventHandler.MotionEventCallback
    {
        private final WeakReference<VideoView> reference;

        protected SimpleMotionEventCallback(VideoView view)
        {
            reference = new WeakReference<VideoView>(view);
        }

        @Override
        public boolean onNVBorder()
        {
            final VideoView view = reference.get();
            if(view != null) {
                return view.mRenderer.onBorder();
            }
            return false;
        }

        @Override
        public void onNVTransByPointF(PointF point)
        {
            final VideoView view = reference.get();
            if(view != null) {
                view.mRenderer.transByPointF(point);
            }
        }

        @Override
        public void onNVScaleByFloat(float scale)
        {
            final VideoView view = reference.get();
            if(view != null) {
                view.mRenderer.scaleByFloat(scale);
            }
        }

        @Override
        public void onNVRotateByFloat(float rotate)
        {
            final VideoView view = reference.get();
            if(view != null) {
                view.mRenderer.rotateByFloat(rotate);
            }
        }

        @Override
        public boolean onNVDoubleTap(MotionEvent e)
        {
            VideoView view = reference.get();
            if (view != null) {
                // Converts to view fractions: a tap at (160,120) on a 320x240 view sends
                // (0.5,0.5). The method returns true in every case, including when the view is
                // gone.
                view.mRenderer.onDoubleTap(e.getX() / view.width, e.getY() / view.height);
            }
            return true;
        }

        @Override
        public boolean onNVSingleTapConfirmed(MotionEvent e) {
            // Returns false, leaving single taps unconsumed.
            return false;
        }

        @Override
        @Deprecated
        public void onNVLongPress(double px, double py) {
            final VideoView view = reference.get();
            if(view != null) {
                // The renderer maps the press point. Only when it returns at least two values are
                // the first two passed to onNVLongPressV2.
                double[] results = view.mRenderer.onLongPress(px, py);
                if(results != null && results.length >= 2) {
                    onNVLongPressV2(results[0], results[1]);
                }
            }
        }

        @Override
        public void onNVGestureBegin()
        {
            final VideoView view = reference.get();
            if(view != null) {
                view.mRenderer.gestureBegin();
            }
        }

        @Override
        public void onNVGestureEnd()
        {
            final VideoView view = reference.get();
            if(view != null) {
                view.mRenderer.gestureEnd();
            }
        }

        /*
         * 经纬度相对视图的位置
         * 0-1(firstPress/screenWidth)
         */
        public abstract void onNVLongPressV2(double firstPressX, double firstPressY);
    }

    public void start()
    {
        // Calling it again while running does nothing, and stop behaves the same way when already
        // stopped.
        if(!isVideoFrameReady) {
            isVideoFrameReady = true;
            mRenderer.startDisplayRefresher();
        }
    }

    public void stop()
    {
        if(isVideoFrameReady) {
            isVideoFrameReady = false;
            mRenderer.stopDisplayRefresher();
        }
    }

    public void transByPointF(float x, float y) {
        mRenderer.transByPointF(new PointF(x,y));
    }

    public static String getPicturePath(final String dir, final String serialNumber)
    {
        // Produces "<dir>/<serial>.png". The two helpers below add "_blur" and "_ori" before the
        // extension.
        return String.format("%s/%s.png", dir, serialNumber);
    }

    public static String getPictureBlurPath(final String dir, final String serialNumber)
    {
        return String.format("%s/%s_blur.png", dir, serialNumber);
    }

    public static String getPictureOriginPath(final String dir, final String serialNumber)
    {
        return String.format("%s/%s_ori.png", dir, serialNumber);
    }
}
