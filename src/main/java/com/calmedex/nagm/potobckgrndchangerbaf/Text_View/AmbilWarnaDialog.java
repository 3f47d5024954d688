/*
 * Builds an AlertDialog around a vertical layout that holds one colour swatch and three 0 to 255
 * sliders. Any slider change rebuilds the colour from all three sliders and repaints the swatch.
 * The colour field is the state shared by the slider listeners and the OK button. OK passes the
 * current colour to the listener, and both the Cancel button and a dismissal by back or an outside
 * touch call onCancel. The constructor only builds the dialog, and show() displays it.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: a swatch and a slider for each of red, green and blue, starting at the given
 * colour. OK reports the chosen colour, Cancel reports cancel.
 */
public class AmbilWarnaDialog {

    /**
     * Receives the dialog's outcome: exactly one of the two methods runs each time the user closes
     * the dialog.
     */
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    /**
     * The dialog is built once in the constructor and reused by each call to show().
     */
    final AlertDialog dialog;
    final View swatch;
    final SeekBar[] bars = new SeekBar[3];
    /**
     * Holds the colour the dialog reports. It keeps the constructor's value, alpha included, until
     * a slider moves, and from then on it is rebuilt as opaque RGB.
     */
    int color;

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        this.color = color;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        swatch.setBackgroundColor(color);
        // The swatch is 120 pixels tall and as wide as the layout.
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);

        // The starting colour is split into its channels so that each slider opens at its own
        // channel's value; alpha is not given a slider.
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            // A maximum of 255 matches the range of a colour channel, so a slider's progress can
            // go straight into Color.rgb.
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // All three sliders are read, not just the one that moved, so the colour
                    // always matches what the sliders show. Color.rgb gives full alpha: if the
                    // dialog was opened with 0x80FF0000 and the red slider is moved to 255 and
                    // back, the colour becomes 0xFFFF0000.
                    AmbilWarnaDialog.this.color = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
                    swatch.setBackgroundColor(AmbilWarnaDialog.this.color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bars[i]);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reports the colour field as it stands, so pressing OK without moving a
                        // slider returns the constructor's colour unchanged.
                        listener.onOk(AmbilWarnaDialog.this, AmbilWarnaDialog.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Back or a touch outside the dialog arrives here rather than through the
                        // Cancel button, so both ways reach the listener's onCancel.
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
