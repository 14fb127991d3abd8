/*
 * Holds runnables in a singly linked list whose head is the first task not yet handed to the
 * shared thread pool, plus a map from each runnable to its task for cancellation. In ASYNC_TYPE
 * mode adding submits at once; in SYNC_TYPE mode submission waits for startAsync, whose pool loop
 * submits pending tasks in insertion order whenever not paused, until stopped. List and map
 * changes run under the queue's own lock.
 */
package com.ai.addxbase

import com.belvovia.common.utils.AddxThreadPools
import java.util.concurrent.Future

class AddxTaskQueue(val type:Int) {
    @Volatile
    private var mCurrentTask: AddxTask? = null// 当前加入后在未执行的任务
    /**
     * Keyed by runnable, so a second add of the same runnable is linked but neither mapped nor
     * submitted; in SYNC_TYPE mode the value stays null until the loop submits it.
     */
    private var mLinkedHashMap: LinkedHashMap<Runnable?, AddxTask?>? = LinkedHashMap()
    @Volatile
    private var mIsPause = false

    @Volatile
    private var mIsStop = false

    @Volatile
    private var mStarted = false

    companion object{
        var SYNC_TYPE = 0 //同步
        var ASYNC_TYPE = 1
    }
    @Synchronized
    fun addAsyncTask(task:Runnable){
        val newTask = AddxTask(task)
        if(mCurrentTask == null) {
            mCurrentTask = newTask
        }else{
            var tail = mCurrentTask
            while (tail?.next != null) {
                tail = tail.next
            }
            tail?.next = newTask
        }
        if(mLinkedHashMap != null && !mLinkedHashMap!!.containsKey(task)){
            //既可以任务执行，也可以手动执行
            if(type == ASYNC_TYPE){
                newTask.isRunnable = true
                newTask.future = AddxThreadPools.executor.submit(task) as Future<Any>
                mLinkedHashMap?.put(task,newTask)
            }else{
                mLinkedHashMap?.put(task,null)
            }

        }
    }

    /**
     * Cancels with interruption only when the runnable has a recorded future; the head advances
     * only if this runnable is the head.
     */
    @Synchronized
    fun remove(task:Runnable){
        if(mLinkedHashMap != null && mLinkedHashMap!!.containsKey(task)){
            mLinkedHashMap?.remove(task)?.future?.cancel(true)
        }
        resetCurrent(task)
    }

    private fun resetCurrent(task: Runnable?){
        if(mCurrentTask?.runnable == task){
            if(mCurrentTask?.next != null){
                mCurrentTask = mCurrentTask?.next
            }else{
                mCurrentTask = null
            }
        }
    }
    /**
     * Entries other than the head's runnable are always cancelled and dropped; the head's own
     * entry goes only when isContainCurrentTask is true, which also advances the head.
     */
    @Synchronized
    fun clear(isContainCurrentTask:Boolean){
        val iterator = mLinkedHashMap?.entries?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val next = iterator.next()
            if (next.key != mCurrentTask?.runnable) {
                next.value?.future?.cancel(true)
                iterator.remove()
                resetCurrent(next.key)
            }else{
                if(isContainCurrentTask){
                    next.value?.future?.cancel(true)
                    iterator.remove()
                    resetCurrent(next.key)
                }
            }
        }
    }

    fun pause(){
        mIsPause = true
    }

    fun stop(){
        mIsStop = true
    }

    fun startAsync(){
        mIsPause = false
        // The loop starts once per queue; after stop it is not restarted, since mStarted stays
        // true.
        if(type == SYNC_TYPE && !mStarted){
            mStarted = true
            AddxThreadPools.executor.execute {
                while (!mIsStop){
                    synchronized(this@AddxTaskQueue) {
                        while (mCurrentTask != null && !mCurrentTask!!.isRunnable && !mIsStop && !mIsPause) {
                            mCurrentTask?.isRunnable = true
                            mCurrentTask?.future = AddxThreadPools.executor.submit(mCurrentTask?.runnable) as Future<Any>
                            mLinkedHashMap?.put(mCurrentTask?.runnable,mCurrentTask)
                            mCurrentTask = mCurrentTask?.next
                        }
                    }
                    Thread.yield()
                }
            }
        }
    }

    class AddxTask(var runnable:Runnable){
        @Volatile
        var future: Future<Any>? = null

        @Volatile
        var isRunnable = false

        @Volatile
        var next: AddxTask? = null
    }
}
