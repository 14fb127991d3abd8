package com.ai.addxbase.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ai.addxbase.database.daoEntity.UploadLogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The upload log records of the log monitor, kept in the app database so an upload that was
 * cut off resumes after a restart.
 */
public class uploadLogDbHelper {
    /** Records older than this are dropped. */
    private static final long EXPIRE_MILLIS = TimeUnit.DAYS.toMillis(7);

    private static SQLiteDatabase db() {
        return MyGreenHelp.getInstance().getDaoSession().getDatabase();
    }

    public static void clearExpiresLog() {
        long before = System.currentTimeMillis() - EXPIRE_MILLIS;
        db().delete(MyDaoMaster.TABLE_UPLOAD_LOG, "CREATE_TIME < ?", new String[]{String.valueOf(before)});
    }

    /**
     * The chunks the server has not taken yet.
     */
    public static List<UploadLogBean> getUploadLogUndoList() {
        return query("SELECT * FROM " + MyDaoMaster.TABLE_UPLOAD_LOG + " WHERE RET != ? ORDER BY FILE_NAME, CUT_INDEX",
                new String[]{"1"});
    }

    /**
     * For each file, its record with the largest position: where its upload got to.
     */
    public static List<UploadLogBean> getUploadLogMaxPostionUndoList() {
        return query("SELECT * FROM " + MyDaoMaster.TABLE_UPLOAD_LOG + " t WHERE POSITION = "
                + "(SELECT MAX(POSITION) FROM " + MyDaoMaster.TABLE_UPLOAD_LOG + " WHERE FILE_NAME = t.FILE_NAME)", null);
    }

    /**
     * Writes the record; one with the same id replaces the stored one.
     */
    public static void addOrUpdateUploadLogToDatabase(UploadLogBean bean) {
        ContentValues values = new ContentValues();
        values.put("ID", bean.getId());
        values.put("CUT_INDEX", bean.getCutIndex());
        values.put("RET", bean.getRet());
        values.put("FILE_NAME", bean.getFileName());
        values.put("POSITION", bean.getPosition());
        values.put("SIZE", bean.getSize());
        values.put("START_TIME", bean.getStartTime());
        values.put("END_TIME", bean.getEndTime());
        values.put("CREATE_TIME", bean.getCreateTime());
        long rowId = db().insertWithOnConflict(MyDaoMaster.TABLE_UPLOAD_LOG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        bean.setDbId(rowId);
    }

    private static List<UploadLogBean> query(String sql, String[] args) {
        List<UploadLogBean> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new UploadLogBean(
                        c.getLong(c.getColumnIndexOrThrow("_id")),
                        c.getLong(c.getColumnIndexOrThrow("ID")),
                        c.getInt(c.getColumnIndexOrThrow("CUT_INDEX")),
                        c.getShort(c.getColumnIndexOrThrow("RET")),
                        c.getString(c.getColumnIndexOrThrow("FILE_NAME")),
                        c.getLong(c.getColumnIndexOrThrow("POSITION")),
                        c.getLong(c.getColumnIndexOrThrow("SIZE")),
                        c.getLong(c.getColumnIndexOrThrow("START_TIME")),
                        c.getLong(c.getColumnIndexOrThrow("END_TIME")),
                        c.getLong(c.getColumnIndexOrThrow("CREATE_TIME"))));
            }
        }
        return list;
    }
}
