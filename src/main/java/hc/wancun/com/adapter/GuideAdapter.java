/*
 * Pages through a fixed set of five center-cropped guide images in a ViewPager. The constructor
 * builds all the image views up front into viewArrayList. instantiateItem attaches the view for a
 * position to the container and returns that same view as the page key. destroyItem detaches it,
 * and isViewFromObject relies on that identity.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import hc.wancun.com.R;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {

    private ArrayList<View> viewArrayList;
    private Context context;
    private int size;

    public GuideAdapter(Context context) {
        this.context = context;
        viewArrayList = new ArrayList<>();

        initViews();
    }

    /**
     * The order of the adds below is the page order, so guide_1 is page 0 and guide_5 is page 4.
     */
    private void initViews() {
        ImageView img1 = new ImageView(context);
        img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img1.setImageResource(R.drawable.guide_1);

        ImageView img2 = new ImageView(context);
        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img2.setImageResource(R.drawable.guide_2);

        ImageView img3 = new ImageView(context);
        img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img3.setImageResource(R.drawable.guide_3);

        ImageView img4 = new ImageView(context);
        img4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img4.setImageResource(R.drawable.guide_4);

        ImageView img5 = new ImageView(context);
        img5.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img5.setImageResource(R.drawable.guide_5);

        viewArrayList.add(img1);
        viewArrayList.add(img2);
        viewArrayList.add(img3);
        viewArrayList.add(img4);
        viewArrayList.add(img5);
    }


    @Override
    public int getCount() {
        return viewArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view objects are reused rather than recreated. Each must be removed in
        // destroyItem before it is added again, because adding a view that still has a parent
        // throws IllegalStateException.
        container.addView(viewArrayList.get(position));
        return viewArrayList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewArrayList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
