/*
 * Supplies a fixed four-page image pager. Each page is a new center-cropped image view built from
 * the drawable at the same position; it is added to the pager's container on instantiate, removed
 * on destroy, and used as its own page key.
 */
package hc.wancun.com.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import hc.wancun.com.R;

public final class GuidePagerAdapter extends PagerAdapter {

    /**
     * Page order follows this array, and getCount reads its length, so adding an entry adds a
     * page.
     */
    private static final int[] DRAWABLES = new int[]{
            R.drawable.guide_1_bg,
            R.drawable.guide_2_bg,
            R.drawable.guide_3_bg,
            R.drawable.guide_4_bg
    };

    @Override
    public int getCount() {
        return DRAWABLES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = new AppCompatImageView(container.getContext());
        ((ImageView) itemView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) itemView).setImageResource(DRAWABLES[position]);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }
}
