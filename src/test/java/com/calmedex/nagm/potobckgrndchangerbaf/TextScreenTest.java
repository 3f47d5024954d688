/*
 * Robolectric tests for the text-styling screen of TextView_Tabs_Activity, run with native
 * graphics so that shaders and typefaces are real objects. Each test gets a fresh activity from
 * open(). tab() switches the pager to a page and returns that page's view as an AdapterView. The
 * tests click rows in those pages and then check the typeface, shader and colour of the preview
 * TextView, the colour-picker dialog, and the result of the done button.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextScreenTest {

    TextView_Tabs_Activity activity;
    ViewPager pager;
    TextView text;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(TextView_Tabs_Activity.class);
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        text = (TextView) activity.findViewById(R.id.main_textview1);
    }

    /** The list or grid of the tab at that position. */
    AdapterView<?> tab(int position) {
        pager.setCurrentItem(position);
        // Runs the queued page change on the main looper before the page's view is read.
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return (AdapterView<?>) page;
    }

    @Test
    public void eachFontRowSetsItsOwnTypeface() {
        AdapterView<?> fonts = tab(0);
        // The loop below assumes exactly this many font rows.
        assertEquals(27, fonts.getAdapter().getCount());
        for (int position = 0; position < 27; position++) {
            // The typeface is captured on every pass, so each row must give a different Typeface
            // object from the row clicked before it.
            Typeface before = text.getTypeface();
            fonts.performItemClick(null, position, 0);
            assertNotSame(before, text.getTypeface());
        }
    }

    @Test
    public void shadeTapSetsAShaderAndColourTapClearsIt() {
        // Row 2 of tab 1 applies a bitmap shader, and a fixed colour row on tab 2 must remove it
        // again.
        tab(1).performItemClick(null, 2, 0);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);

        tab(2).performItemClick(null, 4, 0);
        assertNull(text.getPaint().getShader());
        assertEquals(Constant.font_color_array1[4], text.getCurrentTextColor());
    }

    @Test
    public void pickerOkSetsTheChosenColourAndCancelLeavesIt() {
        // A shader is applied first so that the later null-shader check shows that the picker's OK
        // also clears it.
        tab(1).performItemClick(null, 2, 0);
        // Row 0 of the colour tab opens a picker dialog instead of applying a fixed colour.
        tab(2).performItemClick(null, 0, 0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        SeekBar red = find(picker.getWindow().getDecorView());
        red.setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.GREEN, text.getCurrentTextColor()); // yellow without red
        assertNull(text.getPaint().getShader());

        // A second picker is opened and changed, then cancelled, so the colour must stay green.
        tab(2).performItemClick(null, 0, 0);
        picker = ShadowAlertDialog.getLatestAlertDialog();
        find(picker.getWindow().getDecorView()).setProgress(100);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
    }

    /**
     * Searches depth-first in child order and returns the first SeekBar found, or null if there is
     * none. The picker test treats that first bar as the red one.
     */
    static SeekBar find(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void colourButtonSelectsTheColourTab() {
        activity.findViewById(R.id.btn_color1).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void doneStaysOnBlankTextAndReturnsASnapshotOfText() {
        // bmps is static and can hold entries from earlier tests, so the test compares sizes
        // against this starting count rather than against zero.
        int before = TextView_Tabs_Activity.bmps.size();
        EditText edit = (EditText) activity.findViewById(R.id.main_editext1);
        // Text that is only whitespace counts as blank, so done must not finish the activity or
        // add a snapshot.
        edit.setText("   ");
        activity.findViewById(R.id.btn_done1).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(before, TextView_Tabs_Activity.bmps.size());

        // Set to a non-null value so that the final assertion shows done clears it.
        Constant.main = "kept";
        edit.setText("Hello on the picture");
        // Typing in the edit field is mirrored into the preview TextView.
        assertEquals("Hello on the picture", text.getText().toString());
        activity.findViewById(R.id.btn_done1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
        assertEquals(before + 1, TextView_Tabs_Activity.bmps.size());
        assertNotNull(TextView_Tabs_Activity.bmps.get(before));
        assertNull(Constant.main);
    }
}
