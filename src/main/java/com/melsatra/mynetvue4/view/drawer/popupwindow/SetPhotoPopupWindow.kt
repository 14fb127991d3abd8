/*
 * Shows a full-width popup offering to view the picture stored for an id at full size, take a
 * photo, or pick one from the gallery. Any new image then goes through UCrop and is saved under a
 * file name built from that id. Clicks go through ClickHandler, which dismisses the window and
 * calls the matching request method; each request starts an activity for result through the host
 * fragment or activity. The host must pass its results to this window's onActivityResult. That
 * method chains camera or gallery results into the crop and returns the saved path once the crop
 * comes back. The activity and host are held only weakly, and each step stops quietly when they
 * are gone.
 */
package com.melsatra.mynetvue4.view.drawer.popupwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.melsatra.android.utils.ContextUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.FileProviderUtils
import com.melsatra.mynetvue4.view.picselect.CameraUtils
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

/**
 * host is the object whose startActivityForResult is used, which may be a Fragment, an Activity or
 * anything else; in the last case the activity is used instead. Both are kept only through weak
 * references. The id fixes the file name, so id 42 always reads and writes 42.jpg.
 */
class SetPhotoPopupWindow(context: BaseActivity,
                          host: Any,
                          id: Long,
                          private val contextRef: WeakReference<BaseActivity> = WeakReference(context),
                          private val reference: WeakReference<Any> = WeakReference(host),
                          private val imageFileName: String = "$id.jpg")
    : PopupWindow(context) {

    companion object {
        private val LOG = LoggerFactory.getLogger("SetPhotoPopupWindow")
    }

    /**
     * Rebuilt on each read as imageFileName inside NVAppConfig.HEAD. The camera writes its photo
     * here, and UCrop writes its crop output to the same file, replacing that photo.
     */
    private val mTempImageFile: File
        get() = File(NVAppConfig.HEAD, imageFileName)

    init {
        val view = ContextUtils.getSystemService<LayoutInflater>(context, Context.LAYOUT_INFLATER_SERVICE).inflate(R.layout.view_set_photo_popup_window, null)

        // Every listed button, cancel included, gets its own handler; cancel matches no branch in
        // performClick, so pressing it only dismisses the window.
        listOf(R.id.big_picture,
                R.id.take_photo, R.id.pick_photo,
                R.id.cancel)
                .map { id -> view.findViewById<View>(id) }
                .forEach { b -> b.setOnClickListener(ClickHandler(this)) }

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable with a background set, the popup takes key events and can be dismissed by back
        // or an outside touch, as PopupWindow does in that state.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))
    }

    /**
     * Builds the same path that mTempImageFile points to, and shows it centred over the clicked
     * button's window.
     */
    private fun showBigPicture(activity: BaseActivity, v: View) {
        val imagePath = NVAppConfig.HEAD + "/" + imageFileName
        LOG.debug("imagePath: " + imagePath)
        val mBigPhotoPopupWindow = BigPhotoPopupWindow(activity, imagePath)
        mBigPhotoPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0)
    }

    private class ClickHandler(w: SetPhotoPopupWindow) : ClickDelegate() {
        private val reference: WeakReference<SetPhotoPopupWindow> = WeakReference(w)

        override fun performClick(v: View) {
            // The handler holds the window weakly, so a click that arrives after the window or its
            // activity has been collected does nothing.
            val window = ReferenceUtils.get(reference) ?: return
            val activity = ReferenceUtils.get(window.contextRef) ?: return
            // The popup is dismissed before dispatch, so the camera, gallery or big-picture screen
            // opens with it already closed.
            window.dismiss()
            LOG.debug("button: " + activity.resources.getResourceEntryName(v.id))
            when (v.id) {
                R.id.big_picture -> window.showBigPicture(activity, v)
                R.id.take_photo -> window.requestToTakePicture(activity)
                R.id.pick_photo -> window.requestToSelectPicture()
            }
        }
    }

    /**
     * Gallery results come back with request code 33 and the picked image's uri in the result
     * intent's data.
     */
    private fun requestToSelectPicture() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, null)
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        LOG.debug("data: " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + ", type: " + "image/*")
        // 33: pick image request
        startActivityForResult(this, photoPickerIntent, 33)
    }

    private fun requestToTakePicture(activity: BaseActivity) {
        LOG.debug("output: " + mTempImageFile)
        val window = this
        // The capture starts only inside the grant callback, so a refused camera permission ends
        // with just a warning.
        activity.checkPermissionGranted(ENvAppPermission.CAMERA) { permission, granted ->
            if (granted) {
                val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera app writes the full photo to the content uri of mTempImageFile, and
                // the write grant flag lets it do so through the file provider. This is why case
                // 34 reads the file rather than the result intent.
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getContentUri(activity, window.mTempImageFile, true))
                takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Starting an intent that no app can handle would throw, so a device without a
                // camera app only logs a warning.
                if (takeIntent.resolveActivity(activity.packageManager) != null) {
                    // 34: image capture request
                    startActivityForResult(window, takeIntent, 34)
                } else {
                    LOG.warn("There's no any camera activity to handle the intent")
                }
            } else {
                LOG.warn("permission:" + permission.name + " is not granted !! ")
            }
        }
    }

    /**
     * Returns the path from CameraUtils.saveFile once a crop or case-35 result is saved, and an
     * empty string for every other step, failure or unknown code. For example, camera result 34
     * with RESULT_OK only starts the crop and returns an empty string; the later REQUEST_CROP
     * result then returns the saved path.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String {
        LOG.info("request:$requestCode, result:$resultCode, data:$data")
        var result = ""

        when (requestCode) {
            34 -> {
                val captureUri = mTempImageFile

                LOG.debug("zoom snapshot: {}", captureUri.absolutePath)
                if (resultCode == Activity.RESULT_OK) {
                    requestCroppedPicture(Uri.fromFile(captureUri))
                }
            }
            33 -> {
                // A cancelled pick can return a null intent, so both the intent and its data are
                // checked before cropping.
                val pickedImageUri = if (data != null) data.data else null

                LOG.debug("pickedImageUri:{}", pickedImageUri)
                if (resultCode == Activity.RESULT_OK && pickedImageUri != null) {
                    requestCroppedPicture(pickedImageUri)
                }
            }
            // UCrop's output uri is mTempImageFile, which setPic loads and saves again under
            // imageFileName.
            UCrop.REQUEST_CROP -> if (resultCode == Activity.RESULT_OK) {
                result = setPic(UCrop.getOutput(data!!))
                LOG.info("cropped:{}", result)
            } else
                if (resultCode == UCrop.RESULT_ERROR) {
                    val throwable = UCrop.getError(data!!)
                    LOG.error(Throwables.getStackTraceAsString(throwable))
                    ExceptionUtils.handle(ReferenceUtils.get(contextRef), throwable)
                }
            // 35: crop image request
            35 -> result = setPic(data)
        }
        return result
    }

    /**
     * Loads the full bitmap from the uri through the activity's content resolver and saves it with
     * CameraUtils under imageFileName. A missing activity, a null uri or an IOException gives an
     * empty string.
     */
    private fun setPic(uri: Uri?): String {
        val activity = ReferenceUtils.get(contextRef)
        var destFilePath = ""

        if (activity == null || uri == null) {
            LOG.warn("aty:{}, uri:{}", StringUtils.check(activity), StringUtils.check(uri))
        } else {
            try {
                LOG.debug("save $uri to $imageFileName")
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                destFilePath = CameraUtils.saveFile(activity, imageFileName, bitmap)
            } catch (e: IOException) {
                LOG.error("err: {}", Throwables.getStackTraceAsString(e))
            }
        }

        return destFilePath
    }

    /**
     * Takes a Bitmap carried inline in the result's "data" extra and saves it under imageFileName.
     * Without an activity or extras, it returns an empty string.
     */
    private fun setPic(data: Intent?): String {
        val activity = ReferenceUtils.get(contextRef)
        val extras = if (data == null) null else data.extras
        LOG.debug("crop image: data:{}", data)
        if (activity != null && extras != null) {

            val bitmap = extras.getParcelable<Parcelable>("data") as Bitmap?
            return CameraUtils.saveFile(activity, imageFileName, bitmap)
        }
        return ""
    }

    private fun requestCroppedPicture(uri: Uri?) {
        val activity = ReferenceUtils.get(contextRef)

        if (activity == null || uri == null) {
            LOG.warn("activity:{}, uri:{}", activity, uri)
        } else {
            val interactiveUri = NvMediaUtils.getFileSchemeUri(activity, uri)

            // A circular dimmed overlay, with the grid and frame lines hidden, is what the user
            // sees while cropping.
            val options = UCrop.Options()
            options.setCircleDimmedLayer(true)
            options.setShowCropGrid(false)
            options.setShowCropFrame(false)

            // The crop goes to mTempImageFile, so a picked image stays as it was. The output is
            // square and at most 300 x 300 pixels.
            val ucrop = UCrop.of(interactiveUri, Uri.fromFile(mTempImageFile))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(300, 300)
                    .withOptions(options)
            val refInstance = ReferenceUtils.get(reference)
            if (refInstance is Fragment) {
                // UCrop 2.2.0 takes only support-library fragments; this is what its start does.
                refInstance.startActivityForResult(ucrop.getIntent(activity), UCrop.REQUEST_CROP)
            } else if (refInstance is AppCompatActivity) {
                // An AppCompatActivity host starts the crop itself, so the REQUEST_CROP result
                // reaches it. Any other host, including a plain Activity, falls back to the
                // activity from contextRef.
                ucrop.start(refInstance)
            } else {
                ucrop.start(activity)
            }
        }
    }

    /**
     * Sends the request through the host, so its result arrives where the host forwards it to
     * onActivityResult. A Fragment or Activity host starts it directly; otherwise the weakly held
     * activity does, and if that is gone too, nothing starts.
     */
    private fun startActivityForResult(w: SetPhotoPopupWindow, takeIntent: Intent, requestCode: Int) {
        LOG.info("requestCode:$requestCode, intent:$takeIntent")
        val refInstance = ReferenceUtils.get(w.reference)
        if (refInstance is Fragment) {
            refInstance.startActivityForResult(takeIntent, requestCode)
        } else if (refInstance is Activity) {
            refInstance.startActivityForResult(takeIntent, requestCode)
        } else {
            val activity = ReferenceUtils.get(w.contextRef)
            activity?.startActivityForResult(takeIntent, requestCode)
        }
    }
}
