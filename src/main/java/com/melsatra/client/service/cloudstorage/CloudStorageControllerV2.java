/*
 * Second-version controller that lists S3 files on a fresh thread for each download and hands
 * non-empty results to the S3 proxy. A run first configures if fileMaxTime still holds the
 * sentinel, then pulls with the generation that is current at that moment. If the run was
 * abandoned it stops. An empty result reports not found or, for continual playback, steps forward
 * by fileMaxTime and tries again. A non-empty list gets its bucket set and starts the proxy.
 * isListing and isConfiguring make a run return early when another is listing or configuring.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;

import java.util.List;

class CloudStorageControllerV2 extends CloudStorageControllerTpl {
    /* 第二版 s3 控制器 */

    private boolean isListing;
    private boolean isConfiguring = false;

    public CloudStorageControllerV2(Context ctx, ENvCloudStorageTask taskType, NVLocalDeviceNode node, String cacheRoot,
                                    INvCloudStorageControlCallback cloudStorageControlCb, INvCameraServiceCallback serviceCallback) throws NVS3Exception {
        super(ctx, taskType, node, cacheRoot, cloudStorageControlCb, serviceCallback);
    }

    @Override
    protected void cancelImpl() {
        // Clearing this lets the next download start listing while an older thread is still inside
        // pull. That older run then sees a newer generation and returns.
        this.isListing = false;
    }
    @Override
    protected void downloadImpl(final long fileTime, final long version) {
        // Each download gets its own thread, so listing, configuring and forward scanning never
        // run on the caller's thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getRemoteFilesList(taskType, fileTime, version);
            }
        }, "s3-download-" + System.currentTimeMillis());
        thread.start();
    }

    private void getRemoteFilesList(ENvCloudStorageTask taskType, long fileTime, long version) {

        if(this.canceled){
            return;
        }

        List<S3ObjectSummary> targetFiles;

        LOG.debug("request remote files list");

        // A value still equal to the sentinel means configure has never run. After a failed
        // configure, the field holds the three-minute fallback and listing goes ahead.
        if(this.fileMaxTime <= INVALID_MAX_FILE_TIME){
            configAndGetRemoteFiles(taskType, fileTime, version);
            return;
        }

        if(this.isListing) {
            LOG.warn("another files listing task is still running!");
            return;
        }

        // 空闲状态，直接列举s3的文件
        this.isListing = true;

        // Read once here, so the checks after pull compare against this run's download rather than
        // a later one.
        long generation = this.downloadGeneration;
        targetFiles = pull(taskType, fileTime, version, generation);

        this.isListing = false;
        if(isAbandoned(generation)){
            return;
        }

        if(targetFiles == null || targetFiles.isEmpty()) {

            handleEmptyFilesList(taskType, fileTime, version);

        } else {
            handleRemoteFilesList(taskType, targetFiles, fileTime, version);
        }
    }

    private void handleRemoteFilesList(ENvCloudStorageTask taskType, List<S3ObjectSummary> targetFiles, long fileTime, long
                                       version) {
        if(getS3Proxy() == null){
            LOG.warn("controller proxy null!");
            return;
        }
        String bucket = getBucket(taskType, this.node);
        for(int i = 0, s = targetFiles.size(); i < s; i++){
            S3ObjectSummary summary = targetFiles.get(i);
            if(summary != null){
                // Each summary is tagged with the bucket from the same task mapping that pull
                // listed from.
                summary.setBucketName(bucket);
            }
        }
        getS3Proxy().startWith(targetFiles, fileTime, version);


    }

    private void handleEmptyFilesList(ENvCloudStorageTask taskType, long fileTime, long version) {
        if(taskType == null){
            return;
        }
        switch (taskType){
            // An NVT3 event lookup does not step forward; an empty result means nothing was found
            // for that period.
            case DOWNLOAD_NVT3_FILES:
                // 当前时间段没有找到
                handleError(ENvCloudStorageError.S3_EVENT_FILE_NOT_FOUND);
                return;
            case CONTINUAL_PLAYBACK:
                // Steps by one fileMaxTime (180000 ms with the fallback) and re-enters
                // getRemoteFilesList, which reads the generation again. Continual playback keeps
                // scanning forward until a file is found or the current time is passed.
                fileTime = fileTime + this.fileMaxTime;
                if(fileTime < System.currentTimeMillis()){
                    getRemoteFilesList(taskType, fileTime, version);
                } else {
                    // 搜索到当前，没有找到文件
                    handleError(ENvCloudStorageError.S3_PLAYBACK_FILE_NOT_FOUND);
                }
                break;
            default:
                break;
        }

    }

    private void configAndGetRemoteFiles(ENvCloudStorageTask taskType, final long fileTime, final long version) {
        if(this.isConfiguring || this.canceled){
            // 等待配置完成
            LOG.info("just wait for configuration");
            return;
        }
        this.isConfiguring = true;
        // On failure, configure has already reported the error, and no listing happens for this
        // request.
        if(configure()){
            // 配置完成后，开始下载文件
            getRemoteFilesList(taskType, fileTime, version);
        }
        // Reset only after the nested listing returns, so the flag covers the whole
        // configure-and-list sequence.
        this.isConfiguring = false;
    }

}
