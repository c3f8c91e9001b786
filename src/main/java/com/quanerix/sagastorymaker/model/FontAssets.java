/*
 * Keeps the font file paths as one shared list whose order fixes each font's index.
 */
package com.quanerix.sagastorymaker.model;

import java.util.ArrayList;

public interface FontAssets {
    /**
     * Interface fields are implicitly public static final, so the reference cannot be reassigned,
     * but the ArrayList itself stays mutable and is shared by every user; the double-brace
     * initializer makes an anonymous ArrayList subclass filled once at class initialization. Paths
     * are plain strings, spaces, tildes and punctuation included, so any lookup must match them
     * exactly.
     */
    ArrayList<String > fontPaths = new ArrayList<String>(){{
        add("fonts/GreatVibes-Regular.ttf");
        add("fonts/Montserrat-Bold.otf");
        add("fonts/NexaRustSlab-BlackShadow01.otf");
        add("fonts/Quicksand-Regular.otf");
        add("fonts/times-new-roman-corsivo.ttf");
        add("fonts/times-new-roman.ttf");
        add("fonts/Abel-Regular.ttf");
        add("fonts/AlexBrush-Regular.ttf");
        add("fonts/Always In My Heart.ttf");
        add("fonts/BLACKR~1.TTF");
        add("fonts/Carrington.ttf");
        add("fonts/ChopschopS.ttf");
        add("fonts/Courgette-Regular.ttf");
        add("fonts/DK Jambo.otf");
        add("fonts/Dynalight-Regular.otf");
        add("fonts/Fadli Script.otf");
        add("fonts/GHOST RIDER MOVIE.ttf");
        add("fonts/HARRYP__.TTF");
        add("fonts/Hitch-hike.otf");
        add("fonts/Honey Script Light.ttf");
        add("fonts/Honey Script SemiBold.ttf");
        add("fonts/jr!ha___.ttf");
        add("fonts/KaushanScript-Regular.otf");
        add("fonts/Montague.ttf");
        add("fonts/NEWBOROU.TTF");
        add("fonts/Quality Street.ttf");

        add("fonts/Vanilla.ttf");
        add("fonts/Viga-Regular.otf");
        add("fonts/Van Helsing.ttf");
        add("fonts/hvd_edding.otf");
    }};
}
