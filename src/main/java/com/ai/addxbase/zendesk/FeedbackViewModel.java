/*
 * Runs the separate stages of sending feedback and reports each on submitLiveData as a Pair of a
 * State and a payload. The payload is the compressed file's path, an upload token, the created
 * Request, or a submit error's reason; compress and upload errors carry null. Compression runs on
 * one background thread, so images queue one at a time, while uploads and the request go through
 * the support SDK callbacks. The calls do not chain; the caller decides their order and tells the
 * answers apart by State. postValue keeps only the latest value until the main thread runs, so two
 * results posted close together can reach observers as one.
 */
package com.ai.addxbase.zendesk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belvovia.common.utils.LogUtils;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zendesk.support.Request;
import zendesk.support.UploadProvider;
import zendesk.support.UploadResponse;

/**
 * The steps of sending a feedback, each reported on submitLiveData with its result: an image
 * made smaller (the new file's path), an attachment uploaded (its token), the request created.
 */
public class FeedbackViewModel extends AndroidViewModel {
    private static final String TAG = "FeedbackViewModel";
    /** Images above 20 MiB are made smaller before they are sent. */
    private static final long MAX_ATTACHMENT_SIZE = 20971520L;

    public enum State {
        SUCCESS_COMPRESS,
        ERROR_COMPRESS,
        SUCCESS_UPLOAD_ATTACHMENT,
        ERROR_UPLOAD_ATTACHMENT,
        SUCCESS_SUBMIT,
        ERROR_SUBMIT
    }

    public final MutableLiveData<Pair<Object, Object>> submitLiveData = new MutableLiveData<>();

    /**
     * A single worker thread, so compressions run one after another; it is shut down in onCleared.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The type for a file name's extension ("a.JPG" gives "image/jpeg"), or null if unknown.
     */
    public String getMimeType(String filename) {
        // A null name or a name without a dot gives -1, and the method returns null.
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // Lower-cased with a fixed locale, so "JPG" matches like "jpg" whatever the phone's
        // language.
        String extension = filename.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Re-encodes the image as JPEG in the cache folder, halving its size until it fits the limit.
     */
    public void compressImage(File file) {
        mExecutor.execute(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Each compression writes to a new, timestamped file, and every pass of the loop
                // below overwrites that same file.
                File out = new File(getApplication().getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
                do {
                    // inSampleSize doubles before each decode, so the first pass already decodes
                    // at half width and height, the next at a quarter. Each pass keeps about a
                    // quarter of the pixels of the one before.
                    options.inSampleSize *= 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                    if (bitmap == null) {
                        // decodeFile returns null for a file it cannot read as an image, and the
                        // throw ends in ERROR_COMPRESS.
                        throw new IllegalArgumentException("not an image: " + file);
                    }
                    try (OutputStream stream = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    }
                    // Freed before the next pass decodes a smaller copy.
                    bitmap.recycle();
                } while (out.length() > MAX_ATTACHMENT_SIZE);
                submitLiveData.postValue(new Pair<>(State.SUCCESS_COMPRESS, out.getPath()));
            } catch (Exception e) {
                LogUtils.e(TAG, "compressImage failed " + e);
                submitLiveData.postValue(new Pair<>(State.ERROR_COMPRESS, null));
            }
        });
    }

    /**
     * Uploads one attachment; with isDeleteIfError (a file made by compressImage) the file is
     * deleted when the upload fails.
     */
    public void uploadAttachment(UploadProvider uploadProvider, String filename, File file, boolean isDeleteIfError) {
        // The MIME type may be null for an unknown extension; it is passed on as it is.
        uploadProvider.uploadAttachment(filename, file, getMimeType(filename), new ZendeskCallback<UploadResponse>() {
            @Override
            public void onSuccess(UploadResponse result) {
                submitLiveData.postValue(new Pair<>(State.SUCCESS_UPLOAD_ATTACHMENT, result.getToken()));
            }

            @Override
            public void onError(ErrorResponse error) {
                LogUtils.e(TAG, "uploadAttachment failed " + error.getReason());
                if (isDeleteIfError) {
                    // Deletion depends only on the caller's flag, so a file the user picked is
                    // kept when its flag is false.
                    file.delete();
                }
                submitLiveData.postValue(new Pair<>(State.ERROR_UPLOAD_ATTACHMENT, null));
            }
        });
    }

    public void summitFeedback(FeedbackModel feedbackModel) {
        // The provider must already be set on the model, and the request's text comes from
        // FeedbackModel.toCreateRequest.
        feedbackModel.getProvider().requestProvider().createRequest(feedbackModel.toCreateRequest(), new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(Request result) {
                submitLiveData.postValue(new Pair<>(State.SUCCESS_SUBMIT, result));
            }

            @Override
            public void onError(ErrorResponse error) {
                LogUtils.e(TAG, "summitFeedback failed " + error.getReason());
                // Unlike the compress and upload errors, this one carries the reason string as its
                // payload.
                submitLiveData.postValue(new Pair<>(State.ERROR_SUBMIT, error.getReason()));
            }
        });
    }

    @Override
    protected void onCleared() {
        // shutdown still runs compressions already queued but accepts no new ones, so results can
        // post to submitLiveData after the model is cleared.
        mExecutor.shutdown();
        super.onCleared();
    }
}
