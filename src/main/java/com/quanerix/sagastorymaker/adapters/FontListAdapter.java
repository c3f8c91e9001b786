/*
 * Lists the font asset paths of FontAssets.fontPaths in a RecyclerView, with each row labelled by
 * its file name and drawn in that typeface. The path rides on the label's tag from bind to click,
 * so a tap hands the bound path to the ResultCallback without looking up a position. Typefaces
 * come from the shared FontLoader cache.
 */
package com.quanerix.sagastorymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.sagastorymaker.FontLoader;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.FontAssets;

/**
 * One row per FontAssets.fontPaths entry, showing the font's name written in that font. A tap
 * reports the String asset path to the callback.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {

    private Context context;
    private ResultCallback selectionListener;

    public FontListAdapter(Context context, ResultCallback selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_font, viewGroup, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String path = FontAssets.fontPaths.get(position);
        // "fonts/Abel-Regular.ttf" is shown as "Abel-Regular".
        String name = path.substring(path.lastIndexOf('/') + 1);
        // A dot at index 0, or no dot at all (-1), leaves the name whole, so a name such as ".ttf"
        // never becomes an empty label.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        holder.label.setText(name);
        // FontLoader caches by path, so rebinding a recycled row does not read the asset again.
        holder.label.setTypeface(FontLoader.getInstance(context.getAssets()).getTypeface(path));
        // The tag is rewritten on each bind, so a recycled row reports the path it shows now.
        holder.label.setTag(path);
    }

    @Override
    public int getItemCount() {
        return FontAssets.fontPaths.size();
    }

    class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView label;

        FontHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.textview);
            label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag comes back as an Object, and the receiver casts it to String.
            selectionListener.onResult(v.getTag());
        }
    }
}
