package com.zalsalix.cclog;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968903;
        public static final int fontProviderAuthority = 2130968905;
        public static final int fontProviderCerts = 2130968906;
        public static final int fontProviderFetchStrategy = 2130968907;
        public static final int fontProviderFetchTimeout = 2130968908;
        public static final int fontProviderPackage = 2130968909;
        public static final int fontProviderQuery = 2130968910;
        public static final int fontStyle = 2130968911;
        public static final int fontWeight = 2130968913;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099972;
        public static final int notification_icon_bg_color = 2131099973;
        public static final int ripple_material_light = 2131100044;
        public static final int secondary_text_default_material_light = 2131100049;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165955;
        public static final int compat_button_inset_vertical_material = 2131165956;
        public static final int compat_button_padding_horizontal_material = 2131165957;
        public static final int compat_button_padding_vertical_material = 2131165958;
        public static final int compat_control_corner_material = 2131165959;
        public static final int notification_action_icon_size = 2131166199;
        public static final int notification_action_text_size = 2131166200;
        public static final int notification_big_circle_margin = 2131166201;
        public static final int notification_content_margin_start = 2131166202;
        public static final int notification_large_icon_height = 2131166203;
        public static final int notification_large_icon_width = 2131166204;
        public static final int notification_main_column_padding_top = 2131166205;
        public static final int notification_media_narrow_margin = 2131166206;
        public static final int notification_right_icon_size = 2131166207;
        public static final int notification_right_side_padding_top = 2131166208;
        public static final int notification_small_icon_background_padding = 2131166209;
        public static final int notification_small_icon_size_as_large = 2131166210;
        public static final int notification_subtext_size = 2131166211;
        public static final int notification_top_pad = 2131166212;
        public static final int notification_top_pad_large_text = 2131166213;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231414;
        public static final int notification_bg = 2131231415;
        public static final int notification_bg_low = 2131231416;
        public static final int notification_bg_low_normal = 2131231417;
        public static final int notification_bg_low_pressed = 2131231418;
        public static final int notification_bg_normal = 2131231419;
        public static final int notification_bg_normal_pressed = 2131231420;
        public static final int notification_icon_background = 2131231421;
        public static final int notification_template_icon_bg = 2131231422;
        public static final int notification_template_icon_low_bg = 2131231423;
        public static final int notification_tile_bg = 2131231424;
        public static final int notify_panel_notification_icon_bg = 2131231425;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296293;
        public static final int action_divider = 2131296295;
        public static final int action_image = 2131296296;
        public static final int action_text = 2131296302;
        public static final int actions = 2131296303;
        public static final int async = 2131296332;
        public static final int blocking = 2131296367;
        public static final int chronometer = 2131296503;
        public static final int forever = 2131296750;
        public static final int icon = 2131296971;
        public static final int icon_group = 2131296972;
        public static final int info = 2131297127;
        public static final int italic = 2131297139;
        public static final int line1 = 2131297255;
        public static final int line3 = 2131297257;
        public static final int normal = 2131297447;
        public static final int notification_background = 2131297448;
        public static final int notification_main_column = 2131297449;
        public static final int notification_main_column_container = 2131297450;
        public static final int right_icon = 2131297668;
        public static final int right_side = 2131297669;
        public static final int tag_transition_group = 2131297984;
        public static final int text = 2131298011;
        public static final int text2 = 2131298013;
        public static final int time = 2131298090;
        public static final int title = 2131298100;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131493479;
        public static final int notification_action_tombstone = 2131493480;
        public static final int notification_template_custom_big = 2131493487;
        public static final int notification_template_icon_group = 2131493488;
        public static final int notification_template_part_chronometer = 2131493492;
        public static final int notification_template_part_time = 2131493493;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131821166;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131886395;
        public static final int TextAppearance_Compat_Notification_Info = 2131886396;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886398;
        public static final int TextAppearance_Compat_Notification_Time = 2131886401;
        public static final int TextAppearance_Compat_Notification_Title = 2131886403;
        public static final int Widget_Compat_NotificationActionContainer = 2131886572;
        public static final int Widget_Compat_NotificationActionText = 2131886573;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
            2130968905, 2130968906, 2130968907, 2130968908, 2130968909,
            2130968910
        };
        public static final int[] FontFamilyFont = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
            2130968903, 2130968911, 2130968912, 2130968913, 2130969445
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
