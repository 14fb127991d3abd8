/*
 * Tests NVTFileReader on V1 slices written to a temporary folder. A slice is a file of bare
 * encoded AAC frames whose name starts with a fixed recording time, FILE_TIME. Frame PTS values in
 * the file are offsets, and the reader reports them on the file timeline as FILE_TIME plus the
 * offset. The tests cover blocked and background scans, time-synced pacing, rewriting a window in
 * place, and how scans on one reader affect each other: a blocked scan beside a running one, a new
 * scan replacing a running one, and a later synced scan that does not reuse an earlier baseline.
 */
package com.melsatra.client.file.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.file.ENvtFileVersion;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NVTFileReaderTest {
    /**
     * Fixed epoch milliseconds, used both in the file name and as the base for every expected
     * frame time.
     */
    private static final long FILE_TIME = 1600000000000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A V1 slice: frame records only, named after the time its recording started. */
    private String writeAudioSlice(long... pts) throws IOException {
        // Every call writes the same name, so a test that calls this twice would overwrite its
        // slice.
        File file = new File(folder.getRoot(), FILE_TIME + "_da.nvt3");
        try (FileOutputStream os = new FileOutputStream(file)) {
            for (long p : pts) {
                // Each frame is a non-key AAC frame with a three-byte payload, encoded and written
                // back to back with nothing before the first.
                new NvCameraMediaFrame(NVTMediaType.AAC, false, p, new byte[]{1, 2, 3}).encode().writeTo(os);
            }
        }
        return file.getPath();
    }

    private static List<Long> readTimestamps(String path) {
        List<Long> timestamps = new ArrayList<>();
        // A blocked scan with only a callback set, so the PTS values are gathered in read order
        // and the list is complete by the time the method returns.
        NVTFileReaderFactory.getReader(path).blockedScan(new NVTFileReaderConfig().withCallback(new NVTFileReaderHandler() {
            @Override
            public void onNVTFileReaderStart(NVTFileMeta meta) {
            }

            @Override
            public void onNVTFileReaderEOF(NVTFileMeta meta, boolean interrupted) {
            }

            @Override
            public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                timestamps.add(frame.getPTS());
            }
        }));
        return timestamps;
    }

    @Test
    public void aV1SliceIsReadFrameByFrameOnTheFileTimeline() throws IOException {
        String path = writeAudioSlice(0, 40, 80);

        NVTFileReader reader = NVTFileReaderFactory.getReader(path);
        assertEquals(ENvtFileVersion.V1, reader.getVersion());
        // blockedScan returns the slice meta, and its type comes from the frames written, here
        // AAC.
        assertEquals(NVTMediaType.AAC, reader.blockedScan(new NVTFileReaderConfig()).getType());
        // The offsets 0, 40 and 80 come back as FILE_TIME, FILE_TIME + 40 and FILE_TIME + 80.
        assertEquals(Arrays.asList(FILE_TIME, FILE_TIME + 40, FILE_TIME + 80), readTimestamps(path));
    }

    @Test
    public void rewriteKeepsOnlyTheFramesOfTheWindowInTheSameFile() throws IOException {
        String path = writeAudioSlice(0, 40, 80, 120);

        // With frames at offsets 0 to 120, the check below shows that the kept frames are the two
        // at 40 and 80, now starting the slice at 0 and 40.
        NVTFileMeta meta = NVTFileReaderFactory.getReader(path).rewrite(null, FILE_TIME, FILE_TIME + 40, FILE_TIME + 80);

        assertEquals(path, meta.getFilePath());
        // the kept frames start the rewritten slice, so they map to the file time again
        assertEquals(Arrays.asList(FILE_TIME, FILE_TIME + 40), readTimestamps(path));
        // The temporary path + ".rewrite" is gone, and the result took the place of the original
        // path.
        assertEquals(false, new File(path + ".rewrite").exists());
    }

    @Test
    public void timeSyncingKeepsFramesAtTheirOwnPaceWhileEachTakesTimeToHandle() throws IOException {
        // 400 ms of frames 40 ms apart, each taking the handler 30 ms
        String path = writeAudioSlice(0, 40, 80, 120, 160, 200, 240, 280, 320, 360, 400);
        long start = System.nanoTime();
        NVTFileReaderFactory.getReader(path).blockedScan(new NVTFileReaderConfig().withTimeSyncing(true)
                .withCallback(new NVTFileReaderHandler() {
            @Override
            public void onNVTFileReaderStart(NVTFileMeta meta) {
            }

            @Override
            public void onNVTFileReaderEOF(NVTFileMeta meta, boolean interrupted) {
            }

            @Override
            public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                try {
                    // 30 ms of handling per frame, under the 40 ms gap, so paced reading can
                    // absorb it.
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }));
        long ms = (System.nanoTime() - start) / 1_000_000;
        // The first and last frames are 400 ms apart, so pacing takes at least 400 ms; waiting the
        // full gap after each 30 ms handler would take about 10 × 70 + 30 = 730 ms, which the 700
        // ms bound rules out.
        assertTrue("took " + ms + " ms", ms >= 400 && ms < 700);
    }

    /** Starts a time-synced scan; each frame's meta goes to metas and done counts down at the end. */
    private static void scanInBackground(NVTFileReader reader, List<NVTFileMeta> metas, CountDownLatch done) {
        // The start callback also adds a meta, so a full scan leaves one entry more than there are
        // frames.
        reader.scan(new NVTFileReaderConfig().withTimeSyncing(true).withCallback(new NVTFileReaderHandler() {
            @Override
            public void onNVTFileReaderStart(NVTFileMeta meta) {
                metas.add(meta);
            }

            @Override
            public void onNVTFileReaderEOF(NVTFileMeta meta, boolean interrupted) {
                done.countDown();
            }

            @Override
            public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                metas.add(meta);
            }
        }));
    }

    @Test
    public void aBlockedScanLeavesTheRunningScanItsOwnMeta() throws Exception {
        // Nine frames, 320 ms from first to last when synced.
        NVTFileReader reader = NVTFileReaderFactory.getReader(writeAudioSlice(0, 40, 80, 120, 160, 200, 240, 280, 320));
        List<NVTFileMeta> metas = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        scanInBackground(reader, metas, done);
        // Waiting 100 ms lets the background scan get partway through before the blocked scan
        // begins.
        Thread.sleep(100);

        assertEquals(NVTMediaType.AAC, reader.blockedScan(new NVTFileReaderConfig()).getType());
        assertTrue(done.await(2, TimeUnit.SECONDS));
        // 10 is one start plus nine frames, all from the background scan, and each is the same
        // meta object, so the blocked scan did not replace it.
        assertEquals(10, metas.size());
        for (NVTFileMeta meta : metas) {
            assertSame(metas.get(0), meta);
        }
    }

    @Test
    public void aNewScanInterruptsTheRunningOneWithoutWaitingForIt() throws Exception {
        // 50 frames 40 ms apart take about two seconds when synced, far longer than the bounds
        // below.
        long[] pts = new long[50];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = i * 40L;
        }
        NVTFileReader reader = NVTFileReaderFactory.getReader(writeAudioSlice(pts));
        List<NVTFileMeta> first = new CopyOnWriteArrayList<>();
        CountDownLatch firstDone = new CountDownLatch(1);
        scanInBackground(reader, first, firstDone);
        Thread.sleep(100);

        long start = System.nanoTime();
        CountDownLatch secondDone = new CountDownLatch(1);
        scanInBackground(reader, new CopyOnWriteArrayList<>(), secondDone);
        long ms = (System.nanoTime() - start) / 1_000_000;
        // Only the call that starts the second scan is timed; under 500 ms shows it did not wait
        // out the first scan's two seconds.
        assertTrue("took " + ms + " ms", ms < 500);
        // The first scan reaches its end soon after the second starts, with fewer than 10 entries:
        // one start plus the few frames read in about 100 ms.
        assertTrue(firstDone.await(500, TimeUnit.MILLISECONDS));
        assertTrue(first.size() < 10);
        // cancel ends the second scan, so its end callback counts the latch down.
        reader.cancel();
        assertTrue(secondDone.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void aLaterTimeSyncedScanStartsWithoutTheEarlierScansBaseline() throws IOException {
        // A 1460 ms gap lies between the frames at 40 and 1500.
        NVTFileReader reader = NVTFileReaderFactory.getReader(writeAudioSlice(0, 40, 1500, 1540));
        // This scan reads only the frames at 0 and 40 and sets a time-synced baseline.
        reader.blockedScan(new NVTFileReaderConfig().withTimeSyncing(true).withEndTime(FILE_TIME + 40));

        long start = System.nanoTime();
        reader.blockedScan(new NVTFileReaderConfig().withTimeSyncing(true).withStartTime(FILE_TIME + 1500));
        long ms = (System.nanoTime() - start) / 1_000_000;
        // A scan that measured from the earlier baseline would wait about 1460 ms for the frame at
        // 1500; the 700 ms bound rules that out.
        assertTrue("took " + ms + " ms", ms < 700);
    }
}
