package com.melsatra.mynetvue4;

public final class R {
    public static final class styleable {
        private styleable() {}

        public static int[] BadgeCircleImageView = new int[]{
                2130968720,
                2130968721,
                2130968722,
                2130968723,
                2130968724,
                2130968725,
                2130968726,
                2130968727};
        public static int BadgeCircleImageView_bciv_badge_scale = 0x00000000;
        public static int BadgeCircleImageView_bciv_badge_text_scale = 0x00000001;
        public static int BadgeCircleImageView_bciv_border_color = 0x00000002;
        public static int BadgeCircleImageView_bciv_border_overlay = 0x00000003;
        public static int BadgeCircleImageView_bciv_border_width = 0x00000004;
        public static int BadgeCircleImageView_bciv_description = 0x00000005;
        public static int BadgeCircleImageView_bciv_description_text_scale = 0x00000006;
        public static int BadgeCircleImageView_bciv_fill_color = 0x00000007;
        public static int[] BottomItem = new int[]{
                2130968743,
                2130968744,
                2130968745};
        public static int BottomItem_bi_background = 0x00000000;
        public static int BottomItem_bi_src = 0x00000001;
        public static int BottomItem_bi_text = 0x00000002;
        public static int[] CircleImageView = new int[]{
                2130968893,
                2130968894,
                2130968895,
                2130968896};
        public static int CircleImageView_civ_border_color = 0x00000000;
        public static int CircleImageView_civ_border_overlay = 0x00000001;
        public static int CircleImageView_civ_border_width = 0x00000002;
        public static int CircleImageView_civ_fill_color = 0x00000003;
        public static int[] CircleTextView = new int[]{
                2130968885,
                2130968886,
                2130969939,
                2130970143};
        public static int CircleTextView_circle_color = 0x00000000;
        public static int CircleTextView_circle_text_color = 0x00000001;
        public static int CircleTextView_random_color = 0x00000002;
        public static int CircleTextView_sub_first_character = 0x00000003;
        public static int[] EditableListView = new int[]{
                2130968820,
                2130969159,
                2130969160,
                2130969161};
        public static int EditableListView_can_add = 0x00000000;
        public static int EditableListView_empty_icon = 0x00000001;
        public static int EditableListView_empty_text = 0x00000002;
        public static int EditableListView_empty_text_detail = 0x00000003;
        public static int[] FancyCoverFlow = new int[]{
                2130968590,
                2130969628,
                2130970006,
                2130970404,
                2130970405,
                2130970406};
        public static int FancyCoverFlow_actionDistance = 0x00000000;
        public static int FancyCoverFlow_maxRotation = 0x00000001;
        public static int FancyCoverFlow_scaleDownGravity = 0x00000002;
        public static int FancyCoverFlow_unselectedAlpha = 0x00000003;
        public static int FancyCoverFlow_unselectedSaturation = 0x00000004;
        public static int FancyCoverFlow_unselectedScale = 0x00000005;
        public static int[] FlowLayout = new int[]{
                2130969086,
                2130969320,
                2130969394,
                2130969519,
                2130969793,
                2130970419};
        public static int FlowLayout_debugDraw = 0x00000000;
        public static int FlowLayout_horizontalSpacing = 0x00000001;
        public static int FlowLayout_itemSpacing = 0x00000002;
        public static int FlowLayout_lineSpacing = 0x00000003;
        public static int FlowLayout_orientation = 0x00000004;
        public static int FlowLayout_verticalSpacing = 0x00000005;
        public static int[] FlowLayout_LayoutParams = new int[]{
                2130969489,
                2130969497,
                2130969503};
        public static int FlowLayout_LayoutParams_layout_horizontalSpacing = 0x00000000;
        public static int FlowLayout_LayoutParams_layout_newLine = 0x00000001;
        public static int FlowLayout_LayoutParams_layout_verticalSpacing = 0x00000002;
        public static int[] IndicatorView = new int[]{
                2130969355,
                2130969356,
                2130969357};
        public static int IndicatorView_indicator_icon = 0x00000000;
        public static int IndicatorView_indicator_margin = 0x00000001;
        public static int IndicatorView_indicator_smooth = 0x00000002;
        public static int[] MaterialLayout = new int[]{
                2130969659,
                2130970426,
                2130970427,
                2130970428,
                2130970429,
                2130970430,
                2130970431};
        public static int MaterialLayout_model_water = 0x00000000;
        public static int MaterialLayout_view_alpha = 0x00000001;
        public static int MaterialLayout_view_alpha_step = 0x00000002;
        public static int MaterialLayout_view_color = 0x00000003;
        public static int MaterialLayout_view_duration = 0x00000004;
        public static int MaterialLayout_view_framerate = 0x00000005;
        public static int MaterialLayout_view_scale = 0x00000006;
        public static int[] NVEditText = new int[]{
                2130969744,
                2130969745,
                2130969746,
                2130969747,
                2130969748,
                2130969749,
                2130969750};
        public static int NVEditText_nvEditText = 0x00000000;
        public static int NVEditText_nvEditTextColor = 0x00000001;
        public static int NVEditText_nvEditTextHint = 0x00000002;
        public static int NVEditText_nvEditTextIcon = 0x00000003;
        public static int NVEditText_nvEditTextTips = 0x00000004;
        public static int NVEditText_nvEditTextTipsFixed = 0x00000005;
        public static int NVEditText_nvEditTextType = 0x00000006;
        public static int[] NVItem = new int[]{
                2130969754,
                2130969755,
                2130969756,
                2130969757,
                2130969758,
                2130969759,
                2130969760,
                2130969761,
                2130969762,
                2130969763,
                2130969764,
                2130969765};
        public static int NVItem_nvLeftCheckBoxBackground = 0x00000000;
        public static int NVItem_nvLeftIconSrc = 0x00000001;
        public static int NVItem_nvLeftText = 0x00000002;
        public static int NVItem_nvLeftTips = 0x00000003;
        public static int NVItem_nvOnLeftCheckBoxChanged = 0x00000004;
        public static int NVItem_nvOnRightCheckBoxChanged = 0x00000005;
        public static int NVItem_nvRedPointBackground = 0x00000006;
        public static int NVItem_nvRedPointNum = 0x00000007;
        public static int NVItem_nvRightCheckBoxBackground = 0x00000008;
        public static int NVItem_nvRightIconSrc = 0x00000009;
        public static int NVItem_nvRightText = 0x0000000a;
        public static int NVItem_nvRightTextSelectable = 0x0000000b;
        public static int[] NVScalableTextButton = new int[]{
                2130968773,
                2130968774,
                2130969779,
                2130970005};
        public static int NVScalableTextButton_btnImageSrc = 0x00000000;
        public static int NVScalableTextButton_btnText = 0x00000001;
        public static int NVScalableTextButton_onBtnClick = 0x00000002;
        public static int NVScalableTextButton_scaleBackground = 0x00000003;
        public static int[] NVTitleBar = new int[]{
                2130968845,
                2130969368,
                2130969506,
                2130969509,
                2130969784,
                2130969785,
                2130969788,
                2130969789,
                2130969963,
                2130969964,
                2130969965,
                2130969966,
                2130969968,
                2130969969,
                2130970322};
        public static int NVTitleBar_centerImageSrc = 0x00000000;
        public static int NVTitleBar_isMineDevice = 0x00000001;
        public static int NVTitleBar_leftBtnSrc = 0x00000002;
        public static int NVTitleBar_leftText = 0x00000003;
        public static int NVTitleBar_onLeftBtnClick = 0x00000004;
        public static int NVTitleBar_onLeftTextClick = 0x00000005;
        public static int NVTitleBar_onRightBtnClick = 0x00000006;
        public static int NVTitleBar_onRightTextClick = 0x00000007;
        public static int NVTitleBar_rightBtnSrc = 0x00000008;
        public static int NVTitleBar_rightCheckBoxClick = 0x00000009;
        public static int NVTitleBar_rightCheckBoxSrc = 0x0000000a;
        public static int NVTitleBar_rightImageVisible = 0x0000000b;
        public static int NVTitleBar_rightText = 0x0000000c;
        public static int NVTitleBar_rightTextColor = 0x0000000d;
        public static int NVTitleBar_titleText = 0x0000000e;
        public static int[] NVTitleBar2 = new int[]{
                2130970197,
                2130970198,
                2130970199,
                2130970200,
                2130970201,
                2130970202,
                2130970203,
                2130970204,
                2130970205,
                2130970206};
        public static int NVTitleBar2_tbBlackStyle = 0x00000000;
        public static int NVTitleBar2_tbLeftText = 0x00000001;
        public static int NVTitleBar2_tbMiddleImage = 0x00000002;
        public static int NVTitleBar2_tbMiddleText = 0x00000003;
        public static int NVTitleBar2_tbOnLeftClick = 0x00000004;
        public static int NVTitleBar2_tbOnRightClick = 0x00000005;
        public static int NVTitleBar2_tbRightImage = 0x00000006;
        public static int NVTitleBar2_tbRightText = 0x00000007;
        public static int NVTitleBar2_tbRightTextColor = 0x00000008;
        public static int NVTitleBar2_tbShowLeftImage = 0x00000009;
        public static int[] NvCommon = new int[]{
                2130969338,
                2130969507,
                2130969510,
                2130969658,
                2130969739,
                2130969740,
                2130969741,
                2130969742,
                2130969743,
                2130969751,
                2130969752,
                2130969753,
                2130969767,
                2130969769,
                2130969770,
                2130969771,
                2130969871,
                2130969970};
        public static int NvCommon_imageLevel = 0x00000000;
        public static int NvCommon_leftMenuSelectable = 0x00000001;
        public static int NvCommon_leftTitle = 0x00000002;
        public static int NvCommon_model = 0x00000003;
        public static int NvCommon_nvAsBadge = 0x00000004;
        public static int NvCommon_nvBadge = 0x00000005;
        public static int NvCommon_nvChecked = 0x00000006;
        public static int NvCommon_nvDescription = 0x00000007;
        public static int NvCommon_nvDescriptionEnabled = 0x00000008;
        public static int NvCommon_nvEnable = 0x00000009;
        public static int NvCommon_nvHint = 0x0000000a;
        public static int NvCommon_nvIcon = 0x0000000b;
        public static int NvCommon_nvShowRightBtn = 0x0000000c;
        public static int NvCommon_nvTitle = 0x0000000d;
        public static int NvCommon_nvTitleColor = 0x0000000e;
        public static int NvCommon_nvValue = 0x0000000f;
        public static int NvCommon_presenter = 0x00000010;
        public static int NvCommon_rightTitle = 0x00000011;
        public static int[] NvSeekBar = new int[]{
                2130969766};
        public static int NvSeekBar_nvSeekBarProgressDrawable = 0x00000000;
        public static int[] NvUiCameraPlayer = new int[]{
                2130969273,
                2130969768,
                2130969859};
        public static int NvUiCameraPlayer_forbiddenSwipe = 0x00000000;
        public static int NvUiCameraPlayer_nvTextVisible = 0x00000001;
        public static int NvUiCameraPlayer_playerModel = 0x00000002;
        public static int[] SectorProgressView = new int[]{
                2130968740,
                2130969221,
                2130969822,
                2130970115};
        public static int SectorProgressView_bgColor = 0x00000000;
        public static int SectorProgressView_fgColor = 0x00000001;
        public static int SectorProgressView_percent = 0x00000002;
        public static int SectorProgressView_startAngle = 0x00000003;
        public static int[] SelectDeviceTypeItem = new int[]{
                2130969103,
                2130969104,
                2130969783};
        public static int SelectDeviceTypeItem_deviceTypeDescription = 0x00000000;
        public static int SelectDeviceTypeItem_deviceTypeImageSrc = 0x00000001;
        public static int SelectDeviceTypeItem_onItemClick = 0x00000002;
        public static int[] TimeSetSeekBar = new int[]{
                2130969065,
                2130969066,
                2130969067,
                2130969068,
                2130969090,
                2130969515,
                2130969517,
                2130969518};
        public static int TimeSetSeekBar_cursorImageSrc = 0x00000000;
        public static int TimeSetSeekBar_cursorMargin = 0x00000001;
        public static int TimeSetSeekBar_cursorText = 0x00000002;
        public static int TimeSetSeekBar_cursorTextSize = 0x00000003;
        public static int TimeSetSeekBar_defaultPosition = 0x00000004;
        public static int TimeSetSeekBar_lineDisableImageSrc = 0x00000005;
        public static int TimeSetSeekBar_lineImageSrc = 0x00000006;
        public static int TimeSetSeekBar_lineLenth = 0x00000007;
    }

    public static final class xml {
        private xml() {}

        public static int file_provider_path = 0x7f170001;
        public static int media_provider_path = 0x7f170004;
        public static int network_security_config = 0x7f170005;
        public static int nv_authenticator = 0x7f170006;
        public static int nv_data_sync_adapter = 0x7f170007;
        public static int preferences_backdoor = 0x7f170008;
        public static int remote_config_defaults = 0x7f170009;
    }
}
