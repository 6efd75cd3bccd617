/*
 * Each page is built on demand as a center-cropped ImageView and added to the pager's container,
 * then removed when the pager drops it. The view itself serves as the page key.
 */
package com.selladex.agro.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selladex.agro.R;

/**
 * The home screen's slides, image1 to image4.
 */
public class ViewPagerSliderAdapter extends PagerAdapter {
    /**
     * getCount uses the array length, so there are four pages and the positions run from 0 to 3.
     */
    private final int[] images = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4};
    private final Context mContext;

    public ViewPagerSliderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the ImageView it adds.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
