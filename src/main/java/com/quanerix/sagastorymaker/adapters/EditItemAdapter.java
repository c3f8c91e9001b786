/*
 * Shows asset tiles as squares, each with its image, a letter-and-index label, and a black
 * background on the selected tile. The constructor measures the display through the context, which
 * must be an AppCompatActivity, and fixes the tile side. Binding sizes each tile, tags its frame
 * with the Asset and the position, and writes the position back into the Asset's order. When a
 * listener is set, a tap on a tile stores its position as selectedPosition, hands the tagged Asset
 * to the ResultCallback, and rebinds every row so the highlight moves.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.Asset;

import java.util.List;

public class EditItemAdapter extends RecyclerView.Adapter<EditItemAdapter.EditItemHolder> {

    public List<Asset> items;
    /**
     * Index of the highlighted tile; it starts on the first tile, and -1 highlights none.
     */
    public int selectedPosition = 0;
    private Context context;
    private int padding;
    private int itemSize;
    private ResultCallback listener;

    public EditItemAdapter(Context context, List<Asset> items, int itemSize, ResultCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // The cast below requires the context to be an AppCompatActivity; any other Context throws
        // ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displaymetrics));
        // An itemSize of 0 means half the screen width: on a 1080-pixel-wide display each tile is
        // 540 pixels square.
        if (itemSize == 0) {
            this.itemSize = displaymetrics.widthPixels / 2;
        } else {
            this.itemSize = itemSize;
        }
    }

    public EditItemHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_list, viewGroup, false);

        return new EditItemHolder(view);
    }

    @Override
    public void onBindViewHolder(EditItemHolder holder, int position) {

        bindHolder(holder, position);
    }

    public void bindHolder(EditItemHolder holder, int position) {


        // Forces the tile square; each side is written only when the recycled holder's params
        // differ.
        if (holder.frame.getLayoutParams().width != itemSize) {
            holder.frame.getLayoutParams().width = itemSize;
        }
        if (holder.frame.getLayoutParams().height != itemSize) {
            holder.frame.getLayoutParams().height = itemSize;
        }

        holder.frame.setTag(items.get(position));
        // The position is keyed by a resource id so it sits beside the Asset tag; onClick reads it
        // back from here.
        holder.frame.setTag(R.string.position, position);

        holder.actionView.setTag(items.get(position));
        // Each bind overwrites the Asset's order with its current list index, so order follows
        // where the tile is shown.
        items.get(position).order = position;
        holder.image.setImageResource(items.get(position).resourceId);

        String prefix = "";
        // Brushes get G, filters F and stickers S; any other type keeps an empty prefix, so the
        // label is the bare index, e.g. a filter at position 3 shows F3.
        switch (items.get(position).type) {
            case brush:
                prefix = "G";
                break;
            case filter:
                prefix = "F";
                break;
            case sticker:
                prefix = "S";
                break;
        }
        holder.label.setText(prefix + position);
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.actionView.setBackgroundColor(Color.BLACK);
        } else {
            holder.actionView.setBackgroundColor(Color.TRANSPARENT);
        }


    }

    public void setItems(List<Asset> items) {
        this.items = items;
        // A single-item list selects that item; for any other size the old selectedPosition
        // carries over unchanged.
        if (items.size() == 1) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EditItemAdapter.EditItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    class EditItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ViewGroup frame, actionView;
        ImageView image, icon;
        TextView label;

        public EditItemHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
            image = itemView.findViewById(
                    R.id.image);
            icon = itemView.findViewById(
                    R.id.icon);
            label = itemView.findViewById(R.id.textview);
            actionView = itemView.findViewById(R.id.action);
            frame.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // Reads the position tagged at bind time rather than asking the holder for its
                // adapter position.
                selectedPosition = (int) frame.getTag(R.string.position);
                if (v.getId() == R.id.frame) {
                    // Both branches pass the same Asset, taken from the frame's tag.
                    listener.onResult(frame.getTag());
                } else if (v.getId() == R.id.action) {
                    listener.onResult(frame.getTag());
                }
                // A full rebind repaints both the previously and the newly highlighted tile.
                notifyDataSetChanged();
            }
        }
    }
}
