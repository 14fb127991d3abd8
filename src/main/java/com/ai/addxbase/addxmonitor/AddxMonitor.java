/*
 * Creates one shared monitor per process and passes log-upload requests on to a FileLogUpload.
 * That uploader is built from the API base URL plus the upload path and the log directory. Only
 * the Context given on the first getInstance call is used; later contexts are ignored.
 */
package com.ai.addxbase.addxmonitor;

import android.content.Context;

import com.ai.addxbase.DirManager;
import com.ai.addxnet.ApiClient;

public class AddxMonitor {

    private static final String TAG = "AddxMonitor";

    private FileLogUpload mFileLogUpload;

    private static volatile AddxMonitor addxMonitor;

    private AddxMonitor(){

    }

    private AddxMonitor(Context context){
        mFileLogUpload = new FileLogUpload(context,ApiClient.getInstance().getmBaseUrl()+"/appreport/live/uploadLog",DirManager.getInstance().getLogPath());
    }

    /**
     * Double-checked locking. The volatile field makes the built instance visible to other
     * threads, and the second null check inside the lock stops two racing callers from each
     * building one.
     */
    public static AddxMonitor getInstance(Context context){
        if (addxMonitor == null) {
            synchronized (AddxMonitor.class) {
                if (addxMonitor == null) {
                    addxMonitor = new AddxMonitor(context);
                }
            }
        }
        return addxMonitor;
    }

    public void uploadLastLiveContent(){
        mFileLogUpload.uploadLastLiveContent();
    }

    public void uploadOnlyLiveLog(){
        mFileLogUpload.uploadOnlyLiveLog();
    }

    public void uploadLastDayLog(FileLogUpload.Callback callback){
    }

    public void uploadAllLog(FileLogUpload.Callback callback){
        mFileLogUpload.uploadAllLog(callback);
    }

    public void startLastNeedUpload(){
    }


}
