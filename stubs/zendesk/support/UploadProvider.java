/*
 * Stand-in for the Zendesk Support SDK's attachment upload provider (zendesk.support, served by no
 * registry): the feedback screen hands it to its view model, which uploads each attachment and
 * keeps the token it answers with.
 */
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.io.File;

public interface UploadProvider {
    void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback);
}
