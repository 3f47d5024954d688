/*
 * Checks the screens around the editor: the launcher buttons, the closing screen, photo picking,
 * the background grid, saving with the final view, and the preference helpers in Ads. Each test
 * runs under Robolectric with native graphics, so bitmaps are real and their pixels and JPEG
 * output can be read. The @Before method puts a solid 40 × 30 magenta photo in ImageSelect.bitmap,
 * so an editor opened in any test has a known image.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Before
    public void photo() {
        ImageSelect.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid colour lets a test check any pixel of the photo as it is shown.
        ImageSelect.bitmap.eraseColor(Color.MAGENTA);
    }

    @Test
    public void startButtonsPickAPhotoAndRateTheApp() {
        Start start = Robolectric.setupActivity(Start.class);

        start.findViewById(R.id.start).performClick();
        assertEquals(SelectButton.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.rate).performClick();
        // Rate has to open a VIEW Intent whose data is the details page for this app's package
        // name.
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calmedex.nagm.potobckgrndchangerbaf",
                rate.getDataString());
    }

    @Test
    public void backOnStartOpensThankyouWhoseDoneCloses() {
        Start start = Robolectric.setupActivity(Start.class);
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertEquals(Thankyou.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        Thankyou thankyou = Robolectric.setupActivity(Thankyou.class);
        thankyou.onBackPressed();
        // Back on the closing screen is ignored; only the done view closes it.
        assertFalse(thankyou.isFinishing());
        thankyou.findViewById(R.id.done).performClick();
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void pickedPhotoOpensTheEditorAndCancelOpensNothing() {
        SelectButton select = Robolectric.setupActivity(SelectButton.class);
        ShadowActivity shadow = shadowOf(select);
        select.findViewById(R.id.gallery).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals("image/*", picker.getType());

        // A cancelled picker must start nothing.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageSelect.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The static photo is cleared, so the editor can only show the image decoded from the
        // registered stream.
        ImageSelect.bitmap = null;
        Uri uri = Uri.parse("content://media/photo/1");
        shadowOf(select.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));

        Intent edit = shadow.getNextStartedActivity();
        assertEquals(AfterEdit.class.getName(), edit.getComponent().getClassName());
        AfterEdit afterEdit = Robolectric.buildActivity(AfterEdit.class, edit).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) afterEdit.findViewById(R.id.imagestic)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The width of 40 and the magenta pixel show that the photo made the full trip, through
        // PNG bytes and decodeStream, into the editor.
        assertEquals(Color.MAGENTA, shown.getPixel(5, 5));
    }

    @Test
    public void unreadableImageOpensNothing() {
        SelectButton select = Robolectric.setupActivity(SelectButton.class);
        Uri uri = Uri.parse("content://media/photo/2");
        // The three bytes are not an image BitmapFactory can decode, so decodeStream returns null
        // and no editor may start.
        shadowOf(select.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        select.findViewById(R.id.gallery).performClick();
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void gridTapPutsThatBackgroundOnTheEditor() {
        AfterEdit afterEdit = Robolectric.setupActivity(AfterEdit.class);
        afterEdit.findViewById(R.id.backgrounds).performClick();
        Intent grid = shadowOf(afterEdit).getNextStartedActivity();
        assertEquals(GridviewClass.class.getName(), grid.getComponent().getClassName());

        // The grid activity is built separately, because the started Intent only names the class.
        GridviewClass gridview = Robolectric.setupActivity(GridviewClass.class);
        GridView view = (GridView) gridview.findViewById(R.id.gridview);
        assertEquals(AfterEdit.ImageListbg.length, view.getAdapter().getCount());
        view.performItemClick(null, 3, 0);
        assertEquals(5, shadowOf(gridview).getResultCode());
        assertTrue(gridview.isFinishing());
        // Reading the key back through Ads checks the preference the tap stored, which is the only
        // place the position goes.
        assertEquals(3, new Ads().sharedPreferenceReturning(gridview, "positionValue"));

        shadowOf(afterEdit).receiveResult(grid, 5, null);
        BitmapDrawable background = (BitmapDrawable) afterEdit.findViewById(R.id.bgimg).getBackground();
        // The expected colour is a pixel of the background at grid position 3; it checks that the
        // editor loaded the stored position.
        assertEquals(0xFF43A047, background.getBitmap().getPixel(0, 0)); // image4
    }

    @Test
    public void saveWritesAJpegAndFinalImageShowsIt() throws Exception {
        AfterEdit afterEdit = Robolectric.setupActivity(AfterEdit.class);
        // A plain file where the folder should be: nothing is written and the editor stays.
        File folder = new File(Environment.getExternalStorageDirectory(), "bgchanger");
        // A plain file with the folder's name keeps the save folder from being created, so save
        // has to fail with the save_failed toast and open nothing.
        assertTrue(folder.createNewFile());
        afterEdit.findViewById(R.id.save).performClick();
        assertNull(shadowOf(afterEdit).getNextStartedActivity());
        assertEquals(afterEdit.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete());

        afterEdit.findViewById(R.id.save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "bgchanger").listFiles();
        assertEquals(1, saved.length);
        // The saved file must have a name made of Image, digits and .jpg, and must read back as a
        // JPEG as wide as AfterEdit.bitmaps.
        assertTrue(saved[0].getName().matches("Image\\d+\\.jpg"));
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(saved[0]);
        assertNotNull(jpeg);
        assertEquals(AfterEdit.bitmaps.getWidth(), jpeg.getWidth());

        Intent next = shadowOf(afterEdit).getNextStartedActivity();
        assertEquals(FinalImage.class.getName(), next.getComponent().getClassName());
        FinalImage finalImage = Robolectric.buildActivity(FinalImage.class, next).setup().get();
        // assertSame checks that FinalImage shows the very bitmap object AfterEdit saved, not a
        // decoded copy of the file.
        assertSame(AfterEdit.bitmaps,
                ((BitmapDrawable) ((ImageView) finalImage.findViewById(R.id.finalimg)).getDrawable()).getBitmap());
    }

    @Test
    public void bothPreferencePairsShareOneFileAndUnsetKeysReadZero() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Ads ads = new Ads();
        // A key that was never written reads 0 through both spellings of the getter.
        assertEquals(0, ads.sharedPreferenceReturning(activity, "never"));
        assertEquals(0, ads.sharedPrefepenceReturning(activity, "never"));
        ads.sharedPreferenceAcepting(activity, "a", 7);
        ads.sharedPrefepenceAcepting(activity, "b", 9);
        // Each value is written through one method pair and read through the other, so both pairs
        // must use the same preference file.
        assertEquals(7, ads.sharedPrefepenceReturning(activity, "a"));
        assertEquals(9, ads.sharedPreferenceReturning(activity, "b"));
    }
}
