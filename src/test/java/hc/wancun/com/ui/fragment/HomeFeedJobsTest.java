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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import android.content.Context;
import java.lang.reflect.Proxy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import java.util.ArrayList;
import java.util.Arrays;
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
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.user.SendStatusApi;
import hc.wancun.com.http.server.ReleaseServer;
import android.widget.TextView;
import hc.wancun.com.utils.SharedPreferenceUtils;

@Config(qualifiers = "w400dp-h6000dp", instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory", shadows = HomeFeedJobsTest.WeChat.class)
public class HomeFeedJobsTest extends JobTestBase {

    private HomeActivity home;

    /** The WeChat app as the SDK sees it: installed, and keeping the requests the app hands over. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    public static class WeChat {
        static final List<SendMessageToWX.Req> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean check) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
                if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                return m.getReturnType() == boolean.class ? true : null;
            });
        }
    }

    /** Waits for the share thumbnail's image load, then the WeChat request. */
    private SendMessageToWX.Req shared() {
        for (int i = 0; i < 100 && WeChat.sent.isEmpty(); i++) idleFor(50);
        return WeChat.sent.remove(0);
    }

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

    /** The row view of a data index. */
    private View row(Fragment f, int index) {
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(index + rows(f).getHeaderLayoutCount()).itemView;
    }

    private int indexOf(Fragment f, String description) {
        List<HomeRecommendBean.ListBean> data = rows(f).getData();
        for (int i = 0; i < data.size(); i++) if (description.equals(data.get(i).getDescription())) return i;
        return -1;
    }

    /** Posts a status of the logged-in user, as the life feed's queue sends it. */
    private String post(String text) {
        EasyHttp.post(home).api(new SendStatusApi().setDescription(text).setAddress("")
                .setImgList(Arrays.asList(api.getUrl() + "images/seed/a1-1.png"))).request(new HttpCallback<HttpData>(null));
        idle();
        return text;
    }

    @Test
    public void feedRowActions() {
        login();
        open();
        RecommendFragment f = page(RecommendFragment.class, 1);
        String mine = post("row actions " + System.nanoTime());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        idle();
        int other = 0;
        while (rows(f).getData().get(other).getGetCreator().getCreatorMemberId().equals(SharedPreferenceUtils.getUID(home))) other++;
        HomeRecommendBean.ListBean bean = rows(f).getData().get(other);
        int likes = bean.getArticleLikeNum();
        pause();
        click(row(f, other).findViewById(R.id.lick_layout));
        int liked = bean.getArticleLikeStatus() ? likes + 1 : likes - 1;
        assertEquals(String.valueOf(liked), ((TextView) row(f, other).findViewById(R.id.like_number)).getText().toString());

        int shares = bean.getArticleShareNum();
        pause();
        click(row(f, other).findViewById(R.id.share_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv));
        SendMessageToWX.Req req = shared();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(ReleaseServer.getShareUrl() + bean.getArticleId(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        pause();
        click(row(f, other).findViewById(R.id.share_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_moment_tv));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shared().scene);
        assertEquals(String.valueOf(shares + 2), ((TextView) row(f, other).findViewById(R.id.share_number)).getText().toString());

        pause();
        click(row(f, other).findViewById(R.id.user_info_layout));
        assertEquals(UserPageActivity.class, started());
        pause();
        click(row(f, other).findViewById(R.id.fans_status));
        assertTrue(bean.getCareState() > 0);

        refresh.autoRefresh();
        idle();
        for (HomeRecommendBean.ListBean b : rows(f).getData()) {
            if (b.getGetCreator().getCreatorMemberId().equals(bean.getGetCreator().getCreatorMemberId())) assertTrue(b.getCareState() > 0);
        }
        bean = rows(f).getData().get(indexOf(f, bean.getDescription()));
        assertEquals(liked, bean.getArticleLikeNum());
        assertEquals(shares + 2, bean.getArticleShareNum());

        int index = indexOf(f, mine);
        int count = rows(f).getData().size();
        pause();
        click(row(f, index).findViewById(R.id.share_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_delete));
        idleFor(1000);
        assertEquals(-1, indexOf(f, mine));
        assertEquals(count - 1, rows(f).getData().size());
        assertEquals(rows(f).getData().get(index).getDescription(), ((TextView) row(f, index).findViewById(R.id.article_content)).getText().toString());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void followedFeed() {
        open();
        login();
        LikeFragment f = page(LikeFragment.class, 0);
        BaseQuickAdapter<HomeRecommendBean.ListBean, ?> rows = rows(f);
        assertEquals(10, rows.getData().size());
        ((SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        idle();
        assertTrue(rows.getData().size() > 10);
        for (HomeRecommendBean.ListBean b : rows.getData()) assertTrue(b.getCareState() > 0);
        ((SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        assertEquals(10, rows.getData().size());
    }
}
