/*
 * Robolectric tests that drive the home screen's feeds through their real views and check the
 * started screens, the adapter data and what the test server stores. open() accepts the agreement
 * and starts HomeActivity. page() switches HomeFragment's pager, and frag() then finds the
 * fragment of that page anywhere in the activity. Taps on throttled views follow pause(), and
 * requests the app hands to WeChat land in the WeChat shadow's static list, which shared() reads.
 * Server data, drafts and app statics outlive a test, so tests key rows on nanoTime-unique texts
 * and compare counts with values read just before the action.
 */
package hc.wancun.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yc.video.player.VideoPlayer;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.database.Note;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CommentListApi;
import hc.wancun.com.http.request.user.SendStatusApi;
import hc.wancun.com.http.response.ArticleCommentBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.NoteEditorActivity;
import hc.wancun.com.ui.activity.NowReleaseActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.activity.user.DraftBoxActivity;
import hc.wancun.com.ui.activity.user.MessageActivity;
import hc.wancun.com.ui.activity.user.NotePreviewActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;

/**
 * The 6000dp-tall screen lets many feed rows lay out at once. instrumentedPackages is needed so
 * the WeChat shadow can replace the static factory of that non-Android class.
 */
@Config(qualifiers = "w400dp-h6000dp", instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory", shadows = HomeFeedJobsTest.WeChat.class)
public class HomeFeedJobsTest extends JobTestBase {

    /**
     * Set only by open(), and read by page(), started(), release() and the other helpers, so every
     * test must call open() before using them.
     */
    private HomeActivity home;

    /** The WeChat app as the SDK sees it: installed, and keeping the requests the app hands over. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    public static class WeChat {
        /**
         * Static, so it outlives a single test. shared() removes the oldest entry, so each share a
         * test triggers should be read once, or a later test reads a stale request.
         */
        static final List<SendMessageToWX.Req> sent = new ArrayList<>();

        /**
         * Every call on the returned proxy answers true when the method returns boolean, which
         * makes the SDK's checks pass, and null for any other return type. sendReq also records
         * its request.
         */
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
        // Polls at most 100 times 50 ms, about 5 s. If nothing arrives, remove(0) throws
        // IndexOutOfBoundsException and the test fails there.
        for (int i = 0; i < 100 && WeChat.sent.isEmpty(); i++) idleFor(50);
        return WeChat.sent.remove(0);
    }

    private HomeActivity open() {
        // Stores the agreement as accepted before the activity is created by home().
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
        // Uses HomeFragment's own pager. In these tests index 0 holds LikeFragment, 1
        // RecommendFragment, 2 NowStatusFragment and 3 RacingCarFragment. idle() lets the page's
        // fragment attach before the lookup.
        ViewPager inner = frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.vp_home_pager);
        inner.setCurrentItem(index);
        idle();
        return frag(home.getSupportFragmentManager(), cls);
    }

    private static BaseQuickAdapter<HomeRecommendBean.ListBean, ?> rows(Fragment f) {
        // Unchecked cast: every list passed here is assumed to hold HomeRecommendBean.ListBean
        // rows.
        return (BaseQuickAdapter<HomeRecommendBean.ListBean, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
    }

    /** Waits out SingleClick's 1 s interval (it reads the wall clock). */
    static void pause() {
        try {
            // A real sleep on the wall clock, so each call adds about a second to the test run. An
            // interrupt is turned into a test failure.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of the given data index (the list has a header row above). */
    private void tapRow(Fragment f, int index) {
        // Without the wait, a tap within a second of the previous one would be dropped by the
        // throttle.
        pause();
        click(row(f, index));
    }

    private int indexOf(Fragment f, int articleType) {
        List<HomeRecommendBean.ListBean> data = rows(f).getData();
        // Returns the first data row of that type. A missing type fails the test at once, unlike
        // the description lookup below, which returns -1.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getArticleType() == articleType) return i;
        throw new AssertionError("no row of type " + articleType);
    }

    private Class<?> started() {
        Intent i = shadowOf(home).getNextStartedActivity();
        // Consumes one entry from the activity's started-intent queue. It returns null when
        // nothing was started, Intent.class for an implicit intent (no component), and otherwise
        // the class named by the explicit target.
        return i == null ? null : i.getComponent() == null ? Intent.class : classOf(i);
    }

    private static Class<?> classOf(Intent i) {
        try {
            // Resolves the target class by name, so the assertion compares it with a real class
            // object.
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
        // The first page holds 10 rows. A load-more must append more rows, and a refresh must
        // reset the list to 10.
        assertEquals(10, rows.getData().size());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        idle();
        assertTrue(rows.getData().size() > 10);
        HashSet<String> ids = new HashSet<>();
        // HashSet.add returns false for an id already seen, so this fails if the appended page
        // repeats any row.
        for (HomeRecommendBean.ListBean b : rows.getData()) assertTrue(ids.add(b.getArticleId()));
        refresh.autoRefresh();
        idle();
        assertEquals(10, rows.getData().size());

        BannerViewPager<?> banner = f.getView().findViewById(R.id.banner);
        assertEquals(2, banner.getData().size());
        // The banner's first child wraps the container of its page views. Clicking the first page
        // must open an article.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals(ArticleDetailActivity.class, started());

        // articleType 1 rows open ArticleDetailActivity, and type 2 rows open
        // StatusDetailActivity.
        tapRow(f, indexOf(f, 1));
        assertEquals(ArticleDetailActivity.class, started());
        tapRow(f, indexOf(f, 2));
        assertEquals(StatusDetailActivity.class, started());

        click(f.getView().findViewById(R.id.easy_buy_car_img));
        // Looks the pager up from the activity root, not through page(), and expects it on item 1
        // after the tap.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    /** The row view of a data index. */
    private View row(Fragment f, int index) {
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // Adapter positions are the data index plus the header count: with one header, data index
        // 4 is adapter position 5. The list scrolls only when that holder is not bound yet, and
        // idle() lays it out.
        if (list.findViewHolderForAdapterPosition(index + rows(f).getHeaderLayoutCount()) == null) {
            list.scrollToPosition(index + rows(f).getHeaderLayoutCount());
            idle();
        }
        return list.findViewHolderForAdapterPosition(index + rows(f).getHeaderLayoutCount()).itemView;
    }

    private int indexOf(Fragment f, String description) {
        List<HomeRecommendBean.ListBean> data = rows(f).getData();
        // Matches on the exact description and returns -1 when absent, so callers can assert that
        // a row is gone.
        for (int i = 0; i < data.size(); i++) if (description.equals(data.get(i).getDescription())) return i;
        return -1;
    }

    /** Posts a status of the logged-in user, as the life feed's queue sends it. */
    private String post(String text) {
        // Sends the status straight to the server as the logged-in user, with one seeded image on
        // the test server. Returns the text so callers can find the row by description.
        EasyHttp.post(home).api(new SendStatusApi().setDescription(text).setAddress("")
                .setImgList(Arrays.asList(api.getUrl() + "images/seed/a1-1.png"))).request(new HttpCallback<HttpData>(null));
        idle();
        return text;
    }

    @Test
    public void feedRowActions() {
        RecommendFragment.lastIndex = -1; // app static: no row pending, as at the app's start (other tests tap rows)
        login();
        open();
        RecommendFragment f = page(RecommendFragment.class, 1);
        // The nanoTime suffix makes the description unique across runs, so indexOf finds exactly
        // this post.
        String mine = post("row actions " + System.nanoTime());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        idle();
        refresh.autoLoadMore(); // past posts of this user made by other tests
        idle();
        int other = 0;
        while (rows(f).getData().get(other).getGetCreator().getCreatorMemberId().equals(SharedPreferenceUtils.getUID(home))) other++;
        HomeRecommendBean.ListBean bean = rows(f).getData().get(other);
        int likes = bean.getArticleLikeNum();
        pause();
        click(row(f, other).findViewById(R.id.lick_layout));
        // Derives the expected count from the state after the tap, so it holds whatever earlier
        // tests left. With 5 likes, the label must read 6 if the tap liked the row and 4 if it
        // unliked it.
        int liked = bean.getArticleLikeStatus() ? likes + 1 : likes - 1;
        assertEquals(String.valueOf(liked), ((TextView) row(f, other).findViewById(R.id.like_number)).getText().toString());

        int shares = bean.getArticleShareNum();
        pause();
        click(row(f, other).findViewById(R.id.share_layout));
        // The request only reaches WeChat after the thumbnail image load, hence the wait inside
        // shared().
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv));
        SendMessageToWX.Req req = shared();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The shared page URL is the release server's share base followed by the article id.
        assertEquals(ReleaseServer.getShareUrl() + bean.getArticleId(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        pause();
        click(row(f, other).findViewById(R.id.share_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_moment_tv));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shared().scene);
        // Two shares, one to a chat and one to the timeline, must raise the shown count by exactly
        // 2.
        assertEquals(String.valueOf(shares + 2), ((TextView) row(f, other).findViewById(R.id.share_number)).getText().toString());

        pause();
        click(row(f, other).findViewById(R.id.user_info_layout));
        assertEquals(UserPageActivity.class, started());
        pause();
        click(row(f, other).findViewById(R.id.fans_status));
        // A positive care state marks the author as followed.
        assertTrue(bean.getCareState() > 0);

        refresh.autoRefresh();
        idle();
        refresh.autoLoadMore();
        idle();
        for (HomeRecommendBean.ListBean b : rows(f).getData()) {
            // After a fresh refresh and load-more, every row by that author must still show the
            // follow, so the server kept it and not only the tapped row.
            if (b.getGetCreator().getCreatorMemberId().equals(bean.getGetCreator().getCreatorMemberId())) assertTrue(b.getCareState() > 0);
        }
        // The refresh replaced the row objects, so the bean is found again by description before
        // its stored like and share counts are checked.
        bean = rows(f).getData().get(indexOf(f, bean.getDescription()));
        assertEquals(liked, bean.getArticleLikeNum());
        assertEquals(shares + 2, bean.getArticleShareNum());

        // an unfollow on the author's page reaches the feed's rows of that author
        pause();
        click(row(f, indexOf(f, bean.getDescription())).findViewById(R.id.user_info_layout));
        // The follow button on the author's page toggles the follow off again. The feed rows must
        // change without another refresh.
        click(next(home).findViewById(R.id.follow_btn));
        for (HomeRecommendBean.ListBean b : rows(f).getData()) {
            if (b.getGetCreator().getCreatorMemberId().equals(bean.getGetCreator().getCreatorMemberId())) assertEquals(0, b.getCareState());
        }
        // The row's follow label must be back to its unfollowed text.
        assertEquals("+ 关注", ((TextView) row(f, indexOf(f, bean.getDescription())).findViewById(R.id.fans_status)).getText().toString());

        int index = indexOf(f, mine);
        int count = rows(f).getData().size();
        pause();
        click(row(f, index).findViewById(R.id.share_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_delete));
        // Gives the delete request a second to finish before the list is checked.
        idleFor(1000);
        assertEquals(-1, indexOf(f, mine));
        assertEquals(count - 1, rows(f).getData().size());
        // After removal, the row view at the same position must show the next item's content, so
        // the list was rebound and not just shortened.
        assertEquals(rows(f).getData().get(index).getDescription(), ((TextView) row(f, index).findViewById(R.id.article_content)).getText().toString());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void followedFeed() {
        open();
        login();
        LikeFragment f = page(LikeFragment.class, 0);
        BaseQuickAdapter<HomeRecommendBean.ListBean, ?> rows = rows(f);
        // This feed must list only followed authors, on every page loaded.
        assertEquals(10, rows.getData().size());
        ((SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        idle();
        assertTrue(rows.getData().size() > 10);
        for (HomeRecommendBean.ListBean b : rows.getData()) assertTrue(b.getCareState() > 0);
        ((SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        assertEquals(10, rows.getData().size());
    }

    /** A picture file as the picker hands it over (written when asked). */
    private File picture(boolean write) {
        // The cache file name is unique per call. With write false the path does not exist yet,
        // which lets a test make an upload fail and create the file later. With write true it
        // holds an 8×8 PNG.
        File file = new File(context().getCacheDir(), "pick" + System.nanoTime() + ".png");
        if (write) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return file;
    }

    /** The picker's answer. */
    private void pick(File... files) {
        // Each picked item carries the same file as its real, cropped and plain path, so whichever
        // path the app reads, it finds the file.
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = new LocalMedia();
            m.setRealPath(file.getPath());
            m.setCutPath(file.getPath());
            m.setPath(file.getPath());
            result.add(m);
        }
        // Delivers the result through the picker's static listener, which is the one set by the
        // last picker the app opened. The picker must therefore be opened just before calling
        // this.
        PictureSelectionConfig.listener.onResult(result);
        idle();
    }

    /** Home "+" then "now": the post screen. */
    private NowReleaseActivity release() {
        pause();
        // The "+" opens a popup window. Its "now" entry starts the post screen, which next()
        // returns.
        click(frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.add));
        click(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_now));
        return (NowReleaseActivity) next(home);
    }

    /**
     * The text is set before the pictures are added, the tap on ok follows pause() because of the
     * throttle, and idleFor gives the send time to start.
     */
    private void publish(NowReleaseActivity post, String text, File... files) {
        ((EditText) post.findViewById(R.id.content_et)).setText(text);
        if (files.length > 0) {
            click(post.findViewById(R.id.add_photo));
            pick(files);
        }
        pause();
        click(post.findViewById(R.id.ok_btn));
        // 400 ms covers the queued send until the panel shows its outcome.
        idleFor(400);
    }

    private String panel(NowStatusFragment f) {
        // The status panel's text, read so the send outcome can be asserted.
        return texts(f.getView().findViewById(R.id.view_flipper)).toString();
    }

    @Test
    public void publishPost() {
        login();
        open();
        // App-wide static city. The location tap below fills the post's address from it, and the
        // address is checked on the posted row.
        Constants.userCity = "上海市";
        NowReleaseActivity post = release();
        assertTrue(!post.findViewById(R.id.ok_btn).isEnabled());
        // 250 characters go in, and the counter reads 200/200, so input is capped at 200.
        char[] tooLong = new char[250];
        Arrays.fill(tooLong, '字');
        ((EditText) post.findViewById(R.id.content_et)).setText(new String(tooLong));
        assertEquals("200/200", ((TextView) post.findViewById(R.id.text_number)).getText().toString());
        String text = "post " + System.nanoTime();
        ((EditText) post.findViewById(R.id.content_et)).setText(text);
        click(post.findViewById(R.id.location_layout));
        click(post.findViewById(R.id.add_photo));
        // The photo picker is opened for at most 9 pictures.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(picture(true), picture(true));
        // Once pictures are picked, adding a video is disabled.
        assertTrue(!post.findViewById(R.id.add_video).isEnabled());
        pause();
        click(post.findViewById(R.id.ok_btn));
        assertTrue(post.isFinishing());
        idleFor(400);
        // The pager found from the activity root must be back on item 0 after posting.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        NowStatusFragment f = frag(home.getSupportFragmentManager(), NowStatusFragment.class);
        idleFor(300);
        HomeRecommendBean.ListBean bean = rows(f).getData().get(indexOf(f, text));
        assertEquals(2, bean.getImgList().size());
        assertEquals("上海市", bean.getAddress());

        post = release();
        ((EditText) post.findViewById(R.id.content_et)).setText("draft " + text);
        // Leaving with unsent text asks to keep it. Confirming must store exactly one draft Note
        // with that content.
        post.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertTrue(post.isFinishing());
        assertEquals(1, LitePal.where("content = ?", "draft " + text).find(Note.class).size());
    }

    @Test
    public void lifeFeedQueue() {
        login();
        open();
        NowStatusFragment f = page(NowStatusFragment.class, 2);
        // The file does not exist yet, so the first send's upload fails.
        File later = picture(false);
        String text = "queue " + System.nanoTime();
        publish(release(), text, later);
        // The panel shows the retry-able failure, and the send stays pending until it is
        // cancelled.
        assertTrue(panel(f), panel(f).contains("发送失败，点击重试"));
        assertTrue(NowStatusFragment.isSend());
        click(f.getView().findViewById(R.id.send_cancel));
        assertTrue(!NowStatusFragment.isSend());

        publish(release(), text, later);
        // The second send fails the same way. Renaming a written picture onto the missing path
        // then lets the retry upload it.
        picture(true).renameTo(later);
        click(f.getView().findViewById(R.id.send_again));
        assertTrue(panel(f), panel(f).contains("上传成功，审核通过后立即发布"));
        idleFor(300);
        assertTrue(indexOf(f, text) >= 0);
        // The posted row's first image must point at the test server, so the uploaded file URL
        // replaced the local path.
        assertTrue(rows(f).getData().get(indexOf(f, text)).getImgList().get(0).startsWith(api.getUrl()));

        // A text with this banned-word prefix must be rejected as sensitive content.
        publish(release(), "违禁词 " + text);
        assertTrue(panel(f), panel(f).contains("发布失败，内容涉及敏感信息"));
    }

    private static TreeSet<String> ids(Fragment f) {
        // Sorted ids of the shown rows. A set size equal to the row count proves the rows have no
        // duplicates.
        TreeSet<String> ids = new TreeSet<>();
        for (HomeRecommendBean.ListBean b : rows(f).getData()) ids.add(b.getArticleId());
        return ids;
    }

    @Test
    public void racingPage() {
        open();
        RacingCarFragment f = page(RacingCarFragment.class, 3);
        // 400 ms gives the live video time to start before the player is checked.
        idleFor(400);
        VideoPlayer player = f.getView().findViewById(R.id.video_player);
        assertEquals(api.getUrl() + "images/seed/live.mp4", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals(2, ((BannerViewPager<?>) f.getView().findViewById(R.id.banner)).getData().size());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        idle();
        refresh.autoLoadMore();
        idle();
        // Refresh plus load-more gives 12 rows, all with distinct ids.
        assertEquals(12, rows(f).getData().size());
        assertEquals(12, ids(f).size());

        RecyclerView tags = f.getView().findViewById(R.id.tag_recycler_view);
        click(tags.findViewHolderForAdapterPosition(2).itemView);
        // The tag at position 2 filters the list to exactly these four article ids.
        assertEquals(new TreeSet<>(Arrays.asList("10", "13", "4", "7")), ids(f));
        tapRow(f, 0);
        assertEquals(ArticleDetailActivity.class, started());
        // back on the first tag, its second page loads again
        click(tags.findViewHolderForAdapterPosition(0).itemView);
        // Switching back to the first tag resets the list to its first page of 10. The next
        // load-more must bring back all 12 distinct rows.
        assertEquals(10, rows(f).getData().size());
        refresh.autoLoadMore();
        idle();
        assertEquals(12, ids(f).size());
    }

    private CityActivity openCity() {
        // The city label on the home screen opens the city picker, which next() returns.
        click(frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.city_name));
        return (CityActivity) next(home);
    }

    private String backHome(CityActivity city) {
        // Robolectric does not return activity results by itself, so the picker's result code and
        // intent are handed to home here before the city label is read.
        shadowOf(home).receiveResult(new Intent(home, CityActivity.class), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        return ((TextView) frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.city_name)).getText().toString();
    }

    @Test
    public void city() {
        open();
        CityActivity city = openCity();
        city.onLetterListener("S");
        idle();
        RecyclerView list = city.findViewById(R.id.recycler_view);
        // Unbounded: it runs until a laid-out row shows the city, having first jumped to the
        // letter S.
        for (int i = 0; ; i++) {
            if (texts(list.getChildAt(i)).contains("深圳市")) {
                click(list.getChildAt(i).findViewById(R.id.brand_name_layout));
                break;
            }
        }
        // Choosing a city finishes the picker with result code 1.
        assertEquals(1, shadowOf(city).getResultCode());
        assertEquals("深圳市", backHome(city));

        city = openCity();
        // Location and storage permissions are granted up front, so the relocate tap goes on to
        // build the location client.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(city.findViewById(R.id.re_locate));
        assertTrue(ReflectionHelpers.getField(city, "locationClient") != null);
        AMapLocation location = new AMapLocation("");
        location.setProvince("浙江省");
        location.setCity("杭州市");
        ((AMapLocationListener) ReflectionHelpers.getField(city, "locationListener")).onLocationChanged(location);
        assertEquals("杭州市", Constants.userCity);
        click(city.findViewById(R.id.city_name));
        assertEquals("杭州市", backHome(city));
    }

    @Test
    public void messages() {
        login();
        open();
        pause();
        click(frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.message_icon));
        MessageActivity box = (MessageActivity) next(home);
        // Both unread badges show before their lists are opened. Opening a list must hide its
        // badge.
        assertTrue(box.findViewById(R.id.like_count).isShown());
        assertTrue(box.findViewById(R.id.comment_count).isShown());

        click(box.findViewById(R.id.like_ll));
        Activity likes = next(box);
        assertTrue(texts(likes).toString().contains("老李说车"));
        assertTrue(!box.findViewById(R.id.like_count).isShown());
        click(((RecyclerView) likes.findViewById(R.id.recycler_view)).getChildAt(0));
        // The first like row opens the liked status.
        assertEquals(StatusDetailActivity.class, classOf(shadowOf(likes).getNextStartedActivity()));

        click(box.findViewById(R.id.comment_ll));
        Activity comments = next(box);
        assertTrue(texts(comments).toString().contains("崇明岛的路确实好开"));
        assertTrue(!box.findViewById(R.id.comment_count).isShown());
        String reply = "reply " + System.nanoTime();
        click(((RecyclerView) comments.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.reply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.send_tv));
        // Sending an empty reply only shows the prompt toast. The second send, with text, must
        // succeed.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_et)).setText(reply);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.send_tv));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        List<String> replies = new ArrayList<>();
        // Reads back up to 50 comments of comment id "3" from the server to prove the reply was
        // stored.
        EasyHttp.post(box).api(new CommentListApi().setArticleCommontId("3").setPage(1).setPagesize(50))
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> result) {
                        for (ArticleCommentBean.ListBean c : result.getData().getList()) replies.add(c.getArticleCommontInfo());
                    }
                });
        idle();
        assertTrue(replies.contains(reply));

        click(box.findViewById(R.id.fans_ll));
        assertTrue(texts(next(box)).toString().contains("小陈爱越野"));
    }

    /** Leaves the post screen unpublished and keeps the draft. */
    private void saveDraft(NowReleaseActivity post, String text) {
        ((EditText) post.findViewById(R.id.content_et)).setText(text);
        // Going back with text asks to keep it, and the confirm button keeps the draft.
        post.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
    }

    private View draftRow(Activity box, String text) {
        // Scans only laid-out children, so rows that are off screen are not found. Returns null
        // when no row matches.
        RecyclerView list = box.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void draftBox() {
        login();
        open();
        String video = "video draft " + System.nanoTime();
        NowReleaseActivity post = release();
        // The video button opens the picker for a video. The picked file becomes the draft's
        // video.
        click(post.findViewById(R.id.add_video));
        pick(picture(true));
        saveDraft(post, video);
        String text = "text draft " + System.nanoTime();
        saveDraft(release(), text);

        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(3);
        idle();
        click(frag(home.getSupportFragmentManager(), MeFragment.class).getView().findViewById(R.id.user_draft_box));
        DraftBoxActivity box = (DraftBoxActivity) next(home);
        assertTrue(draftRow(box, text) != null);

        while (shadowOf(box).getNextStartedActivity() != null) ;
        // A long press must start no screen and must offer delete. Deleting must remove that Note
        // from the database.
        assertTrue(draftRow(box, text).performLongClick());
        assertEquals(null, shadowOf(box).getNextStartedActivity());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        idleFor(1000);
        assertEquals(0, LitePal.where("content = ?", text).find(Note.class).size());

        pause();
        click(draftRow(box, video));
        post = (NowReleaseActivity) next(box);
        assertEquals(video, ((EditText) post.findViewById(R.id.content_et)).getText().toString());
        pause();
        click(post.findViewById(R.id.ok_btn));
        // Publishing a reopened draft finishes the draft box as well. The draft is then deleted,
        // and the row's video URL points at the test server.
        assertTrue(box.isFinishing());
        idleFor(400);
        NowStatusFragment f = frag(home.getSupportFragmentManager(), NowStatusFragment.class);
        idleFor(300);
        assertTrue(rows(f).getData().get(indexOf(f, video)).getVideoUrl().startsWith(api.getUrl()));
        assertEquals(0, LitePal.where("content = ?", video).find(Note.class).size());

        saveDraft(release(), text);
        box = start(DraftBoxActivity.class);
        // The title bar's right action clears all drafts after confirmation. Every Note of this
        // user must be gone.
        box.onRightClick(box.findViewById(R.id.title_bar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertEquals(0, LitePal.where("uid = ?", SharedPreferenceUtils.getUID(home)).find(Note.class).size());
        // One adapter item remains that is not a draft, so the item count minus one must be 0.
        assertEquals(0, ((RecyclerView) box.findViewById(R.id.recycler_view)).getAdapter().getItemCount() - 1);
    }

    /** What the editor page reports back to the app as the user types (its JS bridge). */
    private void typeBody(WebView editor, String html) {
        // Calls the editor's registered JavaScript interface the way the page's script would.
        // Reflection is used because the bridge class is not visible here.
        Object bridge = shadowOf(editor).getJavascriptInterface("RichEditorBridge");
        try {
            java.lang.reflect.Method m = bridge.getClass().getMethod("onTextChange", String.class);
            m.setAccessible(true);
            m.invoke(bridge, html);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void writeNote() {
        login();
        open();
        pause();
        click(frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.add));
        click(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_note));
        NoteEditorActivity note = (NoteEditorActivity) next(home);
        WebView editor = note.findViewById(R.id.editor_content);
        // Robolectric's WebView loads no page, so page-finished is sent by hand for the screen to
        // treat the editor as ready.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor/rich_editor.html");
        EditText title = note.findViewById(R.id.edit_title);
        View publish = note.findViewById(R.id.txt_publish);
        String name = "赛道日记" + System.nanoTime();
        // Publish stays disabled with the short title even though the body is long. It becomes
        // enabled once the long title is set, and disabled again when the body is shortened.
        title.setText("赛道日");
        typeBody(editor, "<p>第一次上赛道，圈速一分五十秒。</p>");
        assertTrue(!publish.isEnabled());
        title.setText(name);
        assertTrue(publish.isEnabled());
        typeBody(editor, "<p>太短</p>");
        assertTrue(!publish.isEnabled());
        ViewFlipper panels = note.findViewById(R.id.view_flipper);
        // Each pair is a toolbar button and a view that must appear in the panel it brings up.
        int[][] panelOf = {{R.id.button_font, R.id.edit_font_b}, {R.id.button_align, R.id.align_full}, {R.id.button_sort, R.id.sort_point}};
        for (int[] p : panelOf) {
            click(note.findViewById(p[0]));
            assertTrue(panels.getCurrentView().findViewById(p[1]) != null);
        }

        click(note.findViewById(R.id.button_image));
        pick(picture(true));
        // The picked image is uploaded first, then inserted through a JavaScript call. The loop
        // waits up to 60 × 50 ms for that call.
        for (int i = 0; i < 60 && !shadowOf(editor).getLastEvaluatedJavascript().startsWith("RE.insertImage"); i++) idleFor(50);
        String js = shadowOf(editor).getLastEvaluatedJavascript();
        // The first quoted argument of the call is the image URL, with the escaped slashes
        // restored.
        String img = js.split("\"")[1].replace("\\/", "/");
        assertTrue(js, img.startsWith(api.getUrl()));
        typeBody(editor, "<p>第一次上赛道，圈速一分五十秒。</p><img src=\"" + img + "\">");
        pause();
        click(publish);

        NotePreviewActivity preview = (NotePreviewActivity) next(note);
        View push = preview.findViewById(R.id.push_btn);
        // Push stays disabled until a cover image is picked.
        assertTrue(!push.isEnabled());
        ViewFlipper covers = preview.findViewById(R.id.view_flipper);
        RecyclerView types = preview.findViewById(R.id.recycler_view);
        int[] slots = {R.id.image_view, R.id.image_view_02_01, R.id.image_view_03_01, R.id.image_view_04_01};
        // Selecting cover type n must show a layout containing slots[n]. Each type is scrolled
        // into view first so its holder is bound.
        for (int type : new int[]{1, 2, 3, 0}) {
            types.scrollToPosition(type);
            idle();
            click(types.findViewHolderForAdapterPosition(type).itemView);
            assertTrue(covers.getCurrentView().findViewById(slots[type]) != null);
        }
        click(preview.findViewById(R.id.image_view));
        pick(picture(true));
        assertTrue(push.isEnabled());
        ((EditText) preview.findViewById(R.id.note_short_title)).setText("赛道日");
        click(push);
        // Pushing from the preview finishes the editor as well. The panel then reports the upload.
        assertTrue(note.isFinishing());
        idleFor(400);
        NowStatusFragment f = frag(home.getSupportFragmentManager(), NowStatusFragment.class);
        assertTrue(panel(f), panel(f).contains("上传成功，审核通过后立即发布"));
        RecommendFragment feed = page(RecommendFragment.class, 1);
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        // After a refresh the newest note is the first row: the long title as its title, the short
        // title as its description, and its image on the test server.
        HomeRecommendBean.ListBean bean = rows(feed).getData().get(0);
        assertEquals(name, bean.getTitle());
        assertEquals("赛道日", bean.getDescription());
        assertTrue(bean.getImgList().get(0).startsWith(api.getUrl()));

        pause();
        click(frag(home.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.add));
        click(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_note));
        note = (NoteEditorActivity) next(home);
        ((EditText) note.findViewById(R.id.edit_title)).setText("draft " + name);
        // Backing out of the note editor keeps the titled draft as one Note with noteType 1.
        note.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertEquals(1, LitePal.where("title = ? and noteType = 1", "draft " + name).find(Note.class).size());
    }
}
