/*
 * Shows music tracks as square tiles with image and title, marking the selected one with a
 * translucent black background. The context must be an AppCompatActivity, and a zero itemSize
 * means half the screen width. Each tile's frame is tagged with its position; a tap stores it as
 * selectedIndex, rebinds every row, and passes the Integer to the callback if one was set.
 * setSelectedIndex moves the highlight the same way without calling the callback.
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
import com.quanerix.sagastorymaker.model.MusicTrack;

import java.util.List;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.StickerCategoryHolder> {

    public List<MusicTrack> categories;
    int pad = 0;
    private Context context;
    private int padding;
    private int itemSize;
    /**
     * -1 means no tile is highlighted, which is the starting state.
     */
    public int selectedIndex = -1;
    private ResultCallback listener;


    public StickerCategoryAdapter(Context context, List<MusicTrack> categories, int itemSize) {
        this.context = context;
        this.categories = categories;

        // The cast below means only an AppCompatActivity works as the context.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displaymetrics));
        if (itemSize == 0) {
            // For example, a display 1080 pixels across gives 540-pixel tiles.
            this.itemSize = displaymetrics.widthPixels / 2;
        } else {
            this.itemSize = itemSize;
        }
    }

    public StickerCategoryAdapter.StickerCategoryHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sticker_cat_list, viewGroup, false);

        return new StickerCategoryAdapter.StickerCategoryHolder(view);
    }

    /**
     * The listener receives the tapped tile's Integer position.
     */
    public void setResultCallback(ResultCallback listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every tile so the old highlight clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StickerCategoryAdapter.StickerCategoryHolder holder, int position) {

        bindHolder(holder, position);
    }

    public void bindHolder(StickerCategoryAdapter.StickerCategoryHolder holder, int position) {

        if (holder.frame.getLayoutParams().width != itemSize) {
            holder.frame.getLayoutParams().width = itemSize;
        }
        if (holder.frame.getLayoutParams().height != itemSize) {
            holder.frame.getLayoutParams().height = itemSize;
        }

        // This Integer tag is what onClick reads back as the selected position.
        holder.frame.setTag(position);
        holder.image.setImageResource(categories.get(position).drawableId);
        // The icon is hidden on every bind but, being INVISIBLE rather than GONE, still keeps its
        // space.
        holder.icon.setVisibility(View.INVISIBLE);
        holder.label.setText(categories.get(position).title);
        holder.label.setTextSize(10f);
        // The transparent else branch matters because holders are recycled from other positions
        // and may still carry the highlight.
        if (selectedIndex != -1 && selectedIndex == position) {
            holder.actionView.setBackgroundColor(context.getResources().getColor(R.color.black_translucent));

        } else {
            holder.actionView.setBackgroundColor(Color.TRANSPARENT);

        }
        // Text size and white color are set on every bind, overriding whatever the layout
        // declares.
        holder.label.setTextColor(context.getResources().getColor(R.color.white));
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public StickerCategoryAdapter.StickerCategoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    class StickerCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ViewGroup frame, actionView;
        ImageView image, icon;
        TextView label;

        public StickerCategoryHolder(View itemView) {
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

            // The highlight is updated and a rebind requested before the listener runs, so the
            // callback sees the new selectedIndex.
            selectedIndex = (int) frame.getTag();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onResult(selectedIndex);
            }


        }
    }
}
