package com.meldelix.wordswithfriendslibrary;

public final class R {
    private R() {}

    public static final class mipmap {
        public static final int ic_launcher = 2131689474;
        public static final int ic_launcher_background = 2131689475;
        public static final int ic_launcher_foreground = 2131689476;
        public static final int ic_launcher_round = 2131689477;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_display_name = 2131886183;

        private string() {}
    }
}
