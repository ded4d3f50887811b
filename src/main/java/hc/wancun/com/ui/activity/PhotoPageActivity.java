/*
 * Shows a swipeable pager of images whose string list and starting index come from the launching
 * intent, with a counter label of the form current/total. onCreate requests the content-transition
 * feature before setContentView, then binds views, reads the extras into list and position, sets
 * the title and builds the pager. The counter is refreshed whenever the pager's scroll state
 * changes. The back control closes the activity with its exit transition where the platform
 * supports it.
 */
package hc.wancun.com.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.widget.HackyViewPager;

import hc.wancun.com.R;
import hc.wancun.com.adapter.SamplePagerAdapter;
import hc.wancun.com.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoPageActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.hackyViewPager)
    HackyViewPager hackyViewPager;
    private List<String> list = new ArrayList<>();
    private SamplePagerAdapter adapter;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to precede setContentView, which is why the fade is set up before the
        // layout; the 800 ms fade plays as the enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Fade fade = new Fade();
            fade.setDuration(800);
            getWindow().setEnterTransition(fade);
        }
        setContentView(R.layout.activity_photo_page);
        ButterKnife.bind(this);
        getDate();
        initTitle();
        showImg();
    }

    private void initTitle() {
        textViewTitle.setText("查看图片");
        size.setText(position + "/" + list.size());
    }

    private void getDate() {
        list = getIntent().getStringArrayListExtra("list");
        // position is 1-based: a missing extra gives 1, the first image, and showImg subtracts one
        // for the pager's 0-based index. For example, position 3 with a list of 5 shows index 2,
        // labelled 3/5.
        position = getIntent().getIntExtra("position", 1);
    }

    private void showImg() {
        adapter = new SamplePagerAdapter(this, list);
        hackyViewPager.setAdapter(adapter);
        hackyViewPager.setCurrentItem(position - 1);

        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Recomputes the label from the pager's 0-based current item plus one, so it
                // tracks swipes even though onPageSelected does nothing.
                size.setText(hackyViewPager.getCurrentItem() + 1 + "/" + list.size());
            }
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, finishAfterTransition plays the window transition in reverse
            // before closing; older versions just finish.
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
