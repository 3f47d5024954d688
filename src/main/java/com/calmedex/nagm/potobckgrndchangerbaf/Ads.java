/*
 * Helpers used by activities: building this app's Play Store page address from its package name,
 * opening that page, and saving or reading int values in the private preferences file "MyPref".
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Ads {
    public static final String ids = "bgchanger";
    public String MyPackageName(Activity activity)
    {
        return "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
    }
    public void rateMe(Activity activity)
    {
       //App rate Campaign
        String MyApp_URI = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
        // ACTION_VIEW lets the system choose a browser or store app for the address. If nothing
        // can handle it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApp_URI));
        activity.startActivity(intent);
    }
    public void sharedPreferenceAcepting(Activity activity, String name , int position)
    {

        SharedPreferences sharedpreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(name, position);
        // commit writes to disk before it returns, so another activity reading "MyPref" right
        // after sees the new value.
        editor.commit();

    }

    public int sharedPreferenceReturning(Activity activity, String name)
    {
        SharedPreferences sharedPreferencecount = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        // Returns 0 when the key was never stored.
        return sharedPreferencecount.getInt(name, 0);

    }
    
    /**
     * Uses the same file and the same calls as sharedPreferenceAcepting, so a value written by
     * either method can be read back by either returning method.
     */
    public void sharedPrefepenceAcepting(Activity activity, String name , int position) {

        SharedPreferences sharedpreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(name, position);
        editor.commit();

    }

    public int sharedPrefepenceReturning(Activity activity, String name) {
        SharedPreferences sharedPreferencecount = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        return sharedPreferencecount.getInt(name, 0);

    }
    
    
}
