/*
 * Shows a thank-you screen with a native AdMob ad. When the stored "onetime" value is 1, it sets
 * it to 2 and also launches Start. Back presses are ignored, so only the done button closes the
 * screen.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class Thankyou extends Activity {

    Ads ads = new Ads();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thans_dialog);

        // The value is moved to 2 before Start is launched, so this launch happens only while the
        // value is 1.
        if (ads.sharedPrefepenceReturning(Thankyou.this, "onetime") == 1) {
            ads.sharedPrefepenceAcepting(Thankyou.this, "onetime", 2);
            startActivity(new Intent(getApplicationContext(), Start.class));
        }

        MobileAds.initialize(Thankyou.this, getResources().getString(R.string.appid));
        MobileAds.setAppVolume(0.5f);

        Bundle extras = new Bundle();
        // The G rating extra limits the ad request to general-audience content.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        NativeExpressAdView adView=(NativeExpressAdView)findViewById(R.id.adView);
        adView.loadAd(adRequest);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    /**
     * Left empty so the back key does nothing; finish in the done handler is the only exit.
     */
    @Override
    public void onBackPressed() {

    }
}
