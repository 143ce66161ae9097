package com.unity3d.player.androidlib;

public final class R {
    private R() {}

    public static final class color {
        public static final int gl_section_avatar_letter = 0x7f0600a2;
        public static final int rich_notification_collapsed_tint = 0x7f0602e0;
        public static final int rich_notification_icon_background = 0x7f0602e1;
        public static final int white = 0x7f0602f5;

        private color() {}
    }

    public static final class dimen {
        public static final int rich_notif_collapsed_height = 0x7f0702d3;
        public static final int rich_notif_expanded_height = 0x7f0702d4;
        public static final int rich_notif_small_cta_height = 0x7f0702d5;
        public static final int rich_notif_small_cta_width = 0x7f0702d6;
        public static final int rich_notif_small_img_size = 0x7f0702d7;
        public static final int rich_notif_sub_icon_size = 0x7f0702d8;
        public static final int rich_notif_words_logo_height = 0x7f0702d9;
        public static final int rich_notif_words_logo_padding_fix = 0x7f0702da;
        public static final int rich_notif_your_turn_word_played_height = 0x7f0702db;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_icon = 0x7f08008f;
        public static final int background_androidrich = 0x7f0800e6;
        public static final int circle_bg = 0x7f0800f3;
        public static final int icon_notifbadge = 0x7f0801aa;
        public static final int icon_notification_points = 0x7f0801ab;
        public static final int logo_splash = 0x7f0801b7;
        public static final int notification_icon = 0x7f080278;
        public static final int rich_notification_icon = 0x7f080281;
        public static final int tile_bg_orange_small = 0x7f080285;

        private drawable() {}
    }

    public static final class id {
        public static final int collapsed_notif = 0x7f0a00da;
        public static final int imageview_rn_title = 0x7f0a01c9;
        public static final int notification = 0x7f0a02f8;
        public static final int notification_expanded_100 = 0x7f0a02fa;
        public static final int notification_expanded_200 = 0x7f0a02fb;
        public static final int notification_expanded_image_100 = 0x7f0a02fc;
        public static final int notification_expanded_image_200 = 0x7f0a02fd;
        public static final int notification_icon = 0x7f0a02fe;
        public static final int notification_image = 0x7f0a02ff;
        public static final int notification_linear_parent_noscale = 0x7f0a0300;
        public static final int notification_linear_parent_noscale_image = 0x7f0a0301;
        public static final int notification_linear_parent_scale = 0x7f0a0302;
        public static final int notification_linear_parent_scale_image = 0x7f0a0303;
        public static final int notification_linear_wrap_noscale = 0x7f0a0304;
        public static final int notification_linear_wrap_noscale_image = 0x7f0a0305;
        public static final int notification_linear_wrap_scale = 0x7f0a0306;
        public static final int notification_linear_wrap_scale_image = 0x7f0a0307;
        public static final int notification_relative_parent_noscale = 0x7f0a030a;
        public static final int notification_relative_parent_noscale_image = 0x7f0a030b;
        public static final int notification_relative_parent_scale = 0x7f0a030c;
        public static final int notification_relative_parent_scale_image = 0x7f0a030d;
        public static final int notification_relative_wrap_noscale = 0x7f0a030e;
        public static final int notification_relative_wrap_noscale_image = 0x7f0a030f;
        public static final int notification_relative_wrap_scale = 0x7f0a0310;
        public static final int notification_relative_wrap_scale_image = 0x7f0a0311;
        public static final int rich_notif_bg_img = 0x7f0a033e;
        public static final int rich_notif_content_text = 0x7f0a033f;
        public static final int rich_notif_icon = 0x7f0a0340;
        public static final int rich_notif_icon_view = 0x7f0a0341;
        public static final int rich_notif_sub_icon = 0x7f0a0342;
        public static final int rich_notif_time_text = 0x7f0a0343;
        public static final int rich_notif_wordplayed_img = 0x7f0a0344;
        public static final int view_rich_notif_collapsed = 0x7f0a0422;
        public static final int view_rich_notif_expanded = 0x7f0a0423;

        private id() {}
    }

    public static final class layout {
        public static final int notification = 0x7f0d00d8;
        public static final int notification_expanded_100 = 0x7f0d00db;
        public static final int notification_expanded_200 = 0x7f0d00dc;
        public static final int notification_linear_parent_noscale = 0x7f0d00dd;
        public static final int notification_linear_parent_scale = 0x7f0d00de;
        public static final int notification_linear_wrap_noscale = 0x7f0d00df;
        public static final int notification_linear_wrap_scale = 0x7f0d00e0;
        public static final int notification_relative_parent_noscale = 0x7f0d00e3;
        public static final int notification_relative_parent_scale = 0x7f0d00e4;
        public static final int notification_relative_wrap_noscale = 0x7f0d00e5;
        public static final int notification_relative_wrap_scale = 0x7f0d00e6;
        public static final int rich_notif_collapsed_default = 0x7f0d00f5;
        public static final int rich_notif_expanded_your_turn = 0x7f0d00f6;

        private layout() {}
    }

    public static final class style {
        public static final int rich_notif_medium = 0x7f1304b0;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150002;
        public static final int network_security_config = 0x7f150008;

        private xml() {}
    }
}
