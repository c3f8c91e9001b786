/*
 * Entry screen that decides at start-up whether to open the image editor directly or show the home
 * fragment. It also acts as the hub for results and back presses. Results from the camera and the
 * picker become local jpg copies handed to SwapAndEditActivity, and back presses go to whichever
 * known fragment is visible, checked in a fixed order. Permission results are forwarded to
 * PermissionManager, whose callbacks drive storage set-up.
 */
package com.quanerix.sagastorymaker.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.ImageEditFragment;
import com.quanerix.sagastorymaker.fragments.MyFolderFragment;
import com.quanerix.sagastorymaker.fragments.PhotoToVideoFragment;
import com.quanerix.sagastorymaker.fragments.ShareFragment;
import com.quanerix.sagastorymaker.permissions.PermissionCallback;
import com.quanerix.sagastorymaker.permissions.PermissionManager;
import com.quanerix.sagastorymaker.h.StorageInitializer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public int selectionCount = 0;

    private static final String TAG = "MainActivity";

    public void onReady() {
    }

    public void setLoading(boolean loading) {

    }


    /**
     * The photo-to-video fragment, when found and passing isVisible(), takes every result. Otherwise
     * camera (6969) and picker (23) results are copied into local jpg files and opened in
     * SwapAndEditActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        PhotoToVideoFragment photoToVideoFragment = (PhotoToVideoFragment) getSupportFragmentManager().findFragmentByTag(PhotoToVideoFragment.class.getName());

        if (photoToVideoFragment != null && photoToVideoFragment.isVisible()) {

            photoToVideoFragment.onActivityResult(requestCode, resultCode, data);

        } else if (requestCode == 6969 && resultCode == RESULT_OK) {

            ArrayList<String> images = new ArrayList<>();

            // openCamera filled cameraImageUri before the capture started. copyUriToFile copies
            // that image and returns the path of the new .jpg.
            images.add(fileManager.copyUriToFile(this, cameraImageUri, ".jpg"));
            Bundle bundle = new Bundle();

            // The list travels inside a nested Bundle under the "bundle" extra rather than as a
            // top-level extra, so SwapAndEditActivity must read it from there.
            bundle.putStringArrayList("SELECTED_IMAGES", images);
            startActivity(new Intent(this, SwapAndEditActivity.class).putExtra("bundle", bundle));

        } else if (requestCode == 23 && resultCode == RESULT_OK) {

            // Request code 23 is treated as a Matisse picker result. Each picked Uri is copied to
            // its own .jpg file, in pick order.
            List<Uri> result = com.zhihu.matisse.Matisse.obtainResult(data);
            ArrayList<String> imagePaths = new ArrayList<>();
            for (Uri uri : result) {
                imagePaths.add(fileManager.copyUriToFile(this, uri, ".jpg"));
            }

            // An empty pick opens nothing.
            if (imagePaths.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("SELECTED_IMAGES", imagePaths);
                startActivity(new Intent(this, SwapAndEditActivity.class).putExtra("bundle", bundle));
            }

        }

        // The superclass runs after every branch, including when the photo-to-video fragment
        // already took the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        try {

            ImageEditFragment imageEditFragment = (ImageEditFragment) getSupportFragmentManager().findFragmentByTag(ImageEditFragment.class.getName());
            PhotoToVideoFragment photoToVideoFragment = (PhotoToVideoFragment) getSupportFragmentManager().findFragmentByTag(PhotoToVideoFragment.class.getName());
            ShareFragment shareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            MyFolderFragment myFolderFragment = (MyFolderFragment) getSupportFragmentManager().findFragmentByTag(MyFolderFragment.class.getName());

            // The fragments are checked in this order, so if two pass isVisible(), the earlier one
            // handles the press. The activity's default back runs only when none does.
            if (photoToVideoFragment != null && photoToVideoFragment.isVisible())
                photoToVideoFragment.handleBackPressed();
            else if (homeFragment != null && homeFragment.isVisible())
                homeFragment.exitToExitScreen();
            else if (imageEditFragment != null && imageEditFragment.isVisible()) {
                imageEditFragment.handleBack();
            } else if (myFolderFragment != null && myFolderFragment.isVisible()) {
                myFolderFragment.clearSelectionOrGoBack();
            } else if (shareFragment != null && shareFragment.isVisible())
                shareFragment.showRateOrExit();
            else
                super.onBackPressed();

        } catch (Exception e) {
            // Any exception from a fragment's back handler is printed, and the press is dropped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // An incoming "SELECTED_IMAGES" string extra skips both the permission request and the
        // home screen, and opens the editor with no back-stack entry.
        if (intent != null && intent.hasExtra("SELECTED_IMAGES")) {
            zoomFragment(ImageEditFragment.class.getName(), null, ImageEditFragment.createArguments(intent.getStringExtra("SELECTED_IMAGES")));
        } else {
            // A denial is ignored. StorageInitializer runs only from onGranted.
            PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onDenied(String permission) {

                }

                @Override
                public void onGranted() {
                    StorageInitializer.init(MainActivity.this);
                }
            });
            // Home is shown at once, without waiting for the permission answer.
            slideFragment(HomeFragment.class.getName(), null, null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the permission names and grant results are passed on; requestCode is dropped, and
        // the superclass is not called.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
