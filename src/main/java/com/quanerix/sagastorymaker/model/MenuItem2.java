/*
 * Static catalogue of editor menu entries and sticker sets: each factory method returns a new
 * ArrayList built around its entries, so a caller can add, remove or reorder without affecting
 * what other callers get. A MenuItem2 is filled by one of two constructors, either as an animation
 * option (animation, icon, label) or as a named tool (name, key, image), and the other group of
 * fields stays at its default. themes() ties the sticker factories to MusicTrack, wrapping each
 * sticker list with a cover drawable and a title. The Animation and AspectRatio enums supply the
 * values carried by animationOptions() and listed by aspectRatios().
 */
package com.quanerix.sagastorymaker.model;

import com.quanerix.sagastorymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain holder with public mutable fields and no checks, so any code holding an item can change it
 * after a factory returns it.
 */
public class MenuItem2 {
    /**
     * Drawable id used by animation entries; stays 0 for entries made with the name/key
     * constructor.
     */
    public int iconRes;
    /**
     * Display text of an animation entry, the option's number as a string; null for tool entries.
     */
    public String label;
    /**
     * Display name of a tool entry; null for animation entries.
     */
    public String name;
    /**
     * String identifier of a tool entry, kept apart from its display name: both "catSettings" and
     * "Settings" display as Settings. Case and wording vary between lists, so any match must use
     * the exact string.
     */
    public String key;
    /**
     * Drawable id of a tool entry; 0 for animation entries.
     */
    public int imageRes;
    /**
     * Defaults to ANIM_0; the field initializer runs before either constructor body, so the
     * animation constructor overwrites it while the tool constructor keeps ANIM_0.
     */
    public MenuItem2.Animation animation = Animation.ANIM_0;


    /**
     * Thirty-one values; animationOptions() gives each a label equal to its ordinal, so ANIM_12
     * has ordinal 12 and label "12".
     */
    public enum Animation {
        ANIM_0,
        ANIM_1,
        ANIM_2,
        ANIM_3,
        ANIM_4,
        ANIM_5,
        ANIM_6,
        ANIM_7,
        ANIM_8,
        ANIM_9,
        ANIM_10,
        ANIM_11,
        ANIM_12,
        ANIM_13,
        ANIM_14,
        ANIM_15,
        ANIM_16,
        ANIM_17,
        ANIM_18,
        ANIM_19,
        ANIM_20,
        ANIM_21,
        ANIM_22,
        ANIM_23,
        ANIM_24,
        ANIM_25,
        ANIM_26,
        ANIM_27,
        ANIM_28,
        ANIM_29,
        ANIM_30
    }





    /**
     * Declaration order differs from the order aspectRatios() returns, so a list index is not an
     * ordinal: SQUARE has ordinal 0 but sits at index 1 of that list.
     */
    public enum AspectRatio {
        SQUARE,
        RATIO_9by16,
        RATIO_16by9,
        RATIO_3by4,
        RATIO_4by3
    }



    /**
     * Builds an animation entry; name, key and imageRes are left null, null and 0.
     */
    public MenuItem2(Animation animation, int iconRes, String label) {
        this.animation = animation;
        this.iconRes = iconRes;
        this.label = label;
    }

    /**
     * Builds a tool entry; iconRes and label stay 0 and null, and animation keeps the ANIM_0
     * default.
     */
    public MenuItem2(String name, String key, int imageRes) {
        this.name = name;
        this.key = key;
        this.imageRes = imageRes;
    }

    /**
     * Returns all five ratios with RATIO_9by16 first; copying Arrays.asList into a new ArrayList
     * gives a list that supports add and remove, which the fixed-size Arrays.asList view alone
     * would reject.
     */
    public static List<MenuItem2.AspectRatio> aspectRatios() {
        return new ArrayList<>(Arrays.asList(
                MenuItem2.AspectRatio.RATIO_9by16,
                MenuItem2.AspectRatio.SQUARE,
                MenuItem2.AspectRatio.RATIO_16by9,
                MenuItem2.AspectRatio.RATIO_3by4,
                MenuItem2.AspectRatio.RATIO_4by3
        ));
    }

    /**
     * Builds 31 entries, one per Animation value in ordinal order, all sharing the filter0 icon;
     * index i holds ANIM_i with label i as text, e.g. index 5 is ANIM_5 labelled "5". The entries
     * are new objects on every call, so edits to one caller's items do not reach another's.
     */
    public static List<MenuItem2> animationOptions() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2(MenuItem2.Animation.ANIM_0, R.drawable.filter0, "0"),
                new MenuItem2(MenuItem2.Animation.ANIM_1, R.drawable.filter0, "1"),
                new MenuItem2(MenuItem2.Animation.ANIM_2, R.drawable.filter0, "2"),
                new MenuItem2(MenuItem2.Animation.ANIM_3, R.drawable.filter0, "3"),
                new MenuItem2(MenuItem2.Animation.ANIM_4, R.drawable.filter0, "4"),
                new MenuItem2(MenuItem2.Animation.ANIM_5, R.drawable.filter0, "5"),
                new MenuItem2(MenuItem2.Animation.ANIM_6, R.drawable.filter0, "6"),
                new MenuItem2(MenuItem2.Animation.ANIM_7, R.drawable.filter0, "7"),
                new MenuItem2(MenuItem2.Animation.ANIM_8, R.drawable.filter0, "8"),
                new MenuItem2(MenuItem2.Animation.ANIM_9, R.drawable.filter0, "9"),
                new MenuItem2(MenuItem2.Animation.ANIM_10, R.drawable.filter0, "10"),
                new MenuItem2(MenuItem2.Animation.ANIM_11, R.drawable.filter0, "11"),
                new MenuItem2(MenuItem2.Animation.ANIM_12, R.drawable.filter0, "12"),
                new MenuItem2(MenuItem2.Animation.ANIM_13, R.drawable.filter0, "13"),
                new MenuItem2(MenuItem2.Animation.ANIM_14, R.drawable.filter0, "14"),
                new MenuItem2(MenuItem2.Animation.ANIM_15, R.drawable.filter0, "15"),
                new MenuItem2(MenuItem2.Animation.ANIM_16, R.drawable.filter0, "16"),
                new MenuItem2(MenuItem2.Animation.ANIM_17, R.drawable.filter0, "17"),
                new MenuItem2(MenuItem2.Animation.ANIM_18, R.drawable.filter0, "18"),
                new MenuItem2(MenuItem2.Animation.ANIM_19, R.drawable.filter0, "19"),
                new MenuItem2(MenuItem2.Animation.ANIM_20, R.drawable.filter0, "20"),
                new MenuItem2(MenuItem2.Animation.ANIM_21, R.drawable.filter0, "21"),
                new MenuItem2(MenuItem2.Animation.ANIM_22, R.drawable.filter0, "22"),
                new MenuItem2(MenuItem2.Animation.ANIM_23, R.drawable.filter0, "23"),
                new MenuItem2(MenuItem2.Animation.ANIM_24, R.drawable.filter0, "24"),
                new MenuItem2(MenuItem2.Animation.ANIM_25, R.drawable.filter0, "25"),
                new MenuItem2(MenuItem2.Animation.ANIM_26, R.drawable.filter0, "26"),
                new MenuItem2(MenuItem2.Animation.ANIM_27, R.drawable.filter0, "27"),
                new MenuItem2(MenuItem2.Animation.ANIM_28, R.drawable.filter0, "28"),
                new MenuItem2(MenuItem2.Animation.ANIM_29, R.drawable.filter0, "29"),
                new MenuItem2(MenuItem2.Animation.ANIM_30, R.drawable.filter0, "30")
        ));
    }

    /**
     * Five top-level tabs; the cat prefix on each key separates these from same-named entries in
     * other lists, such as Settings here versus Settings in homeTools().
     */
    public static List<MenuItem2> categoryTabs() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Edit", "catEdit", R.drawable.ic_edit),
                new MenuItem2("Text Edit", "catTextEdit", R.drawable.ic_edit_text),
                new MenuItem2("Music", "catMusic", R.drawable.ic_music),
                new MenuItem2("Sticker", "catSticker", R.drawable.ic_sticker_tab),
                new MenuItem2("Settings", "catSettings", R.drawable.ic_settings)
        ));
    }

    /**
     * Three editing tools whose keys carry an edit prefix rather than the label text.
     */
    public static List<MenuItem2> editTools() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Edit", "editEdit", R.drawable.ic_edit_edit),
                new MenuItem2("Add Image", "editAdd", R.drawable.ic_edit_add),
                new MenuItem2("Background", "editBg", R.drawable.ic_background)
        ));
    }

    /**
     * Keys here do not follow the labels exactly, e.g. "Remove music" is keyed Deletemusic and
     * "Add music" is keyed Addmusic, so lookups by key must use these strings.
     */
    public static List<MenuItem2> musicTools() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Add music", "Addmusic", R.drawable.ic_music_add),
                new MenuItem2("Remove music", "Deletemusic", R.drawable.ic_delete1),
                new MenuItem2("Volume", "Volume", R.drawable.ic_music_volume)
        ));
    }

    /**
     * Two sticker tools whose keys are their labels with the spaces removed.
     */
    public static List<MenuItem2> stickerTools() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Select Stickers", "SelectStickers", R.drawable.ic_select_sticker),
                new MenuItem2("Add Stickers", "AddStickers", R.drawable.ic_add_sticker)
        ));
    }

    /**
     * The Animation entry is keyed animationDuration, not by its label, while the other key is in
     * camel case.
     */
    public static List<MenuItem2> videoTools() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Video format", "videoFormat", R.drawable.ic_video_format),
                new MenuItem2("Animation", "animationDuration", R.drawable.ic_video_duration)
        ));
    }

    /**
     * Three entries whose keys are their labels with spaces removed; this Settings key is plain
     * Settings, unlike catSettings in categoryTabs().
     */
    public static List<MenuItem2> homeTools() {
        return new ArrayList<>(Arrays.asList(
                new MenuItem2("Templates", "Templates", R.drawable.ic_templates),
                new MenuItem2("My Folder", "MyFolder", R.drawable.ic_folder1),
                new MenuItem2("Settings", "Settings", R.drawable.ic_home_settings)
        ));
    }

    /**
     * Single-element list holding filter0 as an autoboxed Integer; the same drawable is the icon
     * of every entry in animationOptions().
     */
    public static List<Integer> filterIcons() {
        return new ArrayList<>(Arrays.asList(
                R.drawable.filter0
        ));
    }

    /**
     * Builds eight sticker groups, each a MusicTrack made with the sticker-list constructor, so
     * rawId stays 0 and getStickers() returns the group's list. Each cover drawable is one of the
     * stickers in its own set, e.g. Sale uses sale21, found at index 20 of saleStickers(). Every
     * call runs all eight sticker factories and creates 30+26+29+21+21+29+15+8 = 179 new Asset
     * objects.
     */
    public static List<MusicTrack> themes() {
        return new ArrayList<>(Arrays.asList(
                new MusicTrack(R.drawable.sale21, saleStickers(), "Sale"),
                new MusicTrack(R.drawable.shopping8, shoppingStickers(), "Shopping"),
                new MusicTrack(R.drawable.travel28, travelStickers(), "Travel"),
                new MusicTrack(R.drawable.snappy11, snappyStickers(), "Snappy"),
                new MusicTrack(R.drawable.food15, foodStickers(), "Food"),
                new MusicTrack(R.drawable.fashion24, fashionStickers(), "Fashion"),
                new MusicTrack(R.drawable.sticker39, fontStickers(), "Font"),
                new MusicTrack(R.drawable.llama1, llamaStickers(), "LLama")
        ));
    }

    /**
     * Thirty stickers sale1 to sale30 in order, so index i holds sale(i+1); every Asset here is of
     * the sticker type.
     */
    public static List<Asset> saleStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.sale1),
                new Asset(Asset.AssetType.sticker, R.drawable.sale2),
                new Asset(Asset.AssetType.sticker, R.drawable.sale3),
                new Asset(Asset.AssetType.sticker, R.drawable.sale4),
                new Asset(Asset.AssetType.sticker, R.drawable.sale5),
                new Asset(Asset.AssetType.sticker, R.drawable.sale6),
                new Asset(Asset.AssetType.sticker, R.drawable.sale7),
                new Asset(Asset.AssetType.sticker, R.drawable.sale8),
                new Asset(Asset.AssetType.sticker, R.drawable.sale9),
                new Asset(Asset.AssetType.sticker, R.drawable.sale10),
                new Asset(Asset.AssetType.sticker, R.drawable.sale11),
                new Asset(Asset.AssetType.sticker, R.drawable.sale12),
                new Asset(Asset.AssetType.sticker, R.drawable.sale13),
                new Asset(Asset.AssetType.sticker, R.drawable.sale14),
                new Asset(Asset.AssetType.sticker, R.drawable.sale15),
                new Asset(Asset.AssetType.sticker, R.drawable.sale16),
                new Asset(Asset.AssetType.sticker, R.drawable.sale17),
                new Asset(Asset.AssetType.sticker, R.drawable.sale18),
                new Asset(Asset.AssetType.sticker, R.drawable.sale19),
                new Asset(Asset.AssetType.sticker, R.drawable.sale20),
                new Asset(Asset.AssetType.sticker, R.drawable.sale21),
                new Asset(Asset.AssetType.sticker, R.drawable.sale22),
                new Asset(Asset.AssetType.sticker, R.drawable.sale23),
                new Asset(Asset.AssetType.sticker, R.drawable.sale24),
                new Asset(Asset.AssetType.sticker, R.drawable.sale25),
                new Asset(Asset.AssetType.sticker, R.drawable.sale26),
                new Asset(Asset.AssetType.sticker, R.drawable.sale27),
                new Asset(Asset.AssetType.sticker, R.drawable.sale28),
                new Asset(Asset.AssetType.sticker, R.drawable.sale29),
                new Asset(Asset.AssetType.sticker, R.drawable.sale30)
        ));
    }

    /**
     * Twenty-six stickers, shopping1 to shopping26 in order; shopping8 is also the Shopping cover
     * in themes().
     */
    public static List<Asset> shoppingStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.shopping1),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping2),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping3),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping4),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping5),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping6),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping7),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping8),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping9),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping10),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping11),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping12),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping13),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping14),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping15),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping16),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping17),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping18),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping19),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping20),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping21),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping22),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping23),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping24),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping25),
                new Asset(Asset.AssetType.sticker, R.drawable.shopping26)
        ));
    }

    /**
     * Twenty-nine stickers, travel1 to travel29 in order; travel28 doubles as the Travel cover in
     * themes().
     */
    public static List<Asset> travelStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.travel1),
                new Asset(Asset.AssetType.sticker, R.drawable.travel2),
                new Asset(Asset.AssetType.sticker, R.drawable.travel3),
                new Asset(Asset.AssetType.sticker, R.drawable.travel4),
                new Asset(Asset.AssetType.sticker, R.drawable.travel5),
                new Asset(Asset.AssetType.sticker, R.drawable.travel6),
                new Asset(Asset.AssetType.sticker, R.drawable.travel7),
                new Asset(Asset.AssetType.sticker, R.drawable.travel8),
                new Asset(Asset.AssetType.sticker, R.drawable.travel9),
                new Asset(Asset.AssetType.sticker, R.drawable.travel10),
                new Asset(Asset.AssetType.sticker, R.drawable.travel11),
                new Asset(Asset.AssetType.sticker, R.drawable.travel12),
                new Asset(Asset.AssetType.sticker, R.drawable.travel13),
                new Asset(Asset.AssetType.sticker, R.drawable.travel14),
                new Asset(Asset.AssetType.sticker, R.drawable.travel15),
                new Asset(Asset.AssetType.sticker, R.drawable.travel16),
                new Asset(Asset.AssetType.sticker, R.drawable.travel17),
                new Asset(Asset.AssetType.sticker, R.drawable.travel18),
                new Asset(Asset.AssetType.sticker, R.drawable.travel19),
                new Asset(Asset.AssetType.sticker, R.drawable.travel20),
                new Asset(Asset.AssetType.sticker, R.drawable.travel21),
                new Asset(Asset.AssetType.sticker, R.drawable.travel22),
                new Asset(Asset.AssetType.sticker, R.drawable.travel23),
                new Asset(Asset.AssetType.sticker, R.drawable.travel24),
                new Asset(Asset.AssetType.sticker, R.drawable.travel25),
                new Asset(Asset.AssetType.sticker, R.drawable.travel26),
                new Asset(Asset.AssetType.sticker, R.drawable.travel27),
                new Asset(Asset.AssetType.sticker, R.drawable.travel28),
                new Asset(Asset.AssetType.sticker, R.drawable.travel29)
        ));
    }

    /**
     * Twenty-one stickers whose resource numbers skip values and include lettered variants, so an
     * index does not match the number in the name: index 3 is snappy8 and index 8 is snappy17a.
     */
    public static List<Asset> snappyStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.snappy1),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy2),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy3),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy8),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy9),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy10),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy11),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy17),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy17a),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy19),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy19a),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy28),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy29),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy30),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy50),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy50a),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy52),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy53),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy54),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy55),
                new Asset(Asset.AssetType.sticker, R.drawable.snappy56)
        ));
    }

    /**
     * Fifteen stickers drawn from several resource families (numbered stickers, snow, shape, click
     * and mother4); the first, sticker39, is the Font cover in themes().
     */
    public static List<Asset> fontStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.sticker39),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker40),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker41),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker42),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker43),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker44),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker45),
                new Asset(Asset.AssetType.sticker, R.drawable.sticker46),
                new Asset(Asset.AssetType.sticker, R.drawable.snow1),
                new Asset(Asset.AssetType.sticker, R.drawable.snow2),
                new Asset(Asset.AssetType.sticker, R.drawable.snow3),
                new Asset(Asset.AssetType.sticker, R.drawable.shape9),
                new Asset(Asset.AssetType.sticker, R.drawable.shape13),
                new Asset(Asset.AssetType.sticker, R.drawable.click),
                new Asset(Asset.AssetType.sticker, R.drawable.mother4)
        ));
    }

    /**
     * Eight stickers llama1 to llama8 in order; llama1 is the LLama cover in themes().
     */
    public static List<Asset> llamaStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.llama1),
                new Asset(Asset.AssetType.sticker, R.drawable.llama2),
                new Asset(Asset.AssetType.sticker, R.drawable.llama3),
                new Asset(Asset.AssetType.sticker, R.drawable.llama4),
                new Asset(Asset.AssetType.sticker, R.drawable.llama5),
                new Asset(Asset.AssetType.sticker, R.drawable.llama6),
                new Asset(Asset.AssetType.sticker, R.drawable.llama7),
                new Asset(Asset.AssetType.sticker, R.drawable.llama8)
        ));
    }

    /**
     * Twenty-nine stickers; the numbering skips 13, so from index 12 on each entry is
     * fashion(i+2), e.g. index 12 is fashion14 and the last, index 28, is fashion30.
     */
    public static List<Asset> fashionStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.fashion1),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion2),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion3),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion4),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion5),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion6),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion7),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion8),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion9),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion10),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion11),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion12),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion14),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion15),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion16),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion17),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion18),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion19),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion20),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion21),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion22),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion23),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion24),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion25),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion26),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion27),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion28),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion29),
                new Asset(Asset.AssetType.sticker, R.drawable.fashion30)
        ));
    }

    /**
     * Twenty-one stickers food1 to food21 in order; food15 is the Food cover in themes().
     */
    public static List<Asset> foodStickers() {
        return new ArrayList<>(Arrays.asList(
                new Asset(Asset.AssetType.sticker, R.drawable.food1),
                new Asset(Asset.AssetType.sticker, R.drawable.food2),
                new Asset(Asset.AssetType.sticker, R.drawable.food3),
                new Asset(Asset.AssetType.sticker, R.drawable.food4),
                new Asset(Asset.AssetType.sticker, R.drawable.food5),
                new Asset(Asset.AssetType.sticker, R.drawable.food6),
                new Asset(Asset.AssetType.sticker, R.drawable.food7),
                new Asset(Asset.AssetType.sticker, R.drawable.food8),
                new Asset(Asset.AssetType.sticker, R.drawable.food9),
                new Asset(Asset.AssetType.sticker, R.drawable.food10),
                new Asset(Asset.AssetType.sticker, R.drawable.food11),
                new Asset(Asset.AssetType.sticker, R.drawable.food12),
                new Asset(Asset.AssetType.sticker, R.drawable.food13),
                new Asset(Asset.AssetType.sticker, R.drawable.food14),
                new Asset(Asset.AssetType.sticker, R.drawable.food15),
                new Asset(Asset.AssetType.sticker, R.drawable.food16),
                new Asset(Asset.AssetType.sticker, R.drawable.food17),
                new Asset(Asset.AssetType.sticker, R.drawable.food18),
                new Asset(Asset.AssetType.sticker, R.drawable.food19),
                new Asset(Asset.AssetType.sticker, R.drawable.food20),
                new Asset(Asset.AssetType.sticker, R.drawable.food21)
        ));
    }
}
