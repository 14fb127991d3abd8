/*
 * Application subclass that keeps process-wide state: a static instance set in onCreate, one
 * background video fragment, and a list of activities that can be finished together. Logout runs
 * as an AsyncTask on the app's thread pool. Unless the logout follows a password change, it
 * removes the push registration in the background. On success it clears stored data, UI state and
 * push tags before telling the listener. Other static helpers start the main screen after login,
 * read the stored user credential, sum cache folder sizes, and build QR Wi-Fi configuration text
 * whose random key id and secret stay in a shared JSON object for the getters.
 */
package com.melsatra.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.melsatra.NetViewActivity;
import com.melsatra.R;
import com.melsatra.activity.account.AccountActivity;
import com.melsatra.activity.account.Guide02Activity;
import com.melsatra.activity.video.PadVideoActivity;
import com.melsatra.android.common.NVBusinessUtilA;
import com.melsatra.android.common.NVUtils;
import com.melsatra.android.media.player.fragment.CamPlayFragment;
import com.melsatra.application.NVApp;
import com.melsatra.application.NVAppConfig;
import com.melsatra.application.NVAppListener;
import com.melsatra.clientj.webapi.NVRestFactory;
import com.melsatra.clientj.webapi.exception.NVAPIException;
import com.melsatra.fragment.FriendCamFragment;
import com.melsatra.fragment.MyCamFragment;
import com.melsatra.manager.NVAlarmManager;
import com.melsatra.manager.NVAppManager;
import com.melsatra.manager.NVTimeAlbumManager;
import com.melsatra.push.NVPushManager;
import com.melsatra.push.PushUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetViewApp extends NVApp {
	
	CamPlayFragment video;
	/**
	 * Filled by addBackGroundActivity and emptied by closeAllBackGroundActivity.
	 */
	List<Activity> list = new LinkedList<Activity>();
	
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static NetViewApp nvApp;
    public boolean isSyncPhoneTime = false;

    @Override
    public void onCreate() {
        super.onCreate();
        this.openCrashLog();
        nvApp = this;

    }

    public boolean isSyncPhoneTime() {
        return isSyncPhoneTime;
    }

    public void setSyncPhoneTime(boolean isSyncPhoneTime) {
        this.isSyncPhoneTime = isSyncPhoneTime;
    }

    public void setBackgroundVideo(CamPlayFragment video) {
        this.video = video;
    }

    public void closeBackgroundVideo() {
        video = null;
    }

    public CamPlayFragment getBackgroundVideo() {
        return video;
    }

    /**
     * Casts the static app field inherited from the base class instead of reading nvApp; the cast
     * assumes that field holds this subclass.
     */
    public static NetViewApp getInstanc() {
        return (NetViewApp) app;
    }

    /**
     * Null activities are skipped. The same activity can be added more than once, and each entry
     * is then handled separately when closing.
     */
    public void addBackGroundActivity(Activity act) {
        if (act != null) {
            list.add(act);
        }
    }

    /**
     * Finishes each listed activity that is not already finishing, then clears the list so a later
     * call starts empty.
     */
    public void closeAllBackGroundActivity(){
        for (Activity a : list) {
            if (a != null) {
                if (!a.isFinishing())
                    a.finish();
            }
        }
        list.clear();
    }
    
	/**
	 * Returns at once. The listener is called later from onPostExecute on the UI thread, and it
	 * can be null.
	 */
	public void logoutAPP(Activity mainActivity, NVAppListener listener, boolean afterPasswordChange) {		
		LogoutTask lt = new LogoutTask(mainActivity,listener,afterPasswordChange);
		lt.executeOnExecutor(getTaskThreadPool());
	}
	
	
	/**
	 * Finishes the main activity if it is still alive and marks both push bindings as off. It also
	 * clears alarm and time-album data, drops the cached device node managers and sets the guide
	 * first-run flags again, so the next login starts fresh.
	 */
	private static void cleanUIData(Activity activity) {
		// 退出界面
		if (NetViewActivity.nvActivity != null) {
			if (!NetViewActivity.nvActivity.isFinishing())
				NetViewActivity.nvActivity.finish();
		}
		
		PushUtils.setJpushBind(activity, false);
		PushUtils.setBaiduBind(activity, false);

		NVAlarmManager.getNVAlarmManager().cleanAll();

		NVTimeAlbumManager.getAlbumManager().cleanTimeAlbum();

		FriendCamFragment.deviceNodeManager = null;
		MyCamFragment.nodeManager = null;

		Guide02Activity.isFirestLocal = true;
		Guide02Activity.isFirstAccount = true;
	}
	
	/**
	 * Marks the camera list for refresh and starts push only for auto-login, then calls startAPP.
	 * After that it opens the pad video list or the main activity. The show_new_device_dialog
	 * extra is false only when the caller is the account screen.
	 */
	public static void startAppActivity(boolean isAutoLogin, Activity activity) {
		MyCamFragment.needRefresh = true;
		if (isAutoLogin) NVPushManager.startPush(activity);
					
	    app.startAPP(isAutoLogin,activity);
		
	    Intent intent;
		
		//如果当前设备是PAD，则直接显示视频列表
		if(NVAppManager.getInstance().isPad()){			
			intent = new Intent(activity, PadVideoActivity.class);
		}else{		
			intent = new Intent(activity, NetViewActivity.class);
		}

        intent.putExtra("show_new_device_dialog", !(activity instanceof AccountActivity));

        activity.startActivity(intent);
	}

	public class LogoutTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog pd = null;
		Activity mainActivity;
		NVAppListener listener;
		/**
		 * Set in doInBackground when removing push info fails. onPostExecute reads it to choose
		 * between the fail path and the complete path.
		 */
		NVAPIException nVAPIException;
		boolean mAfterPasswrodChange;

		public LogoutTask(Activity mainActivity,
				NVAppListener listener, boolean afterPasswordChange) {
			this.mainActivity = mainActivity;
			this.listener = listener;
			this.mAfterPasswrodChange = afterPasswordChange;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is shown only while the activity is alive, so pd can stay null for the
			// rest of the task.
			if (!mainActivity.isFinishing()) {
				if (null != pd && pd.isShowing()) {
					pd.cancel();
					pd = null;
				}
				pd = new ProgressDialog(mainActivity);
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setMessage(mainActivity.getString(R.string.more_exiting_str));
				pd.setCancelable(true);
				pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						// Cancelling the AsyncTask means onPostExecute does not run, so neither
						// listener callback fires and no local data is cleared.
						LogoutTask.this.cancel(true);
					}
				});
				pd.setCanceledOnTouchOutside(false);
				pd.show();
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// After a password change the push info is not removed, so nVAPIException stays null
			// and the task always ends in the complete branch.
			if (!mAfterPasswrodChange) {
				try {
					NVPushManager.deleteCurrentVersionPNSInfo(mainActivity);
				} catch (NVAPIException e) {
					nVAPIException = e;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!mainActivity.isFinishing() && pd != null && pd.isShowing()) {
				pd.cancel();
				pd = null;
			}

			// On failure all local and UI data stay in place and only onUILogoutFail is reported.
			if (nVAPIException != null) {
				if (listener != null)
					listener.onUILogoutFail();
			} else {
				// Clears stored data first, then UI state, then the push tag, and only then
				// reports completion.
				cleanLocalDate(mainActivity);
					cleanUIData(mainActivity);
					NVPushManager.cleanJpushTag(mainActivity);
					if (listener != null)
						listener.onUILogoutComplete();
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Returns 0 when no credential is stored. The credential is loaded twice: once for the null
	 * check and once to read the id.
	 */
	public static Long getUid() {
		return NVRestFactory.getKeyManager().loadUserCredential() == null ? Long.valueOf(0L) : NVRestFactory
				.getKeyManager().loadUserCredential().userID;
	}
	
	/**
	 * Returns an empty string when no credential is stored.
	 */
	public static String getUserName() {
		return NVRestFactory.getKeyManager().loadUserCredential() == null ? "" : NVRestFactory
				.getKeyManager().loadUserCredential().username;
	}

	/**
	 * Adds the folder sizes of the app cache directory and the MP4 directory, in whatever unit
	 * NVUtils.getFolderSize returns.
	 */
	public static double getAppCacheSize() {
		double _size = NVUtils.getFolderSize(new File(
				NVAppConfig.APP_CACHE_PATH))
				+ NVUtils.getFolderSize(new File(NVAppConfig.VIDEO_MP4_PATH));
		return _size;

	}
	
	//二维码相关的设计
	static JSONObject qrcodMsg = new JSONObject();
	
	/**
	 * Replaces qrcodMsg on every call, so the getters reflect only the latest code, even when
	 * needKeyId is false. keyid is the first 2 characters of an MD5 of the current time in
	 * milliseconds, and keysecret is the first 4 characters of an MD5 of a SecureRandom long. The
	 * JSON is added after the Wi-Fi config text only when needKeyId is true.
	 */
	public static String makeQrcodeMessage(String ssid, String pass,boolean needKeyId) throws JSONException {
		qrcodMsg = new JSONObject();

		String create_time = "" + System.currentTimeMillis();
		String keyid = NVBusinessUtilA.getMD5(create_time + "").substring(0, 2);
		String keysecret = NVBusinessUtilA.getMD5(Long.toString(new SecureRandom().nextLong())).substring(0, 4);

		qrcodMsg.put("keyid", keyid);
		qrcodMsg.put("keysecret", keysecret);
		
		String message;
		if(needKeyId)
			message = NVBusinessUtilA.getWiFiConfigMessage(ssid, pass) + qrcodMsg.toString();
		else
			message = NVBusinessUtilA.getWiFiConfigMessage(ssid, pass);
				
		return message;
	}
	
	public static String getQRCodeKeyID() throws JSONException {
		// Before makeQrcodeMessage has run, the initial object is empty, so this returns the
		// placeholder text.
		String keyid = qrcodMsg.has("keyid")? qrcodMsg.getString("keyid"):"no key";
		return keyid;
	}

	public static String getQRCodeKeysecret() throws JSONException {
		String keysecret = qrcodMsg.has("keysecret")? qrcodMsg.getString("keysecret"):"no keysecret";
		return keysecret;
	}
	
	/**
	 * Returns the shared object itself, so callers see the same instance the getters read.
	 */
	public static JSONObject getQRCodeJSONObjectt() throws JSONException {
		return qrcodMsg;
	}

}
