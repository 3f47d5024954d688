package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The launcher screen: the preview pages, a button to pick a photo and one to rate the app.
 */
public class Start extends Activity {

    Ads ads = new Ads();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new AndroidImageAdapter(this));

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start.this, SelectButton.class));
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads.rateMe(Start.this);
            }
        });
    }

    /**
     * Back shows the closing screen and leaves the app.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Start.this, Thankyou.class));
        finish();
    }
}
