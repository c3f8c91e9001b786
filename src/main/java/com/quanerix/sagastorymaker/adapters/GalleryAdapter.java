/*
 * Shows saved videos in a RecyclerView and keeps a multi-selection over them. Each StoryElement's
 * checked flag drives its row's look (the tick icon and half alpha), and selectedItems mirrors the
 * checked items for callers. toggle keeps the two in step, rebinds the row and reports the item.
 * Whether a tap opens or toggles depends on selectedItems being empty, so the first long press
 * turns on selection mode and unchecking the last item turns it off again.
 */
package com.quanerix.sagastorymaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ChangeListener;
import com.quanerix.sagastorymaker.model.StoryElement;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved videos, each shown by a frame of the file. While nothing is selected a tap opens
 * the item (onItemOpened); a long press selects it, and then taps toggle items. Every selection
 * change is reported through onSelectionChanged with the toggled item.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryHolder> {

    private FragmentActivity activity;
    private ArrayList<StoryElement> items;
    private ChangeListener listener;
    public ArrayList<StoryElement> selectedItems = new ArrayList<>();

    public GalleryAdapter(FragmentActivity activity, ArrayList<StoryElement> items, ChangeListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public GalleryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_gallery, viewGroup, false);
        return new GalleryHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryHolder holder, int position) {
        StoryElement item = items.get(position);
        // Glide decodes a frame of a local video file.
        Glide.with(activity).load(new File(item.getText())).into(holder.image);
        // Icon and alpha are set on every bind, because a recycled row may still carry the
        // previous item's look.
        holder.icon.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        holder.image.setAlpha(item.checked ? 0.5f : 1f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Flips the flag and keeps selectedItems matching it: checking adds the item and unchecking
     * removes that same object.
     */
    private void toggle(int position) {
        StoryElement item = items.get(position);
        item.checked = !item.checked;
        if (item.checked) {
            selectedItems.add(item);
        } else {
            // remove(Object) drops the first entry equal to the item.
            selectedItems.remove(item);
        }
        // Only this row is rebound to show its new state.
        notifyItemChanged(position);
        listener.onSelectionChanged(item);
    }

    class GalleryHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View frame;
        ImageView image, icon;

        GalleryHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
            image = itemView.findViewById(R.id.image);
            icon = itemView.findViewById(R.id.icon);
            frame.setOnClickListener(this);
            frame.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With nothing selected a tap opens the item. For example, after two long presses
            // check two items, taps toggle until both are unchecked, and then taps open again.
            if (selectedItems.isEmpty()) {
                listener.onItemOpened(items.get(getAdapterPosition()));
            } else {
                toggle(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press only ever checks, never unchecks. Returning true consumes the press, so
            // it does not also fire onClick.
            if (!items.get(getAdapterPosition()).checked) {
                toggle(getAdapterPosition());
            }
            return true;
        }
    }
}
