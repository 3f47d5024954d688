/*
 * Finds the app's launcher entry the way a phone does: it asks the package manager for the
 * package's launch Intent and builds the activity that Intent names. The class is loaded from the
 * Intent's component name rather than written into the test, so a change to the manifest's
 * launcher entry makes the test fail. The test then checks that the launched screen is Start and
 * that its pager has two pages.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does: the manifest's MAIN/LAUNCHER activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherEntryStartsStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when no activity carries both MAIN and LAUNCHER,
        // so the message names that cause.
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);

        // asSubclass makes the loaded class fail fast unless it is an Activity, before Robolectric
        // builds it with the launch Intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(activity instanceof Start);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
