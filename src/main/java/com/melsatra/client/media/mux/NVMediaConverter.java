/*
 * Converts recorded inputs into one output media file by building ffmpeg command lines and running
 * them through FFmpeg.execute. convertNVT3sToMP4 first lets MediaContainer split the inputs into a
 * video track, a device-audio track and a client-audio track. It then takes one of three paths.
 * With no video it converts audio only. With OSD video from NvtInputs it remuxes through
 * NVMediaConverterUtils. Otherwise it converts each video unit as a ThreadPoolUtils task and
 * concatenates the results. Progress runs 0–30 while splitting, 30–80 while converting units, then
 * jumps to 100. The remaining public static builders return ffmpeg argument strings joined by
 * PROCESS_BUILDER, for encode, decode, resample, mix, mux and concat jobs.
 */
package com.melsatra.client.media.mux;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFMPEGCommand;
import com.arthenica.mobileffmpeg.FFMPEGCommandUnit;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.file.NVTFileScanner;
import com.melsatra.client.file.NVTFileSplitter;
import com.melsatra.client.file.NVTFileSplitterCache;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.file.meta.NVVideoSlice;
import com.melsatra.client.file.reader.NVTFileReaderConfig;
import com.melsatra.client.media.NVMediaConvertUnit;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.media.track.NVAudioTrack;
import com.melsatra.client.media.track.NVVideoTrack;
import com.melsatra.client.thread.CountDownTask;
import com.melsatra.client.thread.CountDownTaskGenerator;
import com.melsatra.client.thread.ThreadPoolUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.KtUtils;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members; per-conversion state lives in a MediaContainer created for each call.
 */
public class NVMediaConverter {
    private static final Logger LOG = LoggerFactory.getLogger(NVMediaConverter.class.getSimpleName());

    /**
     * Returns false when there is no input, the output folder cannot be used, or no unit was
     * produced; otherwise returns true once the chosen path finishes. A missing or invalid output
     * file does not change the return value; it only leaves converted false, so the inputs are not
     * deleted.
     */
    public static boolean convertNVT3sToMP4(
            Context context,
            NVMediaConverterConfig config,
            NVMediaConvertCallback callback) throws NVMediaConverterException {
        // Returns before the libraries are loaded or a container exists, so nothing needs cleaning
        // on this path.
        if(config == null || !config.hasInput()) {
            LOG.warn("Cannot convert to mp4 without nvt3 files!");
            return false;
        }

        // Native libraries are loaded here, before any FFmpeg command in this call.
        NvManagers.checkIfUpdate(context).loadLibs();

        // Built before the try so the finally block can always clean its caches.
        final MediaContainer container = new MediaContainer(config);
        try {
            final String output = config.getOutput();
            // isOutputDirValid may also create the missing parent folders here.
            if(!isOutputDirValid(output)) return false;

            final long convertStartTime = System.currentTimeMillis();
            // The step is truncated before it is multiplied: with count 3, (int)(30f/3)=10 gives
            // 10, 20, 30. With count 7, (int)4.28=4 would end at 28.
            container.split(config, (order, count) -> {
                int progress = order * (int)((float) MEDIA_SPLIT_PROGRESS / count);
                publishProgress(callback, progress);
            });

            // With no video slices, progress jumps straight to 80 and only the audio and client
            // tracks are converted, read from the audio cache folder.
            if(container.videoTrack.isEmpty()) {
                publishProgress(callback, MEDIA_SPLIT_PROGRESS + MEDIA_CONVERT_PROGRESS);
                M4aMediaConverter.convertAudios(
                        container.audioTrack.getCacheDir().getAbsolutePath(),
                        output,
                        container.audioTrack,
                        container.clientTrack);
            } else if(container.isVideoHasOsd() && config.getInputs() instanceof NvtInputs) {
                // OSD video from NvtInputs is remuxed from the original input paths, not from the
                // split caches.
                NVMediaConverterUtils.convertNvt3ToMp4ViaLibMov(((NvtInputs)config.getInputs()).getData(), output);
            } else {
                // Here the multiplication comes before truncation: with 4 units, orders 1..4 give
                // 42, 55, 67, 80.
                List<NVMediaConvertUnit> units = alignTracksAndConvertUnits(config, container, (order, count) -> {
                    int progress = MEDIA_SPLIT_PROGRESS + (int)(order * (50f / count));
                    publishProgress(callback, progress);
                });
                // Forces 80 even if some units reported no progress.
                publishProgress(callback, MEDIA_SPLIT_PROGRESS + MEDIA_CONVERT_PROGRESS);
                // The finally block still cleans the caches on this early return.
                if(units.isEmpty()) {
                    LOG.warn("No media convert unit found!");
                    return false;
                }
                // Throws when none of the units left a valid file.
                concatUnits(context, container, config, units);
            }
            publishProgress(callback, PROGRESS_MAX);
            LOG.debug("nv.cvt: 100%, time-cost: {}, output:{}", System.currentTimeMillis() - convertStartTime, output);
            NvMediaUtils.scanMediaFile(context, output);
            try {
                // Waits 100 ms before the output file is checked; an interrupt during the wait is
                // ignored and the check still runs.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            // Only this flag lets clean delete the inputs, and only when the config also asks for
            // deletion.
            container.converted = FileUtils.isValidFile(output);
            return true;
        } finally {
            // Runs on every exit, including early returns and exceptions. Split caches are
            // removed, and after a successful conversion the original inputs are deleted when the
            // config asks for it.
            container.clean(config);
        }
    }

    /**
     * Collects results in unit order, putting a unit's clip just before its file. Units whose file
     * is invalid are skipped together with their clip. Example with clips enabled: A with clip a,
     * then B without a clip, gives [a, A, B]. One result is moved or rewrapped into the output.
     * Several results are joined with the concat demuxer, using a list file kept in the video
     * cache folder.
     */
    private static void concatUnits(
            Context context,
            MediaContainer container,
            NVMediaConverterConfig config,
            List<NVMediaConvertUnit> units) throws NVMediaConverterException {
        final String output = config.getOutput();
        final boolean useClip = config.isClipEnabled();
        List<String> results = new ArrayList<>();
        for(NVMediaConvertUnit unit : units) {
            final String file = unit.getOutput();
            final String clip = unit.getClipOutput();
            if(!FileUtils.isValidFile(file)) continue;
            if(useClip && FileUtils.isValidFile(clip)) {
                results.add(clip);
            }
            results.add(file);
        }
        if(results.isEmpty()) {
            final String err = String.format("No mp4 found for units(count:%d), out:%s", units.size(), output);
            throw new NVMediaConverterException(err);
        }
        if(results.size() == 1) {
            final String file = results.get(0);
            // A matching suffix allows a plain move; otherwise the single file is stream-copied
            // into the container implied by the output name.
            if(KtUtils.hasSameSuffix(file, output))FileUtils.move(file, output);
            else changeMediaContainer(output, file);
        } else {
            concat(results, output, container.videoTrack.getCachePath());
        }
    }

    /**
     * Copies every stream without re-encoding; ffmpeg picks the new container from the output
     * extension, and -y overwrites an existing file.
     */
    static void changeMediaContainer(final String newContainerVideo, final String oldContainerVideo) {
        String command = FFMPEGCommand.create(" ")
                .with("-y")
                .with("-i", oldContainerVideo)
                .with("-c", "copy").with(newContainerVideo).build();
        LOG.debug("nv.cvt: {}", command);
        FFmpeg.execute(command, " ");
    }

    /**
     * Split (30) and convert (50) together reach 80; the last 20 is given in one step when the
     * conversion finishes.
     */
    static final int PROGRESS_MAX           = 100;
    static final int MEDIA_SPLIT_PROGRESS   = 30;
    static final int MEDIA_CONVERT_PROGRESS = 50;

    /**
     * Logs every value, then calls the callback only if one was given. It is also called from
     * inside the unit tasks, so the callback must accept calls from the threads ThreadPoolUtils
     * uses.
     */
    static void publishProgress(NVMediaConvertCallback callback, int progress) {
        LOG.warn("progress:{}", progress);
        if(callback == null) return;
        callback.onProgress(progress);
    }

    private static final boolean REMUXING_VIA_LIB_MOV = true;

    /**
     * Turns the video slices into units. Each task aligns its unit's audio against the shared
     * device and client metadata, then converts it. The list is returned as is; units that failed
     * keep a null output, which concatUnits later skips.
     */
    private static List<NVMediaConvertUnit> alignTracksAndConvertUnits(
            NVMediaConverterConfig config,
            MediaContainer container,
            Reporter reporter) {
        final List<NVVideoSlice> vs = container.videoTrack.metaData();
        final List as = container.audioTrack.metaData();
        final List cas = container.clientTrack.metaData();
        final List<NVMediaConvertUnit> units = NVMediaConvertUnit.slicesToUnits(vs);
        int c = units.size();

        LOG.debug("dv:{}, da:{}, ca:{}, units:{}", vs.size(), as.size(), cas.size(), c);
        if(c > 0) {
            // Starts at 1 so the first finished task reports 1 of c and the last reports c of c.
            // Because it is atomic, concurrent tasks never report the same index; indices follow
            // the order tasks finish, not unit order.
            AtomicInteger progress = new AtomicInteger(1);
            ReentrantLock lock = new ReentrantLock();
            ThreadPoolUtils.execCountDownTasks(units, lock, new CountDownTaskGenerator.Template<NVMediaConvertUnit>() {
                @Override
                public CountDownTask<NVMediaConvertUnit> generateTask(int taskId) {
                    return (task, index) -> {
                        // Alignment runs before conversion in the same task, against the reader
                        // config shared by every task.
                        task.alignAudio(container.readerCfg, as, cas);
                        convertPerUnit(task, config);
                        reporter.reportProgress(progress.getAndIncrement(), c); //this is also used for multi threads
                    };
                }
            });
        }

        return units;
    }

    /**
     * Clears the output first, so a unit whose video is missing ends with no output. The unit's
     * audio delays and input come from its first pts values. Its video is then remuxed when it has
     * OSD, or re-encoded with a drawn clock. The intro clip is made next, and when both audio
     * sources exist the client audio is mixed into the result. It returns false only when the
     * video is missing.
     */
    private static boolean convertPerUnit(NVMediaConvertUnit unit, NVMediaConverterConfig config) {
        unit.setOutput(null);
        final String videoPath = unit.getVideoPath();
        final String audioPath = unit.getDeviceAudioPath();
        final String clientPath = unit.getClientAudioPath();
        if(!FileUtils.isFileExist(videoPath)) {
            LOG.warn("video not found: {}", videoPath);
            return false;
        }

        //setup audio configurations
        long clientAudioDelay = 0;
        long deviceAudioDelay = 0;
        long videoFirstPts = unit.getVideoFirstPts();
        String finalAudio = null;
        String volume = null;
        int videoWidth = unit.getVideoWidth();
        int videoHeight = unit.getVideoHeight();
        boolean hasOsd = unit.getHasOsd();
        int videoCodec = unit.getVideoCodec();
        int videoFps = unit.getVideoFrameRate();
        boolean hasDeviceAudio = FileUtils.isFileExist(audioPath);
        boolean hasClientAudio = FileUtils.isFileExist(clientPath);

        // With both sources, the delays are audio pts minus video pts, clamped at 0. Example:
        // video 1000, device 1200, client 1500 gives device 200 and client 500. Device audio goes
        // into the first command; volume holds the client path for the later mix.
        if (hasDeviceAudio && hasClientAudio) {
            long diffDevice = unit.getAudioFirstPts() - videoFirstPts;
            long diffClient = unit.getClientAudioFirstPts() - videoFirstPts;
            diffDevice = Math.max(0, diffDevice);
            diffClient = Math.max(0, diffClient);
            deviceAudioDelay = diffDevice;
            clientAudioDelay = diffClient;
            finalAudio = audioPath;
            volume = clientPath;
        } else if (hasDeviceAudio) {
            long diffDevice = videoFirstPts - unit.getAudioFirstPts();
            diffDevice = Math.max(0, diffDevice);
            deviceAudioDelay = diffDevice;
            finalAudio = audioPath;
        } else if (hasClientAudio) {
            long diffClient = videoFirstPts - unit.getClientAudioFirstPts();
            diffClient = Math.max(0, diffClient);
            clientAudioDelay = diffClient;
            finalAudio = clientPath;
        }

        LOG.info("nv.info: video_size: {}x{}, hasOsd:{}", videoWidth, videoHeight, hasOsd);

        // Intermediate output name; the mix step appends another suffix to it.
        String videoOSD = videoPath + "_mux.mp4";

        String osdCommand;
        // OSD video keeps its streams by copying them raw; other video is re-encoded so the clock
        // and watermark can be drawn on it.
        if(hasOsd)
            osdCommand = buildRemuxingCommand(PROCESS_BUILDER, videoPath, finalAudio, videoOSD, videoCodec, videoFps);
        else
            osdCommand = buildVideoOSDCommand(PROCESS_BUILDER, videoPath, finalAudio, videoOSD, videoWidth, videoHeight, config);

        String timezone = config.getTimezone();
        LOG.info("nv.cvt: timezone:{}, offset:{}, dstSavings:{}", timezone, config.getTimeOffset(), config.getDSTSavings());
        // GMT zones are not set in the environment; buildVideoOSDCommand handles them instead by
        // adding the time offset and formatting with gmtime.
        if(!timezone.contains("GMT"))FFmpeg.setEnvTimezone(timezone);
        LOG.info("nv.cvt: videoOSD: {}", osdCommand);

        FFmpeg.execute(osdCommand, PROCESS_BUILDER);

        // Runs after the main command; it does nothing unless clips are enabled and the unit
        // belongs to a set of more than one.
        makeClip(unit, config);

        // An empty volume means no client mix is needed, either because only one source exists or
        // because there is no audio at all.
        if(StringUtils.isNullOrEmpty(volume)) {
            LOG.debug("prepared: unitOutput:{}", videoOSD);
            unit.setOutput(videoOSD);
            return true;
        }

        //merge audio
        String unitOutput = videoOSD + "_mix.mp4";
        // Mixes the first command's audio, undelayed, with the client audio delayed by
        // clientAudioDelay, both at volume 8.5; the video is copied.
        String audioMix = buildAudioMixCommand(PROCESS_BUILDER, videoOSD, volume, unitOutput, clientAudioDelay);
        LOG.info("nv.cvt: audioMix: {}", audioMix);
        FFmpeg.execute(audioMix, PROCESS_BUILDER);
        unit.setOutput(unitOutput);
        LOG.debug("prepared: unitOutput:{}", unitOutput);
        return true;
    }

    /**
     * Receives a 1-based index and the total count, and maps them to a progress percentage.
     */
    private interface Reporter {
        void reportProgress(int index, int count);
    }

    /**
     * Receives values from 0 to 100 in rising order of phase, although the unit phase may report
     * its steps out of order.
     */
    public interface NVMediaConvertCallback {
        void onProgress(int progress);
    }

    /**
     * Describes a raw PCM input for the public encode and mix builders: path, rate and channels
     * feed getPCMInput, while volume and delayMills feed the mix filter. Fields not set stay 0, so
     * an unset volume yields volume=0.0 in the mix.
     */
    public static class AudioInfo {
        public String path;
        public float volume;
        public long delayMills;
        public int sampleRate;
        public int channels;

        public AudioInfo(String path) {
            withPath(path);
        }

        public AudioInfo withPath(String path) {
            this.path = path;
            return this;
        }

        public AudioInfo withVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public AudioInfo withDelayMills(long delayMills) {
            this.delayMills = delayMills;
            return this;
        }

        public AudioInfo withSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public AudioInfo withChannels(int channels) {
            this.channels = channels;
            return this;
        }
    }

    /**
     * Does nothing for a null or empty list. The list file is named after the output: output
     * /x/out.mp4 with cacheDir /c writes /c/out.mp4.txt.
     */
    public static void concat(List<String> paths, String output, String cacheDir) {
        if(paths == null || paths.isEmpty()) return;
        NvManagers.SERVICE.loadLibs();

        final String lst = cacheDir + "/" + new File(output).getName() + ".txt";
        buildConcatFileList(paths, lst);
        String concat = buildConcatCommand(PROCESS_BUILDER, lst, output);
        LOG.info("nv.cvt: concat: {}", concat);
        FFmpeg.execute(concat, PROCESS_BUILDER);
    }

    /**
     * Takes the video from one file and the audio from another, re-encoding with x264 and HE-AAC;
     * a positive deviceOffset in seconds delays the audio input.
     */
    public static void mux(String device, String video, float deviceOffset, String output) {
        NvManagers.SERVICE.loadLibs();
        String mux = buildMuxCommand(PROCESS_BUILDER, device, video, deviceOffset, output);
        LOG.info("nv.cvt: mux: {}", mux);
        FFmpeg.execute(mux, PROCESS_BUILDER);
        LOG.debug("nv.cvt: mux: done");
    }

    /**
     * -itsoffset applies to the -i that follows it, so it sits between the two inputs to shift
     * only the device audio. Input 0 supplies the video and input 1 supplies the audio.
     */
    private static String buildMuxCommand(
            final String builder,
            final String device,
            final String video,
            final float deviceOffset,
            final String output) {
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with("-i", video)
                .with(formatItsOffset(deviceOffset))
                .with("-i", device)
                .with("-map", "0:v")
                .with("-map", "1:a")
                .with(getX264Encoding())
                .with(getFDKAACEncoding())
                .with("-bsf:a", "aac_adtstoasc")
                .with(output).build();
    }

    // codec 0 is h264, 1 is hevc, anything else is extracted as raw "video"
    private static String buildRemuxingCommand(
            final String builder,
            final String video,
            final String audio,
            final String output,
            int vCodec, int vFPS) {
        // vi holds the -i pair for the raw stream that NVTFileScanner extracts from the unit's
        // video.
        String[] vi = new String[] { "-i", NVTFileScanner.nvt3ToRawVideo(video, vCodec == 0 ? "h264" : vCodec == 1 ? "hevc" : "video") };
        String audioRaw = NVTFileScanner.nvt3ToRawAudio(audio);
        FFMPEGCommand a = FFMPEGCommand.create(builder)
                .with("-y").with(vi);
        // Audio is added only when a raw audio file exists; -c:a copy is kept either way. -r
        // passes the unit's frame rate as an output option.
        if(FileUtils.isValidFile(audioRaw))
            a.with("-i", audioRaw);
            return a.with("-c:a", "copy")
                    .with("-c:v", "copy", "-r", Integer.toString(vFPS))
                    .with(output)
                    .build();
    }

    /**
     * Despite their names, these constants size and place the watermark and clock. The watermark
     * alpha is scaled by 0.95, the font height is H/20 and the margin is H/36. Example height 720:
     * font 36 px, margin 20 px. The overlay puts the scaled watermark [a] at the top right corner.
     */
    private static final double AUDIO_ALPHA = 0.95;
    private static final int    AUDIO_HEIGHT_RATIO = 20;
    private static final int    AUDIO_OFFSET_RATIO = 36;
    private static final String AUDIO_FILTER_COMPLEX = String.format(Locale.ENGLISH,
            "[0][a]overlay=x=W-w-H/%d:y=H/%d",
            AUDIO_OFFSET_RATIO, AUDIO_OFFSET_RATIO);
    /**
     * Re-encodes one unit with a clock drawn from the unit's pts, plus an optional watermark and
     * an optional audio input. Input order matters: the watermark filter reads [1], so the
     * watermark must be the second input. Without a watermark, no filter refers to [1], and the
     * audio input takes that slot.
     */
    private static String buildVideoOSDCommand(
            final String          builder,
            final String          videoPath,
            final String          audioPath,
            final String          videoOSD,
            final int             videoWidth,
            final int             videoHeight,
            final NVMediaConverterConfig config) {
        final String          timezone          = config.getTimezone();
        final String          watermarkPath     = config.getWatermark();
        final String          fontPath          = config.getFont();
        final boolean         useGmtTime        = timezone.contains("GMT");
        final String          timeFormat        = useGmtTime ? "gmtime" : "localtime";
        // A GMT zone is formatted with gmtime, so the configured offset is added to the base here;
        // local zones rely on localtime and the environment set earlier.
        final long            timestamp         = NVTFileUtils.parseTimestamp(videoPath) + (useGmtTime ? config.getTimeOffset() : 0);
        // Example: height 720 gives 36; a height under 20 would give 0, so it is raised to 1.
        final int             fontSize          = MathUtils.max(1, (int)(videoHeight / (float) AUDIO_HEIGHT_RATIO));
        // watermark scaled to the font height and placed at the top right corner
        FFMPEGCommandUnit audioFilterUnit = FFMPEGCommand.createUnit(";")
                .with(String.format(Locale.ENGLISH, "[1]lut=a=val*%f,scale=w=oh*a:h=%d[a]", AUDIO_ALPHA, fontSize))
                .with(AUDIO_FILTER_COMPLEX);
        // Date, a tab, then 24- or 12-hour time; colons are escaped so that drawtext's option
        // parser does not read them as separators. The 12-hour form adds AM/PM.
        final String timeMode = "%Y/%m/%d"
                + "\t" + (NvDateTimeUtils.is24HoursEnabled() ? "%H" : "%I")
                + "\\\\" + "\\:%M" + "\\\\" + "\\:%S"
                + (NvDateTimeUtils.is24HoursEnabled() ? "" : ("\t%p"));
        // Builds drawtext's pts expansion: mode, base seconds (the timestamp divided by 1000) and
        // the format.
        FFMPEGCommandUnit timeFormatUnit = FFMPEGCommand.createUnit("text=\\'%{", "}\\'", "\\:")
                .with("pts").with(timeFormat).with(String.valueOf(timestamp / 1000L)).with(timeMode);
        FFMPEGCommandUnit drawtextUnit = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(timeFormatUnit)
                .with(String.format(Locale.ENGLISH, "x=H/" + AUDIO_OFFSET_RATIO + ":y=H/%d", AUDIO_OFFSET_RATIO))
                .with(String.format(Locale.ENGLISH, "fontsize=%d", fontSize))
                .with("fontcolor=white")
                .with("box=1")
                .with("boxcolor=black@0.25")
                .with("boxborderw=" + 3);
        if(FileUtils.isValidFile(fontPath))
            drawtextUnit.with("fontfile=" + fontPath);
        // With a watermark, the watermark chain runs first and its unlabeled result feeds drawtext
        // through a ",".
        if(FileUtils.isValidFile(watermarkPath)) {
            drawtextUnit = FFMPEGCommand.createUnit(",").with(audioFilterUnit).with(drawtextUnit);
        }
        FFMPEGCommand cmd = FFMPEGCommand.create(builder)
                .with("-y")
                //origin video
                .with("-i", videoPath);
        //watermark
        if(FileUtils.isValidFile(watermarkPath))
            cmd = cmd.with("-i", watermarkPath);
        if(FileUtils.isValidFile(audioPath))
            cmd = cmd.with("-i", audioPath);
        // Outputs x264 baseline 3.1 at 15 fps with fragmented-mp4 flags; audio is copied, and
        // aac_adtstoasc rewraps ADTS AAC for the mp4 container.
        cmd = cmd.with("-filter_complex")
                .with(drawtextUnit)
                .with("-c:v", "libx264")
                .with("-r", "15")
                .with("-profile:v", "baseline")
                .with("-level", "3.1")
                .with("-preset", "veryfast")
                .with("-vsync", "2")
                .with("-movflags", "+separate_moof")
                .with("-movflags", "+faststart")
                .with("-movflags", "+omit_tfhd_offset")
                .with("-movflags", "+default_base_moof")
                .with("-c:a", "copy")
                .with("-bsf:a", "aac_adtstoasc");
        cmd = cmd.with(videoOSD);
        return cmd.build();
    }

    /**
     * Note:
     * Adelay works equally well for both mono and stereo audio streams.
     * If you use it to delay a channel in already delayed stereo track,
     * it can cause a relative delay. If in doubt, test the output with a multi-channel player.
     * @param builder separator of the built command
     * @param srcAudio audio to be mixed
     * @param dstAudio audio to be mixed
     * @param output mixed output file
     * @param srcAudioVolume volume of srcAudio
     * @param dstAudioVolume volume of dstAudio
     * @param delaySrcAudioMills delay of srcAudio in milliseconds
     * @param delayDstAudioMills delay of dstAudio in milliseconds
     * @return the built command
     */
    public static String buildAudioMixCommand(
            final String builder,
            final String srcAudio,
            final String dstAudio,
            final String output,
            final float  srcAudioVolume,
            final float  dstAudioVolume,
            final long   delaySrcAudioMills,
            final long   delayDstAudioMills) {
        // Libraries are loaded here because this public builder can be called outside a
        // conversion. The same delay is given for two channels in adelay, and the mix is downmixed
        // to mono with HE-AAC in the container guessed from the output name.
        NvManagers.SERVICE.loadLibs();
        FFMPEGCommandUnit f0 = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", delaySrcAudioMills, delaySrcAudioMills))
                .with("volume=" + srcAudioVolume);

        FFMPEGCommandUnit f1 = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", delayDstAudioMills, delayDstAudioMills))
                .with("volume=" + dstAudioVolume);

        FFMPEGCommandUnit f2 = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=").with("amix", "inputs", "2");
        FFMPEGCommandUnit f = FFMPEGCommand.createUnit(";").with(f0, f1, f2);
        FFMPEGCommand command = FFMPEGCommand.create(builder)
                .with("-y")
                .with("-i", srcAudio)
                .with("-i", dstAudio)
                .with("-filter_complex").with(f)
                .with("-map", "[out]")
                .with("-ac", "1")
                .with(getFDKAACEncoding());
        return command.with("-f", guessFormat(output), output).build();
    }

    /**
     * Mixes input 0 (undelayed) with input 1 (delayed by delayDstAudioMills), both at volume 8.5.
     * The first video stream of input 0 is mapped and copied unchanged. Example: a 500 ms delay
     * writes adelay=500|500 on [1:a].
     */
    private static String buildAudioMixCommand(
            final String builder,
            final String srcAudio,
            final String dstAudio,
            final String output,
            final long   delayDstAudioMills) {
        FFMPEGCommandUnit f0 = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", 0, 0))
                .with("volume=8.5");

        FFMPEGCommandUnit f1 = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", delayDstAudioMills, delayDstAudioMills))
                .with("volume=8.5");

        FFMPEGCommandUnit f2 = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=").with("amix", "inputs", "2");
        FFMPEGCommandUnit f = FFMPEGCommand.createUnit(";").with(f0, f1, f2);
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with("-i", srcAudio)
                .with("-i", dstAudio)
                .with("-filter_complex").with(f)
                .with("-map", "[out]")
                .with("-map", "0:v:0")
                .with("-c:v", "copy")
                .with(output).build();
    }

    /**
     * -safe 0 lets the list hold absolute paths, and +genpts regenerates timestamps across the
     * joined files. Streams are copied, so every entry must share the same codecs.
     */
    private static String buildConcatCommand(final String builder, final String files, final String output) {
        FFMPEGCommand command = FFMPEGCommand.create(builder)
                .with("-y")
                .with("-fflags", "+genpts")
                .with("-f", "concat")
                .with("-safe", "0")
                .with("-i", files)
                .with("-c", "copy")
                .with("-vsync", "2");
        return command.with("-f", guessFormat(output), output).build();

    }

    // writes the file list read by ffmpeg's concat demuxer
    private static void buildConcatFileList(List<String> files, String outputFileList) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFileList);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            for (String file : files) {
                // Each path is single-quoted as the concat demuxer syntax expects.
                String content = String.format("file '%s'", file);
                writer.write(content);
                writer.newLine();
            }
            writer.close();
        } catch (Exception e) {
            // A write error is only logged; concat then runs with whatever list exists.
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(fos);
        }
    }

    /**
     * Separator passed both to FFMPEGCommand.create and to FFmpeg.execute for the commands built
     * here.
     */
    private static final String PROCESS_BUILDER     = " ";

    /**
     * Raw s16le has no header, so the rate and channels must be given before -i.
     */
    private static String getPCMInput(String builder, AudioInfo audio) {
        FFMPEGCommandUnit input = FFMPEGCommand.createUnit(builder)
                .with("-f", "s16le")
                .with("-ar", String.valueOf(audio.sampleRate))
                .with("-ac", String.valueOf(audio.channels))
                .with("-i", audio.path);
        return input.build();
    }

    /**
     * Container and codec follow the extension: out.aac gives aac and libfdk_aac, out.pcm gives
     * s16le and pcm_s16le, out.ts gives mpegts and libfdk_aac.
     */
    public static String buildAudioEncodeCommand(String builder, AudioInfo src, String outputFile) {
        NvManagers.SERVICE.loadLibs();
        final String format = guessFormat(outputFile);
        final String codec = guessCodec(format, true);
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with(getPCMInput(builder, src))
                .with(getAudioEncoding(codec))
                .with("-f", format, outputFile)
                .build();
    }

    /**
     * Decodes any input to 16-bit PCM; the -f value still comes from the output extension.
     */
    public static String buildAudioDecodeCommand(String builder, String input, String outputFile) {
        NvManagers.SERVICE.loadLibs();
        final String format = guessFormat(outputFile);
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with("-i", input)
                .with("-c:a", "pcm_s16le")
                .with("-f", format, outputFile)
                .build();
    }

    /**
     * Resamples with aresample and re-encodes as HE-AAC; ffmpeg chooses the container from the
     * output name.
     */
    public static String buildAudioResampleCommand(String builder, String input, String outputFile, int dstSampleRate) {
        NvManagers.SERVICE.loadLibs();
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with("-i", input)
                .with("-af", String.format(Locale.ENGLISH, "aresample=%d", dstSampleRate))
                .with(getFDKAACEncoding())
                .with(outputFile)
                .build();
    }

    /**
     * Both inputs are raw PCM described by AudioInfo. The output rate and channels follow src, and
     * the codec comes from the output extension.
     */
    public static String buildAudioMixCommand(String builder, AudioInfo src, AudioInfo dst, String outputFile) {
        NvManagers.SERVICE.loadLibs();
        final String format = guessFormat(outputFile);
        final String codec = guessCodec(format, true);
        FFMPEGCommandUnit f0 = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", src.delayMills, src.delayMills))
                .with("volume=" + src.volume);

        FFMPEGCommandUnit f1 = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", dst.delayMills, dst.delayMills))
                .with("volume=" + dst.volume);

        FFMPEGCommandUnit f2 = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=").with("amix", "inputs", "2");
        FFMPEGCommandUnit f = FFMPEGCommand.createUnit(";").with(f0, f1, f2);
        return FFMPEGCommand.create(builder)
                .with("-y")
                .with(getPCMInput(builder, src))
                .with(getPCMInput(builder, dst))
                .with("-filter_complex").with(f)
                .with("-map", "[out]")
                .with("-ar", String.valueOf(src.sampleRate))
                .with("-ac", String.valueOf(src.channels))
                .with(getAudioEncoding(codec))
                .with("-f", format, outputFile)
                .build();
    }

    /**
     * Owns the three tracks for one conversion and a reader config pointing at their cache paths,
     * all derived from the output path. split fills the tracks; clean removes their caches.
     */
    private static class MediaContainer {
        private final NVTFileSplitterCache cache = new NVTFileSplitterCache();
        private final NVVideoTrack videoTrack;
        private final NVAudioTrack audioTrack;
        private final NVAudioTrack clientTrack;
        private final NVTFileReaderConfig readerCfg;
        private boolean converted;

        MediaContainer(NVMediaConverterConfig config) {
            final String converterDstPath = config.getOutput();
            videoTrack = new NVVideoTrack(converterDstPath, "nvt-video");
            audioTrack = new NVAudioTrack(converterDstPath, "nvt-audio");
            clientTrack = new NVAudioTrack(converterDstPath, "nvt-client");
            final NVTFileReaderConfig cfg = new NVTFileReaderConfig()
                    .withAudioCache(audioTrack.getCachePath())
                    .withVideoCache(videoTrack.getCachePath())
                    .withClientAudioCache(clientTrack.getCachePath())
                    .withParser(new NVTSimpleChannelParamParser())
                    .withStartTime(config.getStartTime())
                    .withEndTime(config.getEndTime());
            readerCfg = cfg;
        }

        /**
         * Device media and client audio go through the same splitter in turn. The cache is cleared
         * between the two passes so clientTrack picks only client audio. Inputs that are not
         * NvtInputs only report 1 of 3 and leave the tracks as built.
         */
        void split(NVMediaConverterConfig config, Reporter reporter) throws NVMediaConverterException {
            final NVTFileSplitter splitter = new NVTFileSplitter();
            reporter.reportProgress(1, 3);
            if(config.getInputs() instanceof NvtInputs) {
                NvtInputs inputs = (NvtInputs) config.getInputs();

                splitter.process(inputs.getDeviceMedias(), readerCfg, cache);
                reporter.reportProgress(2, 3);

                videoTrack.pick(cache.video());
                audioTrack.pick(cache.audio(), false);
                LOG.warn("cache.clear: process client audio later");
                cache.clear();
                splitter.process(inputs.getClientAudios(), readerCfg, cache);
                clientTrack.pick(cache.audio());
                reporter.reportProgress(3, 3);
            }
        }

        /**
         * Each track cleans its cache against the input URIs. Inputs are deleted only when the
         * conversion was marked converted and the config asks for it.
         */
        void clean(final NVMediaConverterConfig config) {
            if(config == null || !config.hasInput()) return;
            if (config.getInputs() instanceof NvtInputs) {
                List<String> inputUris = ((NvtInputs)config.getInputs()).getData();
                if(videoTrack != null)videoTrack.clean(inputUris);
                if(audioTrack != null)audioTrack.clean(inputUris);
                if(clientTrack != null)clientTrack.clean(inputUris);
                if(converted && config.deleteInputs()) for(String uri : inputUris) FileUtils.safeDelete(uri);
            }
        }

        boolean isVideoHasOsd() {
            return videoTrack.isVideoHasOsd();
        }
    }

    /**
     * Maps ffmpeg's statistics time to a percentage of a fixed 9000 duration, rounding half up:
     * 4500 gives 50, 9000 gives 100, and larger times give more than 100. Exceptions from the
     * subclass are logged and not rethrown.
     */
    public static abstract class StatisticsHandler implements StatisticsCallback {
        @Override
        public void apply(Statistics statistics) {
            if(statistics == null) return;
            int t = statistics.getTime();
            BigDecimal duration = new BigDecimal(9000);
            String progress = new BigDecimal(t).multiply(new BigDecimal(PROGRESS_MAX)).divide(duration, 0, BigDecimal.ROUND_HALF_UP).toString();
            try {
                onStatisticsCallback(statistics, Integer.parseInt(progress));
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        protected abstract void onStatisticsCallback(Statistics statistics, int progress);
    }

    /**
     * Creates missing parent folders; an existing folder must be writable.
     */
    private static boolean isOutputDirValid(String output) {
        if(StringUtils.isNullOrEmpty(output)) {
            LOG.warn("Please set an output file path for the converted mp4 result!");
            return false;
        }
        final File folder = new File(output).getParentFile();
        if(!folder.exists()) {
            if(!folder.mkdirs()) {
                LOG.warn("Please set an writable output file path for the converted mp4 result!");
                return false;
            }
        } else {
            if(!folder.canWrite()) {
                LOG.warn("Please set an writable output file path for the converted mp4 result!");
                return false;
            }
        }
        return true;
    }

    /**
     * Case-insensitive; any other extension falls back to mp4, so "A.TS" gives mpegts and "a.m4a"
     * gives mp4.
     */
    private static String guessFormat(String output) {
        String format = "mp4";
        output = output.toLowerCase();
        if(output.endsWith(".ts")) {
            format = "mpegts";
        } else if(output.endsWith(".pcm")) {
            format = "s16le";
        } else if(output.endsWith(".aac")) {
            format = "aac";
        } else if(output.endsWith(".264") || output.endsWith(".h264")) {
            format = "h264";
        }
        return format;
    }

    /**
     * The audio flag matters only for mp4 and mpegts; any other format returns "nv_codec".
     */
    private static String guessCodec(String format, boolean audio) {
        switch (format) {
        case "s16le":
            return "pcm_s16le";
        case "mpegts":
        case "mp4":
            return audio ? "libfdk_aac" : "libx264";
        case "aac":
            return "libfdk_aac";
        case "h264":
            return "libx264";
        default:
            return "nv_codec";
        }
    }

    /**
     * Same video settings as the OSD command, minus the frame rate and mp4 flags.
     */
    private static String[] getX264Encoding() {
        return new String[] { "-c:v", "libx264", "-profile:v", "baseline", "-level", "3.1", "-preset", "veryfast", "-vsync", "2" };
    }

    /**
     * Only libfdk_aac gets the HE-AAC profile; other codecs get a bare -c:a.
     */
    private static String[] getAudioEncoding(String codec) {
        return codec.equals("libfdk_aac") ? getFDKAACEncoding() : new String[] { "-c:a", codec };
    }

    private static String[] getFDKAACEncoding() {
        return new String[] { "-c:a", "libfdk_aac", "-profile:a", "aac_he" };
    }

    // builds a 2 second intro clip showing the unit index and its time range
    private static void makeClip(NVMediaConvertUnit unit, NVMediaConverterConfig config) {
        // Index and count come from the unit; a count of 0 or 1 skips the clip.
        final int n = unit.getIndex();
        final int c = unit.getCount();
        if(!config.isClipEnabled() || c <= 1)return;
        final String font = config.getFont();
        final String file = NVMediaConvertUnit.createClipPath(unit);
        final String icon = config.getClipIcon();
        final String watermark = config.getWatermark();
        final boolean hasAudio = unit.getDeviceAudio() != null;
        final int sampleRate = unit.getDeviceAudioSampleRate();
        final int videoWidth = unit.getVideoWidth();
        final int videoHeight = unit.getVideoHeight();
        // Example 1280x720: offsetX 64, offsetY 32, font 36.
        final int offsetX = videoWidth / 20;
        final int offsetY = videoHeight * 2 / 45;
        final boolean hasIcon = FileUtils.isValidFile(icon);
        final boolean hasWatermark = FileUtils.isValidFile(watermark);
        final boolean hasFont = FileUtils.isValidFile(font);
        LOG.debug("icon:{}, logo:{}, font:{}", hasIcon, hasWatermark, hasFont);
        String fontPath = null;
        if(hasFont) fontPath = String.format("fontfile=%s", font);

        final int fontSize = MathUtils.max(1, (int)(videoHeight / (float) AUDIO_HEIGHT_RATIO));
        // The background is labeled [bg] only when an icon or watermark overlay reads it.
        FFMPEGCommandUnit v0 = FFMPEGCommand.createUnit("color=", hasIcon || hasWatermark ? "[bg]" : null, ":")
                .with("c=black", String.format(Locale.ENGLISH, "s=%dx%d", videoWidth, videoHeight));
        // The icon is input 0 and is placed at the left, about 70% of the way down.
        FFMPEGCommandUnit ic = !hasIcon ? null :
                FFMPEGCommand.createUnit("[bg][0]overlay=", hasWatermark ? "[o1]" : null, ":")
                .with(String.format(Locale.ENGLISH, "%d", offsetX), String.format(Locale.ENGLISH, "(H-h)*%d/%d-%d", 7, 10, offsetY));
        // The watermark is input 1 when an icon exists and input 0 otherwise, matching the -i
        // order below. It is scaled to the font height.
        FFMPEGCommandUnit wtm0 = !hasWatermark ? null :
                FFMPEGCommand.createUnit(String.format(Locale.ENGLISH, "[%d]scale=", hasIcon ? 1 : 0), "[logo]", ":")
                .with("w=oh*a").with(String.format(Locale.ENGLISH, "h=%d", fontSize));
        FFMPEGCommandUnit wtm1 = !hasWatermark ? null :
                FFMPEGCommand.createUnit(String.format(Locale.ENGLISH, "[%s][logo]overlay=", hasIcon ? "o1" : "bg"), ":")
                .with("W-w-H/36", "H/36");
        FFMPEGCommandUnit ind = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(String.format(Locale.ENGLISH, "text=\\'%d/%d\\'", n, c))
                .with(String.format(Locale.ENGLISH, "x=%d+48", offsetX), String.format(Locale.ENGLISH, "y=(H-th)*%d/%d-%d", 7, 10, offsetY))
                .with("fontsize=28")
                .with("fontcolor=white")
                .with(fontPath);
        // Start and end times come from the unit's first and last pts in the configured zone.
        String stimeStr = NvDateTimeUtils.getClockTimeStrict(config.getTimezone(), unit.getVideoFirstPts());
        String etimeStr = NvDateTimeUtils.getClockTimeStrict(config.getTimezone(), unit.getVideoLastPts());
        FFMPEGCommandUnit time = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(String.format(Locale.ENGLISH, "text=\\'%s\t-\t%s\\'", stimeStr, etimeStr))
                .with(String.format(Locale.ENGLISH, "x=%d", offsetX), String.format(Locale.ENGLISH, "y=(H-th)*%d/%d-%d", 4, 5, offsetY))
                .with("fontsize=20")
                .with("fontcolor=white")
                .with(fontPath);
        // Fades to black from 1.5 s over 0.5 s, ending with the 2 s clip.
        FFMPEGCommandUnit fout = FFMPEGCommand.createUnit("fade=", ":").with("t=out")
                .with(String.format(Locale.ENGLISH,"st=%f", 1.5f))
                .with(String.format(Locale.ENGLISH,"d=%f", 0.5f));
        // ";" joins the background and overlay stages; the "," chain then applies the index text,
        // the time text and the fade to their result.
        FFMPEGCommandUnit dot = FFMPEGCommand.createUnit(";").with(v0, ic, wtm0, wtm1);
        FFMPEGCommandUnit vid = FFMPEGCommand.createUnit(",").with(dot, ind, time, fout);
        // Silent mono audio at the device sample rate, used only when the unit has device audio,
        // so the clip can be joined with audio-carrying units.
        FFMPEGCommandUnit aud = FFMPEGCommand.createUnit("anullsrc=", ":")
                .with("cl=mono")
                .with(String.format(Locale.ENGLISH, "r=%d", sampleRate));
        FFMPEGCommandUnit fc = FFMPEGCommand.createUnit(";").with(vid, aud);
        String clip = FFMPEGCommand.create(" ")
                .with("-y")
                .with(!hasIcon ? null : new String[] { "-i", icon })
                .with(!hasWatermark ? null : new String[] { "-i", watermark })
                .with("-filter_complex").with(!hasAudio ? vid : fc)
                .with("-loop", "1")
                .with("-t", String.format(Locale.ENGLISH, "%f", 2.0f))
                .with("-c:v", "libx264", "-profile:v", "baseline", "-level", "3.1", "-r", "15")
                .with(!hasAudio ? null : new String[] { "-c:a", "libfdk_aac" })
                .with(file)
                .build();
        LOG.info("nv.cvt: clip: {}", clip);
        FFmpeg.execute(clip, PROCESS_BUILDER);
        unit.setClipOutput(file);
    }

    /**
     * A non-positive offset adds no option; 1.5 gives "-itsoffset 1.5".
     */
    private static String[] formatItsOffset(final float offset) {
        if(offset <= 0) return new String [] {};
        return new String[] { "-itsoffset", String.valueOf(offset) };
    }

}
