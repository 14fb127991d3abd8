package com.google.android.exoplayer2.source.hls;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968634;
        public static int font = 2130969260;
        public static int fontProviderAuthority = 2130969262;
        public static int fontProviderCerts = 2130969263;
        public static int fontProviderFetchStrategy = 2130969265;
        public static int fontProviderFetchTimeout = 2130969266;
        public static int fontProviderPackage = 2130969267;
        public static int fontProviderQuery = 2130969268;
        public static int fontProviderSystemFontFamily = 2130969269;
        public static int fontStyle = 2130969270;
        public static int fontVariationSettings = 2130969271;
        public static int fontWeight = 2130969272;
        public static int lStar = 2130969409;
        public static int nestedScrollViewStyle = 2130969717;
        public static int queryPatterns = 2130969936;
        public static int shortcutMatchRequired = 2130970051;
        public static int ttcIndex = 2130970371;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099761;
        public static int androidx_core_secondary_text_default_material_light = 2131099762;
        public static int notification_action_color_filter = 2131100671;
        public static int notification_icon_bg_color = 2131100673;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165416;
        public static int compat_button_inset_vertical_material = 2131165417;
        public static int compat_button_padding_horizontal_material = 2131165418;
        public static int compat_button_padding_vertical_material = 2131165419;
        public static int compat_control_corner_material = 2131165420;
        public static int compat_notification_large_icon_max_height = 2131165421;
        public static int compat_notification_large_icon_max_width = 2131165422;
        public static int notification_action_icon_size = 2131166416;
        public static int notification_action_text_size = 2131166417;
        public static int notification_big_circle_margin = 2131166418;
        public static int notification_content_margin_start = 2131166419;
        public static int notification_large_icon_height = 2131166422;
        public static int notification_large_icon_width = 2131166423;
        public static int notification_main_column_padding_top = 2131166424;
        public static int notification_media_narrow_margin = 2131166425;
        public static int notification_right_icon_size = 2131166427;
        public static int notification_right_side_padding_top = 2131166428;
        public static int notification_small_icon_background_padding = 2131166429;
        public static int notification_small_icon_size_as_large = 2131166430;
        public static int notification_subtext_size = 2131166431;
        public static int notification_top_pad = 2131166433;
        public static int notification_top_pad_large_text = 2131166434;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231580;
        public static int notification_bg = 2131231581;
        public static int notification_bg_low = 2131231582;
        public static int notification_bg_low_normal = 2131231583;
        public static int notification_bg_low_pressed = 2131231584;
        public static int notification_bg_normal = 2131231585;
        public static int notification_bg_normal_pressed = 2131231586;
        public static int notification_icon_background = 2131231588;
        public static int notification_template_icon_bg = 2131231591;
        public static int notification_template_icon_low_bg = 2131231592;
        public static int notification_tile_bg = 2131231593;
        public static int notify_panel_notification_icon_bg = 2131231600;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361813;
        public static int accessibility_custom_action_0 = 2131361814;
        public static int accessibility_custom_action_1 = 2131361815;
        public static int accessibility_custom_action_10 = 2131361816;
        public static int accessibility_custom_action_11 = 2131361817;
        public static int accessibility_custom_action_12 = 2131361818;
        public static int accessibility_custom_action_13 = 2131361819;
        public static int accessibility_custom_action_14 = 2131361820;
        public static int accessibility_custom_action_15 = 2131361821;
        public static int accessibility_custom_action_16 = 2131361822;
        public static int accessibility_custom_action_17 = 2131361823;
        public static int accessibility_custom_action_18 = 2131361824;
        public static int accessibility_custom_action_19 = 2131361825;
        public static int accessibility_custom_action_2 = 2131361826;
        public static int accessibility_custom_action_20 = 2131361827;
        public static int accessibility_custom_action_21 = 2131361828;
        public static int accessibility_custom_action_22 = 2131361829;
        public static int accessibility_custom_action_23 = 2131361830;
        public static int accessibility_custom_action_24 = 2131361831;
        public static int accessibility_custom_action_25 = 2131361832;
        public static int accessibility_custom_action_26 = 2131361833;
        public static int accessibility_custom_action_27 = 2131361834;
        public static int accessibility_custom_action_28 = 2131361835;
        public static int accessibility_custom_action_29 = 2131361836;
        public static int accessibility_custom_action_3 = 2131361837;
        public static int accessibility_custom_action_30 = 2131361838;
        public static int accessibility_custom_action_31 = 2131361839;
        public static int accessibility_custom_action_4 = 2131361840;
        public static int accessibility_custom_action_5 = 2131361841;
        public static int accessibility_custom_action_6 = 2131361842;
        public static int accessibility_custom_action_7 = 2131361843;
        public static int accessibility_custom_action_8 = 2131361844;
        public static int accessibility_custom_action_9 = 2131361845;
        public static int action_container = 2131361860;
        public static int action_divider = 2131361862;
        public static int action_image = 2131361863;
        public static int action_text = 2131361870;
        public static int actions = 2131361871;
        public static int async = 2131361967;
        public static int blocking = 2131362022;
        public static int chronometer = 2131362238;
        public static int dialog_button = 2131362447;
        public static int forever = 2131362681;
        public static int icon = 2131362784;
        public static int icon_group = 2131362786;
        public static int info = 2131362829;
        public static int italic = 2131362846;
        public static int line1 = 2131363004;
        public static int line3 = 2131363006;
        public static int normal = 2131363248;
        public static int notification_background = 2131363251;
        public static int notification_main_column = 2131363253;
        public static int notification_main_column_container = 2131363254;
        public static int right_icon = 2131363576;
        public static int right_side = 2131363578;
        public static int tag_accessibility_actions = 2131363922;
        public static int tag_accessibility_clickable_spans = 2131363923;
        public static int tag_accessibility_heading = 2131363924;
        public static int tag_accessibility_pane_title = 2131363925;
        public static int tag_on_apply_window_listener = 2131363927;
        public static int tag_on_receive_content_listener = 2131363928;
        public static int tag_on_receive_content_mime_types = 2131363929;
        public static int tag_screen_reader_focusable = 2131363931;
        public static int tag_state_description = 2131363932;
        public static int tag_transition_group = 2131363934;
        public static int tag_unhandled_key_event_manager = 2131363935;
        public static int tag_unhandled_key_listeners = 2131363936;
        public static int tag_window_insets_animation_callback = 2131363937;
        public static int text = 2131363943;
        public static int text2 = 2131363944;
        public static int time = 2131363995;
        public static int title = 2131364011;
        public static int view_tree_lifecycle_owner = 2131364304;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427408;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558674;
        public static int notification_action = 2131558983;
        public static int notification_action_tombstone = 2131558984;
        public static int notification_template_custom_big = 2131558992;
        public static int notification_template_icon_group = 2131558993;
        public static int notification_template_part_chronometer = 2131558997;
        public static int notification_template_part_time = 2131558998;

        private layout() {
        }
    }

    public static final class string {
        public static int exo_download_completed = 2131954700;
        public static int exo_download_description = 2131954701;
        public static int exo_download_downloading = 2131954702;
        public static int exo_download_failed = 2131954703;
        public static int exo_download_notification_channel_name = 2131954704;
        public static int exo_download_paused = 2131954705;
        public static int exo_download_paused_for_network = 2131954706;
        public static int exo_download_paused_for_wifi = 2131954707;
        public static int exo_download_removing = 2131954708;
        public static int status_bar_notification_info_overflow = 2131956714;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017946;
        public static int TextAppearance_Compat_Notification_Info = 2132017947;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017949;
        public static int TextAppearance_Compat_Notification_Time = 2132017952;
        public static int TextAppearance_Compat_Notification_Title = 2132017954;
        public static int Widget_Compat_NotificationActionContainer = 2132018336;
        public static int Widget_Compat_NotificationActionText = 2132018337;

        private style() {
        }
    }

    public static final class styleable {
        public static int Capability_queryPatterns;
        public static int Capability_shortcutMatchRequired;
        public static int ColorStateListItem_alpha;
        public static int ColorStateListItem_android_alpha;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar;
        public static int ColorStateListItem_lStar;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontVariationSettings;
        public static int FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_android_ttcIndex;
        public static int FontFamilyFont_font;
        public static int FontFamilyFont_fontStyle;
        public static int FontFamilyFont_fontVariationSettings;
        public static int FontFamilyFont_fontWeight;
        public static int FontFamilyFont_ttcIndex;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts;
        public static int FontFamily_fontProviderFallbackQuery;
        public static int FontFamily_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage;
        public static int FontFamily_fontProviderQuery;
        public static int FontFamily_fontProviderSystemFontFamily;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset;
        public static int GradientColor_android_centerColor;
        public static int GradientColor_android_centerX;
        public static int GradientColor_android_centerY;
        public static int GradientColor_android_endColor;
        public static int GradientColor_android_endX;
        public static int GradientColor_android_endY;
        public static int GradientColor_android_gradientRadius;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX;
        public static int GradientColor_android_startY;
        public static int GradientColor_android_tileMode;
        public static int GradientColor_android_type;
        public static int[] Capability;
        public static int[] ColorStateListItem;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
        public static int[] GradientColor;
        public static int[] GradientColorItem;

        static {
            styleable.Capability = new int[]{2130969936, 2130970051};
            styleable.ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969409};
            styleable.FontFamily = new int[]{2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269};
            styleable.FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969260, 2130969270, 2130969271, 2130969272, 2130970371};
            styleable.GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            styleable.GradientColorItem = new int[]{16843173, 16844052};
            styleable.Capability_queryPatterns = 0;
            styleable.Capability_shortcutMatchRequired = 1;
            styleable.ColorStateListItem_android_color = 0;
            styleable.ColorStateListItem_android_alpha = 1;
            styleable.ColorStateListItem_android_lStar = 2;
            styleable.ColorStateListItem_alpha = 3;
            styleable.ColorStateListItem_lStar = 4;
            styleable.FontFamily_fontProviderAuthority = 0;
            styleable.FontFamily_fontProviderCerts = 1;
            styleable.FontFamily_fontProviderFallbackQuery = 2;
            styleable.FontFamily_fontProviderFetchStrategy = 3;
            styleable.FontFamily_fontProviderFetchTimeout = 4;
            styleable.FontFamily_fontProviderPackage = 5;
            styleable.FontFamily_fontProviderQuery = 6;
            styleable.FontFamily_fontProviderSystemFontFamily = 7;
            styleable.FontFamilyFont_android_font = 0;
            styleable.FontFamilyFont_android_fontWeight = 1;
            styleable.FontFamilyFont_android_fontStyle = 2;
            styleable.FontFamilyFont_android_ttcIndex = 3;
            styleable.FontFamilyFont_android_fontVariationSettings = 4;
            styleable.FontFamilyFont_font = 5;
            styleable.FontFamilyFont_fontStyle = 6;
            styleable.FontFamilyFont_fontVariationSettings = 7;
            styleable.FontFamilyFont_fontWeight = 8;
            styleable.FontFamilyFont_ttcIndex = 9;
            styleable.GradientColor_android_startColor = 0;
            styleable.GradientColor_android_endColor = 1;
            styleable.GradientColor_android_type = 2;
            styleable.GradientColor_android_centerX = 3;
            styleable.GradientColor_android_centerY = 4;
            styleable.GradientColor_android_gradientRadius = 5;
            styleable.GradientColor_android_tileMode = 6;
            styleable.GradientColor_android_centerColor = 7;
            styleable.GradientColor_android_startX = 8;
            styleable.GradientColor_android_startY = 9;
            styleable.GradientColor_android_endX = 10;
            styleable.GradientColor_android_endY = 11;
            styleable.GradientColorItem_android_color = 0;
            styleable.GradientColorItem_android_offset = 1;
        }

        private styleable() {
        }
    }
}
