package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 0x7f040037;

        public static int font = 0x7f040266;

        public static int fontProviderAuthority = 0x7f040268;

        public static int fontProviderCerts = 0x7f040269;

        public static int fontProviderFetchStrategy = 0x7f04026b;

        public static int fontProviderFetchTimeout = 0x7f04026c;

        public static int fontProviderPackage = 0x7f04026d;

        public static int fontProviderQuery = 0x7f04026e;

        public static int fontStyle = 0x7f040270;

        public static int fontVariationSettings = 0x7f040271;

        public static int fontWeight = 0x7f040272;

        public static int ttcIndex = 0x7f0405d1;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 0x7f0603e3;

        public static int notification_icon_bg_color = 0x7f0603e4;

        public static int ripple_material_light = 0x7f0603f4;

        public static int secondary_text_default_material_light = 0x7f0603f7;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f070058;

        public static int compat_button_inset_vertical_material = 0x7f070059;

        public static int compat_button_padding_horizontal_material = 0x7f07005a;

        public static int compat_button_padding_vertical_material = 0x7f07005b;

        public static int compat_control_corner_material = 0x7f07005c;

        public static int compat_notification_large_icon_max_height = 0x7f07005d;

        public static int compat_notification_large_icon_max_width = 0x7f07005e;

        public static int notification_action_icon_size = 0x7f0703f6;

        public static int notification_action_text_size = 0x7f0703f7;

        public static int notification_big_circle_margin = 0x7f0703f8;

        public static int notification_content_margin_start = 0x7f0703f9;

        public static int notification_large_icon_height = 0x7f0703fa;

        public static int notification_large_icon_width = 0x7f0703fb;

        public static int notification_main_column_padding_top = 0x7f0703fc;

        public static int notification_media_narrow_margin = 0x7f0703fd;

        public static int notification_right_icon_size = 0x7f0703fe;

        public static int notification_right_side_padding_top = 0x7f0703ff;

        public static int notification_small_icon_background_padding = 0x7f070400;

        public static int notification_small_icon_size_as_large = 0x7f070401;

        public static int notification_subtext_size = 0x7f070402;

        public static int notification_top_pad = 0x7f070403;

        public static int notification_top_pad_large_text = 0x7f070404;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 0x7f080324;

        public static int notification_bg = 0x7f080325;

        public static int notification_bg_low = 0x7f080326;

        public static int notification_bg_low_normal = 0x7f080327;

        public static int notification_bg_low_pressed = 0x7f080328;

        public static int notification_bg_normal = 0x7f080329;

        public static int notification_bg_normal_pressed = 0x7f08032a;

        public static int notification_icon_background = 0x7f08032b;

        public static int notification_template_icon_bg = 0x7f08032d;

        public static int notification_template_icon_low_bg = 0x7f08032e;

        public static int notification_tile_bg = 0x7f08032f;

        public static int notify_panel_notification_icon_bg = 0x7f080330;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 0x7f0a003d;

        public static int action_divider = 0x7f0a003f;

        public static int action_image = 0x7f0a0040;

        public static int action_text = 0x7f0a0046;

        public static int actions = 0x7f0a0047;

        public static int async = 0x7f0a0065;

        public static int blocking = 0x7f0a007e;

        public static int chronometer = 0x7f0a00fc;

        public static int forever = 0x7f0a0182;

        public static int icon = 0x7f0a01a0;

        public static int icon_group = 0x7f0a01a2;

        public static int info = 0x7f0a01b0;

        public static int italic = 0x7f0a01b5;

        public static int line1 = 0x7f0a01c1;

        public static int line3 = 0x7f0a01c2;

        public static int normal = 0x7f0a0228;

        public static int notification_background = 0x7f0a022a;

        public static int notification_main_column = 0x7f0a022b;

        public static int notification_main_column_container = 0x7f0a022c;

        public static int right_icon = 0x7f0a0287;

        public static int right_side = 0x7f0a0288;

        public static int tag_transition_group = 0x7f0a030d;

        public static int tag_unhandled_key_event_manager = 0x7f0a030e;

        public static int tag_unhandled_key_listeners = 0x7f0a030f;

        public static int text = 0x7f0a0315;

        public static int text2 = 0x7f0a0316;

        public static int time = 0x7f0a0325;

        public static int title = 0x7f0a0326;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0b004c;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 0x7f0d02b8;

        public static int notification_action_tombstone = 0x7f0d02b9;

        public static int notification_template_custom_big = 0x7f0d02ba;

        public static int notification_template_icon_group = 0x7f0d02bb;

        public static int notification_template_part_chronometer = 0x7f0d02bc;

        public static int notification_template_part_time = 0x7f0d02bd;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 0x7f1307db;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f14023a;

        public static int TextAppearance_Compat_Notification_Info = 0x7f14023b;

        public static int TextAppearance_Compat_Notification_Line2 = 0x7f14023c;

        public static int TextAppearance_Compat_Notification_Time = 0x7f14023d;

        public static int TextAppearance_Compat_Notification_Title = 0x7f14023e;

        public static int Widget_Compat_NotificationActionContainer = 0x7f1403d5;

        public static int Widget_Compat_NotificationActionText = 0x7f1403d6;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int[] ColorStateListItem = new int[] { android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, 0x7f0402f4 };

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] FontFamily = new int[] { R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 0x7f04026a, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 0x7f04026f };

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int[] FontFamilyFont = new int[] { android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex };

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int[] GradientColor = new int[] { android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY };

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int[] GradientColorItem = new int[] { android.R.attr.color, android.R.attr.offset };

        private styleable() {
        }
    }
}
