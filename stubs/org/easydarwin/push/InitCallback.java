// Stand-in for the EasyPusher RTSP push SDK (org.easydarwin.push); only the members the app calls.
package org.easydarwin.push;

public interface InitCallback {
    void onCallback(int code);
}
