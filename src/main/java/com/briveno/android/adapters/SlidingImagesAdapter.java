/*
 * Pages through a list of image urls in a ViewPager, one slidingimages_layout page per url loaded
 * with Glide; the inflated page itself serves as the page key.
 */
package com.briveno.android.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briveno.android.R;

import java.util.List;

public class SlidingImagesAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private LayoutInflater inflater;
    private Context context;

    public SlidingImagesAdapter(Context context,List<String> imageUrls) {
        this.context = context;
        this.imageUrls=imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Reads the list size on each call, so the count follows the list passed to the
        // constructor.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        // Inflated with attachToRoot false, then added to the container here at index 0;
        // destroyItem removes the same view.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No page state is saved, and restoreState ignores whatever it receives.
        return null;
    }
}
