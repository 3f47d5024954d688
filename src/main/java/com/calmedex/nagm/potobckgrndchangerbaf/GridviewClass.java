/*
 * Lists the backgrounds from AfterEdit.ImageListbg in a grid and hands the tapped position back to
 * the editor. The position is not put in the result: the tap stores it as a preference through
 * Ads, sets result code 5 and closes the screen.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Imageviews_Adapter;

/**
 * The background chooser. A tap stores its position and returns result code 5 to AfterEdit.
 */
public class GridviewClass extends Activity {

    Ads ads = new Ads();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);

        GridView gridView = (GridView) findViewById(R.id.gridview);
        // The adapter is built on AfterEdit.ImageListbg itself, so a grid position is also an
        // index into that array.
        gridView.setAdapter(new Imageviews_Adapter(this, AfterEdit.ImageListbg));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setResult(5) carries no Intent, so the stored preference is the only route the
                // chosen position takes back to the editor.
                ads.sharedPreferenceAcepting(GridviewClass.this, "positionValue", position);
                setResult(5);
                finish();
            }
        });
    }
}
