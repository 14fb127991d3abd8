/*
 * Initialises MyGreenHelp's database, stores log-upload chunks through uploadLogDbHelper, and
 * checks the two queries used to resume uploads. As the test uses it, a result of 1 marks a chunk
 * as sent and 0 as unsent. After expiry clearing, only a.txt's second chunk is unsent. The
 * max-position query returns one row per remaining file, carrying that file's largest position.
 */
package com.ai.addxbase.database;

import static org.junit.Assert.assertEquals;

import com.ai.addxbase.database.daoEntity.UploadLogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadLogDbHelperTest {

    /**
     * Id, cut index, result, file name, position and creation time vary between chunks; every
     * other field is fixed.
     */
    private static UploadLogBean chunk(long id, int index, short ret, String file, long position, long createTime) {
        return new UploadLogBean(-1L, id, index, ret, file, position, 1024L, 0L, 0L, createTime);
    }

    @Test
    public void storeKeepsUnsentChunksAndWhereEachFileGotTo() {
        MyGreenHelp.getInstance().init(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(chunk(1, 1, (short) 1, "a.txt", 0, now));
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(chunk(2, 2, (short) 0, "a.txt", 1024, now));
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(chunk(3, 1, (short) 0, "b.txt", 0, now));
        // Eight days old: dropped by clearExpiresLog.
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(chunk(4, 1, (short) 0, "old.txt", 0, now - 8L * 24 * 3600 * 1000));
        // The same id again replaces the row: b.txt's chunk is now sent.
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(chunk(3, 1, (short) 1, "b.txt", 0, now));

        // Must run before the reads, so old.txt, eight days old, is absent from both results.
        uploadLogDbHelper.clearExpiresLog();

        List<UploadLogBean> undo = uploadLogDbHelper.getUploadLogUndoList();
        // Chunk 3 was replaced with a sent result and chunk 4 expired, so a.txt's chunk 2 is the
        // only unsent row left.
        assertEquals(1, undo.size());
        assertEquals("a.txt", undo.get(0).getFileName());
        assertEquals(2, undo.get(0).getCutIndex());

        List<UploadLogBean> latest = uploadLogDbHelper.getUploadLogMaxPostionUndoList();
        // a.txt and b.txt remain; a.txt reports 1024, the larger of its positions 0 and 1024, and
        // b.txt reports 0.
        assertEquals(2, latest.size());
        for (UploadLogBean bean : latest) {
            assertEquals(bean.getFileName().equals("a.txt") ? 1024 : 0, bean.getPosition());
        }
    }
}
