/*
 * Lets the user create, edit or delete a saved location made of a name, country, state, city,
 * district and street line, and returns the outcome to the caller through setResult.
 * doBeforeSetContentView reads the mode flag and, in edit mode, the LocationBean. initView uses
 * both to prefill the form, so that read must happen first. The four address parts are held in
 * fields that only updateLocation writes; those fields, not the TextViews, feed the change checks
 * and the requests. The locate button asks for location permission and listens for one fix on the
 * network or GPS provider. A delayed runnable geocodes that fix into the form after six seconds.
 * Done sends an update or an add through ApiClient, and delete offers to rebind when devices still
 * use the location.
 */
package com.ai.addxbase.mvvm;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.belvovia.common.steps.PageStep;
import com.belvovia.common.utils.EditTextUtils;
import com.belvovia.common.utils.IntentUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.ai.addx.model.LocationBean;
import com.ai.addx.model.request.DeleteLocationEntry;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addx.model.response.AddLocationResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.DeleteLocationResponse;
import com.ai.addxbase.AddxFunJump;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.R;
import com.ai.addxbase.permission.PermissionPageStep;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.NotificationDialog;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxnet.ProgressSubscriber;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑地址
 */
public class LocationActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Mode values passed in the "LOCATION_ACTIVITY_FLAG" extra; a missing extra means
     * FLAG_BIND_NEW_LOCATION. Only FLAG_EDIT_LOCATION leads to update and delete. Every other
     * value adds a new location. They differ only after a successful add: bind may open the Wi-Fi
     * screen, and create shows a toast. FLAG_REBIND_NEW_LOCATION has no branch of its own, so it
     * just adds and finishes.
     */
    public static  final  int  FLAG_BIND_NEW_LOCATION=0;
    public static  final  int  FLAG_REBIND_NEW_LOCATION=1;
    public static  final  int  FLAG_EDIT_LOCATION=2;
    public static  final  int  FLAG_CREATE_NEW_LOCATION =3;

    /**
     * Set only in edit mode from the "LOCATION_BEAN" extra. It is the baseline for
     * isLocationEdited and the source of the id and adminId used by update and delete.
     */
    private LocationBean  mLocationBean;
    /**
     * Refreshed on every onResume and handed to getAddress, which turns any country other than
     * China into Locale.US.
     */
    private Locale savedLocale;
    private  int mFlag ;
    /**
     * Starts as the country code "US" and is replaced by the geocoded country code only when the
     * geocoder returns a non-null one.
     */
    private String regionId = Locale.US.getCountry();

    //注册流程调用
    private boolean isRegisterFlow;
    /**
     * The timeout task posted on llFindLocation by each locate attempt; kept in a field so
     * onDestroy can remove it before the views go away.
     */
    private Runnable runnable;
    private EditText etLocationName;
    private TextView tvCountry;
    private LinearLayout llFindLocation;
    private TextView tvFindLocation;
    private TextView tvProvinceRegion;
    private LinearLayout llLocationInfo;
    private TextView tvDeleteLocation;
    private TextView tvCity;
    private TextView tvDistrictCountry;
    private EditText etDetailLocation;
    private TextInputLayout textInputLayoutLocationName;

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so a language change made on another screen is
        // picked up when the user comes back.
        savedLocale = LanguageUtils.getSupportLocalBySaveLocal();
        isRegisterFlow = getIntent().getBooleanExtra("EXTRA_IS_FLOW_REGISTER",false);
        // Falls back to English when no supported locale has been saved.
        language = ( savedLocale == null ? Locale.US : savedLocale).getLanguage();
    }

    @Override
    protected void onDestroy() {
        // Stops updates from an attempt that is still running, so the listener does not fire after
        // the activity is gone.
        if(mLocationManager != null && locationListener != null){
            mLocationManager.removeUpdates(locationListener);
        }
        // Cancels pending requests so their callbacks cannot call setResult or finish on a
        // destroyed activity.
        if(null != deleteSub){
            deleteSub.unsubscribe();
        }
        if(null != modityLocationSub){
            modityLocationSub.unsubscribe();
        }
        // Drops a pending locate timeout so it does not touch views or the LocationManager after
        // destruction.
        llFindLocation.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public String getToolBarTitle() {
        // No title here; initView sets it from a string resource on the custom toolbar.
        return null;
    }

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);
        // Read before the content view is set because initView, which runs later, branches on
        // mFlag and mLocationBean.
        mFlag = getIntent().getIntExtra("LOCATION_ACTIVITY_FLAG",FLAG_BIND_NEW_LOCATION);
        if(mFlag == FLAG_EDIT_LOCATION){
            mLocationBean = (LocationBean) getIntent().getSerializableExtra("LOCATION_BEAN");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }
    @Override
    protected void initView() {
        super.initView();
        getMyToolBar().setTitle(R.string.location_setting);


        // Back asks before discarding work. In edit mode it asks only when something differs from
        // the loaded bean; in the other modes it asks when any field has content. Otherwise it
        // simply finishes.
        getMyToolBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFlag == FLAG_EDIT_LOCATION) {
                    if(isLocationEdited()){
                        showNotSaveDialog();
                    }else {
                        finish();
                    }
                }else {
                    if(isHasInputLocationInfo()){
                        showNotSaveDialog();
                    }else {
                        finish();
                    }
                }
            }
        });
        getMyToolBar().setRightText(R.string.done)
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false marks a direct save. In bind mode that lets a successful add open
                        // the Wi-Fi screen, which the unsaved-changes dialog path skips.
                        onDoneClicked(false);
                    }
                });

        etLocationName = findViewById(R.id.text_input_edit_text_location_name);
        textInputLayoutLocationName = findViewById(R.id.text_input_layout_location_name);
        tvCountry = findViewById(R.id.tv_country);
        llFindLocation = findViewById(R.id.ll_find_location);
        tvFindLocation = findViewById(R.id.tv_find_location);
        tvProvinceRegion = findViewById(R.id.province_region);
        llLocationInfo = findViewById(R.id.ll_location_info);
        tvDeleteLocation = findViewById(R.id.tv_delete_location);
        tvCity = findViewById(R.id.tv_city);
        tvDistrictCountry = findViewById(R.id.tv_district_country);
        etDetailLocation = findViewById(R.id.text_input_edit_text_location_detail);

        // Blocks emoji input in both free-text fields.
        EditTextUtils.disableEmoji(etLocationName);
        EditTextUtils.disableEmoji(etDetailLocation);

        // Edit mode shows delete and prefills the form. updateLocation also stores the four
        // address parts, so an untouched form compares equal to the bean in isLocationEdited.
        if(mFlag == FLAG_EDIT_LOCATION){
            tvDeleteLocation.setVisibility(View.VISIBLE);
            if(mLocationBean != null) {
                updateLocation(mLocationBean.getCountry(),mLocationBean.getState(),mLocationBean.getCity(),mLocationBean.getDistrict());

                etDetailLocation.setText(mLocationBean.getStreetAddress1());
                etLocationName.setText(mLocationBean.getLocationName());
            }
        }else {
            tvDeleteLocation.setVisibility(View.GONE);
        }


    }
    //是否有输入地址信息
    private boolean isHasInputLocationInfo() {
        // True as soon as any one part is non-empty. Name and street come from the EditTexts; the
        // other four come from the fields written by updateLocation.
        return  !TextUtils.isEmpty(etLocationName.getText()) ||
                !TextUtils.isEmpty(country) ||
                !TextUtils.isEmpty(provinceState)||
                !TextUtils.isEmpty(city)||
                !TextUtils.isEmpty(districtCountry) ||
                !TextUtils.isEmpty(etDetailLocation.getText()) ;
    }

    //修改后的地址与修改前的地址不相同
    private boolean isLocationEdited() {

        // TextUtils.equals compares character content, so a String in the bean matches the
        // Editable from getText when they hold the same characters. Any single difference counts
        // as an edit.
        return  !TextUtils.equals(mLocationBean.getLocationName(),etLocationName.getText()) ||
                !TextUtils.equals(mLocationBean.getCountry(), country) ||
                !TextUtils.equals(mLocationBean.getState(), provinceState)||
                !TextUtils.equals(mLocationBean.getCity(), city)||
                !TextUtils.equals(mLocationBean.getDistrict(), districtCountry) ||
                !TextUtils.equals(mLocationBean.getStreetAddress1(), etDetailLocation.getText()) ;
    }

    /**
     * Yes saves through onDoneClicked(true); No discards and finishes. If the save fails
     * validation or the device is offline, the activity stays open with the message shown.
     */
    private void  showNotSaveDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.location_not_save));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // true tells addNewLocation not to open the Wi-Fi screen in bind mode; the add
                // still finishes with the new bean as the result.
                onDoneClicked(true);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The address parts as they will be sent; the TextViews only display them, and only
     * updateLocation assigns them.
     */
    private String country,provinceState,city,districtCountry;

    /**
     * Stores all four parts, then shows each non-empty one in black and each null or empty one as
     * a placeholder in the subject title color. For example, ("Canada", null, "Toronto", null)
     * shows Canada and Toronto, while the province and district rows show their placeholder
     * strings.
     */
    public void updateLocation(String country, String provinceState, String city,String districtCountry){
        this.country = country;
        this.provinceState = provinceState;
        this.city = city;
        this.districtCountry = districtCountry;
        int color = getResources().getColor(R.color.subject_title_color);
        int color1 = getResources().getColor(R.color.text_color_black);

        if(!TextUtils.isEmpty(country)) {
            tvCountry.setText(country);
            tvCountry.setTextColor(color1);
        } else {
            tvCountry.setTextColor(color);
            tvCountry.setText(R.string.country_region);
        }
        if(!TextUtils.isEmpty(provinceState)){
            tvProvinceRegion.setText(provinceState);
            tvProvinceRegion.setTextColor(color1);
        }else {
            tvProvinceRegion.setTextColor(color);
            tvProvinceRegion.setText(R.string.province_region);
        }
        if(!TextUtils.isEmpty(city)){
            tvCity.setText(city);
            tvCity.setTextColor(color1);
        }else {
            tvCity.setTextColor(color);
            tvCity.setText(R.string.city);
        }

        if(!TextUtils.isEmpty(districtCountry)) {
            tvDistrictCountry.setText(districtCountry);
            tvDistrictCountry.setTextColor(color1);
        } else {
            tvDistrictCountry.setTextColor(color);
            tvDistrictCountry.setText(R.string.district_country);
        }

    }

    @Override
    protected void addListeners() {
        super.addListeners();

        llFindLocation.setOnClickListener(this);
        llLocationInfo.setOnClickListener(this);
        etLocationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the "name required" error as soon as the user edits the name again.
                textInputLayoutLocationName.setError(null);
            }
        });

        tvDeleteLocation.setOnClickListener(this);
    }

    private LocationManager mLocationManager;
    private LocationListener locationListener;
    private Location mLocation;

    /**
     * Disables the locate row while an attempt runs, so a second tap cannot start an overlapping
     * attempt. It is re-enabled only by the timeout runnable.
     */
    private void setPositionGetStatue(boolean isPositionGetting){
        if(isPositionGetting){
            llFindLocation.setEnabled(false);
            tvFindLocation.setText(getString(R.string.locating));
        }else {
            llFindLocation.setEnabled(true);
            tvFindLocation.setText(getString(R.string.location_2));
        }

    }

    private void checkPermission(){

        // PermissionPageStep shows the rationale, settings and guide texts for the two location
        // permissions. Any result other than Failed starts listening.
        new PermissionPageStep(LocationActivity.this)
                .setRequestedPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION})
                .setRationaleMessage(R.string.location_permission_tips, new Object[0])
                .setSettingsMessage(R.string.location_permission_tips, new Object[0])
                .setTitleMessage(R.string.location_permission, new Object[0])
                        .setGuideDesc(R.string.location)
                        .setGuideIcon(R.mipmap.permission_location)
                .execute((target, result) -> {
            if (result != PageStep.PageStepResult.Failed) {
                addLocationListener();
            }
        });
    }

    /**
     * Prefers the network provider and falls back to GPS. If neither exists or is enabled, it
     * shows a toast and returns before the button is disabled, so nothing needs undoing.
     */
    private void addLocationListener(){
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationProvider locationProvider = mLocationManager.getProvider(LocationManager.NETWORK_PROVIDER);

        // Fall back to GPS when the network provider is disabled
        if (locationProvider == null || !mLocationManager.isProviderEnabled(locationProvider.getName())) {
            locationProvider = mLocationManager.getProvider(LocationManager.GPS_PROVIDER);
            if (locationProvider == null || !mLocationManager.isProviderEnabled(locationProvider.getName())) {
                ToastUtils.showShort(R.string.please_open_location_service);
                return;
            }
        }
        LogUtils.e("provider", locationProvider.getName());
        // Clears the fix from an earlier attempt so the timeout judges only this attempt.
        mLocation = null;
        // The listener is created once and reused, so removeUpdates in onDestroy and in the
        // timeout always target the same object.
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    Log.e("onLocationChanged", location.getLatitude() + ":" + location.getLongitude());
                    // One fix is enough: updates stop on the first callback, and the fix waits in
                    // mLocation until the timeout reads it.
                    mLocationManager.removeUpdates(this);
                    mLocation = location;
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {
                    Log.e("onStatusChanged", s + i + ":" + bundle);
                }

                @Override
                public void onProviderEnabled(String s) {
                    Log.e("onProviderEnabled", s);
                }

                @Override
                public void onProviderDisabled(String s) {
                    Log.e("onProviderDisabled", s);
                }
            };
        }
        setPositionGetStatue(true);
        // After the wait, resolve whatever location has been received into an address
        runnable = new Runnable() {
            @Override
            public void run() {
                // Runs six seconds after the attempt starts, whether or not a fix arrived. It
                // stops updates in case none came, then restores the button.
                mLocationManager.removeUpdates(locationListener);
                setPositionGetStatue(false);
                if(mLocation == null){
                    ToastUtils.showShort(R.string.get_location_failed);
                }else {
                    // Geocoding runs here on the thread the runnable was posted to, which is the
                    // main thread.
                    Address address = getAddress(mLocation.getLatitude(),mLocation.getLongitude(),savedLocale);
                    if(address == null){
                        ToastUtils.showShort(R.string.get_location_failed);
                    }else {
                        LogUtils.e("address",address);
                        String countryName = address.getCountryName();
                        String code = address.getCountryCode();
                        // A null country code leaves regionId at its previous value.
                        if(code != null){
                            regionId = code;
                        }
                        // Locality becomes the city and admin area becomes the state. The district
                        // is passed back unchanged because nothing from the address is mapped to
                        // it.
                        updateLocation(countryName,address.getAdminArea(),address.getLocality(),districtCountry);
                        // The first formatted address line becomes the street field, replacing
                        // whatever the user typed.
                        etDetailLocation.setText(address.getAddressLine(0));
                    }
                }
            }
        };

        // Schedules the six-second timeout, then asks for updates at least 2000 ms apart with no
        // minimum distance. A null Looper makes the callbacks run on the calling thread's looper,
        // here the main thread.
        llFindLocation.postDelayed(runnable,6000);
        mLocationManager.requestLocationUpdates(locationProvider.getName(), 2000, 0, locationListener, null);

    }

    /**
     * Geocodes in Chinese only when the saved locale's country is China; any other locale, or null
     * (which yields ""), switches to Locale.US. For example, Locale.FRANCE resolves addresses in
     * US English. It asks for one result, and both a thrown exception and an empty or null list
     * give null.
     */
    public Address getAddress(double latitude, double longitude ,Locale savedLocaleCode) {

        String localeCode = savedLocaleCode == null ? "" : savedLocaleCode.getCountry();
        if (!localeCode.equals(Locale.CHINA.getCountry())) {
            savedLocaleCode = Locale.US;
        }

        Geocoder geocoder = new Geocoder(this, savedLocaleCode);
        List<Address> result = null;

        try {
            result = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == null)
            return null;
        if (result.size() == 0)
            return null;

        return result.get(0);
    }


    private String language;

    @Override
    public void onClick(View v) {
        // Taps on the info block are swallowed so they do nothing.
        int id = v.getId();
        if (id == R.id.ll_location_info) {
            return;
        }
        if (id == R.id.ll_find_location) {
            //查找位置
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // When neither permission is granted, only the system prompt is shown and no attempt
            // starts; the user must tap again after granting. When at least one is granted,
            // PermissionPageStep runs and starts listening.
            if ( ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions , 2);
            } else {
                checkPermission();
            }

        } else if (id == R.id.tv_delete_location) {
            // IS_LAST_POSITION comes from the caller. For the last location, the user is only told
            // it cannot be removed, and no request is sent.
            boolean isLastOne = getIntent().getBooleanExtra("IS_LAST_POSITION", false);
            if(isLastOne) {
                showDeleteLastOneDialog();
            } else {
                showDeleteConfirmDialog();
            }
        }

    }
    /**
     * One-button notice; the button just closes it.
     */
    private void  showDeleteLastOneDialog(){
        NotificationDialog dialog = new NotificationDialog(getContext());
        dialog.setMessage(R.string.is_last_location);
        dialog.setBtnText(R.string.got_it);
        dialog.show();
        dialog.setOnButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Confirm leads to deleteLocation. The buttons are recolored only after show() because
     * getButton returns them once the dialog has been shown.
     */
    private void showDeleteConfirmDialog(){
        AlertDialog dialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.sure_to_delete_location)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteLocation();
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setTextColor(getResources().getColor(R.color.dialog_button_red));
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setTextColor(getResources().getColor(R.color.dialog_button_black));
    }

    private Subscription deleteSub;

    /**
     * Deletes by the bean's id. An earlier delete still in flight is cancelled first, so only the
     * latest response is handled.
     */
    private void deleteLocation(){
        DeleteLocationEntry entry = new DeleteLocationEntry(mLocationBean.getId());
        Observable< DeleteLocationResponse> observable = ApiClient.getInstance().deleteLocation(entry);
        if(null != deleteSub) {
            deleteSub.unsubscribe();
        }

        deleteSub = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<DeleteLocationResponse>(getContext(),true) {
                    @Override
                    public void doOnNext(DeleteLocationResponse deleteLocationResponse) {
                        // A negative result with a non-empty device list means devices still use
                        // this location, and the user is offered a rebind. Any other negative
                        // result shows a generic error.
                        if(deleteLocationResponse.getResult() < 0){
                            if(deleteLocationResponse.getData() != null && !deleteLocationResponse.getData().getList().isEmpty()) {
                                showDeleteFailedDialog(deleteLocationResponse);
                            } else {
                                ToastUtils.showShort(R.string.other_error_with_code);
                            }
                        }else {
                            // Returns isDelete=true together with the deleted bean so the caller
                            // can remove it from its list.
                            ToastUtils.showShort(R.string.delete_success);
                            Intent intent = new Intent();
                            intent.putExtra("isDelete",true);
                            intent.putExtra("LOCATION_BEAN", mLocationBean);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                });
    }


    /**
     * Shows how many devices use the location, formatted into the message. Change opens the rebind
     * screen by class name with those devices.
     */
    private void showDeleteFailedDialog(DeleteLocationResponse mResponse){
        List list = mResponse.getData().getList();
        CommonCornerDialog deleteFailDialog = new CommonCornerDialog(this)
                .setMessage(getString(R.string.n_device_use_this_location,list.size()))
                .setLeftText(R.string.cancel)
                .setLeftTextColor(getResources().getColor(R.color.theme_color))
                .setRightText(R.string.change)
                .setRightTextColor(getResources().getColor(R.color.dialog_button_black));

        deleteFailDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFailDialog.dismiss();
            }
        });
        deleteFailDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies into an ArrayList because putExtra needs a Serializable value, and the
                // List type alone does not guarantee one.
                ArrayList arrayList = new ArrayList<>(list);
                Intent intent = new Intent();
                intent.putExtra("DEVICE_BEAN_LIST" , arrayList);
                AddxFunJump.jumpToActivityByClassName(LocationActivity.this,"com.ai.addxsettings.ui.RebindLocationForMultiDeviceActivity",intent);

                deleteFailDialog.dismiss();
            }
        });
        deleteFailDialog.show();

    }


    /**
     * Checks in order: clear the old error, return with no message when offline, require a name,
     * then update in edit mode or add otherwise. The address parts themselves are optional.
     */
    private void onDoneClicked(boolean needBindLocation) {
        textInputLayoutLocationName.setError(null);

        if (!NetworkUtil.isConnected(this)) {
            return;
        }
        if (TextUtils.isEmpty(etLocationName.getText())) {
            textInputLayoutLocationName.setError( getString(R.string.location_name_required));
            return;
        }
        if (mFlag == FLAG_EDIT_LOCATION) {
            modifyLocation();
        } else {
            addNewLocation(needBindLocation);
        }
    }

    private Subscription modityLocationSub;

    /**
     * Builds the update from the bean's id and adminId plus the current form values. The result
     * intent carries mLocationBean as it was loaded, with isDelete=false.
     */
    private void modifyLocation() {
        UpdateLocationEntry entry = new UpdateLocationEntry();
        entry.setAdminId(mLocationBean.getAdminId());
        entry.setId(mLocationBean.getId());
        entry.setCity(city);
        entry.setLocationName(etLocationName.getText().toString());
        entry.setStreetAddress1(etDetailLocation.getText().toString());
        entry.setState(provinceState);
        entry.setCountry(country);
        entry.setDistrict(districtCountry);
        Observable<BaseResponse> observable = ApiClient.getInstance().updateLocation(entry);
        modityLocationSub = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(getContext(),true) {
                    @Override
                    public void doOnNext(BaseResponse baseResponse) {
                        if(baseResponse.getResult() < 0){
                            ToastUtils.showShort(R.string.other_error_with_code);
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("isDelete",false);
                            intent.putExtra("LOCATION_BEAN", mLocationBean);
                            setResult(RESULT_OK,intent);
                            ToastUtils.showShort(R.string.location_save_success);
                            finish();
                        }
                    }
                });
    }

    /**
     * Adds a location from the current form values. Errors thrown by the request are reported
     * through doOnError as a generic toast.
     */
    private void addNewLocation(boolean mNeedBindLocation) {
        LocationEntry entry = new LocationEntry();
        entry.setCity(city);
        entry.setLocationName(etLocationName.getText().toString());
        entry.setStreetAddress1(etDetailLocation.getText().toString());
        entry.setState(provinceState);
        entry.setCountry(country);
        entry.setDistrict(districtCountry);
        ApiClient.getInstance().addLocation(entry,new HttpSubscriber<AddLocationResponse>() {

                   @Override
                   public void doOnError(Throwable e) {
                       e.printStackTrace();
                       ToastUtils.showShort(R.string.other_error_with_code);
                   }

                   @Override
                   public void doOnNext(AddLocationResponse addLocationResponse) {
                       if (addLocationResponse.getResult() < 0) {
                           // A result of -2201 is shown with the location_name_exist message;
                           // every other negative code gets the generic error.
                           if(addLocationResponse.getResult() ==-2201){
                               ToastUtils.showShort(R.string.location_name_exist);
                           }else {
                               ToastUtils.showShort(R.string.other_error_with_code);
                           }
                       } else {
                           if(addLocationResponse.getData() == null)
                           {
                               ToastUtils.showShort(R.string.other_error_with_code);
                           }else {
                               // A direct save in bind mode opens the Wi-Fi screen with the new
                               // id. Every successful add, in any mode, then returns the new bean
                               // and finishes.
                               if(mFlag == FLAG_BIND_NEW_LOCATION){
                                   if(!mNeedBindLocation){
                                       toSetWifiActivity(getContext(), addLocationResponse.getData().getId(), null, false,isRegisterFlow);
                                   }
                               }else if(mFlag == FLAG_CREATE_NEW_LOCATION){
                                   ToastUtils.showShort(R.string.location_create_success);
                               }
                               Intent intent = new Intent();
                               intent.putExtra("LOCATION_BEAN",addLocationResponse.getData());
                               setResult(RESULT_OK,intent);
                               finish();
                           }

                       }
                   }
               });
    }


    /**
     * Starts the Wi-Fi chooser through an implicit action limited to this app's package. It passes
     * the location id, the register-flow flag and the serial number, which is null from
     * addNewLocation.
     */
    public void toSetWifiActivity(Context context, int locationId, String serialNum, boolean unbindLastLocation,boolean isRegisterFlow){
        Intent intent = new Intent();
        intent.setAction("action.CHOOSE_WIFI_ACTIVITY");
        intent.setPackage(context.getPackageName());
        intent.putExtra("LOCATION_ID", locationId);
        intent.putExtra("EXTRA_IS_FLOW_REGISTER",isRegisterFlow);
        intent.putExtra("DEVICE_SERIAL_NO", serialNum);
        IntentUtils.startActivity(context, intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled; its English country name is written into
        // the country label.
        if (3 == requestCode && resultCode == RESULT_OK) {
            String character = data.getStringExtra("EXTRA_COUNTRY_NAME_EN");
            tvCountry.setText(character);
        }
    }
}
