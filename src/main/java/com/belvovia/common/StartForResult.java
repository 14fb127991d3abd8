/*
 * A caller gets a StartForResult for an activity, and each startActivityForResult or
 * requestPermissions call then finds or adds the retained headless ResultFragment, takes a fresh
 * request code from it and stores the callback under that code. It then starts the request through
 * the fragment, so the system sends the answer to the fragment rather than to the activity. The
 * fragment looks up the stored callback by request code, removes it and calls it. The fragment is
 * found by tag, so every StartForResult made for the same activity shares one fragment, one pair
 * of callback maps and one request counter.
 */
package com.belvovia.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Starts a page for its result, or asks for runtime permissions, and hands the answer to a callback
 * instead of the activity's onActivityResult / onRequestPermissionsResult. A headless fragment added
 * to the activity receives the answers.
 */
public class StartForResult {

    /**
     * Tag of the fragment in the activity's FragmentManager; getFragment looks the fragment up by
     * it, so repeated calls reuse one fragment.
     */
    private static final String TAG = "StartForResult";

    private final Activity mActivity;

    private StartForResult(Activity activity) {
        mActivity = activity;
    }

    public static StartForResult newInstance(Activity activity) {
        return new StartForResult(activity);
    }

    public void startActivityForResult(Intent intent, OnActivityResultCallback callback) {
        ResultFragment fragment = getFragment();
        // The callback is stored before the request starts, so it is already in place when the
        // answer comes back.
        int requestCode = fragment.nextRequestCode();
        fragment.mActivityCallbacks.put(requestCode, callback);
        // Starting from the fragment rather than the activity sends the result to
        // ResultFragment.onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, OnPermissionResultCallback callback) {
        ResultFragment fragment = getFragment();
        int requestCode = fragment.nextRequestCode();
        fragment.mPermissionCallbacks.put(requestCode, callback);
        // As above, requesting through the fragment sends the answer to
        // ResultFragment.onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    private ResultFragment getFragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before the caller starts a request
            // on it, and a second call finds it by tag.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * The result code and data a started page gave back.
     */
    public static class ActivityResult {
        private final int mResultCode;
        private final Intent mData;

        public ActivityResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mData = data;
        }

        public int getResultCode() {
            return mResultCode;
        }

        public Intent getData() {
            return mData;
        }

        public boolean isOk() {
            // Only RESULT_OK gives true; RESULT_CANCELED and any custom code give false.
            return mResultCode == Activity.RESULT_OK;
        }
    }

    /**
     * The answer to one requested permission.
     */
    public static class PermissionResult {
        private final String mPermission;
        private final boolean mGranted;

        public PermissionResult(String permission, boolean granted) {
            mPermission = permission;
            mGranted = granted;
        }

        public String getPermission() {
            return mPermission;
        }

        public boolean isGranted() {
            return mGranted;
        }
    }

    public interface OnActivityResultCallback {
        void onCallback(ActivityResult result);
    }

    public interface OnPermissionResultCallback {
        /**
         * One result per requested permission, in the order they were asked.
         */
        void onCallback(PermissionResult[] results);
    }

    /**
     * Receives the answers and passes each to the callback of its request code.
     */
    public static class ResultFragment extends Fragment {
        private final SparseArray<OnActivityResultCallback> mActivityCallbacks = new SparseArray<>();
        private final SparseArray<OnPermissionResultCallback> mPermissionCallbacks = new SparseArray<>();
        private int mLastRequestCode;

        public ResultFragment() {
            // Keeps the same fragment object, and with it the callback maps and counter, across
            // configuration changes of the activity.
            setRetainInstance(true);
        }

        int nextRequestCode() {
            // The mask keeps codes in 0..255: the first call gives 1, and after 255 comes (255 +
            // 1) & 0xff = 0. Codes repeat every 256 calls, and putting a callback under a code
            // that is still waiting replaces the earlier one.
            mLastRequestCode = (mLastRequestCode + 1) & 0xff;
            return mLastRequestCode;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Get then remove means each callback runs at most once. An unknown code gives null,
            // and nothing is called.
            OnActivityResultCallback callback = mActivityCallbacks.get(requestCode);
            mActivityCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onCallback(new ActivityResult(resultCode, data));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            OnPermissionResultCallback callback = mPermissionCallbacks.get(requestCode);
            mPermissionCallbacks.remove(requestCode);
            if (callback == null) {
                return;
            }
            PermissionResult[] results = new PermissionResult[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching entry in grantResults counts as not granted.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results[i] = new PermissionResult(permissions[i], granted);
            }
            callback.onCallback(results);
        }
    }
}
