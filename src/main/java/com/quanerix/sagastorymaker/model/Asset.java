/*
 * Builds the sticker and brush catalogues as lists of Asset records, each pairing an AssetType
 * with one or two Android drawable resource ids from the generated R class. Both catalogue methods
 * are static and create a fresh ArrayList of fresh Asset objects on every call, so calls share no
 * state and callers may sort, filter or edit what they get back. Stickers use the one-id
 * constructor, while brushes use the two-id constructor to fill a second drawable in
 * overlayResourceId. The order field starts at -1 on every instance, and nothing here changes it.
 */
package com.quanerix.sagastorymaker.model;

import com.quanerix.sagastorymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mutable record with public fields: any holder can reassign type, ids or order directly, and
 * every other holder of the same object sees the change.
 */
public class Asset {
    /**
     * Neither constructor touches this, so every new instance starts at -1 and any ordering value
     * has to be assigned after construction.
     */
    public int order = -1;
    /**
     * Both constructors overwrite this, so the filter default is replaced on every instance built
     * through them.
     */
    public AssetType type = AssetType.filter;
    /**
     * Drawable id passed in as photoResourceId; for brushes it is the pre_bN drawable.
     */
    public int resourceId;
    /**
     * Stays 0 when the two-argument constructor is used, as for every sticker; for brushes it
     * holds the bN_1 drawable with the same N as resourceId.
     */
    public int overlayResourceId;

    /**
     * Used for single-drawable assets such as stickers; the type comes from the caller and is not
     * forced to sticker.
     */
    public Asset(AssetType type, int photoResourceId) {
        this.type = type;
        resourceId = photoResourceId;
    }
    /**
     * Used for assets that need two drawables; getBrushes pairs each pre_bN with bN_1 through this
     * constructor.
     */
    public Asset(AssetType type, int photoResourceId, int overlayResourceId) {
        this.type = type;
        resourceId = photoResourceId;
        this.overlayResourceId = overlayResourceId;
    }

    /**
     * Returns 175 sticker assets, grouped by drawable name prefix in the written order: fashion,
     * sale, sticker39 to sticker46, snow, food, shopping, travel, snappy and llama. A list
     * position depends on that order, so inserting or removing a line shifts the index of every
     * later entry.
     */
    public static List<Asset> getStickers() {
        // Arrays.asList gives a fixed-size view; copying it into an ArrayList lets callers add or
        // remove entries. Each call also builds new Asset objects, so setting order on one
        // returned asset does not affect the list from another call.
        return new ArrayList<Asset>(Arrays.asList(
                new Asset(AssetType.sticker, R.drawable.fashion1),
                new Asset(AssetType.sticker, R.drawable.fashion2),
                new Asset(AssetType.sticker, R.drawable.fashion3),
                new Asset(AssetType.sticker, R.drawable.fashion4),
                new Asset(AssetType.sticker, R.drawable.fashion5),
                new Asset(AssetType.sticker, R.drawable.fashion6),
                new Asset(AssetType.sticker, R.drawable.fashion7),
                new Asset(AssetType.sticker, R.drawable.fashion8),
                new Asset(AssetType.sticker, R.drawable.fashion9),
                new Asset(AssetType.sticker, R.drawable.fashion10),
                new Asset(AssetType.sticker, R.drawable.fashion11),
                new Asset(AssetType.sticker, R.drawable.fashion12),
                new Asset(AssetType.sticker, R.drawable.fashion14),
                new Asset(AssetType.sticker, R.drawable.fashion15),
                new Asset(AssetType.sticker, R.drawable.fashion16),
                new Asset(AssetType.sticker, R.drawable.fashion17),
                new Asset(AssetType.sticker, R.drawable.fashion18),
                new Asset(AssetType.sticker, R.drawable.fashion19),
                new Asset(AssetType.sticker, R.drawable.fashion20),
                new Asset(AssetType.sticker, R.drawable.fashion21),
                new Asset(AssetType.sticker, R.drawable.fashion22),
                new Asset(AssetType.sticker, R.drawable.fashion23),
                new Asset(AssetType.sticker, R.drawable.fashion24),
                new Asset(AssetType.sticker, R.drawable.fashion25),
                new Asset(AssetType.sticker, R.drawable.fashion26),
                new Asset(AssetType.sticker, R.drawable.fashion27),
                new Asset(AssetType.sticker, R.drawable.fashion28),
                new Asset(AssetType.sticker, R.drawable.fashion29),
                new Asset(AssetType.sticker, R.drawable.fashion30),
                new Asset(AssetType.sticker, R.drawable.sale1),
                new Asset(AssetType.sticker, R.drawable.sale2),
                new Asset(AssetType.sticker, R.drawable.sale3),
                new Asset(AssetType.sticker, R.drawable.sale4),
                new Asset(AssetType.sticker, R.drawable.sale5),
                new Asset(AssetType.sticker, R.drawable.sale6),
                new Asset(AssetType.sticker, R.drawable.sale7),
                new Asset(AssetType.sticker, R.drawable.sale8),
                new Asset(AssetType.sticker, R.drawable.sale9),
                new Asset(AssetType.sticker, R.drawable.sale10),
                new Asset(AssetType.sticker, R.drawable.sale11),
                new Asset(AssetType.sticker, R.drawable.sale12),
                new Asset(AssetType.sticker, R.drawable.sale13),
                new Asset(AssetType.sticker, R.drawable.sale14),
                new Asset(AssetType.sticker, R.drawable.sale15),
                new Asset(AssetType.sticker, R.drawable.sale16),
                new Asset(AssetType.sticker, R.drawable.sale17),
                new Asset(AssetType.sticker, R.drawable.sale18),
                new Asset(AssetType.sticker, R.drawable.sale19),
                new Asset(AssetType.sticker, R.drawable.sale20),
                new Asset(AssetType.sticker, R.drawable.sale21),
                new Asset(AssetType.sticker, R.drawable.sale22),
                new Asset(AssetType.sticker, R.drawable.sale23),
                new Asset(AssetType.sticker, R.drawable.sale24),
                new Asset(AssetType.sticker, R.drawable.sale25),
                new Asset(AssetType.sticker, R.drawable.sale26),
                new Asset(AssetType.sticker, R.drawable.sale27),
                new Asset(AssetType.sticker, R.drawable.sale28),
                new Asset(AssetType.sticker, R.drawable.sale29),
                new Asset(AssetType.sticker, R.drawable.sale30),
                new Asset(AssetType.sticker, R.drawable.sticker39),
                new Asset(AssetType.sticker, R.drawable.sticker40),
                new Asset(AssetType.sticker, R.drawable.sticker41),
                new Asset(AssetType.sticker, R.drawable.sticker42),
                new Asset(AssetType.sticker, R.drawable.sticker43),
                new Asset(AssetType.sticker, R.drawable.sticker44),
                new Asset(AssetType.sticker, R.drawable.sticker45),
                new Asset(AssetType.sticker, R.drawable.sticker46),
                new Asset(AssetType.sticker, R.drawable.snow1),
                new Asset(AssetType.sticker, R.drawable.snow2),
                new Asset(AssetType.sticker, R.drawable.snow3),
                new Asset(AssetType.sticker, R.drawable.food1),
                new Asset(AssetType.sticker, R.drawable.food2),
                new Asset(AssetType.sticker, R.drawable.food3),
                new Asset(AssetType.sticker, R.drawable.food4),
                new Asset(AssetType.sticker, R.drawable.food5),
                new Asset(AssetType.sticker, R.drawable.food6),
                new Asset(AssetType.sticker, R.drawable.food7),
                new Asset(AssetType.sticker, R.drawable.food8),
                new Asset(AssetType.sticker, R.drawable.food9),
                new Asset(AssetType.sticker, R.drawable.food10),
                new Asset(AssetType.sticker, R.drawable.food11),
                new Asset(AssetType.sticker, R.drawable.food12),
                new Asset(AssetType.sticker, R.drawable.food13),
                new Asset(AssetType.sticker, R.drawable.food14),
                new Asset(AssetType.sticker, R.drawable.food15),
                new Asset(AssetType.sticker, R.drawable.food16),
                new Asset(AssetType.sticker, R.drawable.food17),
                new Asset(AssetType.sticker, R.drawable.food18),
                new Asset(AssetType.sticker, R.drawable.food19),
                new Asset(AssetType.sticker, R.drawable.food20),
                new Asset(AssetType.sticker, R.drawable.food21),
                new Asset(AssetType.sticker, R.drawable.shopping1),
                new Asset(AssetType.sticker, R.drawable.shopping2),
                new Asset(AssetType.sticker, R.drawable.shopping3),
                new Asset(AssetType.sticker, R.drawable.shopping4),
                new Asset(AssetType.sticker, R.drawable.shopping5),
                new Asset(AssetType.sticker, R.drawable.shopping6),
                new Asset(AssetType.sticker, R.drawable.shopping7),
                new Asset(AssetType.sticker, R.drawable.shopping8),
                new Asset(AssetType.sticker, R.drawable.shopping9),
                new Asset(AssetType.sticker, R.drawable.shopping10),
                new Asset(AssetType.sticker, R.drawable.shopping11),
                new Asset(AssetType.sticker, R.drawable.shopping12),
                new Asset(AssetType.sticker, R.drawable.shopping13),
                new Asset(AssetType.sticker, R.drawable.shopping14),
                new Asset(AssetType.sticker, R.drawable.shopping15),
                new Asset(AssetType.sticker, R.drawable.shopping16),
                new Asset(AssetType.sticker, R.drawable.shopping17),
                new Asset(AssetType.sticker, R.drawable.shopping18),
                new Asset(AssetType.sticker, R.drawable.shopping19),
                new Asset(AssetType.sticker, R.drawable.shopping20),
                new Asset(AssetType.sticker, R.drawable.shopping21),
                new Asset(AssetType.sticker, R.drawable.shopping22),
                new Asset(AssetType.sticker, R.drawable.shopping23),
                new Asset(AssetType.sticker, R.drawable.shopping24),
                new Asset(AssetType.sticker, R.drawable.shopping25),
                new Asset(AssetType.sticker, R.drawable.shopping26),
                new Asset(AssetType.sticker, R.drawable.travel1),
                new Asset(AssetType.sticker, R.drawable.travel2),
                new Asset(AssetType.sticker, R.drawable.travel3),
                new Asset(AssetType.sticker, R.drawable.travel4),
                new Asset(AssetType.sticker, R.drawable.travel5),
                new Asset(AssetType.sticker, R.drawable.travel6),
                new Asset(AssetType.sticker, R.drawable.travel7),
                new Asset(AssetType.sticker, R.drawable.travel8),
                new Asset(AssetType.sticker, R.drawable.travel9),
                new Asset(AssetType.sticker, R.drawable.travel10),
                new Asset(AssetType.sticker, R.drawable.travel11),
                new Asset(AssetType.sticker, R.drawable.travel12),
                new Asset(AssetType.sticker, R.drawable.travel13),
                new Asset(AssetType.sticker, R.drawable.travel14),
                new Asset(AssetType.sticker, R.drawable.travel15),
                new Asset(AssetType.sticker, R.drawable.travel16),
                new Asset(AssetType.sticker, R.drawable.travel17),
                new Asset(AssetType.sticker, R.drawable.travel18),
                new Asset(AssetType.sticker, R.drawable.travel19),
                new Asset(AssetType.sticker, R.drawable.travel20),
                new Asset(AssetType.sticker, R.drawable.travel21),
                new Asset(AssetType.sticker, R.drawable.travel22),
                new Asset(AssetType.sticker, R.drawable.travel23),
                new Asset(AssetType.sticker, R.drawable.travel24),
                new Asset(AssetType.sticker, R.drawable.travel25),
                new Asset(AssetType.sticker, R.drawable.travel26),
                new Asset(AssetType.sticker, R.drawable.travel27),
                new Asset(AssetType.sticker, R.drawable.travel28),
                new Asset(AssetType.sticker, R.drawable.travel29),
                new Asset(AssetType.sticker, R.drawable.snappy1),
                new Asset(AssetType.sticker, R.drawable.snappy2),
                new Asset(AssetType.sticker, R.drawable.snappy3),
                new Asset(AssetType.sticker, R.drawable.snappy8),
                new Asset(AssetType.sticker, R.drawable.snappy9),
                new Asset(AssetType.sticker, R.drawable.snappy10),
                new Asset(AssetType.sticker, R.drawable.snappy11),
                new Asset(AssetType.sticker, R.drawable.snappy17),
                new Asset(AssetType.sticker, R.drawable.snappy17a),
                new Asset(AssetType.sticker, R.drawable.snappy19),
                new Asset(AssetType.sticker, R.drawable.snappy19a),
                new Asset(AssetType.sticker, R.drawable.snappy28),
                new Asset(AssetType.sticker, R.drawable.snappy29),
                new Asset(AssetType.sticker, R.drawable.snappy30),
                new Asset(AssetType.sticker, R.drawable.snappy50),
                new Asset(AssetType.sticker, R.drawable.snappy50a),
                new Asset(AssetType.sticker, R.drawable.snappy52),
                new Asset(AssetType.sticker, R.drawable.snappy53),
                new Asset(AssetType.sticker, R.drawable.snappy54),
                new Asset(AssetType.sticker, R.drawable.snappy55),
                new Asset(AssetType.sticker, R.drawable.snappy56),
                new Asset(AssetType.sticker, R.drawable.llama1),
                new Asset(AssetType.sticker, R.drawable.llama2),
                new Asset(AssetType.sticker, R.drawable.llama3),
                new Asset(AssetType.sticker, R.drawable.llama4),
                new Asset(AssetType.sticker, R.drawable.llama5),
                new Asset(AssetType.sticker, R.drawable.llama6),
                new Asset(AssetType.sticker, R.drawable.llama7),
                new Asset(AssetType.sticker, R.drawable.llama8)
        ));
    }

    /**
     * Returns 29 brush assets with N from 0 to 28, each holding pre_bN as resourceId and bN_1 as
     * overlayResourceId. The entries are written in ascending order, so the list index equals N.
     */
    public static List<Asset> getBrushes() {
        // Copies the same way as getStickers: each call returns a resizable list of new objects.
        return new ArrayList<Asset>(Arrays.asList(
                new Asset(AssetType.brush, R.drawable.pre_b0, R.drawable.b0_1),
                new Asset(AssetType.brush, R.drawable.pre_b1, R.drawable.b1_1),
                new Asset(AssetType.brush, R.drawable.pre_b2, R.drawable.b2_1),
                new Asset(AssetType.brush, R.drawable.pre_b3, R.drawable.b3_1),
                new Asset(AssetType.brush, R.drawable.pre_b4, R.drawable.b4_1),
                new Asset(AssetType.brush, R.drawable.pre_b5, R.drawable.b5_1),
                new Asset(AssetType.brush, R.drawable.pre_b6, R.drawable.b6_1),
                new Asset(AssetType.brush, R.drawable.pre_b7, R.drawable.b7_1),
                new Asset(AssetType.brush, R.drawable.pre_b8, R.drawable.b8_1),
                new Asset(AssetType.brush, R.drawable.pre_b9, R.drawable.b9_1),
                new Asset(AssetType.brush, R.drawable.pre_b10, R.drawable.b10_1),
                new Asset(AssetType.brush, R.drawable.pre_b11, R.drawable.b11_1),
                new Asset(AssetType.brush, R.drawable.pre_b12, R.drawable.b12_1),
                new Asset(AssetType.brush, R.drawable.pre_b13, R.drawable.b13_1),
                new Asset(AssetType.brush, R.drawable.pre_b14, R.drawable.b14_1),
                new Asset(AssetType.brush, R.drawable.pre_b15, R.drawable.b15_1),
                new Asset(AssetType.brush, R.drawable.pre_b16, R.drawable.b16_1),
                new Asset(AssetType.brush, R.drawable.pre_b17, R.drawable.b17_1),
                new Asset(AssetType.brush, R.drawable.pre_b18, R.drawable.b18_1),
                new Asset(AssetType.brush, R.drawable.pre_b19, R.drawable.b19_1),
                new Asset(AssetType.brush, R.drawable.pre_b20, R.drawable.b20_1),
                new Asset(AssetType.brush, R.drawable.pre_b21, R.drawable.b21_1),
                new Asset(AssetType.brush, R.drawable.pre_b22, R.drawable.b22_1),
                new Asset(AssetType.brush, R.drawable.pre_b23, R.drawable.b23_1),
                new Asset(AssetType.brush, R.drawable.pre_b24, R.drawable.b24_1),
                new Asset(AssetType.brush, R.drawable.pre_b25, R.drawable.b25_1),
                new Asset(AssetType.brush, R.drawable.pre_b26, R.drawable.b26_1),
                new Asset(AssetType.brush, R.drawable.pre_b27, R.drawable.b27_1),
                new Asset(AssetType.brush, R.drawable.pre_b28, R.drawable.b28_1)

        ));
    }

    /**
     * getStickers yields only sticker and getBrushes only brush; filter appears here only as the
     * field initializer.
     */
    public enum AssetType { filter, brush, sticker }
}
