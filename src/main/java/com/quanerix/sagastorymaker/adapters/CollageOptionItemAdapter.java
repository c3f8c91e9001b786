/*
 * Adapter that shows each CollageItem as a live preview built from its layers, sized to the story
 * aspect ratio. bindHolder records one image resource id per layer in the row's CustomFrameLayout
 * and tags the row with its position and item. It then calls setupFrameLayout at once if the row
 * is already measured, or after its first layout if not. setupFrameLayout resizes the row and,
 * after the next layout, builds the tagged item's layers into the AnimFrameLayout when it has no
 * children. onViewAttachedToWindow asks for that layout pass. A click passes the row's position to
 * the ResultCallback and rebinds every row.
 */
package com.quanerix.sagastorymaker.adapters;

import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.CollageItem;
import com.quanerix.sagastorymaker.model.Layer;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.widgets.AnimFrameLayout;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;

import java.util.ArrayList;

public class CollageOptionItemAdapter extends RecyclerView.Adapter<CollageOptionItemAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so it must not change without a notify call.
     */
    ArrayList<CollageItem> items;
    /**
     * Increases once per IMAGE_VIEW or KENS_VIEW element each time a row binds, summed over all
     * rows and rebinds.
     */
    int recordCount;
    /**
     * Overwritten on every bind. The immediate branch reads it right away, while the deferred
     * branch reads the item instead.
     */
    MenuItem2.Animation animation;
    private ResultCallback selectionListener;
    private int selectedPosition;

    public CollageOptionItemAdapter(ArrayList<CollageItem> items, ResultCallback selectionListener) {
        this.items = items;
        this.selectionListener = selectionListener;
    }

    @NonNull
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frame_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder,position);
    }
    /**
     * animFrameLayout's parent must be the CustomFrameLayout that bindHolder tagged with a
     * CollageItem, because the cast below requires it.
     */
    public void setupFrameLayout(ViewGroup frame, AnimFrameLayout animFrameLayout) {
        final CustomFrameLayout record = (CustomFrameLayout) animFrameLayout.getParent();
        float aspectRatio=(float)frame.getWidth()/(float)frame.getHeight();
        // Fit the frame to the story aspect ratio
        if (0.56333f!=aspectRatio) {
            Point fitsize = AspectRatioUtils.fitSize(0.56333f, new Point(frame.getWidth(), frame.getHeight()));
            frame.getLayoutParams().width = fitsize.x;
            frame.getLayoutParams().height = fitsize.y;
        }
        // The new layout params take effect only after this layout pass. The listener below fires
        // after that pass and sees the resized frame.
        frame.requestLayout();
        frame.invalidate();
        animFrameLayout.reset();
        frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // It unregisters itself first, so each setupFrameLayout call builds at most once.
                frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layers are built only into an empty AnimFrameLayout whose record holds a
                // CollageItem. A row that already has children, or has no item, is reset instead.
                if (record.getTag() != null && record.getTag() instanceof CollageItem && animFrameLayout.getChildCount() == 0) {
                    CollageItem collageItem = (CollageItem) record.getTag();
                    record.buildLayoutInto(animFrameLayout, collageItem.getLayers(), null);
                } else{
                    animFrameLayout.reset();
                    Log.e("ViewHolder","empty");
                    Log.e("ViewHolder",""+animFrameLayout.getChildCount());

                }
            }
        });
    }
    public void bindHolder(final ViewHolder holder, int position) {
        Log.e("ViewHolder","enter bind view");
        // Throws IndexOutOfBoundsException if position is outside items.
        final CollageItem item = items.get(position);
        // A recycled holder drops the resource ids of the item it showed before. CustomFrameLayout
        // reads the list by layer index, so it holds one entry per layer, null without a picture.
        holder.recordLayout.imageList.clear();
        for (int j=0; j<item.getLayers().size(); j++){
            holder.recordLayout.imageList.add(null);
            for (int k=0; k<item.getLayers().get(j).getElements().size(); k++){
                // If a layer has several image elements, the last one's id wins. For example,
                // layers [text only, image 7] give imageList [null, "7"].
                if (item.getLayers().get(j).getElements().get(k).getType()== Layer.ElementType.IMAGE_VIEW||item.getLayers().get(j).getElements().get(k).getType()== Layer.ElementType.KENS_VIEW){
                    holder.recordLayout.imageList.set(j, item.getLayers().get(j).getElements().get(k).getResourceId()+"");
                    recordCount++;
                }
            }
        }
        animation=item.getAnimation();
        // Read back as an Integer in onClick, so it must stay a boxed int.
        holder.main.setTag(position);
        // setupFrameLayout's listener reads this tag to find which item's layers to build.
        holder.recordLayout.setTag(item);

        // A recycled row is already measured and is set up at once. A new row has zero size until
        // its first layout, so it waits for that layout.
        if (holder.recordLayout.getWidth()>0&&holder.recordLayout.getHeight()>0){
            Log.e("ViewHolder","onBind:normal");
            holder.recordLayout.setAnimation(animation);
            // The whole row view is passed as the frame, so the entire row is resized to the
            // aspect ratio.
            setupFrameLayout((ViewGroup) holder.itemView, holder.animFrameLayout);

        }
        else {
            holder.recordLayout.invalidate();
            holder.recordLayout.requestLayout();
            holder.recordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.e("ViewHolder","onBind:viewtree");
                    holder.recordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // findViews runs before setAnimation and before the build, once the row has a
                    // real size.
                    holder.recordLayout.findViews();
                    // The field holds the animation of the last row bound, so this row's item is read.
                    holder.recordLayout.setAnimation(item.getAnimation());
                    setupFrameLayout((ViewGroup) holder.itemView, holder.animFrameLayout);
                }
            });
        }
        // This runs synchronously, before any listener registered above can fire.
        holder.animFrameLayout.reset();
    }

    /**
     * A row bound during a scroll waits for a layout pass (bindHolder's and setupFrameLayout's
     * listeners), which a scroll does not bring: one is asked for once the scroll step is done.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                holder.itemView.requestLayout();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the live items list, so the count changes when the caller changes the list.
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main)
        ViewGroup main;
        @BindView(R.id.mainCover)
        ViewGroup mainCover;
        @BindView(R.id.animLayout)
        AnimFrameLayout animFrameLayout;

        @BindView(R.id.record_layout)
        CustomFrameLayout recordLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Looks the row's views up at its first layout, then unregisters after one call. The
            // row itself is set up by bindHolder's listener: a second setupFrameLayout here would
            // queue a second build listener that finds the layers built and resets them.
            recordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.e("ViewHolder","View");
                    recordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    recordLayout.findViews();
                }
            });
        }

        @OnClick
        protected void onClick(View view) {
            // The tag was set in bindHolder, so this is the position at the last bind. The
            // callback receives the same boxed Integer.
            selectedPosition = (Integer) view.getTag();
            selectionListener.onResult(view.getTag());
            // Every visible row rebinds, so each preview goes through the size and build path
            // again.
            notifyDataSetChanged();
        }
    }

}
