/*
 * Shows the chosen image paths in a three-column grid where the user can drag items to reorder
 * them, duplicate one, or open one for editing. When launched for a result, it returns the
 * reordered list. The static selectedImages list is re-read from adapter.getImages() before each
 * use, so it follows the adapter's current order. A thumbnail click stores editPosition and starts
 * MainActivity with that one path. onActivityResult then clears Glide's memory cache and rebinds
 * that row. In result mode the system back button only shows a toast, so done is the way to return
 * the list.
 */
package com.quanerix.sagastorymaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.adapters.DragStartListener;
import com.quanerix.sagastorymaker.adapters.ItemTouchCallback;
import com.quanerix.sagastorymaker.adapters.SwapImageAdapter;

import java.util.ArrayList;

public class SwapAndEditActivity extends AppCompatActivity implements View.OnClickListener,
        DragStartListener,
        SwapImageAdapter.SwapActionListener {


    public static int selectionRequestCode = 1;
    /**
     * Matched in onActivityResult to tell an edit returning from MainActivity apart from other
     * results.
     */
    public static int editRequestCode = 2;
    private RecyclerView recyclerView;
    private SwapImageAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Static, so it is shared by every instance of this activity. It is reassigned from the
     * adapter after each drag, click or duplicate.
     */
    private static ArrayList<String> selectedImages;
    private TextView titleView;
    private ImageView doneView;
    private ImageView backView;
    private RelativeLayout adsLayout;

    /**
     * True only when the launching intent carries isResultingActivity=true. It decides whether
     * done sets a result and whether back is blocked.
     */
    private boolean resultMode=false;
    /**
     * Written in onThumbnailClick and read in onActivityResult, so it names the row whose file was
     * just edited.
     */
    private int editPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_and_edit);
        ButterKnife.bind(this);
        backView = findViewById(R.id.iv_back);
        // Invisible views get no touches, so leaving goes through system back, done or the title.
        backView.setVisibility(View.INVISIBLE);
        doneView = findViewById(R.id.iv_done);
        titleView=findViewById(R.id.tv_title);
        Intent intent=getIntent();
        // The launching intent must carry a "bundle" extra holding SELECTED_IMAGES, because it is
        // read below without a null check.
        Bundle bundle=intent.getBundleExtra("bundle");
        if (intent.hasExtra("isResultingActivity")){
            resultMode =intent.getBooleanExtra("isResultingActivity",false);
        }
        selectedImages=bundle.getStringArrayList("SELECTED_IMAGES");
        recyclerView =  findViewById(R.id.rv_image);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The activity is passed for three parameters. It implements both DragStartListener and
        // SwapActionListener, so drags, thumbnail clicks and duplicates come back here.
        adapter = new SwapImageAdapter(
                this, this,
                selectedImages,
                this);
        recyclerView.setAdapter(adapter);

        // The callback forwards drag moves to the adapter. The helper is kept so onStartDrag can
        // begin a drag on a given row.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        doneView.setOnClickListener(this);
        backView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        adsLayout=findViewById(R.id.layout_ads);
    }



    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
        selectedImages = adapter.getImages();
    }

    @Override
    public void onThumbnailClick(int position) {
        selectedImages = adapter.getImages();
        // MainActivity opens the image editor on this path, which saves over the same file.
        editPosition = position;
        Intent intent = new Intent(this, MainActivity.class);
        // Only the single path at this position is sent, as a String, even though the key matches
        // the list key used elsewhere.
        intent.putExtra("SELECTED_IMAGES", selectedImages.get(position));
        startActivityForResult(intent, editRequestCode);
    }


    @Override
    public void onDuplicate(int position) {
        selectedImages = adapter.getImages();
        // The copy is inserted at the same index, so the original shifts one place right. For
        // example, [a, b, c] with position 1 becomes [a, b, b, c]. Both entries hold the same path
        // string, so editing either one changes the file both show.
        selectedImages.add(position, selectedImages.get(position));
        adapter.setImages(selectedImages);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the grid untouched.
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            // The path is unchanged, so Glide's memory cache would show the old picture.
            Glide.get(this).clearMemory();
            adapter.notifyItemChanged(editPosition);
        }
    }
    @Override
    public void onBackPressed() {
        // In result mode the activity stays open, so the caller only receives a list through the
        // done button.
        if (resultMode){

            Toast.makeText(this,"Click done button to finish sorting",Toast.LENGTH_SHORT).show();
        }else {
            super.onBackPressed();
        }
    }
    // Handles clicks on the back, done and title views
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break here. In result mode RESULT_OK is set first; in both modes done
            // falls through into finish().
            case R.id.iv_done:{
                // The bundle is built in both modes but only sent back in result mode.
                Bundle returnBundle=new Bundle();
                returnBundle.putStringArrayList("SELECTED_IMAGES",selectedImages);
                if (resultMode){
                    Intent returnIntent=new Intent();
                    returnIntent.putExtra("bundle",returnBundle);
                    setResult(RESULT_OK,returnIntent);
                }
            }
            // Title and back finish without calling setResult, so a caller in result mode gets
            // RESULT_CANCELED unless done already set RESULT_OK.
            case R.id.tv_title:
            case R.id.iv_back:
                finish();

        }
    }
}
