package com.quanerix.sagastorymaker;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads typefaces from the assets once and keeps them by asset path.
 */
public class FontLoader {

    private static FontLoader instance;
    private final AssetManager assets;
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    private FontLoader(AssetManager assets) {
        this.assets = assets;
    }

    public static FontLoader getInstance(AssetManager assets) {
        if (instance == null) {
            instance = new FontLoader(assets);
        }
        return instance;
    }

    /**
     * Returns null when the asset is missing; TextView.setTypeface(null, style) then falls back to
     * the default family.
     */
    public Typeface getTypeface(String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(assets, assetPath);
            } catch (RuntimeException e) {
                return null;
            }
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
