/*
 * Robolectric tests that drive the content screens (search, article and post detail, member pages,
 * fan lists, report, the in-app browser, group images, mini-program events and first-run prompts)
 * through taps on their real views, then check what the screens show, store and start. The helpers
 * at the top find views. list lays a view out so the RecyclerView binds its rows, row and rowWith
 * pick a row by position or by text, page finds a fragment's list, and own walks the view tree
 * without entering lists, so ids reused by rows don't collide. Screens come from the base class's
 * start, next, click and idle, and picker results are handed back by hand with receiveResult.
 * Several tests rely on state that outlives one screen, such as search history, stored counts and
 * follow state, so the order of their steps matters.
 */
package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.GroupInfoBean;
import hc.wancun.com.http.response.SearchBean;
import hc.wancun.com.ui.activity.user.GroupImageActivity;
import hc.wancun.com.ui.activity.user.UserFansListActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.fragment.HotContentFragment;
import hc.wancun.com.ui.fragment.UserPageThirdFragment;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * Tests that need a member call login first; searchRules, searchMore, articleHeaderBeforeLoad,
 * guest, the browser tests, groupImages and firstRunPrompts run without it.
 */
public class ContentJobsTest extends JobTestBase {

    /** Starts a screen as its callers do: start(context, id) puts the id under "id". */
    private <T extends Activity> T open(Class<T> cls, String id) {
        // The id is passed as a String, so a numeric member or post id goes in as text such as "2"
        // or "4".
        return start(cls, new Intent(context(), cls).putExtra("id", id));
    }

    private SearchActivity searchScreen() {
        // Each call starts a new screen instance, so any history it shows must come from what
        // earlier searches stored outside the previous instance.
        return start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("code", ""));
    }

    /** A list laid out tall enough to hold its rows. */
    private static RecyclerView list(View v) {
        // Exact specs of 1080 by 8000 px make the RecyclerView bind as many rows as fit in 8000
        // px. Without a layout pass in the test the list has no children and
        // findViewHolderForAdapterPosition returns null. The pass runs on every call, so rows
        // added since the last call get bound too.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
        return (RecyclerView) v;
    }

    private static View row(View v, int position) {
        // If the position is not bound, for example a row below the 8000 px, this throws
        // NullPointerException rather than an assertion error.
        return list(v).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows this text (in one of its texts). */
    private static View rowWith(View v, String text) {
        RecyclerView rv = list(v);
        // Only bound children are searched, and the first match wins, so a text shown by several
        // rows picks the topmost. The match is on the joined text list, so a part of a title such
        // as "宝马3系深度试驾" finds the row with the full title.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /** The list of the activity's page of this fragment class. */
    private static View page(FragmentActivity a, Class<?> fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the list of the first fragment of that class that the manager holds; a
            // fragment whose view has no recycler_view yields null.
            if (fragment.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError(fragment + " not shown");
    }

    /** The screen's own view with this id (list rows reuse the ids). */
    private static TextView own(View v, int id) {
        // Depth-first search in child order, so the first matching view in the tree is returned.
        if (v.getId() == id) return (TextView) v;
        // Lists are not entered, so a like_number inside a comment row never hides the screen's
        // own counter with the same id.
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = own(((ViewGroup) v).getChildAt(i), id);
            if (t != null) return t;
        }
        return null;
    }

    private static int num(Activity a, int id) {
        // Throws NumberFormatException if the counter shows anything but an integer, and
        // NullPointerException if no view with that id sits outside the lists.
        return Integer.parseInt(own(a.getWindow().getDecorView(), id).getText().toString());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String screen(Intent i) {
        // Keeps only the simple class name: the regex drops everything up to the last dot, so
        // ".ui.activity.LoginActivity" becomes "LoginActivity". Returns null when nothing was
        // started or the intent names no component.
        return i == null || i.getComponent() == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Types into the latest dialog's input and sends it. */
    private void send(String text) {
        // The latest dialog must be the comment input; if another dialog was shown last,
        // findViewById returns null and the cast or click fails.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_et)).setText(text);
        click(d.findViewById(R.id.send_tv));
    }

    @Test
    public void search() {
        login();
        SearchActivity s = searchScreen();
        ((EditText) s.findViewById(R.id.search_et)).setText("宝马");
        // The title bar's right view starts the search; rowWith fails with the list's texts if the
        // expected title is not among the results.
        click(s.getTitleBar().getRightView());
        rowWith(s.findViewById(R.id.article_recycler_view), "宝马3系深度试驾：操控依旧是标杆");
        // the key is kept in the history the next search screen shows
        s = searchScreen();
        assertEquals("宝马", texts(list(s.findViewById(R.id.history_recycler_view))).get(0));
        // a recommended series asks for the lowest price: model picked from the series list
        click(row(s.findViewById(R.id.view_page).findViewById(R.id.recycler_view), 0));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.car_brand_layout));
        // next gives the model picker that the dialog's tap started.
        Activity cars = next(s);
        click(row(cars.findViewById(R.id.recyclerView), 0));
        // A row in the first list and then one in recycler_view2 are picked; the second tap sets
        // the picker's result.
        click(row(cars.findViewById(R.id.recycler_view2), 0));
        // Results between activities are not passed on by Robolectric itself, so the intent s
        // started for a result, the picker's result code and its data are delivered to s by hand.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent,
                shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        // and a city from the city list
        click(d.findViewById(R.id.city_layout));
        Activity city = next(s);
        // The tapped row is kept so its shown name can be compared once the dialog has been
        // updated.
        View hangzhou = rowWith(city.findViewById(R.id.recycler_view), "杭州");
        click(hangzhou.findViewById(R.id.brand_name_layout));
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent,
                shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The dialog's city field must take exactly the text the tapped row showed.
        assertEquals(text(hangzhou.findViewById(R.id.brand_name)), text(d.findViewById(R.id.city_tv)));
        ((EditText) d.findViewById(R.id.user_name_et)).setText("张三");
        // With a model, a city and a name filled in, confirming sends the inquiry and shows the
        // success toast.
        click(d.findViewById(R.id.ok_btn));
        assertEquals("寻价成功", ShadowToast.getTextOfLatestToast());
        // tap the kept key, then a result
        click(row(s.findViewById(R.id.history_recycler_view), 0));
        click(rowWith(s.findViewById(R.id.article_recycler_view), "宝马3系深度试驾"));
        // The detail screen gets its data as a serializable bean under "code", not as an "id"
        // extra.
        ArticleDetailIntentBean bean = (ArticleDetailIntentBean) shadowOf(s).getNextStartedActivity().getSerializableExtra("code");
        assertEquals("宝马3系深度试驾：操控依旧是标杆", bean.getTitle());
    }

    @Test
    public void searchRules() {
        SearchActivity s = searchScreen();
        ((EditText) s.findViewById(R.id.search_et)).setText("没有这个词");
        click(s.getTitleBar().getRightView());
        // texts(s) collects every text on the screen; the empty-result message quotes the key that
        // was searched.
        assertTrue(texts(s).contains("没有找到与\"没有这个词\"相关的内容"));
        // the lowest price needs a model
        click(row(s.findViewById(R.id.view_page).findViewById(R.id.recycler_view), 0));
        // Confirming with no model picked must stop with a toast instead of sending the inquiry.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchMore() {
        SearchActivity s = searchScreen();
        ((EditText) s.findViewById(R.id.search_et)).setText("赛道");
        click(s.getTitleBar().getRightView());
        // The adapter is read directly, so its data and footer can be checked without scrolling
        // the list.
        BaseQuickAdapter<SearchBean.ArticleBean.InfoBean, ?> rows = (BaseQuickAdapter<SearchBean.ArticleBean.InfoBean, ?>)
                list(s.findViewById(R.id.article_recycler_view)).getAdapter();
        // "more" lists each of the 8 found articles once; the footer goes when all are listed
        click(rows.getFooterLayout());
        // After the first "more" tap 5 rows are listed and the footer stays, since 3 of the 8 are
        // still missing.
        assertEquals(5, rows.getData().size());
        assertEquals(1, rows.getFooterLayoutCount());
        click(rows.getFooterLayout());
        HashSet<String> titles = new HashSet<>();
        // HashSet.add returns false for a title already seen, so any article listed twice fails
        // here.
        for (SearchBean.ArticleBean.InfoBean b : rows.getData()) assertTrue(titles.add(b.getTitle()));
        for (int i = 1; i <= 8; i++) assertTrue(titles.contains("赛道日第" + i + "站"));
        // With all 8 listed the footer is removed.
        assertEquals(0, rows.getFooterLayoutCount());
    }

    @Test
    public void hotContentTakesEachLikeOnce() {
        login();
        SearchActivity s = searchScreen();
        // The hot content fragment lives inside the search screen; page finds its list there.
        View hot = page(s, HotContentFragment.class);
        click(row(hot, 0));
        Activity detail = next(s);
        click(detail.findViewById(R.id.like_layout));
        // The count is read after the tap, whichever way it went, and the hot list's row must show
        // the same value.
        String now = String.valueOf(num(detail, R.id.like_number));
        assertEquals(now, text(row(hot, 0).findViewById(R.id.like_number)));
        // a like given later on another post leaves the row alone
        Activity other = open(StatusDetailActivity.class, "4");
        click(other.findViewById(R.id.like_layout));
        assertEquals(now, text(row(hot, 0).findViewById(R.id.like_number)));
    }

    @Test
    public void articleDetail() {
        login();
        ArticleDetailActivity a = open(ArticleDetailActivity.class, "3");
        // The three counters come from the screen's own views, not from comment rows that reuse
        // the ids.
        int n = num(a, R.id.evaluation_number), likes = num(a, R.id.like_number), shares = num(a, R.id.share_number);
        // nanoTime makes the comment text unique, so rowWith finds this comment and not one left
        // by an earlier run.
        String mine = "评论" + System.nanoTime();
        click(a.findViewById(R.id.input_tv));
        send(mine);
        View comments = a.findViewById(R.id.evaluation_recycler_view);
        // Tapping the comment's row opens the reply input for that comment.
        click(rowWith(comments, mine));
        send("回复" + mine);
        // Replies count toward the total: one comment plus one reply gives n + 2.
        assertEquals(n + 2, num(a, R.id.evaluation_number));
        // a reply to the reply comes through the list's event ADD_SECOND_COMMENT
        click(rowWith(rowWith(comments, mine).findViewById(R.id.second_recycler_view), "回复" + mine));
        send("再回复" + mine);
        assertEquals(n + 3, num(a, R.id.evaluation_number));
        click(rowWith(comments, mine).findViewById(R.id.like_icon));
        // Exactly "1", since the comment is new and only this tap has liked it.
        assertEquals("1", text(rowWith(comments, mine).findViewById(R.id.like_number)));
        click(a.findViewById(R.id.like_layout));
        assertEquals(likes + 1, num(a, R.id.like_number));
        // Deleting the top comment after the confirm dialog takes its replies with it, so the
        // count drops from n + 3 back to n.
        click(rowWith(comments, mine).findViewById(R.id.delete_comment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertEquals(n, num(a, R.id.evaluation_number));
        // Tapping the share counter opens the share dialog, and picking the share target raises
        // the count by one.
        click(a.findViewById(R.id.share_number));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv));
        assertEquals(shares + 1, num(a, R.id.share_number));
        // a later read shows the stored counts
        a = open(ArticleDetailActivity.class, "3");
        assertEquals(n, num(a, R.id.evaluation_number));
        assertEquals(likes + 1, num(a, R.id.like_number));
        assertEquals(shares + 1, num(a, R.id.share_number));
        // follow (or unfollow) the author: the next screen shows it, and turns it back
        String was = text(a.findViewById(R.id.follow_btn));
        click(a.findViewById(R.id.follow_btn));
        String now = text(a.findViewById(R.id.follow_btn));
        assertNotEquals(was, now);
        // A new screen checks that the follow state was stored; tapping there must undo it.
        a = open(ArticleDetailActivity.class, "3");
        assertEquals(now, text(a.findViewById(R.id.follow_btn)));
        click(a.findViewById(R.id.follow_btn));
        assertEquals(was, text(a.findViewById(R.id.follow_btn)));
        // a second tap on the same screen turns it back again
        click(a.findViewById(R.id.follow_btn));
        assertEquals(now, text(a.findViewById(R.id.follow_btn)));
    }

    /** The author header tapped while the article is still loading does nothing; once loaded it opens the author's page. */
    @Test
    public void articleHeaderBeforeLoad() {
        // created and resumed, but the detail reply not delivered yet
        ArticleDetailActivity a = org.robolectric.Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(context(), ArticleDetailActivity.class).putExtra("id", "3")).create().start().postCreate(null).resume().get();
        // performClick runs the listener while the detail reply is still pending.
        a.findViewById(R.id.user_info_layout).performClick();
        // Tapping with no author data loaded must neither throw nor start a screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // idle delivers the pending detail reply, after which the same tap opens the member page.
        idle();
        click(a.findViewById(R.id.user_info_layout));
        assertEquals("UserPageActivity", screen(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void postDetail() {
        login();
        StatusDetailActivity p = open(StatusDetailActivity.class, "4");
        assertTrue(texts(p).contains("新提的坦克300，周末去山里试试"));
        int n = num(p, R.id.evaluation_number);
        View comments = p.findViewById(R.id.evaluation_recycler_view);
        // the hint asks for the first comment only while there is none
        assertEquals(n == 0, texts(list(comments)).contains("抢先发表你的看法吧"));
        String mine = "动态评论" + System.nanoTime();
        click(p.findViewById(R.id.input_tv));
        send(mine);
        // A new top-level comment raises the counter by exactly one.
        assertEquals(n + 1, num(p, R.id.evaluation_number));
        rowWith(comments, mine);
        // an image opens the preview of all the post's images at that one
        click(row(p.findViewById(R.id.img_recycler_view), 1));
        Intent preview = shadowOf(p).getNextStartedActivity();
        assertEquals("ImagePreviewActivity", screen(preview));
        assertEquals(3, preview.getStringArrayListExtra("picture").size());
        assertEquals(1, preview.getIntExtra("index", -1));
        // back on a video post closes it
        p = open(StatusDetailActivity.class, "3");
        // On post 3 the back press must finish the screen.
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    /** The image the user page's background opens in the preview. */
    private String background(String id) {
        // Each call opens a new page, so the url reflects what is stored at that moment; it throws
        // if the tap starts nothing or passes no "picture" list.
        UserPageActivity u = open(UserPageActivity.class, id);
        click(u.findViewById(R.id.top_img));
        return shadowOf(u).getNextStartedActivity().getStringArrayListExtra("picture").get(0);
    }

    @Test
    public void userPage() throws Exception {
        login();
        UserPageActivity u = open(UserPageActivity.class, "2");
        assertTrue(texts(u).contains("老李说车"));
        // the notes page lists the member's notes
        ((ViewPager) u.findViewById(R.id.vp_home_pager)).setCurrentItem(2);
        idle();
        List<String> notes = texts(list(page(u, UserPageThirdFragment.class)));
        assertTrue(notes.contains("奔驰C级与奥迪A4L怎么选？") && notes.contains("宝马3系深度试驾：操控依旧是标杆"));
        // follow or unfollow: the fans count follows
        int fans = num(u, R.id.fans_number);
        click(u.findViewById(R.id.follow_btn));
        // Whichever way the follow went, the fans count moves by exactly one.
        assertEquals(1, Math.abs(num(u, R.id.fans_number) - fans));
        // TA's fans, and follow one from the list
        click(u.findViewById(R.id.fans_number_layout));
        Activity fansList = next(u);
        assertTrue(texts(fansList).contains("TA的粉丝"));
        View list = fansList.findViewById(R.id.recycler_view);
        // The row is looked up again after each tap, because the list may rebind its rows.
        String state = text(rowWith(list, "小陈爱越野").findViewById(R.id.follow_btn));
        click(rowWith(list, "小陈爱越野").findViewById(R.id.follow_btn));
        assertNotEquals(state, text(rowWith(list, "小陈爱越野").findViewById(R.id.follow_btn)));
        // A second follow tap on the page returns the fans count to its first value.
        click(u.findViewById(R.id.follow_btn));
        assertEquals(fans, num(u, R.id.fans_number));
        // own page: a picked and cropped background is uploaded and stored
        String before = background("1");
        // This page's background tap starts the image picker whose listener is called below; the
        // later background("1") check shows it is member 1's page.
        u = open(UserPageActivity.class, "");
        click(u.findViewById(R.id.top_img));
        // A small file in the cache dir gives the upload a real path to read.
        File file = new File(context().getCacheDir(), "bg.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(file.getPath());
        // The picker's result arrives through its static listener, as it would after a crop;
        // setCut(true) with a cut path makes the screen upload the cropped file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // the upload runs on the Qiniu client's own thread
        for (int i = 0; i < 100 && !"背景更换成功".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("背景更换成功", ShadowToast.getTextOfLatestToast());
        // The preview from member 1's page must now show a different image.
        assertNotEquals(before, background("1"));
    }

    @Test
    public void userPageTappedBeforeItLoads() throws Exception {
        login();
        UserPageActivity u;
        // the profile is still on its way (the stand-in holds its replies) when the avatar and the follow button are tapped
        synchronized (apiStore()) {
            u = Robolectric.buildActivity(UserPageActivity.class, new Intent(context(), UserPageActivity.class).putExtra("id", "2")).setup().get();
            u.findViewById(R.id.user_avatar).performClick();
            u.findViewById(R.id.follow_btn).performClick();
        }
        // Once the block is left, idle lets the held profile reply arrive, and the name must then
        // be shown.
        idle();
        assertTrue(texts(u).contains("老李说车"));
    }

    @Test
    public void guest() {
        // a guest taps a fan of another member: that member's page opens
        Activity fans = start(UserFansListActivity.class, new Intent(context(), UserFansListActivity.class)
                .putExtra("type", 2).putExtra("id", "2"));
        // There is no login in this test. Type 2 with id 2 lists another member's fans, and
        // tapping a fan starts the page for that fan's id, 3.
        click(rowWith(fans.findViewById(R.id.recycler_view), "小陈爱越野"));
        assertEquals("3", shadowOf(fans).getNextStartedActivity().getStringExtra("id"));
        // a guest's like or comment on an article asks for the login first
        ArticleDetailActivity a = open(ArticleDetailActivity.class, "1");
        int likes = num(a, R.id.like_number);
        // The like must open the login screen and leave the like count as it was.
        click(a.findViewById(R.id.like_layout));
        assertEquals("LoginActivity", screen(shadowOf(a).getNextStartedActivity()));
        assertEquals(likes, num(a, R.id.like_number));
        click(a.findViewById(R.id.input_tv));
        assertEquals("LoginActivity", screen(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void report() {
        login();
        ArticleDetailActivity a = open(ArticleDetailActivity.class, "1");
        click(a.getTitleBar().getRightView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_report));
        Activity r = next(a);
        View ok = r.findViewById(R.id.ok_btn);
        // Submit is disabled until a reason is chosen.
        assertTrue(!ok.isEnabled());
        // "其他" needs a remark, of at most 30 characters
        click(row(r.findViewById(R.id.recycler_view), 7));
        assertTrue(!ok.isEnabled());
        EditText remark = r.findViewById(R.id.other_content);
        // 40 characters are typed and 30 are kept, since the field caps the remark at 30.
        remark.setText("不实".repeat(20));
        assertEquals(30, remark.length());
        click(ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the report screen finishes.
        assertTrue(r.isFinishing());
    }

    /** Calls the page's JS interface as the page's script does. */
    private static void call(Object js, String name, String... args) throws Exception {
        // Every public method with that name is invoked, inherited ones included. The String
        // varargs are spread as the arguments, so their count must match or invoke throws
        // IllegalArgumentException.
        for (Method m : js.getClass().getMethods()) {
            // The cast to Object[] passes the strings as separate arguments instead of as one
            // array argument.
            if (m.getName().equals(name)) m.invoke(js, (Object[]) args);
        }
    }

    @Test
    public void browser() throws Exception {
        // The JS interface is looked up under the name "android", the name the page's script uses.
        BrowserActivity b = start(BrowserActivity.class, new Intent(context(), BrowserActivity.class)
                .putExtra("url", api.getUrl() + "h5/#/help").putExtra("type", true));
        Object js = shadowOf((WebView) b.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        // the page calls in on its own thread
        Thread t = new Thread(() -> {
            try {
                call(js, "hideTitle");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        t.start();
        t.join();
        idle();
        assertEquals(View.INVISIBLE, b.getTitleBar().getVisibility());
        // showT undoes hideTitle and needs the same idle before the check.
        call(js, "showT");
        idle();
        assertEquals(View.VISIBLE, b.getTitleBar().getVisibility());
        // goArticleDetail starts the detail screen with the given id straight away, without an
        // idle.
        call(js, "goArticleDetail", "5");
        assertEquals("5", shadowOf(b).getNextStartedActivity().getStringExtra("id"));
        call(js, "reLogin");
        idle();
        assertEquals("LoginActivity", screen(shadowOf(b).getNextStartedActivity()));
        // The argument is lenient JSON with unquoted keys and single quotes, parsed on the
        // screen's side; this call must show the share dialog.
        call(js, "webShare", "{title:'标题',desc:'说明',img:'',url:'http://x/',type:'0',shareType:0,invicode:''}");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv).isShown());
        // saveImage takes a data URI, and the toast is checked right after the call.
        call(js, "saveImage", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // buyCar finishes the browser screen.
        call(js, "buyCar");
        assertTrue(b.isFinishing());
    }

    @Test
    public void browserShareFromPageThread() throws Exception {
        BrowserActivity b = start(BrowserActivity.class, new Intent(context(), BrowserActivity.class)
                .putExtra("url", api.getUrl() + "h5/#/help").putExtra("type", true));
        Object js = shadowOf((WebView) b.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        // A one-element array lets the lambda pass a failure back, since an exception thrown there
        // would only end that thread.
        Throwable[] failed = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                call(js, "webShare", "{title:'标题',desc:'说明',img:'',url:'http://x/',type:'0',shareType:0,invicode:''}");
                // The second share carries an inline data image, an empty url and shareType 1.
                call(js, "webShare", "{title:'标题',desc:'说明',img:'data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==',url:'',type:'1',shareType:1,invicode:''}");
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        t.start();
        t.join();
        idle();
        // Neither call may throw on the page's thread.
        assertEquals(null, failed[0]);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv).isShown());
        // The dialog from the first call is still shown, and the second call ends with the toast
        // saying the share client is not installed.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserIntentLinkDropsItsSelector() {
        BrowserActivity b = start(BrowserActivity.class, new Intent(context(), BrowserActivity.class)
                .putExtra("url", api.getUrl() + "h5/#/help").putExtra("type", true));
        WebView web = b.findViewById(R.id.wv_browser_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "intent://pay#Intent;scheme=alipays;SEL;component=hc.wancun.com/.ui.activity.LoginActivity;end");
        Intent opened = shadowOf(b).getNextStartedActivity();
        assertEquals("alipays", opened.getScheme());
        // The started intent keeps the link's scheme but carries no selector, so the component
        // named inside the link is not reached this way.
        assertEquals(null, opened.getSelector());
    }

    @Test
    public void groupImages() {
        // the group-buy page hands over its reply; entries without a payment image are left out
        GroupInfoBean bean = new Gson().fromJson("{detail:[{order_payment_image:[]},"
                + "{order_payment_image:['http://h/p1.png','http://h/p2.png']}]}", GroupInfoBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("code", bean);
        GroupImageActivity g = start(GroupImageActivity.class, new Intent(context(), GroupImageActivity.class).putExtras(extras));
        // Row 0 is the entry with images, since the empty one is left out; the preview then opens
        // at its first url.
        click(row(g.findViewById(R.id.recycler_view), 0));
        Intent preview = shadowOf(g).getNextStartedActivity();
        assertEquals("ImagePreviewActivity", screen(preview));
        assertEquals("http://h/p1.png", preview.getStringArrayListExtra("picture").get(0));
    }

    /**
     * Collects the code of every EventMessage posted while it is registered; the subscriber method
     * is public so EventBus can call it.
     */
    public static class Seen {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> m) {
            codes.add(m.getCode());
        }
    }

    /** Delivers a mini-program event to the home screen; returns what it started. */
    private Intent uni(HomeActivity h, String event, String data) {
        // The callback that the home screen set on the SDK singleton is called with an app id and
        // the event's JSON. idle runs whatever the handler posts, and the started intent is then
        // read, or null if nothing started.
        DCUniMPSDK.getInstance().getOnUniMPEventCallBack().onUniMPEventReceive("__UNI__", event, data, null);
        idle();
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void miniProgramEvents() throws Exception {
        login();
        HomeActivity h = home();
        // The payment event passes the order number on as "id".
        Intent pay = uni(h, "unimp-mileageOrderPayment", "{orderdetail:{mileage_order_number:'M100'}}");
        assertEquals("PayActivityForUniApp", screen(pay));
        assertEquals("M100", pay.getStringExtra("id"));
        assertEquals("CouponExchangeActivity", screen(uni(h, "unimp-couponCenter", "{}")));
        assertEquals("ShareActivityForUniApp", screen(uni(h, "unimp-share", "{}")));
        assertEquals("CreateBuyCarActivity", screen(uni(h, "unimp-createStoreCarOrder",
                "{createStoreCarOrder:{mileage_product_relation_id:12,mileage_product_id:'P7'}}")));
        assertEquals("LoginActivity", screen(uni(h, "unimp-tokenInvalid", "{}")));
        // Expected screens for types 1011 to 1019, indexed by type - 1011; null means the event
        // starts nothing.
        String[] signin = {"NowReleaseActivity", "RealCenterActivity", "RealCenterActivity", null, "BrowserActivity",
                "BrowserActivity", null, "BrowserActivity", "ShareActivityForUniApp"};
        Seen seen = new Seen();
        EventBusUtils.register(seen);
        for (int type = 1011; type <= 1019; type++) {
            // the user is in the mini program, opened as the Me tab's sign-in entry opens it
            DCUniMPSDK.OpenedUniMP mp = (DCUniMPSDK.OpenedUniMP) DCUniMPSDK.getInstance().openUniMP(h, "YOUR_UNIMP_APPID", null);
            h.setUniMP(mp);
            Intent i = uni(h, "unimp-signin", "{signin:{type:" + type + ",group_subsidy:{page_url:'http://h/group'}}}");
            assertEquals(signin[type - 1011], screen(i));
            // 1014 and 1017 go back to the home tab's staging page and close the mini program
            assertEquals(i == null, mp.isClosed());
            // Type 1016 passes group_subsidy.page_url on as the browser's "url".
            if (type == 1016) assertEquals("http://h/group", i.getStringExtra("url"));
        }
        // The checkin event starts nothing and only posts an event.
        uni(h, "unimp-checkin", "{}");
        EventBusUtils.unregister(seen);
        // Types 1014 and 1017 each post FIND_STAGING, then checkin posts SIGN_IN; no other code
        // may be posted while seen is registered.
        assertEquals(Arrays.asList(EventCode.FIND_STAGING, EventCode.FIND_STAGING, EventCode.SIGN_IN), seen.codes);
    }

    @Test
    public void firstRunPrompts() {
        // Notifications are turned off so that the notification prompt is due.
        shadowOf(context().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        home();
        click(agreement().findViewById(R.id.ok_btn));
        // after the agreement: the notification prompt and the day's version check
        List<Dialog> shown = showingSince(0);
        // Exactly two are showing: the notification prompt first, then the version check, in the
        // order they were shown.
        assertEquals(2, shown.size());
        assertTrue(texts(shown.get(1).getWindow().getDecorView()).contains("发现新版本 V2.0.0"));
        // the notification prompt gives way to the day's ad
        click(shown.get(0).findViewById(R.id.close_img));
        // Closing the notification prompt must bring up the ad dialog with its image.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.img).isShown());
        // later the same day nothing is asked again; the next day the version check and the ad are back
        int before = ShadowDialog.getShownDialogs().size();
        home();
        // A second home start on the same day shows no prompt.
        assertEquals(0, showingSince(before).size());
        // Both stored dates are set to a past day, so the version check and the ad are due again
        // on this start.
        SharedPreferenceUtils.saveDate(context(), "2000-01-01");
        SharedPreferenceUtils.saveAdDate(context(), "2000-01-01");
        before = ShadowDialog.getShownDialogs().size();
        home();
        shown = showingSince(before);
        // Two again, with the version check shown first.
        assertEquals(2, shown.size());
        assertTrue(texts(shown.get(0).getWindow().getDecorView()).contains("发现新版本 V2.0.0"));
    }

    /** Dialogs still showing among those shown since the given count (the wait dialog comes and goes). */
    private static List<Dialog> showingSince(int from) {
        // getShownDialogs keeps every dialog shown so far, in order, so the sublist from "from"
        // holds only newer ones; isShowing drops those already dismissed. A "from" above the size
        // throws IndexOutOfBoundsException.
        List<Dialog> all = ShadowDialog.getShownDialogs();
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : all.subList(from, all.size())) {
            if (d.isShowing()) out.add(d);
        }
        return out;
    }
}
