/*
 * Lets the user pick one image with the system content picker, decodes it, stores it in
 * ImageSelect.bitmap and opens AfterEdit. The tap on the gallery view starts the picker for a
 * result. onActivityResult then decodes the returned content stream, and it opens the editor only
 * after a successful decode.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.InputStream;

/**
 * Opens the system image picker and hands the picked photo to AfterEdit through ImageSelect.
 */
public class SelectButton extends Activity {

    /**
     * The request code the picker is started with; onActivityResult ignores any result that
     * carries a different code.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_button);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or an image that can't be read, opens nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The bitmap starts as null, and it stays null when decodeStream cannot make an image from
        // the data or when opening the stream throws, because the empty catch swallows the
        // exception.
        Bitmap bitmap = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {

        }
        // Only a decoded image opens the editor, so an unreadable file behaves like a cancelled
        // picker.
        if (bitmap != null) {
            // The static field is set before startActivity, so the editor finds the new photo
            // already in place when it starts.
            ImageSelect.bitmap = bitmap;
            startActivity(new Intent(SelectButton.this, AfterEdit.class));
        }
    }
}
