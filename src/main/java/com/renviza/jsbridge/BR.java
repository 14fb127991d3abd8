/*
 * Data binding property ids: each bindable property name gets a consecutive int from 0 to 66, and
 * bindings compare these ints against property change notifications to decide what to refresh. The
 * numbering is separate from the eleven-entry table in DataBinderMapperImpl.InnerBrLookup, where,
 * for example, model is 4 rather than 34.
 */
package com.renviza.jsbridge;

/**
 * Constants are numbered in ASCII order of their names, so uppercase SSIDInputted takes 1, ahead
 * of lowercase adapter at 2.
 */
public class BR {
  /**
   * Id 0: passed to notifyPropertyChanged, it signals that every property of the observable may
   * have changed, so bindings re-evaluate all their expressions.
   */
  public static final int _all = 0;

  public static final int SSIDInputted = 1;

  public static final int adapter = 2;

  public static final int controllable = 3;

  public static final int coupon = 4;

  public static final int coverVisible = 5;

  public static final int dataMap = 6;

  public static final int daysAgo = 7;

  public static final int debugUIVisible = 8;

  public static final int device = 9;

  public static final int dialogStyleEnabled = 10;

  public static final int duration = 11;

  public static final int enable = 12;

  public static final int event = 13;

  public static final int eventHandler = 14;

  public static final int filter = 15;

  public static final int forbiddenSwipe = 16;

  public static final int global = 17;

  public static final int hasNewMessage = 18;

  public static final int homeModel = 19;

  public static final int hour = 20;

  public static final int icon = 21;

  public static final int iconVisible = 22;

  public static final int inSmallSize = 23;

  public static final int index = 24;

  public static final int isEncrypted = 25;

  public static final int isIndicatorVisible = 26;

  public static final int isShopURLVisible = 27;

  public static final int item = 28;

  public static final int itemEnabled = 29;

  public static final int label = 30;

  public static final int labelVisible = 31;

  public static final int list = 32;

  public static final int minute = 33;

  public static final int model = 34;

  public static final int nvDescription = 35;

  public static final int nvDescriptionEnabled = 36;

  public static final int nvEnable = 37;

  public static final int offline = 38;

  public static final int onGenerateQRCode = 39;

  public static final int onScanQRCode = 40;

  public static final int order = 41;

  public static final int panelModel = 42;

  public static final int platform = 43;

  public static final int playerModel = 44;

  public static final int position = 45;

  public static final int presenter = 46;

  public static final int router = 47;

  public static final int scheduleType = 48;

  public static final int scheduledDateTime = 49;

  public static final int selectedVoiceMessage = 50;

  public static final int selection = 51;

  public static final int showRingEvent = 52;

  public static final int signalLevel = 53;

  public static final int singleText = 54;

  public static final int starter = 55;

  public static final int statusModel = 56;

  public static final int titleText = 57;

  public static final int txtAsBadge = 58;

  public static final int txtBadge = 59;

  public static final int txtHint = 60;

  public static final int uiHandler = 61;

  public static final int uiModel = 62;

  public static final int upgradeLaterBtnVisible = 63;

  public static final int videoClipEnabled = 64;

  public static final int viewHolder = 65;

  /**
   * The highest id, giving 67 constants in all, counting _all.
   */
  public static final int visitorName = 66;
}
