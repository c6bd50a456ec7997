/*
 * A plain holder with a fixed list of seventeen font names in a set order, plus the Resources it
 * is built with.
 */
package helpers;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

/**
 * The settings screen's font choices: the names FontStyleItemListener maps to files in
 * assets/fonts.
 */
public final class FontNames {
    public final Resources resources;
    /**
     * Arrays.asList makes this list fixed-size: add or remove throws, while set still works, so
     * changing the choices means editing this line.
     */
    public final List<String> typeFaces = Arrays.asList("Arial", "Avantstile", "Parry Hotter", "Aka Dora",
            "Metal Macabre", "Pacifico regular", "The Godfather v2", "Kgold", "Waltograph", "Libertango",
            "Love Letters", "Insomnia Regular", "GREENPIL", "Circle Of Love", "SCRIPTIN", "AlexBrush", "Selwored");

    public FontNames(Resources resources) {
        this.resources = resources;
    }
}
