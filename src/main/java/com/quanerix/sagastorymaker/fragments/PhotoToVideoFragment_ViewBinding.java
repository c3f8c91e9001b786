/*
 * Looks up views under a layout root, type-checks them, stores them in fields of a
 * PhotoToVideoFragment, and sends clicks on twenty of those views to the fragment's single onClick
 * method. The constructor does all of this in one pass. For each clickable view it also keeps a
 * private reference. unbind later uses these references to remove the listeners, and it nulls
 * every fragment field the constructor filled. The constructor must run first, and unbind can
 * succeed only once, because the cleared target reference is what marks a binding as finished.
 */
package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.widgets.AnimFrameLayout;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;
import com.quanerix.sagastorymaker.widgets.StartPointSeekBar;
import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever created the binding holds this object and calls
 * unbind when the fragment's views should be released.
 */
public class PhotoToVideoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind. A null value means the bindings were
     * already cleared, and unbind then throws instead of clearing twice.
     */
    private PhotoToVideoFragment target;
    /**
     * This field and the nineteen View fields after it hold each view that received a click
     * listener. unbind needs them because five of these views (fullScreen, ib_sricker_hide, save,
     * back, ib_hide) are never stored in the fragment, so there would be no other handle to detach
     * their listeners.
     */
    private View viewAddPage;
    private View viewEditMode;
    private View viewVolume;
    private View viewAddMusic;
    private View viewDeleteMusic;
    private View viewTextCancel;
    private View viewTextDone;
    private View viewFont;
    private View viewAlignment;
    private View viewTextColor;
    private View viewShadowColor;
    private View viewOpacity;
    private View viewRightAlign;
    private View viewLeftAlign;
    private View viewCentreAlign;
    private View viewFullScreen;
    private View viewStickerHide;
    private View viewSave;
    private View viewBack;
    private View viewHide;

    /**
     * Runs every lookup in source order, and each one fails fast. Butter Knife's findRequiredView
     * and castView throw IllegalStateException, with the quoted description in the message, when
     * an id is missing under source or the view has the wrong class. The layout must therefore
     * contain every id listed here, with compatible types, or the constructor stops partway and no
     * binder is returned.
     */
    public PhotoToVideoFragment_ViewBinding(final PhotoToVideoFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the lookup and the checked cast. The quoted "field
        // '...'" text only appears in the exception message; it does not affect which view is
        // found.
        target.tvNoImage = Utils.findRequiredViewAsType(source, R.id.tvNoImage, "field 'tvNoImage'", TextView.class);
        target.rlEditView = Utils.findRequiredViewAsType(source, R.id.rlEditView, "field 'rlEditView'", RelativeLayout.class);
        // Clickable views use a two-step pattern: an untyped findRequiredView, then castView on
        // that same reference. The one instance then serves as the typed fragment field, the saved
        // viewAddPage handle and the listener owner. The description mentions both the field and
        // the method so a failure names both uses.
        View addPage;
        addPage = Utils.findRequiredView(source, R.id.ivAddPage, "field 'ivAddPage' and method 'onClick'");
        target.ivAddPage = Utils.castView(addPage, R.id.ivAddPage, "field 'ivAddPage'", ImageView.class);
        this.viewAddPage = addPage;
        // Butter Knife's DebouncingOnClickListener drops further clicks until a runnable it posts
        // to the main thread re-enables clicking. A rapid double tap on this or any other
        // debounced view therefore reaches doClick once.
        addPage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener in this constructor forwards to the same target.onClick, passing
                // the tapped view. Telling the twenty sources apart is left entirely to the
                // fragment. The anonymous class captures the final constructor parameter target,
                // not this.target, so clearing the field later does not stop it.
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so the element with id llViewText may be of any view
        // class.
        target.viewText = Utils.findRequiredView(source, R.id.llViewText, "field 'viewText'");
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", CustomFrameLayout.class);
        // Declared as ViewGroup, so any container class in the layout passes the cast check here
        // and the fragment sees only the ViewGroup API.
        target.mainCover = Utils.findRequiredViewAsType(source, R.id.mainCover, "field 'mainCover'", ViewGroup.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ViewGroup.class);
        View editMode;
        editMode = Utils.findRequiredView(source, R.id.ivEditMode, "field 'ivEditMode' and method 'onClick'");
        target.ivEditMode = Utils.castView(editMode, R.id.ivEditMode, "field 'ivEditMode'", ImageView.class);
        this.viewEditMode = editMode;
        editMode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vgVideoFormat = Utils.findRequiredViewAsType(source, R.id.vgVideoFormat, "field 'vgVideoFormat'", ViewGroup.class);
        target.vgAnimation = Utils.findRequiredViewAsType(source, R.id.vgAnimation, "field 'vgAnimation'", ViewGroup.class);
        // CardView comes from androidx.cardview; the layout element must be that class or a
        // subclass, or castView throws.
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
        target.rv_font = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rv_font'", RecyclerView.class);
        target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
        target.rv_shadow_color = Utils.findRequiredViewAsType(source, R.id.rv_shadow_color, "field 'rv_shadow_color'", RecyclerView.class);
        // StartPointSeekBar is this app's own widget class from the widgets package. The cast
        // succeeds only if the layout inflates that exact class or a subclass of it.
        target.sbTextOpacity = Utils.findRequiredViewAsType(source, R.id.sb_text_opacity, "field 'sbTextOpacity'", StartPointSeekBar.class);
        // animLayout must inflate the app's AnimFrameLayout; the field name animFrameLayout and
        // the id differ, and only the id drives the lookup.
        target.animFrameLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animFrameLayout'", AnimFrameLayout.class);
        target.cv_alignment = Utils.findRequiredViewAsType(source, R.id.cv_alignment, "field 'cv_alignment'", ViewGroup.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ViewGroup.class);
        target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", ViewGroup.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ViewGroup.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", ViewGroup.class);
        // The field name and the resource id need not match: id theme fills catTheme, and the next
        // lines map edit, music and settings the same way. Renaming a field in the fragment does
        // not change which layout element it receives.
        target.catTheme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'catTheme'", ViewGroup.class);
        target.catEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'catEdit'", ViewGroup.class);
        target.catMusic = Utils.findRequiredViewAsType(source, R.id.music, "field 'catMusic'", ViewGroup.class);
        target.catSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'catSettings'", ViewGroup.class);
        target.catSticker = Utils.findRequiredViewAsType(source, R.id.catSticker, "field 'catSticker'", ViewGroup.class);
        target.cattextedit = Utils.findRequiredViewAsType(source, R.id.textedit, "field 'cattextedit'", ViewGroup.class);
        // Id background is stored in subcatBg; a layout element with this generic id must exist in
        // the inflated tree.
        target.subcatBg = Utils.findRequiredViewAsType(source, R.id.background, "field 'subcatBg'", ViewGroup.class);
        target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomToolbar, "field 'bottomToolbar'", ViewGroup.class);
        // Id tlBottomLayout fills the fragment's tabLayout field, using Material Components'
        // TabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlBottomLayout, "field 'tabLayout'", TabLayout.class);
        target.tlcatLayout = Utils.findRequiredViewAsType(source, R.id.tlcatLayout, "field 'tlcatLayout'", TabLayout.class);
        target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", ViewGroup.class);
        target.rv_theme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rv_theme'", RecyclerView.class);
        target.rv_imageList = Utils.findRequiredViewAsType(source, R.id.rv_imageList, "field 'rv_imageList'", RecyclerView.class);
        target.rv_textList = Utils.findRequiredViewAsType(source, R.id.rv_textList, "field 'rv_textList'", RecyclerView.class);
        target.rv_crop = Utils.findRequiredViewAsType(source, R.id.rv_crop, "field 'rv_crop'", RecyclerView.class);
        View volume;
        volume = Utils.findRequiredView(source, R.id.cv_volume, "field 'cv_volume' and method 'onClick'");
        // Found as a plain View, then cast to ViewGroup, so the element with id cv_volume can be
        // any container class and still be clickable here.
        target.cv_volume = Utils.castView(volume, R.id.cv_volume, "field 'cv_volume'", ViewGroup.class);
        this.viewVolume = volume;
        volume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same find, cast, keep and listen sequence as above, for the element with id
        // cv_add_music.
        View addMusic;
        addMusic = Utils.findRequiredView(source, R.id.cv_add_music, "field 'cv_add_music' and method 'onClick'");
        target.cv_add_music = Utils.castView(addMusic, R.id.cv_add_music, "field 'cv_add_music'", ViewGroup.class);
        this.viewAddMusic = addMusic;
        addMusic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same sequence for id cv_delete_music. Its listener goes to the same onClick as the
        // add-music view, so onClick must tell them apart by the view it receives.
        View deleteMusic;
        deleteMusic = Utils.findRequiredView(source, R.id.cv_delete_music, "field 'cv_delete_music' and method 'onClick'");
        target.cv_delete_music = Utils.castView(deleteMusic, R.id.cv_delete_music, "field 'cv_delete_music'", ViewGroup.class);
        this.viewDeleteMusic = deleteMusic;
        deleteMusic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // cv_trim_music is bound as a field only and gets no listener here, unlike the three music
        // views just above it.
        target.cv_trim_music = Utils.findRequiredViewAsType(source, R.id.cv_trim_music, "field 'cv_trim_music'", ViewGroup.class);
        target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sbVolume, "field 'sbVolume'", StartPointSeekBar.class);
        // Looked up by id rv_audio_list but stored in rv_audio.
        target.rv_audio = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'rv_audio'", RecyclerView.class);
        target.rlSubMusicTool = Utils.findRequiredViewAsType(source, R.id.rlSubMusicTool, "field 'rlSubMusicTool'", ViewGroup.class);
        target.llMusicOptions = Utils.findRequiredViewAsType(source, R.id.llMusicOptions, "field 'llMusicOptions'", ViewGroup.class);
        target.sbStickerOpacity = Utils.findRequiredViewAsType(source, R.id.sbStickerOpacity, "field 'sbStickerOpacity'", StartPointSeekBar.class);
        target.vgStickerOpacity = Utils.findRequiredViewAsType(source, R.id.vgStickerOpacity, "field 'vgStickerOpacity'", ViewGroup.class);
        // Id rv_sticker_list fills rv_sticker; only the id decides which element is used.
        target.rv_sticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker_list, "field 'rv_sticker'", RecyclerView.class);
        target.rv_sticker_cat = Utils.findRequiredViewAsType(source, R.id.rv_sticker_cat, "field 'rv_sticker_cat'", RecyclerView.class);
        target.rlSubStickerTool = Utils.findRequiredViewAsType(source, R.id.rlSubStickerTool, "field 'rlSubStickerTool'", ViewGroup.class);
        target.rlSubTool = Utils.findRequiredViewAsType(source, R.id.rlSubTool, "field 'rlSubTool'", ViewGroup.class);
        target.rv_bg_texture = Utils.findRequiredViewAsType(source, R.id.rv_bg_texture, "field 'rv_bg_texture'", RecyclerView.class);
        target.rv_bg_color = Utils.findRequiredViewAsType(source, R.id.rv_bg_color, "field 'rv_bg_color'", RecyclerView.class);
        // The three CheckBox fields get no listeners from this binder, so any check-change
        // handling must be attached by the fragment itself.
        target.cb_bg_color = Utils.findRequiredViewAsType(source, R.id.cb_bg_color, "field 'cb_bg_color'", CheckBox.class);
        target.cb_bg_texture = Utils.findRequiredViewAsType(source, R.id.cb_bg_texture, "field 'cb_bg_texture'", CheckBox.class);
        target.cb_blur = Utils.findRequiredViewAsType(source, R.id.cb_blur, "field 'cb_blur'", CheckBox.class);
        // Id loading_indicator is cast to RelativeLayout and stored as loading_indicator_view. The
        // next line binds the third-party AnimatedCircleLoadingView by its own id.
        target.loading_indicator_view = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loading_indicator_view'", RelativeLayout.class);
        target.animatedCircleLoadingView = Utils.findRequiredViewAsType(source, R.id.circle_loading_view, "field 'animatedCircleLoadingView'", AnimatedCircleLoadingView.class);
        target.title_main = Utils.findRequiredViewAsType(source, R.id.title_main, "field 'title_main'", TextView.class);
        target.title_sub = Utils.findRequiredViewAsType(source, R.id.title_sub, "field 'title_sub'", TextView.class);
        target.sbAnimSpeed = Utils.findRequiredViewAsType(source, R.id.sbAnimSpeed, "field 'sbAnimSpeed'", StartPointSeekBar.class);
        // The lookup uses R.id.tvAnimDuartion exactly as spelled; the layout must declare that id
        // for this field to bind.
        target.tvAnimDuration = Utils.findRequiredViewAsType(source, R.id.tvAnimDuartion, "field 'tvAnimDuration'", TextView.class);
        target.tvNoText = Utils.findRequiredViewAsType(source, R.id.tvNoText, "field 'tvNoText'", TextView.class);
        // Fifteen of the clickable views are also stored in fragment fields; from here on each
        // text-tool control uses the same find, cast, keep and listen sequence.
        View textCancel;
        textCancel = Utils.findRequiredView(source, R.id.iv_text_cancel, "field 'iv_text_cancel' and method 'onClick'");
        target.iv_text_cancel = Utils.castView(textCancel, R.id.iv_text_cancel, "field 'iv_text_cancel'", ImageView.class);
        this.viewTextCancel = textCancel;
        textCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View textDone;
        textDone = Utils.findRequiredView(source, R.id.iv_text_done, "field 'iv_text_done' and method 'onClick'");
        target.iv_text_done = Utils.castView(textDone, R.id.iv_text_done, "field 'iv_text_done'", ImageView.class);
        this.viewTextDone = textDone;
        textDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // textSelected is cast to EditText and gets no listener here.
        target.textSelected = Utils.findRequiredViewAsType(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        View font;
        font = Utils.findRequiredView(source, R.id.tv_font, "field 'tv_font' and method 'onClick'");
        target.tv_font = Utils.castView(font, R.id.tv_font, "field 'tv_font'", TextView.class);
        this.viewFont = font;
        font.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View alignment;
        alignment = Utils.findRequiredView(source, R.id.tv_alignment, "field 'tv_alignment' and method 'onClick'");
        target.tv_alignment = Utils.castView(alignment, R.id.tv_alignment, "field 'tv_alignment'", TextView.class);
        this.viewAlignment = alignment;
        alignment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View textColor;
        textColor = Utils.findRequiredView(source, R.id.tv_text_color, "field 'tv_text_color' and method 'onClick'");
        target.tv_text_color = Utils.castView(textColor, R.id.tv_text_color, "field 'tv_text_color'", TextView.class);
        this.viewTextColor = textColor;
        textColor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shadowColor;
        shadowColor = Utils.findRequiredView(source, R.id.tv_shadow_color, "field 'tv_shadow_color' and method 'onClick'");
        target.tv_shadow_color = Utils.castView(shadowColor, R.id.tv_shadow_color, "field 'tv_shadow_color'", TextView.class);
        this.viewShadowColor = shadowColor;
        shadowColor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View opacity;
        opacity = Utils.findRequiredView(source, R.id.tv_opacity, "field 'tv_opacity' and method 'onClick'");
        target.tv_opacity = Utils.castView(opacity, R.id.tv_opacity, "field 'tv_opacity'", TextView.class);
        this.viewOpacity = opacity;
        opacity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Three ImageButton alignment buttons follow, and all of them report to onClick like the
        // text views above.
        View rightAlign;
        rightAlign = Utils.findRequiredView(source, R.id.btn_right_align, "field 'btn_right_align' and method 'onClick'");
        target.btn_right_align = Utils.castView(rightAlign, R.id.btn_right_align, "field 'btn_right_align'", ImageButton.class);
        this.viewRightAlign = rightAlign;
        rightAlign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View leftAlign;
        leftAlign = Utils.findRequiredView(source, R.id.btn_left_align, "field 'btn_left_align' and method 'onClick'");
        target.btn_left_align = Utils.castView(leftAlign, R.id.btn_left_align, "field 'btn_left_align'", ImageButton.class);
        this.viewLeftAlign = leftAlign;
        leftAlign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View centreAlign;
        centreAlign = Utils.findRequiredView(source, R.id.btn_centre_align, "field 'btn_centre_align' and method 'onClick'");
        target.btn_centre_align = Utils.castView(centreAlign, R.id.btn_centre_align, "field 'btn_centre_align'", ImageButton.class);
        this.viewCentreAlign = centreAlign;
        centreAlign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // text_tool_alignment is a field-only ViewGroup, separate from the cv_alignment and
        // tv_alignment views bound earlier.
        target.text_tool_alignment = Utils.findRequiredViewAsType(source, R.id.text_tool_alignment, "field 'text_tool_alignment'", ViewGroup.class);
        View fullScreen;
        // Method-only binding: the description names only onClick, and the view is never stored in
        // the fragment. viewFullScreen is therefore the only reference, and unbind needs it.
        fullScreen = Utils.findRequiredView(source, R.id.fullScreen, "method 'onClick'");
        this.viewFullScreen = fullScreen;
        fullScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View stickerHide;
        // The id is used exactly as written, ib_sricker_hide, and must exist in the layout under
        // that spelling.
        stickerHide = Utils.findRequiredView(source, R.id.ib_sricker_hide, "method 'onClick'");
        this.viewStickerHide = stickerHide;
        stickerHide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Neither save nor back is stored in the fragment. Each is reachable only through its
        // saved field here and through the v argument passed to onClick.
        View save;
        save = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        this.viewSave = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View back;
        back = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View hide;
        // Last binding in the constructor. Every one of the twenty saved view fields is non-null
        // once the constructor returns, which the unconditional calls in unbind rely on.
        hide = Utils.findRequiredView(source, R.id.ib_hide, "method 'onClick'");
        this.viewHide = hide;
        hide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the fragment's view references and detaches every click listener. It must run after
     * the constructor has completed, and only once. A second call finds this.target null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the lines below can still reach the
        // fragment after this.target becomes null.
        PhotoToVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later line throws, a retry still reports the
        // bindings as cleared instead of repeating part of the work.
        this.target = null;
        // Nulling each field the constructor filled lets the fragment outlive its views without
        // holding them. Any fragment code that reads these fields after unbind gets null.
        target.tvNoImage = null;
        target.rlEditView = null;
        target.ivAddPage = null;
        // viewText was bound without a cast but is cleared the same way; every field the
        // constructor assigned on target has a matching null assignment in this block.
        target.viewText = null;
        target.recordLayout = null;
        target.mainCover = null;
        target.main = null;
        target.ivEditMode = null;
        target.vgVideoFormat = null;
        target.vgAnimation = null;
        target.card_view = null;
        target.iv_background = null;
        target.rv_font = null;
        target.rv_color = null;
        target.rv_shadow_color = null;
        target.sbTextOpacity = null;
        target.animFrameLayout = null;
        target.cv_alignment = null;
        target.topView = null;
        target.click = null;
        target.parentView = null;
        target.category = null;
        target.catTheme = null;
        target.catEdit = null;
        target.catMusic = null;
        target.catSettings = null;
        target.catSticker = null;
        target.cattextedit = null;
        target.subcatBg = null;
        target.bottomToolbar = null;
        target.tabLayout = null;
        target.tlcatLayout = null;
        target.tab_content = null;
        target.rv_theme = null;
        target.rv_imageList = null;
        target.rv_textList = null;
        target.rv_crop = null;
        target.cv_volume = null;
        target.cv_add_music = null;
        target.cv_delete_music = null;
        target.cv_trim_music = null;
        target.sbVolume = null;
        target.rv_audio = null;
        target.rlSubMusicTool = null;
        target.llMusicOptions = null;
        target.sbStickerOpacity = null;
        target.vgStickerOpacity = null;
        target.rv_sticker = null;
        target.rv_sticker_cat = null;
        target.rlSubStickerTool = null;
        target.rlSubTool = null;
        target.rv_bg_texture = null;
        target.rv_bg_color = null;
        target.cb_bg_color = null;
        target.cb_bg_texture = null;
        target.cb_blur = null;
        target.loading_indicator_view = null;
        target.animatedCircleLoadingView = null;
        target.title_main = null;
        target.title_sub = null;
        target.sbAnimSpeed = null;
        target.tvAnimDuration = null;
        target.tvNoText = null;
        target.iv_text_cancel = null;
        target.iv_text_done = null;
        target.textSelected = null;
        target.tv_font = null;
        target.tv_alignment = null;
        target.tv_text_color = null;
        target.tv_shadow_color = null;
        target.tv_opacity = null;
        target.btn_right_align = null;
        target.btn_left_align = null;
        target.btn_centre_align = null;
        target.text_tool_alignment = null;
        // The anonymous listeners capture the fragment directly. Until setOnClickListener(null)
        // runs, each view keeps a path to the fragment and can still call its onClick. The
        // listener is removed first and the saved reference dropped second.
        this.viewAddPage.setOnClickListener(null);
        this.viewAddPage = null;
        this.viewEditMode.setOnClickListener(null);
        this.viewEditMode = null;
        this.viewVolume.setOnClickListener(null);
        this.viewVolume = null;
        this.viewAddMusic.setOnClickListener(null);
        this.viewAddMusic = null;
        this.viewDeleteMusic.setOnClickListener(null);
        this.viewDeleteMusic = null;
        this.viewTextCancel.setOnClickListener(null);
        this.viewTextCancel = null;
        this.viewTextDone.setOnClickListener(null);
        this.viewTextDone = null;
        this.viewFont.setOnClickListener(null);
        this.viewFont = null;
        this.viewAlignment.setOnClickListener(null);
        this.viewAlignment = null;
        this.viewTextColor.setOnClickListener(null);
        this.viewTextColor = null;
        this.viewShadowColor.setOnClickListener(null);
        this.viewShadowColor = null;
        this.viewOpacity.setOnClickListener(null);
        this.viewOpacity = null;
        this.viewRightAlign.setOnClickListener(null);
        this.viewRightAlign = null;
        this.viewLeftAlign.setOnClickListener(null);
        this.viewLeftAlign = null;
        this.viewCentreAlign.setOnClickListener(null);
        this.viewCentreAlign = null;
        // The five method-only views are detached here too. Because the fragment never held them,
        // these saved fields are the only way to reach their listeners.
        this.viewFullScreen.setOnClickListener(null);
        this.viewFullScreen = null;
        this.viewStickerHide.setOnClickListener(null);
        this.viewStickerHide = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        // After this line both this binder and the fragment hold no bound views, and no view from
        // the binding keeps a listener that points back to the fragment.
        this.viewHide.setOnClickListener(null);
        this.viewHide = null;
    }
}
