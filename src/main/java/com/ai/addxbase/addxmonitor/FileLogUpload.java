/*
 * Uploads text log files from one directory to a URL in chunks of at most 128 KiB through
 * OkhttpUtils.upload. It reports results through Callback, as one result per file, per batch or
 * per chunk. Whole-file uploads (uploadFile, uploadAllLog) count replies in shared atomic counters
 * and maps to detect when every chunk or file has answered. The resumable path (uploadTodayFile,
 * startLastNeedUpload) gives each chunk a name carrying its index and offset, and keeps chunk
 * records in two in-memory maps backed by the database. onCallbackUploadCutFile decodes that name
 * on each reply to update the matching record. The constructor must load the database state before
 * these maps are used.
 */
package com.ai.addxbase.addxmonitor;

import android.content.Context;
import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SharePrefsUtils;
import com.ai.addxbase.util.TimeUtils;
import com.ai.addxbase.DirManager;
import com.ai.addxbase.OkhttpUtils;
import com.ai.addxbase.database.daoEntity.UploadLogBean;
import com.ai.addxbase.database.uploadLogDbHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FileLogUpload {
    private static final String TAG = "FileLogUpload";
    /**
     * 131072 bytes; no upload request carries more than this.
     */
    private static final int CUTSIZE = 128*1024;

    private String mDirPath;
    private String mUploadUrl;
    private static final String MLIVE_FILE_NAME="live_log";
    /**
     * Separator used to put the cut index and byte offset into a chunk's upload name;
     * onCallbackUploadCutFile splits on it to get back the original name and index.
     */
    private static final String SPLIT = "_addx_";

    private final String UPDATE_LAST_DAY ="updateLastDay";

    /**
     * Original file name to its chunk records, filled at construction from the database and later
     * by addOrUpdateUploadLog; replies look chunks up here by cut index.
     */
    private ConcurrentHashMap<String,List<UploadLogBean>> needUploadRecordHashmap = new ConcurrentHashMap<>();
    /**
     * Original file name to its most recently recorded chunk; uploadTodayFile resumes from that
     * record's position and cut index.
     */
    private ConcurrentHashMap<String, UploadLogBean> uploadMaxRecordHashmap = new ConcurrentHashMap<>();

    AtomicInteger mUploadAllFileSuccessedCount = new AtomicInteger(0);
    /**
     * Number of .txt files in the running uploadAllLog batch; it is reset to 0 when the last reply
     * of the batch arrives.
     */
    int mUploadAllFileCount = 0;
    AtomicInteger mUploadAllFileRetCount = new AtomicInteger(0);
    /**
     * Per-file chunk reply counters used by uploadFile, created on the first reply for a file and
     * cleared when an uploadAllLog batch completes.
     */
    ConcurrentHashMap<String,AtomicInteger> mUploadCutFileSuccessedCountMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String,AtomicInteger> mUploadCutFileRetCountMap = new ConcurrentHashMap<>();
    /**
     * Lets only one uploadAllLog batch run; each early exit and the final reply clear it again.
     */
    AtomicBoolean mAllFileUploading = new AtomicBoolean(false);

    private SharePrefsUtils sharePrefsUtils;

    /**
     * Loads persisted state before any upload. It clears expired records, loads unfinished ones
     * and seeds uploadMaxRecordHashmap with the latest record per file. Unfinished records reach
     * needUploadRecordHashmap only if their file is still in the directory. If the path is empty
     * or cannot be listed it returns early and that map stays empty.
     */
    public FileLogUpload(Context context,String url, String dirPath) {
        sharePrefsUtils = new SharePrefsUtils(context,"addx_monitor");
        mUploadUrl = url;
        mDirPath = dirPath;
        LogUtils.d(TAG, "FileLogUpload======mUploadUrl:" + mUploadUrl + "======mDirPath:" + mDirPath);
        uploadLogDbHelper.clearExpiresLog();
        List<UploadLogBean> uploadLogBeanList = uploadLogDbHelper.getUploadLogUndoList();
        List<UploadLogBean> maxuploadLogBeanList = uploadLogDbHelper.getUploadLogMaxPostionUndoList();
        if (maxuploadLogBeanList != null && !maxuploadLogBeanList.isEmpty()) {
            LogUtils.d(TAG, "FileLogUpload======maxuploadLogBeanList:" + maxuploadLogBeanList.size());
            for (UploadLogBean maxuploadLogBean : maxuploadLogBeanList) {
                // If two records share a file name, the later one in the list wins.
                uploadMaxRecordHashmap.put(maxuploadLogBean.getFileName(), maxuploadLogBean);
            }
        }else {
            LogUtils.d(TAG, "FileLogUpload======maxuploadLogBeanList:0");
        }

        if(TextUtils.isEmpty(mDirPath)){
            return;
        }
        File mDirFile = new File(mDirPath);
        File[] listFiles = mDirFile.listFiles();
        if(listFiles==null){
            return;
        }

        // Records are matched to directory entries by exact name; records whose file is gone are
        // not loaded into memory.
        for (UploadLogBean uploadLogBean : uploadLogBeanList) {
            for (File file : listFiles) {
                if (uploadLogBean.getFileName().equals(file.getName())) {
                    if (needUploadRecordHashmap.containsKey(uploadLogBean.getFileName())) {
                        needUploadRecordHashmap.get(uploadLogBean.getFileName()).add(uploadLogBean);
                    } else {
                        List<UploadLogBean> uploadLogBeanList2 = new ArrayList<>();
                        uploadLogBeanList2.add(uploadLogBean);
                        needUploadRecordHashmap.put(uploadLogBean.getFileName(), uploadLogBeanList2);
                    }
                }
            }
        }
    }

    /**
     * Uploads every .txt file in the directory and calls callback exactly once. The result is -1
     * if the path is empty or cannot be listed, 0 if a batch is already running, and 1 at once if
     * there are no .txt files. Otherwise it is 1 after every file reported success, or -1 if any
     * failed. callback must not be null.
     */
    public void uploadAllLog(final Callback callback){
        if(TextUtils.isEmpty(mDirPath)){
            LogUtils.w(TAG,"uploadAllLog----mDirPath is null");
            callback.invoke(null,-1);
            return;
        }
        if(mAllFileUploading.get()){
            LogUtils.w(TAG,"uploadAllLog----is Uploading");
            callback.invoke(null,0);
            return;
        }
        // Marked running before the scan, so every exit path below has to clear it.
        mAllFileUploading.getAndSet(true);
        File mDirFile = new File(mDirPath);
        File[] listFiles = mDirFile.listFiles();
        if(listFiles==null){
            mAllFileUploading.getAndSet(false);
            callback.invoke(null,-1);
            return;
        }
        String today = TimeUtils.getCurrentDateFormatDay();

        // The total is counted before any upload starts, so the completion check in the replies
        // never sees a partial count.
        for (File file : listFiles) {
            if (file.getName().endsWith(".txt")) {
                mUploadAllFileCount++;
            }
        }
        if(mUploadAllFileCount==0){
            mAllFileUploading.getAndSet(false);
            callback.invoke(null,1);
            return;
        }
        LogUtils.e(TAG, "uploadAllLog========begin===mUploadAllFileCount:" + mUploadAllFileCount);
        for (File file : listFiles) {
            if (file.getName().endsWith(".txt")) {
                uploadFile(new Callback() {
                    @Override
                    public void invoke(String filename, int ret) {
                        if (ret == 1) {
                            mUploadAllFileSuccessedCount.incrementAndGet();
                        }
                        mUploadAllFileRetCount.incrementAndGet();
                        LogUtils.e(TAG, "uploadFile========all ret:" + ret + "====mUploadAllFileRetCount:" + mUploadAllFileRetCount.get() + "===mUploadAllFileSuccessedCount:" + mUploadAllFileSuccessedCount.get());
                        // With 3 files, the third reply ends the batch whatever order replies
                        // arrive in, and the result is 1 only if all 3 succeeded.
                        if (mUploadAllFileCount == mUploadAllFileRetCount.get()) {
                            if(mUploadAllFileCount==mUploadAllFileSuccessedCount.get()){
                                callback.invoke(filename, 1);
                            }else {
                                callback.invoke(filename, -1);
                            }
                            // Resetting the counters and the running flag lets the next
                            // uploadAllLog call start a fresh batch.
                            mUploadAllFileCount = 0;
                            mUploadAllFileRetCount.getAndSet(0);
                            mUploadAllFileSuccessedCount.getAndSet(0);
                            mUploadCutFileRetCountMap.clear();
                            mUploadCutFileSuccessedCountMap.clear();
                            mAllFileUploading.getAndSet(false);
                        }
                    }
                },file.getName(),true);
            }
        }
    }

    /**
     * Reads the file in CUTSIZE chunks and posts each one under the original file name through
     * uploadLogInternal. Once as many chunk replies as chunks have arrived, callback gets 1 if all
     * succeeded, else -1. With notify false, uploadLogInternal never calls the chunk callback, so
     * nothing is counted or reported.
     */
    void uploadFile(final Callback callback,String fileName,final boolean notify){
        if(TextUtils.isEmpty(fileName)){
            LogUtils.e(TAG, "uploadFile======TextUtils.isEmpty(fileName)");
            return;
        }
        LogUtils.e(TAG, "uploadFile======fileName:" + fileName);
        String filePath = mDirPath + File.separator+fileName;
        //第一次读文件
        FileAccessI cache = new FileAccessI(filePath, 0);
        try {
            // If the file could not be opened, the handle is null and this throws
            // NullPointerException; the catch below turns that into a -1 report.
            Long length = cache.getFileLength();
            long starttime = System.currentTimeMillis();
            // Expected number of replies, e.g. 300000 bytes gives ceil(2.29) = 3.0. A zero-length
            // file sends no chunk and reports 1 at once.
            Double fileSpanCount = Math.ceil(length/(double)CUTSIZE);
            if(length==0 && callback!=null && notify){
                callback.invoke(fileName,1);
            }
            for (long p = 0; p < length; ) {
                FileAccessI.Detail d = null;
                // Full chunks while at least CUTSIZE bytes remain, then one shorter tail. For
                // example, 300000 bytes gives chunks at 0, 131072 and 262144, the last one 37856
                // bytes long.
                if (length - p >= CUTSIZE) {
                    d = cache.getContent(p, CUTSIZE);
                } else {
                    d = cache.getContent(p, (int) (length - p));
                }
                // A failed or end-of-file read ends the loop with an exception instead of spinning
                // on the same p; chunks already sent still reply.
                if (d.length <= 0) {
                    throw new IOException("read failed at " + p);
                }
                // Each chunk's start time is one millisecond after the previous chunk's, and
                // endtime equals that new start, so both time fields sent are the same value.
                long endtime = ++starttime;
                uploadLogInternal(mUploadUrl, starttime, endtime, fileName, d.bytes, new Callback() {
                    @Override
                    public void invoke(String s, int i) {
                        // Counters are created on the first reply for this file.
                        if(!mUploadCutFileRetCountMap.containsKey(fileName)){
                            mUploadCutFileRetCountMap.put(fileName,new AtomicInteger(0));
                        }
                        if(!mUploadCutFileSuccessedCountMap.containsKey(fileName)){
                            mUploadCutFileSuccessedCountMap.put(fileName,new AtomicInteger(0));
                        }
                        if(i==1){
                            mUploadCutFileSuccessedCountMap.get(fileName).incrementAndGet();
                        }
                        mUploadCutFileRetCountMap.get(fileName).incrementAndGet();
                        LogUtils.e(TAG, "uploadLogInternal======ret:"+i+"=====fileSpanCount:"+fileSpanCount + "====mUploadCutFileRetCount:" + mUploadCutFileRetCountMap.get(fileName) + "===mUploadCutFileSuccessedCount:" + mUploadCutFileSuccessedCountMap.get(fileName));
                        // Compares the Double span count with the int reply count, so 3.0 matches
                        // once the third reply arrives.
                        if (fileSpanCount == mUploadCutFileRetCountMap.get(fileName).get()) {
                            if(fileSpanCount==mUploadCutFileSuccessedCountMap.get(fileName).get()){
                                callback.invoke(s, 1);
                            }else {
                                callback.invoke(s, -1);
                            }
                        }
                    }
                },notify);
                // Advances by the bytes actually read.
                p += d.length;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "uploadFile======error:" + e);
            // Reports -1 once for the whole file, even if some chunks were already sent.
            if(callback!=null && notify){
                callback.invoke(fileName,-1);
            }
        } finally {
            // Closing in finally releases the file on both the normal and the exception path.
            cache.close();
        }
    }

    /**
     * Sends again each chunk record held in needUploadRecordHashmap, one request per record, with
     * no callback and notify false. Results reach the records and the database only through
     * onCallbackUploadCutFile.
     */
    public void startLastNeedUpload(){
        if(TextUtils.isEmpty(mDirPath)){
            return;
        }
        if(needUploadRecordHashmap==null || needUploadRecordHashmap.isEmpty()){
            return;
        }
        Set<Map.Entry<String, List<UploadLogBean>>> entrySet = needUploadRecordHashmap.entrySet();
        if(entrySet==null || entrySet.isEmpty()){
            return;
        }
        for (Map.Entry<String, List<UploadLogBean>> entry : entrySet) {
            List<UploadLogBean> uploadLogBeanList = entry.getValue();
            if(uploadLogBeanList!=null && !uploadLogBeanList.isEmpty()){
                for (UploadLogBean uploadLogBean : uploadLogBeanList) {
                    // The record's start time goes into the startByte parameter and its position
                    // into cutSize. Inside, cutSize is the offset read from and startByte fills
                    // both time fields.
                    uploadLastNeedUploadCutFile(null, entry.getKey(),  uploadLogBean.getStartTime(), uploadLogBean.getPosition(), uploadLogBean.getCutIndex(),false);
                }
            }
        }
    }

    /**
     * Re-reads at most CUTSIZE bytes at offset cutSize and uploads them under a name carrying the
     * cut index and offset, so the reply can be matched back to its record. Nothing is sent when
     * the offset is at or past the current file length, and any exception ends the call silently.
     */
    private void uploadLastNeedUploadCutFile(final Callback callback,String fileName,long startByte,long cutSize,int cutIndex,final boolean notify){
        if(TextUtils.isEmpty(fileName)){
            LogUtils.e(TAG, "uploadCutFile======TextUtils.isEmpty(fileName)");
            return;
        }
        String filePath = mDirPath + File.separator+fileName;
        //第一次读文件
        FileAccessI cache = new FileAccessI(filePath, 0);
        try {
            Long length = cache.getFileLength();
            LogUtils.e(TAG, "uploadCutFile=====fileName:" + fileName+"===length:"+length);
            if(cutSize<length){
                FileAccessI.Detail d = null;
                if (length - cutSize >= CUTSIZE) {
                    d = cache.getContent(cutSize, CUTSIZE);
                } else {
                    d = cache.getContent(cutSize, (int) (length - cutSize));
                }
                String fileNameCopy = fileName.replace(".txt", "");
                // For example, app.txt with cut index 3 at offset 262144 becomes
                // app_addx_3_addx_262144.txt.
                String newFileName =  fileNameCopy + SPLIT + cutIndex + SPLIT + cutSize + ".txt";
                uploadCutFileLogInternal(mUploadUrl, startByte, startByte, newFileName, d.bytes, callback,notify);
            }
            cache.close();
        } catch (Exception e) {
        } finally {
            cache.close();
        }

    }

    /**
     * Uploads at most the last CUTSIZE bytes of the file whose name ends with today's date plus
     * .txt, as addx_live_log.txt. If several names match, the last one in listing order is used.
     * With notify false, uploadLogInternal never runs the callback below.
     */
    public void uploadLastLiveContent(){
        if(TextUtils.isEmpty(mDirPath)){
            return;
        }
        File mDirFile = new File(mDirPath);
        File[] listFiles = mDirFile.listFiles();
        if(listFiles==null){
            return;
        }
        File fileLiveLog = null;
        String today = TimeUtils.getCurrentDateFormatDay();
        long readBeginPostion = 0;
        long needReadFileLen = 0;
        for (File file : listFiles) {
            if (file.getName().endsWith(today+".txt")) {
                needReadFileLen = file.length();
                LogUtils.d(TAG, "uploadLastLiveContent====needReadFileLen:" + needReadFileLen);
                // only the last CUTSIZE bytes of the file are uploaded
                if(needReadFileLen>CUTSIZE){
                    // For example, a 200000-byte file is read from offset 68928 for 131072 bytes.
                    readBeginPostion = needReadFileLen - CUTSIZE;
                    needReadFileLen = CUTSIZE;
                }
                fileLiveLog = file;
            }
        }
        LogUtils.d(TAG, "uploadLastLiveContent====invoke======readBeginPostion:"+readBeginPostion+"===needReadFileLen:"+needReadFileLen);
        if(fileLiveLog!=null){
            // try-with-resources closes the file whether or not the read or upload call throws.
            try (RandomAccessFile raf = new RandomAccessFile(fileLiveLog, "r")) {
                raf.seek(readBeginPostion);
                byte[] bytes = new byte[(int)needReadFileLen];
                raf.read(bytes);
                long starttime = System.currentTimeMillis();
                long endtime  = starttime;
                uploadLogInternal(mUploadUrl, starttime, endtime, "addx_live_log"+".txt", bytes, new Callback() {
                    @Override
                    public void invoke(String s, int i) {
                        LogUtils.d(TAG, "uploadLastLiveContent====invoke======ret:"+i);
                    }
                },false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static String getLiveLogFilePath(){
        // The name is appended to the log path with no separator added.
        return DirManager.getInstance().getLogPath()+MLIVE_FILE_NAME;
    }

    public void uploadOnlyLiveLog() {
        // Chunked upload of the file named live_log, with no callback and notify false, so no
        // result is reported.
        uploadFile(null,MLIVE_FILE_NAME,false);
    }

    /**
     * Uploads the first file, in listing order, whose name contains today's date, with resume
     * support. Nothing happens if the path is empty, the directory cannot be listed or no name
     * matches.
     */
    public void uploadTodayFile(final Callback callback){
        LogUtils.d(TAG, "uploadTodayFile======1:");
        if(TextUtils.isEmpty(mDirPath)){
            return;
        }
        String today = TimeUtils.getCurrentDateFormatDay();
        File mDirFile = new File(mDirPath);
        File[] listFiles = mDirFile.listFiles();
        if (listFiles != null) {
            String todayFileName = "";
            for (File file : listFiles) {
                if(file.getName().contains(today)){
                    todayFileName = file.getName();
                    break;
                }
            }
            if(!TextUtils.isEmpty(todayFileName)) {
                uploadTodayFile(callback, todayFileName, true);
            }
        }
    }

    /**
     * Starts at offset 0 and index 1, or at the latest record's position and index. Before each
     * chunk is sent, it is recorded in memory and the database with ret 0, so a chunk whose reply
     * never comes stays recorded as not done. When notify is true, callback runs once per chunk
     * reply through onCallbackUploadCutFile.
     */
    private void uploadTodayFile(final Callback callback,String fileName,final boolean notify) {
        if(TextUtils.isEmpty(fileName)){
            LogUtils.e(TAG, "uploadTodayFile======TextUtils.isEmpty(fileName)");
            return;
        }
        LogUtils.e(TAG, "uploadTodayFile======fileName:" + fileName);
        String filePath = mDirPath + File.separator+fileName;
        //第一次读文件
        FileAccessI cache = new FileAccessI(filePath, 0);
        try {
            Long length = cache.getFileLength();
            long p = 0;
            int index = 1;
            if (uploadMaxRecordHashmap != null && uploadMaxRecordHashmap.get(fileName) != null) {
                // The record holds a chunk's start, not its end, so resuming sends that chunk
                // again. For example, after chunks 1 and 2 the latest record is offset 131072,
                // index 2, and chunk 2 is sent again.
                p = uploadMaxRecordHashmap.get(fileName).getPosition();
                index = uploadMaxRecordHashmap.get(fileName).getCutIndex();
                LogUtils.e(TAG, "uploadTodayFile======already upload continue：" + p + "=====index:" + index);
            }
            for (; p < length; ) {
                FileAccessI.Detail d = null;
                if (length - p >= CUTSIZE) {
                    d = cache.getContent(p, CUTSIZE);
                } else {
                    d = cache.getContent(p, (int) (length - p));
                }
                // Original name without .txt, then index and offset, e.g. app_addx_1_addx_0.txt
                // for the first chunk.
                String newFileName =  fileName.replace(".txt", "") + SPLIT + index + SPLIT + p + ".txt";
                long starttime = System.currentTimeMillis();
                UploadLogBean uploadLogBean = addOrUpdateUploadLog(index, fileName, p,(short)0,starttime);
                // Kept current before sending, so a later call resumes from the chunk now in
                // flight.
                uploadMaxRecordHashmap.put(fileName, uploadLogBean);
                uploadCutFileLogInternal(mUploadUrl, starttime, starttime, newFileName, d.bytes, callback,notify);
                p += d.length;
                index++;
            }

        } catch (Exception e) {
        } finally {
            cache.close();
        }
    }

    /**
     * Finds the record for this file and cut index, or creates one with length CUTSIZE, then
     * stores ret and writes it to the database. It is synchronized, so two replies handled at once
     * cannot both create a list or record for the same chunk.
     */
    private synchronized UploadLogBean addOrUpdateUploadLog(int cutindex,String fileName,long startByte,short ret,long startTime){
        LogUtils.e(TAG, "addOrUpdateUploadLog=====cutIndex:" + cutindex+"====fileName:"+fileName+"===position:"+startByte+"===ret:"+ret+"===startTime:"+startTime);
        List<UploadLogBean> uploadLogBeans = needUploadRecordHashmap.get(fileName);
        boolean isAddNeedUploadRecordHashmap = false;
        UploadLogBean addUploadLogBean = null;
        if(uploadLogBeans==null){
            uploadLogBeans = new ArrayList<>();
            needUploadRecordHashmap.put(fileName,uploadLogBeans);
        }else {
            for (UploadLogBean uploadLogBean : uploadLogBeans) {
                // When a record matches, its position and start time stay as they are; only ret is
                // changed.
                if(uploadLogBean.getCutIndex()==cutindex && uploadLogBean.getFileName().equals(fileName)){
                    isAddNeedUploadRecordHashmap = true;
                    addUploadLogBean = uploadLogBean;
                    break;
                }
            }
        }
        if(!isAddNeedUploadRecordHashmap){
            long id = System.currentTimeMillis();
            addUploadLogBean = new UploadLogBean((long)-1,id,cutindex,ret,fileName,startByte,(long)CUTSIZE,startTime,startTime,System.currentTimeMillis());
            needUploadRecordHashmap.get(fileName).add(addUploadLogBean);
        }

        addUploadLogBean.setRet(ret);
        uploadLogDbHelper.addOrUpdateUploadLogToDatabase(addUploadLogBean);
        return addUploadLogBean;
    }

    /**
     * Splits the uploaded chunk name on SPLIT. For example, app_addx_2_addx_131072.txt gives
     * app.txt and index 2. It stores ret 1 or 0 on the matching record, then reports 1 or -1 for
     * this chunk when notify is set. Names without SPLIT, or files with no records, are only
     * logged.
     */
    private synchronized void onCallbackUploadCutFile(Boolean ret, String fileNameFinal, Callback callback, boolean notify){
        LogUtils.e(TAG, "onCallbackUploadCutFile======cutFileName："+fileNameFinal+"===ret:"+ret);
        String[] fileSplit = fileNameFinal.split(SPLIT);
        if(fileSplit==null || fileSplit.length<2){
            LogUtils.e(TAG, "onCallbackUploadCutFile======fileSplit == null || fileSplit.length<2");
            return;
        }
        String fileNameIniginal = fileSplit[0]  + ".txt";//文件名
        String cutIndex  = fileSplit[1];//分片的索引
        List<UploadLogBean> uploadLogBeans = needUploadRecordHashmap.get(fileNameIniginal);
        if(uploadLogBeans!=null && !uploadLogBeans.isEmpty()) {
            for (UploadLogBean uploadLogBean : uploadLogBeans) {
                // The index is compared as text, so "2" matches cut index 2.
                if(String.valueOf(uploadLogBean.getCutIndex()).equals(cutIndex)){
                    addOrUpdateUploadLog(uploadLogBean.getCutIndex(), uploadLogBean.getFileName(), uploadLogBean.getPosition(), (short) (ret ? 1 : 0), uploadLogBean.getStartTime());
                    break;
                }
            }
            // Reported whenever the file has records, even if none matched this index.
            if(callback!=null && notify){
                callback.invoke(fileNameIniginal,ret?1:-1);
            }

        }else {
            LogUtils.e(TAG, "onCallbackUploadCutFile==needUploadRecordHashmap.isEmpty()");
        }

    }

    private synchronized void onUploadCallback(Boolean ret, String fileName, Callback callback, boolean notify){
        LogUtils.e(TAG, "onUploadCallback======fileName："+fileName+"===ret:"+ret);
        if(callback!=null && notify){
            callback.invoke(fileName,ret?1:-1);
        }
    }

    /**
     * Posts one chunk as text/plain with serial number and time form fields. The reply goes to
     * onCallbackUploadCutFile with the name OkhttpUtils hands back, and that name needs its SPLIT
     * markers for the record to be found.
     */
    private void uploadCutFileLogInternal(String urlpath, long startTime, long endTime, String fileName, final byte[] contents,final Callback callback,final boolean notify) {
        LogUtils.e(TAG, "uploadCutFileLogInternal=====starttime:" + startTime+"====endtime:"+endTime+"====cutFileName:"+ fileName);
        HashMap paramMap = new HashMap<>();
        paramMap.put("serialNumber","test_serialNumber");
        paramMap.put("logStartTime",String.valueOf(startTime));
        paramMap.put("logEndTime",String.valueOf(endTime));
        OkhttpUtils.upload(urlpath, "text/plain", fileName, contents, (ret, filenameFinal) -> {
            onCallbackUploadCutFile(ret, filenameFinal,callback,notify);
        }, paramMap);
    }

    /**
     * Same request as above without record keeping. The reply reaches callback as 1 or -1, under
     * the name given here, only when callback is set and notify is true.
     */
    private void uploadLogInternal(String urlpath, long startTime, long endTime, String fileName, final byte[] contents,final Callback callback,final boolean notify) {
        LogUtils.e(TAG, "uploadLogInternal=====starttime:" + startTime+"====endtime:"+endTime+"====fileName:"+fileName);
        HashMap paramMap = new HashMap<>();
        paramMap.put("serialNumber","test_serialNumber");
        paramMap.put("logStartTime",String.valueOf(startTime));
        paramMap.put("logEndTime",String.valueOf(endTime));
        OkhttpUtils.upload(urlpath, "text/plain", fileName, contents, (ret, filenameFinal) -> {
            if(callback!=null && notify){
                callback.invoke(fileName,ret?1:-1);
            }
        }, paramMap);
    }

    /**
     * Read-only RandomAccessFile wrapper; an error while opening is only printed and leaves the
     * handle null.
     */
    class FileAccessI implements Serializable {

        RandomAccessFile oSavedFile;

        long nPos;

        public FileAccessI() throws IOException {
            this("", 0);
        }

        public FileAccessI(String sName, long nPos) {
            try {
                oSavedFile = new RandomAccessFile(sName, "r");
                this.nPos = nPos;
                oSavedFile.seek(nPos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Seeks and reads up to len bytes into a new buffer of exactly len bytes. length is the
         * count read, -1 at end of file, or 0 if an IOException was caught.
         */
        public synchronized Detail getContent(long position, int len) {
            Detail d = new Detail();
            d.bytes = new byte[len];
            try {
                this.oSavedFile.seek(position);
                d.length = this.oSavedFile.read(d.bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return d;
        }

        public long getFileLength() {
            // Stays 0 if length() throws IOException, so callers then see an empty file.
            Long length = 0l;
            try {
                length = oSavedFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return length;
        }

        /**
         * Skips a null handle; the callers close again in finally, and RandomAccessFile ignores a
         * second close.
         */
        public void close() {
            if (oSavedFile != null) {
                try {
                    oSavedFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public class Detail {
            public byte[] bytes;
            public int length;
        }
    }


    /**
     * Values of ret used here are 1 for success, -1 for failure, and 0 from uploadAllLog when a
     * batch is already running.
     */
    public interface Callback{
        public void invoke(String filename,int ret);
    }
}
