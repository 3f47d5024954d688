/*
 * Shows a grid of color swatches and passes the position of a tapped swatch to the host activity
 * through FontsInterface. The host is stored in onAttach and the grid and its adapter are built in
 * onCreateView. The click listener is added in onActivityCreated, which runs after onCreateView,
 * so grid_color_Item is already set when the listener is attached.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

public class Color_Fragment extends Fragment {

    GridView grid_color_Item;
    FontsInterface fontsInterface;
    Colors_Adapter color_for_text_image;
    int color_sel=-235;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // The host context must implement FontsInterface; otherwise this cast throws
        // ClassCastException as soon as the fragment attaches.
        fontsInterface = (FontsInterface) context;
        super.onAttach(context);

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //taking view of layout
        View view=inflater.inflate(R.layout.text_functionality_colors_fragment_layout,container,false);


        grid_color_Item =(GridView)view.findViewById(R.id.gridview_color1);
        // One cell is drawn per entry of Constant.font_color_array1, so the grid's size equals
        // that array's length.
        color_for_text_image=new Colors_Adapter(getContext(),Constant.font_color_array1);

        //setting adapter to the gridview
        grid_color_Item.setAdapter(color_for_text_image);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Registring listener for gridview
        grid_color_Item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The host gets the index into Constant.font_color_array1, not the color value;
                // position 0 is the cell that shows an image instead of a color.
                fontsInterface.setColorcode(position);
            }
        });
    }
}
