/*
 * Builds an animated story page inside this layout by turning a list of layer descriptions into
 * child views, and hosts a sticker view over it. buildLayoutInto walks each layer and its
 * elements, scales them from the layer's canvas size to the container's current pixel size, and
 * creates image, Ken Burns, overlay and text views under a per-layer parent, recording them in the
 * public lists. When the first layout pass finishes, it either tells the caller the page is ready
 * or starts the animation itself. setAnimation, setupStickerIcons and onDetachedFromWindow prepare
 * or tear down the animation layout, sticker view and preview view that the build depends on.
 */
package com.quanerix.sagastorymaker.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.development.htext.customTextView.ScaleTextView;
import com.quanerix.sagastorymaker.DragTouchListener;
import com.quanerix.sagastorymaker.FontLoader;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.callbacks.ViewClickListener;
import com.quanerix.sagastorymaker.listeners.ItemClickListener;
import com.quanerix.sagastorymaker.model.Layer;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.preview.PreviewView;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomFrameLayout extends FrameLayout {
    /**
     * Holds one image source per layer, looked up by layer index during a build: a digits-only
     * string is treated as a resource id, anything else as a path or URI.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Filled by buildLayoutInto with every PhotoView and KenBurnsView in creation order, cleared
     * at the start of each build and on detach.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    /**
     * Filled with every text view in creation order; each text view's R.string.text_list_pos tag
     * holds its own index in this list.
     */
    public List<TextView> textViews = new ArrayList<>();
    /**
     * Collects the hidden selection frames, one per PhotoView slot, in the order they were built.
     */
    public List<FrameLayout> frameLayouts = new ArrayList<>();
    /**
     * Collects only the overlays tinted with overlayColor. buildLayoutInto does not clear it, but
     * onDetachedFromWindow does.
     */
    public List<ImageView> overlayImageViews = new ArrayList<>();
    /**
     * Tint applied with SRC_IN to overlay elements whose mirrored flag is set, so the overlay's
     * shape keeps its alpha but takes this color.
     */
    public int overlayColor = Color.WHITE;
    boolean ready = false;
    /**
     * Passed as both the width and the height bound when loadBitmapDrawable decodes a file.
     */
    int frameSize = 500;
    /**
     * Pixels subtracted from every computed text size after scaling.
     */
    int textSizeOffset = 1;
    AnimFrameLayout animationLayout;
    PreviewView previewView;
    int previewBackgroundRes;
    /**
     * Its background, when present, is copied onto each selection frame; otherwise the frames are
     * white.
     */
    ImageView backgroundImage;
    public StickerView stickerView;
    /**
     * Stored by setAnimation and setAnimationType and read back through getAnimationType.
     */
    MenuItem2.Animation animationType =  MenuItem2.Animation.ANIM_1;
    public MenuItem2.AspectRatio layoutFormat = MenuItem2.AspectRatio.SQUARE;

    /**
     * Only this constructor inflates view_theme_layout into this view, so findViews can find the
     * animation layout, sticker view and background image as children.
     */
    public CustomFrameLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_theme_layout, this, true);
        findViews();
    }

    /**
     * Does not inflate, so findViews finds only children that already exist at this point, and any
     * it misses stay null until a later findViews call.
     */
    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViews();
    }

    /**
     * Stores the caller's list itself, not a copy, so changes the caller makes later show up in
     * the next build; no layout is inflated here.
     */
    public CustomFrameLayout(Context context, ArrayList<String> imgList) {
        super(context);
        this.imageList = imgList;
        findViews();
    }

    /**
     * Decodes the file within frameSize by frameSize, then draws it from a mutable copy and
     * recycles the decoded original. The returned drawable therefore owns the only live bitmap.
     */
    public Drawable loadBitmapDrawable(String path) {
        Bitmap bitmap = AspectRatioUtils.getInstance().decodeBitmap(path, frameSize, frameSize);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap.copy(bitmap.getConfig(), true));
        bitmap.recycle();
        return bitmapDrawable;
    }

    /**
     * Each lookup runs only while its field is still null, so repeated calls keep the views found
     * first and only fill in the ones that were missing.
     */
    public void findViews() {
        if(animationLayout == null) {
             animationLayout = findViewById(R.id.animLayout);
        }
        if(stickerView == null) {
             stickerView = findViewById(R.id.stickerHolderView);
        }
        if(backgroundImage == null) {
            backgroundImage = findViewById(R.id.iv_background);
        }
    }

    /**
     * Does nothing when no sticker view was found. The tag is stored on the sticker itself so it
     * can be identified later.
     */
    public void addSticker(Drawable drawable, String tag) {
        if(stickerView != null) {
            DrawableSticker sticker = new DrawableSticker(drawable);
            sticker.setTag(tag);
            stickerView.addSticker(sticker);
        }
    }

    /**
     * Rebuilds the container from scratch: removes its children and the tracked views, then for
     * each layer creates a parent, fills it with one view per element, and finally waits for one
     * layout pass of animationLayout to signal readiness or start playback. The sizes come from
     * the container's width and height at call time, so the container should already be measured.
     */
    public void buildLayoutInto(final ViewGroup container, final ArrayList<Layer> layerItems, final ItemClickListener listener) {
        try {
            container.removeAllViews();

            // Only these three lists are reset here; overlayImageViews keeps entries from earlier
            // builds.
            textViews.clear();
            imageViews.clear();
            frameLayouts.clear();

            int parentWidth = container.getWidth();
            int parentHeight = container.getHeight();
            int wid;
            int hei;
            float offsetX, offsetY, scaleX, scaleY;
            Context context = container.getContext();
            ViewGroup parent = null;
            FrameLayout.LayoutParams fulLay;
            for (int i = 0; i < layerItems.size(); i++) {
                // The layer's number becomes the parent view's id.
                int index = layerItems.get(i).getNumber();
                // scaleX and scaleY map layer coordinates to the container by dividing the
                // container size by the layer's canvas size, e.g. 1080 / 540 = 2.0. The width and
                // height are read as they are now, so before the container has been laid out they
                // are 0 and every derived size and offset is 0.
                scaleX = ((float) parentWidth / (layerItems.get(i).getCanvasSize().x));
                scaleY = ((float) parentHeight / (layerItems.get(i).getCanvasSize().y));
                Log.e("parentWidth", "" + parentWidth);
                Log.e("parentWidth", "" + parentHeight);

                // Layer size in canvas units times the scale gives pixels, e.g. a layer 300 units
                // wide with scaleX 2.0 becomes 600 px.
                wid = Math.round(layerItems.get(i).getWidth() * scaleX);
                hei = Math.round(layerItems.get(i).getHeight() * scaleY);
                Log.e("frameWidth", "" + wid);
                Log.e("frameHeight", "" + hei);

                // Offsets are scaled the same way but kept as floats for setX and setY, e.g.
                // offsetY 100 with scaleY 1.5 gives 150.0.
                offsetX = layerItems.get(i).getOffsetX() * scaleX;
                offsetY = layerItems.get(i).getOffsetY() * scaleY;

                Log.e("axisX", "" + offsetX);
                Log.e("axisY", "" + offsetY);

                // Exact size used by the FrameLayout parent of a hidden layer.
                fulLay = new FrameLayout.LayoutParams(wid, hei);
                // Spacing built from the scaled size, whose padding and margin values are
                // converted below from dp to pixels.
                Layer.Spacing defaultSize = new Layer.Spacing(wid, hei, 0);

                // applyDimension multiplies by the display density, e.g. 8 dp at density 2.0 gives
                // 16 px, and the int cast drops any fraction.
                int paddinX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        defaultSize.getPaddingX(), context.getResources().getDisplayMetrics());
                int paddinY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        defaultSize.getPaddingY(), context.getResources().getDisplayMetrics());

                int margiX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        defaultSize.getMarginX(), context.getResources().getDisplayMetrics());
                int margiY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        defaultSize.getMarginY(), context.getResources().getDisplayMetrics());
                // The visible flag chooses the parent type: visible layers get a vertical, centred
                // LinearLayout that stacks their views, while hidden ones get a fixed-size
                // FrameLayout whose text views are placed in the container instead.
                if (layerItems.get(i).isVisible()) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    // Width is fixed to the scaled layer width, but height wraps the content and
                    // is held at least to the scaled height, so long text can make the layer
                    // taller.
                    linearLayout.setLayoutParams(new FrameLayout.LayoutParams(wid, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.setMinimumHeight(hei);
                    // One dp of padding on every side, e.g. 2 px at density 2.0.
                    linearLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    1, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    1, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    1, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    1, context.getResources().getDisplayMetrics()));
                    parent = linearLayout;
                } else {
                    // Fixed-size frame for a hidden layer, padded from the converted spacing
                    // values.
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.setLayoutParams(fulLay);
                    frameLayout.setPadding(paddinX, margiX, paddinY, margiY);
                    parent = frameLayout;
                }
                {

                    // The parent is positioned by translation rather than by layout margins, so it
                    // sits at the scaled offset from the container's top-left corner.
                    parent.setId(index);
                    parent.setX(offsetX);
                    parent.setY(offsetY);
                    parent.setBackgroundResource(R.color.transparent);
                    // The tag uses the loop index i, not the layer number, so it follows list
                    // order.
                    parent.setTag("TAG_IMG_PARENT" + i);

                    // Each element becomes its own child view, created in list order, and later
                    // children draw over earlier ones.
                    final ArrayList<Layer.Element> elements = layerItems.get(i).getElements();
                    for (int j = 0; j < elements.size(); j++) {

                        final Layer.Element e = elements.get(j);
                        if (e.getType() == Layer.ElementType.IMAGE_VIEW) {

                            // Zoomable slot that first shows a placeholder centred without scaling
                            // until Glide delivers the real image.
                            PhotoView imageView = new PhotoView(context);
                            FrameLayout.LayoutParams frLay = new FrameLayout.LayoutParams(-1, -1);
                            frLay.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(frLay);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            // The element's image id becomes the view id, and the tag below
                            // records which layer the view belongs to.
                            imageView.setId(e.getImageId());
                            imageView.setBackgroundResource(R.color.noimagebg);
                            imageView.setImageResource(R.drawable.no_image);
                            imageView.setTag(R.string.imageview_key_id, "TAG_IMAGE" + i);
                            imageView.setZoomable(true);
                            if (listener != null) {
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onImageClick(v);
                                    }
                                });
                            }

                            // The image is picked by layer index i, so every picture slot in the
                            // same layer gets the same source, and a layer without an entry keeps
                            // the placeholder.
                            if(imageList != null && imageList.size() != 0 && i < imageList.size() && imageList.get(i) != null) {
                                RequestBuilder<Drawable> request;
                                // A digits-only string is treated as a resource id and
                                // center-cropped; any other string is passed to Glide as a path or
                                // URI, uncached, because an edited photo keeps its path.
                                if(TextUtils.isDigitsOnly(imageList.get(i))) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    request = Glide.with(context).load(Integer.parseInt(imageList.get(i))).diskCacheStrategy(DiskCacheStrategy.NONE);
                                } else {
                                    request = Glide.with(context).load(imageList.get(i)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                                }
                                request.into(imageView);
                                // The source string is kept on the view under
                                // R.string.imageview_path so it can be read back from the view
                                // later.
                                imageView.setTag(R.string.imageview_path, imageList.get(i));
                            }

                            // Selection frame drawn over the image, slightly larger than the slot
                            FrameLayout selectedLayout1 = new FrameLayout(animationLayout.getContext());
                            // Ten pixels larger than the slot and shifted by minus five on both
                            // axes, so it reaches five pixels past every edge, e.g. a 600 by 400
                            // slot gets a 610 by 410 frame starting at (-5, -5).
                            selectedLayout1.setLayoutParams(new ViewGroup.LayoutParams(wid+10, hei+10));
                            if(backgroundImage.getBackground() != null) {
                                selectedLayout1.setBackground(backgroundImage.getBackground());
                            } else {
                                selectedLayout1.setBackgroundColor(Color.WHITE);
                            }
                            selectedLayout1.setX(-5);
                            selectedLayout1.setY(-5);
                            selectedLayout1.setFitsSystemWindows(true);
                            // Starts hidden, so the page shows no frame until one is made visible.
                            selectedLayout1.setVisibility(View.INVISIBLE);
                            selectedLayout1.setTag("TAG_FRAME"+i);

                            // The image is added before its frame, so the frame draws on top of it
                            // when shown.
                            parent.addView(imageView);
                            parent.addView(selectedLayout1);

                            frameLayouts.add(selectedLayout1);

                            imageViews.add(imageView);
                            // A layer's parent joins the container once, however many pictures
                            // it holds.
                            if (parent.getParent() == null) container.addView(parent);

                        } else if(e.getType() == Layer.ElementType.KENS_VIEW) {
                            // Ken Burns slot: it fills the parent and is paused at once, so it
                            // does not move until the layout-ready step resumes it.
                            KenBurnsView kensView = new KenBurnsView(context);
                            FrameLayout.LayoutParams frLay = new FrameLayout.LayoutParams(-1, -1);
                            frLay.gravity = Gravity.CENTER;
                            kensView.setLayoutParams(frLay);
                            kensView.setBackgroundResource(R.color.noimagebg);
                            kensView.setTag(R.string.imageview_key_id, "TAG_IMAGE" + i);
                            kensView.pause();
                            kensView.setId(e.getImageId());
                            // Added to imageViews without a selection frame, so frameLayouts gets
                            // no entry for this slot.
                            imageViews.add(kensView);
                            parent.addView(kensView);
                            if (listener != null) {
                                kensView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        listener.onImageClick(v);
                                    }
                                });
                            }

                            // Same source rules as the PhotoView slot, and only the digits-only
                            // branch switches to center-crop.
                            if(imageList != null && imageList.size() != 0 && i < imageList.size() && imageList.get(i) != null) {
                                RequestBuilder<Drawable> request;
                                if(TextUtils.isDigitsOnly(imageList.get(i))) {
                                    kensView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    request = Glide.with(context).load(Integer.parseInt(imageList.get(i))).diskCacheStrategy(DiskCacheStrategy.NONE);
                                } else {
                                    request = Glide.with(context).load(imageList.get(i)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                                }
                                request.into(kensView);
                                kensView.setTag(R.string.imageview_path, imageList.get(i));
                            }
                            if (parent.getParent() == null) container.addView(parent);

                        } else if (e.getType() == Layer.ElementType.OVERLAY) {
                            // Overlay image sized from the layer's raw width and height, where -2
                            // (WRAP_CONTENT) on an axis wraps that axis and anything else fills
                            // it.
                            ImageView imageViewOverlay = new ImageView(context);
                            FrameLayout.LayoutParams frLayOverlay;
                            // Only when neither axis wraps does the overlay stretch with FIT_XY,
                            // e.g. a 300 by -2 layer gives a view that fills the width and wraps
                            // the height, with the default scale type.
                            if (layerItems.get(i).getWidth() == -2 && layerItems.get(i).getHeight() == -2) {
                                frLayOverlay = new FrameLayout.LayoutParams(-2, -2);
                            } else if (layerItems.get(i).getWidth() == -2) {
                                frLayOverlay = new FrameLayout.LayoutParams(-2, -1);
                            } else if (layerItems.get(i).getHeight() == -2) {
                                frLayOverlay = new FrameLayout.LayoutParams(-1, -2);
                            } else {
                                frLayOverlay = new FrameLayout.LayoutParams(-1, -1);
                                imageViewOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            // This tag uses the element index j, unlike the other tags that use
                            // the layer index.
                            imageViewOverlay.setTag("TAG_IMAGE_OVERLAY" + j);
                            imageViewOverlay.setLayoutParams(frLayOverlay);
                            imageViewOverlay.setImageResource(e.getResourceId());
                            parent.addView(imageViewOverlay);
                            // The mirrored flag here decides whether the overlay is tinted with
                            // overlayColor and tracked in overlayImageViews.
                            if (e.isMirrored()) {
                                imageViewOverlay.setColorFilter(overlayColor, PorterDuff.Mode.SRC_IN);
                                overlayImageViews.add(imageViewOverlay);
                            }
                            if (parent.getParent() == null) container.addView(parent);
                        } else if (e.getType() == Layer.ElementType.HTEXT_VIEW) {
                            float textSizeHtext;
                            // Both scales are rounded half-up to one decimal before comparing, so
                            // 2.03 and 1.98 both count as 2.0 and are treated as equal.
                            if (new BigDecimal(Float.toString(scaleX)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()
                                    == (new BigDecimal(Float.toString(scaleY)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())) {
                                // With equal scales the size scales once, e.g. font size 20 at
                                // scale 2.0 gives 40, then 39 after the offset. With unequal
                                // scales 2.0 and 1.5 it becomes 20 × 2.0 × 1.5 = 60, then 59.
                                textSizeHtext = e.getFontSize()*scaleX;
                            } else {
                                textSizeHtext = e.getFontSize()*scaleX*scaleY;
                            }

                            textSizeHtext -= textSizeOffset;

                            Log.e("scaleX", ""+scaleX);
                            Log.e("scaleY", ""+scaleY);

                            final ScaleTextView htextView = new ScaleTextView(context);
                            // The element's mirrored flag is passed to setRepeateMode.
                            htextView.setRepeateMode(e.isMirrored());
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);

                            // Text alignment is only available from API 17, so older devices keep
                            // the default alignment.
                            if (Build.VERSION.SDK_INT >= 17) {
                                htextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                            }
                            htextView.setLayoutParams(layoutParams);

                            // A missing '#' is added and an unparsable value falls back to white.
                            // For HTEXT only, "0" means black.
                            String color = e.getTextColor().trim();
                            // Checked before the '#' is added, so "0" ends up as "#000000" and not
                            // "#0".
                            if (color.equals("0")) {
                                color = "#000000";
                            }
                            if (!color.contains("#")) {
                                color = "#" + color;
                            }
                            try {
                                htextView.setTextColor(Color.parseColor(color));
                            } catch (IllegalArgumentException e1) {
                                htextView.setTextColor(Color.WHITE);
                            }

                            // A background that fails to parse is silently skipped and leaves the
                            // view without a background color.
                            String colorBG = e.getBackgroundColor().trim();
                            if (!colorBG.contains("#")) {
                                colorBG = "#" + colorBG;
                            }
                            try {
                                htextView.setBackgroundColor(Color.parseColor(colorBG));
                            } catch (IllegalArgumentException e1) {

                            }


                            htextView.setText(e.getCaption());
                            // The size is in raw pixels, so the scaled value is not multiplied
                            // again by the font scale.
                            htextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHtext);

                            Log.e("textSize-ht", "" + textSizeHtext);

                            // textViews.size() before the add below equals this view's index in
                            // textViews, e.g. 0 for the first text of the build.
                            htextView.setTag(R.string.text_list_pos,textViews.size());

                            if (listener != null) {
                                DragTouchListener dragTouchListener = new DragTouchListener();
                                dragTouchListener.setClickListener(new ViewClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        listener.onTextClick(v);
                                    }
                                });
                                htextView.setOnTouchListener(dragTouchListener);
                            }
                            // The toast shows the view's plain tag, which ends up as the
                            // "TAG_TEXT" string set further down.
                            htextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(v.getContext(), "Clicked:" + v.getTag(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            htextView.setAnimationDuration(1000L);

                            // Adds 1.5 px of extra line spacing with a multiplier of 1, and 0.1 em
                            // of letter spacing only where the API supports it.
                            htextView.setLineSpacing(1.5f, 1f);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                htextView.setLetterSpacing(0.1f);
                            }
                            // Fonts are loaded by name from the assets' fonts folder, and the
                            // style below comes from the bold and italic flags.
                            Typeface typeface = FontLoader.getInstance(context.getAssets()).getTypeface("fonts/" + e.getFontName().trim());
                            if (e.isBold() && e.isItalic()) {
                                htextView.setTypeface(typeface, Typeface.BOLD_ITALIC);
                            } else if (e.isBold() && !e.isItalic()) {
                                htextView.setTypeface(typeface, Typeface.BOLD);
                            } else if (!e.isBold() && e.isItalic()) {
                                htextView.setTypeface(typeface, Typeface.ITALIC);
                            } else {
                                htextView.setTypeface(typeface, Typeface.NORMAL);
                            }
                            // i and j are joined as text, e.g. layer 1 element 2 gives
                            // "TAG_TEXT12".
                            htextView.setTag("TAG_TEXT" + i + j);
                            htextView.setTag(R.string.htxt, true);
                            htextView.setTag(R.string.typeface, typeface);
                            // In a visible layer the text stacks inside the LinearLayout. In a
                            // hidden layer it goes straight into the container at the layer's own
                            // offset, because the fixed-size frame does not hold it.
                            if (parent instanceof LinearLayout) {
                                parent.addView(htextView);
                            } else {
                                htextView.setX(offsetX);
                                htextView.setY(offsetY);
                                container.addView(htextView);
                            }
                            textViews.add(htextView);
                            // new Handler() binds to the current thread's looper. The text animates
                            // in 1000 ms later with the view's text then, which keeps an edit the
                            // editor copied over after a rebuild.
                            final Handler handler = new Handler();
                            // Each HTEXT view posts its own one-second delay, so views built in
                            // the same pass start animating at about the same time.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    htextView.animateText(htextView.getText());
                                }
                            }, 1000);
                        } else if (e.getType() == Layer.ElementType.TEXT_VIEW) {
                            float textSize;
                            // Same one-decimal comparison as above, but here the size always
                            // scales by scaleY. Equal scales give 20 × 2.0 = 40, then 39; unequal
                            // 2.0 and 1.5 give 20 × 2.0 × 1.5 = 60, then 59.
                            if (new BigDecimal(Float.toString(scaleX)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()
                                    == (new BigDecimal(Float.toString(scaleY)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())) {
                                textSize = e.getFontSize();
                            } else {
                                textSize = e.getFontSize()*scaleX;
                            }
                            textSize *= scaleY;

                            textSize -= textSizeOffset;
                            Log.e("textSize-txt", "" + textSize);
                            final TextView textView = new TextView(context);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                            // Centred text is centred by layout gravity inside its parent, and for
                            // a hidden layer its X is then left unset.
                            if (e.getAlignmentValue() == View.TEXT_ALIGNMENT_CENTER) {
                                layoutParams.gravity = Gravity.CENTER;
                            }

                            textView.setLayoutParams(layoutParams);
                            textView.setTag("TAG_TEXT" + i + j);
                            if (Build.VERSION.SDK_INT >= 17) {
                                textView.setTextAlignment(e.getAlignmentValue());
                            }
                            textView.setGravity(Gravity.CENTER);

                            // No "0" case here: "0" becomes "#0", fails to parse and falls back to
                            // white.
                            String color = e.getTextColor().trim();
                            if (!color.contains("#")) {
                                color = "#" + color;
                            }
                            try {
                                textView.setTextColor(Color.parseColor(color));
                            } catch (IllegalArgumentException e1) {
                                textView.setTextColor(Color.WHITE);
                            }

                            String colorBG = e.getBackgroundColor().trim();
                            if (!colorBG.contains("#")) {
                                colorBG = "#" + colorBG;
                            }
                            try {
                                textView.setBackgroundColor(Color.parseColor(colorBG));
                            } catch (IllegalArgumentException e1) {

                            }

                            // The caption is parsed as HTML only when it contains " <html><body>"
                            // with the leading space; otherwise the markup is shown as literal
                            // text.
                            if (e.getCaption().contains(" <html><body>")) {
                                textView.setText(Html.fromHtml(e.getCaption()));
                            } else {
                                textView.setText(e.getCaption());
                            }

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                            // Records this view's index in textViews, taken before the add below.
                            textView.setTag(R.string.text_list_pos,textViews.size());

                            // Dragging and the text-click callback are wired only when a listener
                            // is given, so a page built without one has static text.
                            if (listener != null) {
                                DragTouchListener dragTouchListener = new DragTouchListener();
                                dragTouchListener.setClickListener(new ViewClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        listener.onTextClick(v);
                                    }
                                });
                                textView.setOnTouchListener(dragTouchListener);
                            }

                            textView.setLineSpacing(1.5f, 1f);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                textView.setLetterSpacing(0.1f);
                            }
                            // Same font and style selection as for HTEXT views.
                            Typeface typeface = FontLoader.getInstance(context.getAssets()).getTypeface("fonts/" + e.getFontName().trim());
                            if (e.isBold() && e.isItalic()) {
                                textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
                            } else if (e.isBold() && !e.isItalic()) {
                                textView.setTypeface(typeface, Typeface.BOLD);
                            } else if (!e.isBold() && e.isItalic()) {
                                textView.setTypeface(typeface, Typeface.ITALIC);
                            } else {
                                textView.setTypeface(typeface, Typeface.NORMAL);
                            }
                            textView.setTag(R.string.typeface, typeface);
                            if (parent instanceof LinearLayout) {
                                parent.addView(textView);
                            } else {
                                // X is set only for text that is not centred, while Y always comes
                                // from the layer offset.
                                if (e.getAlignmentValue() != View.TEXT_ALIGNMENT_CENTER) {
                                    textView.setX(offsetX);
                                }
                                textView.setY(offsetY);
                                container.addView(textView);
                                // The offset is copied into a final local so the layout callback
                                // can use it.
                                final float finalOffsetY = offsetY;
                                // Re-apply the vertical position once the view has been laid out
                                textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener removes itself first, so the position is
                                        // applied once, after the first layout pass.
                                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        textView.setY(finalOffsetY);
                                    }
                                });
                            }
                            // Each text view is added after its tags are set, so its position tag
                            // matches its place in this list.
                            textViews.add(textView);
                        }

                    }
                }
                // Background, pivot and dragging apply only to visible layers; hidden layers keep
                // the transparent background set above.
                if (parent instanceof LinearLayout) {
                    // A null layer color or one that fails to parse gives white; a value without
                    // '#' gets one added, so "FF0000" is read as "#FF0000".
                    if (layerItems.get(i).getBackgroundColor() == null) {
                        parent.setBackgroundColor(Color.WHITE);
                    } else {
                        String layerColor = layerItems.get(i).getBackgroundColor().trim();
                        if (!layerColor.contains("#")) {
                            layerColor = "#" + layerColor;
                        }
                        try {
                            parent.setBackgroundColor(Color.parseColor(layerColor));
                        } catch (IllegalArgumentException e1) {
                            parent.setBackgroundColor(Color.WHITE);
                        }
                    }
                    // Pivot at the top-left, so scaling or rotating the parent keeps its corner at
                    // the layer offset.
                    parent.setPivotX(0);
                    parent.setPivotY(0);
                    // This drag listener has no click listener, so dragging a layer only moves it.
                    parent.setOnTouchListener(new DragTouchListener());
                    // Adds a layer whose elements never added it, such as a visible layer holding
                    // only text.
                    if (parent.getParent() == null) container.addView(parent);
                }
            }

            // Requests a redraw of the rebuilt container.
            container.invalidate();

            animationLayout.setBackgroundColor(Color.TRANSPARENT);

            // The callback is registered on animationLayout even when another container was built,
            // so readiness follows the animation layout's next layout pass.
            animationLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Removed on its first call so readiness is reported only once per build.
                    animationLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // With a listener the caller decides when to play. Without one the page
                    // animates at once and every Ken Burns view is resumed and restarted from the
                    // start.
                    if(listener != null) {
                        listener.onLayoutReady();
                    } else {
                        if(animationLayout != null) {
                            animationLayout.playAnimation();
                        }
                        for (int i = 0; i < imageViews.size(); i++) {
                            View v = imageViews.get(i);
                            if (v instanceof KenBurnsView) {
                                ((KenBurnsView) v).resume();
                                ((KenBurnsView) v).restart();
                            }
                        }
                    }
                }
            });
        } catch(OutOfMemoryError e) {
            // Fall back to the preview image when the layout could not be built
            try {
                // Reads the preview resource id stored on this view under R.string.preview; a
                // value of 0 leaves the background unchanged.
                previewBackgroundRes = (Integer) this.getTag(R.string.preview);
                if (previewBackgroundRes != 0) {
                    animationLayout.setBackgroundResource(previewBackgroundRes);
                }
            } catch (OutOfMemoryError e1) {
            }
        }
    }


    /**
     * Builds straight into the animation layout, so it needs the views found by findViews and a
     * measured animation layout.
     */
    public void buildLayout(ArrayList<Layer> layerItems, final ItemClickListener listener) {

        buildLayoutInto(animationLayout, layerItems, listener);

    }

    /**
     * Clears the sticker view's current selection; does nothing when there is no sticker view.
     */
    public void deselectSticker() {
        if(stickerView != null) {
            stickerView.setHandlingSticker(null);
        }
    }

    /**
     * Sets three icons on the sticker view with delete, zoom and horizontal flip actions; the last
     * constructor argument of each is the icon's position.
     */
    public void setupStickerIcons() {

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_sticker_cross),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_sticker_zoom),
                3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_sticker_flip),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        // Turns constraining on and unlocks the stickers; setAnimation turns constraining off
        // again right after calling this.
        stickerView.setConstrained(true);
        // The icons are passed as a fixed-size list.
        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
        stickerView.setLocked(false);
    }

    public MenuItem2.Animation getAnimationType() {
        return animationType;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public MenuItem2.AspectRatio getLayoutFormat() {
        return layoutFormat;
    }

    /**
     * Drops all tracked views and the animation layout's children when this view leaves the
     * window, so the lists do not keep old views and the next build starts empty.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        textViews.clear();
        imageViews.clear();
        overlayImageViews.clear();
        frameLayouts.clear();
        if(animationLayout != null) {
            animationLayout.removeAllViews();
        }
        // Resets the preview and drops its data, if a preview view is set.
        if(previewView != null) {
            previewView.reset();
            if (previewView.data != null) {
                previewView.data = null;
            }
        }
    }

    /**
     * Passes the duration to the animation layout; does nothing when it was not found.
     */
    public void setAnimForPrev(int duration) {
        if(animationLayout != null) {
            animationLayout.setCurrentDuration(duration);
        }
    }

    /**
     * Stores the type, finds any missing views, rebuilds the sticker icons and then sets the
     * animation on the animation layout at full opacity. The order matters, because
     * setupStickerIcons sets constraining on and this method turns it off after.
     */
    public void setAnimation(MenuItem2.Animation animType) {
        this.animationType = animType;
        if(animationLayout == null || stickerView == null) {
            findViews();
        }
        if(stickerView != null) {
            setupStickerIcons();
            stickerView.setConstrained(false);
        }
        if(animationLayout != null) {
            animationLayout.setCurrentAnimation(animType);
            animationLayout.setAlpha(1.0f);
        }
        // Puts the preview back to unit scale and no rotation, resets and hides it, then
        // configures it again.
        if(previewView != null) {
            previewView.setScaleX(1.0f);
            previewView.setScaleY(1.0f);
            previewView.setRotation(0.0f);
            previewView.reset();
            previewView.setVisibility(INVISIBLE);
            previewView.configure(4, 12);
        }
        switch (animType) {
            case ANIM_0:
                break;
        }
    }

    /**
     * Only stores the type, without the view setup that setAnimation does.
     */
    public void setAnimationType(MenuItem2.Animation animationType) {
        this.animationType = animationType;
    }

    /**
     * Stores the caller's list itself; it takes effect at the next build.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Stores the format, then asks for a redraw and a new measure so the change is applied.
     */
    public void setLayoutFormat(MenuItem2.AspectRatio layoutFormat) {
        this.layoutFormat = layoutFormat;
        invalidate();
        requestLayout();
    }

}
