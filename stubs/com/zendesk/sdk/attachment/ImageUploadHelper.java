/*
 * Stand-in for the Zendesk Support SDK 1.x attachment helper of the contact form
 * (com.zendesk.sdk.attachment, served by no registry). With no Zendesk service to upload to, it
 * keeps the files handed to it as the attachments of the form.
 */
package com.zendesk.sdk.attachment;

import com.zendesk.belvedere.BelvedereResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadHelper {
    private final List<File> attachments = new ArrayList<>();

    public synchronized void uploadImage(BelvedereResult file, String mimeType) {
        attachments.add(file.getFile());
    }
}
