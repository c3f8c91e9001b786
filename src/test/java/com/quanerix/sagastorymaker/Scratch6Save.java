package com.quanerix.sagastorymaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.PhotoToVideoFragment;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Scratch6Save {
    @Test
    public void save() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        home.openPhotoToVideo(0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartApp.screenshot(activity, "s6-editor");
        long t0 = System.currentTimeMillis();
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StartApp.screenshot(activity, "s6-saving");
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("TIME " + (System.currentTimeMillis() - t0) + " next=" + next + " " + (next == null ? "" : next.getExtras()));
        File dir = AspectRatioUtils.getInstance().getOutputDirectory(activity);
        for (File f : dir.listFiles()) System.out.println("FILE " + f + " " + f.length());
        StartApp.screenshot(activity, "s6-after");
    }
}
