/*
 * Shows the font list and, on a tap, loads the matching font file from assets and passes the
 * resulting Typeface to the host through FontsInterface. The host is stored in onAttach, the list
 * is built in onCreateView from Constant.font_array1, and the click listener is added in
 * onActivityCreated, after the list exists. The click handler does not read the adapter's array:
 * it maps positions 0 to 26 to hard-coded asset names. The previewed row and the applied font
 * therefore agree only while Constant.font_array1 lists the same files in the same order.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmedex.nagm.potobckgrndchangerbaf.R;

public class Fonts_Fragment extends Fragment {

    ListView Fonts_list;
    FontsInterface fontsInterface;
    /**
     * Holds the typeface loaded by the latest tap; each matching branch replaces it before passing
     * it on.
     */
    Typeface tf;

    @Override
    public void onAttach(Context context) {
        // The host context must implement FontsInterface or this cast throws ClassCastException on
        // attach.
        fontsInterface = (FontsInterface) context;
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //taking view of layout
        View view = inflater.inflate(R.layout.text_functionality_font_fragment_layout, container, false);

        //creating the listview adapter
        Fonts_list = (ListView) view.findViewById(R.id.list_view_text1);
        // The list gets one row per entry of Constant.font_array1, and each row is previewed in
        // that entry's font.
        Fonts_Adapter adapter_for_text = new Fonts_Adapter(getContext(), Constant.font_array1);

        //setting adapter to the listview
        Fonts_list.setAdapter(adapter_for_text);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point onCreateView has run, so Fonts_list is set and can take the listener.
        super.onActivityCreated(savedInstanceState);

        //registing the listener to the listview
        Fonts_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The asset number is always the position plus one: tapping the first row gives
                // position 0 and loads card_shop1.otf.
                if (position == 0) {
                    // Asset lookups match the file name exactly, including the case of the
                    // extension, so each name here must equal the packaged file name.
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop1.otf");
                    // A new Typeface is created on every tap, even when the same row is tapped
                    // twice in a row.
                    fontsInterface.setTypeface(tf);
                }
                // These are separate if statements, so every check runs, but a position equals at
                // most one value, so one font at most is loaded per tap.
                if (position == 1) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop2.TTF");
                    fontsInterface.setTypeface(tf);
                }
                // Position 2, the third row, loads card_shop3.ttf.
                if (position == 2) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop3.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 3) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop4.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 4) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop5.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 5) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop6.ttf");
                    fontsInterface.setTypeface(tf);
                }
                // Fonts 7 and 8 are .otf files, while the files just before them are mostly .ttf.
                if (position == 6) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop7.otf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 7) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop8.otf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 8) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop9.ttf");
                    fontsInterface.setTypeface(tf);
                }

                // Position 9 loads card_shop10.TTF; the upper-case extension has to match the
                // asset as packaged.
                if (position == 9) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop10.TTF");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 10) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop11.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 11) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop12.otf");
                    fontsInterface.setTypeface(tf);
                }

                // Position 12, the thirteenth row, loads card_shop13.ttf.
                if (position == 12) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop13.ttf");
                    fontsInterface.setTypeface(tf);
                }
                // Upper-case .TTF again; positions 13 and 15 both use it.
                if (position == 13) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop14.TTF");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 14) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop15.ttf");
                    fontsInterface.setTypeface(tf);

                }
                // Position 15, the sixteenth row, loads card_shop16.TTF.
                if (position == 15) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop16.TTF");
                    fontsInterface.setTypeface(tf);
                }
                // Positions 16 to 19 all load .otf files, card_shop17 to card_shop20.
                if (position == 16) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop17.otf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 17) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop18.otf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 18) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop19.otf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 19) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop20.otf");
                    fontsInterface.setTypeface(tf);
                }
                // From position 20 up to the last branch, every file uses a lower-case .ttf
                // extension.
                if (position == 20) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop21.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 21) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop22.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 22) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop23.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 23) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop24.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 24) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop25.ttf");
                    fontsInterface.setTypeface(tf);
                }
                if (position == 25) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop26.ttf");
                    fontsInterface.setTypeface(tf);
                }
                // Last mapped position. A tap on position 27 or higher matches no branch, so
                // nothing is loaded and the host is not called.
                if (position == 26) {
                    tf = Typeface.createFromAsset(
                        getActivity().getAssets(), "card_shop27.ttf");
                    fontsInterface.setTypeface(tf);
                }
            }
        });
    }
}
