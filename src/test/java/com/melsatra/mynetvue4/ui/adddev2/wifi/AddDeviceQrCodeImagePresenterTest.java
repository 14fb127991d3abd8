/*
 * Builds the Wi-Fi QR code message for a new camera. It checks that the message begins with the
 * SSID and password lines and carries the device info's key id and key secret as JSON fields. The
 * presenter works against a stub screen whose only working method is getResources.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddDeviceQrCodeImagePresenterTest {

    /** The Wi-Fi QR code carries the key pair the app stores, so the camera registers with it. */
    @Test
    public void theQrCodeCarriesTheStoredKeyPair() {
        AddDeviceInfo info = AddDeviceInfoFactory.createAddDeviceInfo(DeviceType.RENVIZA_E);
        info.getSsid().set("home");
        info.getWifiPwd().set("secret12");
        // Anonymous screen: resources come from the test application, and the generated bitmap is
        // dropped because only the message text is checked.
        AddDeviceQrCodeImagePresenter presenter = new AddDeviceQrCodeImagePresenter(new AddDeviceQrCodeImageActivity() {
            @Override
            public Resources getResources() {
                return RuntimeEnvironment.getApplication().getResources();
            }

            @Override
            public void setQrCodeImage(Bitmap bitmap) {
            }
        }, info);

        presenter.initQrCode();

        String message = presenter.getQRcodeMessage();
        // The message opens with the SSID line, then the password line.
        assertTrue(message, message.startsWith("home\nsecret12\n"));
        assertTrue(message, message.contains("\"keyid\":\"" + info.getKeyId() + "\""));
        assertTrue(message, message.contains("\"keysecret\":\"" + info.getKeySecret() + "\""));
    }
}
