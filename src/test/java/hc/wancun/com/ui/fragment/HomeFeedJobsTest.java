package hc.wancun.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;

@Config(qualifiers = "w400dp-h6000dp")
public class HomeFeedJobsTest extends JobTestBase {

    private HomeActivity home;

    private HomeActivity open() {
        SharedPreferenceUtils.saveAgreement(context(), true);
        return home = home();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T frag(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T inner = frag(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    private <T extends Fragment> T page(Class<T> cls, int index) {
        ViewPager inner = frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.vp_home_pager);
        inner.setCurrentItem(index);
        idle();
        return frag(home.getSupportFragmentManager(), cls);
    }

    private static BaseQuickAdapter<HomeRecommendBean.ListBean, ?> rows(Fragment f) {
        return (BaseQuickAdapter<HomeRecommendBean.ListBean, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
    }

    /** Waits out SingleClick's 1 s interval (it reads the wall clock). */
    static void pause() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of the given data index (the list has a header row above). */
    private void tapRow(Fragment f, int index) {
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        pause();
        click(list.findViewHolderForAdapterPosition(index + rows(f).getHeaderLayoutCount()).itemView);
    }

    private int indexOf(Fragment f, int articleType) {
        List<HomeRecommendBean.ListBean> data = rows(f).getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).getArticleType() == articleType) return i;
        throw new AssertionError("no row of type " + articleType);
    }

    private Class<?> started() {
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? Intent.class : classOf(i);
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recommendedFeed() {
        open();
        RecommendFragment f = page(RecommendFragment.class, 1);
        BaseQuickAdapter<HomeRecommendBean.ListBean, ?> rows = rows(f);
        assertEquals(10, rows.getData().size());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        idle();
        assertTrue(rows.getData().size() > 10);
        HashSet<String> ids = new HashSet<>();
        for (HomeRecommendBean.ListBean b : rows.getData()) assertTrue(ids.add(b.getArticleId()));
        refresh.autoRefresh();
        idle();
        assertEquals(10, rows.getData().size());

        BannerViewPager<?> banner = f.getView().findViewById(R.id.banner);
        assertEquals(2, banner.getData().size());
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals(ArticleDetailActivity.class, started());

        tapRow(f, indexOf(f, 1));
        assertEquals(ArticleDetailActivity.class, started());
        tapRow(f, indexOf(f, 2));
        assertEquals(StatusDetailActivity.class, started());

        click(f.getView().findViewById(R.id.easy_buy_car_img));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }
}
