/*
 * Base screen for MainActivity and SubActivity. It inflates a layout with a title bar, done and
 * back icons and a content container, and swaps fragments into that container by class name.
 * Clicks on done go to whichever editing, sharing or folder fragment is present, and back clicks
 * go to onBackPressed, which the subclasses override. Camera capture runs in two steps: openCamera
 * asks for permission, then launchCameraIntent reserves a MediaStore row and stores its Uri in
 * cameraImageUri, which MainActivity reads when result 6969 arrives. onCreate also registers an
 * asset-backed image loader with the CGE native library.
 */
package com.quanerix.sagastorymaker.activities;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.fragments.ImageEditFragment;
import com.quanerix.sagastorymaker.fragments.MyFolderFragment;
import com.quanerix.sagastorymaker.fragments.ShareFragment;
import com.quanerix.sagastorymaker.permissions.PermissionCallback;
import com.quanerix.sagastorymaker.permissions.PermissionManager;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.h.PlaybackController;
import com.quanerix.sagastorymaker.h.SettingsManager;

import org.wysaid.nativePort.CGENativeLibrary;

public class BaseActivity extends AppCompatActivity {

    /**
     * The native image library calls this loader to fetch images by name. Names are resolved as
     * asset paths, and an unreadable asset yields null instead of an exception.
     */
    public CGENativeLibrary.LoadImageCallback loadCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try {
                return BitmapFactory.decodeStream(getAssets().open(name));
            } catch (IOException e) {
                return null;
            }
        }

        // Called once the library has taken what it needs from the bitmap, so the decoded copy is
        // recycled here to free its pixels.
        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            bmp.recycle();
        }
    };
    String collageType;
    PlaybackController playbackController;
    /**
     * Set by openCamera and read back by MainActivity.onActivityResult for request code 6969. It
     * is null if the camera app could not be started.
     */
    public Uri cameraImageUri;
    AspectRatioUtils fileManager;
    SettingsManager settings;
    /**
     * Incremented on each granted camera request before the launch, so it also counts launches
     * that fail.
     */
    public int cameraShotCount = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_done)
    ImageView iv_done;
    @BindView(R.id.stop_all_actions)
    RelativeLayout stop_all_actions;

    @BindView(R.id.present_action_bar)
    ConstraintLayout present_action_bar;

    @BindView(R.id.main_layout)
    public ViewGroup main_layout;

    /**
     * Reached through onClick, which the binding attaches only to iv_done and iv_back. For done,
     * the first match wins: an ImageEditFragment found by tag saves even without a visibility
     * check, then a visible ShareFragment restarts, then a visible MyFolderFragment deletes its
     * selection. With none of them the click does nothing.
     */
    public void handleClick(View v) {

        int id = v.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.iv_done) {
                return;
            }
            MyFolderFragment myFolderFragment = (MyFolderFragment) getSupportFragmentManager().findFragmentByTag(MyFolderFragment.class.getName());
            ShareFragment shareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
            ImageEditFragment imageEditFragment = (ImageEditFragment) getSupportFragmentManager().findFragmentByTag(ImageEditFragment.class.getName());
            if (imageEditFragment != null)
                imageEditFragment.saveImage();
            else if (shareFragment != null && shareFragment.isVisible())
                shareFragment.restartToMain();
            else if (myFolderFragment != null && myFolderFragment.isVisible())
                myFolderFragment.deleteSelected();


            return;
        }
        onBackPressed();
    }

    @OnClick
    void onClick(View v) {
        handleClick(v);
    }

    /**
     * SubActivity.onCreate uses the action string as the fragment class name to instantiate, so it
     * must be a fully qualified Fragment class name such as X.class.getName(). The bundle becomes
     * that fragment's arguments.
     */
    public void openSubActivity(String action, Bundle bundle) {

        Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(action);

        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * name serves as both the fragment class to instantiate and its tag, so a later
     * findFragmentByTag with the class name finds it. Any existing instance under that tag is
     * removed first, so only one copy lives under it. A back-stack entry is added only when
     * backStackName is non-null, and the slide-out animation plays only when that entry is popped.
     */
    public void slideFragment(String name, String backStackName, Bundle bundle) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);

        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();

        // Fragment.instantiate creates the fragment reflectively from the class name and sets the
        // bundle as its arguments.
        fragment = Fragment.instantiate(this, name, bundle);

        (backStackName != null
                ? getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        .replace(R.id.content_main, fragment, name)
                        .addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                        .replace(R.id.content_main, fragment, name)).commitAllowingStateLoss();

    }

    /**
     * Follows the same sequence as slideFragment, with zoom animations in place of slides.
     */
    public void zoomFragment(String name, String backStackName, Bundle bundle) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);

        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();

        fragment = Fragment.instantiate(this, name, bundle);

        (backStackName != null
                ? getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.zoom_in, 0, 0, R.anim.zoom_out)
                        .replace(R.id.content_main, fragment, name)
                        .addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.zoom_in, 0, 0, R.anim.zoom_out)
                        .replace(R.id.content_main, fragment, name)).commitAllowingStateLoss();

    }

    /**
     * Follows the same sequence as slideFragment without custom animations; SubActivity uses it to
     * show its single fragment.
     */
    public void replaceFragment(String tag, String backStackName, Bundle bundle) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();

        fragment = Fragment.instantiate(this, tag, bundle);

        (backStackName != null
                ? getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main, fragment, tag)
                        .addToBackStack(backStackName)
                : getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main, fragment, tag)).commitAllowingStateLoss();


    }

    public void setTitleText(String title) {

        tv_title.setText(title);

    }

    public void hideDoneIcon() {
        // INVISIBLE keeps the icon's space in the bar, so the title does not shift.
        iv_done.setVisibility(View.INVISIBLE);
    }

    /**
     * drawable is a resource id. The icon is made visible again here, undoing hideDoneIcon.
     */
    public void setDoneIcon(int drawable) {

        iv_done.setVisibility(View.VISIBLE);
        iv_done.setImageDrawable(getResources().getDrawable(drawable));

    }

    public void setTitleColor(int color) {
        // color is a color resource id that is resolved here, not an ARGB value; setActionBarColor
        // works the same way.
        tv_title.setTextColor(getResources().getColor(color));
    }

    public void setActionBarColor(int color) {
        present_action_bar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * The result is true if mobile or Wi-Fi is connected; other network types are not checked.
     */
    public boolean isNetworkConnected() {

        // getNetworkInfo returns null for a network type the device lacks, hence the null check
        // before each getState call.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return
                cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the required views in it
        // and throws if any is absent.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        settings = SettingsManager.getInstance();
        fileManager = AspectRatioUtils.getInstance();
        stop_all_actions.setVisibility(View.INVISIBLE);
        // From here on, the native library loads named images through loadCallback.
        CGENativeLibrary.setLoadImageCallback(loadCallback, null);
        main_layout.setBackground(null);
        // stopPlayback checks this field for null because it is set only here.
        playbackController = PlaybackController.getInstance(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * context must be an AppCompatActivity, or the cast below throws a ClassCastException that
     * this method does not catch (openCamera does). The returned Uri is where the camera writes
     * its picture, or null if no camera app exists.
     */
    public Uri launchCameraIntent(Context context) {
        Uri mImageUri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New_Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, context.getString(R.string.app_name));
        // Inserting a row with only a title and description reserves a content Uri that the camera
        // app can write the full-size image into.
        mImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        try {
            AppCompatActivity activity = (AppCompatActivity) context;
            // 6969 is the request code that MainActivity.onActivityResult matches to treat the
            // result as a camera shot.
            activity.startActivityForResult(intent, 6969);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The empty row the camera would have filled is removed again.
            if (mImageUri != null) context.getContentResolver().delete(mImageUri, null, null);
            mImageUri = null;
        }
        return mImageUri;
    }

    public void stopPlayback() {
        if (playbackController != null)
            playbackController.stop();
    }

    public void hideActionBar() {
        present_action_bar.setVisibility(View.GONE);
    }

    public void showActionBar() {
        present_action_bar.setVisibility(View.VISIBLE);
    }

    /**
     * A denied permission is ignored. On grant, an exception from launchCameraIntent is printed
     * and leaves cameraImageUri as it was. The view argument is not read.
     */
    public void openCamera(View view) {

        PermissionManager.getInstance().requestCameraPermission(this, new PermissionCallback() {
            @Override
            public void onDenied(String permission) {

            }

            @Override
            public void onGranted() {

                cameraShotCount++;
                try {
                    cameraImageUri = launchCameraIntent(BaseActivity.this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }
}
