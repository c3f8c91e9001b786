package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.widgets.DrawingView;
import com.quanerix.sagastorymaker.widgets.GraffitiView;
import com.quanerix.sagastorymaker.widgets.StartPointSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Binds ImageEditFragment's views and routes every tool button to the fragment's single onClick,
 * which must tell them apart by view id. Every id here is required in source.
 */
public class ImageEditFragment_ViewBinding implements Unbinder {
    private ImageEditFragment target;

    private View fontView;
    private View alignmentView;
    private View textColorView;
    private View shadowColorView;
    private View opacityView;
    private View rightAlignView;
    private View leftAlignView;
    private View centreAlignView;
    private View eraserView;
    private View brushView;
    private View drawUndoView;
    private View drawRedoView;
    private View clearAllView;
    private View textCancelView;
    private View textDoneView;
    private View filterView;
    private View stickerToolView;
    private View drawToolView;
    private View graffitiToolView;
    private View listBackView;
    private View brushSizeView;
    private View drawColorView;
    private View drawClearView;
    private View textStickerView;

    public ImageEditFragment_ViewBinding(final ImageEditFragment target, View source) {
        this.target = target;

        // These three are bound as plain View, with no typed lookup and no listener.
        target.containerMainTools = Utils.findRequiredView(source, R.id.containerMainTools, "field 'containerMainTools'");
        target.containerOptionsList = Utils.findRequiredView(source, R.id.containerOptionsList, "field 'containerOptionsList'");
        target.fl_image = Utils.findRequiredView(source, R.id.fl_image, "field 'fl_image'");
        // The field name and the id differ, stickerView versus stickerHolderView. Renaming either
        // one must keep this pairing.
        target.stickerView = Utils.a(source, R.id.stickerHolderView, "field 'stickerView'", StickerView.class);
        target.mFreeDrawView = Utils.a(source, R.id.drawing, "field 'mFreeDrawView'", DrawingView.class);
        target.ivMain = Utils.a(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
        target.rv_list = Utils.a(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // The id graffitiview differs in case from the field graffitiView and must match the
        // layout exactly.
        target.graffitiView = Utils.a(source, R.id.graffitiview, "field 'graffitiView'", GraffitiView.class);
        // Pattern for field-plus-listener views: one lookup, a typed Utils.b for the field, and
        // the same view kept in a member alongside the listener.
        View tv_font = Utils.findRequiredView(source, R.id.tv_font, "field 'tv_font' and method 'onClick'");
        target.tv_font = Utils.b(tv_font, R.id.tv_font, "field 'tv_font'", TextView.class);
        fontView = tv_font;
        tv_font.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_alignment = Utils.findRequiredView(source, R.id.tv_alignment, "field 'tv_alignment' and method 'onClick'");
        target.tv_alignment = Utils.b(tv_alignment, R.id.tv_alignment, "field 'tv_alignment'", TextView.class);
        alignmentView = tv_alignment;
        tv_alignment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_text_color = Utils.findRequiredView(source, R.id.tv_text_color, "field 'tv_text_color' and method 'onClick'");
        target.tv_text_color = Utils.b(tv_text_color, R.id.tv_text_color, "field 'tv_text_color'", TextView.class);
        textColorView = tv_text_color;
        tv_text_color.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_shadow_color = Utils.findRequiredView(source, R.id.tv_shadow_color, "field 'tv_shadow_color' and method 'onClick'");
        target.tv_shadow_color = Utils.b(tv_shadow_color, R.id.tv_shadow_color, "field 'tv_shadow_color'", TextView.class);
        shadowColorView = tv_shadow_color;
        tv_shadow_color.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_opacity = Utils.findRequiredView(source, R.id.tv_opacity, "field 'tv_opacity' and method 'onClick'");
        target.tv_opacity = Utils.b(tv_opacity, R.id.tv_opacity, "field 'tv_opacity'", TextView.class);
        opacityView = tv_opacity;
        tv_opacity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // cv_alignment is looked up for the field only; taps on it are not routed.
        target.cv_alignment = Utils.a(source, R.id.cv_alignment, "field 'cv_alignment'", ViewGroup.class);
        View btn_right_align = Utils.findRequiredView(source, R.id.btn_right_align, "field 'btn_right_align' and method 'onClick'");
        target.btn_right_align = Utils.b(btn_right_align, R.id.btn_right_align, "field 'btn_right_align'", ImageButton.class);
        rightAlignView = btn_right_align;
        btn_right_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_left_align = Utils.findRequiredView(source, R.id.btn_left_align, "field 'btn_left_align' and method 'onClick'");
        target.btn_left_align = Utils.b(btn_left_align, R.id.btn_left_align, "field 'btn_left_align'", ImageButton.class);
        leftAlignView = btn_left_align;
        btn_left_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_centre_align = Utils.findRequiredView(source, R.id.btn_centre_align, "field 'btn_centre_align' and method 'onClick'");
        target.btn_centre_align = Utils.b(btn_centre_align, R.id.btn_centre_align, "field 'btn_centre_align'", ImageButton.class);
        centreAlignView = btn_centre_align;
        btn_centre_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Draw-colour list, brush size bar and their containers are bound for the field only, with
        // no listener.
        target.rv_draw_color = Utils.a(source, R.id.rv_draw_color, "field 'rv_draw_color'", RecyclerView.class);
        target.sb_brush_size = Utils.a(source, R.id.sb_brush_size, "field 'sb_brush_size'", StartPointSeekBar.class);
        target.ll_brushSize = Utils.a(source, R.id.ll_brushSize, "field 'll_brushSize'", LinearLayout.class);
        // Field ll_undoRedo is bound to id undoRedo; the names differ.
        target.ll_undoRedo = Utils.a(source, R.id.undoRedo, "field 'll_undoRedo'", LinearLayout.class);
        View cv_eraser = Utils.findRequiredView(source, R.id.cv_eraser, "field 'cv_eraser' and method 'onClick'");
        target.cv_eraser = Utils.b(cv_eraser, R.id.cv_eraser, "field 'cv_eraser'", LinearLayout.class);
        eraserView = cv_eraser;
        cv_eraser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View cv_brush = Utils.findRequiredView(source, R.id.cv_brush, "field 'cv_brush' and method 'onClick'");
        target.cv_brush = Utils.b(cv_brush, R.id.cv_brush, "field 'cv_brush'", LinearLayout.class);
        brushView = cv_brush;
        cv_brush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_draw_tool has no listener; only its undo, redo and clear children below route taps.
        target.rl_draw_tool = Utils.findRequiredView(source, R.id.rl_draw_tool, "field 'rl_draw_tool'");
        // The chained assignment puts the same view in the field and in the member, with no typed
        // Utils.b step, unlike tv_font.
        drawUndoView = target.iv_draw_undo = Utils.findRequiredView(source, R.id.iv_draw_undo, "field 'iv_draw_undo' and method 'onClick'");
        drawUndoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        drawRedoView = target.iv_draw_redo = Utils.findRequiredView(source, R.id.iv_draw_redo, "field 'iv_draw_redo' and method 'onClick'");
        drawRedoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clearAllView = target.iv_clear_all = Utils.findRequiredView(source, R.id.iv_clear_all, "field 'iv_clear_all' and method 'onClick'");
        clearAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // fl_sub is bound for the field only, with no listener.
        target.fl_sub = Utils.findRequiredView(source, R.id.fl_sub, "field 'fl_sub'");
        View iv_text_cancel = Utils.findRequiredView(source, R.id.iv_text_cancel, "field 'iv_text_cancel' and method 'onClick'");
        target.iv_text_cancel = Utils.b(iv_text_cancel, R.id.iv_text_cancel, "field 'iv_text_cancel'", ImageView.class);
        textCancelView = iv_text_cancel;
        iv_text_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View iv_text_done = Utils.findRequiredView(source, R.id.iv_text_done, "field 'iv_text_done' and method 'onClick'");
        target.iv_text_done = Utils.b(iv_text_done, R.id.iv_text_done, "field 'iv_text_done'", ImageView.class);
        textDoneView = iv_text_done;
        iv_text_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The text input and its tool containers are bound for fields only. Font, colour and
        // shadow lists are separate from the tv_ buttons that toggle them.
        target.textSelected = Utils.a(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        // Field viewText is bound to id llViewText; the names differ.
        target.viewText = Utils.findRequiredView(source, R.id.llViewText, "field 'viewText'");
        target.llTextTools = Utils.findRequiredView(source, R.id.llTextTools, "field 'llTextTools'");
        target.rv_font = Utils.a(source, R.id.rv_font, "field 'rv_font'", RecyclerView.class);
        target.rv_color = Utils.a(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
        target.rv_shadow_color = Utils.a(source, R.id.rv_shadow_color, "field 'rv_shadow_color'", RecyclerView.class);
        target.sb_text_opacity = Utils.a(source, R.id.sb_text_opacity, "field 'sb_text_opacity'", StartPointSeekBar.class);
        target.text_tool_alignment = Utils.a(source, R.id.text_tool_alignment, "field 'text_tool_alignment'", ViewGroup.class);
        target.rlSubTool = Utils.a(source, R.id.rlSubTool, "field 'rlSubTool'", RelativeLayout.class);
        // From here on the views are listener-only: the fragment keeps no field for them, so the
        // view id in onClick is the only way to tell them apart.
        filterView = Utils.findRequiredView(source, R.id.filter, "method 'onClick'");
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        stickerToolView = Utils.findRequiredView(source, R.id.sticker, "method 'onClick'");
        stickerToolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        drawToolView = Utils.findRequiredView(source, R.id.draw, "method 'onClick'");
        drawToolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        graffitiToolView = Utils.findRequiredView(source, R.id.graffiti, "method 'onClick'");
        graffitiToolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        listBackView = Utils.findRequiredView(source, R.id.list_back, "method 'onClick'");
        listBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // cv_brush_size routes taps to onClick, while sb_brush_size and ll_brushSize above were
        // bound only as fields.
        brushSizeView = Utils.findRequiredView(source, R.id.cv_brush_size, "method 'onClick'");
        brushSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        drawColorView = Utils.findRequiredView(source, R.id.cv_draw_color, "method 'onClick'");
        drawColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        drawClearView = Utils.findRequiredView(source, R.id.cv_draw_clear, "method 'onClick'");
        drawClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The id is spelled texSticker here and must match the layout exactly as written.
        textStickerView = Utils.findRequiredView(source, R.id.texSticker, "method 'onClick'");
        textStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }
}
