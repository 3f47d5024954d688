/*
 * Displays the composite held in AfterEdit's static bitmaps field in the finalimg view; it reads
 * that field directly, so it must already hold the saved image when this screen starts.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the composite that AfterEdit saved.
 */
public class FinalImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);

        ((ImageView) findViewById(R.id.finalimg)).setImageBitmap(AfterEdit.bitmaps);
    }
}
