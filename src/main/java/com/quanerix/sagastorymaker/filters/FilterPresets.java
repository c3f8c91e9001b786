package com.quanerix.sagastorymaker.filters;

import com.quanerix.sagastorymaker.R;

/**
 * The image editor's filters, as CGE filter rules. The editor lists them in this order and
 * indexes them by list position. All share the one filter thumbnail the app has.
 */
public class FilterPresets {

    public static class Filter {
        public int thumbnail;
        private final String config;

        Filter(int thumbnail, String config) {
            this.thumbnail = thumbnail;
            this.config = config;
        }

        public String getConfig() {
            return config;
        }
    }

    public static final Filter[] filters = {
            new Filter(R.drawable.filter0, "@adjust saturation 0"),
            new Filter(R.drawable.filter0, "@adjust brightness 0.2"),
            new Filter(R.drawable.filter0, "@adjust contrast 1.5"),
            new Filter(R.drawable.filter0, "@adjust saturation 1.6"),
            new Filter(R.drawable.filter0, "@curve RGB(0,0)(128,160)(255,255)")
    };
}
