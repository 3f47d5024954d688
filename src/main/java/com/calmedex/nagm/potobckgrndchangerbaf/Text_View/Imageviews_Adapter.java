/*
 * Shows each drawable resource id from an int array as an image cell, reusing the cell layout of
 * the color grid. getItem and getItemId return fixed placeholders, so a click handler gets only
 * the position.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

public class Imageviews_Adapter extends BaseAdapter {
    int[] imageIds;
    Context context;
    public static String marker = "n";

    /**
     * Leaves both fields null; getCount and getView need the two-argument constructor.
     */
    public Imageviews_Adapter() {
        this.context = null;
        this.imageIds = null;
    }

    public Imageviews_Adapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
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
        View view = LayoutInflater.from(context).inflate(
            R.layout.text_functionality_adapter_color_text, parent, false);
        // Uses the img_color1 id because the inflated layout is the same one Colors_Adapter uses.
        ImageView img_font = (ImageView) view.findViewById(R.id.img_color1);
        // No position is treated specially here: each cell, including the one at position 0, shows
        // its own entry.
        img_font.setImageResource(imageIds[position]);
        return view;
    }
}
