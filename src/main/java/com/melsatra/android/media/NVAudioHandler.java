/*
 * Plays AAC audio that arrives frame by frame, and records microphone audio for talk-back,
 * encoding it to AAC on a worker thread. init stores the codec and sample rate and must come
 * first, because onAudioDataSunk and startTalking return early until inited is set. close clears
 * that flag, stops talking and releases the playback track. Playback builds its AudioTrack lazily
 * from the first decoded frame. Talk-back gathers recorded PCM into fixed 2048-byte frames and
 * passes each encoded frame to the callback. When stopTalking interrupts the worker, it tears down
 * the recorder and encoder itself.
 */
package com.melsatra.android.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

public class NVAudioHandler {
    private static final String TAG = NVAudioHandler.class.getSimpleName();

    /**
     * 2048 bytes is 1024 samples of 16-bit mono PCM, the amount handed to the encoder per call.
     */
    private static final int FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME = 2048;

    private Thread audioWriteThread;
    public volatile boolean inited = false;
    private volatile boolean isMute = false;
    
    private int audioChannels, audioSampleRate;
    private NetviewCodec codec;

    //总局默认录音为单声道, 16bit/sample.
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord recorder = null;

    /**
     * talk_isTalking blocks a second session, isSendingTalkAudio gates reads in the worker loop,
     * and isTrackInited says whether track exists and is playing. They are volatile because caller
     * threads write them while other threads read them.
     */
    private volatile boolean talk_isTalking = false;
    private volatile boolean isSendingTalkAudio = false;
    private volatile boolean isTrackInited = false;
    /**
     * Called with one AAC frame at a time. Empty arrays are ignored, and any exception is caught
     * and logged below.
     */
    public void onAudioDataSunk(byte []data) {
    	if (!inited) return ;
    	try {
    		int audioLen = data.length;

        	if (audioLen > 0) {
        		if(isTrackInited){
        			NetviewCodec.AACDecodeResult res = new NetviewCodec.AACDecodeResult();
            		codec.aacDecOneFrame(data, res);
            		if(res.data.length > 0){
            			// Muted frames are still decoded, which keeps the decoder in step with the
            			// stream, but they are not written to the track.
            			if(!isMute){
            				track.write(res.data, 0, res.data.length);
            			}
            		}
            	}else{
            		// The first frame sets the track format from what the decoder reports. A
            		// channel count of 2 gives stereo, and any other value falls back to mono.
            		NetviewCodec.AACDecodeResult res = new NetviewCodec.AACDecodeResult();
            		int decres = codec.aacDecOneFrame(data, res);
            		Log.d("aacdecodeinfo", "res:"+decres+" samplerate:"+res.samplerate+" channel:"+res.channel);
            		int _channel = AudioFormat.CHANNEL_OUT_MONO;
            		if(res.channel==2){
            			_channel = AudioFormat.CHANNEL_OUT_STEREO;
            		}else{
            			_channel = AudioFormat.CHANNEL_OUT_MONO;
            		}
            		// The buffer is sized to the platform minimum for the decoded format, and
            		// stream mode lets each write queue more PCM.
            		int minSize = AudioTrack.getMinBufferSize(res.samplerate, _channel, AudioFormat.ENCODING_PCM_16BIT);
                    track = new AudioTrack(AudioManager.STREAM_MUSIC,
                    		res.samplerate, _channel,
                            AudioFormat.ENCODING_PCM_16BIT, minSize, AudioTrack.MODE_STREAM);
            		// Set before play, so every later frame takes the first branch and reuses this
            		// track.
            		isTrackInited = true;
            		track.play();
            		if(res.data.length > 0){
            			if(!isMute){
            				track.write(res.data, 0, res.data.length);
            			}
            		}
            	}
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Created in onAudioDataSunk and released in close.
     */
    private AudioTrack track=null;

    public void init(NetviewCodec codec, int audioSampleRate, int audioChannels) {
        // Stops any earlier playback track and talk thread before reconfiguring. The rate stored
        // here is used only for recording and encoding; talk-back is recorded and encoded as mono.
        close();
    	Log.d(TAG, "Audio, SampleRate:" + audioSampleRate + ",\t"
    			+ "Channels:" + audioChannels);
                
    	inited = true;
    	
    	// Init AAC codec
    	this.codec = codec;
  		// Only the decoder is initialised here; each talk-back worker initialises the encoder on
  		// its own.
  		this.codec.aacDecInit();
  		this.audioSampleRate = audioSampleRate;
  		this.audioChannels = audioChannels;
    	talk_isTalking = false;
    	isSendingTalkAudio = false;
        // Clearing this makes the next incoming frame create a fresh track in the stream's format.
        isTrackInited = false;
    }
    
    public void close() {
    	// Cleared first, so incoming frames stop being decoded while teardown runs.
    	inited = false;
    	
    	System.out.println("AudioHandler close.");

    	stopTalking();
        try {
            if(null != track && isTrackInited){
                isTrackInited = false;
                try {
                    // stop may throw; the finally block still releases the track, and the outer
                    // catch resets the fields.
                    track.stop();
                } finally {
                    track.release();
                }
                track = null;
            }
        }catch(Exception e){
            track = null;
            isTrackInited = false;
            e.printStackTrace();
        }
    }
    
    public void finish() {
    	// Finishes only the decoder; the talk-back worker finishes the encoder when its loop ends.
    	if (null != codec)
    		codec.aacDecFinish();
    }
    
    public void setMute(boolean mute) {
    	this.isMute = mute;
    }
    
    public void startTalking(final NVAudioHandlerCallback callback) {

    	// Calls made before init, or while a session is active, are ignored.
    	if (!inited || talk_isTalking) {
    		return ;
    	}
    	
    	// The previous worker releases its recorder and finishes the encoder on exit, so it must
    	// be done before a new session starts.
    	if (audioWriteThread != null) {
    		try {
    			audioWriteThread.join();
    		} catch (InterruptedException e) {
    			// Restores the interrupt flag and gives up starting the session.
    			Thread.currentThread().interrupt();
    			return ;
    		}
    	}
    	
    	int minBufferSize;
    	
    	try{
    		// An unsupported rate makes construction throw IllegalArgumentException, and then
    		// talking does not start.
    		minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
    		recorder = new AudioRecord(
    				MediaRecorder.AudioSource.MIC,
    				audioSampleRate, RECORDER_CHANNELS,
    				RECORDER_AUDIO_ENCODING, minBufferSize);
    		Log.d(TAG, "AudioRecorder buffer size:" + minBufferSize);
    		
    	} catch(IllegalArgumentException e){
    		e.printStackTrace();
    		return ;
    	}
    	
    	try{
    		recorder.startRecording();
    	} catch(IllegalStateException e){
    		e.printStackTrace();
    		recorder.release();
    		recorder = null;
    		return ;
    	}
    	
    	// Set only after recording has started, so a failed start leaves talk_isTalking false and
    	// a later call can try again.
    	isSendingTalkAudio = true;
    	talk_isTalking = true;
    	
    	this.audioWriteThread = new Thread(new Runnable() {
    		   		
    		@Override
			public void run() {
				byte []data = new byte [FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME];
				byte []fixedPCMBuffer = new byte [FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME];
				byte []aac = null;
				int fixedPCMBufferLen = 0;
				// Clears any earlier encoder state, then initialises it for one channel at the
				// recording rate.
				codec.aacEncFinish();
				codec.aacEncInit(audioSampleRate, 1);
				while (!audioWriteThread.isInterrupted()) {
					try {
						if (!isSendingTalkAudio) {
							continue;
						}
						int read = recorder.read(data, 0, FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME);
						// Zero or negative results, which are error codes, are skipped without
						// encoding.
						if (read <= 0) continue;
						// Fast path: with nothing buffered and a full frame read, the data is
						// encoded directly without copying.
						if (fixedPCMBufferLen == 0 && read == FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME) {
							aac = codec.aacEncOneFrame(data);
						} else {
							// Example: with 1500 bytes buffered and 1000 read, 548 bytes complete
							// the frame, which is encoded, and the other 452 bytes start the next
							// frame.
							if (fixedPCMBufferLen + read < FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME) {
								System.arraycopy(data, 0, fixedPCMBuffer, fixedPCMBufferLen, read);
								fixedPCMBufferLen += read;
								continue ;
							} else {
								// Fill the frame buffer, encode it, then keep the remainder for the next frame
								int verfySize = FIXED_PCM_BUFFER_SIZE_PER_AAC_FRAME - fixedPCMBufferLen;
								System.arraycopy(data, 0, fixedPCMBuffer, fixedPCMBufferLen, verfySize);
								aac = codec.aacEncOneFrame(fixedPCMBuffer);
								
								fixedPCMBufferLen = read - verfySize;
								System.arraycopy(data, verfySize, fixedPCMBuffer, 0, fixedPCMBufferLen);
							}
						}	
						if (aac != null) {
							try{
								Log.d(TAG, "AACw:" + aac.length);
								if(aac.length > 0){
									if(callback != null){
										callback.onAudioRecorded(aac);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A failing callback ends the loop, which leads to the cleanup
								// below. Other exceptions in the loop are logged and the loop goes
								// on.
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
				}	
				// The worker owns the recorder and releases it here on exit, which is why
				// startTalking joins the old worker before creating a new recorder.
				codec.aacEncFinish();
				recorder.stop();
				recorder.release();
				recorder=null;
			}
    	});
    	this.audioWriteThread.start();
    }
    
    public void stopTalking() {
    	// Only an active session is stopped. The worker sees the interrupt and cleans up after
    	// itself; this method does not wait for it.
    	if (talk_isTalking) {
    		talk_isTalking = false;
    		isSendingTalkAudio = false;
    		this.audioWriteThread.interrupt();
    	}
    }

}
