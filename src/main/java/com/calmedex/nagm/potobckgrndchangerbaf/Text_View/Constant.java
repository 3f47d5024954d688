package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.graphics.Color;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

/**
 * Shared values of the text screen.
 */
public class Constant {

    /**
     * The text the editor starts with; Done sets it to null.
     */
    public static String main;

    /**
     * Text colours of the COLOR grid. Position 0 is the picker cell, so its value is never drawn.
     */
    public static int[] font_color_array1 = {Color.WHITE, Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF9800, 0xFF795548};

    /**
     * Font asset names, in the order of Fonts_Fragment's branches.
     */
    public static String[] font_array1 = {"card_shop1.otf", "card_shop2.TTF", "card_shop3.ttf", "card_shop4.ttf",
            "card_shop5.ttf", "card_shop6.ttf", "card_shop7.otf", "card_shop8.otf", "card_shop9.ttf",
            "card_shop10.TTF", "card_shop11.ttf", "card_shop12.otf", "card_shop13.ttf", "card_shop14.TTF",
            "card_shop15.ttf", "card_shop16.TTF", "card_shop17.otf", "card_shop18.otf", "card_shop19.otf",
            "card_shop20.otf", "card_shop21.ttf", "card_shop22.ttf", "card_shop23.ttf", "card_shop24.ttf",
            "card_shop25.ttf", "card_shop26.ttf", "card_shop27.ttf"};

    /**
     * Textures of the SHADES grid.
     */
    public static int[] shade_array1 = {R.drawable.shade1, R.drawable.shade2, R.drawable.shade3, R.drawable.shade4};
}
