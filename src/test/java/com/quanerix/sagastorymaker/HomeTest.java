/*
 * Robolectric tests that start MainActivity and drive its home screen: category and bottom tabs,
 * opening a template, the exit prompt, row animation and rows rebuilt after scrolling. Helpers
 * start the app with storage permission, open a category page through its tab to fetch a laid-out
 * row, and advance the clock in 16 ms frames. Steps are followed by idling the main looper so
 * posted fragment transactions and layout passes finish before asserting. Two static checks
 * compare a built story view with its CollageItem from Category.categories.
 */
package com.quanerix.sagastorymaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.quanerix.sagastorymaker.activities.ExitActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.MyFolderFragment;
import com.quanerix.sagastorymaker.fragments.PhotoToVideoFragment;
import com.quanerix.sagastorymaker.fragments.SettingsFragment;
import com.quanerix.sagastorymaker.model.Category;
import com.quanerix.sagastorymaker.model.CollageItem;
import com.quanerix.sagastorymaker.model.Layer;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by startApp. showRow reads it, so tests call startApp first.
     */
    private MainActivity activity;

    /** Starts the app with storage access granted, so the only activity it starts is the one a test asks for. */
    private MainActivity startApp() {
        // Granted before the activity is built, so the app's permission check passes at startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the category's page through its tab and returns the row of that template, laid out. */
    private View showRow(int category, int template) {
        // The cast relies on the tab strip's first child being a LinearLayout holding one tab per
        // category, so the category index is the child index.
        SmartTabLayout strip = activity.findViewById(R.id.viewpagertab);
        ((LinearLayout) strip.getChildAt(0)).getChildAt(category).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // The page is looked up by the same position as the clicked tab.
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(category);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Only rows that are laid out have a view holder, so the list is scrolled and idled before
        // the lookup.
        list.scrollToPosition(template);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(template).itemView;
    }

    /** Advances the clock frame by frame, each step running the layout passes and animation frames then due. */
    private void runFrames(int millis) {
        // One step per 16 ms frame. runFrames(500) takes 32 steps from 0 to 496, advancing the
        // clock by 512 ms.
        for (int time = 0; time < millis; time += 16) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void homeShowsCategoryAndBottomTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        SmartTabLayout strip = activity.findViewById(R.id.viewpagertab);
        LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
        // Order matters: tab i must read categories[i], spelled exactly as the app shows it.
        String[] categories = {"Travel", "Photography", "Shopping", "Food", "Fashion", "Stroytelling"};
        assertEquals(categories.length, tabs.getChildCount());
        for (int i = 0; i < categories.length; i++) {
            assertEquals(categories[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        TabLayout bottom = activity.findViewById(R.id.tlBottomLayout);
        String[] names = {"Templates", "My Folder", "Settings"};
        assertEquals(names.length, bottom.getTabCount());
        for (int i = 0; i < names.length; i++) {
            // Bottom tabs use a custom view whose label is tvTab.
            TextView title = bottom.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
            assertEquals(names[i], title.getText().toString());
        }
    }

    @Test
    public void pickingATemplateOpensTheEditorOnIt() {
        startApp();
        // Row 1 of category 2, clicked on its main view.
        showRow(2, 1).findViewById(R.id.main).performClick();
        ShadowLooper.idleMainLooper();

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment editor = fm.findFragmentByTag(PhotoToVideoFragment.class.getName());
        assertTrue(editor.isVisible());
        // The editor is pushed onto the back stack under HomeFragment's name, so back returns
        // home.
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals(HomeFragment.class.getName(), fm.getBackStackEntryAt(0).getName());

        CollageItem template = Category.categories[2].getItems().get(1);
        CustomFrameLayout record = editor.getView().findViewById(R.id.record_layout);
        assertShowsCaptions("editor", template, record);
        // One child of animLayout is expected for each template layer.
        assertEquals(template.getLayers().size(), ((ViewGroup) record.findViewById(R.id.animLayout)).getChildCount());
    }

    @Test
    public void bottomTabsAndFolderButtonOpenTheirScreens() {
        startApp();
        FragmentManager fm = activity.getSupportFragmentManager();
        int enabled = ContextCompat.getColor(activity, R.color.enabledTab);
        int disabled = ContextCompat.getColor(activity, R.color.disabledTab);

        TabLayout bottom = activity.findViewById(R.id.tlBottomLayout);
        // Home is shown without adding a back stack entry.
        bottom.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertEquals(0, fm.getBackStackEntryCount());

        bottom.getTabAt(1).select();
        // The colours are read before idling: the label colours change as soon as the tab is
        // selected, while the fragment switch needs the idle.
        assertEquals(enabled, ((TextView) bottom.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getCurrentTextColor());
        assertEquals(disabled, ((TextView) bottom.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getCurrentTextColor());
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag(MyFolderFragment.class.getName()).isVisible());

        // Returns to home before the next tab is chosen.
        fm.popBackStackImmediate();
        ((TabLayout) activity.findViewById(R.id.tlBottomLayout)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag(SettingsFragment.class.getName()).isVisible());

        fm.popBackStackImmediate();
        activity.findViewById(R.id.iv_folder).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag(MyFolderFragment.class.getName()).isVisible());
        // The folder button also pushes its screen under HomeFragment's name.
        assertEquals(HomeFragment.class.getName(), fm.getBackStackEntryAt(0).getName());
    }

    @Test
    public void backOnHomeAsksToExit() {
        // Back on home starts ExitActivity and finishes MainActivity.
        startApp().onBackPressed();
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The same prompt intent starts two fresh ExitActivity instances, one for each answer.
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, prompt).setup().get();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes finishes the prompt without starting anything.
        assertNull(shadowOf(yes).getNextStartedActivity());

        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, prompt).setup().get();
        no.findViewById(R.id.no).performClick();
        // No starts MainActivity again and finishes the prompt.
        assertEquals(MainActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        assertTrue(no.isFinishing());
        // ButterKnife re-enables clicks (a static flag) from a posted task: run it for later tests.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void templateRowPlaysItsAnimation() {
        // Frames then run only as the clock is advanced, so the looping animation can be seen midway.
        ShadowChoreographer.setPaused(true);
        startApp();
        // Lets the startup frames run before the row is read.
        runFrames(500);
        View cover = showRow(0, 0).findViewWithTag("TAG_FRAME0");
        float before = cover.getTranslationY();
        runFrames(1000);
        // The delta of 1 makes the test fail unless the translation moved by more than 1 px
        // between the two reads.
        assertNotEquals(before, cover.getTranslationY(), 1f);
    }

    /** Checks that the built story shows the template's captions, in order. */
    private static void assertShowsCaptions(String message, CollageItem template, CustomFrameLayout record) {
        // Captions are gathered layer by layer and element by element, skipping null ones. They
        // must equal the texts of record.textViews in the same order.
        List<String> captions = new ArrayList<>();
        for (Layer layer : template.getLayers()) {
            for (Layer.Element element : layer.getElements()) {
                if (element.getCaption() != null) {
                    captions.add(element.getCaption());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        for (TextView text : record.textViews) {
            texts.add(text.getText().toString());
        }
        assertEquals(message, captions, texts);
    }

    /** Checks that the row on screen at that position shows its template's layers, texts and pictures. */
    private static void assertRowBuilt(RecyclerView list, int category, int position) {
        CustomFrameLayout record = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.record_layout);
        CollageItem template = Category.categories[category].getItems().get(position);
        assertShowsCaptions("row " + position, template, record);
        // Only IMAGE_VIEW and KENS_VIEW elements carry pictures, each expected as its resource id
        // written in decimal.
        List<Object> pictures = new ArrayList<>();
        for (Layer layer : template.getLayers()) {
            for (Layer.Element element : layer.getElements()) {
                if (element.getType() == Layer.ElementType.IMAGE_VIEW || element.getType() == Layer.ElementType.KENS_VIEW) {
                    pictures.add(String.valueOf(element.getResourceId()));
                }
            }
        }
        // Checks only that animLayout has at least one child, not an exact count.
        assertTrue("row " + position, ((ViewGroup) record.findViewById(R.id.animLayout)).getChildCount() > 0);
        for (int i = 0; i < pictures.size(); i++) {
            // The i-th picture must be the imageview_path tag of the i-th image view. Extra image
            // views beyond the pictures are not checked.
            assertEquals("row " + position, pictures.get(i), record.imageViews.get(i).getTag(R.string.imageview_path));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rowsShowTheirTemplatesAfterScrollingDownAndBackUp() {
        startApp();
        RecyclerView list = (RecyclerView) showRow(0, 0).getParent();
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Three rows down and back up, a frame at a time as a finger drags the list.
        for (int step = 0; step < 36; step++) {
            // 18 steps of 140 px move 2520 px down, then the same distance back up.
            list.scrollBy(0, step < 18 ? 140 : -140);
            ShadowLooper.idleMainLooper();
            // Step 17 ends the downward scroll and step 35 the return, so each visible row is
            // checked at both turning points.
            if (step == 17 || step == 35) {
                for (int i = rows.findFirstVisibleItemPosition(); i <= rows.findLastVisibleItemPosition(); i++) {
                    assertRowBuilt(list, 0, i);
                }
            }
        }
        // Back at the top, rows 0 and 1 fill the screen.
        assertEquals(0, rows.findFirstVisibleItemPosition());
        assertEquals(1, rows.findLastVisibleItemPosition());
    }

    @Test
    public void foodRowShowsThePictureOfItsSecondLayer() {
        startApp();
        // Row 3 of category 3.
        RecyclerView list = (RecyclerView) showRow(3, 3).getParent();
        assertRowBuilt(list, 3, 3);
    }
}
