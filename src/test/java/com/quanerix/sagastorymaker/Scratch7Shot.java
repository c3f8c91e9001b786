package com.quanerix.sagastorymaker;

import android.app.AlertDialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.fragments.SettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Scratch7Shot {
    @Test
    public void shot() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        TabLayout bottom = activity.findViewById(R.id.tlBottomLayout);
        bottom.getTabAt(2).select();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        SettingsFragment f = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName());
        System.out.println("FRAG " + f);
        StartApp.screenshot(activity, "s7-settings");
        RecyclerView list = f.getListView();
        System.out.println("ROWS " + list.getChildCount());
        list.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView faq = d.findViewById(R.id.recyclerView);
        System.out.println("FAQ rows " + faq.getChildCount());
        faq.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View dv = d.getWindow().getDecorView();
        dv.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
        System.out.println("FAQ rows after " + faq.getChildCount());
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(dv.getMeasuredWidth(), dv.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        dv.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/screens/s7-faq.png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
}
