/*
 * Stand-in for the Belvedere file picker's result (com.zendesk.belvedere, served by no registry): a
 * picked file and its Uri.
 */
package com.zendesk.belvedere;

import android.net.Uri;

import java.io.File;

public class BelvedereResult {
    private final File file;
    private final Uri uri;

    public BelvedereResult(File file, Uri uri) {
        this.file = file;
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }
}
