/*
 * Drives a GLSurfaceView with decoded video: producer threads push bitmap-plus-frame pairs into a
 * bounded queue, and each GL draw picks which queued frame to show, pacing frames by their PTS
 * against wall-clock time and the display refresh interval. Drawing is handed to one GLRenderer
 * chosen from rendererMap by rendererType, while gestures, lens presets and sizes go to the
 * current renderer or to all of them. Before real frames arrive, a thumbnail can be shown;
 * thumbLoading switches the draw path between thumbnail and paced playback. Surface creation must
 * happen before renderer switching or thumbnail enqueueing proceeds. The draw loop also reports
 * display timestamps, draws the long-press exposure zone, serves screenshot requests and can pan
 * from orientation-sensor data.
 */
package com.melsatra.client.player.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvOnCameraPlayerTimestampChangedListener;
import com.melsatra.client.sensors.orientation.OrientationProvider;
import com.melsatra.client.sensors.orientation.OrientationProviderWrapper;
import com.melsatra.client.sensors.representation.Quaternion;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Passed as the RendererCallback to every renderer it creates, so a renderer can ask for a mode
 * change through requestSwitchRenderer.
 */
public class GLRendererWrapper implements GLSurfaceView.Renderer, RendererCallback {
    private static final Logger LOG = LoggerFactory.getLogger(GLRendererWrapper.class.getSimpleName());
    /**
     * Milliseconds. Serves both as the long-press cooldown and highlight window and, in
     * obtainVideoFrameAndTime, as the buffered span below which frame advance is paced rather than
     * immediate.
     */
    protected static final long VALID_LONG_PRESS_INTERVAL        = 2000;
    private static final String DEFAULT_TIMEZONE = "8";
    /**
     * With PLAY_SPEED_MIN this sets pacing speed as 0.33 + bufferedSpan / 500; a 500 ms buffer
     * gives 1.33, an empty one 0.33.
     */
    private static final int BUFFER_TIME_STANDARD = 500;
    private static final float PLAY_SPEED_MIN = 0.33f;
    private static final boolean OPEN_GL_TIMESTAMP_ENABLED = false;

    /**
     * Capacity 50; offer returns false and the new frame is dropped once the queue is full. The
     * deque also serves as the lock for frame selection and resets.
     */
    private final BlockingDeque<VideoFrameWrapper> videoFrameQueue = new LinkedBlockingDeque<>(50);
    private final DisplayRefresher mDisplayRefresher;

    private ArrayMap<RendererType, GLRenderer> rendererMap;
    private RendererType rendererType ;
    private GLRenderer   renderer;
    private GLSurfaceView view;
    private WeakReference<Context> weakContext;
    /**
     * Atomic because loadThumbnail and switchRenderer read it off the GL thread while
     * onSurfaceCreated sets it.
     */
    private AtomicBoolean          surfaceCreated = new AtomicBoolean(false);

    private TextGLRenderer         tsRenderer;
    private boolean supportOpenGLTimestamp = OPEN_GL_TIMESTAMP_ENABLED;
    /**
     * Draws counted since the current frame last advanced; multiplied by refreshInterval to
     * estimate elapsed display time.
     */
    private int skipCount = 0;
    /**
     * Milliseconds per display refresh, from the display's nanosecond refresh period.
     */
    private long refreshInterval = 0;
    /**
     * Anchor pair linking one frame's PTS to the wall-clock time it was first timed; later frames
     * are timed relative to it.
     */
    private long firstPts, firstTime;
    /**
     * Base of the displayed timestamp in milliseconds: the seek position in replay, or the first
     * frame's wall time in live mode.
     */
    private long startTime = 0;

    /**
     * Set by resetStartTime on a caller thread and consumed by calculateTime on the GL thread to
     * re-anchor on the next frame.
     */
    private volatile boolean timeReset = false;
    private int width, height;
    private boolean support3D;
    private boolean enableSensorMoving = false;
    private boolean simpleToPano = false;
    /**
     * True while a thumbnail is shown instead of paced video; nextFrame and onSurfaceDestroyed
     * clear it.
     */
    private volatile boolean thumbLoading = true;
    private boolean thumbLoaded = false;
    private Bitmap screenshot;
    private boolean isLandscape = true;
    /**
     * Handshake flag: getScreenShot sets it and waits, and onDrawFrame clears it once screenshot
     * is filled.
     */
    private volatile boolean ifScreenshot = false;
    private INvOnCameraPlayerTimestampChangedListener tsChangedListener;
    private long lastTimeMillsChanged = 0;
    private NVLocalDeviceNode device;
    private boolean sensorDataCalcStart = false;
    /**
     * Ring buffer of the last ten accepted rotation deltas; sensorDataDiffIdx is its next write
     * slot.
     */
    private float[] sensorDataDiffArr;
    private int sensorDataDiffIdx;
    private static final int SENSOR_DATA_DIFF_ARR_SIZE = 10;
    private static final float SENSOR_DATA_TOTAL_DIFF_BORDER = 1.0f;
    private static final boolean SENSOR_WITH_3D = true;

    /**
     * NaN means no previous sample, so the first delta after a reset is NaN and gets discarded.
     */
    private float lastRotationAngle = Float.NaN;
    private SensorState sensorState = SensorState.STATIC;
    private String timeZone;
    private VideoFrameWrapper currentFrame;
    private int skipEmptyFrames = 0;

    /**
     * Fixed coordinates of the last accepted long press, redrawn as an exposure zone until the
     * window expires.
     */
    private float xLongPressed, yLongPressed;
    private long lastLongPressedTs = -1;
    private boolean handleLongPressed = false;

    private OrientationProvider orientationProvider;
    private float[] eulerAngles;
    private Quaternion quaternion;
    private ENvCameraTaskType taskType;

    private RenderModeChangedCallback renderModeChangedCallback;

    @Deprecated
    public GLRendererWrapper(Context context, GLSurfaceView view, boolean support3D, String timeZone){
        this.weakContext = new WeakReference<>(context);
        this.support3D = support3D;
        rendererMap = new ArrayMap<>();
        mDisplayRefresher = new DisplayRefresher(context, null);
        // Nanoseconds to whole milliseconds by integer division; a period of about 16,666,667 ns
        // gives 16.
        refreshInterval = DisplayRefresher.getDisplayRefreshNsec(context) / 1000000;
        updateTimeZone(timeZone);
        // Cleared before setSupport3D so its call to setSensorMovingEnable stops rather than
        // creates an orientation provider.
        enableSensorMoving = false;
        setSupport3D(support3D);
        resetVideoSize(16, 9);
        this.reset();
    }

    public GLRendererWrapper(Context context) {
        // Chains through the deprecated constructors, ending with 3D off and time zone "0".
        this(context, null);
    }
    @Deprecated
    public GLRendererWrapper(Context context, GLSurfaceView view) {
        this(context, view, false, "0");
    }

    public void setDeviceNode(NVLocalDeviceNode device){
        // device must be non-null. setSupport3D runs after setSupportTimestamp, so a 3D device
        // forces timestamp support on whatever supportGLOSD reports; a null or empty device time
        // zone falls back to "8".
        this.device = device;
        setSupportTimestamp(device.supportGLOSD());
        setSupport3D(device.support3D());
        this.support3D = device.support3D();
        final String deviceTZ = device.timeZone;
        final String timeZone = StringUtils.isNullOrEmpty(deviceTZ) ? "8" : deviceTZ;
        updateTimeZone(timeZone);
    }

    public void notifyDeviceUpdated() {
        // Re-reads the same node object, so setDeviceNode must have been called first.
        setDeviceNode(device);
    }

    public void setSupportTimestamp(boolean supported) {
        this.supportOpenGLTimestamp = supported;
    }

    public void setSupport3D(boolean flag) {
        this.support3D = flag;
        if (flag) {
            setSupportTimestamp(true);
        }
        // Renderers are rebuilt for the new flag, then the sensor setting is re-applied so the
        // orientation provider matches the new 3D mode.
        recreateRenderers(flag);
        setSensorMovingEnable(enableSensorMoving);
    }

    public boolean isSupport3D() {
        return support3D;
    }

    public void setSensorMovingEnable(boolean enabled) {
        this.enableSensorMoving = enabled;
        if (enableSensorMoving) {
            // Only started when a surface exists; otherwise onSurfaceCreated starts it later.
            createOrientationProvider(support3D);
            if (orientationProvider != null && surfaceCreated.get()) {
                orientationProvider.start();
            }
        } else {
            if (orientationProvider != null) {
                orientationProvider.stop();
                orientationProvider = null;
            }
        }
    }

    public void updateTimeZone(String tz) {
        // Same string is a no-op; a null argument is stored as is.
        if (timeZone != null && timeZone.equals(tz)) {
            return;
        }
        timeZone = tz;
    }

    public void startDisplayRefresher() {
        mDisplayRefresher.resume();
    }

    public void stopDisplayRefresher() {
        mDisplayRefresher.pause();
    }

    public void reset() {
        // Returns to live mode at position 0 and drops any shown frame, so the next draw finds
        // nothing until new frames are queued.
        resetStartTime(0, ENvCameraTaskType.LIVE);
        currentFrame = null;
        if (mDisplayRefresher.isResumed()) {
            LOG.info("pause displayRefresher");
            mDisplayRefresher.pause();
        }
    }

    public void resetStartTime(int position, ENvCameraTaskType taskType){
        try {
            // Locks against loadThumbnail and onDrawFrame's frame selection, so a reset interleaves
            // with neither a thumbnail enqueue nor the choice of the current frame.
            synchronized (videoFrameQueue) {
                videoFrameQueue.clear();
                currentFrame = null;
                long currentTimeMillis = System.currentTimeMillis();
                this.taskType = taskType;
                // position is in seconds; widening to long before multiplying keeps large
                // positions from overflowing, e.g. 90 gives 90000. Zero or negative leaves 0,
                // which in live mode lets calculateTime adopt the first frame's wall time.
                startTime = position > 0 ? ((long)position) * 1000 : 0;
                firstPts = 0;
                firstTime = 0;
                // Zeroed anchors plus this flag make the next timed frame become the new PTS
                // anchor.
                timeReset = true;
                String startTimeS = NvDateTimeUtils.getPlayerTime(timeZone, startTime);
                String currTimeS = NvDateTimeUtils.getPlayerTime(timeZone, currentTimeMillis);
                LOG.info("startTime:{}, curr:{}, {} -> {}", startTime, currentTimeMillis, startTimeS, currTimeS);
            }
        } catch (Exception e) {
            // Failures, including from the time formatting, are logged and not rethrown.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void recreateRenderers(boolean support3D) {
        // The context may already be collected, in which case null is handed to the factory.
        Context context = weakContext == null ? null : weakContext.get();
        SimpleGLRenderer renderer = (SimpleGLRenderer) GLRendererFactory.create(context, rendererMap, RendererType.SIMPLE, this);
        if (null != renderer) {
            renderer.setSupport3D(support3D);
        }
        if (support3D) {
            GLRendererFactory.create(context, rendererMap, RendererType.PANO,    this);
            GLRendererFactory.create(context, rendererMap, RendererType.SPLIT,   this);
            GLRendererFactory.create(context, rendererMap, RendererType.STRETCH, this);
            GLRendererFactory.create(context, rendererMap, RendererType.CYLINDER, this);
        }
        if (null == rendererType) {
            rendererType = RendererType.SIMPLE;
        }
        // The current renderer is read back from rendererMap for the kept type; if that type has
        // no entry, renderer becomes null.
        this.renderer = rendererMap.get(rendererType);
    }

    private void createOrientationProvider(boolean with3D) {
        // Any running provider is stopped before a new one replaces it.
        if (orientationProvider != null) {
            orientationProvider.stop();
            orientationProvider = null;
        }
        Context ctx = weakContext == null ? null : weakContext.get();
        // With SENSOR_WITH_3D true this holds for both flag values, so a provider is built
        // whenever the context is still alive.
        if (!with3D || SENSOR_WITH_3D && with3D) {
            if (null != ctx) {
                this.orientationProvider = new OrientationProviderWrapper(ctx).getOrientationProvider();
            }
        }
        // Buffers are allocated only alongside a provider; updateSensorData returns early without
        // one, so they are never read unallocated.
        if (orientationProvider != null) {
            quaternion = new Quaternion();
            eulerAngles = new float[3];
            sensorDataDiffArr = new float[SENSOR_DATA_DIFF_ARR_SIZE];
            sensorDataDiffIdx = 0;
        }
    }

    public void nextFrame(final Bitmap bitmap, final NvCameraMediaFrame frame) {
        // Recycled bitmaps are rejected because the draw path would upload them to GL.
        if (bitmap == null || bitmap.isRecycled() || frame == null) {
            LOG.warn("illegal arguments, bitmap: {}, frame: {}", bitmap, frame);
            return;
        }
        VideoFrameWrapper videoFrameWrapper = new VideoFrameWrapper(bitmap, frame);
        videoFrameQueue.offer(videoFrameWrapper);
        // Leaving thumbnail mode makes the following draws select frames by PTS pacing instead of
        // holding the thumbnail.
        this.thumbLoading = false;
    }

    public Bitmap getScreenShot() {
        // Polls every 100 ms until onDrawFrame produces a bitmap and clears the flag. Draws with
        // no current frame return early and leave the flag set; an interrupt ends the wait with
        // null.
        ifScreenshot = true;
        // Must not be called on the GL thread, since onDrawFrame runs there and would never get to
        // clear the flag.
        while (ifScreenshot) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                ifScreenshot = false;
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // The bitmap stored by the draw that cleared the flag.
        return screenshot;
    }

    public void resetVideoSize(int width, int height) {
        // Applies to every created renderer, not just the current one, so a later switch shows the
        // same aspect.
        Set<RendererType> keySet = rendererMap.keySet();
        for (RendererType type : keySet) {
            GLRenderer r = rendererMap.get(type);
            r.resetVideoSize(width, height);
        }
    }

    @Deprecated
    public void resize(int width, int height) {
        resize(width, height, isLandscape);
    }

    public void resize(int width, int height, boolean isLandscape) {
        // A public resize counts as a transition and resumes the display refresher;
        // onSurfaceChanged passes false.
        resize(width, height, true, isLandscape);
    }

    private void resize(int width, int height, boolean transition, boolean isLandscape) {
        this.isLandscape = isLandscape;
        this.width = width;
        this.height = height;
        Set<RendererType> keySet = rendererMap.keySet();
        for (RendererType type : keySet) {
            GLRenderer r = rendererMap.get(type);
            if (r != null) {
                r.resize(width, height, isLandscape);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
        if (transition && !mDisplayRefresher.isResumed()) {
            LOG.info("resume displayRefresher");
            mDisplayRefresher.resume();
        }
    }

    public void setLensParams(LensPresets.LensPreset preset) {
        LOG.info("set lens param: {}", preset);
        Set<RendererType> keySet = rendererMap.keySet();
        // Every renderer receives the preset so switching modes keeps the same lens model.
        for (RendererType type : keySet) {
            GLRenderer r = rendererMap.get(type);
            if (r != null) {
                r.setLensParamsByPreset(preset);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
    }

    public void setDisplayRefreshCallback(DisplayRefresher.DisplayRefreshCallback callback) {
        mDisplayRefresher.setDisplayRefreshCallback(callback);
    }

    public void setTimestampChangedListener(INvOnCameraPlayerTimestampChangedListener tsChangedListener) {
        this.tsChangedListener = tsChangedListener;
    }

    public boolean onBorder() {
        // These gesture calls go to the current renderer and assume recreateRenderers left it
        // non-null.
        return this.renderer.onBorder();
    }

    public void onDoubleTap(float x, float y) {
        LOG.debug("onDoubleTap, {}, {}", x, y);
        this.renderer.onDoubleTap(x, y);
    }

    public double[] onLongPress(double x, double y) {
        //only for Simple Render Screen
        if (support3D || (rendererType != RendererType.SIMPLE) || renderer == null) {
            return null;
        }
        double[] ret = null;
        long ts = System.currentTimeMillis();
        // A cooldown: a press accepted at 10000 ms blocks one at 11500 ms and allows one at 12001
        // ms.
        if (ts - lastLongPressedTs > VALID_LONG_PRESS_INTERVAL) {
            ret = renderer.getFixedLongPress(x, y);
            if (null != ret) {
                // Stored so onDrawFrame keeps drawing the zone at these fixed coordinates for the
                // next 2000 ms.
                this.xLongPressed = (float) ret[0];
                this.yLongPressed = (float) ret[1];
                this.lastLongPressedTs = ts;
                this.handleLongPressed = true;
            }
        }
        return ret;
    }

    public void transByPointF(PointF deltaSlide) {
        this.renderer.transByPointF(deltaSlide);
    }

    public void scaleByFloat(float factor) {
        this.renderer.scaleByFloat(factor);
    }

    public void rotateByFloat(float angle) {
        this.renderer.rotateByFloat(angle);
    }

    public void gestureBegin() {
        this.renderer.gestureBegin();
    }

    public void gestureEnd() {
        this.renderer.gestureEnd();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LOG.info("onSurfaceCreated");
        // GLProgram is initialized before any renderer so their init can use it in the new GL
        // context.
        initGL();
        Set<RendererType> keySet = rendererMap.keySet();
        for (RendererType type : keySet) {
            GLRenderer r = rendererMap.get(type);
            if (r != null) {
                r.init();
                // Each renderer redoes its per-draw setup on its first draw in the new context.
                r.setNeedSetupOnDraw(true);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
        // Set only after all renderers are initialized; this unblocks loadThumbnail and allows
        // switchRenderer.
        this.surfaceCreated.set(true);
        if (orientationProvider != null) {
            // Starts a provider created while no surface existed.
            orientationProvider.start();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LOG.info("onSurfaceChanged: {}, {}", width, height);
        GLES20.glViewport(0, 0, width, height);
        // transition false: a surface size change alone does not resume the display refresher.
        resize(width, height, false, isLandscape);
    }

    public void onSurfaceDestroyed() {
        LOG.info("onSurfaceDestroyed");
        // Releases a loadThumbnail caller waiting for the surface, which then returns without
        // enqueuing.
        this.thumbLoading = false;
        if (orientationProvider != null) {
            // Stopped but kept, so the next onSurfaceCreated restarts it.
            orientationProvider.stop();
        }
        this.stopDisplayRefresher();
    }

    private long calculateTime(VideoFrameWrapper wrapper, long time) {
        // Maps a frame's PTS to wall-clock milliseconds, treating PTS differences as milliseconds.
        // A null wrapper or a thumbnail, whose frame is null, returns the given time untouched and
        // never becomes the anchor.
        if (wrapper == null || wrapper.frame == null) return time;
        long pts = wrapper.frame.getPTS();
        // The first timed frame after a reset becomes the anchor and gets the current time; e.g.
        // anchor PTS 5000 at 100000, then a frame with PTS 5040 maps to 100040.
        if (timeReset || firstTime == 0) {
            firstPts = pts;
            firstTime = time;
            timeReset = false;
            // Live playback with no seek position takes the anchor's wall time as the displayed
            // base.
            if (!isReplay() && startTime <= 0) {
                startTime = firstTime;
            }
        } else {
            time = firstTime + (pts - firstPts);
        }
        return time;
    }

    private long calcDisplayTime(VideoFrameWrapper wrapper) {
        // Display time is startTime plus the frame's PTS offset from the anchor; replaying from
        // position 90 gives startTime 90000, and a frame 2500 past the anchor shows 92500.
        if (wrapper == null || wrapper.frame == null) return startTime;
        long offset =  wrapper.frame.getPTS() - firstPts;
        long time = startTime + offset;
        return time;
    }

    private boolean isReplay() {
        return ENvCameraTaskType.REPLAY == taskType;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long time;
        // Frame selection and resetStartTime hold the same lock, so a reset cannot land between
        // reading and replacing currentFrame. Passing 0 means an empty queue or thumbnail mode
        // yields time 0.
        synchronized (videoFrameQueue) {
            time = obtainVideoFrameAndTime(System.currentTimeMillis(), 0);
        }
        if(currentFrame == null || currentFrame.bitmap == null) {
            this.skipEmptyFrames += 1;
            // Logs on the 1st, 61st, 121st empty draw and so on; at 3600 the counter restarts so
            // logging continues.
            if (skipEmptyFrames % 60 == 1) {
                LOG.debug("videoFrameQueue is empty, skip={}", skipEmptyFrames);
            } else if (skipEmptyFrames >= 60 * 60) {
                skipEmptyFrames = 0;
            }
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Thumbnail mode draws with the time from selection, which is 0 here, and skips
        // timestamps, sensors, zones and screenshots.
        if (this.thumbLoading) {
            if (currentFrame != null && currentFrame.bitmap != null) {
                this.renderer.onDrawFrame(gl, currentFrame.bitmap, time);
                this.thumbLoaded = true;
            }
            return;
        }
        long displayTime = calcDisplayTime(currentFrame);
        if (this.enableSensorMoving){
            updateSensorData();
        }
        if (currentFrame != null && currentFrame.bitmap != null) {
            renderer.onDrawFrame(gl, currentFrame.bitmap, displayTime);
        }

        // Reports only after a base exists and once display time has moved 1000 ms either way
        // since the last report; from 92000, 92999 is skipped and 93000 is reported.
        if (this.startTime > 0 && Math.abs(this.lastTimeMillsChanged - displayTime) >= 1000) {
            String timestamp = NvDateTimeUtils.getPlayerTime(timeZone, displayTime);
            this.lastTimeMillsChanged = displayTime;
            if (this.tsChangedListener != null) {
                this.tsChangedListener.onTimestampChanged(timestamp, timeZone, displayTime);
            }
        }

        //handle long pressed/ dynamic exposure recover
        if (this.handleLongPressed && System.currentTimeMillis() - this. lastLongPressedTs <= VALID_LONG_PRESS_INTERVAL) {
            if (rendererType == RendererType.SIMPLE) {
                renderer.onDrawZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
            }
        } else {
            // The zone is erased once when the window lapses, then the flag stops further erases.
            if (this.handleLongPressed) {
                renderer.onEraseZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
            }
            handleLongPressed = false;
        }

        if (ifScreenshot) {
            // 3D modes read back the rendered framebuffer, because the source bitmap does not
            // match the projected view; 2D copies the source bitmap.
            if (this.support3D) {
                screenshot = this.readPixels(gl);
            } else {
                screenshot = copyBitmap();
            }
            // A null result keeps the flag set so the next draw tries again.
            if (screenshot != null) {
                ifScreenshot = false;
            }
        }
    }

    private long obtainVideoFrameAndTime(long currentTimeMillis, long time) {
        // Runs under the queue lock. An empty queue keeps the current frame and returns the passed
        // time.
        final int size = videoFrameQueue.size();
        if (size <= 0) {
            return time;
        }
        VideoFrameWrapper tmpWrapper = videoFrameQueue.peek();
        // Thumbnail mode shows the head without removing it, and only if nothing is shown yet.
        if(this.thumbLoading) {
            if (currentFrame == null) {
                currentFrame = tmpWrapper;
            }
            return time;
        }
        VideoFrameWrapper lastWrapper = this.videoFrameQueue.peekLast();
        // time is the shown frame's, tmpTime the head's, lastTs the tail's; diff is how far ahead
        // the head is.
        time = calculateTime(this.currentFrame, currentTimeMillis);
        long tmpTime = calculateTime(tmpWrapper, currentTimeMillis);
        long lastTs = calculateTime(lastWrapper, currentTimeMillis);
        long diff = tmpTime - time;
        if (currentFrame != null) {
            long diff2 = lastTs - tmpTime;
            // Under 2000 ms buffered, the frame advances only after enough draws. With
            // refreshInterval 16, a 500 ms span gives speed 1.33 and each draw counts 21.3 ms, so
            // a 40 ms gap advances on the second draw; an empty span gives 0.33 and needs eight
            // draws, slowing playback as the buffer drains.
            if (diff2 < VALID_LONG_PRESS_INTERVAL) {
                float standard = BUFFER_TIME_STANDARD;
                // Clamped at 0: a negative span makes the product 0, so the head is taken only if
                // it is behind the shown frame.
                float speed = Math.max(0, PLAY_SPEED_MIN + (float)diff2 / standard);
                skipCount++;
                if (skipCount * refreshInterval * speed > diff) {
                    this.currentFrame = tmpWrapper;
                    videoFrameQueue.poll();
                    skipCount = 0;
                }
                // Returns the head's time even when the frame did not advance.
                return tmpTime;
            }
        }
        // With no frame shown yet, or 2000 ms or more buffered, the head is taken on every draw.
        this.currentFrame = tmpWrapper;
        videoFrameQueue.poll();
        skipCount = 0;
        return tmpTime;
    }

    private Bitmap copyBitmap() {
        if (this.currentFrame != null && currentFrame.bitmap != null) {
            // An immutable RGB_565 copy, so later recycling of the source frame does not affect
            // it.
            return currentFrame.bitmap.copy(Bitmap.Config.RGB_565, false);
        }
        return null;
    }

    @NonNull
    private Bitmap readPixels(GL10 gl) {
        // Reads the surface size from the last resize, which must match the current framebuffer.
        final int mWidth = this.width;
        final int mHeight = this.height;
        final int pixelCount = mWidth * mHeight;
        final int[] paintBuffer = new int[pixelCount];
        final ByteBuffer mBuf = ByteBuffer.allocateDirect(pixelCount * 4);
        // On a little-endian device the RGBA bytes read back as ints with red in the low byte,
        // which Bitmap treats as blue; a red pixel FF 00 00 FF becomes 0xFF0000FF and looks blue,
        // hence the channel swap below.
        mBuf.order(ByteOrder.nativeOrder());
        gl.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mBuf);
        IntBuffer ib = mBuf.asIntBuffer();
        ib.get(paintBuffer);
        Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        // Starting at the last row with a negative stride writes rows bottom-up, turning GL's
        // bottom-left origin into the bitmap's top-left.
        bmp.setPixels(paintBuffer, pixelCount - mWidth, -mWidth, 0, 0, mWidth, mHeight); // resolve mirror issue
        short sARGBBuffer[] = new short[pixelCount];
        ShortBuffer sBuf = ShortBuffer.wrap(sARGBBuffer);
        bmp.copyPixelsToBuffer(sBuf);
        // swap the red and blue channels of each RGB_565 pixel
        short v;
        for (int i = 0; i < pixelCount; ++i) {
            v = sARGBBuffer[i];
            //0b1111 1000 0000 0000   0xf800
            //0b0000 0111 1110 0000   0x07e0
            //0b0000 0000 0001 1111   0x001f
            sARGBBuffer[i] = (short) ((v & 0x07e0) | ((v & 0x001f) << 11) | ((v & 0xf800) >> 11));
        }
        sBuf.rewind();
        bmp.copyPixelsFromBuffer(sBuf);
        return bmp;
    }

    private void updateSensorData() {
        if (orientationProvider == null) return;
        orientationProvider.getEulerAngles(eulerAngles);
        // Sensor panning happens only while the second Euler angle is at or below -60 degrees;
        // otherwise the history is cleared.
        float angle = (float) Math.toDegrees(eulerAngles[1]);
        if (angle <= -60) {
            orientationProvider.getQuaternion(quaternion);
            // 2·acos(w) in degrees lies in 0..360, so the modulo only turns exactly 360 into 0.
            float currRotationAngle = (float)(2 * Math.toDegrees(Math.acos(quaternion.w())));
            if (currRotationAngle >= 360) {
                currRotationAngle %= 360;
            }
            float currRotationDiff = currRotationAngle - lastRotationAngle;
            lastRotationAngle = currRotationAngle;
            if (Float.isNaN(currRotationDiff)) return;
            // Jumps over 20 degrees, such as a wrap from 359 to 1 giving -358, are dropped but
            // still update lastRotationAngle.
            if (Math.abs(currRotationDiff) > 20) return;
            sensorDataDiffArr[sensorDataDiffIdx] = currRotationDiff;
            sensorDataDiffIdx = (sensorDataDiffIdx + 1) % SENSOR_DATA_DIFF_ARR_SIZE;
            if (!sensorDataCalcStart) {
                // Trend evaluation begins only after the ring has filled once, when the index
                // wraps to 0.
                sensorDataCalcStart = (sensorDataDiffIdx == 0);
            }
            if (sensorDataCalcStart) {
                float totalDiff = 0;
                for (int i = 0; i < SENSOR_DATA_DIFF_ARR_SIZE; ++ i) {
                    totalDiff += sensorDataDiffArr[i];
                }
                SensorState ss = SensorState.STATIC;
                // Ten deltas of 0.2 sum to 2.0, giving TRANS_RIGHT; a net under 1 degree either
                // way is STATIC.
                if (totalDiff >= SENSOR_DATA_TOTAL_DIFF_BORDER) {
                    ss = SensorState.TRANS_RIGHT;
                } else if (totalDiff <= -SENSOR_DATA_TOTAL_DIFF_BORDER) {
                    ss = SensorState.TRANS_LEFT;
                }
                if (!ss.equals(sensorState)) {
                    sensorState = ss;
                }
                // Pans horizontally only when the current delta agrees with the trend; under
                // TRANS_RIGHT a +0.2 delta pans and -0.1 does not.
                if (currRotationDiff < 0 && sensorState == SensorState.TRANS_LEFT
                    || currRotationDiff > 0 && sensorState == SensorState.TRANS_RIGHT) {
                    renderer.transBySensorFloat(currRotationDiff, 0);
                }
            }
        }
        else {
            sensorDataCalcStart = false;
            // Old values stay in the ring but cannot be used until ten new deltas refill it.
            sensorDataDiffIdx = 0;
            lastRotationAngle = Float.NaN;
        }
    }

    private void initGL() {
        Context ctx = weakContext == null ? null : weakContext.get();
        // The context may be null if it was collected.
        GLProgram.init(ctx);
    }

    public synchronized void switchRenderer(RendererType type) {
        LOG.info("switch to " + type);
        if (!surfaceCreated.get()) 
        {
            return;
        }
        // Compared before fixRendererType, so a SIMPLE request can still resolve to PANO below.
        if (rendererType == type) return;
        type = fixRendererType(type);
        GLRenderer r = rendererMap.get(type);
        if (r == null) {
            LOG.warn("switch renderer before inited, type: " + type);
            // The unchanged type is reported so the listener can restore its mode display.
            if (renderModeChangedCallback!=null) renderModeChangedCallback.onRenderModeChanged(rendererType);
            return;
        }
        //set current render mode to switch renderer
        switch (type){
            case CYLINDER: {
                ((CylinderRender)r).switchToCylinderMode();
            }
            default: break;
        }
        // Requires a current renderer; cruise state carries over to the new one.
        r.setCruiseEnabled(renderer.isCruiseEnabled());
        renderer = r;
        rendererType = type;
        if (renderModeChangedCallback!=null) renderModeChangedCallback.onRenderModeChanged(rendererType);
        // The new renderer redoes its setup on the next draw.
        renderer.setNeedSetupOnDraw(true);
    }

    @NonNull
    private RendererType fixRendererType(RendererType type) {
        switch (type) {
            case PANO:
                simpleToPano = true;
                break;
            case SIMPLE:
                switch (rendererType)
                {
                    case PANO:
                        simpleToPano = false;
                        break;
                    default:
                        type = simpleToPano ? RendererType.PANO : type;
                        break;
                }
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public void requestSwitchRenderer(RendererType type) {
        // Renderer-initiated switches follow the same rules, including being ignored before the
        // surface exists.
        switchRenderer(type);
    }

    public void setRenderModeChangedCallback(RenderModeChangedCallback callback) {
        this.renderModeChangedCallback = callback;
    }

    public void setCruiseEnabled(boolean enable){
        // Applied to all renderers, not only the current one.
        for(GLRenderer renderer : this.rendererMap.values()){
            renderer.setCruiseEnabled(enable);
        }
    }

    public boolean isCruiseEnabled(){
        return renderer == null ? false : renderer.isCruiseEnabled();
    }

    public RendererType getRendererType(){
        return rendererType;
    }

    public boolean isCruiseSupport() {
        // Needs 3D support, a current renderer and a type whose supportCruise flag is set.
        return renderer == null ? false : support3D && rendererType != null && rendererType.supportCruise ;
    }

    public void loadThumbnail(Bitmap bitmap) {
        this.thumbLoading = true;
        this.thumbLoaded = false;
        // Polls every 10 ms until the surface exists or thumbnail mode is cleared by nextFrame or
        // onSurfaceDestroyed; interrupts are swallowed and the wait goes on.
        while(!surfaceCreated.get() && thumbLoading) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        if (!thumbLoading) return;
        synchronized (videoFrameQueue) {
            // Enqueued only into an empty queue so it never goes ahead of real frames; its null
            // frame marks it as untimed.
            if (videoFrameQueue.isEmpty()) {
                VideoFrameWrapper videoFrameWrapper = new VideoFrameWrapper(bitmap, null);
                videoFrameQueue.offer(videoFrameWrapper);
            }
        }
    }

    public Bitmap getCurrentBitmap() {
        // Null while a thumbnail is shown, so callers only get video frames.
        if (currentFrame != null && !thumbLoading) {
            return currentFrame.bitmap;
        }
        return null;
    }

    /**
     * Direction of the recent rotation trend from updateSensorData's ten-delta sum.
     */
    enum SensorState {
        TRANS_LEFT,
        TRANS_RIGHT,
        STATIC
    }
    
    public interface RenderModeChangedCallback {
        void onRenderModeChanged(RendererType rendererType);
    }

    /**
     * Pairs a bitmap with its media frame; a null frame marks a thumbnail that carries no PTS.
     */
    private class VideoFrameWrapper {

        Bitmap                   bitmap;
        NvCameraMediaFrame       frame;

        public VideoFrameWrapper(Bitmap bitmap, NvCameraMediaFrame frame) {
            this.bitmap = bitmap;
            this.frame = frame;
        }
    }
}
