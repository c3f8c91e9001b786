package com.quanerix.sagastorymaker;

import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.PhotoToVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Scratch45Open {
    @Test
    public void open() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        home.openPhotoToVideo(0, 0);
        ShadowLooper.idleMainLooper();
        StartApp.screenshot(activity, "s45-open0");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartApp.screenshot(activity, "s45-open1");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartApp.screenshot(activity, "s45-open2");
    }
}
