/*
 * Holds the per-device setup data and the live session state for an add-device flow. A subclass
 * constructor passes a folder id, from which the base constructor builds localized help-page URLs.
 * The subclass's three init methods are then expected to fill in the guide-screen fields: step
 * numbers, tip and button text ids, images, media, and the router paths that name each next
 * screen. Screens read those values through the getters, while the Wi-Fi credentials, serial
 * number, device id, endpoint, IP, title and online flag are written as the flow runs. The getters
 * and setters add no checks, so any value, including null or 0, is stored and returned exactly as
 * given.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;

import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

/**
 * Abstract because the screen data differs per device kind: only subclasses can be created, and
 * each must supply the three init methods declared below. Most fields are protected, so subclasses
 * may assign them directly instead of going through the public setters.
 */
public abstract class AddDeviceInfo {
    /**
     * Java runs the field initializers before this body, so the bare file names given where the
     * help-URL fields are declared are always replaced here by full asset URLs. The
     * problemHtmlResID argument picks the asset folder. A null argument is concatenated as the
     * text "null" rather than throwing.
     */
    public AddDeviceInfo(String problemHtmlResID) {
        this.problemHtmlResID = problemHtmlResID;
        // Default picture for every device kind; a subclass or caller can replace it afterwards
        // with setDeviceAppearanceDrawable.
        deviceAppearanceDrawable = R.drawable.show_doorbell_type_vuebell;
        // Each of these nine URLs is built once, using whatever language LanguageUtils reports at
        // this moment. A later language change or a call to setProblemHtmlResID does not rebuild
        // them; only the matching per-URL setters replace them.
        connectPowerrGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_ConnectPower_Router.html");
        connectPowerGuideWiredProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_WiredPowAndCable_01.html");
        connectStartUpGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_DeviceBoot_Router.html");
        resetGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_Reset_Router.html");
        scanWifiQRCodeGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_WiFiQRCodeDisplay_01.html");
        smarkLinkGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_SmartLinkFailed_01.html");
        rigisterDeviceGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_DeviceRegister_Router.html");
        connectRouterGuideProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_RouterConnecting_01.html");
        wifiOfflineStatusProblemUrl = getLocalUrlFilePath(problemHtmlResID, "Help_WiFiReset_Router.html");
        orbCamera = false;
    }

    /**
     * Defaults to true, so the cancel prompt stays on unless a subclass or caller turns it off.
     */
    public boolean isShowCancelTips() {
        return showCancelTips;
    }
    /**
     * Null until setDeviceClassify runs or a subclass assigns the field; a switch on a null enum
     * throws NullPointerException, so callers should expect null before initialization.
     */
    public DeviceClassify getDeviceClassify() {
        return deviceClassify;
    }
    /**
     * Also null until set; the same caution as getDeviceClassify applies.
     */
    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the current id, which after setProblemHtmlResID may no longer match the folder
     * embedded in the help URLs.
     */
    public String getProblemHtmlResID() {
        return problemHtmlResID;
    }

    /**
     * Both connection-method flags start false; a subclass switches on the ones its device offers.
     */
    public boolean isSupportWiredConnect() {
        return supportWiredConnect;
    }
    public boolean isSupportSmarkConnect() {
        return supportSmarkConnect;
    }

    /**
     * Starts false and changes only through setActionWificonfig or a subclass assignment.
     */
    public boolean isActionWificonfig() {
        return actionWificonfig;
    }

    /**
     * A drawable resource id that is never 0 straight after construction, because the constructor
     * assigns a default; it becomes 0 only if a caller passes 0 to the setter.
     */
    public int getDeviceAppearanceDrawable() {
        return deviceAppearanceDrawable;
    }
    /**
     * Null unless a subclass or setDeviceInstallVideoUrl supplies a URL.
     */
    public String getDeviceInstallVideoUrl() {
        return deviceInstallVideoUrl;
    }

    public int getDeviceInstallGuideImage() {
        return deviceInstallGuideImage;
    }

    /**
     * The install screen's defaults are warning tips shown (true) and deviceInstallNextFinish off
     * (false).
     */
    public boolean isShowDeviceInstallWarnTips() {
        return showDeviceInstallWarnTips;
    }
    public boolean isDeviceInstallNextFinish() {
        return deviceInstallNextFinish;
    }
    /**
     * Like the other int text, tip, image and media fields, this reads 0 until a subclass assigns
     * it. On Android, 0 is never a valid resource id, so a screen passing it straight to a
     * resource lookup would fail.
     */
    public int getDeivceInstallTopBtnText() {
        return deivceInstallTopBtnText;
    }

    /**
     * Media and image for the scan-device-code screen; both read 0 until set.
     */
    public int getScanDeviceQRCodeGuideMedia() {
        return scanDeviceQRCodeGuideMedia;
    }
    public int getScanDeviceQRCodeGuideImage() {
        return scanDeviceQRCodeGuideImage;
    }
    /**
     * Two separate next paths let the device-info screen branch: one for the Wi-Fi route and one
     * for the wired route. Both are null until a subclass sets them.
     */
    public String getDeviceInfoWiFiNextRouterPath() {
        return deviceInfoWiFiNextRouterPath;
    }
    public String getDeviceInfoWiredNextRouterPath() {
        return deviceInfoWiredNextRouterPath;
    }
    /**
     * This group describes the non-wired power-connection screen: step number, tip text, image,
     * media, two button texts, next path and help URL.
     */
    public int getConnectPowerGuideSetp() {
        return connectPowerGuideSetp;
    }
    public int getConnectPowerGuideTips() {
        return connectPowerGuideTips;
    }
    public int getConnectPowerGuideImage() {
        return connectPowerGuideImage;
    }
    public int getConnectPowerGuideMedia() {
        return connectPowerGuideMedia;
    }
    public int getConnectPowerGuideTopButtonText() {
        return connectPowerGuideTopButtonText;
    }
    public int getConnectPowerGuideBottomButtonText() {
        return connectPowerGuideBottomButtonText;
    }
    public String getConnectPowerGuideNextRouterPath() {
        return connectPowerGuideNextRouterPath;
    }
    /**
     * Returns the full asset URL built in the constructor, not the bare file name written at the
     * field declaration, unless setConnectPowerrGuideProblemUrl has since replaced it.
     */
    public String getConnectPowerrGuideProblemUrl() {
        return connectPowerrGuideProblemUrl;
    }

    /**
     * Wired counterpart of the power-connection group, with its own step, tips, image, media,
     * button texts, next path and help URL.
     */
    public int getConnectPowerWiredSetp() {
        return connectPowerWiredSetp;
    }
    public int getConnectPowerWiredGuideTips() {
        return connectPowerWiredGuideTips;
    }
    public int getConnectPowerWiredGuideImage() {
        return connectPowerWiredGuideImage;
    }

    public int getConnectPowerGuideWiredMedia() {
        return connectPowerGuideWiredMedia;
    }
    public int getConnectPowerGuideWiredTopBtnText() {
        return connectPowerGuideWiredTopBtnText;
    }
    public int getConnectPowerGuideWiredBottomBtnText() {
        return connectPowerGuideWiredBottomBtnText;
    }

    public String getConnectPowerGuideWiredNextRouterPath() {
        return connectPowerGuideWiredNextRouterPath;
    }
    public String getConnectPowerGuideWiredProblemUrl() {
        return connectPowerGuideWiredProblemUrl;
    }

    /**
     * The wired start-up group has no media field and no help URL, unlike the other screen groups.
     */
    public int getConnectPowerWiredStartUpStep() {
        return connectPowerWiredStartUpStep;
    }
    public int getConnectPowerWiredStartUpTips() {
        return connectPowerWiredStartUpTips;
    }
    public int getConnectPowerWiredStartUpImage() {
        return connectPowerWiredStartUpImage;
    }
    public int getConnectPowerWiredStartUpTopBtnText() {
        return connectPowerWiredStartUpTopBtnText;
    }
    public int getConnectPowerWiredStartUpBottomBtnText() {
        return connectPowerWiredStartUpBottomBtnText;
    }
    public String getConnectPowerWiredStartUpNextRouterPath() {
        return connectPowerWiredStartUpNextRouterPath;
    }

    /**
     * Start-up screen group; its help URL is built in the constructor from
     * Help_DeviceBoot_Router.html.
     */
    public int getConnectStartUpGuideStep() {
        return connectStartUpGuideStep;
    }
    public int getConnectStartUpGuideTips() {
        return connectStartUpGuideTips;
    }
    public int getConnectStartUpOnGuideImage() {
        return connectStartUpOnGuideImage;
    }
    public int getConnectStartUpGuideMedia() {
        return connectStartUpGuideMedia;
    }
    public int getConnectStartUpGuideTopButtonText() {
        return connectStartUpGuideTopButtonText;
    }
    public int getConnectStartUpGuideBottomButtonText() {
        return connectStartUpGuideBottomButtonText;
    }
    public String getConnectStartUpGuideNextRouterPath() {
        return connectStartUpGuideNextRouterPath;
    }
    public String getConnectStartUpGuideProblemUrl() {
        return connectStartUpGuideProblemUrl;
    }

    /**
     * Reset screen group, with the same shape as the start-up group; its help URL comes from
     * Help_Reset_Router.html.
     */
    public int getResetGuideStep() {
        return resetGuideStep;
    }
    public int getResetGuideTips() {
        return resetGuideTips;
    }
    public int getResetGuideImage() {
        return resetGuideImage;
    }
    public int getResetGuideMedia() {
        return resetGuideMedia;
    }
    public int getResetGuideTopButtonText() {
        return resetGuideTopButtonText;
    }
    public int getResetGuideBottomButtonText() {
        return resetGuideBottomButtonText;
    }
    public String getResetGuideNextRouterPath() {
        return resetGuideNextRouterPath;
    }
    public String getResetGuideProblemUrl() {
        return resetGuideProblemUrl;
    }

    /**
     * The SSID input screen carries only a step number and a next path.
     */
    public int getInputSsidGuideStep() {
        return inputSsidGuideStep;
    }
    public String getInputSsidGuideNextRouterPath() {
        return inputSsidGuideNextRouterPath;
    }
    /**
     * Wi-Fi code screen group; its help URL comes from Help_WiFiQRCodeDisplay_01.html.
     */
    public int getScanWifiQRCodeGuideStep() {
        return scanWifiQRCodeGuideStep;
    }

    public int getScanWifiQRCodeGuideImage() {
        return scanWifiQRCodeGuideImage;
    }
    public int getScanWifiQRCodeGuideMedia() {
        return scanWifiQRCodeGuideMedia;
    }

    public String getScanWifiQRCodeGuideNextRouterPath() {
        return scanWifiQRCodeGuideNextRouterPath;
    }

    public String getScanWifiQRCodeGuideProblemUrl() {
        return scanWifiQRCodeGuideProblemUrl;
    }
    public int getScanWifiQRCodeGuideTips() {
        return scanWifiQRCodeGuideTips;
    }
    /**
     * Step, next path and help URL for the smarkLink screen.
     */
    public int getSmarkLinkGuideStep() {
        return smarkLinkGuideStep;
    }

    public String getSmarkLinkGuideNextRouterPath() {
        return smarkLinkGuideNextRouterPath;
    }
    public String getSmarkLinkGuideProblemUrl() {
        return smarkLinkGuideProblemUrl;
    }
    /**
     * Defaults to false, so the top button stays visible; its text id is explicitly 0 until set.
     */
    public boolean isSmarkLinkGuideNeedGoneTopBtn() {
        return smarkLinkGuideNeedGoneTopBtn;
    }
    public int getSmarkLinkGuideTopButtonText() {
        return smarkLinkGuideTopButtonText;
    }

    /**
     * Register screen group: step, next path and a help URL built from
     * Help_DeviceRegister_Router.html.
     */
    public int getRigisterDeviceGuideStep() {
        return rigisterDeviceGuideStep;
    }
    public String getRigisterDeviceGuideNextRouterPath() {
        return rigisterDeviceGuideNextRouterPath;
    }
    public String getRigisterDeviceGuideProblemUrl() {
        return rigisterDeviceGuideProblemUrl;
    }

    /**
     * Reads a field whose name starts with a capital letter, unlike the rest; this getter and its
     * setter hide that from callers.
     */
    public String getAddDeviceNameGuideNextRouterPath() {
        return AddDeviceNameGuideNextRouterPath;
    }

    /**
     * This screen keeps two routes: the normal next path, and a separate path taken from its
     * problem button. That path is distinct from the help URL returned by
     * getConnectRouterGuideProblemUrl.
     */
    public int getConnectRouterStep() {
        return connectRouterStep;
    }
    public String getConnectRouterGuideNextRouterPath() {
        return connectRouterGuideNextRouterPath;
    }
    public String getConnectRouterGuideProblemBtnRouterPath() {
        return connectRouterGuideProblemBtnRouterPath;
    }
    public String getConnectRouterGuideProblemUrl() {
        return connectRouterGuideProblemUrl;
    }

    /**
     * The offline-status help URL comes from Help_WiFiReset_Router.html; the offline guide path is
     * separate and null until set.
     */
    public String getWifiOfflineStatusProblemUrl() {
        return wifiOfflineStatusProblemUrl;
    }
    public String getWifiOfflineGuidePath() {
        return wifiOfflineGuidePath;
    }
    /**
     * An int resource id for the list of device-name choices; it reads 0 until set.
     */
    public int getSelectDeviceNameStringArrayRes() {
        return selectDeviceNameStringArrayRes;
    }

    /**
     * keyId and keySecret are plain strings kept in memory. They are null until set, and nothing
     * in this class clears them.
     */
    public String getKeyId() {
        return keyId;
    }
    public String getKeySecret() {
        return keySecret;
    }
    /**
     * Both fields are public, so values read here may have been written directly rather than
     * through setAction or setConnectType.
     */
    public ActionType getAction() {
        return action;
    }
    public ConnectType getConnectType() {
        return connectType;
    }
    /**
     * Returns the live observable itself, so calling set on the result notifies any data-binding
     * observer of that same object.
     */
    public ObservableField<String> getSsid() {
        return ssid;
    }
    public ObservableField<String> getWifiPwd() {
        return wifiPwd;
    }
    /**
     * Holds "-" until a real serial number is stored, so a bound view shows a dash instead of
     * empty text.
     */
    public ObservableField<String> getSerialNumber() {
        return serialNumber;
    }
    /**
     * Zero until setDeviceId runs.
     */
    public long getDeviceId() {
        return deviceId;
    }
    public String getWebEndpoint() {
        return webEndpoint;
    }

    public String getIp() {
        return ip;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    /**
     * False until setOnline(true) is called.
     */
    public boolean isOnline() {
        return online;
    }

    public boolean isOrbCamera() {
        return orbCamera;
    }

    /**
     * Only forwards to setLastTitle; no count is stored or changed anywhere in this class.
     */
    public void setLastTitleAndCount(String lastTitle) {
        setLastTitle(lastTitle);
    }

    /**
     * Subclasses fill the wired-route guide fields here. The base constructor calls none of these
     * three methods, so those fields stay 0 or null until a subclass or caller runs the matching
     * one.
     */
    public abstract void initWiredAddDeviceStep();
    public abstract void initWifiAddDeviceStep();
    /**
     * The shown code never calls this; a subclass decides what it sets.
     */
    public abstract void initWifiConfigLogic();


    /**
     * Field initializers run before the constructor body, so any of these defaults that the
     * constructor also assigns are always overwritten.
     */
    protected boolean showCancelTips = true;
    protected DeviceClassify deviceClassify;
    protected DeviceType deviceType;
    /**
     * The empty default is replaced by the constructor argument before any other code can read it.
     */
    protected  String problemHtmlResID = "";
    protected boolean supportWiredConnect = false;
    protected boolean supportSmarkConnect = false;
    protected boolean actionWificonfig = false;
    /**
     * No initializer; the constructor fills it with the default device picture.
     */
    protected @DrawableRes int deviceAppearanceDrawable;

    protected String deviceInstallVideoUrl;
    protected @DrawableRes int deviceInstallGuideImage;
    protected boolean showDeviceInstallWarnTips = true;
    protected boolean deviceInstallNextFinish = false;
    protected int deivceInstallTopBtnText;

    protected int scanDeviceQRCodeGuideMedia;
    protected @DrawableRes int scanDeviceQRCodeGuideImage;
    protected String deviceInfoWiFiNextRouterPath;
    protected String deviceInfoWiredNextRouterPath;

    protected int connectPowerGuideSetp;
    protected int connectPowerGuideTips;
    protected @DrawableRes int connectPowerGuideImage;
    protected int connectPowerGuideMedia;
    protected int connectPowerGuideTopButtonText;
    protected int connectPowerGuideBottomButtonText;
    protected String connectPowerGuideNextRouterPath;
    /**
     * This bare file name never survives construction, because the constructor overwrites it with
     * a full URL. The same applies to every other help-URL field initialized below.
     */
    protected String connectPowerrGuideProblemUrl = "Help_ConnectPower_Router.html";
    protected int connectPowerWiredSetp;
    protected int connectPowerWiredGuideTips;
    protected @DrawableRes int connectPowerWiredGuideImage;
    protected int connectPowerGuideWiredMedia;
    protected int connectPowerGuideWiredTopBtnText;
    protected int connectPowerGuideWiredBottomBtnText;
    protected String connectPowerGuideWiredNextRouterPath;
    protected String connectPowerGuideWiredProblemUrl = "Help_WiredPowAndCable_01.html";
    protected int connectPowerWiredStartUpStep;
    protected int connectPowerWiredStartUpTips;
    protected @DrawableRes int connectPowerWiredStartUpImage;
    protected int connectPowerWiredStartUpTopBtnText;
    protected int connectPowerWiredStartUpBottomBtnText;
    protected String connectPowerWiredStartUpNextRouterPath;
    protected int connectStartUpGuideStep;
    protected int connectStartUpGuideTips;
    protected @DrawableRes int connectStartUpOnGuideImage;
    protected int connectStartUpGuideMedia;
    protected int connectStartUpGuideTopButtonText;
    protected int connectStartUpGuideBottomButtonText;
    protected String connectStartUpGuideNextRouterPath;
    protected String connectStartUpGuideProblemUrl = "Help_DeviceBoot_Router.html";

    protected int resetGuideStep;
    protected int resetGuideTips;
    protected @DrawableRes int resetGuideImage;
    protected int resetGuideMedia;
    protected int resetGuideTopButtonText;
    protected int resetGuideBottomButtonText;
    protected String resetGuideNextRouterPath;
    protected String resetGuideProblemUrl = "Help_Reset_Router.html";

    protected int inputSsidGuideStep;
    protected String inputSsidGuideNextRouterPath;
    protected int scanWifiQRCodeGuideStep;
    protected @DrawableRes int scanWifiQRCodeGuideImage;
    protected int scanWifiQRCodeGuideMedia;
    protected String scanWifiQRCodeGuideNextRouterPath;
    protected String scanWifiQRCodeGuideProblemUrl = "Help_WiFiQRCodeDisplay_01.html";
    protected int scanWifiQRCodeGuideTips;
    protected int smarkLinkGuideStep;
    protected String smarkLinkGuideNextRouterPath;
    protected String smarkLinkGuideProblemUrl = "Help_SmartLinkFailed_01.html";
    /**
     * Together with smarkLinkGuideTopButtonText, this sets the smarkLink screen's top-button
     * state: visible, with text id 0 until a subclass assigns one.
     */
    protected boolean smarkLinkGuideNeedGoneTopBtn = false;
    protected int smarkLinkGuideTopButtonText = 0;

    protected int rigisterDeviceGuideStep;
    protected String rigisterDeviceGuideNextRouterPath;
    protected String rigisterDeviceGuideProblemUrl = "Help_DeviceRegister_Router.html";
    /**
     * Capitalized name; it is reached through getAddDeviceNameGuideNextRouterPath and its setter.
     */
    protected String AddDeviceNameGuideNextRouterPath;

    protected int connectRouterStep;
    protected String connectRouterGuideNextRouterPath;
    protected String connectRouterGuideProblemBtnRouterPath;
    protected String connectRouterGuideProblemUrl = "Help_RouterConnecting_01.html";

    protected String wifiOfflineStatusProblemUrl = "Help_WiFiReset_Router.html";


    /**
     * The fields from here on have no initializers, so they read 0 or null until assigned.
     */
    protected int selectDeviceNameStringArrayRes;
    protected String wifiOfflineGuidePath;
    protected String keyId;
    protected String keySecret;
    /**
     * Public even though setters exist, so callers may write action, connectType and the session
     * fields below directly.
     */
    public ActionType action;
    public ConnectType connectType;

    /**
     * ssid and wifiPwd start as empty observables whose get() returns null, while serialNumber
     * starts out holding "-".
     */
    public ObservableField<String> ssid = new ObservableField<>();
    public ObservableField<String> wifiPwd = new ObservableField<>();
    public ObservableField<String> serialNumber = new ObservableField<>("-");
    /**
     * Session values written during the flow; each has the Java default (0, null or false) until
     * set.
     */
    public long deviceId;
    public String webEndpoint;
    public String ip;
    public String lastTitle;
    public boolean online;
    public boolean orbCamera;

    /**
     * Stores the reference as given, with no null check.
     */
    public void setAction(ActionType action) {
        this.action = action;
    }

    public void setActionWificonfig(boolean actionWificonfig) {
        this.actionWificonfig = actionWificonfig;
    }

    public void setAddDeviceNameGuideNextRouterPath(String addDeviceNameGuideNextRouterPath) {
        // Writes the capitalized field; no this qualifier is needed because the parameter name
        // differs in case.
        AddDeviceNameGuideNextRouterPath = addDeviceNameGuideNextRouterPath;
    }

    public void setConnectPowerGuideBottomButtonText(int connectPowerGuideBottomButtonText) {
        this.connectPowerGuideBottomButtonText = connectPowerGuideBottomButtonText;
    }

    public void setConnectPowerGuideImage(int connectPowerGuideImage) {
        this.connectPowerGuideImage = connectPowerGuideImage;
    }

    public void setConnectPowerGuideMedia(int connectPowerGuideMedia) {
        this.connectPowerGuideMedia = connectPowerGuideMedia;
    }

    public void setConnectPowerGuideNextRouterPath(String connectPowerGuideNextRouterPath) {
        this.connectPowerGuideNextRouterPath = connectPowerGuideNextRouterPath;
    }

    public void setConnectPowerGuideSetp(int connectPowerGuideSetp) {
        this.connectPowerGuideSetp = connectPowerGuideSetp;
    }

    public void setConnectPowerGuideTips(int connectPowerGuideTips) {
        this.connectPowerGuideTips = connectPowerGuideTips;
    }

    public void setConnectPowerGuideTopButtonText(int connectPowerGuideTopButtonText) {
        this.connectPowerGuideTopButtonText = connectPowerGuideTopButtonText;
    }

    public void setConnectPowerGuideWiredBottomBtnText(int connectPowerGuideWiredBottomBtnText) {
        this.connectPowerGuideWiredBottomBtnText = connectPowerGuideWiredBottomBtnText;
    }

    public void setConnectPowerGuideWiredMedia(int connectPowerGuideWiredMedia) {
        this.connectPowerGuideWiredMedia = connectPowerGuideWiredMedia;
    }

    public void setConnectPowerGuideWiredNextRouterPath(String connectPowerGuideWiredNextRouterPath) {
        this.connectPowerGuideWiredNextRouterPath = connectPowerGuideWiredNextRouterPath;
    }

    /**
     * Stores the value as given, without passing it through getLocalUrlFilePath, so a bare file
     * name would replace the constructor's full URL.
     */
    public void setConnectPowerGuideWiredProblemUrl(String connectPowerGuideWiredProblemUrl) {
        this.connectPowerGuideWiredProblemUrl = connectPowerGuideWiredProblemUrl;
    }

    public void setConnectPowerGuideWiredTopBtnText(int connectPowerGuideWiredTopBtnText) {
        this.connectPowerGuideWiredTopBtnText = connectPowerGuideWiredTopBtnText;
    }

    public void setConnectPowerWiredGuideImage(int connectPowerWiredGuideImage) {
        this.connectPowerWiredGuideImage = connectPowerWiredGuideImage;
    }

    public void setConnectPowerWiredGuideTips(int connectPowerWiredGuideTips) {
        this.connectPowerWiredGuideTips = connectPowerWiredGuideTips;
    }

    public void setConnectPowerWiredSetp(int connectPowerWiredSetp) {
        this.connectPowerWiredSetp = connectPowerWiredSetp;
    }

    public void setConnectPowerWiredStartUpBottomBtnText(int connectPowerWiredStartUpBottomBtnText) {
        this.connectPowerWiredStartUpBottomBtnText = connectPowerWiredStartUpBottomBtnText;
    }

    public void setConnectPowerWiredStartUpImage(int connectPowerWiredStartUpImage) {
        this.connectPowerWiredStartUpImage = connectPowerWiredStartUpImage;
    }

    public void setConnectPowerWiredStartUpNextRouterPath(String connectPowerWiredStartUpNextRouterPath) {
        this.connectPowerWiredStartUpNextRouterPath = connectPowerWiredStartUpNextRouterPath;
    }

    public void setConnectPowerWiredStartUpStep(int connectPowerWiredStartUpStep) {
        this.connectPowerWiredStartUpStep = connectPowerWiredStartUpStep;
    }

    public void setConnectPowerWiredStartUpTips(int connectPowerWiredStartUpTips) {
        this.connectPowerWiredStartUpTips = connectPowerWiredStartUpTips;
    }

    public void setConnectPowerWiredStartUpTopBtnText(int connectPowerWiredStartUpTopBtnText) {
        this.connectPowerWiredStartUpTopBtnText = connectPowerWiredStartUpTopBtnText;
    }

    /**
     * As with every help-URL setter here, the argument is stored unchanged and no folder or
     * language is added.
     */
    public void setConnectPowerrGuideProblemUrl(String connectPowerrGuideProblemUrl) {
        this.connectPowerrGuideProblemUrl = connectPowerrGuideProblemUrl;
    }

    public void setConnectRouterGuideNextRouterPath(String connectRouterGuideNextRouterPath) {
        this.connectRouterGuideNextRouterPath = connectRouterGuideNextRouterPath;
    }

    public void setConnectRouterGuideProblemBtnRouterPath(String connectRouterGuideProblemBtnRouterPath) {
        this.connectRouterGuideProblemBtnRouterPath = connectRouterGuideProblemBtnRouterPath;
    }

    /**
     * The argument is stored unchanged; the constructor's URL is lost once this runs.
     */
    public void setConnectRouterGuideProblemUrl(String connectRouterGuideProblemUrl) {
        this.connectRouterGuideProblemUrl = connectRouterGuideProblemUrl;
    }

    public void setConnectRouterStep(int connectRouterStep) {
        this.connectRouterStep = connectRouterStep;
    }

    public void setConnectStartUpGuideBottomButtonText(int connectStartUpGuideBottomButtonText) {
        this.connectStartUpGuideBottomButtonText = connectStartUpGuideBottomButtonText;
    }

    public void setConnectStartUpGuideMedia(int connectStartUpGuideMedia) {
        this.connectStartUpGuideMedia = connectStartUpGuideMedia;
    }

    public void setConnectStartUpGuideNextRouterPath(String connectStartUpGuideNextRouterPath) {
        this.connectStartUpGuideNextRouterPath = connectStartUpGuideNextRouterPath;
    }

    /**
     * The argument is stored unchanged, replacing the URL built from Help_DeviceBoot_Router.html.
     */
    public void setConnectStartUpGuideProblemUrl(String connectStartUpGuideProblemUrl) {
        this.connectStartUpGuideProblemUrl = connectStartUpGuideProblemUrl;
    }

    public void setConnectStartUpGuideStep(int connectStartUpGuideStep) {
        this.connectStartUpGuideStep = connectStartUpGuideStep;
    }

    public void setConnectStartUpGuideTips(int connectStartUpGuideTips) {
        this.connectStartUpGuideTips = connectStartUpGuideTips;
    }

    public void setConnectStartUpGuideTopButtonText(int connectStartUpGuideTopButtonText) {
        this.connectStartUpGuideTopButtonText = connectStartUpGuideTopButtonText;
    }

    public void setConnectStartUpOnGuideImage(int connectStartUpOnGuideImage) {
        this.connectStartUpOnGuideImage = connectStartUpOnGuideImage;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setConnectType(ConnectType connectType) {
        this.connectType = connectType;
    }

    public void setDeivceInstallTopBtnText(int deivceInstallTopBtnText) {
        this.deivceInstallTopBtnText = deivceInstallTopBtnText;
    }

    /**
     * Replaces the default picture that the constructor assigned.
     */
    public void setDeviceAppearanceDrawable(int deviceAppearanceDrawable) {
        this.deviceAppearanceDrawable = deviceAppearanceDrawable;
    }

    public void setDeviceClassify(DeviceClassify deviceClassify) {
        this.deviceClassify = deviceClassify;
    }

    /**
     * Any long is accepted; the field starts at 0.
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfoWiFiNextRouterPath(String deviceInfoWiFiNextRouterPath) {
        this.deviceInfoWiFiNextRouterPath = deviceInfoWiFiNextRouterPath;
    }

    public void setDeviceInfoWiredNextRouterPath(String deviceInfoWiredNextRouterPath) {
        this.deviceInfoWiredNextRouterPath = deviceInfoWiredNextRouterPath;
    }

    public void setDeviceInstallGuideImage(int deviceInstallGuideImage) {
        this.deviceInstallGuideImage = deviceInstallGuideImage;
    }

    public void setDeviceInstallNextFinish(boolean deviceInstallNextFinish) {
        this.deviceInstallNextFinish = deviceInstallNextFinish;
    }

    public void setDeviceInstallVideoUrl(String deviceInstallVideoUrl) {
        this.deviceInstallVideoUrl = deviceInstallVideoUrl;
    }

    /**
     * Overwrites the device type that getDeviceType returns; the value is not checked against
     * deviceClassify.
     */
    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setInputSsidGuideNextRouterPath(String inputSsidGuideNextRouterPath) {
        this.inputSsidGuideNextRouterPath = inputSsidGuideNextRouterPath;
    }

    public void setInputSsidGuideStep(int inputSsidGuideStep) {
        this.inputSsidGuideStep = inputSsidGuideStep;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Stores the secret as a plain string held by this object.
     */
    public void setKeySecret(String keySecret) {
        this.keySecret = keySecret;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Overrides the false set by the constructor.
     */
    public void setOrbCamera(boolean orbCamera) {
        this.orbCamera = orbCamera;
    }

    /**
     * Changes only the stored id; the nine help URLs built in the constructor keep the old folder
     * unless their own setters are called.
     */
    public void setProblemHtmlResID(String problemHtmlResID) {
        this.problemHtmlResID = problemHtmlResID;
    }

    public void setResetGuideBottomButtonText(int resetGuideBottomButtonText) {
        this.resetGuideBottomButtonText = resetGuideBottomButtonText;
    }

    public void setResetGuideImage(int resetGuideImage) {
        this.resetGuideImage = resetGuideImage;
    }

    public void setResetGuideMedia(int resetGuideMedia) {
        this.resetGuideMedia = resetGuideMedia;
    }

    public void setResetGuideNextRouterPath(String resetGuideNextRouterPath) {
        this.resetGuideNextRouterPath = resetGuideNextRouterPath;
    }

    /**
     * The argument is stored unchanged; no folder or language path is added.
     */
    public void setResetGuideProblemUrl(String resetGuideProblemUrl) {
        this.resetGuideProblemUrl = resetGuideProblemUrl;
    }

    public void setResetGuideStep(int resetGuideStep) {
        this.resetGuideStep = resetGuideStep;
    }

    public void setResetGuideTips(int resetGuideTips) {
        this.resetGuideTips = resetGuideTips;
    }

    public void setResetGuideTopButtonText(int resetGuideTopButtonText) {
        this.resetGuideTopButtonText = resetGuideTopButtonText;
    }

    public void setRigisterDeviceGuideNextRouterPath(String rigisterDeviceGuideNextRouterPath) {
        this.rigisterDeviceGuideNextRouterPath = rigisterDeviceGuideNextRouterPath;
    }

    /**
     * The argument is stored unchanged, replacing the URL built from
     * Help_DeviceRegister_Router.html.
     */
    public void setRigisterDeviceGuideProblemUrl(String rigisterDeviceGuideProblemUrl) {
        this.rigisterDeviceGuideProblemUrl = rigisterDeviceGuideProblemUrl;
    }

    public void setRigisterDeviceGuideStep(int rigisterDeviceGuideStep) {
        this.rigisterDeviceGuideStep = rigisterDeviceGuideStep;
    }

    public void setScanDeviceQRCodeGuideImage(int scanDeviceQRCodeGuideImage) {
        this.scanDeviceQRCodeGuideImage = scanDeviceQRCodeGuideImage;
    }

    public void setScanDeviceQRCodeGuideMedia(int scanDeviceQRCodeGuideMedia) {
        this.scanDeviceQRCodeGuideMedia = scanDeviceQRCodeGuideMedia;
    }

    public void setScanWifiQRCodeGuideImage(int scanWifiQRCodeGuideImage) {
        this.scanWifiQRCodeGuideImage = scanWifiQRCodeGuideImage;
    }

    public void setScanWifiQRCodeGuideMedia(int scanWifiQRCodeGuideMedia) {
        this.scanWifiQRCodeGuideMedia = scanWifiQRCodeGuideMedia;
    }


    public void setScanWifiQRCodeGuideNextRouterPath(String scanWifiQRCodeGuideNextRouterPath) {
        this.scanWifiQRCodeGuideNextRouterPath = scanWifiQRCodeGuideNextRouterPath;
    }

    /**
     * The argument is stored unchanged; no folder or language path is added.
     */
    public void setScanWifiQRCodeGuideProblemUrl(String scanWifiQRCodeGuideProblemUrl) {
        this.scanWifiQRCodeGuideProblemUrl = scanWifiQRCodeGuideProblemUrl;
    }

    public void setScanWifiQRCodeGuideStep(int scanWifiQRCodeGuideStep) {
        this.scanWifiQRCodeGuideStep = scanWifiQRCodeGuideStep;
    }

    public void setScanWifiQRCodeGuideTips(int scanWifiQRCodeGuideTips) {
        this.scanWifiQRCodeGuideTips = scanWifiQRCodeGuideTips;
    }

    public void setSelectDeviceNameStringArrayRes(int selectDeviceNameStringArrayRes) {
        this.selectDeviceNameStringArrayRes = selectDeviceNameStringArrayRes;
    }

    /**
     * Replaces the observable object itself, so any binding that captured the previous instance
     * keeps watching that one. Calling set on the object returned by getSerialNumber updates the
     * value in place instead.
     */
    public void setSerialNumber(ObservableField<String> serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShowCancelTips(boolean showCancelTips) {
        this.showCancelTips = showCancelTips;
    }

    public void setShowDeviceInstallWarnTips(boolean showDeviceInstallWarnTips) {
        this.showDeviceInstallWarnTips = showDeviceInstallWarnTips;
    }

    public void setSmarkLinkGuideNeedGoneTopBtn(boolean smarkLinkGuideNeedGoneTopBtn) {
        this.smarkLinkGuideNeedGoneTopBtn = smarkLinkGuideNeedGoneTopBtn;
    }

    public void setSmarkLinkGuideNextRouterPath(String smarkLinkGuideNextRouterPath) {
        this.smarkLinkGuideNextRouterPath = smarkLinkGuideNextRouterPath;
    }

    /**
     * The argument is stored unchanged, replacing the URL built from Help_SmartLinkFailed_01.html.
     */
    public void setSmarkLinkGuideProblemUrl(String smarkLinkGuideProblemUrl) {
        this.smarkLinkGuideProblemUrl = smarkLinkGuideProblemUrl;
    }

    public void setSmarkLinkGuideStep(int smarkLinkGuideStep) {
        this.smarkLinkGuideStep = smarkLinkGuideStep;
    }

    public void setSmarkLinkGuideTopButtonText(int smarkLinkGuideTopButtonText) {
        this.smarkLinkGuideTopButtonText = smarkLinkGuideTopButtonText;
    }

    /**
     * Same replacement semantics as setSerialNumber: observers of the old observable do not see
     * later values.
     */
    public void setSsid(ObservableField<String> ssid) {
        this.ssid = ssid;
    }

    public void setSupportSmarkConnect(boolean supportSmarkConnect) {
        this.supportSmarkConnect = supportSmarkConnect;
    }

    public void setSupportWiredConnect(boolean supportWiredConnect) {
        this.supportWiredConnect = supportWiredConnect;
    }

    public void setWebEndpoint(String webEndpoint) {
        this.webEndpoint = webEndpoint;
    }

    public void setWifiOfflineGuidePath(String wifiOfflineGuidePath) {
        this.wifiOfflineGuidePath = wifiOfflineGuidePath;
    }

    public void setWifiOfflineStatusProblemUrl(String wifiOfflineStatusProblemUrl) {
        // The argument is stored unchanged, replacing the URL built from
        // Help_WiFiReset_Router.html.
        this.wifiOfflineStatusProblemUrl = wifiOfflineStatusProblemUrl;
    }

    /**
     * Same replacement semantics as setSerialNumber; a null argument makes getWifiPwd return null.
     */
    public void setWifiPwd(ObservableField<String> wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public static String getLocalUrlFilePath(String problemHtmlResId, String fileName) {
        return "file:///android_asset/ui/adddev/" + problemHtmlResId + "/" + LanguageUtils.getLanguage() + "/" + fileName;
    }
}
