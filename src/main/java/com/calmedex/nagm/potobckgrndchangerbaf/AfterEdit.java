/*
 * Editing screen that puts a foreground image, taken from ImageSelect's static bitmap, over a
 * chosen background, applies colour effects to both, adds text stickers and saves the result. The
 * background choice is held as the "positionValue" int in "MyPref": it is stored before
 * GridviewClass opens and read back when that screen returns result code 5. Text stickers arrive
 * as bitmaps in TextView_Tabs_Activity.bmps. Result code 4 adds the newest one as a view, and the
 * textView list grows and shrinks with bmps so the remove button can drop the last of both. Saving
 * snapshots frame_main to a JPEG and then shows a loaded interstitial, whose close opens
 * FinalImage, or opens FinalImage directly.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calmedex.nagm.potobckgrndchangerbaf.BackgroundTouch.MultiTouchListener;
import com.calmedex.nagm.potobckgrndchangerbaf.Views.Effects;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the effect toggle, the img_non and img_gallary views
 * and every effect thumbnail, so one switch in onClick handles all of them.
 */
public class AfterEdit extends Activity implements View.OnClickListener {
    private ImageView img_non, img_gallary, imgbg;
    private LinearLayout llbg;
    /**
     * Holds the same object as ImageSelect.bitmap, since only the reference is assigned in
     * onCreate.
     */
    private Bitmap imgbgbitmap;
    private HorizontalScrollView HL_Effact;
    private FrameLayout frame_main;
    private ImageView imagestic;
    private LinearLayout lleffect;
    private ImageView ef_original,effectbg1,effectbg2,effectbg3,effectbg4,effectbg5,effectbg6,effectbg7,effectbg8,effectbg9,effectbg10,effectbg11,
            effectbg12,effectbg13,effectbg14,effectbg15,effectbg16,effectbg17,effectbg18,effectbg19,effectbg20,effectbg21,effectbg22;
    /**
     * Static, so the last saved composition outlives this activity instance. save() sets it.
     */
    public static Bitmap  bitmaps;

    /**
     * Index into ImageListbg for the current background. It must stay between 0 and 7 because the
     * array has eight entries.
     */
    int position = 0;
    ImageView bgimg;
    SharedPreferences pref;
    RelativeLayout textlayout;
    SharedPreferences.Editor edit;
    SharedPreferences.Editor editor;

    final Context context = this;

    File file;

    InterstitialAd mInterstitialAd;

    /**
     * Background drawables, looked up by the index saved under positionValue.
     */
    public static int[] ImageListbg = {R.drawable.image1, R.drawable.image2, R.drawable.image3,R.drawable.image4, R.drawable.image5, R.drawable.image6,
            R.drawable.image7,R.drawable.image8};

    Ads ads=new Ads();

    /**
     * Sticker views in the order they were added. Every add and remove here is paired with the
     * same change on TextView_Tabs_Activity.bmps, so the last view and the last bitmap belong
     * together.
     */
    List<ImageView> textView=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_edit);

        AdmobFullPage1();

        // Ads that play sound do so at half the app volume.
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        MobileAds.setAppVolume(0.5f);

        // This must run before bind(), which shows imgbgbitmap in imagestic.
        imgbgbitmap = ImageSelect.bitmap;

        bind();

        bindEffectIcon();

        bgimg = (ImageView) findViewById(R.id.bgimg);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // Restores the last chosen index, or 0 if none was stored. The background image itself is
        // only applied in onActivityResult.
        position = ads.sharedPreferenceReturning(this, "positionValue");


        findViewById(R.id.backgrounds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current index before leaving, so the value under positionValue is up
                // to date while the grid is open.
                ads.sharedPreferenceAcepting(AfterEdit.this,"positionValue",position);
                Intent Bd_Gridview = new Intent(getApplicationContext(), GridviewClass.class);
                // onActivityResult does not check request codes. Only the result code the grid
                // returns selects what happens.
                startActivityForResult(Bd_Gridview, 5);

            }
        });


        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed write keeps the user on this screen with a toast and shows no ad.
                if (!save()) {
                    Toast.makeText(AfterEdit.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }

                // When the ad is shown, the move to FinalImage waits for onAdClosed in
                // AdmobFullPage1. Otherwise it happens here, so both paths end on the same screen.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // CLEAR_TOP together with SINGLE_TOP reuses a FinalImage already in the task
                    // and drops the activities above it, rather than stacking a new copy.
                    Intent intent = new Intent(AfterEdit.this,FinalImage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }
        });

        textlayout=(RelativeLayout)findViewById(R.id.textadd);
        textlayout.setOnTouchListener(new MultiTouchListener());


        findViewById(R.id.lltext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent text = new Intent(getApplicationContext(), TextView_Tabs_Activity.class);
                // Request code 3. The returned sticker is handled under result code 4 in
                // onActivityResult.
                startActivityForResult(text, 3);


            }
        });

        findViewById(R.id.textremove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops an empty list from being indexed at -1.
                if (textView.size()>0){
                    // The view is hidden, not removed from textlayout, so it stays a child but no
                    // longer draws or takes touches.
                    textView.get(textView.size()-1).setVisibility(View.GONE);
                    textView.remove(textView.size()-1);

                    // Drops the matching last bitmap so bmps and textView shrink together. This
                    // relies on bmps having at least as many entries as textView.
                    TextView_Tabs_Activity.bmps.remove(TextView_Tabs_Activity.bmps.size()-1);

                }

            }
        });


    }

    private void bind() {
        img_non = (ImageView) findViewById(R.id.img_non);
        img_non.setOnClickListener(this);

        img_gallary = (ImageView) findViewById(R.id.img_gallary);
        img_gallary.setOnClickListener(this);

        llbg = (LinearLayout) findViewById(R.id.llbg);

        HL_Effact = (HorizontalScrollView) findViewById(R.id.HL_Effact);

        frame_main = (FrameLayout) findViewById(R.id.frame_main);

        // imgbg and bgimg point to the same view, R.id.bgimg. Effects go through imgbg, while the
        // background resource is set through bgimg.
        imgbg = (ImageView) findViewById(R.id.bgimg);

        imagestic = (ImageView) findViewById(R.id.imagestic);
        // Shows the foreground read from ImageSelect before any effect is applied.
        imagestic.setImageBitmap(imgbgbitmap);
        imagestic.setOnTouchListener(new MultiTouchListener());


        lleffect = (LinearLayout) findViewById(R.id.lleffect);
        lleffect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lleffect:
                // Opening the effect strip hides llbg, and closing it leaves llbg hidden too, so
                // llbg is never shown from here.
                if (HL_Effact.getVisibility() == View.GONE) {
                    HL_Effact.setVisibility(View.VISIBLE);
                    llbg.setVisibility(View.GONE);
                } else {
                    HL_Effact.setVisibility(View.GONE);
                    llbg.setVisibility(View.GONE);
                }
                break;
            case R.id.ef_original:
                // Each effect id applies the same effect to the background and the foreground so
                // the two stay consistent.
                Effects.applyEffectNone(imgbg);
                Effects.applyEffectNone(imagestic);
                break;
            case R.id.ef1:
                Effects.applyEffect1(imgbg);
                Effects.applyEffect1(imagestic);
                break;
            case R.id.ef2:
                Effects.applyEffect2(imgbg);
                Effects.applyEffect2(imagestic);
                break;
            case R.id.ef3:
                Effects.applyEffect3(imgbg);
                Effects.applyEffect3(imagestic);
                break;
            case R.id.ef4:
                Effects.applyEffect4(imgbg);
                Effects.applyEffect4(imagestic);
                break;
            case R.id.ef5:
                Effects.applyEffect5(imgbg);
                Effects.applyEffect5(imagestic);
                break;
            case R.id.ef6:
                Effects.applyEffect6(imgbg);
                Effects.applyEffect6(imagestic);
                break;
            case R.id.ef7:
                Effects.applyEffect7(imgbg);
                Effects.applyEffect7(imagestic);
                break;
            case R.id.ef8:
                Effects.applyEffect8(imgbg);
                Effects.applyEffect8(imagestic);
                break;
            case R.id.ef9:
                Effects.applyEffect9(imgbg);
                Effects.applyEffect9(imagestic);
                break;
            case R.id.ef10:
                Effects.applyEffect10(imgbg);
                Effects.applyEffect10(imagestic);
                break;
            // Effects 11 and 12 change only the background. imagestic keeps whatever effect it had
            // before.
            case R.id.ef11:
                Effects.applyEffect11(imgbg);
                break;
            case R.id.ef12:
                Effects.applyEffect12(imgbg);
                break;
            case R.id.ef13:
                Effects.applyEffect13(imgbg);
                Effects.applyEffect13(imagestic);
                break;
            case R.id.ef14:
                Effects.applyEffect14(imgbg);
                Effects.applyEffect14(imagestic);
                break;
            case R.id.ef15:
                Effects.applyEffect15(imgbg);
                Effects.applyEffect15(imagestic);
                break;
            case R.id.ef16:
                Effects.applyEffect16(imgbg);
                Effects.applyEffect16(imagestic);
                break;
            case R.id.ef17:
                Effects.applyEffect17(imgbg);
                Effects.applyEffect17(imagestic);
                break;
            case R.id.ef18:
                Effects.applyEffect18(imgbg);
                Effects.applyEffect18(imagestic);
                break;
            case R.id.ef19:
                Effects.applyEffect19(imgbg);
                Effects.applyEffect19(imagestic);
                break;
            case R.id.ef20:
                Effects.applyEffect20(imgbg);
                Effects.applyEffect20(imagestic);
                break;
            case R.id.ef21:
                Effects.applyEffect21(imgbg);
                Effects.applyEffect21(imagestic);
                break;
            case R.id.ef22:
                Effects.applyEffect22(imgbg);
                Effects.applyEffect22(imagestic);
                break;
        }
    }
    /**
     * Applies each effect to its own thumbnail so the strip previews it, then hides the strip
     * until lleffect is tapped.
     */
    private void bindEffectIcon() {

        ef_original=(ImageView) findViewById(R.id.ef_original);
        ef_original.setOnClickListener(this);

        effectbg1 = (ImageView) findViewById(R.id.ef1);
        effectbg1.setOnClickListener(this);
        effectbg2 = (ImageView) findViewById(R.id.ef2);
        effectbg2.setOnClickListener(this);
        effectbg3 = (ImageView) findViewById(R.id.ef3);
        effectbg3.setOnClickListener(this);
        effectbg4 = (ImageView) findViewById(R.id.ef4);
        effectbg4.setOnClickListener(this);
        effectbg5 = (ImageView) findViewById(R.id.ef5);
        effectbg5.setOnClickListener(this);
        effectbg6 = (ImageView) findViewById(R.id.ef6);
        effectbg6.setOnClickListener(this);
        effectbg7 = (ImageView) findViewById(R.id.ef7);
        effectbg7.setOnClickListener(this);
        effectbg8 = (ImageView) findViewById(R.id.ef8);
        effectbg8.setOnClickListener(this);
        effectbg9 = (ImageView) findViewById(R.id.ef9);
        effectbg9.setOnClickListener(this);
        effectbg10 = (ImageView) findViewById(R.id.ef10);
        effectbg10.setOnClickListener(this);
        effectbg11 = (ImageView) findViewById(R.id.ef11);
        effectbg11.setOnClickListener(this);
        effectbg12 = (ImageView) findViewById(R.id.ef12);
        effectbg12.setOnClickListener(this);
        effectbg13 = (ImageView) findViewById(R.id.ef13);
        effectbg13.setOnClickListener(this);
        effectbg14 = (ImageView) findViewById(R.id.ef14);
        effectbg14.setOnClickListener(this);
        effectbg15 = (ImageView) findViewById(R.id.ef15);
        effectbg15.setOnClickListener(this);
        effectbg16 = (ImageView) findViewById(R.id.ef16);
        effectbg16.setOnClickListener(this);
        effectbg17 = (ImageView) findViewById(R.id.ef17);
        effectbg17.setOnClickListener(this);
        effectbg18 = (ImageView) findViewById(R.id.ef18);
        effectbg18.setOnClickListener(this);
        effectbg19 = (ImageView) findViewById(R.id.ef19);
        effectbg19.setOnClickListener(this);
        effectbg20 = (ImageView) findViewById(R.id.ef20);
        effectbg20.setOnClickListener(this);
        effectbg21 = (ImageView) findViewById(R.id.ef21);
        effectbg21.setOnClickListener(this);
        effectbg22 = (ImageView) findViewById(R.id.ef22);
        effectbg22.setOnClickListener(this);

        Effects.applyEffectNone(ef_original);

        Effects.applyEffect1(effectbg1);
        Effects.applyEffect2(effectbg2);
        Effects.applyEffect3(effectbg3);
        Effects.applyEffect4(effectbg4);
        Effects.applyEffect5(effectbg5);
        Effects.applyEffect6(effectbg6);
        Effects.applyEffect7(effectbg7);
        Effects.applyEffect8(effectbg8);
        Effects.applyEffect9(effectbg9);
        Effects.applyEffect10(effectbg10);
        Effects.applyEffect11(effectbg11);
        Effects.applyEffect12(effectbg12);
        Effects.applyEffect13(effectbg13);
        Effects.applyEffect14(effectbg14);
        Effects.applyEffect15(effectbg15);
        Effects.applyEffect16(effectbg16);
        Effects.applyEffect17(effectbg17);
        Effects.applyEffect18(effectbg18);
        Effects.applyEffect19(effectbg19);
        Effects.applyEffect20(effectbg20);
        Effects.applyEffect21(effectbg21);
        Effects.applyEffect22(effectbg22);

        HL_Effact.setVisibility(View.GONE);
    }


    /**
     * Renders v at its current laid-out size. Before layout its width or height is 0, and
     * createBitmap then throws IllegalArgumentException.
     */
    private Bitmap getMainFrameBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return CropBitmapTransparency(b);
    }

    /**
     * Scans every pixel for alpha above zero and keeps the tightest box around them. Example: in a
     * 10x10 bitmap whose only visible pixels are (2,3) and (5,7), minX is 2, maxX 5, minY 3 and
     * maxY 7, giving a 4 by 5 crop that starts at (2,3).
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        // Starting the maxima at -1 and the minima at the size means any visible pixel updates
        // both. If none does, each maximum stays below its minimum.
        int maxX = -1;
        int maxY = -1;

        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel returns ARGB, so the top byte is alpha. The mask clears the sign bits
                // that the arithmetic shift carries in.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }

        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the child screen, not on requestCode: 5 applies the
        // chosen background and 4 adds a sticker.
        if (resultCode == 5) {

            bgimg = (ImageView) findViewById(R.id.bgimg);
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();

            position = ads.sharedPreferenceReturning(this, "positionValue");
            // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
            bgimg.setBackgroundResource(ImageListbg[position]);

        }

        if (resultCode == 4) {

            if (TextView_Tabs_Activity.bmps.size() > 0) {

                // Only the newest bitmap is used, so each return adds one sticker.
                int x = TextView_Tabs_Activity.bmps.size() - 1;


                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                ImageView sview = new ImageView(getApplication());
                sview.setLayoutParams(layoutParams);
                sview.setMaxHeight(50);
                sview.setMaxWidth(50);
                sview.setImageBitmap(TextView_Tabs_Activity.bmps.get(x));

                textlayout.addView(sview);

                // Recorded so the remove button can undo this add.
                textView.add(sview);

            }
        }
    }

    /**
     * Captures frame_main as it is currently drawn, stores the copy in bitmaps, and returns
     * whether the JPEG write succeeded.
     */
    public boolean save() {
        frame_main.setDrawingCacheEnabled(true);
        frame_main.buildDrawingCache(true);
        // Copies the cache before disabling it, because turning the drawing cache off destroys the
        // cached bitmap.
        bitmaps = Bitmap.createBitmap(frame_main.getDrawingCache());
        frame_main.setDrawingCacheEnabled(false);
        return myImage(bitmaps);
    }

    /**
     * Returns true once the JPEG is fully written and closed, even if the media registration after
     * that fails. Any exception before that point leaves the result false.
     */
    private boolean myImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/bgchanger");
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        // A millisecond timestamp keeps file names distinct between saves.
        String fname = "Image" + System.currentTimeMillis() + ".jpg";

        file = new File(myDir, fname);

        // Returns whether the file was written, so the save click stays here when it was not.
        boolean saved = false;
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // compress returns false instead of throwing when it cannot encode. The throw
                // turns that case into the same false result as an I/O error.
                if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG not written");
                }
                out.flush();
            } finally {
                out.close();
            }
            saved = true;

            // Registers the file with the media store, with its path and its modification time in
            // milliseconds as the date taken.
            long dateTaken = file.lastModified();
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
            image.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);

            ContentResolver cr = getApplication().getContentResolver();
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

        } catch (Exception e) {

        }
        return saved;
    }

    /**
     * Creates the interstitial on each onCreate, with a G content-rating cap passed as AdMob
     * network extras. Its listener sends the user to FinalImage when the ad is dismissed.
     */
    void AdmobFullPage1() {

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullpage2));

        // Start loading the ad now so that it is ready when needed.
        mInterstitialAd.loadAd(adRequest);

        // Only onAdClosed is handled. If loading fails, isLoaded stays false and the save click
        // goes straight to FinalImage.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(),FinalImage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. SelectButton is then brought up, reusing an existing
        // instance and clearing anything above it.
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(),SelectButton.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
