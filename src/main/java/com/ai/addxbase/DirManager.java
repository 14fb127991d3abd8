/*
 * Works out where the app keeps its files on disk; one shared instance is created when the class
 * loads. The constructor fixes a base path once. It uses the external files dir when the SD card
 * is enabled and internal app data otherwise, with the package name appended in both cases. Most
 * getters append a subfolder to getRootPath and create it before returning, so callers receive
 * folders that exist. The File getters wrap those paths. The log path is worked out on its own,
 * outside the base path.
 */
package com.ai.addxbase;

import com.belvovia.common.utils.EncryptUtils;
import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PathUtils;
import com.belvovia.common.utils.SDCardUtils;
import com.ai.addxbase.contentprovider.MyApp;

import java.io.File;

public class DirManager {

    private final static String TAG = "DirManager";

    /**
     * Because this is built at class load, MyApp.getInstance() must already be available the first
     * time DirManager is touched.
     */
    private static DirManager instance = new DirManager();

    /**
     * Ends with a separator, so subfolder names such as "Image/" are appended directly.
     */
    private String basePath;
    private final String video = "Video"+ File.separator;
    private final String image = "Image"+ File.separator;
    private final String share = "share"+ File.separator;
    //可删除缓存地址
    private final String clearable_cache="clearable"+File.separator;
    /**
     * 缓存目录
     */
    public final String live = "live"+ File.separator;

    /**
     * 日志目录
     */
    public final String log = "log"+ File.separator;

    private DirManager() {
        LogUtils.d(TAG, "DirManager init start");
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // Example: external files dir ".../files" with package "p" gives ".../files/p/".
            basePath = (MyApp.getInstance().getExternalFilesDir(null)).getAbsolutePath() + File.separator + MyApp.getInstance().getPackageName() + File.separator;
        } else {
            basePath = PathUtils.getInternalAppDataPath(MyApp.getInstance())  + File.separator + MyApp.getInstance().getPackageName() + File.separator;
        }
        LogUtils.d(TAG, "DirManager basePath = " + basePath);
    }

    public static DirManager getInstance() {
        return instance;
    }

    public  String getLocalDeviceListFilePath() {
        String path = getRootPath() + "localApDevice.json";
        // Creates an empty file if none exists, so callers can open it for reading right away.
        FileUtils.createOrExistsFile(path);
        return path;
    }

    /**
     * 获取根目录
     */
    public String getRootPath() {
        // Creates the base folder on every call, so a folder deleted at runtime is recreated the
        // next time a path is asked for.
        FileUtils.createOrExistsDir(basePath);
        return basePath;
    }
    public File getRoot(){
        return new File(getRootPath());
    }

    public File getImage(){
        return new File(getImagePath());
    }

    /**
     * 获取图片目录
     */
    public String getImagePath() {
        String path = getRootPath() + image;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public File getVideo(){
        // Creates the video folder here, and getVideoPath then creates it again if needed.
        FileUtils.createOrExistsDir(getRootPath() + video);
        return new File(getVideoPath());
    }

    /**
     * 获取录制视频目录
     */
    public String getRecordVideoPath() {

        // Unlike the other getters, this builds the path from basePath directly and does not
        // create the folder.
        return basePath + File.separator + "RecordVideo" + File.separator ;
    }


    /**
     * 获取视频目录
     */
    public String getVideoPath() {
        String path = getRootPath() + video;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public File getLog(){
        return new File(getLogPath());
    }

    /**
     * 获取日志目录
     */
    public String getLogPath() {

        // Sits beside the files dir rather than under basePath, using external storage when available
        // and internal app data otherwise.
        // For example, ".../pkg/files" becomes ".../pkg/" plus "log/". replace affects every
        // "/files" in the path.
        File externalFilesDir = MyApp.getInstance().getExternalFilesDir(null);
        String path = externalFilesDir != null
                ? externalFilesDir.getAbsolutePath().replace("/files","/") + log
                : PathUtils.getInternalAppDataPath(MyApp.getInstance()) + File.separator + log;
        LogUtils.d(TAG, "logPath----"+path);
        // Unlike the basePath folders, this path is computed fresh on every call and created
        // before it is returned.
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public File getShare(){
        return new File(getSharePath());
    }

    /**
     * 获取分享目录
     */
    public String getSharePath() {
        String path = getRootPath() + share;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 获取直播目录
     */
    public String getLivePath() {
        // The "live/" folder name is public, so callers can build related paths themselves.
        String path = getRootPath() + live;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public File getLive(){
        return new File(getLivePath());
    }

    /**
     * 获取缓存目录
     */
    public String getInternalCachePathPlaceholderUnused() {
        return null;
    }
}
