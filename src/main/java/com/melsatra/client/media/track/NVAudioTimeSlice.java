/*
 * Collects the PCM audio frames that fall in one timebase, storing each as its own file named by
 * pts under framesDir/<timebase>. After frames are committed, merge joins them in pts order into
 * one slice file in sliceDir and pads it with zeros toward standardPCMLen. It uses the
 * neighbouring slices' ptsEnd and ptsStart to decide whether the padding goes before or after the
 * frames. mixWith then combines two merged slices of the same timebase by averaging their 16-bit
 * samples, shifted by the difference of their ptsStart, through a .mix file in mixedDir. commit
 * keeps the timing and format fields up to date, and merge, mixWith and the neighbour lookups read
 * them, so frames must be committed before merge and both slices merged before mixWith.
 */
package com.melsatra.client.media.track;

import com.google.common.base.Throwables;
import com.melsatra.client.utils.CompareUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVAudioTimeSlice {
    private final static Logger LOGGER = LoggerFactory.getLogger(NVAudioTimeSlice.class.getSimpleName());
    /**
     * Silence padding advances in 64 ms steps, and gaps shorter than FRAME_LOST_THRESHOD (80 ms)
     * are not filled.
     */
    private final static int MILLS_IN_TWO_FRAMES = 64;
    private final static int FRAME_LOST_THRESHOD = 80;
    /**
     * mergeByPTS and mergeIntoOneSlice skip frame files whose length is outside
     * 1..MAX_PCM_FRAME_SIZE, which also keeps the (int) cast of the length in range.
     */
    private final static long MAX_PCM_FRAME_SIZE = 1024 * 1024;

    /**
     * Both bounds start at timebase; range narrows them to the committed pts, and neighbouring
     * slices read them in getLastSecEnd and getNextSecStart.
     */
    private long ptsStart = 0;
    private long ptsEnd   = 0;
    /**
     * Passed to mixTowFiles as its bitsPerSample argument.
     */
    private final int bitRate = 16000;
    /**
     * Stays 0 until the first commit; mixTowFiles substitutes 8000 and 1 for values below 1.
     */
    private int sampleRate = 0;
    private int channels   = 0;
    /**
     * Running frame size in bytes: the first frame sets it, and each later frame is averaged with
     * it, so 640, 660, 640 gives 640, 650, 645.
     */
    private float pcmFrameSize = 0.0f;

    private final List<Long> ptsList;
    private final File       sliceDir;
    private final File       mixedDir;
    private final File       framesDir;
    /**
     * Key used by comparator() and by the 1000 ms neighbour checks.
     */
    public final long        timebase;

    NVAudioTimeSlice(File framesDir, File sliceDir, File mixedDir, long timebase) throws IllegalArgumentException, IOException {
        // All three directories must already exist; the constructor throws rather than creating
        // them.
        if (null == framesDir || !framesDir.isDirectory()) {
            throw new IllegalArgumentException("NVAudioTimeSlice: init<> with invalid framesDir!");
        }
        if (null == sliceDir || !sliceDir.isDirectory()) {
            throw new IllegalArgumentException("NVAudioTimeSlice: init<> with invalid sliceDir!");
        }
        if (null == mixedDir || !mixedDir.isDirectory()) {
            throw new IllegalArgumentException("NVAudioTimeSlice: init<> with invalid mixedDir!");
        }
        if (timebase < 0) {
            throw new IllegalArgumentException("NVAudioTimeSlice: init<> with invalid timebase!");
        }

        ptsList     = new ArrayList<>();
        this.sliceDir = sliceDir;
        this.mixedDir = mixedDir;
        this.framesDir = framesDir;
        this.timebase = timebase;

        this.ptsStart = timebase;
        this.ptsEnd   = timebase;

        // An existing slice file for this timebase is removed, so the slice file is absent until
        // merge or copyFrom writes it.
        File slice = this.getSliceFile();
        if (slice.exists()) {
            FileUtils.safeDelete(slice.getAbsolutePath());
        }
        // Creates the per-timebase directory that getPtsFile writes frame files into.
        FileUtils.checkAndMkdirs(String.format("%s%s%d", framesDir.getAbsoluteFile(), File.separator, timebase), true);
    }

    protected File getSliceFile() {
        return new File(sliceDir, String.valueOf(timebase));
    }

    private File getPtsFile(long pts) {
        // Path layout is framesDir/<timebase>/<pts>, so a repeated pts maps to the same file.
        return new File(String.format("%s%s%d%s%d", framesDir.getAbsoluteFile(), File.separator, timebase, File.separator, pts));
    }

    public boolean commit(final long pts, final int sRate, final int chnl, byte[] data, final int len) {
        boolean ok = true;
        // Format fields take the values of the latest commit, even one that is then rejected.
        if (sampleRate != sRate) {
            sampleRate = sRate;
        }
        if (channels != chnl) {
            channels = chnl;
        }
        if (null != data) {
            if (len <= data.length) {
                // range also updates pcmFrameSize, ptsStart and ptsEnd, so those change before the
                // frame file is written.
                if (range(pts, len)) {
                    FileOutputStream fos = null;
                    try {
                        // write audio frame
                        File f = getPtsFile(pts);
                        if (f.exists()) {
                            FileUtils.safeDelete(f.getAbsolutePath());
                        }
                        fos = new FileOutputStream(f);
                        fos.write(data, 0, len);
                        fos.flush();
                        // A repeated pts overwrites its frame file and is listed only once in ptsList.
                        ok = ptsList.contains(pts) || ptsList.add(pts);
                    } catch (Exception e) {
                        LOGGER.error(Throwables.getStackTraceAsString(e));
                        ok = false;
                    } finally {
                        if (null != fos) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                LOGGER.error(Throwables.getStackTraceAsString(e));
                            }
                        }
                    }
                } else {
                    ok = false;
                }
            } else {
                ok = false;
            }
        } else {
            ok = false;
        }

        return ok;
    }

    protected boolean range(long pts, int len) {
        // Rejects a pts that NVAudioTrack.timebase maps to another timebase, and rejects len of
        // zero or less.
        if (NVAudioTrack.timebase(pts) == timebase && len > 0) {
            pcmFrameSize = (pcmFrameSize <= 0) ? len : (pcmFrameSize + len) / 2f;
            // ptsStart starts at timebase and is replaced by pts while no frame is listed yet.
            // After that it keeps the smallest pts.
            ptsStart = ptsList.isEmpty() ? pts : Math.min(this.ptsStart, pts);
            ptsEnd   = Math.max(this.ptsEnd, pts);
        } else {
            return false;
        }

        return true;
    }

    public void merge(final int standardPCMLen, final NVAudioTimeSlice lastSlice, final NVAudioTimeSlice nextSlice) {
        FileOutputStream singleSliceOS = null;
        try {
            // With no frames, no slice file is written, so the slice file deleted by the
            // constructor stays absent.
            if (ptsList.isEmpty()) {
                return;
            }
            // Sorting puts the frames in pts order for the concatenation below.
            Collections.sort(ptsList);

            // Calculate the bad pcm frame len
            int cnt = ptsList.size();

            long lastSliceLastEnd = getLastSecEnd(lastSlice);
            long nextSliceStart   = getNextSecStart(nextSlice);

            // Gap in ms before the first frame and after the last frame; the larger gap receives
            // the padding.
            long lastDiff = ptsStart - lastSliceLastEnd;
            long nextDiff = nextSliceStart - ptsEnd;

            // The cast binds to pcmFrameSize before the multiply: with 32000 standard bytes, a
            // 640.0 average and 48 frames, 32000 - 30720 = 1280 bytes are missing.
            int badFrameLen = standardPCMLen - (int)pcmFrameSize * ptsList.size();  // can be negative

            // Merge speaker audio pcm frames into one slice
            File sliceFile = getSliceFile();
            singleSliceOS  = new FileOutputStream(sliceFile);

            // The shortage of PCM frames is too many to find a proper location, so it was write at the head.
            // 数据丢失过多无法定位，全部写道头部
            if (badFrameLen > 0 && lastDiff >= nextDiff) {
                FileUtils.fill(singleSliceOS, badFrameLen, (byte)0);
            }

            int fileLen = 0;
            // Frames are appended until fileLen reaches standardPCMLen; the frame that crosses the
            // limit is still written in full, and later frames are dropped.
            for (int i = 0; i < cnt; i++) {
                if (fileLen < standardPCMLen) {
                    fileLen += mergeByPTS(singleSliceOS, ptsList.get(i));
                }
            }

            // With a shortfall, the padding size is the estimated badFrameLen rather than a value
            // derived from fileLen.
            if (badFrameLen > 0) {
                if (lastDiff < nextDiff) {
                    FileUtils.fill(singleSliceOS, badFrameLen, (byte)0);
                }
            } else {
                // With no estimated shortfall, any actual shortfall from varying frame sizes is
                // filled so the slice reaches standardPCMLen.
                if (fileLen < standardPCMLen)
                    FileUtils.fill(singleSliceOS, standardPCMLen - fileLen, (byte)0);
            }

            LOGGER.debug("end:{}, fileLen:{}", timebase, getSliceFile().length());
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(singleSliceOS);
        }
    }

    protected long getLastSecEnd(NVAudioTimeSlice lastSlice) {
        // With timebase 5000 and a previous ptsEnd of 4980 this returns 4980; with no previous
        // slice, or one ending more than 1000 ms earlier, it returns timebase.
        return (null != lastSlice && (timebase - lastSlice.ptsEnd <= 1000)) ? lastSlice.ptsEnd : timebase;
    }

    protected long getNextSecStart(NVAudioTimeSlice nextSlice) {
        // Uses the next slice's ptsStart only when its timebase is at most 1000 ms after this
        // ptsEnd; otherwise it assumes the next second starts at timebase + 1000.
        return ((null != nextSlice) && (nextSlice.timebase - this.ptsEnd) <= 1000) ? nextSlice.ptsStart : (timebase + 1000);
    }

    private long mergeByPTS(FileOutputStream speakerSliceOS, long pts) {
        FileInputStream fis = null;
        try {
            File f = getPtsFile(pts);
            // The whole frame file is read in one read call into a buffer of its length.
            long len = f.length();
            if (f.exists() && len >= 1 && len <= MAX_PCM_FRAME_SIZE) {
                byte[] data = new byte[(int)len];
                fis = new FileInputStream(f);
                int read = fis.read(data);
                speakerSliceOS.write(data, 0, read);
                speakerSliceOS.flush();
                if (read < 0) {
                    LOGGER.error("read frame error: pts:{}, read:{}", pts, read);
                }

                // Returns the file length, which merge adds to fileLen; a skipped or failed frame
                // returns 0 and leaves fileLen unchanged.
                return len;
            } else {
                LOGGER.warn("skip:{}, {}", len, f.getAbsolutePath());
            }
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(fis);
        }

        return 0;
    }

    public boolean mixWith(NVAudioTimeSlice another) {
        boolean rst = false;

        // A null or empty other slice gives false; an empty slice here becomes a copy of the other
        // slice instead of a mix.
        if (null != another && !another.ptsList.isEmpty()) {
            if (ptsList.isEmpty()) {
                rst = copyFrom(another);
            } else {

                // Mix same time slice to file
                FileUtils.safeDelete(new File(mixedDir, String.valueOf(timebase) + ".mix"));
                File mixedSliceFile = new File(mixedDir, String.valueOf(timebase) + ".mix");
                File thisSlice = getSliceFile();
                File anotherSlice = another.getSliceFile();

                // This slice is the device input and the other slice is the client input; the
                // offset is how many ms later the other slice starts, using this slice's
                // sampleRate and channels.
                mixTowFiles(thisSlice, anotherSlice, sampleRate, channels, bitRate, another.ptsStart - ptsStart, mixedSliceFile);

                // Copy mixed audio to new slice
                FileUtils.copy(mixedSliceFile, getSliceFile());

                rst = true;
            }
        } else {
            rst = false;
        }

        return rst;
    }

    private boolean copyFrom(NVAudioTimeSlice source) {
        // Takes the source's timing, format, frame-size average and pts list, and then copies its
        // slice file over this one.
        ptsStart = source.ptsStart;
        ptsEnd   = source.ptsEnd;
        sampleRate   = source.sampleRate;
        channels     = source.channels;
        pcmFrameSize = source.pcmFrameSize;

        ptsList.clear();
        ptsList.addAll(source.ptsList);

        LOGGER.debug("{} -> {}", source.getSliceFile(), getSliceFile());

        return FileUtils.copy(source.getSliceFile(), getSliceFile());
    }

    /**
     * Appends one frame file and then, when nextPts is given, silence frames of the average frame
     * size for the gap up to nextPts; it returns false for a skipped frame or a caught exception.
     */
    private synchronized boolean mergeIntoOneSlice(FileOutputStream singleSliceOS, long pts, Long nextPts) throws IOException {
        boolean ok = true;
        FileInputStream ptsFis = null;
        try {
            File f = getPtsFile(pts);
            long len = f.length();
            if (f.exists() && len >= 1 && len <= MAX_PCM_FRAME_SIZE) {
                byte[] data = new byte[(int)len];
                ptsFis = new FileInputStream(f);
                int read = ptsFis.read(data);
                singleSliceOS.write(data, 0, read);
                singleSliceOS.flush();
                if (read < 0) {
                    LOGGER.error("read frame error: pts:{}, read:{}", pts, read);
                }
                if (null != nextPts) {
                    fillSilenceFrames(singleSliceOS, pts, nextPts, (int)pcmFrameSize);
                }
            } else {
                LOGGER.warn("skip:{}, {}", len, f.getAbsolutePath());
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
            LOGGER.error(Throwables.getStackTraceAsString(e));
        } finally {
            // Closing happens here rather than through FileUtils.close, so a close failure
            // propagates as the declared IOException.
            if (null != ptsFis) {
                ptsFis.close();
            }
        }

        return ok;
    }

    public static void mixTowFiles(File device, File client, int sampleRate, int channels, int bitsPerSample, final long audioOffset, File mixedFile) {
        byte[] readData = new byte[512]; // 512*8 = 4096
        FileInputStream devAudioFis = null;
        FileInputStream cliAudioFis = null;
        FileOutputStream mixedOos = null;

        try {
            LOGGER.debug("dev: {}, cli: {}", device.length(), client.length());

            // Channel and rate values below 1 are replaced so the offset arithmetic has a nonzero
            // scale.
            if (channels < 1) {
                channels = 1;
            }
            if (sampleRate < 1) {
                sampleRate = 8000;
            }
            cliAudioFis = new FileInputStream(client);
            devAudioFis = new FileInputStream(device);
            mixedOos = new FileOutputStream(mixedFile);

            long totalReadDTLength = 0;
            boolean isBVEnd = false;
            FileInputStream hasAudioFis = null;

            // 音频文件偏移的帧数
            // ms = int(秒数*声道数*位宽*采样率*采样时间/8)
            // 到时候算出来换算为ms
            int us = 1000;
            // Integer steps: audioOffset 2000, 1 channel, 16 bits and 8000 Hz give
            // 2*1*16/8*8000/1000 = 32 bytes; any offset under 1000 becomes 0 after the first
            // division.
            long offsetStartTimePoint = Math.abs(audioOffset / us) * channels * bitsPerSample / 8 * 1 * sampleRate / us;

            while (!isBVEnd) {
                byte[] destinationAudioData = new byte[512];
                byte[][] mergeData = new byte[2][];

                // Until the offset is reached, only the earlier input is copied, chosen by the
                // sign of audioOffset.
                if (offsetStartTimePoint > totalReadDTLength) {
                    hasAudioFis = (audioOffset > 0) ? devAudioFis : cliAudioFis;
                    int oneReadLength = hasAudioFis.read(readData);
                    // If that input has ended, the freshly allocated 512 zero bytes are written,
                    // so the offset is filled with silence.
                    if (oneReadLength != -1) {
                        destinationAudioData = Arrays.copyOf(readData, oneReadLength);
                    }
                } else {
                    // Each chunk is copied out before readData is reused for the other input.
                    int devReadLength = devAudioFis.read(readData);
                    mergeData[0] = (devReadLength == -1 ? null : Arrays.copyOf(readData, devReadLength));
                    int cliReadLength = cliAudioFis.read(readData);
                    mergeData[1] = (cliReadLength == -1 ? null : Arrays.copyOf(readData, cliReadLength));

                    // Once one input ends, the other is written unmixed; the loop ends only when
                    // both inputs are exhausted.
                    if (mergeData[0] == null && mergeData[1] != null) {
                        destinationAudioData = mergeData[1];
                    } else if (mergeData[0] != null && mergeData[1] == null) {
                        destinationAudioData = mergeData[0];
                    } else if (mergeData[0] == null && mergeData[1] == null) {
                        destinationAudioData = null;
                        isBVEnd = true;
                    } else {
                        // Padding the shorter chunk with zeros gives both arrays the same length
                        // for mixRawAudioBytes.
                        int mixLength = Math.max(mergeData[0].length, mergeData[1].length);
                        destinationAudioData = mixRawAudioBytes(new byte[][] {Arrays.copyOf(mergeData[0], mixLength), Arrays.copyOf(mergeData[1], mixLength)});
                    }
                }

                if (destinationAudioData != null) {
                    // 将得到的混音写到新文件中
                    mixedOos.write(destinationAudioData);
                    mixedOos.flush();
                    // This counts output bytes, including the solo and silence bytes, which drives
                    // the offset test above.
                    totalReadDTLength += destinationAudioData.length;
                }
            }

            LOGGER.debug("dev({}):{}, cli({}):{}, audioOffset:{}->{}, readDataLength:{}", device.length(), device.getAbsolutePath(), client.length(), client.getAbsoluteFile(), audioOffset, offsetStartTimePoint, totalReadDTLength);
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(cliAudioFis);
            FileUtils.close(devAudioFis);
            FileUtils.close(mixedOos);
        }
    }

    /**
     * 获取 diff 与 标准 diff 值相差的最小下标, 用来对齐 PCM
     * @param ptsIndex
     * @param standardDiff
     * @return diff 参考坐标 : 参考值所在下标
     */
    protected List<Integer> getDiffIndexList(final int ptsIndex, int standardDiff, int fromPtsInSlice) {
        // For ptsList [5000, 5064, 5200], ptsIndex 3, standardDiff 4990 and fromPtsInSlice 5000,
        // the map becomes {10:-1, 64:0, 136:1, 800:2}; the first ptsIndex entries must exist in
        // ptsList.
        Map<Long, Integer> map = new HashMap<>();
        for (int i = 0; i < ptsIndex; i++) {
            Long pts = ptsList.get(i);
            Long nextPts = null;
            if (i < ptsIndex - 1) {
                nextPts = ptsList.get(i + 1);
            }
            if (null != pts) {
                // The gap before the first frame is keyed to index -1.
                if (i == 0)
                    map.put(pts - standardDiff, -1);

                // The gap from the last considered frame to fromPtsInSlice + 1000 is keyed to that
                // frame's index.
                if (i == ptsIndex - 1) {
                    map.put(fromPtsInSlice + 1000 - pts, i);
                }

                // Equal gaps share one key, so a later index replaces an earlier one.
                if (null != nextPts) {
                    map.put(nextPts - pts, i);
                }
            }
        }

        // The returned indices follow the key order given by CompareUtils.compareLongReserve.
        List<Long> keyList = new ArrayList<>(map.keySet());
        Collections.sort(keyList, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return CompareUtils.compareLongReserve(o1, o2);
            }
        });

        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < keyList.size(); i++) {
            resultList.add(map.get(keyList.get(i)));
        }

        LOGGER.debug("idx: {}", FastJSONUtils.toJSONString(resultList));
        LOGGER.debug("diff: {}", FastJSONUtils.toJSONString(keyList));

        return resultList;
    }


    /**
     * 对原始音频进行混音
     * @param datas
     *            原始音频数组
     */
    private static byte[] mixRawAudioBytes(byte[][] datas) {
        // A null or empty input gives null, and a missing second track returns the first track
        // unchanged.
        if (datas == null || datas.length == 0) {
            return null;
        }

        byte[] allData = datas[0];
        // 单个音频直接返回
        if (datas.length == 1 || null == datas[1]) {
            return allData;
        }

        // The result is written into the first input array, so that array is modified in place.
        byte[] newData = allData;
        // 检查是否有不合法的数据
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].length != allData.length) {
                LOGGER.debug("column of the road of audio + " + i + " is diffrent.");
                // A null return makes mixTowFiles skip the block. It pads both inputs to the
                // same length, so lengths match there.
                return null;
            }
        }
        int row = datas.length;
        // The sample count is length / 2, so an odd trailing byte keeps the first input's value.
        int column = newData.length / 2;
        short[][] shortArray = new short[row][column];
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                // Each sample is 16-bit little-endian signed: the low byte comes first and the
                // high byte is shifted left by 8.
                shortArray[i][j] = (short) ((datas[i][j * 2] & 0xff) | (datas[i][j * 2 + 1] & 0xff) << 8);
            }
        }

        short[] sAudio = new short[column];
        int mixVal;
        int sVal;
        for (int j = 0; j < column; j++) {
            mixVal = 0;
            for (int i = 0; i < row; i++) {
                sVal = shortArray[i][j];
                mixVal += sVal;
            }
            // Samples are summed in an int and divided by the track count, so 1000 and -200 give
            // 400 with no 16-bit overflow.
            sAudio[j] = (short) (mixVal / row);
        }

        // 合成混音
        for (int i = 0; i < column; i++) {
            newData[i * 2] = (byte) (sAudio[i] & 0x00FF);
            newData[i * 2 + 1] = (byte) ((sAudio[i] & 0xFF00) >> 8);
        }

        return newData;
    }

    /**
     * Writes silent frames from near pts up to nextTimebase: with secStart 5000, pts 5000 and
     * nextTimebase 5300, alignTime is 300 % 64 = 44, frames start at 5044, 5108, 5172 and 5236,
     * and the result is 5044 - 5300 = -256.
     */
    private static long fillHeader(FileOutputStream os, long secStart, long pts, long nextTimebase, final int frameLen) throws IOException {
        long r0 = nextTimebase - pts;
        long i1 = pts - secStart;
        long i2 = nextTimebase - secStart;

        if (frameLen <= 0) {
            LOGGER.warn("skip: frameSize:{}", frameLen);
        } else if (!(secStart <= pts && pts <= nextTimebase && r0 <= 1000 && i1 <= 1000)) {
            LOGGER.warn("invalid args: lastSecEnd:{}, timebase:{}, pstStart:{}", secStart, pts, nextTimebase);
        } else if (r0 < MILLS_IN_TWO_FRAMES || i2 < FRAME_LOST_THRESHOD) {
            LOGGER.debug("skip, lastSecEnd:{}, base:{}, start:{}, diff:{} < {} or inner: {} < {}", secStart, pts, nextTimebase, i2, FRAME_LOST_THRESHOD, r0, MILLS_IN_TWO_FRAMES);
        } else {
            long alignTime = r0 % MILLS_IN_TWO_FRAMES;
            // The start moves one more 64 ms step when the head gap plus alignTime is nonzero but
            // below 80 ms.
            long startPts = (i1 == 0 || (i1 > 0 && i1 + alignTime >= FRAME_LOST_THRESHOD)) ? (pts + alignTime) : (pts + alignTime + MILLS_IN_TWO_FRAMES);

            byte[] frameData = new byte[frameLen];
            Arrays.fill(frameData, (byte) 0);
            List<Long> testList = new LinkedList<>();
            // Send data must be 2 frames data | 填充帧速宽度
            long sendPts = startPts;
            long lastPts = startPts;
            int cnt = 0;
            // A frame is written only if it fits entirely before nextTimebase.
            while (startPts + MILLS_IN_TWO_FRAMES <= nextTimebase) {
                os.write(frameData);
                os.flush();
                testList.add(startPts);
                lastPts = startPts;
                startPts += MILLS_IN_TWO_FRAMES;
                cnt++;
            }

            LOGGER.info("lastSecEnd:{}, base:{}, start:{}, fixed:{}~{}, frameSize:{}, cnt:{}, ctx:{}", secStart, pts,
                    nextTimebase, sendPts, lastPts, frameLen, cnt, FastJSONUtils.toJSONString(testList));
            return sendPts - nextTimebase;
        }

        return 0;
    }

    /**
     * Writes silent frames after ptsEnd: with ptsEnd 5700, nextTimebase 6000 and nextPts 6100,
     * alignTime is 44, endPts is 5956, frames start at 5764, 5828 and 5892, and the result is 192.
     */
    private static long fillTail(FileOutputStream os, long ptsEnd, long nextTimebase, long nextPts, final int frameLen) throws IOException {
        long r0 = nextTimebase - ptsEnd;
        long i1 = nextPts - nextTimebase;
        long i2 = nextPts - ptsEnd;

        if (frameLen <= 0) {
            LOGGER.warn("skip: frameSize:{}", frameLen);
        } else if (!(ptsEnd <= nextTimebase && nextTimebase <= nextPts && r0 <= 1000 && i1 <= 1000)) {
            LOGGER.warn("invalid args: ptsEnd:{}, nextBase:{}, nextStart:{}", ptsEnd, nextTimebase, nextPts);
        } else if (r0 < MILLS_IN_TWO_FRAMES || i2 < FRAME_LOST_THRESHOD) {
            LOGGER.debug("skip, ptsEnd:{}, nextBase:{}, nextStart:{}, diff:{} < {} or inner: {} < {}", ptsEnd, nextTimebase, nextPts, i2, FRAME_LOST_THRESHOD, r0, MILLS_IN_TWO_FRAMES);
        } else {
            long alignTime = r0 % MILLS_IN_TWO_FRAMES;
            long startPts = ptsEnd + MILLS_IN_TWO_FRAMES;
            // When nextPts minus nextTimebase plus alignTime is below 80 ms, the end pulls back
            // one more 64 ms step.
            long endPts   = (i1 + alignTime >= FRAME_LOST_THRESHOD) ? (nextTimebase - alignTime) : (nextTimebase - alignTime - MILLS_IN_TWO_FRAMES);
            byte[] frameData = new byte[frameLen];
            Arrays.fill(frameData, (byte) 0);
            List<Long> testList = new LinkedList<>();
            int cnt = 0;
            long reEndTim = ptsEnd;

            while (startPts + MILLS_IN_TWO_FRAMES <= endPts) {
                os.write(frameData);
                os.flush();
                testList.add(startPts);
                reEndTim = startPts;
                startPts += MILLS_IN_TWO_FRAMES;
                cnt++;
            }

            LOGGER.info("ptsEnd:{}, nextBase:{}, nextStart:{}, fixed:{}~{}, frameSize:{}, cnt:{}, ctx:{}", ptsEnd, nextTimebase, nextPts, ptsEnd, reEndTim, frameLen, cnt, FastJSONUtils.toJSONString(testList));

            return reEndTim - ptsEnd;
        }

        return 0;
    }

    /**
     * 刷新所有的静音帧
     */
    private static long fillSilenceFrames(FileOutputStream os, long pts, final long nextPts, final int frameLen) throws IOException {
        // Fills the gap between two frames: for pts 5000 and nextPts 5300, frames start at 5064,
        // 5128 and 5192, and the result is 5192 - 5300 = -108; for a 100 ms gap no frame fits and
        // the result is -36.
        long diff = nextPts - pts;
        if (frameLen <= 0) {
            LOGGER.warn("frameSize:{}", frameLen);
            return 0;
        }
        // A reversed pair or a gap over 1000 ms writes nothing and returns 0.
        if (!(pts <= nextPts && diff <= 1000)) {
            LOGGER.warn("invalid args: pts:{}~{}", pts, nextPts);
            return 0;
        }

        if (diff < FRAME_LOST_THRESHOD) {
            LOGGER.debug("skip:{}~{}, diff:{} < {}", pts, nextPts, diff, FRAME_LOST_THRESHOD);
            return 0;
        }

        byte[] frameData = new byte[frameLen];
        Arrays.fill(frameData, (byte) 0);
        List<Long> testList = new LinkedList<>();
        long fixPts = pts + MILLS_IN_TWO_FRAMES;
        long lastFixPts = fixPts;
        int cnt = 0;

        // The first silent frame starts 64 ms after pts, and each frame must end by nextPts.
        while (fixPts + MILLS_IN_TWO_FRAMES <= nextPts) {
            os.write(frameData);
            os.flush();
            testList.add(fixPts);
            lastFixPts = fixPts;
            fixPts += MILLS_IN_TWO_FRAMES;
            cnt++;
        }

        if (cnt > 0) {
            LOGGER.info("pts:{}~{}, fixed:{}~{}, frameSize:{}, cnt:{}, ctx:{}", pts, nextPts, pts + MILLS_IN_TWO_FRAMES, lastFixPts, frameLen, cnt, FastJSONUtils.toJSONString(testList));
        }

        return lastFixPts - nextPts;
    }

    /**
     * Compares timebase with CompareUtils.compareLong once compareNotNull reports that both are
     * non-null; otherwise it returns compareNotNull's null ordering.
     */
    public static Comparator<NVAudioTimeSlice> comparator() {
        return new Comparator<NVAudioTimeSlice>() {
            @Override
            public int compare(NVAudioTimeSlice o1, NVAudioTimeSlice o2) {
                int bothNotNulls = CompareUtils.compareNotNull(o1, o2);
                return CompareUtils.bothNotNull(bothNotNulls) ? CompareUtils.compareLong(o1.timebase, o2.timebase) : bothNotNulls;
            }
        };
    }
}
