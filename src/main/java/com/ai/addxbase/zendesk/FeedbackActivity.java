/*
 * Collects a feedback description, a contact address and up to four picked images or videos,
 * uploads each attachment, and submits a ticket through the Zendesk support provider with phone,
 * user and per-device diagnostic text. Picking runs a storage permission step and a content
 * picker; onActivityResult then adds a rounded thumbnail with a remove button to the screenshot
 * row and records its Uri. Submitting walks imageUris one entry at a time: compressFile uploads,
 * compresses or skips each file, and each state posted on the view model's submitLiveData advances
 * uploadIndex and calls compressFile again. Once the list is exhausted, summitFeedback and
 * makeAllInfo build the model and hand it to the view model. uploadIndex, imageUris and
 * attachments are shared by these steps and are reset at every submit.
 */
package com.ai.addxbase.zendesk;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvovia.common.steps.PageStep;
import com.belvovia.common.utils.IntentUtils;
import com.belvovia.common.utils.LocaleUtil;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUtils;
import com.belvovia.common.utils.UriUtils;
import com.belvovia.common.utils.ViewModelHelper;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addx.model.UserConfigBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.DeviceConfigHelp;
import com.ai.addxbase.DeviceManager;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.R;
import com.ai.addxbase.cache.CacheDoubleUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.permission.PermissionPageStep;
import com.ai.addxbase.util.AppUtils;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbind.devicebind.zendesk.Question;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zendesk.support.ProviderStore;
import zendesk.support.Support;
import zendesk.support.UploadProvider;

public class FeedbackActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final String TAG = "FeedbackActivity";
    public static final String FROM_FIRST = "FIRST";
    public static final String FROM_BIND = "BIND";
    public static final String FROM_MY = "MY";
    public static final String VALUE_UNKNOWN = "unknown";
    public static final String VALUE_ON = "on";
    public static final String VALUE_OFF = "off";
    /**
     * Cursor into imageUris during a submit; it is set to 0 on each submit and raised once for
     * each file that is uploaded, skipped or fails.
     */
    private int uploadIndex;
    private EditText etFeedback, etContact;
    private TextView tvTextCount, tvImageCount;
    private ImageView ivAddImage;
    private TextView tvSubmit;
    private FeedbackViewModel viewModel;
    /**
     * feedbackMaxImgCount caps the picked attachments and sets the slot count in the margin math;
     * feedbackMaxTextCount is only shown in the counter text.
     */
    private int feedbackMinTextCount = 1, feedbackMaxImgCount = 4, feedbackMaxTextCount = 500;
    /**
     * Picked media in the order they were added; a remove button deletes its own Uri from this
     * list.
     */
    private List<Uri> imageUris;
    /**
     * Values posted by SUCCESS_UPLOAD_ATTACHMENT, gathered in upload order and sent with the
     * ticket.
     */
    private List<String> attachments;
    private Question question;
    private LinearLayout llScreenShot;
    /**
     * Raw "USERSN" extra; when it is non-empty it takes the place of the first device's serial as
     * the ticket sn.
     */
    private String mUserSnList;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();

        mUserSnList = getIntent().getStringExtra("USERSN");
        LogUtils.d(TAG, "mUserSnList---------:" + mUserSnList);


        viewModel = ViewModelHelper.get(FeedbackViewModel.class, this);
        // Drives the upload chain: each posted state either uploads the compressed copy or moves
        // uploadIndex forward and re-enters compressFile, so at most one file is in flight at a
        // time.
        viewModel.submitLiveData.observe(this, stateObjectPair -> {
            switch ((FeedbackViewModel.State) stateObjectPair.first) {
                case SUCCESS_COMPRESS:
                    File compressFile = new File((String) stateObjectPair.second);
                    // Passes true so the compressed temporary copy can be deleted if its upload
                    // fails.
                    uploadAttachment(compressFile, true);
                    break;
                // A failed compression or upload drops only that file; the chain continues with
                // the next Uri and the ticket is still submitted.
                case ERROR_COMPRESS:
                case ERROR_UPLOAD_ATTACHMENT:
                    uploadIndex++;
                    compressFile();
                    break;
                case SUCCESS_UPLOAD_ATTACHMENT:
                    uploadIndex++;
                    attachments.add((String) stateObjectPair.second);
                    compressFile();
                    break;
                case SUCCESS_SUBMIT:
                    ToastUtils.showShort(R.string.feedback_submit_success);
                    // The loading dialog shown by the submit click stays up through every upload
                    // and is closed only here or on a failure path.
                    dismissLoadingDialog();
                    setResult(RESULT_OK);
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.ai.guard.vicohome.modules.mine.about.FeedbackHistoryActivity");
                    intent.putExtra("FROM", FROM_MY);
                    // CLEAR_TOP removes activities stacked above an existing history screen, so
                    // the feedback form is not left behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    IntentUtils.startActivity(FeedbackActivity.this, intent);
                    break;
                case ERROR_SUBMIT:
                    ToastUtils.showShort(R.string.feedback_failed);
                    dismissLoadingDialog();
                    break;
            }
        });

        imageUris = new ArrayList<>();
        attachments = new ArrayList<>();
        etFeedback = findViewById(R.id.et_feedback);
        tvTextCount = findViewById(R.id.tv_text_count);
        ivAddImage = findViewById(R.id.iv_add_image);
        tvSubmit = findViewById(R.id.tv_submit);
        llScreenShot = findViewById(R.id.ll_screen_shot);
        tvImageCount = findViewById(R.id.tv_img_count);
        etContact = findViewById(R.id.et_contact);
        // Pre-fills the contact field from the logged-in account's email; when logged out the
        // field starts empty.
        if (AccountManager.getInstance().isLogin()) {
            String email = AccountManager.getInstance().getUser().getEmail();
            etContact.setText(email);
        }
        question = (Question) getIntent().getSerializableExtra("SELECTTION_QUESTION");


    }

    @Override
    protected void addListeners() {
        super.addListeners();
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips every leading character at or below the space character (spaces, tabs,
                // newlines, control characters), then counts what remains. Example: "  hi" gives
                // skipBlankCount 2, newStr "hi", count 2, so submit is enabled and the counter
                // reads "2/500".
                if (s == null) return;
                String str = s.toString();

                int skipBlankCount = 0;
                for (int i = 0; i < str.length(); i++) {
                    if (str.charAt(i) <= ' ') {
                        skipBlankCount++;
                    } else {
                        break;
                    }
                }
                String newStr = str.substring(skipBlankCount);
                // Rewriting the Editable fires afterTextChanged again; on that second pass no
                // leading blanks remain, so the strings match and the recursion stops.
                if (!str.equals(newStr)) {
                    s.clear();
                    s.append(newStr);
                }

                int textCount = newStr.length();
                // Whitespace-only input trims to length 0, which stays below feedbackMinTextCount
                // of 1 and keeps submit disabled.
                tvSubmit.setEnabled(textCount >= feedbackMinTextCount);
                tvTextCount.setText(String.format(Locale.getDefault(), "%d/%d", textCount, feedbackMaxTextCount));
            }
        });
        ivAddImage.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_image) {
            // The picker is launched from the permission step's callback, with both video and
            // image MIME types, under request code 1000, which onActivityResult matches.
            checkPermissions((errorCode, data)->{
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                intent.setType("video/* image/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
                startActivityForResult(intent, 1000);
            });
        } else if (v.getId() == R.id.tv_submit) {
            showLoadingDialog();
            // Resets the shared chain state so a second submit does not reuse indexes or
            // attachment values from an earlier attempt.
            uploadIndex = 0;
            attachments.clear();
            compressFile();
        }
    }

    /**
     * 提交
     */
    private void summitFeedback() {
        // With no provider, nothing is sent; a toast is shown and the loading dialog is closed.
        ProviderStore store = Support.INSTANCE.provider();
        // Runs only after compressFile has passed the last Uri, so attachments holds every upload
        // that succeeded.
        if (store != null) {
            FeedbackModel feedbackModel = new FeedbackModel();
            feedbackModel.setProvider(store);
            // 反馈描述
            feedbackModel.setDesc(etFeedback.getText().toString());
            // 附件列表
            feedbackModel.setAttachmentList(attachments);
            makeAllInfo(feedbackModel);
        } else {
            ToastUtils.showShort(R.string.system_error_try_again);
            dismissLoadingDialog();
        }
    }

    /**
     * Fills the remaining model fields from device, account and intent data, then hands the model
     * to the view model, whose result comes back as SUCCESS_SUBMIT or ERROR_SUBMIT.
     */
    private void makeAllInfo(FeedbackModel feedbackModel) {
        // 手机信息
        feedbackModel.setPhoneInfo(getPhoneInfo());
        // 用户信息
        feedbackModel.setUserInfo(getUserInfo());
        // 相机信息
        feedbackModel.setDeviceInfo(getDeviceInfo());
        // 页面来源
        feedbackModel.setTicketFrom(getTicketFrom());
        // 用户平台ID
        feedbackModel.setPlatformId("VicoHome");
        // 多相机时，生成zendesk的ticket到对应相机；如果不传默认生成ticket对应第一个设备提交
        if (mUserSnList != null && !mUserSnList.isEmpty()) {
            feedbackModel.setSn(mUserSnList);
        } else {
            feedbackModel.setSn(getPlatformId());
        }
        // 联系人
        feedbackModel.setEmail(getEmail());

        // modelNo
        feedbackModel.setFirstDeviceModelNo(getFirstDeviceOrCG1JaDeviceModelNo());

        //vip信息
        Pair<String, String> vipInfo = getVipInfo();
        feedbackModel.vipItem = vipInfo.first;
        feedbackModel.vipList = vipInfo.second;

        //设置问题标签
        feedbackModel.setQuestion(question);

        viewModel.summitFeedback(feedbackModel);
    }

    /**
     * 联系人邮箱
     */
    private String getEmail() {
        // An empty contact field becomes the literal text "null" instead of an empty string.
        String contact = etContact.getText().toString();
        return String.format("%s", TextUtils.isEmpty(contact) ? "null" : contact);
    }

    /**
     * 平台ID
     */
    private String getPlatformId() {
        // Only the first device from DeviceManager counts; with no devices the result is the
        // four-letter text "null".
        StringBuilder platformIdStringBuilder = new StringBuilder();
        ArrayList<LocalDevice> allDevices = DeviceManager.getInstance().getAll();
        if (allDevices != null && allDevices.size() > 0) {
            platformIdStringBuilder.append("").append(allDevices.get(0).getSerialNumber());
        } else {
            platformIdStringBuilder.append("null");
        }
        return platformIdStringBuilder.toString();
    }

    private void compressFile() {
        // Exit of the recursive walk: once uploadIndex reaches imageUris.size(), including an
        // empty list at index 0, the ticket is submitted.
        if (imageUris.size() <= uploadIndex) {
            summitFeedback();
        } else {
            Uri uri = imageUris.get(uploadIndex);
            File file = UriUtils.uri2File(uri);
            // A Uri that cannot be turned into a File is skipped at once, without a round trip
            // through the view model.
            if (file == null) {
                uploadIndex++;
                compressFile();
                return;
            }
            LogUtils.d("compressFile", file.getPath(), uri);
            String filename = file.getName();
            String mimeType = viewModel.getMimeType(filename);
            // A file with no MIME type is skipped like any other that is neither video nor image.
            String lowMimeType = mimeType == null ? "" : mimeType.toLowerCase();
            // Videos go straight to upload, because onActivityResult already refused any video
            // larger than 20 MiB.
            if (lowMimeType.startsWith("video")) {
                uploadAttachment(file, false);
            } else if (lowMimeType.startsWith("image")) {
                // 20971520 bytes is 20 × 1024 × 1024. Images up to that size are uploaded as they
                // are; larger ones go through compressImage first, whose result arrives as
                // SUCCESS_COMPRESS or ERROR_COMPRESS.
                if (file.length() <= 20971520L) {
                    uploadAttachment(file, false);
                } else {
                    viewModel.compressImage(file);
                }
            } else {
                // Unsupported types advance the cursor and recurse, so the walk still reaches
                // summitFeedback.
                uploadIndex++;
                compressFile();
            }
        }
    }

    private String getFirstDeviceOrCG1JaDeviceModelNo() {
        ArrayList<LocalDevice> allDevices = DeviceManager.getInstance().getAll();
        if (allDevices != null && allDevices.size() > 0) {
            // Returns the first device whose model name equals the fixed "CG1JA" text ignoring
            // case, keeping that device's own casing; otherwise the first device's model name, or
            // "unknown" with no devices.
            for (LocalDevice localDevice : allDevices) {
                if ("CG1JA".equalsIgnoreCase(localDevice.getDeviceModel().modelName)) {
                    return localDevice.getDeviceModel().modelName;//返回找到的第一个CG1JA
                }
            }
            return allDevices.get(0).getDeviceModel().modelName;//返回第一个
        }
        return "unknown";
    }

    private void uploadAttachment(File file, boolean isDeleteIfError) {
        // Repeats the provider check because this path is reached from the upload chain; on
        // failure the dialog closes and the chain stops without submitting.
        ProviderStore store = Support.INSTANCE.provider();
        if (store == null) {
            ToastUtils.showShort(R.string.system_error_try_again);
            dismissLoadingDialog();
            return;
        }
        UploadProvider uploadProvider = store.uploadProvider();
        String filename = file.getName();
        viewModel.uploadAttachment(uploadProvider, filename, file, isDeleteIfError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an unknown request code leaves the list and the layout untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                if (data == null) {
                    LogUtils.e(TAG, "onActivityResult,data=null");
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    LogUtils.e(TAG, "onActivityResult,uri=null");
                    return;
                }
                File file = UriUtils.uri2File(uri);
                if (file == null) {
                    LogUtils.e(TAG, "onActivityResult,uri to file=null");
                    return;
                }

                String filename = file.getName();
                String mimeType = viewModel.getMimeType(filename);
                // Only videos are capped here. Example: a 25 MiB video (26214400 bytes) shows the
                // size toast and is not added, while an image of the same size is accepted and
                // compressed at submit.
                if (mimeType != null && mimeType.startsWith("video") && file.length() > 20971520L) {
                    ToastUtils.showShort(R.string.video_max_below_20m);
                    return;
                }
                // Once feedbackMaxImgCount items are held, further picks are dropped without any
                // message.
                if (imageUris.size() >= feedbackMaxImgCount) {
                    return;
                }

                int childCount = llScreenShot.getChildCount();
                if (childCount < 1) {
                    LogUtils.e(TAG, "childCount =0");
                    return;
                }
                // The last child already in the row is the size template for each new thumbnail,
                // so the row must hold at least one laid-out child.
                View child = llScreenShot.getChildAt(childCount - 1);
                int childWidth = child.getWidth();
                int childHeight = child.getHeight();
                int paddingWidth = llScreenShot.getWidth() - llScreenShot.getPaddingStart() - llScreenShot.getPaddingEnd();
                // Spreads the leftover width over the gaps between feedbackMaxImgCount slots, with
                // half of each gap on either side. Example: 1000 px inner width and 220 px
                // children give (1000 − 880) / 6 = 20, so neighbouring items sit 40 px apart and
                // the outer edges get 0.
                final int itemStartMargin = (paddingWidth - childWidth * feedbackMaxImgCount)
                        / ((feedbackMaxImgCount - 1) * 2);

                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                LinearLayout.LayoutParams linearLayoutLP = new LinearLayout.LayoutParams(childWidth, childHeight);
                relativeLayout.setLayoutParams(linearLayoutLP);
                // The tag holds this item's Uri so the remove button can look it up later without
                // an index that shifts when other items are removed.
                relativeLayout.setTag(uri);

                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());

                // The rounding params are set after build(); this only takes effect if the
                // hierarchy keeps the same params object instead of a copy.
                RoundingParams roundingParams = new RoundingParams();
                GenericDraweeHierarchyBuilder roundingBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources());
                GenericDraweeHierarchy roundingHierarchy = roundingBuilder.setRoundingParams(roundingParams).build();
                // 设置圆角
                roundingParams.setCornersRadius(SizeUtils.dp2px(8));
                simpleDraweeView.setHierarchy(roundingHierarchy);
                simpleDraweeView.setImageURI(uri);
                relativeLayout.addView(simpleDraweeView);

                // addView has already given the child RelativeLayout params, so they can be cast
                // and resized in place.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                layoutParams.height = childHeight;
                layoutParams.width = childWidth;
                simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);


                ImageView removeButton = new ImageView(getContext());
                removeButton.setImageResource(R.mipmap.feedback_remove_pic);
                relativeLayout.addView(removeButton);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) removeButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                params.width = SizeUtils.dp2px(12);
                params.height = SizeUtils.dp2px(12);
                // 移除按钮距右上角各4dp
                params.setMarginEnd(SizeUtils.dp2px(4));
                params.topMargin = SizeUtils.dp2px(4);

                // The count taken before adding places the new thumbnail after the earlier
                // thumbnails and in front of the trailing children already in the row.
                int lastIndex = imageUris.size();
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri targetUri = (Uri) relativeLayout.getTag();
                        // List.remove(Object) deletes the first equal Uri, and the margins of the
                        // remaining children are then recomputed.
                        imageUris.remove(targetUri);
                        llScreenShot.removeView(relativeLayout);
                        resetLayoutParams(itemStartMargin);
                        tvImageCount.setText(String.format(Locale.getDefault(), "%d/%d", imageUris.size(), feedbackMaxImgCount));
                    }
                });
                llScreenShot.addView(relativeLayout, lastIndex);

                resetLayoutParams(itemStartMargin);

                // The Uri is added after the view is inserted, so the insert position used above
                // is the old count.
                imageUris.add(uri);
                tvImageCount.setText(String.format(Locale.getDefault(), "%d/%d", imageUris.size(), feedbackMaxImgCount));
                break;
        }
    }

    private void resetLayoutParams(int itemStartMargin) {
        // Index 0 gets no start margin and index feedbackMaxImgCount − 1 gets no end margin; every
        // other child gets itemStartMargin on both sides. With 20 as the margin, four children get
        // start/end margins of 0/20, 20/20, 20/20 and 20/0.
        for (int i = 0; i < llScreenShot.getChildCount(); i++) {
            View child = llScreenShot.getChildAt(i);
            LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (i == 0) {
                childLayoutParams.setMarginStart(0);
                childLayoutParams.setMarginEnd(itemStartMargin);
            } else if (i == feedbackMaxImgCount - 1) {
                childLayoutParams.setMarginStart(itemStartMargin);
                childLayoutParams.setMarginEnd(0);
            } else {
                childLayoutParams.setMarginStart(itemStartMargin);
                childLayoutParams.setMarginEnd(itemStartMargin);
            }
            // Setting the params again is what makes the row re-measure with the new margins.
            child.setLayoutParams(childLayoutParams);
            child.invalidate();
        }
    }


    private String getTicketFrom() {
        // Reads the "FROM" extra; a missing or empty value is reported as "other".
        String from = getIntent().getStringExtra("FROM");
        if (TextUtils.isEmpty(from)) {
            return "other";
        }
        return from;
    }

    /**
     * 用户信息
     */
    private String getUserInfo() {
        // The user id is filled in only when logged in, otherwise "unknown"; language and country
        // come from the saved app locale, with the country upper-cased.
        boolean login = AccountManager.getInstance().isLogin();
        Locale locale = LanguageUtils.getSupportLocalBySaveLocal();
        StringBuilder userInfoStringBuilder = new StringBuilder();
        // The contact field is appended as typed, so it can be empty here, unlike the "null"
        // fallback in getEmail.
        userInfoStringBuilder.append("Contact_address:").append(etContact.getText()).append("\n")
                .append("User_id:").append(login ? AccountManager.getInstance().getUser().getId() : VALUE_UNKNOWN).append("\n")
                .append("App_version:").append(AppUtils.getAppVersionName()).append("\n")
                .append("App_language:").append(locale.getLanguage()).append("\n")
                .append("Country:").append(locale.getCountry().toUpperCase()).append("\n");
        return userInfoStringBuilder.toString();
    }

    /**
     * 手机信息
     */
    private String getPhoneInfo() {
        StringBuilder phoneInfoStringBuilder = new StringBuilder();
        // The values come from android.os.Build constants and the system locale's display
        // language, one "Label:value" pair per line.
        phoneInfoStringBuilder.append("Phone_model:").append(android.os.Build.MODEL).append("\n")
                .append("Phone_brand:").append(android.os.Build.BRAND).append("\n")
                .append("CPU:").append(android.os.Build.CPU_ABI).append("\n")
                .append("System_version:").append(Build.VERSION.RELEASE).append("\n")
                .append("Phone_version:").append(Build.VERSION.SDK_INT).append("\n")
                .append("Phone_language:").append(LocaleUtil.getSystemLocale(this).getDisplayLanguage()).append("\n");
        return phoneInfoStringBuilder.toString();
    }

    /**
     * 相机信息
     */
    private String getDeviceInfo() {
        StringBuilder deviceInfoStringBuild = new StringBuilder();
        ArrayList<LocalDevice> allDevices = DeviceManager.getInstance().getAll();
        // A null device list gives a null result, while an empty list gives an empty string.
        if (allDevices == null) {
            return null;
        } else {
            for (LocalDevice localDevice : allDevices) {
                String mResolution = localDevice.getLiveRatio() != null ? localDevice.getLiveRatio() : VALUE_UNKNOWN;
                String lastUId = localDevice.getUserSn();
                String power = "" + localDevice.getBatteryLevel();
                int usage = localDevice.getIsCharging();
                String mcuVersion = localDevice.getMcuNumber();
                String wifiLevel = localDevice.getSignalStrength() + "dbm";
                String adminUserId = localDevice.getUserId() + "";
                String wifiChannelStr = localDevice.getWifiChannel();
                String firmwareId = localDevice.getFirmwareId();
                // getIsCharging 0 maps to "power_supply", 1 to "Charging", and every other value
                // to "Fully Charged".
                String chargeStatusStr = (usage == 0 ? "power_supply" : (usage == 1 ? "Charging" : "Fully Charged"));
                // getOnline 0 always means "offline"; otherwise getAwake 0 gives "power_save", and
                // any other value gives "online".
                String stateStr = localDevice.getOnline() == 0 ? "offline" : (localDevice.getAwake() == 0 ? "power_save" : "online");

                StringBuilder sharedUserStringBuilder = new StringBuilder();
                List<SharedStatueResponse.DataBean.SharedUserBean> sharedUserBeans = localDevice.getSharedUserBeans();
                if (sharedUserBeans != null && sharedUserBeans.size() > 0) {
                    // Shared user ids are joined with commas, and a comma is added unless indexOf
                    // reports the entry at the last position.
                    for (SharedStatueResponse.DataBean.SharedUserBean sharedUserBean : sharedUserBeans) {
                        sharedUserStringBuilder.append(sharedUserBean.getUserId());
                        if (sharedUserBeans.indexOf(sharedUserBean) != sharedUserBeans.size() - 1) {
                            sharedUserStringBuilder.append(",");
                        }
                    }
                }
                String totalSizeStr = "";
                // A missing SD card record or formatStatus 1 shows "No SD Card"; 0 shows
                // used/total; any other status shows "Need to format".
                if (localDevice.sdCard == null || localDevice.sdCard.formatStatus == 1) {
                    totalSizeStr = "No SD Card";
                } else {
                    if (localDevice.sdCard.formatStatus == 0) {
                        totalSizeStr = localDevice.sdCard.used + "/" + localDevice.sdCard.total;
                    } else {
                        totalSizeStr = "Need to format";
                    }
                }

                deviceInfoStringBuild.append("Device_uSN:").append(lastUId).append("\n")
                        .append("Device_SN:").append(localDevice.getSerialNumber()).append("\n")
                        .append("Model_no:").append(localDevice.getDeviceModel().modelName).append("\n")
                        .append("Resolution:").append(mResolution).append("\n")
                        .append("Charge:").append(chargeStatusStr).append("\n")
                        .append("Battery_level:").append(power).append("\n")
                        .append("Device_status:").append(stateStr).append("\n")
                        .append("MCU_version:").append(mcuVersion).append("\n")
                        .append("System_version:").append(firmwareId).append("\n")
                        .append("Wifi_signal_level:").append(wifiLevel).append("\n")
                        .append("Wifi_channel:").append(wifiChannelStr).append("\n")
                        .append("MAC_address:").append(localDevice.getMacAddress()).append("\n")
                        .append("Admin_uid:").append(adminUserId).append("\n")
                        .append("Share_uid:").append(sharedUserStringBuilder.toString()).append("\n")
                        .append("SDCard_info:").append(totalSizeStr).append("\n")
                        .append("AI_detection:").append(getAiDetection(localDevice)).append("\n")
                        .append("Notification:").append(localDevice.pushIgnored ? VALUE_OFF : VALUE_ON)
                        .append("\n").append(buildConfigDeviceConfigInfo(localDevice)).append("\n\n\n");
            }
            return deviceInfoStringBuild.toString();
        }
    }

    private StringBuilder buildConfigDeviceConfigInfo(DeviceBean deviceBean) {
        StringBuilder deviceConfigStringBuilder = new StringBuilder();
        // Per-device config is read from the cache under "CACHE_USER_CONFIG_" plus the serial
        // number; nothing is fetched from the network here.
        final CacheDoubleUtils cacheDoubleUtils = CacheDoubleUtils.getInstance(true);
        UserConfigBean userConfigBean = (UserConfigBean) cacheDoubleUtils.getSerializable("CACHE_USER_CONFIG_"
                + deviceBean.getSerialNumber());
        // With no cached config, every field is "unknown", and the AI_detection and
        // Motion_tracking lines written by the cached branch are left out.
        if (userConfigBean == null) {
            //移动侦测
            String motionDetectionStr = VALUE_UNKNOWN;
            //录制视频
            String recordVideoStr = VALUE_UNKNOWN;
            //告警光闪
            String alarmLightStr = VALUE_UNKNOWN;
            //告警声音
            String alarmSoundStr = VALUE_UNKNOWN;
            //夜视
            String nightVersionStr = VALUE_UNKNOWN;
            deviceConfigStringBuilder.append("Device_language:").append(VALUE_UNKNOWN).append("\n")
                    .append("deviceSupportLanguage:").append(VALUE_UNKNOWN).append("\n")
                    .append("Motion_detection:").append(motionDetectionStr).append("\n")
                    .append("Record_video:").append(recordVideoStr).append("\n")
                    .append("Sound_alarm:").append(alarmSoundStr).append("\n")
                    .append("Time_zone:").append(VALUE_UNKNOWN).append("\n")
                    .append("Light_alarm:").append(alarmLightStr).append("\n")
                    .append("Night_vision:").append(nightVersionStr).append("\n");
        } else {
            List<String> deviceSupportLanguage = userConfigBean.getDeviceSupportLanguage();
            // Stays null for a missing or empty list, and StringBuilder then appends the
            // four-letter text "null".
            String deviceSupportLanguageList = null;
            if (deviceSupportLanguage != null && deviceSupportLanguage.size() > 0) {
                deviceSupportLanguageList = TextUtils.join(",", deviceSupportLanguage);
            }
            //移动侦测
            String motionDetectionStr = (DeviceConfigHelp.isMotionDetectionOpen(userConfigBean) ? VALUE_ON : VALUE_OFF) + "/" + getSensitivityStr(userConfigBean);
            //录制视频
            String recordVideoStr = (DeviceConfigHelp.isRecordOpen(userConfigBean) ? VALUE_ON : VALUE_OFF) + "/" + getRecordSecStr(userConfigBean);
            // Replaces a null or zero alarm duration with 10 s on devices that support the rocker
            // and 5 s otherwise; this changes the bean returned by the cache, and nothing here
            // writes it back.
            if (userConfigBean.getAlarmSeconds() == null || userConfigBean.getAlarmSeconds() == 0) {
                userConfigBean.setAlarmSeconds(deviceBean.isSupportRocker() ? 10 : 5);
            }
            //告警声音
            String alarmSoundStr = (DeviceConfigHelp.isAlarmOpen(userConfigBean) ? VALUE_ON : VALUE_OFF) + "/" + userConfigBean.getAlarmSeconds() + "s";
            //告警光闪
            String alarmLightStr = DeviceConfigHelp.isNightVersionOpen(userConfigBean) ? VALUE_ON : VALUE_OFF;
            //夜视
            Integer needNightVision = userConfigBean.getNeedNightVision();
            Integer nightThresholdLevel = userConfigBean.getNightThresholdLevel();
            // The night-vision text has three comma-separated parts: on/off, then "IR" when the
            // mode is 1 and "spotlight" for any other mode including null, then the sensitivity
            // word, e.g. "on,IR,high".
            String nightVersionStr = (DeviceConfigHelp.isNightVersionOpen(needNightVision) ? VALUE_ON : VALUE_OFF)
                    + ","
                    + (userConfigBean.getNightVisionMode() != null && userConfigBean.getNightVisionMode() == 1 ? "IR" : "spotlight")
                    + "," + getNightSensitivityByLevel(nightThresholdLevel);
            //追踪
            String sportTrackStr = (DeviceConfigHelp.isSportTrackOpen(userConfigBean) ? VALUE_ON : VALUE_OFF) + "/" + getMotionTrackModeStr(userConfigBean);
            deviceConfigStringBuilder.append("Device_language:").append(userConfigBean.getDeviceLanguage()).append("\n")
                    .append("deviceSupportLanguage:").append(deviceSupportLanguageList).append("\n")
                    .append("Motion_detection:").append(motionDetectionStr).append("\n")
                    .append("Record_video:").append(recordVideoStr).append("\n")
                    .append("Sound_alarm:").append(alarmSoundStr).append("\n")
                    .append("Time_zone:").append(userConfigBean.getTimeZone()).append("\n")
                    .append("Light_alarm:").append(alarmLightStr).append("\n")
                    .append("AI_detection").append(getAiDetection(deviceBean)).append("\n")
                    .append("Night_vision:").append(nightVersionStr).append("\n")
                    .append("Motion_tracking:").append(sportTrackStr).append("\n");
        }
        return deviceConfigStringBuilder;
    }


    private String getMotionTrackModeStr(UserConfigBean userConfigBean) {
        // A null mode returns null, which appends as "null"; 1 gives "people_detection" and every
        // other value gives "move_track".
        if (userConfigBean.getMotionTrackMode() == null)
            return null;
        if (userConfigBean.getMotionTrackMode() == 1) {
            return "people_detection";
        } else {
            return "move_track";
        }
    }

    private Pair<String, String> getVipInfo() {
        String vipItem = "No";
        String vipList = "";
        return Pair.create(vipItem, vipList);
    }

    private String getRecordSecStr(UserConfigBean userConfigBean) {
        // A null or zero duration is first set to −1 on the bean, so both show as "auto"; any
        // other value is formatted in seconds, e.g. 30 gives "30s".
        if (userConfigBean.getVideoSeconds() == null || userConfigBean.getVideoSeconds() == 0) {
            userConfigBean.setVideoSeconds(-1);
        }
        if (userConfigBean.getVideoSeconds() == -1) {
            return "auto";
        } else {
            return String.format(Locale.getDefault(), "%ds", userConfigBean.getVideoSeconds());
        }
    }

    private String getNightSensitivityByLevel(Integer nightThresholdLevel) {
        // Levels 1, 2 and 3 give low, medium and high; null and any other level give "medium".
        if (nightThresholdLevel == null)
            return "medium";
        else {
            switch (nightThresholdLevel) {
                case 1:
                    return "low";
                case 2:
                    return "medium";
                case 3:
                    return "high";
                default:
                    return "medium";
            }
        }
    }

    private String getAiDetection(DeviceBean bean) {
        return "Free";
    }

    private String getSensitivityStr(UserConfigBean userConfigBean) {
        // Null or zero is set to 1 on the bean before the lookup; 1 and any unknown value give
        // "high", 2 "mid", 3 "low", 4 "auto".
        if (userConfigBean.getMotionSensitivity() == null || userConfigBean.getMotionSensitivity() == 0) {
            userConfigBean.setMotionSensitivity(1);
        }
        switch (userConfigBean.getMotionSensitivity()) {
            case 1:
                return "high";
            case 2:
                return "mid";
            case 3:
                return "low";
            case 4:
                return "auto";
            default:
                return "high";
        }
    }

    private void checkPermissions(PageStep.StepResultCallback stepResultCallback) {
        // Asks for external storage read and write permissions with the app name in the rationale,
        // settings and title texts, and passes the callback on to execute.
        new PermissionPageStep(this)
                .setRequestedPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .setRationaleMessage(R.string.photos_permission_tips, AppUtils.getAppName())
                .setSettingsMessage(R.string.photos_permission_tips, AppUtils.getAppName())
                .setTitleMessage(R.string.android_photos_permission, AppUtils.getAppName())
                .setSkipRationale()
                .execute(stepResultCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive the activity if the user leaves while
        // uploads or the submit are still running.
        dismissLoadingDialog();
    }
}
