/*
 * Drives the editor screen under Robolectric with native graphics. Each test starts from a 40 × 30
 * photo and a chosen background, then checks effects, touch gestures and the text layer. The
 * effects tests compare the editor's filters with the matrices on the effect icons. The touch test
 * feeds hand-built MotionEvents to the photo view, and the text test stands in for the text screen
 * by filling TextView_Tabs_Activity.bmps and delivering its result.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    AfterEdit afterEdit;
    ImageView background, photo;

    @Before
    public void openEditorWithABackground() {
        // The photo is set before the editor is created, because the editor shows
        // ImageSelect.bitmap.
        ImageSelect.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        afterEdit = Robolectric.setupActivity(AfterEdit.class);
        afterEdit.findViewById(R.id.backgrounds).performClick();
        // Result code 5 is delivered straight back without running the grid screen. No position
        // has been stored, and an unset preference reads as 0, so the editor takes the first
        // background.
        shadowOf(afterEdit).receiveResult(shadowOf(afterEdit).getNextStartedActivity(), 5, null);
        background = (ImageView) afterEdit.findViewById(R.id.bgimg);
        photo = (ImageView) afterEdit.findViewById(R.id.imagestic);
    }

    /**
     * Reads the matrix array out of a filter; the filter has to be a ColorMatrixColorFilter, or
     * the cast throws.
     */
    static float[] matrix(ColorFilter filter) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(m);
        return m.getArray();
    }

    /**
     * Reads the filter on an effect's own icon, so each check compares the editor with what that
     * icon shows and not with values copied into the test.
     */
    float[] icon(int id) {
        return matrix(((ImageView) afterEdit.findViewById(id)).getColorFilter());
    }

    @Test
    public void effectsFilterBackgroundAndPhotoAsTheirIconsShow() {
        View strip = afterEdit.findViewById(R.id.HL_Effact);
        // The effects strip starts hidden, and the lleffect view toggles it, as the end of this
        // test shows.
        assertEquals(View.GONE, strip.getVisibility());
        afterEdit.findViewById(R.id.lleffect).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());

        afterEdit.findViewById(R.id.ef1).performClick();
        assertArrayEquals(icon(R.id.ef1), matrix(background.getBackground().getColorFilter()), 0f);
        assertArrayEquals(icon(R.id.ef1), matrix(photo.getColorFilter()), 0f);
        // The grid's copy of the same background stays unfiltered.
        assertNull(afterEdit.getResources().getDrawable(AfterEdit.ImageListbg[0]).getColorFilter());

        afterEdit.findViewById(R.id.ef9).performClick();
        assertArrayEquals(icon(R.id.ef9), matrix(background.getBackground().getColorFilter()), 0f);
        assertArrayEquals(icon(R.id.ef9), matrix(photo.getColorFilter()), 0f);
        afterEdit.findViewById(R.id.ef10).performClick();
        assertArrayEquals(icon(R.id.ef10), matrix(background.getBackground().getColorFilter()), 0f);
        assertArrayEquals(icon(R.id.ef10), matrix(photo.getColorFilter()), 0f);

        // ef_original has to clear the filter on both the background and the photo.
        afterEdit.findViewById(R.id.ef_original).performClick();
        assertNull(background.getBackground().getColorFilter());
        assertNull(photo.getColorFilter());

        afterEdit.findViewById(R.id.lleffect).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void allTwentyTwoEffectsDiffer() {
        Set<String> seen = new HashSet<>();
        for (int i = 1; i <= 22; i++) {
            // The icons are found by resource name, ef1 to ef22, so each effect needs a view with
            // that id in the layout.
            int id = afterEdit.getResources().getIdentifier("ef" + i, "id", afterEdit.getPackageName());
            seen.add(java.util.Arrays.toString(icon(id)));
        }
        // The set keeps only distinct matrices, so two icons with the same matrix would make the
        // count fall below 22.
        assertEquals(22, seen.size());
    }

    /**
     * Builds an event from x, y pairs, one pair for each pointer; pointer ids run from 0, and a
     * pointer's index matches its id.
     */
    static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleThePhoto() {
        // Dragging from (10, 10) to (40, 30) adds 30 to the x translation and 20 to the y
        // translation.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 30));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);

        // The pointer index is shifted into the action, so this marks pointer 1 going down 100
        // pixels from pointer 0.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 30, 140, 30));
        // The distance grows from 100 to 150 at scale 1, so the scale becomes 1 × 150 / 100 = 1.5,
        // and the pinch leaves the translation at 30.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 30, 190, 30));
        assertEquals(1.5f, photo.getScaleX(), 0.01f);
        assertEquals(1.5f, photo.getScaleY(), 0.01f);
        assertEquals(30f, photo.getTranslationX(), 0.01f);

        // Lifting one finger does not make the photo jump to the other.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 30, 190, 30));
        // Lifting the finger clears dragging, so this first one-finger move only records x = 140;
        // without that, the photo would jump by 100.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 140, 30));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
    }

    @Test
    public void textResultAddsAnImageAndTextremoveTakesItAway() {
        ViewGroup layer = (ViewGroup) afterEdit.findViewById(R.id.textadd);
        View remove = afterEdit.findViewById(R.id.textremove);
        // Clears the shared list and presses remove on an empty layer first, so this run does not
        // depend on bitmaps left by earlier tests.
        TextView_Tabs_Activity.bmps.clear();
        remove.performClick();

        afterEdit.findViewById(R.id.lltext).performClick();
        Intent text = shadowOf(afterEdit).getNextStartedActivity();
        assertEquals(TextView_Tabs_Activity.class.getName(), text.getComponent().getClassName());
        // The bitmap goes into the shared list before result 4 is delivered, because the editor
        // builds the new ImageView from that list.
        TextView_Tabs_Activity.bmps.add(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        shadowOf(afterEdit).receiveResult(text, 4, new Intent());
        assertEquals(1, layer.getChildCount());
        View added = layer.getChildAt(0);
        assertTrue(added instanceof ImageView);
        assertEquals(View.VISIBLE, added.getVisibility());

        remove.performClick();
        assertEquals(View.GONE, added.getVisibility());
        assertTrue(TextView_Tabs_Activity.bmps.isEmpty());
        // A second remove with nothing left must not close the editor.
        remove.performClick();
        assertFalse(afterEdit.isFinishing());
    }
}
