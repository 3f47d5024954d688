/*
 * Applies colour effects by building a ColorMatrix and setting it as a ColorMatrixColorFilter on
 * an ImageView's image and on the view's background drawable. Each public method chooses a matrix
 * and passes it to apply, and the private helpers build the common scale, saturation and offset
 * matrices. applyEffectNone passes null, which removes the filter from both the image and the
 * background. Each call replaces the previous filter, so effects do not stack.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Views;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Colour effects for the editor. Each effect is a ColorMatrix of its own, set on the view's image
 * and on its background drawable.
 */
public class Effects {

    public static void applyEffectNone(ImageView view) {
        // A null matrix sets a null filter, which clears any earlier effect from the image and the
        // background.
        apply(view, null);
    }

    // grey
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0f));
    }

    // sepia
    public static void applyEffect2(ImageView view) {
        // postConcat makes the scale run after the grey step: a grey channel of 200 comes out as
        // (200, 180, 140).
        ColorMatrix m = saturation(0f);
        m.postConcat(scale(1f, 0.9f, 0.7f));
        apply(view, m);
    }

    // invert
    public static void applyEffect3(ImageView view) {
        // Each channel c becomes 255 − c, so 200 becomes 55; alpha passes through unchanged.
        apply(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    // red tint
    public static void applyEffect4(ImageView view) {
        // Channel values are multiplied and then clamped: red 200 becomes 260 and is clamped to
        // 255, while green 200 becomes 180.
        apply(view, scale(1.3f, 0.9f, 0.9f));
    }

    // green tint
    public static void applyEffect5(ImageView view) {
        apply(view, scale(0.9f, 1.3f, 0.9f));
    }

    // blue tint
    public static void applyEffect6(ImageView view) {
        apply(view, scale(0.9f, 0.9f, 1.3f));
    }

    // brighter
    public static void applyEffect7(ImageView view) {
        apply(view, contrast(1f, 40f));
    }

    // darker
    public static void applyEffect8(ImageView view) {
        apply(view, contrast(1f, -40f));
    }

    // more contrast
    public static void applyEffect9(ImageView view) {
        // The offset keeps mid-grey close to where it was: 128 becomes 1.5 × 128 − 64 = 128, while
        // 200 becomes 236 and 40 becomes −4, which clamps to 0.
        apply(view, contrast(1.5f, -64f));
    }

    // less contrast
    public static void applyEffect10(ImageView view) {
        // The range narrows around the middle: 0 becomes 51, 255 becomes 204 and 128 stays at
        // about 128.
        apply(view, contrast(0.6f, 51f));
    }

    // vivid
    public static void applyEffect11(ImageView view) {
        apply(view, saturation(2f));
    }

    // faded
    public static void applyEffect12(ImageView view) {
        apply(view, saturation(0.4f));
    }

    // warm
    public static void applyEffect13(ImageView view) {
        apply(view, scale(1.2f, 1f, 0.8f));
    }

    // cool
    public static void applyEffect14(ImageView view) {
        apply(view, scale(0.8f, 1f, 1.2f));
    }

    // red and blue swapped
    public static void applyEffect15(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // channels rotated
    public static void applyEffect16(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // polaroid
    public static void applyEffect17(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, -10,
                -0.122f, 1.378f, -0.122f, 0, 13,
                -0.016f, -0.016f, 1.483f, 0, -5,
                0, 0, 0, 1, 0}));
    }

    // cyanotype
    public static void applyEffect18(ImageView view) {
        ColorMatrix m = saturation(0f);
        m.postConcat(scale(0.7f, 0.9f, 1.3f));
        apply(view, m);
    }

    // hue turned
    public static void applyEffect19(ImageView view) {
        ColorMatrix m = new ColorMatrix();
        // Axis 0 of setRotate is red, so the colour is turned 60 degrees about the red axis.
        m.setRotate(0, 60f);
        apply(view, m);
    }

    // yellow tint
    public static void applyEffect20(ImageView view) {
        apply(view, scale(1.2f, 1.2f, 0.8f));
    }

    // magenta tint
    public static void applyEffect21(ImageView view) {
        apply(view, scale(1.2f, 0.8f, 1.2f));
    }

    // hard black and white
    public static void applyEffect22(ImageView view) {
        ColorMatrix m = saturation(0f);
        m.postConcat(contrast(2f, -255f));
        // After the image turns grey, the step 2 × c − 255 sends any channel up to 127 to 0, while
        // 200 becomes 145 and 255 stays 255.
        apply(view, m);
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        // The view's image and its background drawable share one filter object.
        ColorFilter filter = matrix == null ? null : new ColorMatrixColorFilter(matrix);
        view.setColorFilter(filter);
        // A background drawable is filtered too; mutate() keeps the filter off its other users.
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(filter);
        }
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix m = new ColorMatrix();
        // The alpha factor is 1, so every scale effect leaves transparency unchanged.
        m.setScale(red, green, blue, 1f);
        return m;
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        return m;
    }

    private static ColorMatrix contrast(float contrast, float offset) {
        // The same factor and offset are used on red, green and blue, with alpha untouched; a
        // factor of 1 turns this into a plain brightness shift.
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
    }
}
