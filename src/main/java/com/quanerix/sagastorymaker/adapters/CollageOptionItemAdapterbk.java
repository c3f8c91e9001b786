/*
 * Adapter that shows a static thumbnail per CollageItem, loaded with Glide. Each row's frame is
 * resized to a 9:16 width-to-height shape once its height is known. The holder constructor and
 * every bindHolder call each register a one-shot global-layout listener. That listener reads the
 * frame's laid-out height, sets the width from it and asks for another layout. A click on the
 * frame passes its position tag to the ResultCallback and rebinds every row.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.CollageItem;

import java.util.ArrayList;

public class CollageOptionItemAdapterbk extends RecyclerView.Adapter<CollageOptionItemAdapterbk.ViewHolder> {

    ArrayList<CollageItem> items;
    private Context context;
    private ResultCallback selectionListener;
    /**
     * A default RequestOptions, created once and applied to every thumbnail load.
     */
    private RequestOptions requestOptions;
    private int selectedPosition;

    public CollageOptionItemAdapterbk(Context context, ArrayList<CollageItem> items, ResultCallback selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
        this.requestOptions = new RequestOptions();
    }

    @NonNull
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_option_items, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    public void bindHolder(final ViewHolder holder, int i) {
        // A new one-shot listener is added on every bind, so a recycled row resizes again after
        // its next layout.
        holder.frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
                // deprecated name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int height = holder.frame.getHeight();
                // For example, a height of 320 gives round(320 × 0.5625) = 180, which is 9:16.
                holder.frame.getLayoutParams().width = Math.round(height * 0.5625f);
                holder.frame.requestLayout();
                // requestLayout applies the new width, and the image is redrawn to fit the resized
                // frame.
                holder.imageView.invalidate();
            }
        });


        // Glide loads the resource id from getThumbnailRes into the row's ImageView.
        Glide.with(this.context)
                .load(items.get(i).getThumbnailRes())
                .apply(requestOptions)
                .into(holder.imageView);
        // onClick reads this tag back as the row's position.
        holder.frame.setTag(i);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame)
        RelativeLayout frame;

        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Covers the first layout of a newly created row with the same width rule that
            // bindHolder applies.
            frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int height = frame.getHeight();
                    frame.getLayoutParams().width = Math.round(height * 0.5625f);

                    frame.requestLayout();
                    imageView.invalidate();
                }
            });
        }

        @OnClick
        protected void onClick(View view) {
            // The tag must be the Integer position set in bindHolder, or this cast fails.
            selectedPosition = (Integer) view.getTag();
            selectionListener.onResult(view.getTag());
            notifyDataSetChanged();
        }

    }

}
