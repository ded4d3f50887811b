package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.http.response.GroupInfoBean;
import hc.wancun.com.ui.activity.user.GroupImageActivity;
import hc.wancun.com.ui.activity.user.UserFansListActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventMessage;

public class ContentJobsTest extends JobTestBase {

    /** A list laid out tall enough to hold its rows. */
    private static RecyclerView list(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
        return (RecyclerView) v;
    }

    private static View row(View v, int position) {
        return list(v).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void search() {
        login();
        SearchActivity s = start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("code", ""));
        ((EditText) s.findViewById(R.id.search_et)).setText("宝马");
        click(s.getTitleBar().getRightView());
        assertTrue(texts(list(s.findViewById(R.id.article_recycler_view))).toString(), texts(s.findViewById(R.id.article_recycler_view)).contains("宝马3系深度试驾：操控依旧是标杆"));
        // the key is kept in the history the next search screen shows
        s = start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("code", ""));
        assertEquals("宝马", texts(list(s.findViewById(R.id.history_recycler_view))).get(0));
        // a recommended series asks for the lowest price
        click(row(s.findViewById(R.id.view_page).findViewById(R.id.recycler_view), 0));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.car_brand_layout));
        Activity cars = next(s);
        click(row(cars.findViewById(R.id.recyclerView), 0));
        click(row(cars.findViewById(R.id.recycler_view2), 0));
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        ((EditText) d.findViewById(R.id.user_name_et)).setText("张三");
        click(d.findViewById(R.id.ok_btn));
        assertEquals("寻价成功", ShadowToast.getTextOfLatestToast());
    }

    /** Types into the latest dialog's input and sends it. */
    private void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_et)).setText(text);
        click(d.findViewById(R.id.send_tv));
    }

    /** The screen's own view with this id (list rows reuse the ids). */
    private static TextView own(View v, int id) {
        if (v.getId() == id) return (TextView) v;
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = own(((ViewGroup) v).getChildAt(i), id);
            if (t != null) return t;
        }
        return null;
    }

    private static int num(Activity a, int id) {
        return Integer.parseInt(own(a.getWindow().getDecorView(), id).getText().toString());
    }

    /** The row of a list that shows this text (in one of its texts). */
    private static View rowWith(View v, String text) {
        RecyclerView rv = list(v);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    @Test
    public void articleDetail() {
        login();
        Intent intent = new Intent(context(), ArticleDetailActivity.class).putExtra("id", "3");
        ArticleDetailActivity a = start(ArticleDetailActivity.class, intent);
        int n = num(a, R.id.evaluation_number), likes = num(a, R.id.like_number);
        String mine = "评论" + System.nanoTime();
        click(a.findViewById(R.id.input_tv));
        send(mine);
        View comments = a.findViewById(R.id.evaluation_recycler_view);
        click(rowWith(comments, mine));
        send("回复" + mine);
        assertEquals(n + 2, num(a, R.id.evaluation_number));
        // a reply to the reply comes through the list's event 100041
        click(rowWith(rowWith(comments, mine).findViewById(R.id.second_recycler_view), "回复" + mine));
        send("再回复" + mine);
        assertEquals(n + 3, num(a, R.id.evaluation_number));
        click(rowWith(comments, mine).findViewById(R.id.like_icon));
        assertEquals("1", ((TextView) rowWith(comments, mine).findViewById(R.id.like_number)).getText());
        click(a.findViewById(R.id.like_layout));
        assertEquals(likes + 1, num(a, R.id.like_number));
        click(rowWith(comments, mine).findViewById(R.id.delete_comment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        assertEquals(n, num(a, R.id.evaluation_number));
        // a later read shows the stored counts
        a = start(ArticleDetailActivity.class, intent);
        assertEquals(n, num(a, R.id.evaluation_number));
        assertEquals(likes + 1, num(a, R.id.like_number));
        click(a.findViewById(R.id.like_layout));
        // follow (or unfollow) the author: the next screen shows it, and turns it back
        TextView follow = a.findViewById(R.id.follow_btn);
        String was = follow.getText().toString();
        click(follow);
        String now = follow.getText().toString();
        assertTrue(!was.equals(now));
        a = start(ArticleDetailActivity.class, intent);
        follow = a.findViewById(R.id.follow_btn);
        assertEquals(now, follow.getText().toString());
        click(follow);
        assertEquals(was, follow.getText().toString());
    }

    @Test
    public void postDetail() {
        login();
        Intent intent = new Intent(context(), StatusDetailActivity.class).putExtra("id", "4");
        StatusDetailActivity p = start(StatusDetailActivity.class, intent);
        assertTrue(texts(p).contains("新提的坦克300，周末去山里试试"));
        int n = num(p, R.id.evaluation_number);
        View comments = p.findViewById(R.id.evaluation_recycler_view);
        // the hint asks for the first comment only while there is none
        assertEquals(n == 0, texts(list(comments)).contains("抢先发表你的看法吧"));
        String mine = "动态评论" + System.nanoTime();
        click(p.findViewById(R.id.input_tv));
        send(mine);
        assertEquals(n + 1, num(p, R.id.evaluation_number));
        rowWith(comments, mine);
        // an image opens the preview of all the post's images at that one
        click(row(p.findViewById(R.id.img_recycler_view), 1));
        Intent preview = shadowOf(p).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getStringArrayListExtra("picture").size());
        assertEquals(1, preview.getIntExtra("index", -1));
        // back on a video post closes it
        p = start(StatusDetailActivity.class, new Intent(context(), StatusDetailActivity.class).putExtra("id", "3"));
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    /** The image the user page's background opens in the preview. */
    private String background(String id) {
        UserPageActivity u = start(UserPageActivity.class, new Intent(context(), UserPageActivity.class).putExtra("id", id));
        click(u.findViewById(R.id.top_img));
        return shadowOf(u).getNextStartedActivity().getStringArrayListExtra("picture").get(0);
    }

    @Test
    public void userPage() throws Exception {
        login();
        UserPageActivity u = start(UserPageActivity.class, new Intent(context(), UserPageActivity.class).putExtra("id", "2"));
        assertTrue(texts(u).contains("老李说车"));
        assertTrue(texts(u).contains("奔驰C级与奥迪A4L怎么选？"));
        // follow or unfollow: the fans count follows, and turns back
        int fans = num(u, R.id.fans_number);
        click(u.findViewById(R.id.follow_btn));
        int now = num(u, R.id.fans_number);
        assertEquals(1, Math.abs(now - fans));
        // TA's fans, and follow one from the list
        click(u.findViewById(R.id.fans_number_layout));
        Activity fansList = next(u);
        assertTrue(texts(fansList).contains("TA的粉丝"));
        TextView btn = rowWith(fansList.findViewById(R.id.recycler_view), "小陈爱越野").findViewById(R.id.follow_btn);
        String state = btn.getText().toString();
        click(btn);
        btn = rowWith(fansList.findViewById(R.id.recycler_view), "小陈爱越野").findViewById(R.id.follow_btn);
        assertTrue(!state.equals(btn.getText().toString()));
        click(btn);
        click(u.findViewById(R.id.follow_btn));
        assertEquals(fans, num(u, R.id.fans_number));
        // own page: a picked and cropped background is uploaded and stored
        String before = background("1");
        u = start(UserPageActivity.class, new Intent(context(), UserPageActivity.class).putExtra("id", ""));
        click(u.findViewById(R.id.top_img));
        java.io.File file = new java.io.File(context().getCacheDir(), "bg.png");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(file.getPath());
        PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(media));
        idle();
        assertEquals("背景更换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!before.equals(background("1")));
    }

    @Test
    public void guest() {
        // a guest taps a fan of another member: that member's page opens
        Activity fans = start(UserFansListActivity.class, new Intent(context(), UserFansListActivity.class)
                .putExtra("type", 2).putExtra("id", "2"));
        click(rowWith(fans.findViewById(R.id.recycler_view), "小陈爱越野"));
        assertEquals("3", shadowOf(fans).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void report() {
        login();
        ArticleDetailActivity a = start(ArticleDetailActivity.class, new Intent(context(), ArticleDetailActivity.class).putExtra("id", "1"));
        click(a.getTitleBar().getRightView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_report));
        Activity r = next(a);
        View ok = r.findViewById(R.id.ok_btn);
        assertTrue(!ok.isEnabled());
        // "其他" needs a remark of at most 30 characters
        click(row(r.findViewById(R.id.recycler_view), 7));
        assertTrue(!ok.isEnabled());
        EditText remark = r.findViewById(R.id.other_content);
        remark.setText("不实".repeat(20));
        assertEquals(30, remark.length());
        click(ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
    }

    @Test
    public void browser() throws Exception {
        Intent intent = new Intent(context(), BrowserActivity.class).putExtra("url", api.getUrl() + "h5/#/help").putExtra("type", true);
        BrowserActivity b = start(BrowserActivity.class, intent);
        Object js = shadowOf((android.webkit.WebView) b.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        // the page calls in on its own thread
        Thread t = new Thread(() -> call(js, "hideTitle"));
        t.start();
        t.join();
        idle();
        assertEquals(View.INVISIBLE, b.getTitleBar().getVisibility());
        call(js, "showT");
        idle();
        assertEquals(View.VISIBLE, b.getTitleBar().getVisibility());
        call(js, "goArticleDetail", "5");
        assertEquals("5", shadowOf(b).getNextStartedActivity().getStringExtra("id"));
        call(js, "reLogin");
        idle();
        assertTrue(shadowOf(b).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));
        call(js, "webShare", "{title:'标题',desc:'说明',img:'',url:'http://x/',type:'0',shareType:0,invicode:''}");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv).isShown());
        call(js, "saveImage", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        call(js, "buyCar");
        assertTrue(b.isFinishing());
    }

    private static void call(Object target, String name, String... args) {
        try {
            for (java.lang.reflect.Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name)) {
                    m.invoke(target, (Object[]) args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(name);
    }

    @Test
    public void groupImages() {
        // the group-buy page hands over its reply; entries without a payment image are left out
        GroupInfoBean bean = new com.google.gson.Gson().fromJson("{detail:[{order_payment_image:[]},"
                + "{order_payment_image:['http://h/p1.png','http://h/p2.png']}]}", GroupInfoBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("code", bean);
        GroupImageActivity g = start(GroupImageActivity.class, new Intent(context(), GroupImageActivity.class).putExtras(extras));
        click(row(g.findViewById(R.id.recycler_view), 0));
        Intent preview = shadowOf(g).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://h/p1.png", preview.getStringArrayListExtra("picture").get(0));
    }

    /** Delivers a mini-program event to the home screen; returns the screen it opened. */
    private Intent uni(HomeActivity h, String event, String data) {
        DCUniMPSDK.getInstance().getOnUniMPEventCallBack().onUniMPEventReceive("__UNI__", event, data, null);
        idle();
        Intent next = shadowOf(h).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }

    private static String screen(Intent i) {
        return i.getComponent() == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void miniProgramEvents() throws Exception {
        login();
        HomeActivity h = home();
        Intent pay = uni(h, "unimp-mileageOrderPayment", "{orderdetail:{mileage_order_number:'M100'}}");
        assertEquals("PayActivityForUniApp", screen(pay));
        assertEquals("M100", pay.getStringExtra("id"));
        assertEquals("CouponExchangeActivity", screen(uni(h, "unimp-couponCenter", "{}")));
        assertEquals("ShareActivityForUniApp", screen(uni(h, "unimp-share", "{}")));
        Intent order = uni(h, "unimp-createStoreCarOrder", "{createStoreCarOrder:{mileage_product_relation_id:12,mileage_product_id:'P7'}}");
        assertEquals("CreateBuyCarActivity", screen(order));
        // the user is in the mini program, opened as the Me tab's sign-in entry opens it
        h.setUniMP(DCUniMPSDK.getInstance().openUniMP(h, "YOUR_UNIMP_APPID", new org.json.JSONObject()));
        // sign-in types 1014 and 1017 switch home to its staging page: see the report
        String[] signin = {"NowReleaseActivity", "RealCenterActivity", "RealCenterActivity", null, "BrowserActivity",
                "BrowserActivity", null, "BrowserActivity", "ShareActivityForUniApp"};
        for (int type = 1011; type <= 1019; type++) {
            if (signin[type - 1011] == null) continue;
            Intent i = uni(h, "unimp-signin", "{signin:{type:" + type + ",group_subsidy:{page_url:'http://h/group'}}}");
            assertEquals(signin[type - 1011], screen(i));
            if (type == 1016) assertEquals("http://h/group", i.getStringExtra("url"));
        }
        assertEquals("LoginActivity", screen(uni(h, "unimp-tokenInvalid", "{}")));
        Seen seen = new Seen();
        EventBusUtils.register(seen);
        uni(h, "unimp-checkin", "{}");
        EventBusUtils.unregister(seen);
        assertEquals(java.util.Collections.singletonList(100044), seen.codes);
    }

    public static class Seen {
        final java.util.List<Integer> codes = new java.util.ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> m) {
            codes.add(m.getCode());
        }
    }
}
