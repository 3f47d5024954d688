/*
 * Hosts a text editor whose typed text is mirrored into a preview TextView, with a three-tab pager
 * (fonts, shades, color) whose fragments call back through the FontsInterface methods to restyle
 * that preview. Toolbar image buttons either jump to the color tab or set the preview's alignment,
 * and the preview's text size steps down as the text grows. Pressing done captures the rendered
 * preview as a bitmap and appends it to the static bmps list. It then clears Constant.main and
 * finishes with result code 4.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.AmbilWarnaDialog;
import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Color_Fragment;
import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Constant;
import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.FontsInterface;
import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Fonts_Fragment;
import com.calmedex.nagm.potobckgrndchangerbaf.Text_View.Shades_Fragment;

import java.util.ArrayList;
import java.util.List;

public class TextView_Tabs_Activity extends FragmentActivity implements
        FontsInterface {

    private TabLayout tabLayout;
    /**
     * Starting color handed to the picker dialog; nothing here assigns it after a pick, so every
     * dialog opens on yellow.
     */
    int color_sel = Color.YELLOW;

    EditText main_edit_Text;
    RelativeLayout top_view_relativelayout;
    ImageView top_color_Image_Button, top_left_text_Button, top_center_text_Button, top_right_text_Button, top_done_Button;
    public static int vp2;

    /**
     * Static, so captured images outlive this activity, and each successful done press adds one
     * more; nothing here clears the list.
     */
    public static List<Bitmap> bmps = new ArrayList<>();
    Bitmap snapshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies to the views inflated from the
        // layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textview_new_layout);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager so the tab strip can read the three
        // page titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        main_edit_Text = (EditText) findViewById(R.id.main_editext1);
        main_Text = (TextView) findViewById(R.id.main_textview1);
        // Constant.main carries text into this screen; the done button resets it to null once an
        // image is captured.
        main_edit_Text.setText(Constant.main);
        top_view_relativelayout = (RelativeLayout) findViewById(R.id.relative_layout1);
        top_color_Image_Button = (ImageView) findViewById(R.id.btn_color1);
        top_left_text_Button = (ImageView) findViewById(R.id.btn_left1);
        top_center_text_Button = (ImageView) findViewById(R.id.btn_center1);
        top_right_text_Button = (ImageView) findViewById(R.id.btn_right1);
        top_done_Button = (ImageView) findViewById(R.id.btn_done1);

        top_color_Image_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the COLOR page, the third fragment added in setupViewPager.
                viewPager.setCurrentItem(2);
            }
        });

        main_edit_Text.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                 // Size by length: up to 20 characters keeps the layout's size, 21 to 499 gives
                 // 30, 500 to 1000 gives 10, and 1001 or more gives 9. For example, a
                 // 600-character text first gets 30 from this branch and then 10 from the range
                 // check below, so the later check wins.
                 if (s.toString().length() > 20) {
                    main_Text.setTextSize(30);
                    main_Text.setText(main_edit_Text.getText().toString());
                }
                else if(s.toString().length()>500)
                {
                    main_Text.setTextSize(20);

                }

                if(s.toString().length()>=500 && s.toString().length()<=1000) {

                    main_Text.setTextSize(10);
                }
                else if(s.toString().length()>=1001)
                {
                    main_Text.setTextSize(9);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, so the preview ends up matching the field even when
                // onTextChanged did not copy the text.
                main_Text.setText(s.toString());



            }
        });


        top_left_text_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_Text.setGravity(Gravity.LEFT);
            }
        });

        top_center_text_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_Text.setGravity(Gravity.CENTER);
            }
        });
        top_right_text_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_Text.setGravity(Gravity.RIGHT);
            }
        });

        top_done_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text does nothing, so the activity stays open and sets
                // no result.
                if ( main_Text.getText() != null && main_Text.getText().toString().trim().length() > 0)
                {
                    // The drawing cache holds the TextView as currently rendered, with its
                    // typeface, shader, color and alignment. The bitmap is taken from it while the
                    // cache is enabled, and the cache is disabled right after.
                    main_Text.setDrawingCacheEnabled(true);
                    main_Text.buildDrawingCache(true);
                     snapshot =  Bitmap.createBitmap(main_Text.getDrawingCache());
                    bmps.add(snapshot);
                    main_Text.setDrawingCacheEnabled(false);
                    Constant.main=null;


                    Intent intent = new Intent();
                    // The empty intent carries no data; the image reaches the caller only through
                    // the static bmps list.
                    setResult(4, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Insertion order fixes the page indices as 0 fonts, 1 shades and 2 color, which the color
     * button relies on.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Fonts_Fragment(), "FONTS");
        adapter.addFragment(new Shades_Fragment(), "SHADES");
        adapter.addFragment(new Color_Fragment(), "COLOR");
        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. Each page must be
     * added before the adapter is set on the pager, since getCount reads the list size.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private ViewPager viewPager;
    TextView main_Text;

    @Override
    public void setTypeface(Typeface typeface) {
        main_Text.setTypeface(typeface);
    }

    @Override
    public void setShader(Shader shader) {

        // A shader on the paint overrides the text color until setShader(null) removes it, as
        // setColorcode does. Because the paint is changed directly, invalidate is called to redraw
        // the preview.
        main_edit_Text.clearFocus();
        main_Text.getPaint().setShader(shader);
        main_Text.invalidate();
    }

    @Override
    public void setColorcode(int position) {
        // Position 0 opens the free color picker starting at color_sel. Any other position picks a
        // fixed entry of Constant.font_color_array1, so it must fall within that array.
        if(position==0)
        {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(TextView_Tabs_Activity.this, color_sel, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    // color is the color selected by the user. A shade's shader would hide it.
                    main_Text.getPaint().setShader(null);
                    main_Text.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                    // cancel was selected by the user
                }
            });

            dialog.show();
        }
        else {
            // The shader is removed first; otherwise a shade chosen earlier would keep covering
            // the new color.
            main_Text.getPaint().setShader(null);
            main_Text.setTextColor(Constant.font_color_array1[position]);
        }
    }

}
