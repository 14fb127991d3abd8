/*
 * Stand-in (zendesk.support, served by no registry): the provider store of a Support SDK that has
 * no Zendesk service to talk to. Every request fails with an ErrorResponse, delivered on the main
 * thread like the SDK's answers.
 */
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

final class UnreachableProviderStore implements ProviderStore, HelpCenterProvider, RequestProvider, UploadProvider {
    private static final String REASON = "No Zendesk service is reachable";

    @Override
    public HelpCenterProvider helpCenterProvider() {
        return this;
    }

    @Override
    public RequestProvider requestProvider() {
        return this;
    }

    @Override
    public UploadProvider uploadProvider() {
        return this;
    }

    @Override
    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        fail(callback, "article " + articleId);
    }

    @Override
    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        fail(callback, "request \"" + request.getSubject() + "\"");
    }

    @Override
    public void uploadAttachment(String fileName, java.io.File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        fail(callback, "upload of " + fileName);
    }

    private static void fail(ZendeskCallback<?> callback, String what) {
        if (callback == null) {
            return;
        }
        ErrorResponse error = new ErrorResponse(REASON + " for " + what, null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
