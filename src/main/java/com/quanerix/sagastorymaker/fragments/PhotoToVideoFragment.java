/*
 * Runs the story editor. It builds a template's layers into a CustomFrameLayout preview, lets the
 * user change photos, texts, music, stickers, background, format and loop time, and records the
 * animation into an MP4. Most edits end in restartStory, which rebuilds the layers. The layout
 * then calls onLayoutReady, which carries text edits over, puts the background back, refreshes the
 * slot and text lists, and either loops the preview or plays once with saveListener in save mode.
 * Frames are grabbed on the main thread and encoded on a single-thread executor, so creating the
 * encoder, the frames and finishing run in that order.
 */
package com.quanerix.sagastorymaker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;
import com.google.android.material.tabs.TabLayout;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.SwapAndEditActivity;
import com.quanerix.sagastorymaker.adapters.ColorsListAdapter;
import com.quanerix.sagastorymaker.adapters.EditItemAdapter;
import com.quanerix.sagastorymaker.adapters.FontListAdapter;
import com.quanerix.sagastorymaker.adapters.StickerCategoryAdapter;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.h.PlaybackController;
import com.quanerix.sagastorymaker.listeners.ItemClickListener;
import com.quanerix.sagastorymaker.listeners.PlaybackListener;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.Asset;
import com.quanerix.sagastorymaker.model.Category;
import com.quanerix.sagastorymaker.model.CollageItem;
import com.quanerix.sagastorymaker.model.Layer;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.model.MusicTrack;
import com.quanerix.sagastorymaker.model.TrackSelection;
import com.quanerix.sagastorymaker.widgets.AnimFrameLayout;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;
import com.quanerix.sagastorymaker.widgets.StartPointSeekBar;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The story editor. It plays the template chosen on Home in record_layout and offers the tools of
 * MenuItem2's lists: photos of the slots, texts, music, stickers, background, video format and
 * animation. save records one loop of the story into an MP4 and opens it in the share screen.
 */
public class PhotoToVideoFragment extends Fragment implements ItemClickListener {

    /**
     * Request codes that onActivityResult tells apart. PICK_REQUEST comes back from the Matisse
     * picker and AUDIO_REQUEST from the system audio picker; the CAMERA_REQUEST result is read
     * from BaseActivity.cameraImageUri.
     */
    static final int PICK_REQUEST = 23;
    static final int CAMERA_REQUEST = 6969;
    static final int AUDIO_REQUEST = 24;
    /**
     * Frames per second of a saved video: frameGrabber waits 1000 / 10 = 100 ms between grabs, and
     * the encoder is created with the same rate.
     */
    static final int FRAME_RATE = 10;
    /**
     * The longer side of a saved frame is scaled down to this many pixels.
     */
    static final int MAX_FRAME_SIZE = 640;

    /**
     * ButterKnife fills these fields in onCreateView, and onDestroyView unbinds them, so they are
     * only usable while the view exists.
     */
    @BindView(R.id.tvNoImage) TextView tvNoImage;
    @BindView(R.id.rlEditView) RelativeLayout rlEditView;
    @BindView(R.id.ivAddPage) ImageView ivAddPage;
    @BindView(R.id.llViewText) View viewText;
    @BindView(R.id.record_layout) CustomFrameLayout recordLayout;
    @BindView(R.id.mainCover) ViewGroup mainCover;
    @BindView(R.id.main) ViewGroup main;
    @BindView(R.id.ivEditMode) ImageView ivEditMode;
    @BindView(R.id.vgVideoFormat) ViewGroup vgVideoFormat;
    @BindView(R.id.vgAnimation) ViewGroup vgAnimation;
    @BindView(R.id.card_view) CardView card_view;
    @BindView(R.id.iv_background) ImageView iv_background;
    @BindView(R.id.rv_font) RecyclerView rv_font;
    @BindView(R.id.rv_color) RecyclerView rv_color;
    @BindView(R.id.rv_shadow_color) RecyclerView rv_shadow_color;
    @BindView(R.id.sb_text_opacity) StartPointSeekBar sbTextOpacity;
    @BindView(R.id.animLayout) AnimFrameLayout animFrameLayout;
    @BindView(R.id.cv_alignment) ViewGroup cv_alignment;
    @BindView(R.id.topView) ViewGroup topView;
    @BindView(R.id.click) ViewGroup click;
    @BindView(R.id.parentView) ViewGroup parentView;
    @BindView(R.id.category) ViewGroup category;
    @BindView(R.id.theme) ViewGroup catTheme;
    @BindView(R.id.edit) ViewGroup catEdit;
    @BindView(R.id.music) ViewGroup catMusic;
    @BindView(R.id.settings) ViewGroup catSettings;
    @BindView(R.id.catSticker) ViewGroup catSticker;
    @BindView(R.id.textedit) ViewGroup cattextedit;
    @BindView(R.id.background) ViewGroup subcatBg;
    @BindView(R.id.bottomToolbar) ViewGroup bottomToolbar;
    @BindView(R.id.tlBottomLayout) TabLayout tabLayout;
    @BindView(R.id.tlcatLayout) TabLayout tlcatLayout;
    @BindView(R.id.tab_content) ViewGroup tab_content;
    @BindView(R.id.rv_theme) RecyclerView rv_theme;
    @BindView(R.id.rv_imageList) RecyclerView rv_imageList;
    @BindView(R.id.rv_textList) RecyclerView rv_textList;
    @BindView(R.id.rv_crop) RecyclerView rv_crop;
    @BindView(R.id.cv_volume) ViewGroup cv_volume;
    @BindView(R.id.cv_add_music) ViewGroup cv_add_music;
    @BindView(R.id.cv_delete_music) ViewGroup cv_delete_music;
    @BindView(R.id.cv_trim_music) ViewGroup cv_trim_music;
    @BindView(R.id.sbVolume) StartPointSeekBar sbVolume;
    @BindView(R.id.rv_audio_list) RecyclerView rv_audio;
    @BindView(R.id.rlSubMusicTool) ViewGroup rlSubMusicTool;
    @BindView(R.id.llMusicOptions) ViewGroup llMusicOptions;
    @BindView(R.id.sbStickerOpacity) StartPointSeekBar sbStickerOpacity;
    @BindView(R.id.vgStickerOpacity) ViewGroup vgStickerOpacity;
    @BindView(R.id.rv_sticker_list) RecyclerView rv_sticker;
    @BindView(R.id.rv_sticker_cat) RecyclerView rv_sticker_cat;
    @BindView(R.id.rlSubStickerTool) ViewGroup rlSubStickerTool;
    @BindView(R.id.rlSubTool) ViewGroup rlSubTool;
    @BindView(R.id.rv_bg_texture) RecyclerView rv_bg_texture;
    @BindView(R.id.rv_bg_color) RecyclerView rv_bg_color;
    @BindView(R.id.cb_bg_color) CheckBox cb_bg_color;
    @BindView(R.id.cb_bg_texture) CheckBox cb_bg_texture;
    @BindView(R.id.cb_blur) CheckBox cb_blur;
    @BindView(R.id.loading_indicator) RelativeLayout loading_indicator_view;
    @BindView(R.id.circle_loading_view) AnimatedCircleLoadingView animatedCircleLoadingView;
    @BindView(R.id.title_main) TextView title_main;
    @BindView(R.id.title_sub) TextView title_sub;
    @BindView(R.id.sbAnimSpeed) StartPointSeekBar sbAnimSpeed;
    @BindView(R.id.tvAnimDuartion) TextView tvAnimDuration;
    @BindView(R.id.tvNoText) TextView tvNoText;
    // Text tools, the same ids as in ImageEditFragment
    @BindView(R.id.iv_text_cancel) ImageView iv_text_cancel;
    @BindView(R.id.iv_text_done) ImageView iv_text_done;
    @BindView(R.id.textSelected) EditText textSelected;
    @BindView(R.id.tv_font) TextView tv_font;
    @BindView(R.id.tv_alignment) TextView tv_alignment;
    @BindView(R.id.tv_text_color) TextView tv_text_color;
    @BindView(R.id.tv_shadow_color) TextView tv_shadow_color;
    @BindView(R.id.tv_opacity) TextView tv_opacity;
    @BindView(R.id.btn_right_align) ImageButton btn_right_align;
    @BindView(R.id.btn_left_align) ImageButton btn_left_align;
    @BindView(R.id.btn_centre_align) ImageButton btn_centre_align;
    @BindView(R.id.text_tool_alignment) ViewGroup text_tool_alignment;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Main-thread handler for posted format fits, the frame grabber and the save result;
     * onDestroyView removes all of its callbacks.
     */
    private Handler handler;

    /**
     * The template picked on Home, looked up in onCreate from the two argument positions.
     */
    private CollageItem item;
    private ArrayList<Layer> layers;
    /**
     * The photo of each layer, by layer index as CustomFrameLayout reads it: a file path, a
     * resource id in digits (the template's sample picture), or null for layers without a photo.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * The template's sample picture per layer, as first built in onCreate; fillSlots with
     * resetRest copies these back into imageList.
     */
    private ArrayList<String> templateImages = new ArrayList<>();
    /**
     * The layer index of each photo slot, in story order.
     */
    private ArrayList<Integer> slotLayers = new ArrayList<>();
    /**
     * Layer index of the slot that a single pick or a camera shot fills.
     */
    private int selectedSlot = -1;
    /**
     * Set by pickImages: true when the picker result should fill every slot in order, false when
     * it fills only selectedSlot.
     */
    private boolean pickMultiple;
    /**
     * The format the card is fitted to; both layout listeners refit with it whenever the preview
     * area changes size.
     */
    private MenuItem2.AspectRatio layoutFormat = MenuItem2.AspectRatio.RATIO_9by16;
    /**
     * Loop time of the animation in milliseconds; a saved video lasts one loop.
     */
    private int animDuration = 3000;
    /**
     * Toggled by setFullScreen; while it is true, back leaves full screen before it leaves the
     * editor.
     */
    private boolean fullScreenMode;
    /**
     * Text views of the build before a rebuild. onLayoutReady copies their style into the new
     * views and then empties the list.
     */
    private ArrayList<TextView> previousTexts = new ArrayList<>();
    /**
     * Size of the story that the current text views were laid out in.
     */
    private Point storySize = new Point();
    /**
     * The text view the text tools edit. It is set by openTextEditor and is null until a text is
     * first opened, which is why each tool callback checks it.
     */
    private TextView selectedText;

    private ThumbAdapter slotAdapter;
    private ThumbAdapter textAdapter;
    private StickerCategoryAdapter audioAdapter;
    private StickerCategoryAdapter themeAdapter;
    private EditItemAdapter stickerAdapter;
    /**
     * Sticker themes: stickerAdapter shows the stickers of the theme picked in themeAdapter.
     */
    private List<MusicTrack> stickerThemes = MenuItem2.themes();
    /**
     * Tracks of the music list, where position 0 opens the audio picker rather than playing.
     */
    private List<MusicTrack> tracks = MusicTrack.defaultTracks();
    /**
     * Side of a list tile in pixels, converted from 64 dp in onCreateView.
     */
    private int itemSize;

    // Saving
    private boolean saving;
    /**
     * True from startRecording until finishRecording. frameGrabber stops rescheduling itself once
     * it is false.
     */
    private boolean recording;
    /**
     * Uptime when the take started, used only for the progress percent.
     */
    private long recordStart;
    private File outputFile;
    /**
     * Created, fed and finished only on the encoder thread. It stays null if creation fails and is
     * set to null when a frame fails, so later frames are skipped and the finish reports the video
     * as not written.
     */
    private SequenceEncoder encoder;
    /**
     * A new single-thread executor per take, so its tasks run one at a time in the order
     * submitted; finishRecording shuts it down.
     */
    private ExecutorService encodeExecutor;
    /**
     * Frame size fixed by the first grab of a take; startRecording resets frameWidth to 0 so the
     * next grab measures again.
     */
    private int frameWidth;
    private int frameHeight;

    /**
     * Only the argument Bundle is built here. Home passes the category and the template position,
     * and the template is read from Category.categories with them.
     */
    public static Bundle createArguments(int categoryPosition, int templatePosition) {
        // The keys are read back in onCreate, which looks the template up with them.
        Bundle args = new Bundle();
        args.putInt("categoryPosition", categoryPosition);
        args.putInt("templatePosition", templatePosition);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so posted runnables may touch views.
        handler = new Handler(Looper.getMainLooper());
        // Both positions index the lists as they are now, so a position out of range throws here,
        // before any view exists.
        item = Category.categories[getArguments().getInt("categoryPosition")].getItems()
                .get(getArguments().getInt("templatePosition"));
        layers = item.getLayers();
        // One entry per layer. A layer's first IMAGE_VIEW or KENS_VIEW makes it a photo slot that
        // shows the template's sample picture until a photo is picked.
        for (int i = 0; i < layers.size(); i++) {
            // A layer without a photo element keeps null, so imageList and templateImages stay
            // aligned with layers by index.
            String image = null;
            for (Layer.Element e : layers.get(i).getElements()) {
                if (e.getType() == Layer.ElementType.IMAGE_VIEW || e.getType() == Layer.ElementType.KENS_VIEW) {
                    // The sample's resource id as a digit string, the form ThumbAdapter and
                    // openSwapAndEdit tell apart from file paths.
                    image = String.valueOf(e.getResourceId());
                    slotLayers.add(i);
                    // Only the first photo element counts, so a layer appears in slotLayers at
                    // most once.
                    break;
                }
            }
            imageList.add(image);
            templateImages.add(image);
        }
        // With no slots, selectedSlot stays -1, which onActivityResult treats as nothing to fill.
        if (!slotLayers.isEmpty()) {
            selectedSlot = slotLayers.get(0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_to_video, container, false);
        // Binds the annotated fields and @OnClick handler to this view, so it must run before any
        // field below is used.
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).hideActionBar();
        // 64 dp in pixels; for example, 168 at a density of 2.625.
        itemSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics()));

        recordLayout.setImageList(imageList);
        // The preview's loop time starts equal to animDuration; the duration slider and
        // startPreview set it again later.
        recordLayout.setAnimForPrev(animDuration);
        // The layers are placed by the container's size, so the story is built only after the
        // preview area has been laid out and the card fitted to the format.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so this one-time setup does not run on every later layout pass.
                main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                recordLayout.findViews();
                recordLayout.setAnimation(item.getAnimation());
                applyFormat(layoutFormat);
            }
        });
        // Opening or closing a panel, or the full screen view, resizes the preview area; the story
        // is fitted to it again.
        main.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldRight > oldLeft skips the first layout, which the global layout listener
                // above handles. After that only a real size change refits, for example 1080x1500
                // becoming 1080x1200 when a panel opens.
                if (oldRight > oldLeft && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
                    // Posted rather than run inside the layout pass, since applyFormat changes the
                    // card's layout params and asks for another layout.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyFormat(layoutFormat);
                        }
                    });
                }
            }
        });

        // setupLists creates slotAdapter and textAdapter, which onLayoutReady refreshes after each
        // build.
        setupCategoryTabs();
        setupLists();
        setupTextTools();
        setupStickerTools();
        setupMusicTools();
        setupBackgroundTools();
        setupVideoTools();
        viewText.setVisibility(View.GONE);
        loading_indicator_view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending format fits, frame grabs and save results. Clearing recording also makes a
        // later finishRecording return at once.
        handler.removeCallbacksAndMessages(null);
        recording = false;
        unbinder.unbind();
    }

    /**
     * Rebuilds the layers with the current photos; onLayoutReady then plays the story. The text
     * views of the old build are kept so their edits can be carried over; a second rebuild before
     * onLayoutReady keeps those of the first.
     */
    void restartStory() {
        if (previousTexts.isEmpty()) {
            // A copy of the list, taken before buildLayout runs.
            previousTexts = new ArrayList<>(recordLayout.textViews);
        }
        animFrameLayout.reset();
        // Passing this fragment as the listener is what brings the onLayoutReady call after the
        // build.
        recordLayout.buildLayout(layers, this);
    }

    void startPreview() {
        // Sets the loop time again before playing, so a duration change shows in the next preview.
        recordLayout.setAnimForPrev(animDuration);
        animFrameLayout.playAnimation();
        // Ken Burns photo views are resumed so that their pan runs along with the preview.
        for (View v : recordLayout.imageViews) {
            if (v instanceof KenBurnsView) {
                ((KenBurnsView) v).resume();
            }
        }
    }

    @Override
    public void onLayoutReady() {
        // Same template, so the text views come in the same order as before the rebuild.
        if (previousTexts.size() == recordLayout.textViews.size()) {
            // Copies by index. When the counts differ, nothing is copied and the new texts keep
            // what the build gave them.
            for (int i = 0; i < previousTexts.size(); i++) {
                copyTextStyle(previousTexts.get(i), recordLayout.textViews.get(i));
            }
        }
        // Emptied so that the next restartStory takes a fresh snapshot of the current views.
        previousTexts.clear();
        // Updated only after the copy, because copyTextStyle scales by the old size still held in
        // storySize.
        storySize.set(animFrameLayout.getWidth(), animFrameLayout.getHeight());
        applyBackground();
        refreshSlotList();
        refreshTextList();
        // In save mode the story plays once with saveListener, which starts and stops the
        // recording; otherwise the preview loops.
        if (saving) {
            animFrameLayout.playAnimation(new TrackSelection(true, recordLayout.getAnimationType(), animDuration), saveListener);
        } else {
            startPreview();
        }
    }

    @Override
    public void onImageClick(View view) {
        // CustomFrameLayout tags each photo view with "TAG_IMAGE" + its layer index.
        Object tag = view.getTag(R.string.imageview_key_id);
        if (tag instanceof String) {
            // For example, the tag "TAG_IMAGE3" gives layer 3.
            pickImages(Integer.parseInt(((String) tag).replace("TAG_IMAGE", "")));
        }
    }

    @Override
    public void onTextClick(View view) {
        if (view instanceof TextView) {
            openTextEditor((TextView) view);
        }
    }

    private void copyTextStyle(TextView from, TextView to) {
        to.setText(from.getText());
        to.setTypeface(from.getTypeface());
        to.setTextColor(from.getTextColors());
        to.setShadowLayer(from.getShadowRadius(), from.getShadowDx(), from.getShadowDy(), from.getShadowColor());
        to.setGravity(from.getGravity());
        // A text's place (a drag moves it) is its translation, scaled to the story's new size.
        to.setTranslationX(from.getTranslationX() * animFrameLayout.getWidth() / storySize.x);
        // For example, a text moved 100 px right in a 500 px wide story moves 120 px right once
        // the story is 600 px wide.
        to.setTranslationY(from.getTranslationY() * animFrameLayout.getHeight() / storySize.y);
    }


    void setupCategoryTabs() {
        for (MenuItem2 tab : MenuItem2.categoryTabs()) {
            addTab(tlcatLayout, tab);
        }
        // TabLayout selects the first tab as it is added, before any listener is set, so the first
        // category is tinted and shown here by hand.
        tlcatLayout.addOnTabSelectedListener(new MenuTabListener(true));
        tintTab(tlcatLayout.getTabAt(0), R.color.enabledTab);
        showCategory((String) tlcatLayout.getTabAt(0).getTag());
    }

    void addTab(TabLayout tabs, MenuItem2 menuItem) {
        TabLayout.Tab tab = tabs.newTab();
        tab.setCustomView(R.layout.view_tab_item);
        ((ImageView) tab.getCustomView().findViewById(R.id.ivTab)).setImageResource(menuItem.imageRes);
        ((TextView) tab.getCustomView().findViewById(R.id.tvTab)).setText(menuItem.name);
        // The key in the tag is what MenuTabListener passes on to showCategory or onToolSelected.
        tab.setTag(menuItem.key);
        tabs.addTab(tab);
        // Every new tab starts in the disabled colour; being selected turns it to the enabled
        // colour.
        tintTab(tab, R.color.disabledTab);
    }

    /**
     * Tints the selected tab and opens the panel (category bar) or runs the tool (tool bar) its
     * key names, also when the tab is tapped again.
     */
    class MenuTabListener implements TabLayout.OnTabSelectedListener {
        /**
         * True for the category bar and false for the tool bar.
         */
        final boolean categories;

        MenuTabListener(boolean categories) {
            this.categories = categories;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tintTab(tab, R.color.enabledTab);
            if (categories) {
                showCategory((String) tab.getTag());
            } else {
                onToolSelected((String) tab.getTag());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tintTab(tab, R.color.disabledTab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting repeats the action, so a panel closed with ib_hide reopens by tapping
            // its tool again.
            onTabSelected(tab);
        }
    }

    void tintTab(TabLayout.Tab tab, @ColorRes int colorRes) {
        // SRC_IN keeps the icon's shape and replaces its colour with the tint.
        int color = ContextCompat.getColor(getContext(), colorRes);
        ((ImageView) tab.getCustomView().findViewById(R.id.ivTab)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ((TextView) tab.getCustomView().findViewById(R.id.tvTab)).setTextColor(color);
    }

    /**
     * Shows the panel the category key names and fills the tool tab bar with that panel's tools.
     * The text panel has no tools, so the bar is hidden there.
     */
    void showCategory(String key) {
        // Every panel and sub-panel is hidden first, so only the chosen one shows.
        catEdit.setVisibility(View.GONE);
        cattextedit.setVisibility(View.GONE);
        catMusic.setVisibility(View.GONE);
        catSticker.setVisibility(View.GONE);
        catSettings.setVisibility(View.GONE);
        catTheme.setVisibility(View.GONE);
        closeSubPanels();
        List<MenuItem2> tools = null;
        // A key not listed here leaves every panel hidden and tools null.
        switch (key) {
            case "catEdit":
                catEdit.setVisibility(View.VISIBLE);
                tools = MenuItem2.editTools();
                break;
            case "catTextEdit":
                cattextedit.setVisibility(View.VISIBLE);
                break;
            case "catMusic":
                catMusic.setVisibility(View.VISIBLE);
                tools = MenuItem2.musicTools();
                break;
            case "catSticker":
                catSticker.setVisibility(View.VISIBLE);
                tools = MenuItem2.stickerTools();
                break;
            case "catSettings":
                catSettings.setVisibility(View.VISIBLE);
                tools = MenuItem2.videoTools();
                break;
        }
        // The old listener is removed before the tabs are replaced, so the change does not run
        // tools or tint tabs that are going away.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // The bar's row holds ib_hide too, which has nothing to hide without tools.
        ((View) tabLayout.getParent()).setVisibility(tools == null ? View.GONE : View.VISIBLE);
        if (tools == null) {
            return;
        }
        for (MenuItem2 tool : tools) {
            addTab(tabLayout, tool);
        }
        // Added after the tabs, so filling the bar runs no tool.
        tabLayout.addOnTabSelectedListener(new MenuTabListener(false));
    }

    /**
     * Runs the tool named by a key of editTools, musicTools, stickerTools or videoTools.
     */
    void onToolSelected(String key) {
        // Keys not listed do nothing.
        switch (key) {
            case "editEdit":
                openSwapAndEdit();
                break;
            case "editAdd":
                pickImages(-1);
                break;
            case "editBg":
                showSubPanel(subcatBg);
                break;
            case "Addmusic":
                showMusicList();
                break;
            case "Deletemusic":
                removeMusic();
                break;
            case "Volume":
                showVolume();
                break;
            case "SelectStickers":
                // The opacity bar starts fully opaque each time it is opened.
                sbStickerOpacity.setProgress(255);
                showSubPanel(vgStickerOpacity);
                break;
            case "AddStickers":
                showSubPanel(rlSubStickerTool);
                break;
            case "videoFormat":
                showSubPanel(vgVideoFormat);
                break;
            case "animationDuration":
                showSubPanel(vgAnimation);
                break;
        }
    }

    void showSubPanel(View panel) {
        // Opening one sub-panel closes the others, so at most one is shown.
        closeSubPanels();
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every sub-panel and tells whether one was open.
     */
    boolean closeSubPanels() {
        // |= records whether any of the six panels was visible; all six are hidden either way.
        boolean open = false;
        for (View panel : new View[]{subcatBg, rlSubMusicTool, rlSubStickerTool, vgStickerOpacity, vgVideoFormat, vgAnimation}) {
            open |= panel.getVisibility() == View.VISIBLE;
            panel.setVisibility(View.GONE);
        }
        return open;
    }

    void setFullScreen(boolean fullScreen) {
        // Hiding the toolbar and category bar resizes the preview area, so the layout-change
        // listener refits the story.
        fullScreenMode = fullScreen;
        bottomToolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        category.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes the text editor, an open sub-panel or the full screen view, in that order; with none
     * open the editor is left for Home. Nothing happens while a video is being saved.
     */
    public void handleBackPressed() {
        // While saving, back is ignored, so the editor stays until onVideoSaved clears saving.
        if (saving) {
            return;
        }
        if (viewText.getVisibility() == View.VISIBLE) {
            closeTextEditor();
        } else if (closeSubPanels()) {
            return;
        } else if (fullScreenMode) {
            setFullScreen(false);
        } else {
            ((BaseActivity) getActivity()).stopPlayback();
            // Popping the back stack returns to Home, after the music has been stopped.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    void setupLists() {
        rv_imageList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The list reports a slot number, which slotLayers turns into the layer index that
        // pickImages expects.
        slotAdapter = new ThumbAdapter(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                pickImages(slotLayers.get((Integer) result));
            }
        });
        rv_imageList.setAdapter(slotAdapter);
        rv_textList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Text positions match recordLayout.textViews, because refreshTextList builds its labels
        // in that order.
        textAdapter = new ThumbAdapter(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                openTextEditor(recordLayout.textViews.get((Integer) result));
            }
        });
        rv_textList.setAdapter(textAdapter);
        // Filled now with the template's state; onLayoutReady refreshes both lists after every
        // build.
        refreshSlotList();
        refreshTextList();
    }

    void refreshSlotList() {
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // Tiles are numbered from 1 in story order, and each shows the slot's photo or its sample
        // picture.
        for (int i = 0; i < slotLayers.size(); i++) {
            images.add(imageList.get(slotLayers.get(i)));
            labels.add(String.valueOf(i + 1));
        }
        slotAdapter.setItems(images, labels);
        tvNoImage.setVisibility(slotLayers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void refreshTextList() {
        ArrayList<String> labels = new ArrayList<>();
        for (TextView textView : recordLayout.textViews) {
            labels.add(textView.getText().toString());
        }
        // Texts have no picture, so images is null and each tile shows only its text.
        textAdapter.setItems(null, labels);
        tvNoText.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the picker for the slot at the given layer index, or with -1 for as many photos as
     * there are slots, which then fill the slots in order.
     */
    void pickImages(int layerIndex) {
        // Without slots there is nothing to fill, so no picker opens.
        if (slotLayers.isEmpty()) {
            return;
        }
        // -1 means filling all slots; for example, with 4 slots the picker allows up to 4 photos,
        // numbered in the order picked.
        pickMultiple = layerIndex == -1;
        if (!pickMultiple) {
            // A multi-pick leaves selectedSlot as it was.
            selectedSlot = layerIndex;
        }
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .countable(pickMultiple)
                .maxSelectable(pickMultiple ? slotLayers.size() : 1)
                .forResult(PICK_REQUEST);
    }

    /**
     * Starts SwapAndEditActivity on the picked photos; without any, the picker opens instead.
     */
    void openSwapAndEdit() {
        ArrayList<String> photos = new ArrayList<>();
        for (int layer : slotLayers) {
            // Sample pictures are digit strings and are skipped, so only photos the user picked go
            // to the editor.
            if (!TextUtils.isDigitsOnly(imageList.get(layer))) {
                photos.add(imageList.get(layer));
            }
        }
        if (photos.isEmpty()) {
            pickImages(-1);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_IMAGES", photos);
        Intent intent = new Intent(getActivity(), SwapAndEditActivity.class);
        intent.putExtra("isResultingActivity", true);
        intent.putExtra("bundle", bundle);
        // Started on the activity, so the result comes back under selectionRequestCode.
        getActivity().startActivityForResult(intent, SwapAndEditActivity.selectionRequestCode);
    }

    /**
     * Puts the photos into the slots from the first one on. With resetRest the slots after the
     * list get the template's pictures back.
     */
    void fillSlots(List<String> photos, boolean resetRest) {
        // For example, with 2 photos and 3 slots, slots 1 and 2 get the photos, and slot 3 keeps
        // its photo or, with resetRest, gets its sample back.
        for (int s = 0; s < slotLayers.size(); s++) {
            int layer = slotLayers.get(s);
            if (s < photos.size()) {
                imageList.set(layer, photos.get(s));
            } else if (resetRest) {
                imageList.set(layer, templateImages.get(layer));
            }
        }
        // One rebuild after all slots are set.
        restartStory();
    }

    /**
     * MainActivity hands every result to the editor while it is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        AspectRatioUtils files = AspectRatioUtils.getInstance();
        if (requestCode == PICK_REQUEST) {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : Matisse.obtainResult(data)) {
                // Each picked Uri is copied to a .jpg file, so imageList holds file paths that
                // ThumbAdapter and SwapAndEditActivity can read.
                paths.add(files.copyUriToFile(getActivity(), uri, ".jpg"));
            }
            if (pickMultiple) {
                // A multi-pick of fewer photos than slots leaves the remaining slots as they were.
                fillSlots(paths, false);
            } else if (!paths.isEmpty() && selectedSlot != -1) {
                imageList.set(selectedSlot, paths.get(0));
                restartStory();
            }
        } else if (requestCode == CAMERA_REQUEST && selectedSlot != -1) {
            // The camera shot is copied to a .jpg file the same way as a picked photo.
            imageList.set(selectedSlot, files.copyUriToFile(getActivity(), ((BaseActivity) getActivity()).cameraImageUri, ".jpg"));
            restartStory();
        } else if (requestCode == SwapAndEditActivity.selectionRequestCode) {
            // The edited photos refill the slots in order, and any slot past them returns to its
            // sample.
            fillSlots(data.getBundleExtra("bundle").getStringArrayList("SELECTED_IMAGES"), true);
        } else if (requestCode == AUDIO_REQUEST && data.getData() != null) {
            // A picked audio file plays through the shared PlaybackController in place of any
            // bundled track.
            PlaybackController.getInstance(getActivity()).play(data.getData());
        }
    }

    void openTextEditor(TextView textView) {
        selectedText = textView;
        hideTextSubTools();
        // Passing null highlights no tool, so the editor opens with all tools plain.
        highlightTextTab(null);
        String text = textView.getText().toString();
        textSelected.setText(text);
        // Puts the caret at the end of the text.
        textSelected.setSelection(text.length());
        // The bar starts at the text's alpha, raised to its minimum of 40; for example, an alpha
        // of 20 shows as 40 until the bar is moved.
        sbTextOpacity.setProgress(Math.max(40, Color.alpha(textView.getCurrentTextColor())));
        viewText.setVisibility(View.VISIBLE);
        textSelected.requestFocus();
        // Focus is requested first so that the keyboard opens on the edit field.
        AdManager.getInstance().showKeyboard(getContext(), textSelected);
    }

    void closeTextEditor() {
        // Closing does not copy textSelected into the text; only iv_text_done does.
        AdManager.getInstance().hideKeyboard(getActivity(), textSelected);
        hideTextSubTools();
        viewText.setVisibility(View.GONE);
    }

    void setupTextTools() {
        // A one-row horizontal grid.
        rv_font.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rv_font.setAdapter(new FontListAdapter(getContext(), new ResultCallback() {
            @Override
            public void onResult(Object object) {
                if (selectedText != null) {
                    // The font goes straight onto the story's text view, and copyTextStyle carries
                    // it over a rebuild.
                    selectedText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), (String) object));
                }
            }
        }));

        // One colour list serves both text and shadow colours.
        int[] colors = getResources().getIntArray(R.array.color_list);
        rv_color.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rv_color.setAdapter(new ColorsListAdapter(getContext(), ColorsListAdapter.ShapeStyle.RECT, colors, 1, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                if (selectedText != null) {
                    // The opacity of the text is kept in the new colour's alpha.
                    selectedText.setTextColor(ColorUtils.setAlphaComponent((int) object, Color.alpha(selectedText.getCurrentTextColor())));
                }
            }
        }));

        rv_shadow_color.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rv_shadow_color.setAdapter(new ColorsListAdapter(getContext(), ColorsListAdapter.ShapeStyle.RECT, colors, 1, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                if (selectedText != null) {
                    // A fixed shadow in the picked colour: radius 4 px, offset 2 px right and 2 px
                    // down.
                    selectedText.setShadowLayer(4f, 2f, 2f, (int) object);
                }
            }
        }));

        sbTextOpacity.setThumbColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Opacity runs from 40 to 255, the alpha of the text colour.
        sbTextOpacity.setRange(40, 255, 0);
        sbTextOpacity.setProgress(255);
        sbTextOpacity.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
                if (selectedText != null) {
                    // Only the alpha changes; for example, progress 128 makes an opaque red about
                    // half transparent.
                    selectedText.setTextColor(ColorUtils.setAlphaComponent(selectedText.getCurrentTextColor(), (int) progress));
                }
            }

            @Override
            public void onStopTracking(StartPointSeekBar seekBar, float progress) {}
        });
    }

    /**
     * Highlights the selected text tool; the others get the primary colour.
     */
    public void highlightTextTab(View selectedView) {
        // All five tool labels are reset before one is highlighted.
        ImageEditFragment.styleTextTool(tv_font, R.color.colorPrimary, false);
        ImageEditFragment.styleTextTool(tv_text_color, R.color.colorPrimary, false);
        ImageEditFragment.styleTextTool(tv_shadow_color, R.color.colorPrimary, false);
        ImageEditFragment.styleTextTool(tv_opacity, R.color.colorPrimary, false);
        ImageEditFragment.styleTextTool(tv_alignment, R.color.colorPrimary, false);
        // A null or non-TextView argument leaves every tool plain.
        if (selectedView instanceof TextView) {
            ImageEditFragment.styleTextTool((TextView) selectedView, R.color.accent, true);
        }
    }

    public void hideTextSubTools() {
        // INVISIBLE rather than GONE keeps the tools' space, so the editor does not change height
        // between tools.
        rlSubTool.setVisibility(View.INVISIBLE);
        rv_font.setVisibility(View.INVISIBLE);
        rv_color.setVisibility(View.INVISIBLE);
        rv_shadow_color.setVisibility(View.INVISIBLE);
        sbTextOpacity.setVisibility(View.INVISIBLE);
        text_tool_alignment.setVisibility(View.INVISIBLE);
    }

    private void showTextSubTool(View tool, View subTool) {
        hideTextSubTools();
        highlightTextTab(tool);
        rlSubTool.setVisibility(View.VISIBLE);
        subTool.setVisibility(View.VISIBLE);
    }

    private void alignText(View button, int gravity) {
        // The other buttons lose their tint, so only the chosen alignment is shown.
        btn_right_align.setColorFilter(null);
        btn_centre_align.setColorFilter(null);
        btn_left_align.setColorFilter(null);
        ((ImageButton) button).setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent));
        if (selectedText != null) {
            selectedText.setGravity(gravity);
        }
    }

    void setupStickerTools() {
        rv_sticker_cat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        themeAdapter = new StickerCategoryAdapter(getActivity(), stickerThemes, itemSize);
        rv_sticker_cat.setAdapter(themeAdapter);
        // The first theme is highlighted, matching stickerAdapter, which starts with that theme's
        // stickers.
        themeAdapter.setSelectedIndex(0);
        themeAdapter.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The tapped theme position gives its stickers.
                stickerAdapter.setItems(stickerThemes.get((Integer) result).getStickers());
            }
        });
        rv_sticker.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        stickerAdapter = new EditItemAdapter(getActivity(), stickerThemes.get(0).getStickers(), itemSize, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                Asset asset = (Asset) result;
                // The asset's resource becomes a drawable added to the layout's sticker view.
                recordLayout.addSticker(ContextCompat.getDrawable(getContext(), asset.resourceId), "sticker");
            }
        });
        rv_sticker.setAdapter(stickerAdapter);

        sbStickerOpacity.setThumbColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        sbStickerOpacity.setRange(40, 255, 0);
        sbStickerOpacity.setProgress(255);
        sbStickerOpacity.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
                // Opacity applies only to the sticker now selected in the sticker view, and only
                // when it is a DrawableSticker.
                Sticker sticker = recordLayout.stickerView.getCurrentSticker();
                if (sticker instanceof DrawableSticker) {
                    ((DrawableSticker) sticker).setAlpha((int) progress);
                    // The sticker view is redrawn to show the new alpha.
                    recordLayout.stickerView.invalidate();
                }
            }

            @Override
            public void onStopTracking(StartPointSeekBar seekBar, float progress) {}
        });
    }

    void setupMusicTools() {
        rv_audio.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        audioAdapter = new StickerCategoryAdapter(getActivity(), tracks, itemSize);
        rv_audio.setAdapter(audioAdapter);
        audioAdapter.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                onTrackSelected((Integer) result);
            }
        });
        sbVolume.setThumbColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Volume runs from 0 to 100 and is passed on as 0 to 1; for example, 35 becomes 0.35.
        sbVolume.setRange(0, 100, 0);
        sbVolume.setProgress(100);
        sbVolume.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
                PlaybackController.getInstance(getActivity()).setVolume(progress / 100f);
            }

            @Override
            public void onStopTracking(StartPointSeekBar seekBar, float progress) {}
        });
    }

    /**
     * Entry 0 of the tracks opens the system's audio picker; the others play a bundled track,
     * looped with the preview.
     */
    void onTrackSelected(int position) {
        if (position == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            getActivity().startActivityForResult(intent, AUDIO_REQUEST);
            return;
        }
        // rawId names the bundled track's raw resource.
        PlaybackController.getInstance(getActivity()).play(tracks.get(position).rawId);
    }

    void showMusicList() {
        showSubPanel(rlSubMusicTool);
        // One sub-panel serves both the track list and the volume bar; showVolume shows the other
        // half.
        rv_audio.setVisibility(View.VISIBLE);
        sbVolume.setVisibility(View.GONE);
    }

    void showVolume() {
        showSubPanel(rlSubMusicTool);
        rv_audio.setVisibility(View.GONE);
        sbVolume.setVisibility(View.VISIBLE);
    }

    void removeMusic() {
        PlaybackController.getInstance(getActivity()).stop();
        // -1 clears the track list's highlight.
        audioAdapter.setSelectedIndex(-1);
    }

    void setupBackgroundTools() {
        rv_bg_color.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        rv_bg_color.setAdapter(new ColorsListAdapter(getContext(), ColorsListAdapter.ShapeStyle.RECT,
                getResources().getIntArray(R.array.color_list), -1, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                // The colour is set on iv_background, and applyBackground copies it into every
                // photo frame.
                iv_background.setBackgroundColor((int) object);
                applyBackground();
            }
        }));
        rv_bg_texture.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_bg_texture.setAdapter(new EditItemAdapter(getActivity(), Asset.getBrushes(), itemSize, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                Drawable texture = ContextCompat.getDrawable(getContext(), ((Asset) result).overlayResourceId);
                // Tiling repeats a bitmap texture across the frame rather than stretching it.
                if (texture instanceof BitmapDrawable) {
                    ((BitmapDrawable) texture).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                iv_background.setBackground(texture);
                applyBackground();
            }
        }));
        // Both lists stay hidden until their checkbox is checked.
        rv_bg_color.setVisibility(View.GONE);
        rv_bg_texture.setVisibility(View.GONE);
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // One background kind at a time: checking one unchecks the others.
                if (checked) {
                    for (CheckBox other : new CheckBox[]{cb_bg_color, cb_bg_texture, cb_blur}) {
                        // setChecked on the others calls this listener again with checked false,
                        // which hides their lists.
                        if (other != button) other.setChecked(false);
                    }
                }
                if (button == cb_bg_color) {
                    rv_bg_color.setVisibility(checked ? View.VISIBLE : View.GONE);
                } else if (button == cb_bg_texture) {
                    rv_bg_texture.setVisibility(checked ? View.VISIBLE : View.GONE);
                } else if (checked && !recordLayout.imageViews.isEmpty()) {
                    // With no photo views, checking blur leaves the background as it was.
                    iv_background.setBackground(new BitmapDrawable(getResources(), blurredFirstPhoto()));
                    applyBackground();
                }
                // Unchecking the last checked kind clears the background, so the frames go back to
                // white.
                if (!cb_bg_color.isChecked() && !cb_bg_texture.isChecked() && !cb_blur.isChecked()) {
                    iv_background.setBackground(null);
                    applyBackground();
                }
            }
        };
        cb_bg_color.setOnCheckedChangeListener(listener);
        cb_bg_texture.setOnCheckedChangeListener(listener);
        cb_blur.setOnCheckedChangeListener(listener);
    }

    /**
     * The photo frames of the story take the background as it is now, white without one (as
     * CustomFrameLayout does). Each frame gets its own copy, since a drawable has one size.
     */
    void applyBackground() {
        Drawable background = iv_background.getBackground();
        for (FrameLayout frame : recordLayout.frameLayouts) {
            // A ColorDrawable from setBackgroundColor has a constant state too, so colours,
            // textures and blur are copied the same way.
            frame.setBackground(background == null ? new ColorDrawable(Color.WHITE) : background.getConstantState().newDrawable());
        }
    }

    /**
     * The first slot's photo as the story shows it, shrunk to a twentieth and stretched back,
     * which blurs it.
     */
    Bitmap blurredFirstPhoto() {
        Bitmap photo = AspectRatioUtils.getInstance().getBitmapFromView(recordLayout.imageViews.get(0));
        // For example, a 600x800 view shrinks to 30x40 and is filtered back up to 600x800.
        // Math.max keeps a view narrower than 20 px at 1 px.
        Bitmap small = Bitmap.createScaledBitmap(photo, Math.max(1, photo.getWidth() / 20), Math.max(1, photo.getHeight() / 20), true);
        return Bitmap.createScaledBitmap(small, photo.getWidth(), photo.getHeight(), true);
    }

    void setupVideoTools() {
        final List<MenuItem2.AspectRatio> formats = MenuItem2.aspectRatios();
        ArrayList<String> formatLabels = new ArrayList<>();
        for (MenuItem2.AspectRatio format : formats) {
            // RATIO_9by16 is shown as "9:16".
            formatLabels.add(format == MenuItem2.AspectRatio.SQUARE ? "1:1" : format.name().substring(6).replace("by", ":"));
        }
        rv_crop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ThumbAdapter formatAdapter = new ThumbAdapter(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The tapped position picks the format from aspectRatios.
                applyFormat(formats.get((Integer) result));
            }
        });
        formatAdapter.setItems(null, formatLabels);
        rv_crop.setAdapter(formatAdapter);

        ArrayList<String> icons = new ArrayList<>();
        ArrayList<String> animLabels = new ArrayList<>();
        for (MenuItem2 option : MenuItem2.animationOptions()) {
            // Icons are resource ids in digits, which ThumbAdapter loads as resources.
            icons.add(String.valueOf(option.iconRes));
            animLabels.add(option.label);
        }
        rv_theme.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ThumbAdapter animationAdapter = new ThumbAdapter(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Index i of animationOptions holds ANIM_i.
                recordLayout.setAnimation(MenuItem2.Animation.values()[(Integer) result]);
                // The new animation only shows after a rebuild.
                restartStory();
            }
        });
        animationAdapter.setItems(icons, animLabels);
        rv_theme.setAdapter(animationAdapter);

        // The loop time runs from 1 to 10 seconds.
        sbAnimSpeed.setThumbColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        sbAnimSpeed.setRange(1, 10, 0);
        sbAnimSpeed.setProgress(animDuration / 1000);
        showAnimDuration(animDuration / 1000);
        sbAnimSpeed.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
                // The label follows the thumb, but the loop time changes only on release, so
                // dragging does not rebuild the story at each step.
                showAnimDuration(Math.round(progress));
            }

            @Override
            public void onStopTracking(StartPointSeekBar seekBar, float progress) {
                // For example, releasing at 4.6 rounds to 5, which is a 5000 ms loop.
                animDuration = Math.round(progress) * 1000;
                recordLayout.setAnimForPrev(animDuration);
                restartStory();
            }
        });
    }

    void showAnimDuration(int seconds) {
        tvAnimDuration.setText(String.format(Locale.US, "%d s", seconds));
    }

    /**
     * Sets the format, fits the story's card to its ratio inside the preview area and rebuilds
     * the story once the card has its new size.
     */
    void applyFormat(MenuItem2.AspectRatio format) {
        layoutFormat = format;
        recordLayout.setLayoutFormat(format);
        // The card gets the largest size of the format's ratio that AspectRatioUtils fits into the
        // preview area's current size.
        Point size = AspectRatioUtils.fitToAspectRatio(ratioOf(format), new Point(main.getWidth(), main.getHeight()));
        card_view.getLayoutParams().width = size.x;
        card_view.getLayoutParams().height = size.y;
        // The rebuild waits for the card's next layout, since the layers are placed by its size.
        card_view.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so each applyFormat leads to exactly one rebuild.
                card_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                restartStory();
            }
        });
        // The new width and height take effect only with this layout request.
        card_view.requestLayout();
    }

    static float ratioOf(MenuItem2.AspectRatio format) {
        // Width over height; SQUARE and any other format give 1.
        switch (format) {
            case RATIO_9by16:
                return 9f / 16f;
            case RATIO_16by9:
                return 16f / 9f;
            case RATIO_3by4:
                return 3f / 4f;
            case RATIO_4by3:
                return 4f / 3f;
            default:
                return 1f;
        }
    }

    /**
     * Shows the progress and rebuilds the story; onLayoutReady then plays it once in save mode,
     * and onReset and onProgress start and finish the recording.
     */
    void saveVideo() {
        // A second tap while a take is under way is ignored.
        if (saving) {
            return;
        }
        saving = true;
        recordLayout.deselectSticker();
        closeTextEditor();
        loading_indicator_view.setVisibility(View.VISIBLE);
        animatedCircleLoadingView.resetLoading();
        animatedCircleLoadingView.startDeterminate();
        animatedCircleLoadingView.setPercent(0);
        // saving is already true, so this rebuild's onLayoutReady plays in save mode instead of
        // looping the preview.
        restartStory();
    }

    /**
     * Save mode of the animation: it starts the recording when the story resets to its start and
     * finishes it when the one loop has played.
     */
    private final PlaybackListener saveListener = new PlaybackListener() {
        @Override
        public void onReset() {
            // The recording starts when the story resets to its start, so the video begins on the
            // first frame of the loop.
            startRecording();
        }

        @Override
        public void onProgress(int duration) {
            // Any progress callback ends the take; since finishRecording returns once recording is
            // false, only the first one counts.
            finishRecording();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDone() {
        }
    };

    void startRecording() {
        // Only in save mode and once per take, so a second onReset during the same take is
        // ignored.
        if (!saving || recording) {
            return;
        }
        recording = true;
        // A zero width makes the first grab measure the frame size again.
        frameWidth = 0;
        // The name comes from the clock in milliseconds, so each take gets a new file.
        outputFile = new File(AspectRatioUtils.getInstance().getOutputDirectory(getActivity()),
                "Story_" + System.currentTimeMillis() + ".mp4");
        encodeExecutor = Executors.newSingleThreadExecutor();
        // A final copy for the runnable.
        final File file = outputFile;
        encodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Created on the encoder thread, and frames queued after this task wait behind
                    // it. If creation fails, encoder stays null and every frame is skipped.
                    encoder = SequenceEncoder.createSequenceEncoder(file, FRAME_RATE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The progress percent is measured from this moment.
        recordStart = SystemClock.uptimeMillis();
        // The first frame is grabbed at once; each grab then schedules the next.
        handler.post(frameGrabber);
    }

    void finishRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        // Grabbing stops before the finish is queued, so no frame is queued after it.
        handler.removeCallbacks(frameGrabber);
        // Queued behind every frame already submitted, so all of them are encoded before the file
        // is finished.
        encodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean written = false;
                try {
                    if (encoder != null) {
                        encoder.finish();
                        // written is set only after finish returns without an exception.
                        written = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared so that the next take starts without an encoder.
                encoder = null;
                final boolean saved = written;
                // The result goes back to the main thread, where onVideoSaved updates views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onVideoSaved(saved);
                    }
                });
            }
        });
        // shutdown lets the queued tasks run and then ends the thread; no task is accepted after
        // it.
        encodeExecutor.shutdown();
    }

    /**
     * Grabs a frame of the story at FRAME_RATE while recording and queues it for the encoder.
     */
    private final Runnable frameGrabber = new Runnable() {
        @Override
        public void run() {
            // A grab already posted when the take ends does nothing.
            if (!recording) {
                return;
            }
            // The frame is grabbed here on the main thread and converted on the encoder thread.
            final Bitmap frame = grabFrame();
            encodeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    encodeFrame(frame);
                }
            });
            long elapsed = SystemClock.uptimeMillis() - recordStart;
            // For example, 1500 ms into a 3000 ms loop shows 50. The cap of 99 leaves the end to
            // the save result, and Math.max avoids division by zero.
            animatedCircleLoadingView.setPercent((int) Math.min(99, elapsed * 100 / Math.max(1, animDuration)));
            // 1000 / FRAME_RATE = 100 ms until the next grab.
            handler.postDelayed(this, 1000 / FRAME_RATE);
        }
    };

    /**
     * The story as a bitmap of even size (the encoder needs it) whose longer side is at most
     * MAX_FRAME_SIZE. Every frame takes the size of the first.
     */
    Bitmap grabFrame() {
        Bitmap snapshot = AspectRatioUtils.getInstance().getBitmapFromView(recordLayout);
        if (frameWidth == 0) {
            // For example, for a 1080x1920 snapshot the scale is 640 / 1920 = 1/3, which gives
            // 360x640. min(1, …) never enlarges a smaller story.
            float scale = Math.min(1f, (float) MAX_FRAME_SIZE / Math.max(snapshot.getWidth(), snapshot.getHeight()));
            // & ~1 clears the low bit, so an odd size rounds down to even (361 becomes 360), and
            // Math.max keeps at least 2.
            frameWidth = Math.max(2, Math.round(snapshot.getWidth() * scale) & ~1);
            frameHeight = Math.max(2, Math.round(snapshot.getHeight() * scale) & ~1);
        }
        // Drawn over the card's colour, which the preview shows wherever the layers leave gaps.
        Bitmap frame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(card_view.getCardBackgroundColor().getDefaultColor());
        // The snapshot is stretched into the fixed frame size with filtering, so a snapshot of
        // another size still fills the frame.
        canvas.drawBitmap(snapshot, null, new Rect(0, 0, frameWidth, frameHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return frame;
    }

    /**
     * Runs on the encoder thread. jcodec's RGB picture holds each channel as value - 128.
     */
    void encodeFrame(Bitmap frame) {
        // Skipped when the encoder was not created or has failed.
        if (encoder == null) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        // Three bytes per pixel in R, G, B order. For example, red 255 is stored as 127 and red 0
        // as -128; alpha is dropped.
        for (int i = 0, j = 0; i < pixels.length; i++) {
            rgb[j++] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
            rgb[j++] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
            rgb[j++] = (byte) ((pixels[i] & 0xff) - 128);
        }
        try {
            encoder.encodeNativeFrame(picture);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed frame, later frames are skipped and the finish reports the video as
            // not written.
            encoder = null;
        }
    }

    /**
     * Hides the progress, opens a written video in the share screen and loops the preview again.
     */
    void onVideoSaved(boolean saved) {
        // saving is cleared even without a view, so a new editor is not blocked.
        saving = false;
        // The view is gone, so there is nothing to update or rebuild.
        if (getView() == null) {
            return;
        }
        loading_indicator_view.setVisibility(View.GONE);
        if (saved) {
            animatedCircleLoadingView.stopOk();
            ((BaseActivity) getActivity()).stopPlayback();
            ((BaseActivity) getActivity()).openSubActivity(ShareFragment.class.getName(),
                    ShareFragment.createArguments(outputFile.getAbsolutePath(), true));
        } else {
            animatedCircleLoadingView.stopFailure();
        }
        // Rebuilds with saving now false, so the preview loops again.
        restartStory();
    }

    @OnClick
    void onClick(View view) {
        // One handler for the editor's buttons, chosen by view id; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.ivAddPage:
                pickImages(-1);
                break;
            case R.id.ivEditMode:
                openSwapAndEdit();
                break;
            case R.id.cv_add_music:
                showMusicList();
                break;
            case R.id.cv_delete_music:
                removeMusic();
                break;
            case R.id.cv_volume:
                showVolume();
                break;
            case R.id.iv_text_cancel:
                closeTextEditor();
                break;
            case R.id.iv_text_done:
                // Only here does the edited text reach the story's text view; the list labels are
                // then rebuilt from the views.
                if (selectedText != null) {
                    selectedText.setText(textSelected.getText().toString());
                }
                closeTextEditor();
                refreshTextList();
                break;
            case R.id.tv_font:
                showTextSubTool(view, rv_font);
                break;
            case R.id.tv_text_color:
                showTextSubTool(view, rv_color);
                break;
            case R.id.tv_shadow_color:
                showTextSubTool(view, rv_shadow_color);
                break;
            case R.id.tv_opacity:
                showTextSubTool(view, sbTextOpacity);
                break;
            case R.id.tv_alignment:
                showTextSubTool(view, text_tool_alignment);
                break;
            case R.id.btn_left_align:
                alignText(view, Gravity.LEFT);
                break;
            case R.id.btn_centre_align:
                alignText(view, Gravity.CENTER);
                break;
            case R.id.btn_right_align:
                alignText(view, Gravity.RIGHT);
                break;
            case R.id.fullScreen:
                setFullScreen(!fullScreenMode);
                break;
            case R.id.ib_sricker_hide:
                // Hides both sticker sub-panels; the tool bar itself stays.
                rlSubStickerTool.setVisibility(View.GONE);
                vgStickerOpacity.setVisibility(View.GONE);
                break;
            case R.id.save:
                saveVideo();
                break;
            case R.id.back:
                handleBackPressed();
                break;
            case R.id.ib_hide:
                closeSubPanels();
                break;
            default:
                break;
        }
    }

    /**
     * Square tiles of the rv_list row with an optional picture (a path, or a resource id in
     * digits) and a label. A tap reports the Integer position.
     */
    class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {
        /**
         * null for lists of labels only; otherwise it runs parallel to labels by position.
         */
        List<String> images;
        List<String> labels = new ArrayList<>();
        ResultCallback listener;
        /**
         * Position of the highlighted tile; -1 highlights none.
         */
        int selectedPosition = -1;

        ThumbAdapter(ResultCallback listener) {
            this.listener = listener;
        }

        void setItems(List<String> images, List<String> labels) {
            // The lists are kept as given rather than copied, so a caller's later change shows at
            // the next bind.
            this.images = images;
            this.labels = labels;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Every tile is an itemSize square, whatever the row layout sets.
            holder.frame.getLayoutParams().width = itemSize;
            holder.frame.getLayoutParams().height = itemSize;
            String image = images == null ? null : images.get(position);
            if (image == null) {
                holder.image.setImageDrawable(null);
            } else if (TextUtils.isDigitsOnly(image)) {
                // A path holds '/' and so is not all digits; only resource ids take this branch.
                Glide.with(holder.image).load(Integer.parseInt(image)).into(holder.image);
            } else {
                // The file's time keys the cache, so a photo edited in place shows anew.
                Glide.with(holder.image).load(image).signature(new ObjectKey(new File(image).lastModified())).into(holder.image);
            }
            holder.label.setText(labels.get(position));
            // Only the last tapped tile is shaded.
            holder.action.setBackgroundColor(position == selectedPosition
                    ? ContextCompat.getColor(getContext(), R.color.black_translucent) : Color.TRANSPARENT);
        }

        @Override
        public int getItemCount() {
            // The labels set the count, since images may be null.
            return labels.size();
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ViewGroup frame, action;
            ImageView image;
            TextView label;

            Holder(View itemView) {
                super(itemView);
                frame = itemView.findViewById(R.id.frame);
                action = itemView.findViewById(R.id.action);
                image = itemView.findViewById(R.id.image);
                label = itemView.findViewById(R.id.textview);
                frame.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The whole list is rebound so that the old highlight clears.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
                // The position is reported boxed as an Integer, which each callback casts back.
                listener.onResult(selectedPosition);
            }
        }
    }
}
