package com.meizu.ads.plugins.oneway;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int ow_b_file_paths = 2131755014;
        public static final int ow_file_paths = 2131755015;
        public static final int ow_g_file_path = 2131755016;
    }
}
