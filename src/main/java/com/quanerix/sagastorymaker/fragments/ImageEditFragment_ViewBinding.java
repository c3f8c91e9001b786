/*
 * Binds ImageEditFragment's views to its fields and sends clicks from its tool buttons to
 * target.onClick, which receives the clicked view and can switch on its id. Three patterns appear:
 * a field only, a field plus a click listener, and a listener only for buttons the fragment keeps
 * no field for. Every view that gets a listener is also held in a private member so unbind can
 * remove the listener. unbind clears every target field, so fragment code must not use them
 * afterward. The constructor requires each id to exist in source, and unbind may run only once.
 */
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

public class ImageEditFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterward marks the bindings as cleared.
     */
    private ImageEditFragment target;

    /**
     * Members for the views that get listeners. They exist only so unbind can set each listener
     * back to null, and their names need not match the fragment's field names.
     */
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
    /**
     * From here down, the members cover buttons that have no field on the fragment.
     */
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

        // Untyped lookups give plain View fields. The typed lookups below also check the view's
        // class and throw when the layout holds a different widget type.
        target.containerMainTools = Utils.findRequiredView(source, R.id.containerMainTools, "field 'containerMainTools'");
        target.containerOptionsList = Utils.findRequiredView(source, R.id.containerOptionsList, "field 'containerOptionsList'");
        target.fl_image = Utils.findRequiredView(source, R.id.fl_image, "field 'fl_image'");
        // The field name differs from the id here: stickerHolderView binds to stickerView, and
        // drawing binds to mFreeDrawView below. The quoted string names the field in the error
        // message when the view is missing.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerHolderView, "field 'stickerView'", StickerView.class);
        target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.drawing, "field 'mFreeDrawView'", DrawingView.class);
        // ivMain is typed as ImageGLSurfaceView from org.wysaid.view, so the layout must hold that
        // surface view at this id.
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.graffitiView = Utils.findRequiredViewAsType(source, R.id.graffitiview, "field 'graffitiView'", GraffitiView.class);
        // Pattern for field-plus-listener views: one lookup, a typed Utils.castView for the field, and
        // the same view kept in a member alongside the listener.
        View tv_font = Utils.findRequiredView(source, R.id.tv_font, "field 'tv_font' and method 'onClick'");
        // castView checks that the looked-up view is a TextView before it is stored, so a widget
        // type change in the layout fails at bind time, not later in the fragment.
        target.tv_font = Utils.castView(tv_font, R.id.tv_font, "field 'tv_font'", TextView.class);
        fontView = tv_font;
        tv_font.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener forwards to the same target.onClick. Adding a new button
                // therefore means binding it here and handling its id there. For example, a tap on
                // tv_font arrives as the view whose id is R.id.tv_font.
                target.onClick(view);
            }
        });
        View tv_alignment = Utils.findRequiredView(source, R.id.tv_alignment, "field 'tv_alignment' and method 'onClick'");
        target.tv_alignment = Utils.castView(tv_alignment, R.id.tv_alignment, "field 'tv_alignment'", TextView.class);
        alignmentView = tv_alignment;
        tv_alignment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_text_color = Utils.findRequiredView(source, R.id.tv_text_color, "field 'tv_text_color' and method 'onClick'");
        target.tv_text_color = Utils.castView(tv_text_color, R.id.tv_text_color, "field 'tv_text_color'", TextView.class);
        textColorView = tv_text_color;
        tv_text_color.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_shadow_color = Utils.findRequiredView(source, R.id.tv_shadow_color, "field 'tv_shadow_color' and method 'onClick'");
        target.tv_shadow_color = Utils.castView(tv_shadow_color, R.id.tv_shadow_color, "field 'tv_shadow_color'", TextView.class);
        shadowColorView = tv_shadow_color;
        tv_shadow_color.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_opacity = Utils.findRequiredView(source, R.id.tv_opacity, "field 'tv_opacity' and method 'onClick'");
        target.tv_opacity = Utils.castView(tv_opacity, R.id.tv_opacity, "field 'tv_opacity'", TextView.class);
        opacityView = tv_opacity;
        tv_opacity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // cv_alignment is bound as a ViewGroup with no listener; each of the three alignment
        // buttons below gets its own listener.
        target.cv_alignment = Utils.findRequiredViewAsType(source, R.id.cv_alignment, "field 'cv_alignment'", ViewGroup.class);
        View btn_right_align = Utils.findRequiredView(source, R.id.btn_right_align, "field 'btn_right_align' and method 'onClick'");
        // The alignment buttons are typed ImageButton. If the layout uses another widget at these
        // ids, castView throws while binding.
        target.btn_right_align = Utils.castView(btn_right_align, R.id.btn_right_align, "field 'btn_right_align'", ImageButton.class);
        rightAlignView = btn_right_align;
        btn_right_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_left_align = Utils.findRequiredView(source, R.id.btn_left_align, "field 'btn_left_align' and method 'onClick'");
        target.btn_left_align = Utils.castView(btn_left_align, R.id.btn_left_align, "field 'btn_left_align'", ImageButton.class);
        leftAlignView = btn_left_align;
        btn_left_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btn_centre_align = Utils.findRequiredView(source, R.id.btn_centre_align, "field 'btn_centre_align' and method 'onClick'");
        target.btn_centre_align = Utils.castView(btn_centre_align, R.id.btn_centre_align, "field 'btn_centre_align'", ImageButton.class);
        centreAlignView = btn_centre_align;
        btn_centre_align.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Field-only bindings for the drawing tools: the color list, the brush size seek bar and
        // the two containers get no click listener here.
        target.rv_draw_color = Utils.findRequiredViewAsType(source, R.id.rv_draw_color, "field 'rv_draw_color'", RecyclerView.class);
        target.sb_brush_size = Utils.findRequiredViewAsType(source, R.id.sb_brush_size, "field 'sb_brush_size'", StartPointSeekBar.class);
        target.ll_brushSize = Utils.findRequiredViewAsType(source, R.id.ll_brushSize, "field 'll_brushSize'", LinearLayout.class);
        // The id undoRedo binds to the field ll_undoRedo.
        target.ll_undoRedo = Utils.findRequiredViewAsType(source, R.id.undoRedo, "field 'll_undoRedo'", LinearLayout.class);
        View cv_eraser = Utils.findRequiredView(source, R.id.cv_eraser, "field 'cv_eraser' and method 'onClick'");
        // cv_eraser and cv_brush are LinearLayouts that act as buttons. The field is typed
        // LinearLayout, while the click still reaches onClick as a plain View.
        target.cv_eraser = Utils.castView(cv_eraser, R.id.cv_eraser, "field 'cv_eraser'", LinearLayout.class);
        eraserView = cv_eraser;
        cv_eraser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View cv_brush = Utils.findRequiredView(source, R.id.cv_brush, "field 'cv_brush' and method 'onClick'");
        target.cv_brush = Utils.castView(cv_brush, R.id.cv_brush, "field 'cv_brush'", LinearLayout.class);
        brushView = cv_brush;
        cv_brush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_draw_tool is bound untyped and without a listener.
        target.rl_draw_tool = Utils.findRequiredView(source, R.id.rl_draw_tool, "field 'rl_draw_tool'");
        // The chained assignment puts the same view in the field and in the member, with no typed
        // Utils.castView step, unlike tv_font.
        drawUndoView = target.iv_draw_undo = Utils.findRequiredView(source, R.id.iv_draw_undo, "field 'iv_draw_undo' and method 'onClick'");
        drawUndoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Redo and clear-all use the same chained form as undo, so the member and the fragment
        // field refer to one view.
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
        // fl_sub is a plain View field with no listener.
        target.fl_sub = Utils.findRequiredView(source, R.id.fl_sub, "field 'fl_sub'");
        View iv_text_cancel = Utils.findRequiredView(source, R.id.iv_text_cancel, "field 'iv_text_cancel' and method 'onClick'");
        // The text cancel and done controls are typed ImageView and also carry listeners.
        target.iv_text_cancel = Utils.castView(iv_text_cancel, R.id.iv_text_cancel, "field 'iv_text_cancel'", ImageView.class);
        textCancelView = iv_text_cancel;
        iv_text_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View iv_text_done = Utils.findRequiredView(source, R.id.iv_text_done, "field 'iv_text_done' and method 'onClick'");
        target.iv_text_done = Utils.castView(iv_text_done, R.id.iv_text_done, "field 'iv_text_done'", ImageView.class);
        textDoneView = iv_text_done;
        iv_text_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // textSelected must be an EditText at this id; the typed lookup enforces it.
        target.textSelected = Utils.findRequiredViewAsType(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        // The id llViewText binds to the field viewText, and llTextTools keeps its own name.
        target.viewText = Utils.findRequiredView(source, R.id.llViewText, "field 'viewText'");
        target.llTextTools = Utils.findRequiredView(source, R.id.llTextTools, "field 'llTextTools'");
        target.rv_font = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rv_font'", RecyclerView.class);
        target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
        target.rv_shadow_color = Utils.findRequiredViewAsType(source, R.id.rv_shadow_color, "field 'rv_shadow_color'", RecyclerView.class);
        target.sb_text_opacity = Utils.findRequiredViewAsType(source, R.id.sb_text_opacity, "field 'sb_text_opacity'", StartPointSeekBar.class);
        // text_tool_alignment is typed ViewGroup, like cv_alignment.
        target.text_tool_alignment = Utils.findRequiredViewAsType(source, R.id.text_tool_alignment, "field 'text_tool_alignment'", ViewGroup.class);
        // rlSubTool is the last field binding. Everything after it is listener-only.
        target.rlSubTool = Utils.findRequiredViewAsType(source, R.id.rlSubTool, "field 'rlSubTool'", RelativeLayout.class);
        // From here on, the buttons get listeners but no fragment field. The quoted string names
        // only the method, and the view is kept only in a member for unbind. For example, a tap on
        // the filter button calls target.onClick with the view whose id is R.id.filter.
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
        // list_back is bound like the tool buttons, so it also depends on onClick recognising its
        // id.
        listBackView = Utils.findRequiredView(source, R.id.list_back, "method 'onClick'");
        listBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The brush size, draw color and draw clear buttons are listener-only, separate from the
        // sb_brush_size and rv_draw_color fields bound above.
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
        // The id texSticker binds to the member textStickerView.
        textStickerView = Utils.findRequiredView(source, R.id.texSticker, "method 'onClick'");
        textStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    /**
     * Copying target into a local and nulling this.target first means a second call finds null and
     * throws IllegalStateException instead of clearing fields twice.
     */
    @Override
    public void unbind() {
        ImageEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound. After this, any fragment access to them
        // finds null.
        target.containerMainTools = null;
        target.containerOptionsList = null;
        target.fl_image = null;
        target.stickerView = null;
        target.mFreeDrawView = null;
        target.ivMain = null;
        target.rv_list = null;
        target.graffitiView = null;
        target.tv_font = null;
        target.tv_alignment = null;
        target.tv_text_color = null;
        target.tv_shadow_color = null;
        target.tv_opacity = null;
        target.cv_alignment = null;
        target.btn_right_align = null;
        target.btn_left_align = null;
        target.btn_centre_align = null;
        target.rv_draw_color = null;
        target.sb_brush_size = null;
        target.ll_brushSize = null;
        target.ll_undoRedo = null;
        target.cv_eraser = null;
        target.cv_brush = null;
        target.rl_draw_tool = null;
        target.iv_draw_undo = null;
        target.iv_draw_redo = null;
        target.iv_clear_all = null;
        target.fl_sub = null;
        target.iv_text_cancel = null;
        target.iv_text_done = null;
        target.textSelected = null;
        target.viewText = null;
        target.llTextTools = null;
        target.rv_font = null;
        target.rv_color = null;
        target.rv_shadow_color = null;
        target.sb_text_opacity = null;
        target.text_tool_alignment = null;
        target.rlSubTool = null;

        // Each listener is detached before its member is cleared, so the views stop calling into
        // the fragment even if they outlive it.
        this.fontView.setOnClickListener(null);
        this.fontView = null;
        this.alignmentView.setOnClickListener(null);
        this.alignmentView = null;
        this.textColorView.setOnClickListener(null);
        this.textColorView = null;
        this.shadowColorView.setOnClickListener(null);
        this.shadowColorView = null;
        this.opacityView.setOnClickListener(null);
        this.opacityView = null;
        this.rightAlignView.setOnClickListener(null);
        this.rightAlignView = null;
        this.leftAlignView.setOnClickListener(null);
        this.leftAlignView = null;
        this.centreAlignView.setOnClickListener(null);
        this.centreAlignView = null;
        this.eraserView.setOnClickListener(null);
        this.eraserView = null;
        this.brushView.setOnClickListener(null);
        this.brushView = null;
        // These members are the same objects as the fragment's iv_draw_undo, iv_draw_redo and
        // iv_clear_all, whose fields were already nulled above. The listener is removed through
        // the member here.
        this.drawUndoView.setOnClickListener(null);
        this.drawUndoView = null;
        this.drawRedoView.setOnClickListener(null);
        this.drawRedoView = null;
        this.clearAllView.setOnClickListener(null);
        this.clearAllView = null;
        this.textCancelView.setOnClickListener(null);
        this.textCancelView = null;
        this.textDoneView.setOnClickListener(null);
        this.textDoneView = null;
        // Listener-only buttons are cleared only here, since the fragment never had fields for
        // them.
        this.filterView.setOnClickListener(null);
        this.filterView = null;
        this.stickerToolView.setOnClickListener(null);
        this.stickerToolView = null;
        this.drawToolView.setOnClickListener(null);
        this.drawToolView = null;
        this.graffitiToolView.setOnClickListener(null);
        this.graffitiToolView = null;
        this.listBackView.setOnClickListener(null);
        this.listBackView = null;
        this.brushSizeView.setOnClickListener(null);
        this.brushSizeView = null;
        this.drawColorView.setOnClickListener(null);
        this.drawColorView = null;
        this.drawClearView.setOnClickListener(null);
        this.drawClearView = null;
        this.textStickerView.setOnClickListener(null);
        this.textStickerView = null;
    }
}
