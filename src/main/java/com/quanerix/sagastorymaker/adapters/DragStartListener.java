package com.quanerix.sagastorymaker.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SwapImageAdapter calls this when a thumbnail is long-pressed.
 */
public interface DragStartListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
