/*
 * Stand-in for the app's web sites (the cloud service site with its plans, coupons and payment
 * methods, the discovery site, the device store, the help center, the FAQ and the user terms), which
 * can't be had here. It is the request dispatcher of an OkHttp MockWebServer on this machine; a test
 * starts it and points the app's site settings at it (the web test URL preference of the cloud
 * service site and the sites' meta-data). Every page it serves is a plain page that shows the address
 * asked for and the user the app's JS bridge says is signed in, and whose buttons call the bridge
 * (nvJsBridgeStub.call): to open an app screen (openRouter, with the route given as ?route=) and to
 * open the site's first page in the app's web view (openURLWithWebView).
 */
package nvweb;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class WebPageServer extends Dispatcher {
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"GET".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(405);
        }
        String path = request.getPath();
        String route = request.getRequestUrl().queryParameter("route");
        String shown = escape(path);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + shown + "</title></head><body>"
                + "<h1>" + shown + "</h1>"
                + "<p id=\"user\"></p>"
                + (route == null ? "" : "<button onclick=\"call('openRouter', {method: 'push', routerURL: '"
                        + escape(route) + "', options: '{}'})\">Open " + escape(route) + "</button>")
                + "<button onclick=\"call('openURLWithWebView', {url: location.origin + '/'})\">Home page</button>"
                + "<script>"
                + "function call(method, params) {"
                + " return window.nvJsBridgeStub ? nvJsBridgeStub.call(method, JSON.stringify(params), '') : ''; }"
                + "var user = call('getUserInfo', {});"
                + "document.getElementById('user').textContent = user ? 'Signed in: ' + user : 'Not in the app';"
                + "</script></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
