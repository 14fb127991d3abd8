/*
 * Sits between a GLSurfaceView and a set of interchangeable GLRenderer instances keyed by
 * RendererType, and feeds decoded bitmaps to whichever renderer is active. Producer threads push
 * frames through nextFrame or loadThumbnail into a bounded deque. On each onDrawFrame the GL
 * thread picks the frame to show by pacing against frame timestamps, draws it, reports the display
 * time, and handles long-press zones and screenshot requests. Replaced frames go to a
 * BitmapRecycler running on its own HandlerThread, which is recreated after the surface is
 * destroyed and created again. Gestures, cruise and lens settings go to the current renderer or to
 * all of them, and an optional orientation provider pans the view from device rotation.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.TimestampObserver;
import com.melsatra.client.sensors.orientation.OrientationProvider;
import com.melsatra.client.sensors.orientation.OrientationProviderWrapper;
import com.melsatra.client.sensors.representation.Quaternion;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GLRendererWrapper implements GLSurfaceView.Renderer, RendererCallback {
    private static final Logger                 LOG = LoggerFactory.getLogger(GLRendererWrapper.class.getSimpleName());

    private static final boolean                PRINT_DBG_LOG = false;

    /**
     * Lowest pacing ratio used in obtainVideoFrameAndTime when the buffered span between queue
     * head and tail is near zero, so a nearly empty queue drains about three times slower than the
     * frame timestamps alone would give.
     */
    private static final float                  PLAY_SPEED_MIN = 0.33f;
    /**
     * Window in milliseconds that both throttles new long presses in onLongPress and keeps the
     * exposure zone drawn in handleLongPress.
     */
    protected static final long                 VALID_LONG_PRESS_INTERVAL = 2000;

    /**
     * Size of the ring buffer of per-draw rotation deltas that updateSensorData sums to decide a
     * turning direction.
     */
    private static final int                    SENSOR_DATA_DIFF_ARR_SIZE = 10;
    /**
     * Summed delta, in degrees, the ring buffer must reach in either direction before the sensor
     * state leaves STATIC.
     */
    private static final float                  SENSOR_DATA_TOTAL_DIFF_BORDER = 1.0F;

    private static final Bitmap.Config          BMP_CONFIG = Bitmap.Config.ARGB_8888;//必须用ARGB_8888

    private WeakReference<Context>              weakContext;

    /**
     * Bounded to 50 frames; when it is full, offer in nextFrame returns false and the new frame is
     * not queued. The queue object is also the lock used by resetStartTime and loadThumbnail.
     */
    private final BlockingDeque<VideoFrameWrapper> videoFrameQueue          = new LinkedBlockingDeque<>(50);

    private GLRenderer               renderer;

    private ArrayMap<RendererType, GLRenderer> rendererMap;
    private RendererType                        rendererType;
    private RenderModeChangedCallback           renderModeChangedCallback;

    private AtomicBoolean                       surfaceCreated = new AtomicBoolean(false);

    private int                                 width;
    private int                                 height;

    private boolean                             supportOpenGLTimestamp = false;
    private boolean                             support3D;
    private boolean                             sensorDataCalcStart    = false;

    /**
     * Previous quaternion angle in degrees; NaN means no reading has been taken since the pitch
     * last left the tracking range.
     */
    private float                               lastRotationAngle      = Float.NaN;
    private SensorState                         sensorState            = SensorState.STATIC;

    private long                                lastLongPressedTs = -1;
    private float                               xLongPressed;
    private float                               yLongPressed;
    private boolean                             handleLongPressed = false;

    private boolean                             isLandscape = true;

    /**
     * Handshake flag: getScreenShot sets it and waits, and handleSnapshot on the GL thread clears
     * it once screenshot holds a bitmap.
     */
    private volatile boolean                    ifScreenshot = false;
    private Bitmap                              screenshot;

    /**
     * Display refresh period divided by 1,000,000, compared in obtainVideoFrameAndTime with
     * differences between frame timestamps.
     */
    private long                                refreshInterval = 0;
    /**
     * Draw ticks spent on the current frame since it was last replaced.
     */
    private int                                 skipCount = 0;
    private long                                displayTimeMills;

    private TimeZone                            timeZone;
    private long                                lastTimeMillsChanged = 0;

    private NVLocalDeviceNode                   device;
    private TimestampObserver                   tsChangedListener;

    private boolean                             hadOsd = true;
    private long                                startTime = 0;
    private long                                recentlyTimeMills = 0;
    private long                                displayTimestamp;
    private boolean                             simpleToPano = false;

    private final DisplayRefresher              mDisplayRefresher;
    private boolean                             enableSensorMoving;

    private OrientationProvider orientationProvider;
    private int      sensorDataDiffIdx;
    private float[]  sensorDataDiffArr;
    private float[]  eulerAngles;
    private Quaternion quaternion;

    /**
     * True while a thumbnail rather than live video is shown. Other threads clear it through
     * nextFrame and onSurfaceDestroyed, and clearing it also ends the wait in loadThumbnail.
     */
    private volatile boolean                    thumbLoading = true;
    private boolean                             thumbLoaded = false;

    private VideoFrameWrapper                   currentFrame;
    private BitmapRecycler                      bitmapRecycler;
    // Set by onSurfaceDestroyed when it releases the recycler, so onSurfaceCreated replaces only a
    // released one.
    private boolean                             recyclerReleased = false;
    /**
     * Counts draws with no frame so the empty-queue log is rate limited.
     */
    private int                                 skipEmptyFrames = 0;

    /**
     * Direction the device is turning, judged from the summed rotation deltas; only deltas in the
     * same direction are passed to the renderer.
     */
    enum SensorState {
        TRANS_LEFT, TRANS_RIGHT, STATIC;
    }

    /**
     * Builds the SIMPLE renderer through setSupport3D before calling resetVideoSize, so the 16:9
     * default reaches it, and ends with the refresher paused through reset.
     */
    public GLRendererWrapper(Context context) {
        weakContext = new WeakReference<Context>(context);

        support3D = false;
        rendererMap = new ArrayMap<>();

        mDisplayRefresher = new DisplayRefresher(context, null);
        refreshInterval = DisplayRefresher.getDisplayRefreshNsec(context) / 1000000L;

        enableSensorMoving = false;
        setSupport3D(support3D);
        resetVideoSize(16, 9);

        reset();
    }

    public long getDisplayTimeMills()
    {
        return displayTimeMills;
    }

    public long getDisplayTimestamp()
    {
        return displayTimestamp;
    }

    /**
     * Replaces the bitmap recycler, which stops the old one's thread, and takes timestamp support,
     * 3D support and time zone from the device, falling back to the system zone when the device
     * has none. The device must be non-null. Going through setSupport3D rebuilds the renderers and
     * the orientation provider.
     */
    public void setDeviceNode    (NVLocalDeviceNode device)
    {
        this.device = device;

        if(bitmapRecycler != null) {
            bitmapRecycler.release();
        }
        bitmapRecycler = BitmapRecycler.create(device);
        recyclerReleased = false;

        setSupportTimestamp(device.supportGLOSD());
        setSupport3D(device.support3D());
        support3D = device.support3D();
        timeZone = device.getTimeZone();
        if(null == timeZone) timeZone = TimeZone.getDefault();

        LOG.info("timezoneName:{}, timezoneStr:{}",device.getTimezoneName(), device.timeZone);
    }

    /**
     * Re-applies the stored device, so setDeviceNode must have been called first.
     */
    public void notifyDeviceUpdated() {
        setDeviceNode(device);
    }

    public void setSupportTimestamp( boolean supportTimestamp ) {
        this.supportOpenGLTimestamp = supportTimestamp;
    }

    /**
     * 3D implies GL timestamp support. Renderers are rebuilt for the new mode, and the orientation
     * provider is recreated or stopped according to the current enable flag.
     */
    public void setSupport3D( boolean support3D ) {
        this.support3D = support3D;

        if(support3D) {
            setSupportTimestamp(true);
        }

        recreateRenderers(support3D);
        setSensorMovingEnable(enableSensorMoving);
    }

    public boolean isSupport3D() {
        return support3D;
    }

    /**
     * Enabling replaces any running provider and allocates fresh sensor buffers; disabling stops
     * the provider and drops it.
     */
    public void setSensorMovingEnable(boolean enable) {

        this.enableSensorMoving = enable;

        if (enable) createOrientationProvider(support3D);

        else if(orientationProvider != null) {
            orientationProvider.stop();
            orientationProvider = null;
        }
    }

    public void startDisplayRefresher() {
        mDisplayRefresher.resume();
    }

    public void stopDisplayRefresher() {
        mDisplayRefresher.pause();
    }

    /**
     * Leaves startTime untouched, because resetStartTime treats 0 as no change. Drops the current
     * frame and pauses the refresher if it is running; queued frames stay in the deque.
     */
    public void reset() {
        resetStartTime(0);
        currentFrame = null;
        if(mDisplayRefresher.isResumed()) {
            LOG.info("pause displayRefresher");
            mDisplayRefresher.pause();
        }
    }

    /**
     * Converts seconds to milliseconds, so 5 becomes 5000. Zero returns without any change, and a
     * negative value sets startTime to 0, which later stops notifyTimestampChanged from reporting.
     */
    public void resetStartTime(int startTimeInSec) {
        try{
            synchronized (videoFrameQueue) {
                if(startTimeInSec == 0) {
                    return;
                }

                long curTime = System.currentTimeMillis();
                startTime = startTimeInSec > 0 ? startTimeInSec * 1000l : 0;
                // Holds the same millisecond value as startTime.
                recentlyTimeMills = startTime;
                String calStartime = getTimeString(startTime);
                String calcurrent =  getTimeString(curTime);
                LOG.info("setTime: startTime:{}, {}", startTime, calStartime);
                LOG.debug("setTime: current:{}, {}", curTime, calcurrent);
            }
        }catch (Exception e){
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * The SIMPLE renderer is always requested and told the mode; the four 3D renderers are
     * requested only when support3D is set. rendererType defaults to SIMPLE, and the active
     * renderer is looked up again in rendererMap for the kept type.
     */
    private void recreateRenderers(boolean support3D) {
        final Context context = (weakContext == null) ? null : weakContext.get();
        SimpleGLRenderer renderer = (SimpleGLRenderer) GLRendererFactory.create(context, rendererMap, RendererType.SIMPLE, this);
        if(renderer != null) {
            renderer.setSupport3D(support3D);
        }

        if(support3D) {
            GLRendererFactory.create(context, rendererMap, RendererType.PANO, this);
            GLRendererFactory.create(context, rendererMap, RendererType.SPLIT, this);
            GLRendererFactory.create(context, rendererMap, RendererType.STRETCH, this);
            GLRendererFactory.create(context, rendererMap, RendererType.CYLINDER, this);
        }

        if(rendererType == null) {
            rendererType = RendererType.SIMPLE;
        }
        this.renderer = rendererMap.get(this.rendererType);
    }

    /**
     * Any previous provider is stopped before a new one is taken from the wrapper, and nothing is
     * replaced when the context has been collected. The quaternion, angle array and delta ring are
     * reset whenever a provider exists.
     */
    private void createOrientationProvider(boolean support3D) {

        Context context = (weakContext == null) ? null : weakContext.get();

        if ((!support3D || support3D) && null != context) {
            if (null != orientationProvider) orientationProvider.stop();
            orientationProvider = new OrientationProviderWrapper(context).getOrientationProvider();
        }

        if (null != orientationProvider) {
            quaternion      = new Quaternion();
            eulerAngles     = new float[3];
            sensorDataDiffArr  = new float[SENSOR_DATA_DIFF_ARR_SIZE];
            sensorDataDiffIdx = 0;
        }
    }

    /**
     * Rejects a null or recycled bitmap and a null frame. Queuing a frame wakes the refresher and
     * ends thumbnail mode, so the next draw switches to paced playback.
     */
    public void nextFrame(Bitmap bitmap, NvCameraMediaFrame frame) {
        if(bitmap == null || bitmap.isRecycled() || frame == null) {
            LOG.warn("illegal arguments, bitmap: {}, frame: {}", bitmap, frame);
            return;
        }
        VideoFrameWrapper vfw = new VideoFrameWrapper(bitmap, frame);
        videoFrameQueue.offer(vfw);
        mDisplayRefresher.recover();

        thumbLoading = false;
    }

    public Bitmap getScreenShot(){
        // Blocks the caller, polling every 100 ms, until a drawn frame yields a non-null
        // screenshot. It must not run on the GL thread, because only onDrawFrame clears
        // ifScreenshot, and thumbnail mode or an empty queue skips that step; an interrupt ends the
        // wait with null.
        ifScreenshot = true;
        while (ifScreenshot){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                ifScreenshot = false;
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // Returns whatever handleSnapshot stored; the field is not cleared afterwards.
        return screenshot;
    }

    /**
     * Forwards the video dimensions to each renderer currently in rendererMap; renderers created
     * later do not receive them here.
     */
    public void resetVideoSize( int videoWidth, int videoHeight ) {

        for(RendererType rt: rendererMap.keySet()) {
            rendererMap.get(rt).resetVideoSize(videoWidth, videoHeight);
        }
    }

    public void resize(int width, int height, boolean isLandscape) {
        resize(width, height, true, isLandscape);
    }

    /**
     * Width and height are kept for readPixels. The public overload resumes the refresher, while
     * onSurfaceChanged passes false and keeps the landscape flag set last.
     */
    private void resize(int width, int height, boolean resumeRefresher, boolean isLandscape) {

        this.isLandscape = isLandscape;

        this.width  = width;
        this.height = height;

        for(RendererType rt: rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(rt);
            if (null != renderer) {
                renderer.resize(width, height, isLandscape);
            } else {
                LOG.warn("renderer({}) null!", rt);
            }
        }

        if(resumeRefresher && !mDisplayRefresher.isResumed()) {
            LOG.info("resume displayRefresher");
            mDisplayRefresher.resume();
        }
    }

    /**
     * Applies the preset to every renderer, so the lens stays the same after switching.
     */
    public void setLensParams(LensPresets.LensPreset preset) {

        for(RendererType rt: rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(rt);
            if (null != renderer) {
                renderer.setLensParamsByPreset(preset);
            } else {
                LOG.warn("renderer({}) null!", rt);
            }
        }
    }

    public void setDisplayRefreshCallback(final DisplayRefresher.DisplayRefreshCallback callback) {
        mDisplayRefresher.setDisplayRefreshCallback(callback);
    }

    public void setTimestampObserver(TimestampObserver changedListener) {
        this.tsChangedListener = changedListener;
    }

    //-----------------------------------------------------------------------
    // gesture
    //-------------------------------------------------------------------------
    public boolean onBorder() {
        return renderer.onBorder();
    }

    public void onDoubleTap(float xVal, float yVal) {
        LOG.debug("onDoubleTap, {}, {}", xVal, yVal);
        renderer.onDoubleTap(xVal, yVal);
    }

    /**
     * Acts only in 2D with the SIMPLE renderer, and at most once per 2000 ms from the last
     * accepted press. For example, a press at 0 is accepted, one at 1500 is ignored and one at
     * 2001 is accepted. Returns the renderer's corrected point, or null when rejected, and keeps
     * the point for handleLongPress.
     */
    public double[] onLongPress(double xVal, double yVal) {

        double[] result = null;

        if (!support3D && rendererType == RendererType.SIMPLE && null != renderer) {

            long currentTs = System.currentTimeMillis();
            if ( (currentTs - lastLongPressedTs) > VALID_LONG_PRESS_INTERVAL) {

                result = renderer.getFixedLongPress(xVal, yVal);

                if (null != result) {

                    xLongPressed = (float) result[0];
                    yLongPressed = (float) result[1];
                    lastLongPressedTs = currentTs;
                    handleLongPressed = true;
                }
            }
        }
        return result;
    }

    /**
     * These gesture calls go only to the active renderer and assume one has been created.
     */
    public void transByPointF( PointF vector ) {
        renderer.transByPointF(vector);
    }

    public void scaleByFloat  ( float scale ) {
        renderer.scaleByFloat(scale);
    }

    public void rotateByFloat ( float angleInDegree ) {
        renderer.rotateByFloat(angleInDegree);
    }

    public void gestureBegin () {
        renderer.gestureBegin();
    }

    public void gestureEnd () {
        renderer.gestureEnd();
    }

    //---------------------------------------------------------------------------
    // GLSurfaceView.Renderer stuff
    //---------------------------------------------------------------------------

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config ) {
        // GLProgram must be initialised before the renderers, and each renderer is flagged to redo
        // its setup on the next draw because the GL context is new. After onSurfaceDestroyed the
        // released recycler's thread has quit, so a new recycler is created for the device before
        // any more frames are dropped.
        initGL();
        for(RendererType rt: rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(rt);
            if (null != renderer) {
                renderer.init();
                renderer.setNeedSetupOnDraw(true);
            } else {
                LOG.warn("renderer({}) null!", rt);
            }
        }

        surfaceCreated.set(true);

        if (recyclerReleased) {
            bitmapRecycler.release();
            bitmapRecycler = BitmapRecycler.create(device);
            recyclerReleased = false;
        }

        if (orientationProvider != null) {
            orientationProvider.start();
        }
    }

    /**
     * Sets the viewport to the new surface size and resizes all renderers without resuming the
     * refresher.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

        GLES20.glViewport(0, 0, width, height);

        resize(width, height, false, isLandscape);
    }

    /**
     * Stops sensor input and the refresher, then releases the recycler and marks it for
     * replacement in onSurfaceCreated. Clearing thumbLoading lets a loadThumbnail caller that is
     * still waiting for the surface return.
     */
    public void onSurfaceDestroyed()
    {
        LOG.info("onSurfaceDestroyed");
        thumbLoading = false;

        if (null != orientationProvider) {
            orientationProvider.stop();
        }
        stopDisplayRefresher();

        if(null != bitmapRecycler) {
            bitmapRecycler.release();
            recyclerReleased = true;
        }
    }

    /**
     * Returns the frame PTS, or the given fallback for a missing wrapper or a thumbnail wrapper,
     * which has no frame.
     */
    private long calculateTime(VideoFrameWrapper vfw, long timeMills) {
        if (null == vfw || null == vfw.frame) {
            return timeMills;
        }

        return vfw.frame.getPTS();
    }
    
    /**
     * Same as calculateTime, but falls back to startTime.
     */
    private long calcDisplayTime(VideoFrameWrapper vfw) {
        if(vfw == null || vfw.frame == null) {
            return this.startTime;
        }

        return vfw.frame.getPTS();
    }

    /**
     * Missing frame data counts as having OSD, matching the initial value of hadOsd.
     */
    private boolean isFrameIncludingOsd(VideoFrameWrapper vfw) {
        if (vfw == null || vfw.frame == null) {
            return true;
        }
        return vfw.frame.hasOsd();
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        // Any exception from frame selection or drawing is logged and that draw is skipped.
        try {
            long timeMills = obtainVideoFrameAndTime(System.currentTimeMillis());

            drawFrame(gl, timeMills);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Thumbnail frames are drawn with the raw time and only set thumbLoaded. Display time,
     * timestamp callbacks, long-press zones and screenshots are handled only for live frames.
     */
    private void drawFrame(GL10 gl, long timeMills) {
        if(this.currentFrame == null ||
           this.currentFrame.bitmap == null) {

            if(++skipEmptyFrames % 1800 == 1) { // log once every 1800 empty frames
                LOG.debug("videoFrameQueue is empty");
            }
            // After the reset the next empty draw counts 1 again and logs.
            if(skipEmptyFrames >= 3600) skipEmptyFrames = 0;
            return;
        }

        // Standard source-over alpha blending, set on every draw before the renderer runs.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        if(thumbLoading) { // thumbnail loading
            doDrawFrameImpl(gl, this.currentFrame, timeMills);
            thumbLoaded = true;
        } else {
            long displayTime = calcDisplayTime(this.currentFrame);
            updateDisplayTime(displayTime); // update this.displayTimeMills
            doDrawFrame(gl, displayTime);
            notifyTimestampChanged(displayTime, isFrameIncludingOsd(this.currentFrame));

            handleLongPress();

            handleSnapshot(gl);
        }
    }

    private void doDrawFrame(GL10 gl, long timeMills) {
        // Sensor panning is applied before drawing, so this frame already uses the new view.
        if(this.enableSensorMoving) {
            updateSensorData();
        }
        doDrawFrameImpl(gl, this.currentFrame, timeMills);
    }

    /**
     * Renderer exceptions are caught here, so drawFrame still runs the timestamp, long-press and
     * snapshot steps.
     */
    private void doDrawFrameImpl(GL10 gl, VideoFrameWrapper vfw, long timeMills) {
        try {
            if(vfw != null && vfw.bitmap != null) {
                renderer.onDrawFrame(gl, vfw.bitmap, timeMills);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * In 3D the rendered surface is read back, because the view differs from the source bitmap; in
     * 2D the current source bitmap is copied. ifScreenshot stays set while the result is null, so
     * the next draw tries again.
     */
    private void handleSnapshot(GL10 gl) {
        if(ifScreenshot) {
            screenshot = support3D ? readPixels(gl, BMP_CONFIG) : copyBitmap(BMP_CONFIG);
            if(screenshot != null) ifScreenshot = false;
        }
    }

    private String getTimeString(final long timeMills){
        return NvDateTimeUtils.getPlayerTime(timeZone, timeMills);
    }

    /**
     * Reports at most once per 1000 ms of PTS change, or at once when the OSD flag flips, and
     * reports nothing while startTime is at or below 0. For example, after a report at 10000, a
     * frame at 10999 is skipped, while one at 11000 or a jump back to 9000 is reported.
     */
    private void notifyTimestampChanged(long timeMills, boolean hasOsd) {

        if(startTime <= 0) {
            return;
        }

        boolean changedOsd = (hadOsd != hasOsd);
        if(changedOsd) {
            hadOsd = hasOsd;
        }

        if(Math.abs(lastTimeMillsChanged - timeMills) >= 1000 || changedOsd) {

            String timeString = getTimeString(timeMills);
            lastTimeMillsChanged = timeMills;

            if(tsChangedListener != null) {
                tsChangedListener.onTimestampChanged(timeString, this.timeZone, timeMills, hasOsd);
            }
        }
    }

    /**
     * Draws the zone on each frame for 2000 ms after the accepted press, then erases it once and
     * clears the flag. Drawing happens only in SIMPLE, but the erase goes to whichever renderer is
     * active.
     */
    private void handleLongPress() {

        if (handleLongPressed) {
            long curTs  = System.currentTimeMillis();
            long lastTs = lastLongPressedTs;
            if ((curTs - lastTs) <= VALID_LONG_PRESS_INTERVAL) {
                if (rendererType == RendererType.SIMPLE) {
                    renderer.onDrawZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
                }
            } else {
                renderer.onEraseZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
                handleLongPressed = false;
            }
        }
    }

//  播放过程中更新 displayTimestamp/displayTimeMills
//  displayTimestamp = pts
//  displayTimeMills = pts + timezone
    private void updateDisplayTime(long timeMills)
    {
        TimeZone tz     = getTimeZone();
        displayTimestamp = timeMills;
        displayTimeMills = timeMills + NvTimeZoneUtils.getOffset(tz);
    }

    /**
     * Falls back to the system zone when none is set.
     */
    private TimeZone getTimeZone()
    {
        return timeZone == null ? TimeZone.getDefault() : timeZone;
    }

    /**
     * Chooses this draw's frame and returns the time to draw with. An empty queue keeps
     * currentFrame and returns the last head time. In thumbnail mode the head is shown but left
     * queued. Otherwise, when a frame is current and head and tail are less than 2000 ms apart,
     * the head replaces the current frame once skipCount ticks, scaled by ratio, pass the gap. A
     * larger spread, or no current frame, takes the head at once.
     */
    private long obtainVideoFrameAndTime(long defaultTimeMills) {

        if (videoFrameQueue.size() <= 0) {
            return recentlyTimeMills; // return those time in last frame
        }

        VideoFrameWrapper vfwHead = videoFrameQueue.peek();

        if(thumbLoading) { // when thumbnail loading
            if(this.currentFrame == null) {
                this.currentFrame = vfwHead;
            }

            return calculateTime(this.currentFrame, recentlyTimeMills);
        }

        VideoFrameWrapper vfwTail = videoFrameQueue.peekLast();

        // curTS uses the last head time when no frame is current. For thumbnail wrappers without a
        // frame, headTS falls back to curTS and tailTS to the wall clock.
        long curTS   = calculateTime(this.currentFrame, recentlyTimeMills);
        long headTS  = calculateTime(vfwHead,  curTS);
        long tailTS  = calculateTime(vfwTail,  defaultTimeMills);
        long diffTs  = headTS - curTS;

        boolean newPlaySpeedFactor = (this.currentFrame != null) && Math.abs(tailTS - headTS) < 2000;

        if (newPlaySpeedFactor) {

            // the more frames are buffered, the faster the queue is drained
            float ratio = Math.max(0, (tailTS - headTS) /500.0f + PLAY_SPEED_MIN);

            // Example with refreshInterval 16 and a 40 ms gap: a 500 ms buffer gives ratio 1.33,
            // so the head is taken on the second tick (42.6 > 40). An empty span gives 0.33 and
            // needs eight ticks (42.2 > 40).
            if ((++skipCount) * this.refreshInterval * ratio > diffTs) {
                VideoFrameWrapper frameToRecycle = this.currentFrame;
                this.currentFrame = vfwHead;
                // The replaced frame's bitmap goes to the recycler, which keeps the newest five
                // and recycles older ones.
                dropFrame(frameToRecycle);

                videoFrameQueue.poll();
                skipCount = 0;
            }
        } else {
            this.currentFrame = vfwHead;
            videoFrameQueue.poll();
            skipCount = 0;
        }

        // Set even when the head was not taken yet, so an empty queue on a later draw returns this
        // head's time.
        recentlyTimeMills = headTS;
        return headTS;
    }

    /**
     * Does nothing for a null wrapper or when no recycler exists.
     */
    private void dropFrame(VideoFrameWrapper vfw) {
        if(null == vfw) return;
        vfw.markAsRecycled(bitmapRecycler);
    }

    /**
     * Copies the source bitmap, not what the renderer drew.
     */
    private Bitmap copyBitmap(Bitmap.Config config)
    {
        return (currentFrame == null || currentFrame.bitmap == null) ? null : currentFrame.bitmap.copy(config, false);
    }

    /**
     * Reads the whole surface at the size last given to resize, so it must run on the GL thread
     * after drawing.
     */
    private Bitmap readPixels(GL10 gl, Bitmap.Config config)
    {
        int w, h;

        w = width;
        h = height;

        int bitmapSource[] = new int[w * h];
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
        // Little-endian order fixes how the four bytes pack into each int for the channel swap
        // below.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        gl.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();

        buffer.asIntBuffer().get(bitmapSource);

        switch (config) {
            case ARGB_8888:
                // swap red and blue channels, keep alpha and green
                for (int i = 0; i < w * h; i++) {
                    // glReadPixels stores R, G, B, A bytes, which read as little-endian ints give
                    // 0xAABBGGRR, so red and blue are swapped into Android's 0xAARRGGBB. Example:
                    // bytes 11 22 33 FF give 0xFF332211, which becomes 0xFF112233.
                    int pixel = bitmapSource[i];
                    int blue = (pixel & 0x00ff0000) >> 16;
                    int red = (pixel & 0x000000ff) << 16;
                    bitmapSource[i] = pixel & 0xff00ff00 | red | blue;
                }

                Bitmap argbBitmap = Bitmap.createBitmap(w, h, config);
                // Same vertical flip as below: the last GL row goes into the top bitmap row.
                argbBitmap.setPixels(bitmapSource, w * (h - 1), -w, 0, 0, w, h);
                return argbBitmap;

            case RGB_565:
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                // Starting at the last row with stride -w flips the image, since GL rows start at
                // the bottom and bitmap rows start at the top.
                bitmap.setPixels(bitmapSource, w * (h - 1), -w,
                        0, 0, w, h);

                short shortBuffer[] = new short[w * h];
                ShortBuffer shortBuf = ShortBuffer.wrap(shortBuffer);
                bitmap.copyPixelsToBuffer(shortBuf);

                // Swaps the 5-bit field in bits 11-15 with the one in bits 0-4 and keeps the 6-bit
                // green, because the source ints carry red and blue exchanged.
                for (int i = 0; i < w * h; i++) {
                    int pixel = shortBuffer[i];
                    int blue = (pixel & 0x001f) << 11;
                    pixel = (pixel & 0xf800) >> 11 | (pixel & 0x07e0);
                    shortBuffer[i] = (short) (pixel | blue);
                }

                shortBuf.rewind();
                bitmap.copyPixelsFromBuffer(shortBuf);
                return bitmap;
        }
        // Any config other than the two handled returns null, which leaves a screenshot request
        // pending.
        return null;
    }

    /**
     * Runs only while the pitch is at or below -60 degrees, and leaving that range resets the ring
     * state. Each draw turns the quaternion into a rotation angle, drops jumps above 20 degrees
     * and stores the change in a 10-slot ring. Summing starts only once the ring has wrapped. A
     * sum of at least 1 degree either way sets TRANS_RIGHT or TRANS_LEFT, and only deltas of the
     * same sign pan the renderer.
     */
    private void updateSensorData() {
        if(null == orientationProvider) return;

        orientationProvider.getEulerAngles(eulerAngles);
        float eulerAnglePitch = (float) Math.toDegrees(eulerAngles[1]);

        if (eulerAnglePitch <= -60) {

            orientationProvider.getQuaternion(quaternion);
            // 2·acos(w) is the rotation angle of a unit quaternion; for example, w = 0.7071 gives
            // about 90 degrees.
            float quaternionAngle = (float) (Math.toDegrees(Math.acos(quaternion.w())) * 2) % 360;
            float degreesImpact = quaternionAngle - lastRotationAngle;
            lastRotationAngle = quaternionAngle;

            if (Math.abs(degreesImpact) > 20) return; // drop jumping sensor data

            // put data into the ring buffer, and sum up the differences
            sensorDataDiffArr[sensorDataDiffIdx] = degreesImpact;
            sensorDataDiffIdx                    = (sensorDataDiffIdx + 1) % sensorDataDiffArr.length;
            // Turns true the first time the index wraps to 0, after ten stored deltas.
            if (!sensorDataCalcStart) sensorDataCalcStart = (sensorDataDiffIdx == 0);
            if (!sensorDataCalcStart) return; // delay calculating data

            float totalDiff = 0.0f;
            for (int i = 0; i < sensorDataDiffArr.length; ++i) totalDiff += sensorDataDiffArr[i];

            SensorState curSensorState = SensorState.STATIC;
            if      (totalDiff >=  SENSOR_DATA_TOTAL_DIFF_BORDER) curSensorState = SensorState.TRANS_RIGHT;
            else if (totalDiff <= -SENSOR_DATA_TOTAL_DIFF_BORDER) curSensorState = SensorState.TRANS_LEFT;

            if (!curSensorState.equals(sensorState)) sensorState = curSensorState;
            // Example: a sum of 1.5 sets TRANS_RIGHT, after which a delta of -0.2 is ignored and
            // +0.3 pans.
            if ((degreesImpact < 0 && sensorState == SensorState.TRANS_LEFT) ||
                (degreesImpact > 0 && sensorState == SensorState.TRANS_RIGHT)) {

                renderer.transBySensorFloat(degreesImpact, 0);
            }

        } else {

            sensorDataCalcStart = false;
            sensorDataDiffIdx  = 0;
            lastRotationAngle   = Float.NaN;
        }
    }

    private void initGL() {
        Context context = (weakContext == null) ? null : weakContext.get();
        // Uses the current context, or null when it has been collected.
        GLProgram.init(context);
    }

    /**
     * Synchronized so concurrent requests apply one at a time. Ignored until a surface exists, or
     * when the requested type is already active. The type is mapped by fixRendererType, and the
     * new renderer takes over the cruise setting and redoes its setup on the next draw. The
     * callback gets the new type, or the unchanged one when no renderer of that type exists.
     */
    public synchronized void switchRenderer(RendererType type) {
        LOG.info("switch to " + type);
        if (surfaceCreated.get() == false) {
            return;
        }

        if(rendererType == type) return;
        RendererType fixedType = fixRendererType(type);

        GLRenderer render = rendererMap.get(fixedType);
        if (null != render) {
            switch (fixedType) {
                case CYLINDER:
                    ((CylinderRender) render).switchToCylinderMode();
                    break;
                default: break;
            }
            render.setCruiseEnabled(renderer.isCruiseEnabled());

            //Reset when changing the renderer
            this.renderer       = render;
            this.rendererType   = fixedType;
            if (null != renderModeChangedCallback) {
                renderModeChangedCallback.onRenderModeChanged(fixedType);
            }
            render.setNeedSetupOnDraw(true);
        } else {
            LOG.warn("switch renderer before inited, type: " + fixedType);
            if (null != renderModeChangedCallback) {
                renderModeChangedCallback.onRenderModeChanged(rendererType);
            }
        }
    }

    /**
     * SIMPLE and PANO toggle through simpleToPano. Choosing PANO sets it. Choosing SIMPLE from
     * PANO clears it and gives SIMPLE, while choosing SIMPLE from another mode gives PANO if the
     * flag is set. Example: PANO, then SPLIT, then SIMPLE ends in PANO.
     */
    private RendererType fixRendererType(RendererType type) {

        RendererType fixedType = type;
        switch (type) {
            case SIMPLE:
                switch (rendererType) {
                    case PANO:
                        simpleToPano = false;
                        break;
                    default: fixedType = simpleToPano ? RendererType.PANO : RendererType.SIMPLE; break;
                }
                break;
            case PANO:
                simpleToPano = true;
                break;
        }
        return fixedType;
    }

    /**
     * Renderers request mode changes through the same switchRenderer path.
     */
    @Override
    public void requestSwitchRenderer(RendererType type) {
        switchRenderer(type);
    }

    public void setRenderModeChangedCallback(RenderModeChangedCallback callback) {
        this.renderModeChangedCallback = callback;
    }

    //---------------------------------------------------------------------------
    // cruise stuff
    //---------------------------------------------------------------------------

    public void setCruiseEnabled(boolean enable) {
        // Applied to every renderer so the setting survives switching.
        for(GLRenderer render: rendererMap.values()) {
            render.setCruiseEnabled(enable);
        }
    }

    public boolean isCruiseEnabled() {
        if(renderer == null) return false;

        return renderer.isCruiseEnabled();
    }

    public RendererType getRendererType() {
        return rendererType;
    }

    /**
     * Needs 3D support and an active type marked supportCruise.
     */
    public boolean isCruiseSupport() {
        if(renderer == null) return false;

        return support3D && (rendererType != null && rendererType.supportCruise);
    }

    /**
     * Blocks the caller, polling every 10 ms, until the surface exists or thumbnail mode is ended
     * by nextFrame or onSurfaceDestroyed. It then queues the bitmap only if no frame is waiting.
     * The wrapper carries no frame, so timing falls back to stored values.
     */
    public void loadThumbnail(Bitmap bitmap) {

        thumbLoading = true;
        thumbLoaded  = false;

        while (!surfaceCreated.get() && thumbLoading) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignore) {

            }
        }

        if (!thumbLoading) {
            return;
        }

        synchronized (videoFrameQueue) {
            if(this.videoFrameQueue.isEmpty()) {
                VideoFrameWrapper vfw = new VideoFrameWrapper(bitmap, null);
                this.videoFrameQueue.offer(vfw);
            }
        }
    }
    
    /**
     * Returns null while a thumbnail is shown. The returned bitmap may later be recycled by the
     * recycler once newer frames replace it.
     */
    public Bitmap getCurrentBitmap() {
        if(currentFrame != null && !thumbLoading) {
            return currentFrame.bitmap;
        }
        
        return null;
    }

    //---------------------------------------------------------------------------
    // inner class
    //---------------------------------------------------------------------------
    public interface RenderModeChangedCallback {
        void onRenderModeChanged(RendererType type);
    }

    /**
     * Defers recycling of replaced frame bitmaps to its own HandlerThread, holding them weakly and
     * sparing the newest five. add records each bitmap and posts a sweep at most every 3000 ms. A
     * sweep recycles older entries and removes emptied references from the list. release quits the
     * thread and runs a final sweep on the caller's thread.
     */
    private static class BitmapRecycler extends Handler {

        private static final int MAX_CACHE_ALLOWED = 5;
        private final ReadWriteLock lock    = new ReentrantReadWriteLock();
        private final List<WeakReference<Bitmap>> bitmapReferenceList = new LinkedList<>();
        private final HandlerThread thread;
        private long lastTimeSendMsg = 0;

        private BitmapRecycler(HandlerThread handlerThread) {
            super(handlerThread.getLooper());
            this.thread = handlerThread;
        }

        public void add(Bitmap bitmap) {
            try {
                lock.writeLock().lock();
                bitmapReferenceList.add(new WeakReference<>(bitmap));
                long now = SystemClock.uptimeMillis();
                // Uptime is monotonic, so wall-clock changes do not affect sweep spacing. Example:
                // adds at uptime 10000, 11000 and 13000 post sweeps at 10000 and 13000 only.
                if(now - lastTimeSendMsg >= 3000) {
                    lastTimeSendMsg = now;
                    this.sendEmptyMessage(0);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }

        public void release() {
            try {
                // Pending sweeps are removed after quitting so none run later; the final sweep
                // below runs on the calling thread.
                thread.quit();
                this.removeCallbacksAndMessages(null);

                recycle();
                clear(bitmapReferenceList);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        /**
         * Recycles entries older than the newest five and returns the references that are now
         * empty. Example: with 8 entries the first three are recycled and cleared. Holds the read
         * lock, so add waits until the sweep ends, and a GC is requested after unlocking.
         */
        private List<WeakReference<Bitmap>> recycle() {

            List<WeakReference<Bitmap>> gcList = new LinkedList<>();

            try {
                lock.readLock().lock();
                int length = bitmapReferenceList.size();
                for(int i=0; i<length-1; i++){
                    WeakReference<Bitmap> bmpRef = bitmapReferenceList.get(i);
                    if(i < length - MAX_CACHE_ALLOWED) { // latest frames no need to recycle
                        Bitmap bmp = (bmpRef != null) ? bmpRef.get() : null;
                        if(bmpRef != null) bmpRef.clear();
                        if(bmp != null) bmp.recycle();
                    }

                    if(bmpRef != null && bmpRef.get() == null) {
                        gcList.add(bmpRef);
                    }
                }
            } finally {
                lock.readLock().unlock();
                System.gc();
            }

            return gcList;
        }

        /**
         * Removes the emptied references under the write lock, plus the first null entry if one
         * exists.
         */
        private void clear(List<WeakReference<Bitmap>> gcList) {

            try {
                lock.writeLock().lock();
                bitmapReferenceList.removeAll(gcList);
                bitmapReferenceList.remove(null);
            } finally {
                lock.writeLock().unlock();
            }
        }

        /**
         * Each posted sweep runs here, on the recycler thread.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<WeakReference<Bitmap>> gcList = recycle();
            clear(gcList);
        }

        /**
         * The thread name combines the serial number, or -- without a device, with the current
         * milliseconds modulo 1000. The thread is started here and quit only through release.
         */
        private static BitmapRecycler create(NVLocalDeviceNode device) {
            String serialNumber = device == null ? "--" : device.getSerialNumber();
            String bitmapRecycler = String.format(Locale.ENGLISH, "%s-%s-%d", serialNumber, "bmp-recycler", System.currentTimeMillis() % 1000);
            HandlerThread handler = new HandlerThread(bitmapRecycler);
            handler.start();

            return new BitmapRecycler(handler);
        }
    }

    /**
     * Pairs a decoded bitmap with its frame metadata; thumbnail wrappers have a null frame.
     */
    private class VideoFrameWrapper {

        Bitmap  bitmap;
        NvCameraMediaFrame frame;

        public VideoFrameWrapper(Bitmap bitmap, NvCameraMediaFrame frame) {
            this.bitmap = bitmap;
            this.frame  = frame;
        }

        /**
         * Hands the bitmap to the recycler; with no recycler the bitmap is left as it is.
         */
        void markAsRecycled(BitmapRecycler recycler) {
            if(this.bitmap != null && recycler != null) {
                recycler.add(this.bitmap);
            }
        }
    }
}
