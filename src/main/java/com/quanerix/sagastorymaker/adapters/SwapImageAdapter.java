/*
 * Lists image file paths as thumbnails that can be reordered, removed or duplicated. It implements
 * ItemMoveListener, so a touch callback's drags and swipes edit the same images list that
 * getImages returns. A long press on a thumbnail asks the DragStartListener to begin a drag. Taps
 * on a thumbnail or the duplicate button go to the SwapActionListener with the holder's current
 * position, while the cancel button removes the path itself. The list is stored by reference, so
 * edits here and by the caller act on one list.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.quanerix.sagastorymaker.R;

import java.io.File;
import java.util.ArrayList;

public class SwapImageAdapter extends RecyclerView.Adapter<SwapImageAdapter.SwapImageHolder>
        implements ItemMoveListener {

    private Context context;
    private final DragStartListener dragListener;
    /**
     * Paths handed in by the constructor or setImages; every edit here changes the caller's list
     * too.
     */
    private ArrayList<String> images;
    private SwapActionListener actionListener;


    public SwapImageAdapter(Context context, DragStartListener dragListener, ArrayList<String> images, SwapActionListener actionListener) {
        this.dragListener = dragListener;
        this.images = images;
        this.context = context;
        this.actionListener = actionListener;
    }

    public SwapImageAdapter.SwapImageHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_image_edit_swap, viewGroup, false);

        return new SwapImageAdapter.SwapImageHolder(view);
    }

    public ArrayList<String> getImages() {
        return this.images;
    }

    @Override
    public void onItemRemove(int position) {
        // Removal by index shifts later paths down by one, which notifyItemRemoved animates.
        this.images.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(SwapImageAdapter.SwapImageHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * The click handlers read the holder's current position, which a drag moves without a rebind.
     */
    public void bindHolder(final SwapImageAdapter.SwapImageHolder holder, final int position) {
        // The file's time keys the cache, so a photo edited in place shows anew.
        Glide.with(context).load(images.get(position)).signature(new ObjectKey(new File(images.get(position)).lastModified())).into(holder.thumbnail);
        holder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragListener.onStartDrag(holder);
                // Returning false marks the long click as not consumed.
                return false;
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onThumbnailClick(holder.getAdapterPosition());
            }
        });

        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the holder's current position, then rebinds the whole list instead of
                // animating a single removal.
                images.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });

        holder.duplicateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter does not touch the list here; the listener decides what duplicating
                // means.
                actionListener.onDuplicate(holder.getAdapterPosition());

            }
        });


    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Moves the entry, as notifyItemMoved tells the list: the entries between shift by one.
        this.images.add(toPosition, this.images.remove(fromPosition));
        // For example, moving 0 to 2 in [a, b, c] removes a to leave [b, c], then inserts it at 2
        // to give [b, c, a].
        notifyItemMoved(fromPosition, toPosition);
        // Always reports success; ItemTouchCallback ignores this value anyway.
        return true;
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public SwapImageAdapter.SwapImageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }


    /**
     * Static, so it holds no link to the adapter; its empty TouchStateListener methods let
     * ItemTouchCallback call it with no effect.
     */
    public static class SwapImageHolder extends RecyclerView.ViewHolder
            implements TouchStateListener {


        public ImageView thumbnail;
        public ImageView cancelButton;
        public ImageView duplicateButton;


        public SwapImageHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(
                    R.id.swapthumbnail);
            cancelButton = itemView.findViewById(
                    R.id.iv_cancel);
            duplicateButton = itemView.findViewById(
                    R.id.iv_duplicate);


        }


        @Override
        public void onSelected() {

        }

        @Override
        public void onCleared() {

        }
    }


    /**
     * Receives thumbnail taps and duplicate requests as adapter positions; the adapter changes
     * nothing itself for either.
     */
    public interface SwapActionListener {

        void onThumbnailClick(int position);

        void onDuplicate(int position);

    }

}
