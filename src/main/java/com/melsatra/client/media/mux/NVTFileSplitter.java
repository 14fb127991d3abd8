/*
 * Sorts a set of input files into audio and video slices. split scans every path with pooled
 * count-down tasks, classifies each file by its scanned type, and breaks mixed audio/video files
 * into per-stream parts. Both lists are cleared before the tasks start and sorted with the
 * file-meta comparator once all tasks finish. Callers read the results through read-only views, or
 * use splitAudio and splitVideo to get the slices absent from a given list.
 */
package com.melsatra.client.media.mux;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTFileScanner;
import com.melsatra.client.file.reader.NVTFileReader;
import com.melsatra.client.file.meta.NVAudioSlice;
import com.melsatra.client.media.track.NVMediaSlice;
import com.melsatra.client.file.meta.NVVideoSlice;
import com.melsatra.client.thread.CountDownTask;
import com.melsatra.client.thread.CountDownTaskGenerator;
import com.melsatra.client.thread.ThreadPoolUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVTFileSplitter {

    private static final Logger LOGGER = LoggerFactory.getLogger(NVTFileSplitter.class.getSimpleName());

    private final ReentrantLock reentrantLock = new ReentrantLock();

    /**
     * These are synchronized wrappers because slice tasks run through the thread pool and add
     * here.
     */
    private final List<NVAudioSlice> audioFiles = Collections.synchronizedList(new LinkedList<NVAudioSlice>());
    private final List<NVVideoSlice> videoFiles = Collections.synchronizedList(new LinkedList<NVVideoSlice>());

    /**
     * One task runs per input path. All tasks share the splitter and a single channel parser. A
     * failing file is logged rather than thrown out of the task.
     */
    private static class SpliterTask implements CountDownTask<String> {
        private final NVTFileSplitter splitter;
        private final NVTFileReader.NVTChannelParamParser channelParser;
        SpliterTask(final NVTFileSplitter splitter, final NVTFileReader.NVTChannelParamParser channelParser) {
            this.splitter = splitter;
            this.channelParser = channelParser;
        }

        @Override
        public void doCountDownWork(String path, int index) {
            try {
                NVTFileSplitter.splitSlice(splitter, path, channelParser);
            } catch (Exception e) {
                LOGGER.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Returns a read-only view, not a copy, so it reflects later clears and additions.
     */
    public List<NVAudioSlice> audio() {
        return Collections.unmodifiableList(audioFiles);
    }

    public List<NVVideoSlice> video() {
        return Collections.unmodifiableList(videoFiles);
    }

    /**
     * Returns video slices minus those in the given list. The element type is unchecked, so T is
     * whatever the caller assigns it to.
     */
    public <T extends NVVideoSlice> List<T> splitVideo(final List<? extends NVMediaSlice> videoVerifiedAudio) {
        return split(videoFiles, videoVerifiedAudio);
    }

    public List<NVAudioSlice> splitAudio(final List<NVAudioSlice> videoVerifiedVideo) {
        return split(audioFiles, videoVerifiedVideo);
    }

    public synchronized void split(final List<String> files) throws NVMediaConverterException {
        try {
            // Null or empty input throws here, but the catch below logs it, so the caller gets no
            // exception.
            if (files == null || files.isEmpty()) throw new NVMediaConverterException("NVTFileSplitter with empty input!");
            final NVTSimpleChannelParamParser channelParser = new NVTSimpleChannelParamParser();
            ThreadPoolUtils.execCountDownTasks(files, reentrantLock, new CountDownTaskGenerator<String>() {
                @Override
                public void beforeAllTasksBegin() {
                    // Runs before any task starts, so results from an earlier call do not mix with
                    // this one.
                    clear();
                }

                @Override
                public CountDownTask<String> generateTask(int index) {
                    return new SpliterTask(NVTFileSplitter.this, channelParser);
                }

                @Override
                public void afterAllTasksDone() {
                    // Tasks may finish in any order, so the lists are sorted only after all of
                    // them are done.
                    Collections.sort(audioFiles, new NVTFileMeta.NVTFileMetaComparator());
                    Collections.sort(videoFiles, new NVTFileMeta.NVTFileMetaComparator());
                }
            });
        }catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    public void clear() {
        audioFiles.clear();
        videoFiles.clear();
    }

    private static void splitSlice(final NVTFileSplitter splitter, final String file, final NVTFileReader.NVTChannelParamParser channelParser) throws NVMediaConverterException {
        if (StringUtils.isNullOrEmpty(file)) {
            LOGGER.warn("split nvt3 slice with invalid file path!");
            return;
        }
        // The scanner classifies the path. A null meta or null type is skipped by the overload
        // below.
        splitSlice(splitter, NVTFileScanner.scanFile(file, channelParser));
    }

    private static void splitSlice(final NVTFileSplitter splitter, final NVTFileMeta meta) {
        if (null == meta || null == meta.getType()) {
            LOGGER.warn("skip unknown file scanning: {}", null == meta ? null : meta.getFilePath());
            return;
        }
        switch (meta.getType()) {
            case H264:
                splitter.videoFiles.add(new NVVideoSlice(meta));
                break;
            case PCM:
            case AAC:
                splitter.audioFiles.add(new NVAudioSlice(meta));
                break;
            // A mixed file is split into per-stream metas, and each one is sent back through this
            // method. Its H264 parts go to video and its AAC or PCM parts to audio. Any other type
            // adds nothing.
            case NVT3_AV_MIX:
                final NVTFileMeta[] metas ;
                if ((metas = NVTFileScanner.splitNVTFiles(meta.getFilePath())) == null || metas.length == 0) {
                    LOGGER.warn("splitNVTFiles: result null: {}", meta.getFilePath());
                    return;
                }
                for (final NVTFileMeta store : metas) {
                    if (null != store && null != store.getType()) splitSlice(splitter, store);
                }
                break;
        }
    }

    private static <T extends NVMediaSlice> List<T> split(final List<? extends NVMediaSlice> all, final List<? extends NVMediaSlice> verified) {
        // Locking the synchronized list itself uses its own mutex, which keeps adds out while
        // addAll iterates over it.
        synchronized (all) {
            if (null == verified || verified.isEmpty()) {
                final List<T> result = new LinkedList<>();
                result.addAll((Collection<T>) all);
                return result;
            }

            // Returns a copy of all with every element equal to one in verified removed. For
            // example, all [a,b,c] with verified [b] yields [a,c]. all itself is not modified.
            final List<T> result = new LinkedList<>();
            result.addAll((Collection<T>) all);
            result.removeAll(verified);
            return result;
        }
    }
}
