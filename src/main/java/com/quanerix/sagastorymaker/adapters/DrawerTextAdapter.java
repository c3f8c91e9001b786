/*
 * Supplies an expandable list whose group titles come from the pref_faq_entries string array and
 * whose rows under each group come from one of four other string arrays, picked by group index.
 * The library calls the count methods, then the create and bind overrides, which pass straight to
 * the public helper methods. Those helpers run the base adapter's binding and then set the text
 * through groupText and childText. Every count and text lookup reads its array from the context's
 * resources again. A failed text lookup yields an empty string instead of an exception.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.quanerix.sagastorymaker.R;

public class DrawerTextAdapter extends ExpandableRecyclerView.ExpandableAdapter<ExpandableRecyclerView.SimpleGroupViewHolder, DrawerTextAdapter.TextRowHolder> {

    /**
     * Source of the resources for every count and every text lookup below.
     */
    Context context;


    public DrawerTextAdapter(Context ctx) {

        this.context = ctx;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // All rows share view type 1, so createChildHolder builds the same row_drawer layout for
        // every group.
        return 1;
    }

    @Override
    public int getGroupItemCount() {

        // The last array entry gets no group: with 5 entries this returns 4, giving groups 0 to 3,
        // which lines up with the four child arrays in getChildItemCount.
        return context.getResources().getStringArray(R.array.pref_faq_entries).length - 1;
    }

    @Override
    public int getChildItemCount(int groupPosition) {
        // Group index picks the array: 0 is text_size, 1 is move_text, 2 is zoom_image and 3 is
        // edit_text; any other group has no rows.
        switch (groupPosition) {
            case 0:
                return context.getResources().getStringArray(R.array.text_size).length;
            case 1:
                return context.getResources().getStringArray(R.array.move_text).length;
            case 2:
                return context.getResources().getStringArray(R.array.zoom_image).length;
            case 3:
                return context.getResources().getStringArray(R.array.edit_text).length;

        }

        return 0;
    }

    @Override
    protected ExpandableRecyclerView.SimpleGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup) {
        return createGroupHolder(viewGroup);
    }

    @Override
    protected DrawerTextAdapter.TextRowHolder onCreateChildViewHolder(ViewGroup viewGroup,
                                                int childType) {
        return createChildHolder(viewGroup, childType);
    }

    protected ExpandableRecyclerView.SimpleGroupViewHolder createGroupHolder(ViewGroup viewGr) {
        // Group rows use the library's own simple holder, built from the parent's context rather
        // than from an inflated layout.
        return new ExpandableRecyclerView.SimpleGroupViewHolder(viewGr.getContext());
    }

    protected DrawerTextAdapter.TextRowHolder createChildHolder(
            ViewGroup viewGr, int childType) {
        View view = LayoutInflater.from(viewGr.getContext()).inflate(
                R.layout.row_drawer, viewGr, false);
        return new TextRowHolder(view);
    }

    @Override
    public void onBindChildViewHolder(DrawerTextAdapter.TextRowHolder holder, int groupPosition, int childPosition) {
        bindChildHolder(holder, groupPosition, childPosition);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableRecyclerView.SimpleGroupViewHolder holder, int groupPosition) {
        bindGroupHolder(holder, groupPosition);
    }

    public void bindGroupHolder(ExpandableRecyclerView.SimpleGroupViewHolder holder, int groupPosition) {
        // Runs the base adapter's binding before the title is written, so the text set here is
        // applied last.
        super.onBindGroupViewHolder(holder, groupPosition);
        holder.setText(groupText(groupPosition));
    }

    public void bindChildHolder(DrawerTextAdapter.TextRowHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        holder.title.setText(childText(groupPosition, childPosition));
    }

    public String groupText(int groupPosition) {
        try {
            // An out-of-range groupPosition throws ArrayIndexOutOfBoundsException here, and the
            // catch below turns it into an empty title.
            String text = context.getResources().getStringArray(R.array.pref_faq_entries)[groupPosition];

            return text;
        } catch (Exception e) {
            // missing entry: fall back to an empty title
        }
        return "";
    }

    public String childText(int groupPosition, int childPosition) {

        // This uses the same group-to-array mapping as getChildItemCount. Groups outside 0 to 3 fall through to
        // the empty string.
        switch (groupPosition) {
        case 0:
            try {
                String text = context.getResources().getStringArray(R.array.text_size)[childPosition];

                return text;
            } catch (Exception e) {
                // missing entry: fall back to an empty text
            }
            break;
            case 1:
                try {
                    String text = context.getResources().getStringArray(R.array.move_text)[childPosition];

                    return text;
                } catch (Exception e) {
                    // missing entry: fall back to an empty text
                }
                break;
            case 2:
                try {
                    String text = context.getResources().getStringArray(R.array.zoom_image)[childPosition];

                    return text;
                } catch (Exception e) {
                    // missing entry: fall back to an empty text
                }
                break;
            case 3:
                try {
                    String text = context.getResources().getStringArray(R.array.edit_text)[childPosition];

                    return text;
                } catch (Exception e) {
                    // missing entry: fall back to an empty text
                }
                break;

        }

        return "";
    }

    public class TextRowHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        public TextRowHolder(View itemView) {
            super(itemView);
            // R.id.text must exist in row_drawer; bindChildHolder fills it with childText on each
            // bind.
            title = itemView.findViewById(R.id.text);
        }

    }

}
