package com.quanerix.sagastorymaker;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quanerix.sagastorymaker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsCategoryAndBottomTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        SmartTabLayout strip = activity.findViewById(R.id.viewpagertab);
        LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
        String[] categories = {"Travel", "Photography", "Shopping", "Food", "Fashion", "Stroytelling"};
        assertEquals(categories.length, tabs.getChildCount());
        for (int i = 0; i < categories.length; i++) {
            assertEquals(categories[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        TabLayout bottom = activity.findViewById(R.id.tlBottomLayout);
        String[] names = {"Templates", "My Folder", "Settings"};
        assertEquals(names.length, bottom.getTabCount());
        for (int i = 0; i < names.length; i++) {
            TextView title = bottom.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
            assertEquals(names[i], title.getText().toString());
        }
    }
}
