/*
 * Shows a QR code that encodes the Wi-Fi name and password saved in the "qrcodeconfig"
 * preferences, next to back, done and help actions. The done button either closes the screen or,
 * when the static needGetDeviceInfo flag is set, validates the serial number from
 * AddCameraStep1Activity and asks registManager for device info; the flag is cleared right after
 * that first request. The callbacks of registManager show and cancel the shared progress dialog
 * pd. On success they open the next add-camera step, and on error they show a warning dialog.
 */
package com.melsatra;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melsatra.android.common.NVBusinessUtilA;
import com.melsatra.clientj.webapi.exception.NVAPIException;
import com.melsatra.common.webapi.api.pojo.response.NVRestAPIGetDeviceOpenInfoResponse;
import com.melsatra.manager.NVDeviceRegistManager;
import com.melsatra.misc.WarningDialog;

public class QRCodeConfigWifiGuideActivity extends NVBaseActivity {
	private QRCodeConfigWifiGuideActivity mainActivity = null;

        @Override
        protected void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.qrcode_config_wifi_guide_layout);
                mainActivity = this;
                // pd must exist before any callback of registManager runs, because onUIStartRquets
                // calls pd.isShowing without a null check.
                pd = NVBusinessUtilA.getProgressDialogWithMessage(null, this);
                pd.setCancelable(true);
        		View back = this.findViewById(R.id.navbar_back_button_tv);
                // 添加listener
                back.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View arg0) {
                        	// Back hands control to qrcodeConfigWifi of GetLocalWiFiListActivity
                        	// with this activity, then closes this screen.
                        	GetLocalWiFiListActivity.qrcodeConfigWifi(mainActivity);
                                finish();
                        }
                });
                
        	TextView okTv = (TextView) (this.findViewById(R.id.navbar_next_button_tv));
                okTv.setText(this.getString(R.string.navbar_button_done_str));
                okTv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        	// The flag is cleared after the first request, so a later tap on done
                        	// just finishes the activity instead of querying again.
                        	if (needGetDeviceInfo) {
                				getDeviceInfo();
                				needGetDeviceInfo = false;
                			} else
                        		finish();
                        }
                });
                TextView help_tv = (TextView) findViewById(R.id.help_tv);
                help_tv.setText(Html.fromHtml("<u>"
						+ getString(R.string.config_smartdevice_need_help)
						+ "</u>"));
                help_tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it = new Intent (mainActivity, CamHelpActivity.class);
						// mode is a static field read by CamHelpActivity, so it has to be set
						// before startActivity to pick the Wi-Fi config help content.
						CamHelpActivity.mode = CamHelpActivity.MODE_WIFI_CONFIG_HELP;
						startActivity (it);
					}
                });
                
              //generate qr code image
                ImageView qrcodeImage = (ImageView) findViewById(R.id.generate_qrimage_iv);
                SharedPreferences sp = getSharedPreferences("qrcodeconfig", MODE_PRIVATE);
                // A missing key yields the literal text "null", which is then encoded into the QR
                // code like any other value.
                String ssid = sp.getString("ssid", "null");
                String password = sp.getString("password", "null");
                Log.e("QRCodeConfigWifiGuide3Activity", "ssid: " + ssid);
                
		        // 获取屏幕的宽和高 
		        DisplayMetrics outMetrics = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		  

                Bitmap generateQRCodeBit = null;
				try {
					// On WriterException the bitmap stays null, and setImageBitmap below then
					// leaves the image view without a picture.
					generateQRCodeBit = generateQRCodeBit(NVBusinessUtilA.getWiFiConfigMessage(ssid, password));
				} catch (WriterException e) {
					e.printStackTrace();
				}
                qrcodeImage.setImageBitmap(generateQRCodeBit);
        }
        
        /*根据信息生成二维码图片Bitmap*/
    	public Bitmap generateQRCodeBit(String content) throws WriterException {
    		// Content is encoded as a 300x300 QR matrix with a UTF-8 hint so non-ASCII SSIDs and
    		// passwords keep their characters. The width and height are then read back from the
    		// matrix rather than assumed.
    		MultiFormatWriter writer = new MultiFormatWriter();
    		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
    		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    		BitMatrix matrix=writer.encode(content, BarcodeFormat.QR_CODE,300, 300, hints);
    		int w=matrix.getWidth();
    		int h=matrix.getHeight();
    		
    		// The array starts zero-filled, so unset modules stay fully transparent and only set
    		// modules become opaque black. Pixel (x, y) sits at index y*w+x; for example, x=5 and
    		// y=2 with w=300 gives 605.
    		int[] picels=new int[w*h];
    		for(int y=0;y<h;y++)
    		for(int x=0;x<w;x++){
    			if(matrix.get(x, y)){
    				picels[y*w+x]=0xff000000;
    			}
    		}
    		Bitmap bitmap=Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    		bitmap.setPixels(picels, 0, w, 0, 0, w, h);
    		return bitmap;
    	}
    	
    	/**
    	 * Public and static, so it can be set from outside this class and keeps its value across
    	 * instances of the activity.
    	 */
    	public static boolean needGetDeviceInfo = false;
    	private void getDeviceInfo() {
    		// When the add-camera mode is 13, the screen closes without any device lookup.
    		if (AddCameraStep1Activity.mode == 13) {
    			finish ();
    			return ;
    		}
    		String serialNumber = AddCameraStep1Activity.serialNumber;
    		// A result of 0 means the serial number passed validation. Any other code is turned
    		// into a message string and shown in an error alert.
    		int validateCamreaId = NVBusinessUtilA.validateCameraID(serialNumber);
			if (validateCamreaId == 0) {
					registManager.asyncGetDeviceInfo(serialNumber);
			} else {
				String msg = NVBusinessUtilA.getMessageByUtilCode(
						validateCamreaId, this);
				NVBusinessUtilA.getErrorAlertDialogWithMessage(msg,
						this).show();
			}
    	}
    	
    	private ProgressDialog pd;
    	/**
    	 * Calling asyncGetDeviceInfo leads to onUIStartRquets and then to either
    	 * onUIGetDeviceInfoScuess or onUIRqeustError.
    	 */
    	@SuppressWarnings("deprecation")
		NVDeviceRegistManager registManager = new NVDeviceRegistManager() {

    		@Override
            public void onUIStartRquets() {
                    if (!pd.isShowing())
                            pd.show();
            }
            
            @Override
            public void onUIGetDeviceInfoScuess(
            		NVRestAPIGetDeviceOpenInfoResponse resInfo, String deviceID) {
            	try {
            	// Dismissal errors are swallowed so that a failure while cancelling the dialog
            	// does not stop the navigation below.
            	if (pd != null && pd.isShowing())
    				pd.cancel();
            	} catch (Exception e){}
    			// The serial number fills two argument positions, alongside the device ID and the
    			// current firmware taken from the response.
    			AddCameraStep2Activity.goToAddCameraStep2Activity(QRCodeConfigWifiGuideActivity.this,
    					deviceID, AddCameraStep1Activity.serialNumber, AddCameraStep1Activity.serialNumber, resInfo.currentFirmware);
            }
            
			@Override
			public void onUIRegistDeviceToUserScuess() {
			}

			@Override
			public void onUIRqeustError(NVAPIException exception) {
            	try {
            	if (pd != null && pd.isShowing())
    				pd.cancel();
            	} catch (Exception e){}
            	// The error is reported through a WarningDialog built from the exception itself.
            	WarningDialog warning = new WarningDialog (
    					QRCodeConfigWifiGuideActivity.this, exception);
                warning.show();
			}
    	};
    	
    	private final String TAG = "QRCodeConfigWifiGuide3Activity";
}
