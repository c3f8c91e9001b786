/*
 * Builds six fixed lists of ready-made slide templates, one per theme, for other code to read as
 * presets. Each list holds CollageItem objects, and each CollageItem pairs a drawable or mipmap
 * resource and a MenuItem2.Animation value with an ordered list of Layer objects. Each Layer
 * carries a string label or a true flag, the pair 1125 and 2000, four float bounds and its own
 * list of Layer.Element entries. Elements are either image entries built from a resource id,
 * sometimes tagged KENS_VIEW or OVERLAY, or text entries built from an optional Animation and
 * flag, alignment, colour string, size, font file name, two flags, a line count and the text. All
 * of it is created once by static field initialisers when the class is first loaded, and every
 * caller shares those same instances afterwards.
 */
package com.quanerix.sagastorymaker.model;

import com.quanerix.sagastorymaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * No constructor or method is declared, so the class is used only through its static fields. Each
 * field is a public, non-final ArrayList, so code that adds, removes or edits an item changes it
 * for every reader in the process, and a field can even be reassigned. Every Layer here passes
 * 1125 and 2000 first, and the four floats that follow fit left, top, width and height inside that
 * 1125 by 2000 space: a full-bleed layer is 0, 0, 1125, 2000. New presets should use the same
 * space so they line up with these.
 */
public class TemplatePresets {

    /**
     * Five story templates. Wrapping Arrays.asList in new ArrayList gives a resizable list instead
     * of the fixed-size view Arrays.asList returns, and every level in this class is wrapped that
     * way. Here each CollageItem takes a pre_story drawable while the image layers use
     * R.mipmap.adaptive_iconbg. In every text element in this class the int just before the text
     * equals the number of newline-separated lines: the fourth slide's text has eight "\n" and
     * passes 9. Keep them in step when editing text. Labels repeat within a slide, as with the two
     * "F1" layers in the second, so nothing here keeps them unique.
     */
    public static ArrayList<CollageItem> storySlides = new ArrayList<CollageItem>(Arrays.asList(
            new CollageItem(R.drawable.pre_story1, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 1f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F2", 1125, 2000, 130f, 885f, 848f, 230f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "#ffffff", 120, "times-new-roman.ttf", false, false, 2, "DESTINATIONS\n OF THE WEEK")
                    ))),
                    new Layer("F3", 1125, 2000, 139f, 1655f, 568f, 137f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "#ffffff", 70, "Viga-Regular.otf", false, false, 2, "DISCOVER AMAZING PLACES")
                    )))
            ))),

            new CollageItem(R.drawable.pre_story2, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 90f, 1125f, 1244f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, false, R.drawable.mstory2)
                    ))),
                    new Layer("F2", 1125, 2000, 235f, 1435f, 655f, 72f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "THE FATHER")
                    ))),
                    new Layer("F3", 1125, 2000, 125f, 1622f, 876f, 230f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "A family is gathered around a baby in a\n basket, doting over him and admiring\n his little features. They try to figure out\n who the baby looks like.")
                    )))
            ))),

            new CollageItem(R.drawable.pre_story3, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 48f, 48f, 1029f, 1904f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping3)
                    ))),
                    new Layer(true, 1125, 2000, 169f, 1447f, 785f, 265f, "A3FDB513", new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 3, "Begin writing your story\n here. Show some effort to\n make it shine!")
                    )))
            ))),

            new CollageItem(R.drawable.pre_story4, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 40f, 40f, 1045f, 1920f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer(true, 1125, 2000, 175f, 214f, 776f, 1572f, "A3FDB513", new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 9, "A woman is upset\n when her husband\n leaves. Her aunt thinks\n she kissed her\n husband too much,\n so she explains\n the power of, &\n proper use of,\n the kiss.")
                    )))
            ))),

            new CollageItem(R.drawable.pre_story5, MenuItem2.Animation.ANIM_1, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 1010f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F2", 1125, 2000, 172f, 1303f, 781f, 183f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "000000", 95, "times-new-roman.ttf", false, false, 2, "Top 10 Smartphones\n in 2019")
                ))),
                new Layer("F2", 1125, 2000, 302f, 1593f, 522f, 88f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "282828", 95, "times-new-roman.ttf", false, false, 1, "tap to explore")
                )))
            )))
    ));

    /**
     * Five fashion templates. Unlike storySlides, each CollageItem here takes
     * R.mipmap.adaptive_iconbg, and the image layers carry the fashion drawables. The first slide
     * insets its photo by 70 on every side (70 + 985 + 70 = 1125, 70 + 1860 + 70 = 2000) beneath a
     * full-canvas OVERLAY. The third slide stacks two halves at y 0 and y 1000, each 1000 high.
     * Its flagged text layer, 211, 752, 703, 496, spans y 752 to 1248 across that seam and is the
     * one layer in this list with two elements. The fourth slide's image sits flush right, since
     * 258 + 867 = 1125.
     */
    public static ArrayList<CollageItem> fashionSlides = new ArrayList<CollageItem>(Arrays.asList(
            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 70f, 70f, 985f, 1860f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.drawable.fashion1_1)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping3)
                    ))),
                    new Layer("F2", 1125, 2000, 114f, 856f, 777f, 287f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Left, "ffffff", 145, "Montserrat-Bold.otf", true, false, 2, "New \nCollection")
                    ))),
                    new Layer("F3", 1125, 2000, 292f, 1831f, 541f, 46f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, true, Layer.Alignment.Left, "ffffff", 60, "Montserrat-Bold.otf", true, false, 1, "TAP TO EXPLORE")
                    )))
            ))),

            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_1, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 106f, 630f, 915f, 1237f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.drawable.fashion2_1)
                    ))),
                    new Layer("F2", 1125, 2000, 334f, 170f, 457f, 208f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "282828", 110, "times-new-roman.ttf", false, false, 2, "New\n Collection")
                    ))),
                    new Layer("F3", 1125, 2000, 393f, 443f, 340f, 44f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "282828", 60, "times-new-roman.ttf", false, true, 1, "available now")
                    ))),
                    new Layer("F4", 1125, 2000, 408f, 1912f, 308f, 44f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "858484", 60, "times-new-roman.ttf", false, false, 1, "SHOP NOW")
                    )))
            ))),

            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_2, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 1000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.drawable.fashion3_1)
                    ))),
                    new Layer("F2", 1125, 2000, 0f, 1000f, 1125f, 1000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.drawable.fashion3_2)
                    ))),
                    new Layer(true, 1125, 2000, 211f, 752f, 703f, 496f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "595959", 110, "times-new-roman.ttf", false, false, 2, "NOW\n ON SALE"),
                            new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "595959", 80, "Montserrat-Bold.otf", false, true, 1, "up to- 50%")
                    )))
            ))),

            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_1, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 258f, 0f, 867f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.drawable.fashion4_1)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, false, R.drawable.mfashion4)
                    )))
            ))),

            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_2, new ArrayList<Layer>(Arrays.asList(
                new Layer("F2", 1125, 2000, 0f, 0f, 1125f, 1258f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.drawable.fashion5_1)
                ))),
                new Layer("F3", 1125, 2000, 296f, 1421f, 533f, 155f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "282828", 80, "Montserrat-Bold.otf", true, false, 2, "NEW\n COLLECTION")
                ))),
                new Layer("F4", 1125, 2000, 260f, 1636f, 605f, 66f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "Jumpers & Cardigans")
                ))),
                new Layer("F4", 1125, 2000, 385f, 1789f, 355f, 44f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "595959", 60, "Montserrat-Bold.otf", false, false, 1, "SHOP NOW")
                )))
        )))
    ));

    /**
     * Five food templates. The first slide tiles four 554 by 991 frames. Columns start at 0 and
     * 571, so 554 + 17 + 554 = 1125, and rows start at 0 and 1009, so 991 + 18 + 991 = 2000. In
     * the second slide the plain image layer and the OVERLAY layer share the same bounds, 174,
     * 191, 778, 778, so moving one without the other splits them apart. The third slide uses the
     * OVERLAY element form without a boolean. The fourth slide lists its full-canvas OVERLAY
     * before the KENS_VIEW layer at 162, 431, 801, 1138, the reverse of the order the other slides
     * use.
     */
    public static ArrayList<CollageItem> foodSlides = new ArrayList<CollageItem>(Arrays.asList(
        new CollageItem(R.drawable.pre_food1, MenuItem2.Animation.ANIM_6, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 554f, 991f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F2", 1125, 2000, 571f, 0f, 554f, 991f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F3", 1125, 2000, 0f, 1009f, 554f, 991f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F4", 1125, 2000, 571f, 1009f, 554f, 991f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.mipmap.adaptive_iconbg)
                )))
        ))),

        new CollageItem(R.drawable.pre_food2, MenuItem2.Animation.ANIM_1, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 174f, 191f, 778f, 778f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F1", 1125, 2000, 174f, 191f, 778f, 778f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mfood2)
                ))),
                new Layer(true, 1125, 2000, 398f, 1182f, 330f, 110f, "ff9d72", new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "ffffff", 95, "times-new-roman.ttf", false, false, 1, "MENU")
                ))),
                new Layer("F3", 1125, 2000, 225f, 1446f, 676f, 222f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "282828", 225, "GreatVibes-Regular.ttf", false, false, 1, "of the day")
                )))
            ))),

        new CollageItem(R.drawable.pre_food3, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F1", 1125, 2000, 110f, 110f, 905f, 1781f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F1", 1125, 2000, 110f, 110f, 905f, 1781f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Layer.ElementType.OVERLAY, R.drawable.mphotography3)
                )))
            ))),

        new CollageItem(R.drawable.pre_food4, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.OVERLAY, false, R.drawable.mfood4)
                ))),
                new Layer("F1", 1125, 2000, 162f, 431f, 801f, 1138f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F2", 1125, 2000, 203f, 184f, 720f, 78f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "dcc950", 110, "times-new-roman.ttf", false, false, 1, "SPECIAL DISH")
                ))),
                new Layer("F3", 1125, 2000, 224f, 1676f, 678f, 224f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "ffffff", 225, "GreatVibes-Regular.ttf", false, false, 1, "of the day")
                )))
            ))),

            new CollageItem(R.drawable.pre_food5, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mfood5)
                    ))),
                    new Layer("F2", 1125, 2000, 100f, 1764f, 927f, 164f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "#000000", 145, "GreatVibes-Regular.ttf", false, false, 1, "our signature Dishes")
                    )))
            )))
    ));

    /**
     * Five photography templates. The third slide's "F2" image and "F1" overlay share bounds 143,
     * 180, 840, 1640, another case where the labels differ from the pairing. The fourth slide
     * frames a 904 by 788 image at 110, 518 with an OVERLAY at 80, 488, 964, 1024. That overlay
     * extends 30 past the image on the left, top and right (110 + 904 = 1014, 80 + 964 = 1044) and
     * 206 below it (518 + 788 = 1306, 488 + 1024 = 1512). The caption at y 1347 to 1463 therefore
     * sits inside that lower band. The fifth slide splits the canvas into columns 0 to 554 and 571
     * to 1125, with BEFORE and AFTER labels 330 wide at x 104 and x 668, 564 apart.
     */
    public static ArrayList<CollageItem> photographySlides = new ArrayList<CollageItem>(Arrays.asList(
            new CollageItem(R.drawable.pre_photography1, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer(true, 1125, 2000, 243f, 230f, 640f, 300f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, " #000000", 80, "times-new-roman.ttf", false, false, 1, "NEW POST"),
                            new Layer.Element(Animation.SCALE, true, Layer.Alignment.Center, "#000000", 40, "times-new-roman.ttf", false, true, 1, "Check it out!")
            )))
            ))),

            new CollageItem(R.drawable.pre_photography2, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 50f, 49f, 1025f, 1901f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping3)
                    ))),
                    new Layer("F2", 1125, 2000, 181f, 916f, 763f, 169f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.EVAPORATE, Layer.Alignment.Center, "ffffff", 210, "NexaRustSlab-BlackShadow01.otf", false, false, 1, "INDIA")
                ))),
                    new Layer("F3", 1125, 2000, 125f, 1707f, 510f, 158f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Left, "ffffff", 80, "Quicksand-Regular.otf", false, false, 2, "The Ultimate\n Travel Guide")
            )))
            ))),

            new CollageItem(R.drawable.pre_photography3, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F2", 1125, 2000, 143f, 180f, 840f, 1640f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F1", 1125, 2000, 143f, 180f, 840f, 1640f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mphotography3)
                )))
        ))),

            new CollageItem(R.drawable.pre_photography4, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F2", 1125, 2000, 110f, 518f, 904f, 788f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(R.mipmap.adaptive_iconbg)
                    ))),
                    new Layer("F1", 1125, 2000, 80f, 488f, 964f, 1024f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mphotography4)
                    ))),
                    new Layer("F3", 1125, 2000, 186f, 1347f, 754f, 116f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828", 100, "GreatVibes-Regular.ttf", false, false, 1, "The day i’ll never forget")
                    )))
            ))),

            new CollageItem(R.drawable.pre_photography5, MenuItem2.Animation.ANIM_2, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 554f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer("F2", 1125, 2000, 571f, 0f, 554f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.mipmap.adaptive_iconbg)
                ))),
                new Layer(true, 1125, 2000, 104f, 1733f, 330f, 170f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828", 70, "times-new-roman.ttf", false, false, 1, "BEFORE")
                ))),
                new Layer(true, 1125, 2000, 668f, 1733f, 330f, 170f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828", 70, "times-new-roman.ttf", false, false, 1, "AFTER")
            )))
    )))));

    /**
     * Five shopping templates, each with the drawables on the layers rather than on the
     * CollageItem. The first slide stacks three boxes edge to edge, all at x 80 and 965 wide (80 +
     * 965 + 80 = 1125). Text runs from y 88 to 444 (88 + 356), the image from 444 to 1556 (444 +
     * 1112) and text from 1556 to 1912 (1556 + 356). The second slide has two columns, 50 to 553
     * and 573 to 1075, with a 20 gap and 50 margins. The third slide's KENS_VIEW at 70, 78, 985,
     * 1844 leaves 70 at each side and 78 at top and bottom. In the fifth slide, the flagged layer
     * that passes the extra colour string ends at y 1485 (1375 + 110), above the next text at
     * 1536.
     */
    public static ArrayList<CollageItem> shoppingSlides = new ArrayList<CollageItem>(Arrays.asList(
        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.drawable.shopping1_1)
                ))),
                new Layer("F2", 1125, 2000, 80f, 444f, 965f, 1112f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(R.drawable.shopping1_2)
                ))),
                new Layer(true, 1125, 2000, 80f, 88f, 965f, 356f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.EVAPORATE, Layer.Alignment.Left, "282828", 100, "times-new-roman.ttf", false, false, 1, "2019")
                ))),
                new Layer(true, 1125, 2000, 80f, 1556f, 965f, 356f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828", 100, "times-new-roman.ttf", false, false, 1, "COLLECTION")
            )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_7, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 50f, 50f, 503f, 1900f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.shopping2_1)
                ))),
                new Layer("F2", 1125, 2000, 573f, 50f, 502f, 1900f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.shopping2_2)
                ))),
                new Layer(true, 1125, 2000, 143f, 825f, 840f, 350f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "01bce7", 120, "Montserrat-Bold.otf", true, false, 2, "What’s Your\n Favorite?")
                )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 70f, 78f, 985f, 1844f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.drawable.shopping3_1)
                ))),
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping3)
                ))),
                new Layer(true, 1125, 2000, 347f, 870f, 431f, 260f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "282828", 100, "times-new-roman.ttf", false, false, 2, "DAILY\n PICKS")
        )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.KENS_VIEW, R.drawable.shopping4_1)
                ))),
                new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping4)
                ))),
                new Layer("F2", 1125, 2000, 483f, 516f, 160f, 60f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "282828", 80, "times-new-roman.ttf", false, false, 1, "2019")
                ))),
                new Layer("F3", 1125, 2000, 219f, 958f, 670f, 84f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.Alignment.Center, "282828", 110, "Montserrat-Bold.otf", true, false, 1, "SHOP NOW")
                ))),
                new Layer("F4", 1125, 2000, 342f, 1435f, 440f, 53f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "COLLECTION")
                )))
        ))),

            new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_8, new ArrayList<Layer>(Arrays.asList(
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.ElementType.KENS_VIEW, R.drawable.shopping5_1)
                    ))),
                    new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 2000f, new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Layer.ElementType.OVERLAY, true, R.drawable.mshopping5)
                    ))),
                    new Layer(true, 1125, 2000, 408f, 1375f, 304f, 110f, "9361a8", new ArrayList<Layer.Element>(Arrays.asList(
                        new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 1, "NEW")
                ))),
                    new Layer("F3", 1125, 2000, 345f, 1536f, 418f, 193f, new ArrayList<Layer.Element>(Arrays.asList(
                            new Layer.Element(Layer.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 2, "Autumn\n Collection")
            )))
        )))
    ));


    /**
     * Five travel templates, with the travel drawables on the image layers. The third slide has a
     * left column of two 537 by 975 frames at y 0 and 1025 (975 + 50 = 1025, 1025 + 975 = 2000). A
     * right column starts at x 585 (537 + 48) and is 540 wide, reaching 1125. It holds frames at y
     * 0, 525 and 1524 with heights 476, 950 and 476, ending at 476, 1475 and 2000 with 49 between
     * them. The fourth slide stacks three 970 by 570 frames at y 82, 715 and 1348, 63 apart,
     * ending at 1918 and leaving 82 below. At x 78 they leave 77 on the right. The fifth slide's
     * text layer spans y 851 to 1149, overlapping the top image, which ends at 1010, and stopping
     * before the second image at 1232. It mixes Center and Left alignment in its two elements.
     */
    public static ArrayList<CollageItem> travelSlides = new ArrayList<CollageItem>(Arrays.asList(
        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_1, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 86f, 94f, 954f, 1428f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel1_1)
                ))),
                new Layer("F2", 1125, 2000, 192f, 1686f, 742f, 161f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(Animation.SCALE, Layer.Alignment.Center, "282828", 145, "GreatVibes-Regular.ttf", false, false, 1, "Explore Dubai")
                )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_2, new ArrayList<Layer>(Arrays.asList(
            new Layer("F1", 1125, 2000, 385f, 94f, 655f, 820f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel2_1)
            ))),
            new Layer("F1", 1125, 2000, 102f, 956f, 655f, 820f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel2_2)
            ))),
            new Layer("F2", 1125, 2000, 380f, 1843f, 702f, 105f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828", 110, "times-new-roman.ttf", false, false, 1, "Amazing Brazil")
        )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_3, new ArrayList<Layer>(Arrays.asList(
                new Layer("F1", 1125, 2000, 0f, 0f, 537f, 975f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel3_1)
                ))),
                new Layer("F2", 1125, 2000, 0f, 1025f, 537f, 975f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel3_2)
                ))),
                new Layer("F3", 1125, 2000, 585f, 0f, 540f, 476f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel3_3)
                ))),
                new Layer("F4", 1125, 2000, 585f, 525f, 540f, 950f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel3_4)
                ))),
                new Layer("F5", 1125, 2000, 585f, 1524f, 540f, 476f, new ArrayList<Layer.Element>(Arrays.asList(
                    new Layer.Element(R.drawable.travel3_5)
                )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_4, new ArrayList<Layer>(Arrays.asList(
            new Layer("F1", 1125, 2000, 78f, 82f, 970f, 570f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.drawable.travel4_1)
            ))),
            new Layer("F2", 1125, 2000, 78f, 715f, 970f, 570f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.drawable.travel4_2)
            ))),
            new Layer("F3", 1125, 2000, 78f, 1348f, 970f, 570f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.drawable.travel4_3)
            )))
        ))),

        new CollageItem(R.mipmap.adaptive_iconbg, MenuItem2.Animation.ANIM_2, new ArrayList<Layer>(Arrays.asList(
            new Layer("F1", 1125, 2000, 0f, 0f, 1125f, 1010f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.drawable.travel5_1)
            ))),
            new Layer("F2", 1125, 2000, 78f, 1232f, 970f, 686f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(R.drawable.travel5_2)
            ))),
            new Layer(true, 1125, 2000, 240f, 851f, 647f, 298f, new ArrayList<Layer.Element>(Arrays.asList(
                new Layer.Element(Layer.Alignment.Center, "282828", 110, "times-new-roman.ttf", false, false, 1, "Brazil"),
                new Layer.Element(Animation.SCALE, Layer.Alignment.Left, "282828",70, "times-new-roman.ttf", false, false, 1, "by the amazon forest")
        )))
        )))
    ));
}
