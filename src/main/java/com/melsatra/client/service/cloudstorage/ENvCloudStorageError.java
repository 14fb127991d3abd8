/*
 * Error codes passed to onCloudStorageRequestError; CloudStorageReplay reports
 * S3_EVENT_FILE_NOT_FOUND for the download tasks and S3_PLAYBACK_FILE_NOT_FOUND for continual
 * playback when listing finds nothing.
 */
package com.melsatra.client.service.cloudstorage;

public enum  ENvCloudStorageError {
    UNKNOWN,                                   // 未识别
    OK,                                        // 成功
    S3_REST_WITHOUT_AUTH,                      // REST调用没有认证信息
    S3_REST_CONFIG_FAILED,                     // REST调用请求Client配置失败
    S3_REST_CONFIG_INVALID,                    // REST调用请求Client配置数据错误
    S3_INVALID_BUCKET,                         // Bucket不存在
    S3_GET_CLIENT_FAILED,                      // S3 Client 创建失败
    S3_GET_TRANSFER_FAILED,                    // transfer 对象创建失败
    S3_LIST_FILES_FAILED,                      // 列文件失败
    S3_PLAYBACK_FILE_NOT_FOUND,                /* 连续回放数据未找到 */
    S3_EVENT_FILE_NOT_FOUND,                   /* 事件文件未找到 */
    S3_DOWNLOAD_ERROR,                         // 文件下载失败
    S3_GET_CREDENTIAL_FAIL,                    // 获取Credential失败
    S3_RETRY_TOO_MANY_TIMES
}
