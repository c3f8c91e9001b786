/*
 * Lists the app's saved output files in a two-column grid, newest first, and lets the user open
 * one for sharing or select several and delete them. After the view is created, loadRunnable scans
 * the output directory on a background thread, refills the shared items list and posts
 * updateRunnable to the main-thread handler, whose refreshList switches between the empty text and
 * the grid. The adapter reports opens and selection changes through itemListener, and the
 * selection callback toggles the activity's delete icon. deleteSelected and clearSelectionOrGoBack
 * both work on the adapter's selectedItems, and a banner ad sits in its container while the view
 * exists.
 */
package com.quanerix.sagastorymaker.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.adapters.GalleryAdapter;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.listeners.ChangeListener;
import com.quanerix.sagastorymaker.model.StoryElement;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyFolderFragment extends Fragment {
    /**
     * Shared by the loader thread and the adapter; it is cleared and refilled in place rather than
     * replaced, so an adapter built earlier keeps showing the same list object.
     */
    private ArrayList<StoryElement> items;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    private GalleryAdapter adapter;
    private Handler handler;
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // The list's context stays set when the fragment is detached meanwhile.
            File path = AspectRatioUtils.getInstance().getOutputDirectory(recyclerView.getContext());
            // listFiles returns null when the directory can't be read, which leaves items empty so
            // refreshList shows txtEmpty.
            File[] files = path.listFiles();
            String name;
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            if (files!=null) {
                for (int i = 0; i < files.length; i++) {
                    // name holds the full path, which later serves both as the entry's text and as
                    // the file to delete or share.
                    name = files[i].toString();

                    // skip image and text files
                    if (name.contains(".jpeg")||name.contains(".jpg")||name.contains(".png")
                            ||name.contains(".gif")||name.contains(".txt")){
                        continue;
                    }

                    long date = files[i].lastModified();
                    // The loop index becomes the entry's id, so ids follow the directory listing
                    // order, not the sorted order.
                    items.add(new StoryElement(i, date, name));
                    Collections.sort(items, new DateComparator());

                }
            }
            // Views may only be touched on the main thread. The handler outlives a detach, which
            // updateRunnable checks for.
            handler.post(updateRunnable);
        }
    };
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the refresh once the fragment has left its activity, since refreshList passes
            // getActivity() to the adapter.
            if (getActivity() == null) {
                return;
            }
            refreshList();
        }
    };
    /**
     * Finds an entry by comparing its text (the file path) rather than by identity; if no entry
     * matches it returns 0, the first entry.
     */
    private int indexOfItem(StoryElement item){
        StoryElement storyElement;
        for (int index=0;index<items.size();index++){
            storyElement = items.get(index);
            if (storyElement.getText().equals(item.getText())){
                return index;
            }
        }

        return 0;
    }

    // newest first
    private class DateComparator implements Comparator<StoryElement>
    {
        @Override
        public int compare(StoryElement item1, StoryElement item2)
        {
            int result;
            // Larger values sort first: with 200 and 100, value is 100 and -1 puts item1 ahead.
            // Only the sign of the long difference is returned, so nothing is cast to int.
            long value = item1.getDuration() - item2.getDuration();

            if (value > 0){
                result = -1;
            }else if (value < 0){
                result = 1;
            }else{
                result = 0;
            }

            return result;
        }
    }

    private void refreshList() {
        if (items == null || items.size() <= 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is built once around items; later refreshes reuse it and only notify it
            // that the data changed.
            if (adapter == null) {
                adapter = new GalleryAdapter(getActivity(), items,
                        itemListener);
            }
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
    boolean loading = false;
    private Runnable resetLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Sets up the host's action bar before inflating; a host that is not a BaseActivity skips
        // these calls.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showActionBar();
            ((BaseActivity) getActivity()).hideDoneIcon();
            ((BaseActivity) getActivity()).setTitleText(getResources().getString(R.string.app_name));
            ((BaseActivity) getActivity()).setTitleColor(R.color.black);
            ((BaseActivity) getActivity()).setActionBarColor(R.color.white);
        }

        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onReady();
        } else if(getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).onReady();
        }

        View view = inflater.inflate(R.layout.frag_gallery, container, false);

        // Binding has to come before addView, because adContainerView stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        adView = new AdView(getActivity());

        adView.setAdUnitId(getString(R.string.add_id));
        adContainerView.addView(adView);


        AdManager.getInstance().loadBannerAd(getActivity(),adView);
        updateAdVisibility();
        return view;
    }
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    AdView adView;
    /**
     * Casts the host to BaseActivity without a check, so it needs that kind of host; the banner
     * container is shown only while a network connection is reported.
     */
    public void updateAdVisibility(){
        if(((BaseActivity)getActivity()).isNetworkConnected())
            adContainerView.setVisibility(View.VISIBLE);
        else
            adContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread, so runnables posted from the loader thread run there, where
        // views may be changed.
        handler = new Handler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The directory scan runs off the main thread; its result reaches the views through
        // handler.
        Thread thread = new Thread(loadRunnable);
        thread.start();
    }
    @Override
    public void onDestroyView() {
        // Releases the banner created in onCreateView along with the view it lives in.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {

        super.onPause();
    }
    /**
     * Back first clears any selection. Only when nothing is selected does it fall through to
     * popBackStack().
     */
    public void clearSelectionOrGoBack(){
        if (adapter != null) {
            ArrayList<StoryElement> selected = adapter.selectedItems;
            // Each selected entry's checked flag is reset as well as the list being emptied, so
            // the adapter redraws them all unselected.
            if (selected != null &&  selected.size()>0 ) {
                for (StoryElement item : selected) {
                    item.checked = false;
                }
                selected.clear();
                adapter.notifyDataSetChanged();
                itemListener.onSelectionChanged(null);
                return;
            }
        }

        getActivity().getSupportFragmentManager().popBackStack();

    }

    public void deleteSelected(){
        showDeleteDialog();
    }
private void showDeleteDialog(){
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setTitle(getString(R.string.do_you_want_to_delete));
    builder.setMessage(getString(R.string.this_photo_will_deleted_permanently));
    builder.setNegativeButton(getString(R.string.cancel), null);
    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Each selected entry's text is a file path: the file is deleted, then the entry
            // leaves items and the file leaves the media store.
            for (StoryElement element : adapter.selectedItems) {
                AspectRatioUtils.getInstance().deleteFile(element.getText());
                items.remove(element);
                adapter.notifyDataSetChanged();
                AspectRatioUtils.getInstance().removeFromMediaStore(getActivity().getContentResolver(), new File(element.getText()));
            }
            // The selection is emptied after the loop, so onSelectionChanged then reports no
            // selection.
            adapter.selectedItems.clear();
            itemListener.onSelectionChanged(null);
            // With the last one deleted the list is empty and txtEmpty shows.
            refreshList();

        }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
    // getButton returns the buttons only once the dialog is shown, so their styling must follow
    // show().
    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    nbutton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    nbutton.setBackgroundColor(Color.TRANSPARENT);
    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pbutton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    pbutton.setBackgroundColor(Color.TRANSPARENT);
}
    private ChangeListener itemListener = new ChangeListener() {
        @Override
        public void onItemOpened(Object object) {
            StoryElement element = (StoryElement) object;
            Bundle bundle = new Bundle();
            // The clicked entry is looked up in items by path, falling back to the first entry if
            // none matches.
            String text = items.get(indexOfItem(element)).getText();
            bundle.putParcelableArrayList("list", items);

            if (text != null) openShare(text);


        }

        @Override
        public void onSelectionChanged(Object object) {
            StoryElement element = (StoryElement) object;
            // The argument goes unused; only the adapter's current selection decides whether the
            // done icon is hidden or shown as a delete icon.
            if (adapter.selectedItems == null || adapter.selectedItems.size() == 0) {
                ((BaseActivity) getActivity()).hideDoneIcon();
            }else{
                ((BaseActivity) getActivity()).setDoneIcon(R.drawable.ic_img_delete);
            }
        }

    };

    public void openShare(String text) {
        Intent intent = new Intent(getActivity(), SubActivity.class);
        // The action carries ShareFragment's class name, which SubActivity receives together with
        // the arguments built from the path.
        intent.setAction(ShareFragment.class.getName());
        Bundle bundle = ShareFragment.createArguments(text,true);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Playback in the host is stopped once the share screen has been started.
        startActivity(intent);
        ((BaseActivity) getActivity()).stopPlayback();
    }
}
