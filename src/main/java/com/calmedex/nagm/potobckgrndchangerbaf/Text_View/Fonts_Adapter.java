/*
 * Lists font asset file names and renders each row as the word "Hello" drawn in that font, so the
 * user previews the typeface rather than its file name. The font is loaded from assets again on
 * every getView call.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

public class Fonts_Adapter extends BaseAdapter {
    String[] fontNames;
    Context context;
    public static String marker = "n";

    /**
     * Leaves both fields null; getCount and getView need the two-argument constructor.
     */
    public Fonts_Adapter() {
        this.context = null;
        this.fontNames = null;
    }

    public Fonts_Adapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_functionality_adapter_font_text, parent, false);
        TextView txt = (TextView) view.findViewById(R.id.font_text1);
        txt.setText(fontNames[position]);
        // Each name must be a path relative to the assets folder; createFromAsset throws a
        // RuntimeException when the file is not found.
        txt.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames[position]));
        // Replaces the file name set above, so every row shows the same sample word, each in its
        // own typeface.
        txt.setText("Hello");

        return view;
    }
}
