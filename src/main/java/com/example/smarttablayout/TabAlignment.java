package com.example.smarttablayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quanerix.sagastorymaker.R;

/**
 * Tab strip layouts for Home's category pager. Each constant names the layout that holds the
 * SmartTabLayout viewpagertab.
 */
public enum TabAlignment {
    /**
     * The layout sets stl_titleOffset="auto_center" and stl_indicatorAlwaysInCenter="true", so
     * the strip scrolls the selected tab to its middle and pads its ends so that the first and
     * last tabs can reach the middle too.
     */
    ALWAYS_IN_CENTER(R.layout.tab_always_in_center);

    public final int layoutResId;

    TabAlignment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Centring needs a strip that scrolls, so the tabs keep their own widths.
     */
    public void setup(SmartTabLayout tabLayout) {
        tabLayout.setDistributeEvenly(false);
    }

    /**
     * Nothing is left to apply in code: the centring comes from the layout's attributes.
     */
    public void apply() {
    }
}
