/*
 * Renders each int of a color array as an image cell, painting the cell's background with that
 * color. The first cell shows a drawable instead, so the color stored at index 0 is never drawn.
 * getItem and getItemId return fixed placeholders, so callers can rely only on the position.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

public class Colors_Adapter extends BaseAdapter {

    int[] colors;
    Context context;
    public static String marker = "m";

    /**
     * Leaves both fields null; getCount and getView need the two-argument constructor before the
     * adapter is attached to a view.
     */
    public Colors_Adapter() {
        this.context = null;
        this.colors = null;
    }

    public Colors_Adapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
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
        // A new cell is inflated on every call, and convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.text_functionality_adapter_color_text, parent, false);
        ImageView img_color = (ImageView) view.findViewById(R.id.img_color1);
        // Position 0 shows the button20 drawable and never reads colors[0].
        if (position == 0){
            img_color.setImageBitmap(BitmapFactory.decodeResource(context.getResources()
                , R.drawable.button20));
        } else {
            // Each entry is an ARGB int, so an entry whose alpha byte is zero paints a transparent
            // cell.
            img_color.setBackgroundColor(colors[position]);
        }

        return view;
    }
}
