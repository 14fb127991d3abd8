/*
 * Lazily created process-wide singleton that owns one EglBase, made in its constructor and shared
 * by every factory and by getEglContext. createFactory initialises WebRTC, optionally with a file
 * logger, and builds a PeerConnectionFactory. That factory uses a default encoder factory bound to
 * the shared EGL context, plus the caller's decoder factory and audio device module. The logger is
 * attached only if openRTCLog ran before createFactory and debug WebRTC is on.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xServiceContext;

import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactoryProxy {
    private static final String         TAG = "PeerConnectionFactoryProxy";
    private static PeerConnectionFactoryProxy mFactoryProxy;
    private EglBase mEgl;
    private Logger.RtcLogFile mRtcLog;

    private PeerConnectionFactoryProxy() {
        mEgl = EglBase.create();
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance and one EGL
     * context.
     */
    public static synchronized PeerConnectionFactoryProxy instance() {
        if (mFactoryProxy == null) {
            mFactoryProxy = new PeerConnectionFactoryProxy();
        }
        return mFactoryProxy;
    }

    public PeerConnectionFactory createFactory(VideoDecoderFactory decFactory, AudioDeviceModule adm) {
        return createPeerConnectionFactory(mEgl.getEglBaseContext(), decFactory, adm);
    }

    public EglBase.Context getEglContext() {
        return mEgl.getEglBaseContext();
    }

    private PeerConnectionFactory createPeerConnectionFactory(
            EglBase.Context eglContext,
            VideoDecoderFactory videoDecoderFactory,
            AudioDeviceModule adm) {

        Logger.d(TAG, "createPeerConnectionFactory, eglContext=" + eglContext);

        PeerConnectionFactory.InitializationOptions.Builder initBuilder = PeerConnectionFactory.InitializationOptions
                .builder(A4xServiceContext.instance().getContext());
        // The injectable logger is read at initialize time, so a log opened after this call is not
        // attached to this initialisation.
        if (CommonEntry.debugWebrtc()) {
            if (null != mRtcLog) {
                Logger.e(TAG, "createPeerConnectionFactory, rtcLog:" + Integer.toHexString(mRtcLog.hashCode()));
                initBuilder.setInjectableLogger(mRtcLog, Logging.Severity.LS_VERBOSE);
            }
        }
        PeerConnectionFactory.InitializationOptions initializationOptions = initBuilder.createInitializationOptions();
        // Runs on every createFactory call, not just the first.
        PeerConnectionFactory.initialize(initializationOptions);

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                new DefaultVideoEncoderFactory(eglContext, true /* enableIntelVp8Encoder */, true);
        PeerConnectionFactory peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .createPeerConnectionFactory();

        return peerConnectionFactory;
    }

    /**
     * The log file is named by the call id inside the app-private directory; each call creates a
     * fresh log object.
     */
    public void openRTCLog(String callId){
        String logFile = Utility.getAppPrivateDir() + "/" + callId ;
        Logger.d(TAG, "openRTCLog, fileName=" + callId);
        mRtcLog = new Logger.RtcLogFile();
        mRtcLog.open(logFile); // open the log file
    }

    public void closeRTCLog(){
        // Does nothing when openRTCLog was never called.
        if ( null != mRtcLog)
            mRtcLog.close();
    }

}
