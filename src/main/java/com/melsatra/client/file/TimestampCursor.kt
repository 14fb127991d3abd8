package com.melsatra.client.file

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Produces a running timestamp, readable through relativePts.
 * Make the cursor quick forward by calling jumpForwardToPts.
 * Reset the cursor by reset().
 * While 'blocking' is set, the timestamp is not advanced;
 * a thread calling interrupt will be terminated.
 *
 * @param startPts the timestamp base, but it doesn't influence the behaviour of timer.
 */
class TimestampCursor(private val startPts : Long) :
    Thread(null, null,  "Thread-TimestampCursor-" + System.currentTimeMillis()){

    @Volatile
    private var interruptCalled = false

    @Volatile
    var isBlocking = false
        set(blocking) {
            field = blocking
            // Unblocking restarts the count from startPts. Time spent blocked and earlier jumps
            // are discarded.
            if(!blocking) reset()
        }

    @Volatile
    var relativePts : Long = startPts
        private set

    /**
     * The base timestamp
     */
    private var startTime = 0L

    init {
        reset()
    }

    /**
     * Reset the base timestamp
     */
    fun reset(){
        relativePts = startPts
        startTime = System.currentTimeMillis()
    }

    fun release(){
        isBlocking = false
        interrupt()
    }

    /**
     * Must be stopped by interrupt if no longer used, otherwise the thread keeps running.
     */
    @Synchronized
    override fun start() {
        if (!isAlive && !isInterrupted) {
            LOG.warn("start cursor")
            internalStart()
        }
    }

    override fun interrupt() {
        interruptCalled = true
        super.interrupt()
    }

    @Synchronized
    fun jumpForwardToPts(pts : Long) {
        // Shifting startTime by the gap makes the next calculatePts land on pts. For example, with
        // relativePts 1000 and pts 3000, startTime moves back 2000 ms. A smaller pts moves the
        // cursor backwards.
        startTime -= pts - relativePts
        LOG.info("jump forward to {}", pts)
        calculatePts()
    }

    @Synchronized
    private fun calculatePts(){
        // relativePts is the milliseconds elapsed since startTime plus startPts. run refreshes it
        // about every 10 ms.
        relativePts = System.currentTimeMillis() - startTime + startPts
    }

    override fun run() {
        reset()
        while (!isInterrupted){
            try {
                // While blocked, relativePts stays frozen. Continuing re-checks isInterrupted
                // before the next update.
                if(checkIfBlockStreaming(this)) continue

                calculatePts()
                sleep(10)
            } catch (e: InterruptedException) {
                LOG.info("timer interrupted, return")
                break
            }
        }
    }

    private fun internalStart(){
        // Once interrupt has been called, start never launches the thread.
        if (interruptCalled){
            LOG.warn("=== THREAD_ALREADY_INTERRUPTED ===")
            return
        }
        try {
            super.start()
        } catch (e : IllegalThreadStateException) {}
    }

    companion object {
        private const val PAUSED_BLOCKING_INTERVAL = 500L

        private val LOG : Logger = LoggerFactory.getLogger("TimestampCursor")

        /**
         * Waits here as long as the cursor is 'blocking'.
         *
         * @return True means it was 'blocking', so we leave it directly.
         */
        @JvmStatic
        fun checkIfBlockStreaming(cursor : TimestampCursor?) : Boolean {
            if(cursor != null && cursor.isBlocking){
                while(cursor.isBlocking){
                    // Unblocking is noticed up to 500 ms late. An interrupt during this sleep
                    // throws InterruptedException to the caller.
                    Thread.sleep(PAUSED_BLOCKING_INTERVAL)
                }
                return true
            }
            return false
        }
    }
}
