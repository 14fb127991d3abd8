/*
 * Tracks pending requests by id and fires a listener when each one's deadline passes, using a
 * DelayQueue drained by one background thread. cacheDelayRequestCall records an item in both the
 * id map and the queue, and removeDelayTaskByRequestId takes it out of both, so a reply that
 * arrives in time prevents the callback. When an item expires, the thread calls onError and drops
 * the map entry if the item is must-receive, otherwise it calls onComplete. start must run before
 * any item can fire, and stop takes effect only after the thread's next take returns.
 */
package com.a4x.player.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class AsyncDelayCaller {
    private String TAG = "AsyncDelayCaller";

    /**
     * Keyed by requestId; caching a second item under the same id replaces the map entry while the
     * older item stays in the queue and can still fire.
     */
    public Map<String, DelayedItem> channelMsgMap = new HashMap<String, DelayedItem>();
    public DelayQueue<Delayed> channelMsgDelayQueue = new DelayQueue<Delayed>();
    // thread that takes expired delay tasks.
    public Thread delayThread;
    /**
     * Read by the delay thread only between takes, so a thread blocked in take keeps waiting until
     * an item expires or it is interrupted.
     */
    public volatile boolean delayThrdExit = false;
    public class ErroCode{
        public final static int ERROR_TIMEOUT = -1000;
        public final static int ERROR_EXCEPTION = -2000;
        public final static int ERROR_SERVEER_RESPONSE_ERROR = -3000;
    }

    public final int DELAY_TASK_MUST_CALLBACK = 1;
    public final int DELAY_TASK_TIMEOUT = 40;

    public void start() {
        // create the delay thread.
        delayThread = new Thread() {

            @Override
            public void run() {
                try {
                    while (!delayThrdExit) {
                        // Blocks until the earliest item's getDelay reaches zero or below.
                        Delayed delayMsgeItem = channelMsgDelayQueue.take();

                        Logger.d(TAG, "delayQueue.task");

                        // here maybe delay task timeout, or delay task call
                        // complete.
                        if (delayMsgeItem instanceof DelayedItem) {
                            if (((DelayedItem) delayMsgeItem).listener != null) {
                                // timeout
                                if (((DelayedItem) delayMsgeItem).delayType == DELAY_TASK_MUST_CALLBACK) {
                                    Logger.w(TAG, "datachannel response timeout, action:" + ((DelayedItem) delayMsgeItem).action);
                                    ((DelayedItem) delayMsgeItem).listener.onError((DelayedItem) delayMsgeItem);
                                    // Uses the same lock as the synchronized methods, and removes
                                    // the entry only if the map still holds this exact item, so a
                                    // newer item cached under the same id is kept.
                                    synchronized (AsyncDelayCaller.this) {
                                        if (channelMsgMap.get(((DelayedItem) delayMsgeItem).requestId) == delayMsgeItem) {
                                            channelMsgMap.remove(((DelayedItem) delayMsgeItem).requestId);
                                        }
                                    }
                                } else // 可能在延时查时发生执行调用的命令
                                {
                                    // Items that are not must-receive keep their map entry after
                                    // onComplete, so getDelayItemByRequestId still finds them.
                                    Logger.w(TAG, "datachannel response onComplete, action:" + ((DelayedItem) delayMsgeItem).action);
                                    ((DelayedItem) delayMsgeItem).listener.onComplete((DelayedItem) delayMsgeItem);
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop and the thread for good; start would have to
                    // create a new thread.
                    Logger.w(TAG, "delayThread--thow exception, exit");
                }
            }
        };

        delayThread.start();
    }
    public void stop(){delayThrdExit = true;}

    public DelayedItem getDelayItemByRequestId(String requestId){
        return channelMsgMap.get(requestId);
    }

    public synchronized DelayedItem removeDelayTaskByRequestId(String requestId){
        DelayedItem item = channelMsgMap.remove(requestId);
        // An unknown id makes remove return null here, the queue is left unchanged, and null is
        // returned.
        channelMsgDelayQueue.remove(item);

        return item;
    }

    public synchronized void cacheDelayRequestCall(
            int delayTime, String requestId, String action, boolean isMustReceive,
            ITaskEventListener listener){
        // delayTime is in seconds: 40 gives a deadline 40 000 ms after now.
        DelayedItem item = new DelayedItem(delayTime, isMustReceive, requestId, action, listener);
        channelMsgMap.put(requestId, item);
        channelMsgDelayQueue.add(item);

        Logger.d(TAG, "cacheDelayRequestCall, add delay datachannel command, action="
                + action + ", requestId=" + requestId);
    }

    /**
     * Takes every cached item out of the queue so none of them fires, but leaves the map intact,
     * so lookups by id still succeed.
     */
    public void clearCommandRemoveableDelayTask(){
        Set<Map.Entry<String, DelayedItem>> entries= channelMsgMap.entrySet();
        for (Map.Entry<String, DelayedItem> entry : entries) {
            channelMsgDelayQueue.remove(entry.getValue());
        }
    }

    public class DelayedItem implements Delayed {
        public int delayType= 0;
        public String requestId;
        public String action;
        public long timestamp;
        public ITaskEventListener listener;


        DelayedItem(long timeout, boolean isMustReceive, String requestId, String action,
                    ITaskEventListener listener) {
            if (isMustReceive) {
                delayType = DELAY_TASK_MUST_CALLBACK;
            }
            this.requestId = requestId;
            this.action = action;
            this.listener = listener;

            // The timeout is in seconds and becomes an absolute wall-clock deadline in
            // milliseconds.
            this.timestamp = System.currentTimeMillis() + timeout * 1000;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return timestamp - System.currentTimeMillis();
        }

        @Override
        public int compareTo(Delayed other) {
            if (other instanceof DelayedItem) {
                // Never returns 0: equal timestamps compare as -1, and a non-DelayedItem always
                // sorts after this one.
                return this.timestamp - ((DelayedItem) other).timestamp <= 0 ? -1 : 1;
            } else {
                return -1;
            }
        }

        /**
         * Resets the deadline to timeout seconds from now, measured from this call.
         */
        public void updateDelayTime(long timeout){
            this.timestamp = System.currentTimeMillis() + timeout * 1000;
        }
    }

    public interface ITaskEventListener {
        public void onComplete(DelayedItem item);
        public void onError(DelayedItem item);
    }
}
