/*
 * Collects the video frames of one group of pictures in a TreeMap keyed by frame index, and
 * records when the group was created. addFrame stores each new index once and refuses frames that
 * would come before a leading key frame. isComplete then reports whether at least gopSize frames
 * are present and every one is done. errorConcealment fills unfinished slots with the last
 * finished frame before them. The methods that add, read or conceal frames synchronize on the
 * instance, so those operations do not interleave.
 */
package com.melsatra.client.service.camera.ii.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class NvCameraIIVideoGop {

    /**
     * The TreeMap iterates in ascending index order, so firstKey is the lowest index and getFrames
     * returns frames in index order.
     */
    private TreeMap<Integer, NvCameraIIVideoFrame> frames = new TreeMap<>();
    private long createTime = 0;
    private int gopSize;

    public NvCameraIIVideoGop (int gopSize) {
        this.gopSize = gopSize;
        // getLiveTime measures milliseconds elapsed since this timestamp.
        createTime   = System.currentTimeMillis();
    }

    public long getLiveTime() {
        return System.currentTimeMillis() - createTime;
    }

    public int getGopSize() {
        return gopSize;
    }

    public void setGopSize(int gopSize) {
        this.gopSize = gopSize;
    }

    public synchronized void addFrame(NvCameraIIVideoFrame frame) {
        // A frame whose index is already stored is dropped silently, and the copy stored first is
        // kept.
        if (!frames.containsKey(frame.getFrameIndex())) {
            if (frames.size() > 0) {
                Integer firstFrameIndex = frames.firstKey();
                NvCameraIIVideoFrame firstFrame = frames.get(firstFrameIndex);
                // A frame is refused only when the lowest stored frame is a key frame and the new
                // index is below it. With a key frame at 100, frame 99 is printed and discarded
                // while 101 is stored. If the lowest frame is not a key frame, a lower index is
                // accepted and becomes the new first frame.
                if (firstFrame.isKeyFrame() && frame.getFrameIndex() < firstFrame.getFrameIndex()) {
                    System.out.printf("The Key frame index(%d) is less than the new frame(%d), something wrong occurs\n", firstFrame.getFrameIndex(), frame.getFrameIndex());
                    return;
                }
            }

            frames.put(frame.getFrameIndex(), frame);
        }
    }

    public synchronized NvCameraIIVideoFrame getFrame(int frameIndex) {
        if (frames.containsKey(frameIndex)) {
            return frames.get(frameIndex);
        }

        return null;
    }

    public void reset() {
        frames.clear();
    }

    public int getFirstFrameIndex() {
        if (frames.size() > 0) {
            return frames.firstKey();
        }

        return -1;
    }

    public int getLastFrameIndex() {
        if (frames.size() > 0) {
            return frames.lastKey();
        }

        return -1;
    }

    public synchronized NvCameraIIVideoFrame[] getFrames() {

        List<NvCameraIIVideoFrame> frameList = new ArrayList<NvCameraIIVideoFrame>();

        for (Integer id : frames.keySet()) {
            NvCameraIIVideoFrame frame = frames.get(id);
            frameList.add(frame);
        }

        return frameList.toArray(new NvCameraIIVideoFrame[0]);
    }

    public synchronized boolean isComplete() {

        int realSize = frames.size();
        // The count is checked first: with gopSize 30, a group holding 29 frames is incomplete
        // whatever their state. Holding more than gopSize frames also passes this check.
        if (realSize < gopSize) {
            return false;
        }

        // getFrames takes the same monitor again, which is allowed because Java intrinsic locks
        // are reentrant.
        NvCameraIIVideoFrame[] frameList = getFrames();
        for (NvCameraIIVideoFrame frame : frameList) {
            if (!frame.isDone()) {
                return false;
            }
        }

        return true;
    }

    public int getCompleteFrameCount() {
        int result = 0;
        for (Integer id : frames.keySet()) {
            NvCameraIIVideoFrame frame = frames.get(id);
            if (frame.isDone()) {
                result++;
            }
        }

        return result;
    }

    @Override
    public String toString() {

        Integer firstIndex = getFirstFrameIndex();
        int realFrameCount = getCompleteFrameCount();

        // The range end is firstIndex plus gopSize, so a first index of 100 and a gopSize of 30
        // print as "[100 - 130". An empty group prints -1 as its start.
        return String.format("[%d - %d, (%d,%d,%d)]", firstIndex, firstIndex + gopSize,
                getLastFrameIndex(), gopSize, frames.size(), realFrameCount);
    }

    synchronized public void removeFrame() {}

    /**
     * Replaces every unfinished frame with the last finished one before it,
     * provided the GOP starts with a finished key frame.
     *
     * @return the number of frames replaced
     */
    synchronized public int errorConcealment() {
        if (frames.size() == 0) {
            return 0;
        }

        Integer firstIndex = frames.firstKey();
        NvCameraIIVideoFrame firstFrame = frames.get(firstIndex);

        // Concealment runs only from a finished key frame, so lastFrame is already set by the time
        // the loop meets the first unfinished frame.
        if (!firstFrame.isKeyFrame() || !firstFrame.isDone()) {
            return 0;
        }

        int result = 0;
        NvCameraIIVideoFrame lastFrame = null;

        for (Integer id : frames.keySet()) {
            NvCameraIIVideoFrame tempFrame = frames.get(id);
            if (tempFrame.isDone()) {
                lastFrame = tempFrame;
            } else {
                // Putting a value for a key already present is not a structural change to the
                // TreeMap, so the keySet iteration carries on. With frames 0 (done key), 1 (done),
                // 2 and 3 (unfinished), keys 2 and 3 both end up holding the frame 1 object, and 2
                // is returned.
                frames.put(id, lastFrame);
                result++;
            }
        }

        return result;
    }

    /**
     * Demonstrates TreeMap ordering: it prints "first: 2, 4", then "last: 14444, 3", then the keys
     * 2, 432, 3100 and 14444 in ascending order.
     */
    public static void main(String[] args) {
        TreeMap<Integer, Integer> map = new TreeMap<>();
        map.put(3100, 1);
        map.put(432,  2);
        map.put(14444, 3);
        map.put(2, 4);

        Integer firstKey = map.firstKey();
        int firstValue = map.get(firstKey);
        System.out.println(String.format("first: %d, %d", firstKey, firstValue));

        Integer lastKey = map.lastKey();
        int lastValue = map.get(lastKey);
        System.out.println(String.format("last: %d, %d", lastKey, lastValue));

        Set<Integer> keys = map.keySet();

        System.out.println("List");
        for (Integer key : keys) {
            System.out.println(key);
        }
    }
}
