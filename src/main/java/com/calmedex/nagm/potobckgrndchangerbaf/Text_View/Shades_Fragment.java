/*
 * Shows the textures of Constant.shade_array1 in a grid, and each tap passes a shader built from
 * the tapped texture to the host activity. The host is taken as a FontsInterface when the fragment
 * attaches, the grid is built in onCreateView, and the tap listener is added in onActivityCreated.
 * Grid positions index shade_array1 directly, because the same array feeds both the adapter and
 * the listener.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

/**
 * Grid of shade textures. A tap hands a repeating shader of that texture to the host activity.
 */
public class Shades_Fragment extends Fragment {

    GridView grid_shade_Item;
    FontsInterface fontsInterface;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException when the host activity does not implement
        // FontsInterface, so any activity that hosts this fragment must implement it.
        fontsInterface = (FontsInterface) context;
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the colours layout and uses its gridview_color1 view, so this fragment shares
        // that layout's grid.
        View view = inflater.inflate(R.layout.text_functionality_colors_fragment_layout, container, false);

        grid_shade_Item = (GridView) view.findViewById(R.id.gridview_color1);
        grid_shade_Item.setAdapter(new Imageviews_Adapter(getContext(), Constant.shade_array1));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is added here, after onCreateView has assigned grid_shade_Item, so the
        // field is never null at this point.
        grid_shade_Item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The texture is decoded again on each tap. REPEAT on both axes tiles it, so a
                // small texture can fill text of any size.
                fontsInterface.setShader(new BitmapShader(
                        BitmapFactory.decodeResource(getResources(), Constant.shade_array1[position]),
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
        });
    }
}
