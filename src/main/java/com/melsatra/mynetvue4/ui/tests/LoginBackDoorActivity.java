/*
 * Test screen for pointing the app at other servers and OAuth app ids. It shows the current
 * Facebook and WeChat app ids and the REST client's local and central URLs in editable fields.
 * Buttons refill those fields with the built-in test or production values, and the confirmed save
 * applies them. oAuthManager is filled by AppComponent injection in onAppComponentBuilt.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.connection.http.NvHttpConstants;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import javax.inject.Inject;

public class LoginBackDoorActivity extends BaseActivity {

    /**
     * These fields are bound in onCreate and stay null until then.
     */
    EditText center_url_et;
    EditText local_url_et;
    EditText face_id_et;
    EditText wechat_id_et;
    @Inject
    OAuthManager oAuthManager;


    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser parser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_back_door);
        face_id_et = findViewById(R.id.face_id);
        local_url_et = findViewById(R.id.local_url_et);
        center_url_et = findViewById(R.id.center_url_et);
        wechat_id_et = findViewById(R.id.wechat_id);
        // Appending "" turns the constant into text whatever its type.
        face_id_et.setText(NVAppConfig.FACEBOOK_APP_ID + "");
        wechat_id_et.setText(NVAppConfig.WECHAT_APP_ID + "");
        local_url_et.setText(NVRestFactory.getRestClient().getDefaultLocalUrl());
        center_url_et.setText(NVRestFactory.getRestClient().getCentralUrl());
    }

    // Asks for confirmation, then stores the entered app ids and server URLs and switches the REST client to them
    public void setClick(View view) {
        // The confirmation message echoes the raw field text; the values are read again and
        // trimmed only when OK is tapped.
        DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this, "center url: " + center_url_et.getText().toString() + "\n local url:" + local_url_et.getText().toString() + "\n Wechat appid:" + wechat_id_et.getText().toString() + "\n Facebook appid:" + face_id_et.getText().toString() + "\n Are these parameters determined ?").setPositiveBtn(R.string.ok_str, () -> {
            String wechatId = wechat_id_et.getText().toString().trim();
            String faceId = face_id_et.getText().toString().trim();
            String centralUrl = center_url_et.getText().toString().trim();
            String localUrl = local_url_et.getText().toString().trim();
            oAuthManager.changeWechatAppid(this, wechatId);
            oAuthManager.changeFacebookAppid(this, faceId);
            // The URLs are stored under two keys in the default shared preferences, and commit
            // writes them synchronously; the app ids go through oAuthManager instead.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("test_server_central_url", centralUrl);
            edit.putString("test_server_local_url", localUrl);
            edit.commit();

            // Switches the REST factory to the entered URLs for the running process.
            NVRestFactory.useExternalURLs(center_url_et.getText().toString().trim(), localUrl);
            Toast.makeText(this, "参数修改成功", Toast.LENGTH_SHORT).show();
            finish();
        }).setNegativeBtn(R.string.dialog_cancel ,null ));
    }

    /**
     * Closes without saving anything.
     */
    public void cacnelClick(View view) {
        finish();
    }

    public void wechatBtnClick(View view) {
        wechat_id_et.setText(NVAppConfig.WECHAT_APP_ID + "");
    }

    public void faceBtnClick(View view) {
        face_id_et.setText(NVAppConfig.FACEBOOK_APP_ID + "");
    }

    /**
     * This only fills the URL fields; nothing takes effect until setClick is confirmed.
     */
    public void testBtnClick(View view) {
        local_url_et.setText(NvHttpConstants.getLocalTestURL());
        center_url_et.setText(NvHttpConstants.getCentralTestURL());
    }

    public void produceBtnClick(View view) {
        local_url_et.setText(NvHttpConstants.getLocalURL());
        center_url_et.setText(NvHttpConstants.getCentralURL());
    }

    /**
     * A null context is ignored; otherwise the screen starts through the builder's newTask and
     * clearTop options.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        new IntentBuilder(context, LoginBackDoorActivity.class).newTask().clearTop().start(context);
    }
}
