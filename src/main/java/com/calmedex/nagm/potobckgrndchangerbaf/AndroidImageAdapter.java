/*
 * Pager adapter over two fixed preview drawables. It creates one center-cropped ImageView per page
 * on demand and removes it when the pager releases that page.
 */
package com.calmedex.nagm.potobckgrndchangerbaf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AndroidImageAdapter extends PagerAdapter {

    Context mContext;

    //images array
    private int[] sliderImagesId = new int[]{
            R.drawable.preview1,
            R.drawable.preview2,
    };

    AndroidImageAdapter(Context context){
        mContext=context;
    }

    @Override
    public int getCount() {

        return sliderImagesId.length;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(sliderImagesId[position]);

        // The view is inserted at child index 0. The pager still places each page by its position.
        container.addView(imageView, 0);

        return imageView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view created for this position when the pager drops the page from its
        // retained range.
        container.removeView((ImageView) object);

    }

}
