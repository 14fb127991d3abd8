/*
 * Holds small request parameter objects that turn themselves into JSON strings with org.json, plus
 * a device bitrate table, two state enums and a network quality checker for WebRTC statistics.
 * Every toJson method builds a new JSONObject. If a put fails, it prints the stack trace and
 * returns whatever keys were already added. DevAutoBitrateControl answers lookups only after fill
 * has parsed an enabled "autoBitrate" message carrying both the main and the sub limit arrays.
 * RtcMediaStats gathers five samples through updateMediaStats before it judges the network, then
 * starts a fresh window.
 */
package com.a4x.player.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonEntry {
    /**
     * These switches return constant false, so any branch guarded by them does not run. They
     * return a boxed Boolean, so callers that use them in a condition unbox to false.
     */
    static Boolean debugWebrtc() { return  false;}
    static Boolean debugSignal() { return  false;}
    static Boolean localDebugLog() { return  false;} // 本地调试用的log

    /**
     * Serializable, so it can travel inside a Java serialized object. Its toString gives the three
     * fields as a JSON object rather than the default object text.
     */
    public static class IceServerEntity implements java.io.Serializable {
        public String url;
        public String username;
        public String credential;
        @Override public String toString()
        {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", url);
                jsonObject.put("username", username);
                jsonObject.put("credential", credential);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }

    public static class LiveParam
    {
        public LiveParam(String resolution)
        {
            mResolution = resolution;
        }
        public String mResolution;
        public String toJson()
        {
            JSONObject liveParam = new JSONObject();
            try {
                // Sends the resolution twice: once mapped through Utility.mapVideoSize under
                // "size", and once as the raw string under "resolution".
                liveParam.put("size", Utility.mapVideoSize(mResolution));
                liveParam.put("resolution", mResolution);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return liveParam.toString();
        }
    }

    public static class PlaybackParam
    {
        public PlaybackParam(long begin, long end)
        {
            startTime = begin;
            stopTime = end;
        }
        public long startTime;
        public long stopTime;
        public String toJson()
        {
            JSONObject playParam = new JSONObject();
            try {
                playParam.put("startTime", startTime);
                playParam.put("stopTime", stopTime);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return playParam.toString();
        }

        /**
         * Sends only startTime for a seek. stopTime is left out even though the object holds it.
         */
        public String toSeekPlayJson()
        {
            JSONObject playParam = new JSONObject();
            try {
                playParam.put("startTime", startTime);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return playParam.toString();
        }
    }

    public static class WhiteLightParam
    {
        /**
         * The control value is sent unchanged under the key "value". The range of accepted values
         * is not checked here.
         */
        public WhiteLightParam(int control)
        {
            this.control = control;
        }
        public int control;

        public String toJson()
        {
            JSONObject whiteLightParam = new JSONObject();
            try {
                whiteLightParam.put("value", control);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return whiteLightParam.toString();
        }
    }


    public static class VideoResolutionParam
    {
        public VideoResolutionParam(String resolution)
        {
          mResolution = resolution;
        }
        /**
         * Unlike LiveParam.mResolution, this field is package-private, so it can only be read or
         * set inside this package after construction.
         */
        String mResolution;
        public String toJson()
        {
            JSONObject videoResolutionParam = new JSONObject();
            try {
                // Uses the same mapping as LiveParam, but the mapped size goes under "value"
                // instead of "size".
                videoResolutionParam.put("value", Utility.mapVideoSize(mResolution));
                videoResolutionParam.put("resolution", mResolution);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return videoResolutionParam.toString();
        }

    }

    public static class PTZControlParam
    {
        /**
         * The pitch and yaw floats are written as JSON numbers without any range checks.
         */
        public PTZControlParam(float pitch, float yaw)
        {
            this.pitch = pitch;
            this.yaw = yaw;
        }
        public float pitch;
        public float yaw;

        public String toJson() {
            JSONObject PTZContrlParam = new JSONObject();
            try {
                PTZContrlParam.put("pitch", pitch);
                PTZContrlParam.put("yaw", yaw);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return PTZContrlParam.toString();
        }
    }


    public static class PresetCoordinate
    {
        public PresetCoordinate(String coordinate)
        {
            this.coordinate = coordinate;
        }

        public String coordinate;

        public String toJson()
        {
            JSONObject presetCoordinate = new JSONObject();
            try {
                presetCoordinate.put("coordinate", coordinate);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return presetCoordinate.toString();
        }
    }

    // 预置点设置和删除
    public static class PresetCoordinateInfo
    {
        /**
         * Plain data holder with no toJson. Callers fill and read the three strings directly.
         */
        public String coordinateName;
        public String coordinate;
        public String serialNumber;
    }

    public static class ChangeTranceiverOfferParam
    {
        public ChangeTranceiverOfferParam(String offer)
        {
            this.offer = offer;
        }
        public String offer;

        public String toJson()
        {
            JSONObject tranceParam = new JSONObject();
            try {
                tranceParam.put("offer", offer);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return tranceParam.toString();
        }
    }

    public static class DataChannelAnswerParam
    {
        public DataChannelAnswerParam(String backVal)
        {
            this.retValue = backVal;
        }
        public String retValue;

        public String toJson()
        {
            JSONObject JsonDataChannelAnswerParam = new JSONObject();
            try {
                // The given value is sent under the key "returnValue", which is a different name
                // from the field.
                JsonDataChannelAnswerParam.put("returnValue", retValue);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            return JsonDataChannelAnswerParam.toString();
        }
    }

    public static class MotionTrackStatus
    {
        public MotionTrackStatus(int status)
        {
            this.status = status;
        }
        public int status;
        public String toJson()
        {
            JSONObject motionTrackStatus = new JSONObject();
            try {
                motionTrackStatus.put("status", status);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            return motionTrackStatus.toString();
        }
    }

    // 码流控制
    public static class DevAutoBitrateControl
    {
        /**
         * One bitrate band. A current encode rate matches the band when it is greater than
         * mMinBitrate (exclusive) and at most mMaxBitrate (inclusive). A mMaxBitrate of -1 means
         * the band has no upper limit. mTargetBitrate is the value returned on a match.
         */
        public static class Bitrate
        {
            public int mTargetBitrate;
            public int mMaxBitrate;
            public int mMinBitrate;
        }
        /**
         * The main table is used for resolutions at least 1920 wide or 1080 tall, and the sub
         * table for everything else. Both stay null until fill finds the matching key.
         */
        private Bitrate[] mMainBitrate;
        private Bitrate[] mSubBitrate;

        /**
         * If the action is not "autoBitrate" or the feature is disabled, it returns early and
         * keeps any tables from an earlier call. A missing required key throws JSONException,
         * which is caught and printed.
         */
        public void fill(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String action = jsonObject.getString("action");
                if (!action.equals("autoBitrate")) return;

                Boolean autoBitrateEnable = jsonObject.getBoolean("autoBitrateEnable");
                if (!autoBitrateEnable) return;

                // Each table is replaced only when its key is present. A message with just one
                // array keeps the other table from an earlier fill, or leaves it null.
                if (jsonObject.has("mainAutoBitrateLimit")) {
                    JSONArray mainLimitArray = jsonObject.getJSONArray("mainAutoBitrateLimit");
                    mMainBitrate = new Bitrate[mainLimitArray.length()];
                    for (int i = 0; i < mainLimitArray.length(); i++) {
                        mMainBitrate[i] = new Bitrate();
                        mMainBitrate[i].mMinBitrate = mainLimitArray.getJSONObject(i).getInt("min");
                        mMainBitrate[i].mMaxBitrate = mainLimitArray.getJSONObject(i).getInt("max");
                        mMainBitrate[i].mTargetBitrate = mainLimitArray.getJSONObject(i).getInt("bitrate");
                    }
                }

                if (jsonObject.has("subAutoBitrateLimit")) {
                    JSONArray subLimitArray = jsonObject.getJSONArray("subAutoBitrateLimit");
                    mSubBitrate = new Bitrate[subLimitArray.length()];
                    for (int i = 0; i < subLimitArray.length(); i++) {
                        mSubBitrate[i] = new Bitrate();
                        mSubBitrate[i].mMinBitrate = subLimitArray.getJSONObject(i).getInt("min");
                        mSubBitrate[i].mMaxBitrate = subLimitArray.getJSONObject(i).getInt("max");
                        mSubBitrate[i].mTargetBitrate = subLimitArray.getJSONObject(i).getInt("bitrate");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }

        /**
         * Returns 0 when either table is missing or no band matches. Bands are checked in array
         * order and the first match wins. Example: main bands {min 0, max 1000, bitrate 800} and
         * {min 1000, max -1, bitrate 1500}, resolution 1920x1080, curDevEncode 1200. The first
         * band fails because 1200 > 1000, and the open-ended second band gives 1500. A
         * curDevEncode of 0 matches neither band, because 0 > 0 is false.
         */
        public int findDevEncodeBitrate(String resolution, int curDevEncode)
        {
            if (mMainBitrate == null || mSubBitrate == null) return 0;

            Utility.VideoResolutionInteger res = Utility.getResolutionInteger(resolution);
            // The test uses OR, so a 1920x720 stream also uses the main table.
            if (res.width >= 1920 || res.height >= 1080)
            {
                for (int i = 0; i < mMainBitrate.length; i++)
                {
                    if ((curDevEncode > mMainBitrate[i].mMinBitrate && curDevEncode <= mMainBitrate[i].mMaxBitrate)
                    || (curDevEncode > mMainBitrate[i].mMinBitrate && mMainBitrate[i].mMaxBitrate == -1))
                        return mMainBitrate[i].mTargetBitrate;
                }
            }
            else
            {
                for (int i = 0; i < mSubBitrate.length; i++)
                {
                    if ((curDevEncode > mSubBitrate[i].mMinBitrate && curDevEncode <= mSubBitrate[i].mMaxBitrate)
                            || (curDevEncode > mSubBitrate[i].mMinBitrate && mSubBitrate[i].mMaxBitrate == -1))
                        return mSubBitrate[i].mTargetBitrate;
                }
            }

            return 0;
        }

        /**
         * Gives the target bitrates of the first and last bands as the lower and upper bounds.
         * This assumes the device lists bands in rising order. Returns null when either table is
         * missing or the chosen table is empty.
         */
        public Bitrate bitrateBound(String resolution)
        {
            if (mMainBitrate == null || mSubBitrate == null) return null;

            Bitrate bitrate = new Bitrate();
            Utility.VideoResolutionInteger res = Utility.getResolutionInteger(resolution);
            if (res.width >= 1920 || res.height >= 1080) {
                if (mMainBitrate.length == 0) return null;
                bitrate.mMinBitrate = mMainBitrate[0].mTargetBitrate;
                bitrate.mMaxBitrate = mMainBitrate[mMainBitrate.length-1].mTargetBitrate;
            }
            else
            {
                if (mSubBitrate.length == 0) return null;
                bitrate.mMinBitrate = mSubBitrate[0].mTargetBitrate;
                bitrate.mMaxBitrate = mSubBitrate[mSubBitrate.length-1].mTargetBitrate;
            }
            return bitrate;
        }
    }

    public enum DeviceOnlineState {
        DEVICE_ONLINE,
        DEVICE_OFFLINE,
    }

    public enum PlayerType {
        PLAYER_IDLE,
        PLAYER_LIVE,
        PLAYER_PLAYBACK,
        PLAYER_RTCCONNECTION,
    }

    // WebRtc码流统计类
    public static class RtcMediaStats {
        private final String TAG = "RtcMediaStats";
        /**
         * Window length. Five samples give four differences between neighbouring samples.
         */
        private final int MAX_ARRAY_SIZE = 5;
        private final double mThrPacketLostRate = 0.1;
        private final double mThrPacketLostRateDelta = 0.02;
        private final int mThrRtt = 3000;
        /**
         * The RTT jump threshold works out to 100 per step (500/5). The RTT average threshold
         * above is 3000.
         */
        private final int mThrRttDelta = 500/5;
        /**
         * Both suggested bitrate thresholds use the same kbit unit as the stored samples.
         */
        private final int mThrSuggestBitrate = 50; // 50k
        private final int mThrSuggestBitrateDelta = 100; // 100k
        /**
         * A jump pattern counts only when at least 2 of the 4 steps in a window go over their
         * delta threshold.
         */
        private final int mThrSwitch = 2;
        private final int mThrRecvFrameRate = 2;

        private double[] mVideoPacketLostRate = new double[MAX_ARRAY_SIZE];
        private int[] mRtt = new int[MAX_ARRAY_SIZE];
        private int[] mSuggestBitrate = new int[MAX_ARRAY_SIZE]; // k bit
        private int[] mRecvFrameRate = new int[MAX_ARRAY_SIZE]; // 每秒钟接收到的帧数
        private int mIndex = 0;

        /**
         * The flag weights are different powers of ten, so each decimal digit of
         * mReachToNetworkPoorItem marks one condition. Units mean average loss, tens average RTT,
         * hundreds a low suggested bitrate, thousands loss jumps, ten-thousands RTT jumps,
         * hundred-thousands bitrate drops, and millions a low frame rate. Example: high average
         * loss plus RTT jumps gives 10001.
         */
        private final int packLostRateReach = 1;
        private final int rttReach = 10;
        private final int suggestReach = 100;

        private final int packLostRateDeltaReach = 1000;
        private final int rttDeltaReach = 10000;
        private final int suggestDeltaReach = 100000;
        private final int recvFrameReach = 1000000;

        /**
         * Holds the result of the last full window. It stays unchanged between evaluations and is
         * 0 before the first one.
         */
        private int mReachToNetworkPoorItem = 0;

        public int getNetworkPoorItem() { return mReachToNetworkPoorItem; }
        /**
         * Averages the whole array. The arrays here always have MAX_ARRAY_SIZE slots, so the
         * empty-array guard is not reached from this class.
         */
        private double favg(double[] vals)
        {
            if (vals.length == 0) return 0;

            double sum = 0;
            for (int i =0; i < vals.length; i++) sum += vals[i];
            return (double) sum/vals.length;
        }

        /**
         * Integer division truncates. For example, RTT samples 100, 100, 100, 100, 101 sum to 501,
         * and 501/5 gives 100.
         */
        private int iavg(int[] vals)
        {
            if (vals.length == 0) return 0;

            int sum = 0;
            for (int i =0; i < vals.length; i++) sum += vals[i];
            return sum/vals.length;
        }

        /**
         * Only rewinds the write position. Old samples stay in the arrays, but each one is
         * overwritten before the next evaluation, because evaluation needs five new writes.
         */
        public void reset() {
            mIndex = 0;
        }

        /**
         * Stores one sample at mIndex. Only every fifth call checks the window. That call returns
         * true if any condition was hit, and all other calls return false.
         */
        public boolean updateMediaStats(double videoPackLostRate, int rtt, int suggestBitrate, int recvFrameRate) {
            mVideoPacketLostRate[mIndex] = videoPackLostRate;
            mRtt[mIndex] = rtt;
            mSuggestBitrate[mIndex] = suggestBitrate;
            mRecvFrameRate[mIndex] = recvFrameRate;

            boolean result = false;
            mIndex++;
            if (mIndex >= MAX_ARRAY_SIZE) {
                // These arrays hold the change from each sample to the next, so a rising trend
                // gives positive values.
                double [] mVideoPacketLostRateDelta = new double[MAX_ARRAY_SIZE - 1];
                int [] mRttDelta = new int[MAX_ARRAY_SIZE - 1];
                int [] mSuggestBitrateDelta = new int[MAX_ARRAY_SIZE - 1];
                for (int i = 1; i < MAX_ARRAY_SIZE; i++) {
                    mVideoPacketLostRateDelta[i-1] = mVideoPacketLostRate[i] - mVideoPacketLostRate[i-1];
                    mRttDelta[i-1] = mRtt[i] - mRtt[i-1];
                    // Only drops in suggested bitrate are counted, and rises become 0. For
                    // example, going from 800 to 600 stores 200, which is above the threshold of
                    // 100.
                    if (mSuggestBitrate[i] - mSuggestBitrate[i-1] < 0)
                        mSuggestBitrateDelta[i-1] = Math.abs(mSuggestBitrate[i] - mSuggestBitrate[i-1]);
                    else
                        mSuggestBitrateDelta[i-1] = 0;
                }

                double videoAvgPackRate = favg(mVideoPacketLostRate);
                int avgRtt = iavg(mRtt);
                int avgSuggestBitrate = iavg(mSuggestBitrate);
                int avgRecvFrameRate = iavg(mRecvFrameRate);

                String packLostRateStr = "";
                String rttStr = "";
                String suggestStr = "";
                for (int i = 0; i < MAX_ARRAY_SIZE; i++)
                {
                    packLostRateStr += mVideoPacketLostRate[i] + " ";
                    rttStr += mRtt[i] + " ";
                    suggestStr += mSuggestBitrate[i] + " ";
                }
                // Logs the raw window values together with the average frame rate to help tune the
                // thresholds.
                Logger.d(TAG, "packLostRateStr:" + packLostRateStr + "\n" + "rttStr:" + rttStr + "\n" + "suggestStr:" + suggestStr + "\navgRecvFrameRate:" + avgRecvFrameRate);

                int mSwitchCount = 0;
                int mRttSwitchCount = 0;
                int mSuggestBitrateSwitchCount = 0;
                for (int i = 0; i < MAX_ARRAY_SIZE - 1; i++) {
                    // Each comparison is strict. A loss-rate step of exactly 0.02, or an RTT step
                    // of exactly 100, does not count.
                    if (mVideoPacketLostRateDelta[i] > mThrPacketLostRateDelta) mSwitchCount++;
                    if (mRttDelta[i] > mThrRttDelta) mRttSwitchCount++;
                    if (mSuggestBitrateDelta[i] > mThrSuggestBitrateDelta)  mSuggestBitrateSwitchCount++;
                }
                // Cleared before adding, so the value shows only this window and never builds up
                // across windows.
                mReachToNetworkPoorItem = 0;
                if (mSwitchCount >= mThrSwitch) { mReachToNetworkPoorItem += packLostRateDeltaReach; }
                if (mRttSwitchCount >= mThrSwitch) { mReachToNetworkPoorItem += rttDeltaReach; }
                if (mSuggestBitrateSwitchCount >= mThrSwitch) { mReachToNetworkPoorItem += suggestDeltaReach; }

                if (videoAvgPackRate > mThrPacketLostRate) { mReachToNetworkPoorItem += packLostRateReach; }
                if (avgRtt > mThrRtt) { mReachToNetworkPoorItem += rttReach; }
                // A zero or negative average suggested bitrate is not counted. Only a positive
                // average below 50 sets this digit.
                if (avgSuggestBitrate < mThrSuggestBitrate && avgSuggestBitrate > 0) { mReachToNetworkPoorItem += suggestReach; }
                // With integer averaging, this is true when the average frame rate truncates to 0
                // or 1.
                if (avgRecvFrameRate < mThrRecvFrameRate) { mReachToNetworkPoorItem += recvFrameReach; }
                result = mReachToNetworkPoorItem > 0;
                // Windows do not overlap. The next five calls fill a completely new window before
                // anything is judged again.
                mIndex = 0;
            }

            return result;
        }
    }

}
