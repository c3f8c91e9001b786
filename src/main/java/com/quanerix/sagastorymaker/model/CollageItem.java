package com.quanerix.sagastorymaker.model;

import java.util.ArrayList;

/**
 * One story template: its thumbnail drawable, the frame animation it plays and its layers.
 */
public class CollageItem {

    private int thumbnailRes;
    private MenuItem2.Animation animation;
    private ArrayList<Layer> layers;

    public CollageItem(int thumbnailRes, MenuItem2.Animation animation, ArrayList<Layer> layers) {
        this.thumbnailRes = thumbnailRes;
        this.animation = animation;
        this.layers = layers;
    }

    public int getThumbnailRes() {
        return thumbnailRes;
    }

    public MenuItem2.Animation getAnimation() {
        return animation;
    }

    public ArrayList<Layer> getLayers() {
        return layers;
    }
}
