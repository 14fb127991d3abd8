/*
 * Runs under Robolectric so android.net.Uri works on the JVM. It checks that generateJumpToUrl
 * carries a whole URL, query and fragment included, in its url parameter.
 */
package com.renviza.jsbridge;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NvWebViewTest {

    @Test
    public void aJumpUrlCarriesTheWholeTarget() {
        String target = "https://shop.example/item?id=12&ref=app#reviews";
        // getQueryParameter decodes the value, so an intact match shows the target's '?', '&' and
        // '#' were encoded.
        assertEquals(target, Uri.parse(NvWebView.generateJumpToUrl(target)).getQueryParameter("url"));
    }
}
