/*
 * A single-image editor fragment that loads a picture from a file path, shows it in a GL surface
 * view for colour filters, and lets the user lay stickers, text stickers, graffiti brush stamps
 * and free drawing over it. Which tool is active is kept only in the visibility of the panels:
 * hideEditTools clears every panel, each tool click then shows its own, and handleBack reads those
 * same visibilities to decide between closing a panel and exiting. Two one-shot layout listeners
 * measure the image frame and the options list before the bitmap is loaded and the shared list
 * adapter is built. saveImage merges the filtered bitmap with a capture of the overlay view,
 * writes it back to the same path and returns that path as the activity result.
 */
package com.quanerix.sagastorymaker.fragments;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.adapters.ColorsListAdapter;
import com.quanerix.sagastorymaker.adapters.EditItemAdapter;
import com.quanerix.sagastorymaker.adapters.FontListAdapter;
import com.quanerix.sagastorymaker.filters.FilterPresets;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.Asset;
import com.quanerix.sagastorymaker.model.FontAssets;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.widgets.DrawingView;
import com.quanerix.sagastorymaker.widgets.GraffitiView;
import com.quanerix.sagastorymaker.widgets.StartPointSeekBar;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Hosted by MainActivity or SubActivity, which are told through onReady when the view is being
 * created; saving sets the host's activity result and finishes it.
 */
public class ImageEditFragment extends DialogFragment {

    /**
     * Measured width and height of fl_image from its first layout pass; they bound the fitted
     * image size in adjustImageAspect and stay 0 until that pass runs.
     */
    int imageWidth;
    int imageHeight;
    /**
     * Height of containerOptionsList from its first layout pass, passed to EditItemAdapter when
     * the shared tool list is built.
     */
    int optionsListHeight;
    @BindView(R.id.containerMainTools)
    View containerMainTools;
    @BindView(R.id.containerOptionsList)
    View containerOptionsList;
    /**
     * Its rendered content is captured in saveImage, scaled to the filtered bitmap and drawn over
     * it, so whatever this view shows ends up in the saved file.
     */
    @BindView(R.id.fl_sub)
    View fl_sub;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.btn_left_align)
    ImageButton btn_left_align;
    @BindView(R.id.btn_right_align)
    ImageButton btn_right_align;
    @BindView(R.id.btn_centre_align)
    ImageButton btn_centre_align;
    @BindView(R.id.cv_alignment)
    ViewGroup cv_alignment;
    /**
     * Holds drawable and text stickers; its current sticker is the one every text tool callback
     * edits.
     */
    @BindView(R.id.stickerHolderView)
    StickerView stickerView;
    /**
     * Resized by adjustImageAspect to match the image's aspect ratio.
     */
    @BindView(R.id.fl_image)
    View fl_image;
    /**
     * GL view that renders currentBitmap and applies filter configs from FilterPresets.
     */
    @BindView(R.id.ivMain)
    ImageGLSurfaceView ivMain;

    /**
     * Set in the fl_image layout callback, from imagePath or from the splash drawable when loading
     * returns null.
     */
    Bitmap currentBitmap;
    // Text tools
    @BindView(R.id.tv_font)
    TextView tv_font;
    @BindView(R.id.tv_opacity)
    TextView tv_opacity;
    @BindView(R.id.tv_shadow_color)
    TextView tv_shadow_color;
    @BindView(R.id.tv_text_color)
    TextView tv_text_color;
    @BindView(R.id.tv_alignment)
    TextView tv_alignment;
    @BindView(R.id.llViewText)
    public View viewText;
    @BindView(R.id.textSelected)
    public EditText textSelected;
    @BindView(R.id.text_tool_alignment)
    public ViewGroup text_tool_alignment;
    @BindView(R.id.llTextTools)
    public View llTextTools;
    @BindView(R.id.iv_text_done)
    public ImageView iv_text_done;
    @BindView(R.id.iv_text_cancel)
    public ImageView iv_text_cancel;
    @BindView(R.id.rv_color)
    public RecyclerView rv_color;
    @BindView(R.id.rv_shadow_color)
    public RecyclerView rv_shadow_color;
    @BindView(R.id.rlSubTool)
    public RelativeLayout rlSubTool;
    @BindView(R.id.rv_font)
    public RecyclerView rv_font;
    @BindView(R.id.sb_text_opacity)
    StartPointSeekBar sb_text_opacity;

    /**
     * Stamps brush bitmaps from brushBitmaps; drawing is switched on only in graffiti mode.
     */
    @BindView(R.id.graffitiview)
    GraffitiView graffitiView;
    @BindView(R.id.rl_draw_tool)
    View rl_draw_tool;
    @BindView(R.id.iv_draw_undo)
    View iv_draw_undo;
    @BindView(R.id.iv_draw_redo)
    View iv_draw_redo;

    @BindView(R.id.cv_brush)
    LinearLayout cv_brush;
    @BindView(R.id.cv_eraser)
    LinearLayout cv_eraser;
    @BindView(R.id.iv_clear_all)
    View iv_clear_all;
    @BindView(R.id.undoRedo)
    LinearLayout ll_undoRedo;
    @BindView(R.id.ll_brushSize)
    LinearLayout ll_brushSize;
    @BindView(R.id.sb_brush_size)
    StartPointSeekBar sb_brush_size;
    @BindView(R.id.rv_draw_color)
    RecyclerView rv_draw_color;

    /**
     * Free-hand drawing layer; it takes touches only after the draw tool enables it.
     */
    @BindView(R.id.drawing)
    DrawingView mFreeDrawView;

    /**
     * Read from the arguments in onCreate; it is both the source loaded for editing and the
     * destination the result is written to.
     */
    String imagePath;
    //Edit Tools
    EditItemAdapter toolAdapter;

    /**
     * Posts resetBackPressRunnable so the double-back window closes after 2000 ms.
     */
    private Handler handler;
    /**
     * True between a first back press on the main tools and the reset 2000 ms later; a second
     * press in that window finishes the activity.
     */
    private boolean backPressed;
    /**
     * Built lazily on the first exit prompt and reused, so repeated presses show the same toast.
     */
    private Toast exitToast;



    /**
     * One bitmap per Asset.getBrushes() entry, in the same order, each scaled to a brushSizePx
     * square; the list index is the brush index handed to setActiveBrush.
     */
    private ArrayList<Bitmap> brushBitmaps = new ArrayList<>();
    /**
     * Brush index taken from a brush asset's order; 0 until a brush is picked.
     */
    private int activeBrushIndex;
    private int brushSizePx;

    /**
     * One filter asset per FilterPresets.filters entry, in array order, filled in onCreate and
     * shown when the filter tool is picked.
     */
    List<Asset> filterItems = new ArrayList<>();

    /**
     * Builds the argument bundle for a new instance; onCreate reads the path back under the same
     * "SELECTED_IMAGES" key.
     */
    public static Bundle createArguments(String selectedImage) {
        Bundle args = new Bundle();
        args.putString("SELECTED_IMAGES", selectedImage);
        return args;
    }

    /**
     * Only a TextSticker is changed; replace is called with the same sticker so the view redraws
     * it with the new alignment.
     */
    private void setStickerAlignment(Layout.Alignment align) {
        Sticker topSticker = stickerView.getCurrentSticker();
        if (topSticker != null && topSticker instanceof TextSticker) {
            TextSticker textSticker = ((TextSticker) topSticker);
            textSticker.setTextAlign(align);
            stickerView.replace(topSticker);
        }
    }

    /**
     * Clears the tint from all three alignment buttons, then tints the pressed one; the view must
     * be an ImageButton or the cast throws.
     */
    private void highlightAlignment(@NonNull View view) {
        btn_right_align.setColorFilter(null);
        btn_centre_align.setColorFilter(null);
        btn_left_align.setColorFilter(null);
        ((ImageButton) view).setColorFilter(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Highlights selected Text tool and normalizes state of other text tools
     *
     * @param selectedView tool selected
     */
    public void highlightTextTab(View selectedView) {
        // Every text tab is first reset to the primary colour with a non-clickable parent, so that
        // exactly one tab ends up highlighted.
        styleTextTool(tv_font, R.color.colorPrimary, false);
        styleTextTool(tv_text_color, R.color.colorPrimary, false);
        styleTextTool(tv_shadow_color, R.color.colorPrimary, false);
        styleTextTool(tv_opacity, R.color.colorPrimary, false);
        styleTextTool(tv_alignment, R.color.colorPrimary, false);
        // A selectedView that is not a TextView leaves all five tabs in the reset state.
        if (selectedView instanceof TextView) {
            styleTextTool((TextView) selectedView, R.color.accent, true);
        }
    }

    /**
     * Applies the given color to a text tool
     *
     * @param view  text tool
     * @param color text color of the tool
     * @param parentClickable whether the tool's parent is clickable
     */
    static void styleTextTool(@NonNull TextView view, @ColorRes int color, boolean parentClickable) {
        // getCompoundDrawables returns four slots (left, top, right, bottom); unused slots are
        // null and are skipped.
        for (Drawable d : view.getCompoundDrawables()) {
            if (d != null)
                d.setColorFilter(view.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        }
        view.setTextColor(view.getResources().getColor(color));
        ((ViewGroup) view.getParent()).setClickable(parentClickable);
    }

    /**
     * Hides Text menu tools
     */
    public void hideTextSubTools() {
        // Hides the sub-tool container and each of its children; the click cases call this first
        // and then show only the one they need.
        rlSubTool.setVisibility(View.INVISIBLE);
        rv_font.setVisibility(View.INVISIBLE);
        rv_color.setVisibility(View.INVISIBLE);
        rv_shadow_color.setVisibility(View.INVISIBLE);
        sb_text_opacity.setVisibility(View.INVISIBLE);
        text_tool_alignment.setVisibility(View.INVISIBLE);
    }

    /**
     * Closes the double-back window by clearing backPressed.
     */
    private Runnable resetBackPressRunnable = new Runnable() {
        @Override
        public void run() {
            backPressed = false;
        }
    };

    /**
     * The bitmap is handed over only once the GL surface exists, so the callback reads
     * currentBitmap at that moment; errors while registering are printed, not rethrown.
     */
    private void setupGlSurface() {
        try {
            ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    ivMain.setImageBitmap(currentBitmap);
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One adapter serves the sticker, brush and filter lists, swapped with setItems; it starts
     * with the sticker list, and its callback picks the action from the asset's type.
     */
    private void setupFilterList() {
        toolAdapter = new EditItemAdapter(getContext(), Asset.getStickers(), optionsListHeight, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                if (obj instanceof Asset) {
                    Asset asset = (Asset) obj;
                    switch (asset.type) {
                        case brush:
                            // For brush assets, order is the index into brushBitmaps.
                            activeBrushIndex = asset.order;
                            graffitiView.setActiveBrush(activeBrushIndex);
                            break;
                        case filter:
                            // An order of -1 applies no filter; any other order indexes
                            // FilterPresets.filters, and that preset's config is applied to the GL
                            // view.
                            if (asset.order != -1) {
                                ivMain.setFilterWithConfig(FilterPresets.filters[asset.order].getConfig());
                            }
                            break;
                        case sticker:
                            // The order indexes back into Asset.getStickers() to get the drawable
                            // resource; every sticker added this way gets the fixed tag "tag".
                            addSticker(getResources().getDrawable(Asset.getStickers().get(asset.order).resourceId), "tag");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        rv_list.setAdapter(toolAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Inflates the editor layout and sets up its tools
     *
     * @param inflater  {@link LayoutInflater}
     * @param container {@link ViewGroup}
     * @param savedInstanceState {@link Bundle}
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is told the editor is ready before the layout is inflated.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).onReady();
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).onReady();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleText("Edit Image");
            ((BaseActivity) getActivity()).setTitleColor(R.color.colorPrimary);
            ((BaseActivity) getActivity()).setActionBarColor(R.color.windowBackground);
        }

        View view = inflater.inflate(R.layout.fragment_image_edit, container, false);
        // Binding must happen before any bound view below is used, because the fields are null
        // until then.
        ButterKnife.bind(this, view);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Runs once, after fl_image has its final size; the listener removes itself first, using
        // the pre-API-16 method name on older systems.
        fl_image.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (SDK_INT < JELLY_BEAN) {
                            fl_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            fl_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // These sizes are the bounds adjustImageAspect fits the image into.
                        imageHeight = fl_image.getHeight();
                        imageWidth = fl_image.getWidth();
                        currentBitmap = AspectRatioUtils.getInstance().loadBitmap(imagePath);
                        if (currentBitmap == null) {
                            // When loading from imagePath yields null, the splash drawable is
                            // edited instead, so currentBitmap is non-null from here on.
                            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
                        }
                        // The aspect ratio is width over height, e.g. a 1200x800 bitmap gives 1.5.
                        adjustImageAspect((float) currentBitmap.getWidth() / (float) currentBitmap.getHeight());
                        // Called after currentBitmap is assigned, because the surface callback
                        // reads that field.
                        setupGlSurface();
                    }
                });

        // Runs once after the options list is laid out, so its height is known before
        // setupFilterList builds the adapter with it.
        containerOptionsList.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (SDK_INT < JELLY_BEAN) {
                            containerOptionsList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            containerOptionsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // Until this runs toolAdapter is null, so the tool clicks that call
                        // setItems rely on this layout pass having happened.
                        optionsListHeight = containerOptionsList.getHeight();
                        setupFilterList();
                    }
                });

        // Each brush overlay is decoded and scaled to a brushSizePx square, e.g. a 40 px dimension
        // gives 40x40 stamps whatever the source size.
        this.brushSizePx = getResources().getDimensionPixelOffset(R.dimen.brush_size);
        for(int i = 0; i < Asset.getBrushes().size(); i++) {
            brushBitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),  Asset.getBrushes().get(i).overlayResourceId),
                    brushSizePx, brushSizePx, true));
        }
        // The brush list must be set before the active index, which points into it.
        this.graffitiView.setBrushList(brushBitmaps);
        this.graffitiView.setActiveBrush(activeBrushIndex);

        setupDrawTools();
        setupStickerListener();
        setupStickerIcons();
        setupTextTools();

        // The free-draw colour starts at the first entry of color_list, the same array the colour
        // pickers show.
        mFreeDrawView.setPaintColor(getContext().getResources().getIntArray(R.array.color_list)[0]);
        // On API 17 and below the alignment tool is removed from the layout.
        if (SDK_INT <= 17) {
            cv_alignment.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Registers the sticker callbacks; only outside touches, clicks and double taps on text
     * stickers do anything.
     */
    public void setupStickerListener() {

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerTouchedOutside() {
                // Touching outside any sticker brings back the action bar that the text editor
                // hides.
                if(getActivity() instanceof BaseActivity)
                    ((BaseActivity)getActivity()).showActionBar();
                // Constraint is switched off and straight back on, leaving it true.
                stickerView.setConstrained(false);
                stickerView.setConstrained(true);
                // When a text panel is open, the touch closes it and returns to the main tools;
                // otherwise the panels are left as they are.
                if(llTextTools.getVisibility() == View.VISIBLE ||
                        rlSubTool.getVisibility() == View.VISIBLE) {
                    hideEditTools();
                    containerMainTools.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // A TextSticker switches the panels to the text tools.
                if (sticker instanceof TextSticker) {
                    // The text tools replace whatever panel was open.
                    hideEditTools();
                    containerOptionsList.setVisibility(View.VISIBLE);
                    llTextTools.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Only a TextSticker opens the text editor. Its text is loaded into the field and
                // the action bar is hidden while typing.
                if (sticker instanceof TextSticker) {
                    if(getActivity() instanceof BaseActivity)
                        ((BaseActivity)getActivity()).hideActionBar();
                    textSelected.requestFocus();
                    AdManager.getInstance().showKeyboard(getContext(), textSelected);
                    viewText.setVisibility(View.VISIBLE);
                    String text = ((TextSticker) sticker).getText();
                    textSelected.setText(text);
                    // Puts the cursor after the last character, e.g. "Hello" gives selection 5;
                    // empty text keeps the default position.
                    if(!text.equals(""))
                        textSelected.setSelection(text.length());
                }

            }
        });
    }

    /**
     * Brush size runs from 5 to 150 and starts at 5; the listener only forwards changes to the
     * free-draw view.
     */
    public void setupBrushSlider() {
        sb_brush_size.setOnSeekBarChangeListener(brushSizeListener);
        sb_brush_size.setThumbColor(getResources().getColor(R.color.colorAccent));
        sb_brush_size.setRange(5, 150, 0);
        sb_brush_size.setProgress(5);
    }

    private StartPointSeekBar.OnSeekChangeListener brushSizeListener = new StartPointSeekBar.OnSeekChangeListener() {
        @Override
        public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
            // The float progress is truncated, e.g. 12.7 becomes a brush size of 12.
            if (seekBar == sb_brush_size) {
                mFreeDrawView.setBrushSize((int) progress);
            }
        }

        @Override
        public void onStopTracking(StartPointSeekBar seekBar, float progress) {}
    };

    /**
     * fitToAspectRatio gets the measured frame size as bounds; the returned Point's x and y become
     * fl_image's width and height, and requestLayout applies them.
     */
    public void adjustImageAspect(float aspectRatio) {
        Point imageDimens = AspectRatioUtils.fitToAspectRatio(aspectRatio, new Point(imageWidth, imageHeight));
        int finalWidth = imageDimens.x;
        int finalHeight = imageDimens.y;
        fl_image.getLayoutParams().height = finalHeight;
        fl_image.getLayoutParams().width = finalWidth;
        fl_image.requestLayout();
    }

    /**
     * Wraps the drawable in a sticker with the given tag and adds it to the sticker view.
     */
    public void addSticker(Drawable drawable, String tag) {
        DrawableSticker sticker = new DrawableSticker(drawable);
        sticker.setTag(tag);
        stickerView.addSticker(sticker);
    }

    /**
     * Expects the bundle built by createArguments; if getArguments() returned null the read below
     * would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // The key must match the one written by createArguments.
        imagePath = getArguments().getString("SELECTED_IMAGES");
        // Built here, before any view exists, so the filter list is ready when the filter tool is
        // first picked.
        for(int i=0; i < FilterPresets.filters.length; i++){
            Asset asset = new Asset(Asset.AssetType.filter, FilterPresets.filters[i].thumbnail);
            filterItems.add(asset);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Gives each sticker three handles: delete, zoom and horizontal flip, each with a drawable, a
     * position argument and the event run when it is touched.
     */
    public void setupStickerIcons(){
        BitmapStickerIcon deleteBtn = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_sticker_cross),
                0);
        deleteBtn.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomBtn = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_sticker_zoom),
                3);
        zoomBtn.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipBtn = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_sticker_flip), 1);
        flipBtn.setIconEvent(new FlipHorizontallyEvent());

        // Stickers are constrained, get the three handles and stay unlocked so they can be moved.
        stickerView.setConstrained(true);
        stickerView.setIcons(Arrays.asList(deleteBtn, zoomBtn, flipBtn));
        stickerView.setLocked(false);
    }

    /**
     * Each text control acts only on the current sticker and only if it is a TextSticker, calling
     * replace afterwards so the change is redrawn.
     */
    public void setupTextTools(){
        rv_font.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        FontListAdapter fontAdapter = new FontListAdapter(getContext(), new ResultCallback() {
            @Override
            public void onResult(Object object) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    String fontName = (String) object;
                    // The adapter passes a font path inside the app's assets, which is loaded as a
                    // Typeface.
                    Typeface fontTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                    ((TextSticker) sticker).setTypeface(fontTypeface);
                    stickerView.replace(sticker);
                }
            }
        });
        rv_font.setAdapter(fontAdapter);

        rv_color.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        ColorsListAdapter colorAdapter = new ColorsListAdapter(getContext(), ColorsListAdapter.ShapeStyle.RECT,
                getContext().getResources().getIntArray(R.array.color_list),1, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    // Both colour lists pass the picked colour as a boxed int, taken from
                    // color_list.
                    int color = (int) object;
                    ((TextSticker) sticker).setTextColor(color);
                    stickerView.replace(sticker);
                }
            }
        });
        rv_color.setAdapter(colorAdapter);

        rv_shadow_color.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        ColorsListAdapter shadowColorAdapter = new ColorsListAdapter(getContext(), ColorsListAdapter.ShapeStyle.RECT,
                getContext().getResources().getIntArray(R.array.color_list),1, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    int color = (int) object;
                    ((TextSticker) sticker).setShadowColor(color);
                    stickerView.replace(sticker);
                }
            }
        });
        rv_shadow_color.setAdapter(shadowColorAdapter);

        sb_text_opacity.setThumbColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Opacity runs from 40 to 255 on the 0-255 alpha scale and starts fully opaque, so text
        // can never be made fully transparent.
        sb_text_opacity.setRange(40, 255, 0);
        sb_text_opacity.setProgress(255);
        sb_text_opacity.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, float progress) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setAlpha((int) progress);
                    stickerView.replace(sticker);
                }
            }

            @Override
            public void onStopTracking(StartPointSeekBar seekBar, float progress) {}
        });

    }

    /**
     * Free drawing stays off until the draw tool is chosen; the brush slider and colour list are
     * prepared here.
     */
    private void setupDrawTools(){
        mFreeDrawView.disableDrawing();
        setupBrushSlider();
        rv_draw_color.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL,
                false));
        ColorsListAdapter colorsAdapter = new ColorsListAdapter(getContext(),
                ColorsListAdapter.ShapeStyle.RECT,
                getContext().getResources().getIntArray(R.array.color_list),
                0, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                // The picked colour becomes the free-draw paint colour right away.
                int color = (int)obj;
                mFreeDrawView.setPaintColor(color);
            }
        });
        rv_draw_color.setAdapter(colorsAdapter);
    }

    /**
     * Turns off drawing input on both drawing layers and hides every panel, including the main
     * tools; callers then show the panel they want.
     */
    public void hideEditTools() {

        graffitiView.setDraw(false);
        graffitiView.setClickable(false);
        mFreeDrawView.disableDrawing();
        ll_undoRedo.setVisibility(View.INVISIBLE);
        rv_draw_color.setVisibility(View.INVISIBLE);
        rv_list.setVisibility(View.INVISIBLE);

        containerOptionsList.setVisibility(View.INVISIBLE);
        containerMainTools.setVisibility(View.INVISIBLE);
        rl_draw_tool.setVisibility(View.INVISIBLE);
        ll_brushSize.setVisibility(View.INVISIBLE);
        iv_clear_all.setVisibility(View.GONE);

        llTextTools.setVisibility(View.INVISIBLE);
        viewText.setVisibility(View.INVISIBLE);
        rlSubTool.setVisibility(View.INVISIBLE);
    }

    /**
     * Always shows the action bar and hides the keyboard first; then either closes the open panel
     * or runs the double-back exit.
     */
    public void handleBack(){

        if(getActivity() instanceof BaseActivity)
            ((BaseActivity)getActivity()).showActionBar();
        AdManager.getInstance().hideKeyboard(getActivity(), textSelected);

        // Exit handling applies only when just the main tools are showing, with no options list,
        // brush slider, undo/redo bar or text editor visible.
        if (containerMainTools.getVisibility() == View.VISIBLE &&
                containerOptionsList.getVisibility() != View.VISIBLE &&
                ll_brushSize.getVisibility() != View.VISIBLE &&
                ll_undoRedo.getVisibility() !=  View.VISIBLE &&
                viewText.getVisibility() != View.VISIBLE)
        {
            if (exitToast == null) {
                exitToast = Toast.makeText(getActivity(), R.string.pressBackAgainToExit, Toast.LENGTH_SHORT);
            }
            exitToast.show();

            // E.g. a press at 0 ms sets the flag, and a second press before the 2000 ms reset
            // finishes the activity; a press after the reset starts again.
            if (backPressed) {
                getActivity().finish();
            } else {
                backPressed = true;
            }
            // Each press on the main tools schedules its own reset.
            handler.postDelayed(resetBackPressRunnable, 2000);
        } else {
            // Any open panel is closed and the main tools shown instead.
            hideEditTools();
            containerMainTools.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The filtered image comes back asynchronously from the GL view, and the overlay is composited
     * inside the callback.
     */
    public void saveImage(){

        // Clears the sticker selection so fl_sub is captured with no sticker selected.
        stickerView.setHandlingSticker(null);
        ivMain.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback(){
            public void get(Bitmap effectBitmap){
                // A Canvas needs a mutable bitmap, so an immutable result is copied first.
                if (!effectBitmap.isMutable()) {
                    effectBitmap = effectBitmap.copy(effectBitmap.getConfig(), true);
                }
                Canvas canvas = new Canvas(effectBitmap);

                Bitmap stickerBitmap = AspectRatioUtils.getInstance().getBitmapFromView(fl_sub);
                // The overlay is stretched to the filtered bitmap's size, e.g. a 1080x720 view
                // capture onto a 3000x2000 image, so the two line up.
                stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, effectBitmap.getWidth(),
                        effectBitmap.getHeight(), true);
                canvas.drawBitmap(stickerBitmap, 0, 0, null);
                // The scaled overlay is no longer needed once drawn onto effectBitmap.
                stickerBitmap.recycle();
                // Overwrites the file the editor loaded.
                AspectRatioUtils.getInstance().saveBitmap(effectBitmap, imagePath);
                // The result is only set when getActivity() is non-null, because this callback may run after
                // the editor has been left.
                if(getActivity() != null){
                    Intent returnIntent = new Intent();
                    // The saved file's path is returned to the caller as the result's data Uri.
                    Uri uri = Uri.parse(imagePath);
                    returnIntent.setData(uri);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // Text tab cases show one sub tool under the highlighted tab; the mode cases clear all
        // panels with hideEditTools and then show their own.
        switch (view.getId()) {
            case R.id.tv_shadow_color:
                hideTextSubTools();
                highlightTextTab(view);
                rlSubTool.setVisibility(View.VISIBLE);
                rv_shadow_color.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_alignment:
                hideTextSubTools();
                highlightTextTab(view);
                rlSubTool.setVisibility(View.VISIBLE);
                text_tool_alignment.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_text_cancel:
                handleBack();
                break;
            case R.id.iv_text_done:
                saveTextSticker();
                handleBack();
                break;
            case R.id.btn_left_align:
                highlightAlignment(view);
                setStickerAlignment(Layout.Alignment.ALIGN_NORMAL);
                break;
            case R.id.btn_centre_align:
                highlightAlignment(view);
                setStickerAlignment(Layout.Alignment.ALIGN_CENTER);
                break;
            case R.id.btn_right_align:
                highlightAlignment(view);
                setStickerAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                break;
            case R.id.tv_font:
                hideTextSubTools();
                highlightTextTab(view);
                rlSubTool.setVisibility(View.VISIBLE);
                rv_font.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_opacity:
                hideTextSubTools();
                highlightTextTab(view);
                rlSubTool.setVisibility(View.VISIBLE);
                sb_text_opacity.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_text_color:
                hideTextSubTools();
                highlightTextTab(view);
                rlSubTool.setVisibility(View.VISIBLE);
                rv_color.setVisibility(View.VISIBLE);
                break;
            // Graffiti mode shows undo but hides redo, tags undo so it targets graffitiView, and
            // fills the shared list with brushes.
            case R.id.graffiti:
                hideEditTools();
                iv_clear_all.setVisibility(View.VISIBLE);
                iv_draw_redo.setVisibility(View.GONE);
                ll_undoRedo.setVisibility(View.VISIBLE);
                graffitiView.setClickable(true);
                graffitiView.setDraw(true);
                iv_draw_undo.setTag("GRAFFITI_DRAW");
                containerOptionsList.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.VISIBLE);
                toolAdapter.setItems(Asset.getBrushes());
                break;

            // Adds a placeholder text sticker and opens the text tools.
            case R.id.texSticker:
                hideEditTools();
                addDemoText();
                containerOptionsList.setVisibility(View.VISIBLE);
                llTextTools.setVisibility(View.VISIBLE);
                break;
            // With a list open, handleBack closes it and shows the main tools, and the main tools
            // are shown once more here.
            case R.id.list_back:
                handleBack();
                containerMainTools.setVisibility(View.VISIBLE);
                break;
            case R.id.sticker:
                hideEditTools();
                rv_list.setVisibility(View.VISIBLE);
                containerOptionsList.setVisibility(View.VISIBLE);
                toolAdapter.setItems(Asset.getStickers());
                break;
            case R.id.filter:
                hideEditTools();
                rv_list.setVisibility(View.VISIBLE);
                containerOptionsList.setVisibility(View.VISIBLE);
                toolAdapter.setItems(filterItems);
                break;
            // Free-draw mode tags undo for mFreeDrawView, shows redo as well and enables drawing.
            case R.id.draw:
                hideEditTools();
                iv_draw_undo.setTag("DRAW");
                mFreeDrawView.enableDrawing();
                iv_draw_redo.setVisibility(View.VISIBLE);
                ll_undoRedo.setVisibility(View.VISIBLE);
                containerOptionsList.setVisibility(View.VISIBLE);
                rl_draw_tool.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_draw_undo:
                //If user choose Graffiti mode then undo graffiti drawing else free drawing view
                if(iv_draw_undo.getTag() instanceof String &&
                        (iv_draw_undo.getTag()== "GRAFFITI_DRAW")){
                    graffitiView.undo();
                    break;
                }
                mFreeDrawView.undo();
                break;
            // Redo is shown only in free-draw mode, so it always targets mFreeDrawView.
            case R.id.iv_draw_redo: mFreeDrawView.redo();
                break;
            // Clearing also closes the brush-size and colour pickers.
            case R.id.cv_draw_clear:
                mFreeDrawView.clearCanvas();
                ll_brushSize.setVisibility(View.INVISIBLE);
                rv_draw_color.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_draw_color:
                ll_brushSize.setVisibility(View.INVISIBLE);
                rv_draw_color.setVisibility(View.VISIBLE);
                break;
            case R.id.cv_brush_size:
                ll_brushSize.setVisibility(View.VISIBLE);
                rv_draw_color.setVisibility(View.INVISIBLE);
                break;
            // Brush and eraser buttons swap visibility, so the visible one is always the mode you
            // would switch to.
            case R.id.cv_brush:
                mFreeDrawView.setBrushMode(true);
                ll_brushSize.setVisibility(View.INVISIBLE);
                rv_draw_color.setVisibility(View.INVISIBLE);
                cv_brush.setVisibility(View.INVISIBLE);
                cv_eraser.setVisibility(View.VISIBLE);
                break;
            case R.id.cv_eraser:
                mFreeDrawView.setBrushMode(false);
                ll_brushSize.setVisibility(View.INVISIBLE);
                rv_draw_color.setVisibility(View.INVISIBLE);
                cv_brush.setVisibility(View.VISIBLE);
                cv_eraser.setVisibility(View.INVISIBLE);
                break;
            // Clears every graffiti stamp.
            case R.id.iv_clear_all: graffitiView.clearAll();
                break;

            // Ids not handled above do nothing.
            default:
                return;
        }
    }

    /**
     * A new TextSticker is built from the edited text instead of changing the current one. It
     * copies the typeface, text colour and shadow colour of the old sticker. Size resets to 30 and
     * alignment to centre, so any alignment picked earlier is not kept. Nothing happens if the
     * current sticker is not a TextSticker.
     */
    public void saveTextSticker(){
        String text = textSelected.getText().toString();
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker tmp = new TextSticker(getContext(),
                    getResources().getDrawable(R.drawable.transparent));
            tmp.setText(text);
            TextSticker temp = ((TextSticker) sticker);
            tmp.setTypeface(temp.getTypeface());
            tmp.setMaxTextSize(30.0F);
            tmp.setTextColor(temp.getTextColor());
            tmp.setShadowColor(temp.getShadowColor());
            tmp.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            tmp.resizeText();
            // The old sticker is removed before the new one is added, so the edit replaces it
            // instead of adding a copy.
            stickerView.remove(sticker);
            stickerView.addSticker(tmp);
            stickerView.invalidate();
        }
    }

    /**
     * If the current sticker is already a text sticker with the demo text, nothing is added, so
     * repeated taps don't stack placeholders.
     */
    private void addDemoText() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker &&
                ((TextSticker) sticker).getText().equals(
                        getResources().getString(R.string.demoText))) {
            return;
        }
        TextSticker text = new TextSticker(getContext());
        text.setText(getResources().getString(R.string.demoText));
        text.setDrawable(getResources().getDrawable(R.drawable.transparent));
        text.setTextColor(Color.WHITE);
        // Starts with shadow colour 0 and the first font in FontAssets.fontPaths, at a maximum
        // size of 30 and centred.
        text.setShadowColor(0);
        text.setTypeface(
                Typeface.createFromAsset(getContext().getAssets(), FontAssets.fontPaths.get(0)));
        text.setMaxTextSize(30.0F);
        text.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        text.resizeText();
        stickerView.addSticker(text);
    }
}
