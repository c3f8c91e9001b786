// Stand-in for the unserved library ayalma.ir.expandablerecyclerview, written for this project.
package ayalma.ir.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView showing groups; a tap on a group shows or hides its children. */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnChildItemClickListener {
        void onChildItemClicked(int group, int position);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A group row showing one line of text. */
    public static class SimpleGroupViewHolder extends GroupViewHolder {
        public SimpleGroupViewHolder(Context context) {
            super(new TextView(context));
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            itemView.setPadding(pad, pad, pad, pad);
            ((TextView) itemView).setTextColor(0xFF212121);
            ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void setText(String text) {
            ((TextView) itemView).setText(text);
        }
    }

    /** Flattens the groups and the children of the expanded groups into rows. */
    public abstract static class ExpandableAdapter<GVH extends GroupViewHolder, CVH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int GROUP_TYPE = Integer.MIN_VALUE;
        private final SparseBooleanArray expanded = new SparseBooleanArray();
        private OnChildItemClickListener childClickListener;

        public abstract int getGroupItemCount();

        public abstract int getChildItemCount(int group);

        public abstract int getChildItemViewType(int group, int position);

        protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

        protected abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

        public void setChildClickListener(OnChildItemClickListener listener) {
            childClickListener = listener;
        }

        public void onBindGroupViewHolder(GVH holder, final int group) {
            holder.itemView.setOnClickListener(v -> {
                expanded.put(group, !expanded.get(group));
                notifyDataSetChanged();
            });
        }

        public void onBindChildViewHolder(CVH holder, final int group, final int position) {
            holder.itemView.setOnClickListener(v -> {
                if (childClickListener != null) childClickListener.onChildItemClicked(group, position);
            });
        }

        /** {group, child} of a row; child is -1 for a group row. */
        private int[] locate(int row) {
            for (int g = 0; g < getGroupItemCount(); g++) {
                if (row == 0) return new int[]{g, -1};
                row--;
                int children = expanded.get(g) ? getChildItemCount(g) : 0;
                if (row < children) return new int[]{g, row};
                row -= children;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (int g = 0; g < getGroupItemCount(); g++) {
                count += 1 + (expanded.get(g) ? getChildItemCount(g) : 0);
            }
            return count;
        }

        @Override
        public int getItemViewType(int row) {
            int[] at = locate(row);
            return at[1] < 0 ? GROUP_TYPE : getChildItemViewType(at[0], at[1]);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == GROUP_TYPE ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int row) {
            int[] at = locate(row);
            if (at[1] < 0) {
                onBindGroupViewHolder((GVH) holder, at[0]);
            } else {
                onBindChildViewHolder((CVH) holder, at[0], at[1]);
            }
        }
    }
}
