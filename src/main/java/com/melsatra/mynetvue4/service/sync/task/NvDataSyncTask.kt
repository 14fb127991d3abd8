package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.mynetvue4.service.sync.NvDataSet

/**
 * One piece of the user's data sync; true when it finished without error.
 */
interface NvDataSyncTask {
    fun synchronize(dataSet: NvDataSet?): Boolean
}
