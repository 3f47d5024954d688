package com.calmedex.nagm.potobckgrndchangerbaf;

import android.graphics.Bitmap;

/**
 * Holds the photo picked in SelectButton for AfterEdit to edit.
 */
public class ImageSelect {
    public static Bitmap bitmap;
}
