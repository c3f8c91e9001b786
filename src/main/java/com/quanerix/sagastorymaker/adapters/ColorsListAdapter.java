/*
 * Adapter that draws one swatch per color in the array, in one shape style for the whole list, and
 * marks the swatch at selectedPosition. bindHolder shows either the circular or the rectangular
 * container, tints it with the color and shows or hides the selection marker. It tags the
 * container with both the color and the index. A click sends the color to the ResultCallback,
 * stores the index as the new selection and rebinds all rows, so the old marker clears.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ResultCallback;

public class ColorsListAdapter extends RecyclerView.Adapter<ColorsListAdapter.ViewHolder> {

    /**
     * Held by reference, with one row per entry. Each entry is drawn as a color int.
     */
    private int[] colors;
    private Context context;
    /**
     * One style for every row, read on each bind.
     */
    ShapeStyle shape;
    private ResultCallback selectionListener;
    /**
     * Set by the constructor; that swatch is drawn as selected until a click changes it. A
     * value of -1 means nothing is selected.
     */
    private int selectedPosition;

    public ColorsListAdapter(Context context, ShapeStyle shape, int[] colors, int selectedPosition, ResultCallback selectionListener) {
        this.context = context;
        this.shape = shape;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
        this.selectionListener = selectionListener;
    }

    @NonNull
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    public void bindHolder(final ViewHolder holder, final int i) {
        // An ArrayIndexOutOfBoundsException is thrown if i is outside the array.
        int color = colors[i];
        // Shape must be set, because switching on a null enum throws. SQUARE and
        // SQUARE_WITH_MARGIN are drawn as RECT and RECT_WITH_MARGIN.
        switch (shape) {
            case SQUARE:
            case RECT: {
                holder.circularVIew.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);

                // Only these styles zero the padding. The margin styles keep whatever padding the
                // layout gives.
                holder.rectView.setPadding(0, 0, 0, 0);
                holder.rectView.invalidate();

                Drawable drawable = context.getResources().getDrawable(R.drawable.color_rectangle);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC);

                // The same tinted drawable is used as both backgrounds. Selection is shown by
                // swapping which of the two views is visible.
                holder.viewRectColor.setBackgroundDrawable(drawable);
                holder.viewRectSelector.setBackgroundDrawable(drawable);
                holder.viewRectSelector.setVisibility(View.INVISIBLE);
                holder.viewRectColor.setVisibility(View.VISIBLE);
                // This clears any foreground left on the view from an earlier bind.
                holder.viewRectColor.setForeground(null);

                // For example, with selectedPosition 2 only row 2 hides its color view and shows
                // the selector. A value of -1 never matches.
                if (selectedPosition != -1 && selectedPosition == i) {

                    holder.viewRectColor.setVisibility(View.INVISIBLE);
                    holder.viewRectSelector.setVisibility(View.VISIBLE);
                }

                break;
            }
            case CIRCLE: {
                holder.circularVIew.setPadding(0, 0, 0, 0);
                holder.circularVIew.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);
                holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
                if (selectedPosition != -1 && selectedPosition == i) {
                    // The selected circle gets a stroke ring, and all other circles have their
                    // selector background cleared.
                    holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
                } else {
                    holder.viewColorSelector.setBackgroundResource(0);
                }
                break;
            }

            case SQUARE_WITH_MARGIN:
            case RECT_WITH_MARGIN:
                holder.circularVIew.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);
                Drawable rectWithMargin = context.getResources().getDrawable(R.drawable.color_rectangle);
                rectWithMargin.setColorFilter(color, PorterDuff.Mode.SRC);
                holder.viewRectColor.setBackgroundDrawable(rectWithMargin);
                if (selectedPosition != -1 && selectedPosition == i) {
                    // Margin rectangles mark selection with a stroke drawable, unlike plain
                    // rectangles, which swap views.
                    holder.viewRectSelector.setBackgroundResource(R.drawable.color_rectangle_stroke);
                } else {
                    holder.viewRectSelector.setBackgroundResource(0);
                }
                break;
            case CIRCLE_WITH_MARGIN:
                holder.circularVIew.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);
                holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
                if (selectedPosition != -1 && selectedPosition == i) {
                    holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
                } else {
                    holder.viewColorSelector.setBackgroundResource(0);
                }
                break;
        }
        // The plain tag holds the color, which onClick passes to the callback. The keyed tag holds
        // the index, which becomes the new selection.
        holder.cont.setTag(colors[i]);
        // R.string.action_settings is used only as a unique app resource id for the tag key.
        holder.cont.setTag(R.string.action_settings,i);
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public enum ShapeStyle {
        CIRCLE_WITH_MARGIN,
        CIRCLE,
        RECT_WITH_MARGIN,
        RECT,
        SQUARE_WITH_MARGIN,
        SQUARE
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circularVIew)
        ViewGroup circularVIew;
        @BindView(R.id.rectView)
        FrameLayout rectView;
        @BindView(R.id.viewColor)
        View viewColor;
        @BindView(R.id.viewColorSelector)
        View viewColorSelector;
        @BindView(R.id.viewRectColor)
        FrameLayout viewRectColor;
        @BindView(R.id.viewRectSelector)
        FrameLayout viewRectSelector;
        @BindView(R.id.cont)
        View cont;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        protected void onClick(View view) {
            // The listener gets the color as an Integer before selectedPosition changes.
            selectionListener.onResult(view.getTag());
            selectedPosition = (Integer) view.getTag(R.string.action_settings);
            // Rebinding all rows lets the previously selected swatch drop its marker.
            notifyDataSetChanged();
        }
    }
}
