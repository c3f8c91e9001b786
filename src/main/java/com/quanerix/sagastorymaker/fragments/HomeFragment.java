/*
 * Builds the home screen. onCreateView inflates fragment_home and binds its views through
 * ButterKnife, then onViewCreated adds a banner AdView, builds a ViewPager of collage category
 * pages behind a SmartTabLayout strip, and fills a bottom TabLayout from MenuItem2.homeTools().
 * Each bottom tab carries its tool key as a tag; selecting a tab tints it with the enabled color,
 * and navigateToTab maps the key to a screen that the host opens through zoomFragment. Button
 * clicks reach onClick, which opens the folder screen, the privacy policy page, or a web page in a
 * Custom Tab with an in-app web view fallback. Most calls cast getActivity() to BaseActivity, so
 * the host must be one.
 */
package com.quanerix.sagastorymaker.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.example.smarttablayout.TabAlignment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.ExitActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.helpers.BannerAdHelper;
import com.quanerix.sagastorymaker.model.Category;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment extends Fragment {
    AdView adView;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;
    private Handler handler;
    private boolean adLoading;
    private AdManager adManager;
    /**
     * Both fields hold color resource ids, not color values, so they must go through
     * ContextCompat.getColor before use.
     */
    final int enabledTabColor = R.color.enabledTab;
    final int disabledTabColor = R.color.disabledTab;
    /**
     * Set in setupTabs and holds one CollageOptionItemFragment page for each entry of
     * Category.categories.
     */
    FragmentPagerItemAdapter tabAdapter;
    @BindView(R.id.tlBottomLayout)
    TabLayout tabLayout;
    ViewPager viewPager;
    Toast toast = null;
    private int startPosition = 1;
    private int delayMillis = 4000;

    private Runnable resetFlagTask = new Runnable() {
        @Override
        public void run() {
            adLoading = false;
        }
    };


    private TabAlignment getTabAlignment() {
        return TabAlignment.ALWAYS_IN_CENTER;
    }

    /**
     * Looks up main_tab, main_viewpager and viewpagertab in the given view, so it can only run
     * once the view exists; onViewCreated calls it.
     */
    private void setupTabs(View view) {

        TabAlignment tabAlignment = this.getTabAlignment();
        LinearLayout mainTabLayout = view.findViewById(R.id.main_tab);

        // The layout is inflated with attachToRoot false, so it takes its layout params from
        // mainTabLayout, and is then added explicitly. Once it is attached, view.findViewById
        // below can also reach views inside customTab.
        View customTab = LayoutInflater.from(this.getActivity()).inflate(tabAlignment.layoutResId, mainTabLayout, false);
        mainTabLayout.addView(customTab);
        this.viewPager = view.findViewById(R.id.main_viewpager);


        SmartTabLayout viewPagerTab = view.findViewById(R.id.viewpagertab);
        // The alignment receives the strip before apply runs.
        tabAlignment.setup(viewPagerTab);
        tabAlignment.apply();
        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        // Each category becomes one page, labelled with the category title, and every page uses
        // the same CollageOptionItemFragment class. An empty category list leaves the pager with
        // no pages.
        for (Category category : Category.categories) {
            pages.add(FragmentPagerItem.of(category.getTitle(), CollageOptionItemFragment.class));
        }
        this.tabAdapter = new FragmentPagerItemAdapter(this.getChildFragmentManager(), pages);
        this.viewPager.setAdapter(this.tabAdapter);



        // Linking after setAdapter lets the strip build one tab for each adapter page.
        viewPagerTab.setViewPager(this.viewPager);
        viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (tabAdapter.getPage(position) != null) {
                    boolean isCollagePage = tabAdapter.getPage(position) instanceof CollageOptionItemFragment;
                }
            }
        });
    }


    /**
     * Any exception while building or launching the custom tab, such as the pinned browser package
     * not being installed, falls back to WebviewFrag. That fallback casts getActivity() to
     * BaseActivity.
     */
    private void openUrlInBrowser(String url) {
        // Initialize Custom Tabs intent
        try {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Gives the Custom Tab toolbar the app's primary color.
            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();

            // Set the package to launch the browser directly

            customTabsIntent.intent.setPackage("com.android.chrome");
            // Launch the URL using the custom tab intent
            customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
        } catch (Exception e) {
            // Fall back to the in-app web view
            ((BaseActivity) this.getActivity()).openSubActivity(WebviewFrag.class.getName(), WebviewFrag.createArguments(url, false));
        }
    }


    /**
     * Re-applies the selected tint to tab 0 each time onStart runs. It is skipped until tabLayout is
     * bound and holds at least one tab.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (tabLayout != null && tabLayout.getTabAt(0) != null) {
            setTabSelectedState(true, tabLayout.getTabAt(0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Clears the loading state on whichever of the two host types shows this fragment. Any
        // other host is left unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLoading(false);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setLoading(false);

        }


        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills tabLayout and adContainerView and wires the three click buttons. Every later step
        // that touches those fields depends on this call.
        ButterKnife.bind(this, v);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideActionBar();
        }

        return v;
    }

    /**
     * Shows the ad container only while the host reports a network connection. When offline it is
     * GONE, so it takes no layout space. onViewCreated calls this once.
     */
    public void updateAdVisibility() {
        boolean isConnected = ((BaseActivity) getActivity()).isNetworkConnected();
        if (isConnected) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = AdManager.getInstance();
        handler = new Handler();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The AdView is created in code rather than in the layout, and it gets its unit id from a
        // string resource before it joins adContainerView.
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_id));
        adContainerView.addView(adView);

        BannerAdHelper.getInstance().loadAd(getActivity(), adView);

        // Runs after the ad request, so the request is made even when offline; only the
        // container's visibility depends on the connection.
        updateAdVisibility();


        setupTabs(view);

        // The listener is attached only after reloadTabs has added the tabs, so the automatic
        // selection of the first tab added never reaches onTabSelected and does not navigate. The
        // check after the listener tints tab 0 directly instead.
        reloadTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                navigateToTab(tab);
                setTabSelectedState(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelectedState(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection calls navigateToTab again without re-tinting, so tapping the current
                // tab reopens its screen.
                navigateToTab(tab);
            }
        });
        if (tabLayout != null && tabLayout.getTabAt(0) != null) {
            setTabSelectedState(true, tabLayout.getTabAt(0));
        }

    }

    @Override
    public void onDestroyView() {
        // adView exists only if onViewCreated ran. Destroying it before super releases the ad
        // before the view hierarchy is torn down.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * tab.getTag() is compared as a string with the keys of home tools 1 and 2. The size checks keep
     * get() in range for shorter lists. Every other tab, including index 0, does nothing here.
     */
    void navigateToTab(TabLayout.Tab tab) {
        if (tab != null && tab.getTag() != null) {
            // For example, if homeTools holds keys a, b and c, a tab tagged b opens
            // MyFolderFragment, a tab tagged c opens SettingsFragment, and a tab tagged a or an
            // unknown key does nothing.
            String key = tab.getTag().toString();
            // The second and third home tools open their own screens
            if (MenuItem2.homeTools().size() > 1 && key.equals(MenuItem2.homeTools().get(1).key)) {
                ((BaseActivity) getActivity()).zoomFragment(MyFolderFragment.class.getName(), HomeFragment.class.getName(), null);
            } else if (MenuItem2.homeTools().size() > 2 && key.equals(MenuItem2.homeTools().get(2).key)) {
                ((BaseActivity) getActivity()).zoomFragment(SettingsFragment.class.getName(), HomeFragment.class.getName(), null);
            }

        }
    }

    /**
     * SRC_IN keeps the icon's shape and alpha but replaces its color. This expects a custom view
     * containing ivTab and tvTab, which every tab added by addTab has.
     */
    void tintTab(TabLayout.Tab tab, int color) {
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.ivTab);
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tvTab);
        tabIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tabTitle.setTextColor(color);
    }

    void addTab(String tabName, String tabKey, int drawable) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(R.layout.view_tab_item);
        // setCustomView inflates view_tab_item. If that leaves no custom view, the tab is dropped
        // instead of added, so tintTab never receives a tab without one.
        if (tab.getCustomView() != null) {
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.ivTab);
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tvTab);
            // New tabs start in the disabled color, and selection later switches the tint through
            // setTabSelectedState.
            int color = ContextCompat.getColor(getActivity(), disabledTabColor);
            tabIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tabIcon.setImageResource(drawable);
            tabTitle.setText(tabName);
            tabTitle.setTextColor(color);
            // The tag is the tool key that navigateToTab compares with the homeTools entries.
            tab.setTag(tabKey);
            tabLayout.addTab(tab);
        }
    }

    void setTabSelectedState(boolean selected, TabLayout.Tab tab) {
        // true picks enabledTab and false picks disabledTab; the color is resolved against the
        // current activity on each call.
        tintTab(tab, ContextCompat.getColor(getActivity(), selected ? R.color.enabledTab : R.color.disabledTab));
    }

    void reloadTabs() {
        // Clearing first keeps repeated calls from duplicating tabs. Tabs are rebuilt in homeTools
        // order, so tab index i matches homeTools().get(i).
        tabLayout.removeAllTabs();
        for (int index = 0; index < MenuItem2.homeTools().size(); index++) {
            addTab(MenuItem2.homeTools().get(index).name, MenuItem2.homeTools().get(index).key, MenuItem2.homeTools().get(index).imageRes);
        }

    }


    /**
     * ExitActivity is started first, then getActivity().finish() and stopPlayback run. The cast
     * requires getActivity() to be a BaseActivity.
     */
    public void exitToExitScreen() {
        Intent intent = new Intent(getActivity(), ExitActivity.class);
        startActivity(intent);
        getActivity().finish();
        ((BaseActivity) getActivity()).stopPlayback();
    }

    /**
     * Puts the width and height into PhotoToVideoFragment's arguments and opens it over this
     * fragment through the host's zoomFragment.
     */
    public void openPhotoToVideo(int mWidth, int mHeight) {
        ((BaseActivity) getActivity()).zoomFragment(PhotoToVideoFragment.class.getName(), HomeFragment.class.getName(), PhotoToVideoFragment.createArguments(mWidth, mHeight));
    }


    @OnClick
    public void onClick(View view) {
        // The binding class routes only the three bound buttons here; any other id falls through
        // with no action.
        int id = view.getId();

        if (id == R.id.iv_folder) {
            ((BaseActivity) getActivity()).zoomFragment(MyFolderFragment.class.getName(), HomeFragment.class.getName(), null);
        } else if (id == R.id.iv_privacy_policy) {
            Uri webpage = Uri.parse(getString(R.string.privacyPolicyUrl));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // A null result from resolveActivity means no installed app handles the ACTION_VIEW
            // intent. In that case the click is ignored, so startActivity is never called without
            // a handler.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (id == R.id.games) {
            // Goes through openUrlInBrowser, so when the Custom Tab cannot open, the page ends up
            // in WebviewFrag.
            openUrlInBrowser("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
        }

    }

}
