/*
 * A popup that offers to take a photo, pick one from the gallery, or cancel, then crops the chosen
 * image to a square with uCrop and saves it under a name built from the account ID. Clicks start
 * camera or gallery activities on the hosting BaseActivity; their results are handled only when
 * that activity passes them to onActivityResult, which sends camera and gallery images to
 * startPhotoZoom and hands crop results to a setPic overload that saves them. Camera capture and
 * crop output both use the same file under NVAppConfig.HEAD.
 */
package com.melsatra.mynetvue4.view.picselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.FileProviderUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("InflateParams")
public class SelectPicPopupWindow extends PopupWindow {
    public  static final Logger LOG = LoggerFactory.getLogger(SelectPicPopupWindow.class.getSimpleName());

    private View mMenuView;
    private Button takePhotoBtn;
    private Button pickPhotoBtn;
    private Button cancelBtn;
    /**
     * The account ID plus ".png"; for example, account 42 gives "42.png".
     */
    private String IMAGE_FILE_NAME;

    /**
     * Matched in the onActivityResult switch, so they must differ from each other and from
     * UCrop.REQUEST_CROP, or the switch will not compile.
     */
    public static final int REQUESTCODE_PICK = 0x21;
    public static final int REQUESTCODE_TAKE = 0x22;
    public static final int REQUESTCODE_CUTTING = 0x23;

    BaseActivity activity;

    private View.OnClickListener itemsOnClick =  new View.OnClickListener() {
        public void onClick(View v) {
            // The popup closes before any permission prompt or new activity appears; the cancel
            // button has no case of its own and falls to default.
            dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // The camera starts only from the permission callback, and only when CAMERA is
                    // granted.
                    activity.checkPermissionGranted(ENvAppPermission.CAMERA, (permission, granted) -> {
                        if (granted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(NVAppConfig.HEAD, IMAGE_FILE_NAME);
                            // A FileProvider Uri lets the camera app write into the app's file;
                            // with EXTRA_OUTPUT the full image goes there rather than into the
                            // result intent.
                            Uri uri = FileProviderUtils.getUriForFile(activity, file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            activity.startActivityForResult(intent, REQUESTCODE_TAKE);
                        } else {
                            LOG.info("permission:{} is not granted !! ", permission.getName());
                        }
                    });
                    break;
                case R.id.pickPhotoBtn:
                    // The picked image comes back as the result intent's data Uri under
                    // REQUESTCODE_PICK.
                    Intent intentPick = new Intent(Intent.ACTION_PICK,null);
                    intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    activity.startActivityForResult(intentPick, REQUESTCODE_PICK);
                    break;
                default:
                    dismiss();
                    break;
            }
        }
    };


    @SuppressWarnings("deprecation")
    public SelectPicPopupWindow(Context context, long accountID) {
        super(context);
        // Throws ClassCastException if context is not a BaseActivity.
        activity = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater) ContextUtils.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_select_pic, null);
        takePhotoBtn = mMenuView.findViewById(R.id.takePhotoBtn);
        pickPhotoBtn = mMenuView.findViewById(R.id.pickPhotoBtn);
        cancelBtn =  mMenuView.findViewById(R.id.cancelBtn);
        IMAGE_FILE_NAME = accountID + ".png";
        //取消按钮
        cancelBtn.setOnClickListener(itemsOnClick);
        //设置按钮监听
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top within mMenuView marks the edge of the menu; with a top of 600,
                // a finger lifted at y 400 dismisses. Returning true consumes every touch on
                // mMenuView.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Returns what the save step returned for crop results, and "" in every other case, including
     * a cancelled crop or a failed decode.
     */
    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_PICK:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try{
                        // A NullPointerException from startPhotoZoom is printed and no crop
                        // starts.
                        startPhotoZoom(data.getData());
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUESTCODE_TAKE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result intent is ignored; the photo is read back from the file
                    // given as EXTRA_OUTPUT.
                    startPhotoZoom(Uri.fromFile(new File(NVAppConfig.HEAD, IMAGE_FILE_NAME)));
                }
                break;
            case REQUESTCODE_CUTTING:
                // Handles a result carrying a bitmap in the "data" extra; resultCode is not
                // checked here.
                if (data != null) {
                    return setPic(data);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // On success uCrop reports the output Uri; RESULT_ERROR passes the crop error
                    // to ExceptionUtils, and any other code falls through to "".
                    final Uri resultUri = UCrop.getOutput(data);
                    return setPic(activity, resultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    ExceptionUtils.handle(activity, cropError);
                }
                break;
        }
        return "";
    }

    public void startPhotoZoom(Uri uri) {
        // The crop is written to HEAD/IMAGE_FILE_NAME, so the source image stays as it was.
        uri = NvMediaUtils.getFileSchemeUri(activity, uri);
        // The overlay is a dimmed circle with no grid or frame, though the saved image stays
        // square.
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);

        // A 1:1 ratio capped at 300 by 300 means the output is at most 300 pixels per side; uCrop
        // returns to the activity under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(NVAppConfig.HEAD, IMAGE_FILE_NAME)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(activity);
    }

    /**
     * Returns "" when the intent has no extras; otherwise saves the "data" bitmap under
     * IMAGE_FILE_NAME.
     */
    private String setPic(Intent data) {
        Bundle extras = data.getExtras();
        String file = "";
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
            //save
            file = CameraUtils.saveFile(activity, IMAGE_FILE_NAME, bitmap);
        }
        return file;
    }

    /**
     * Decodes the cropped image through the content resolver and saves it; returns "" if either
     * argument is null or decoding throws IOException.
     */
    private String setPic(Context context, Uri resultUri) {
        String file = "";
        if (context != null && resultUri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                //save
                file = CameraUtils.saveFile(activity, IMAGE_FILE_NAME, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LOG.warn("set pic fail,context is null?{}, uri is null?{}", context == null, resultUri == null);
        }
        return file;
    }

}
