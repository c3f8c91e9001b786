package com.quanerix.sagastorymaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.adapters.CollageOptionItemAdapter;
import com.quanerix.sagastorymaker.listeners.ResultCallback;
import com.quanerix.sagastorymaker.model.Category;

/**
 * One page of Home's category pager: the templates of Category.categories[page position]. A tap
 * on a template opens the story editor on it through HomeFragment.
 */
public class CollageOptionItemFragment extends Fragment {

    public CollageOptionItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collage_option_item, container, false);
        final int categoryPosition = FragmentPagerItem.getPosition(getArguments());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A row drops its layers when it leaves the window, and RecyclerView would attach a cached
        // (or prefetch-cached) row again without a bind: none is cached, so each row is bound again.
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setAdapter(new CollageOptionItemAdapter(Category.categories[categoryPosition].getItems(),
                new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        ((HomeFragment) getParentFragment()).openPhotoToVideo(categoryPosition, (Integer) result);
                    }
                }));
        return view;
    }
}
