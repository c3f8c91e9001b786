/*
 * Replaces a view with a grid of image tiles cut from a file, then animates the tiles apart while
 * fading them out before putting the original view back. setImagePath is the entry point: it
 * cancels any earlier run and recycles the previous bitmap before startAnimation decodes, scales
 * and slices the new image. The grid takes the view's place and layout params in its parent. The
 * listener on tile 0 restores the view, hidden, at the same index when that tile's animation ends
 * or is cancelled.
 */
package com.quanerix.sagastorymaker.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;

public class TileSplitAnimator extends AnimationBase {

    TimeInterpolator interpolator;
    ViewGroup parent;
    String imagePath;
    long duration;
    Bitmap bitmap;
    Point size;
    private int rows;
    private int columns;
    AnimationListener listener;
    /**
     * The tiles of the last run; tile 0 carries the listener that puts the view back.
     */
    ImageView[] images;

    // Offset that pushes the edge tiles of the given row outwards (top, bottom or middle row)
    private int[] computeTileOffset(int row, int xOffset, int yOffset, int columns, int rows) {
        int xv = 0;
        int yv = 0;
        // Offsets by row: the first row gets (-x, -y), the last row (-x, +y), the middle row of an
        // odd count (-x, 0), and every other row (0, 0). With rows = 1, the single row is first,
        // last and middle, so it ends as (-x, 0). With 4 rows, rows 1 and 2 stay put.
        int middleRow = (rows - 1) / 2;
        if (row == 0) {
            xv = -xOffset;
            yv = -yOffset;
        } else if (row == rows - 1) {
            xv = -xOffset;
            yv = yOffset;
        }
        if (rows % 2 != 0) {
            if (row == middleRow) {
                xv = -xOffset;
                yv = 0;
            }
        }
        return new int[]{xv, yv};
    }


    public TileSplitAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public AnimationListener getListener() {
        return listener;
    }

    /**
     * rows, columns, size, duration, interpolator and view must all be set before this runs.
     * setImagePath calls it after storing imagePath.
     */
    public void startAnimation() {

        LinearLayout grid = new LinearLayout(view.getContext());
        LinearLayout[] rowLayouts = new LinearLayout[rows];
        parent = (ViewGroup) view.getParent();
        grid.setLayoutParams(view.getLayoutParams());
        grid.setOrientation(LinearLayout.VERTICAL);
        bitmap = BitmapFactory.decodeFile(imagePath);


        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        bitmap = AspectRatioUtils.getInstance().scaleToFit(bitmap, size.x, size.y);

        int totalTiles = columns * rows;


        // Integer division drops the remainder: a 1000-pixel-wide bitmap in 3 columns gives
        // 333-pixel tiles, and the last pixel column is never shown.
        int singleImageWidth = bitmap.getWidth() / columns;
        int singleImageHeight = bitmap.getHeight() / rows;
        // Among the inner columns, only this one gets a vertical push; for both 3 and 4 columns it
        // is column 1.
        int centerColumn = (columns - 1) / 2;


        images = new ImageView[totalTiles];
        int r = 0;
        int c = 0;
        for (int i = 0; i < images.length; i++) {
            int yOffset = 0;
            int xOffset = 0;
            // The first column of a row starts a new row layout, with clipping off so tiles can
            // move outside it, and is pushed left by one tile width.
            if (i % columns == 0) {
                if (i != 0) {
                    r++;
                }
                rowLayouts[r] = new LinearLayout(view.getContext());
                rowLayouts[r].setClipChildren(false);
                int[] offSets = computeTileOffset(r, singleImageWidth, singleImageHeight, columns, rows);
                xOffset = offSets[0];
                yOffset = offSets[1];
                c = 0;
            } else if (i % columns == columns - 1) {
                // Passing a negative width flips the horizontal sign, so the last column moves
                // right. For 3×3 tiles of 100×80, tile 0 moves (-100, -80), tile 1 (0, -80) and
                // tile 2 (100, -80). Tiles 3 and 5 move (-100, 0) and (100, 0), and centre tile 4
                // stays put.
                int[] offSets = computeTileOffset(r, -singleImageWidth, singleImageHeight, columns, rows);
                xOffset = offSets[0];
                yOffset = offSets[1];
            } else {
                if (c == centerColumn) {
                    if (r == 0) {
                        if (rows != 1)
                            yOffset = -singleImageHeight;
                        else
                            yOffset = 0;
                    } else if (r == rows - 1) {
                        yOffset = singleImageHeight;
                    } else {
                        yOffset = 0;
                    }
                }
            }

            // A single column has no left or right edge, so only the row's vertical push is kept.
            if (columns == 1) {
                int[] offSets = computeTileOffset(r, 0, singleImageHeight, columns, rows);
                xOffset = offSets[0];
                yOffset = offSets[1];
            }

            images[i] = new ImageView(view.getContext());
            images[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each tile shows, through Glide, the crop at column c and row r of the scaled bitmap.
            Glide.with(view).load(Bitmap.createBitmap(bitmap, singleImageWidth * c, singleImageHeight * r, singleImageWidth, singleImageHeight)).into(images[i]);
            // ViewPropertyAnimator starts these on a later frame, so the listener added to tile 0
            // after the loop is in place before any tile starts.
            images[i].animate().translationXBy(xOffset).translationYBy(yOffset).alpha(0F).setInterpolator(interpolator).setDuration(duration);
            rowLayouts[r].addView(images[i]);
            c++;
        }

        for (int i = 0; i < rows; i++) {
            grid.addView(rowLayouts[i]);
        }

        // The index is kept so the view can be reinserted in the same slot when the tiles finish.
        int position = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(grid, position);

        AnimatorListenerAdapter tileListener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getListener() != null)
                    getListener().onAnimationStart(TileSplitAnimator.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent is looked up again; if the grid has already been detached, nothing is
                // restored and the listener is not told.
                parent = (ViewGroup) grid.getParent();

                if (parent == null || view == null) return;
                view.setLayoutParams(grid.getLayoutParams());
                // The view comes back invisible, using the grid's layout params, which were copied
                // from the view.
                view.setVisibility(View.INVISIBLE);
                parent.removeView(grid);
                parent.addView(view, position);
                if (getListener() != null)
                    getListener().onAnimationEnd(TileSplitAnimator.this);

            }
        };
        // Only tile 0 reports start and end. All tiles share one duration and interpolator, so its
        // end stands for the whole run.
        images[0].animate().setListener(tileListener);

    }

    /**
     * Cancels any running view and tile animation first; cancelling the tiles puts the view back
     * in its slot. A null path stops here, leaving imagePath and bitmap unchanged; otherwise the
     * old bitmap is recycled before a new run.
     */
    public void setImagePath(String path) {
        if (view != null) {
            view.animate().setListener(null);
            view.animate().cancel();
            view.clearAnimation();
        }
        if (images != null) {
            for (ImageView tile : images) {
                tile.animate().cancel();
            }
        }
        if (path == null) return;
        imagePath = path;
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        startAnimation();
    }
}
