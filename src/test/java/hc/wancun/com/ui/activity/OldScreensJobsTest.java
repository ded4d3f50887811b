/*
 * Drives the older MVP screens end to end under Robolectric, against the local API that
 * JobTestBase exposes as `api`, using its inherited helpers start, next, click, tap, texts, find
 * and idle. Most tests first log in through oldLogin, because the screens send the stored token
 * with their Retrofit calls. Helper flows such as buyNowCar, findCar and payIntention create real
 * orders on that API, and later steps read them back through lists, detail screens and direct
 * service calls. Dialogs are always read from the latest one shown. RecyclerViews are measured and
 * laid out by hand before any row is read.
 */
package hc.wancun.com.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.ui.fragment.BuyCarFragment;
import hc.wancun.com.ui.fragment.HomeFragment;
import hc.wancun.com.ui.fragment.MineFragment;
import hc.wancun.com.ui.fragment.NowCarFragment;
import hc.wancun.com.utils.SharedPreferenceUtils;

/** Jobs of the older screens (MVP, Retrofit), each started with the intent its caller builds. */
public class OldScreensJobsTest extends JobTestBase {

    /**
     * True when some fragment of that class is both added and not hidden, so a tab that was
     * switched away from but is still attached counts as not shown.
     */
    private boolean shown(MainActivity a, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses of the requested fragment class.
            if (fragment.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
        }
        return false;
    }

    /** Retrofit runs each call on an Rx io thread, which may start or post its reply after a quiet moment: settle twice. */
    @Override
    protected void idle() {
        // The first settle runs what is already queued. The pause lets the Rx io thread finish its
        // call, and the second settle delivers what that thread posted back to the main looper.
        super.idle();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes an AssertionError, so the test fails instead of going
            // on half-settled; idle() cannot declare a checked exception.
            throw new AssertionError(e);
        }
        super.idle();
    }

    /** The SMS code the stand-in last sent to the phone. */
    @SuppressWarnings("unchecked")
    private static String sms(String phone) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class of api itself, not on
        // its superclasses.
        java.lang.reflect.Field f = api.getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        // Codes are stored under the phone followed by "|*". The result is null when no code was
        // sent to that phone.
        return ((java.util.Map<String, String>) f.get(api)).get(phone + "|*");
    }

    /**
     * Sets the whole value in one call, so text watchers see one change carrying the full text.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the text key by key, as a keyboard does. */
    private static String keys(android.app.Activity a, int id, String text) {
        // Clears the field and appends one character at a time, so per-character filters and
        // watchers act on each key. The returned text is what the field kept, which lets callers
        // assert that a letter such as the trailing X of an ID number was not dropped.
        EditText field = a.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        return field.getText().toString();
    }

    /** Logs the seeded user in through the old login screen (token stored under "token"). */
    private void oldLogin() {
        // PHONE and PASSWORD are the seeded account's credentials from JobTestBase.
        oldLogin(PHONE, PASSWORD);
    }

    private void oldLogin(String phone, String password) {
        // A successful login finishes the login screen, and isFinishing is the signal checked
        // here. A wrong password leaves the screen open, as registerResetLogin shows.
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.account_tiet, phone);
        type(a, R.id.pwd_tiet, password);
        click(a.findViewById(R.id.login_btn));
        assertTrue(a.isFinishing());
    }

    private View dialog() {
        // Reads whichever dialog was shown last. The caller must have just opened one, because
        // with no dialog the chain fails on null.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks row pos of the list. */
    private void row(Activity a, int list, int pos) {
        // Searches from the window's decor view, so lists inside fragments or included layouts are
        // found too.
        row(a.getWindow().getDecorView(), list, pos);
    }

    /**
     * Without a measure and a layout the RecyclerView has created no view holders, and
     * findViewHolderForAdapterPosition returns null. The 1000 by 5000 box binds the first rows
     * only, so a position far down the list would still give null here.
     */
    private void row(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** Hands the result the child set back to the screen that started it. */
    private void reply(Activity from, Activity child) {
        // Robolectric does not pass a finished child's result back by itself. receiveResult calls
        // the parent's onActivityResult with the child's request intent, result code and data, and
        // idle then lets any reload the parent starts get its reply.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The purchase screen as NowCarDetailActivity opens it for ready car 1. */
    private BuyNowCarActivity startBuyNowCar() {
        // Every extra is a String, including the price and product id, matching how the purchase
        // screen reads them from the bundle.
        Bundle b = new Bundle();
        b.putString("carName", "车");
        b.putString("carMoney", "25.8");
        b.putString("productId", "1");
        return start(BuyNowCarActivity.class, new Intent(context(), BuyNowCarActivity.class).putExtras(b));
    }

    /** Buys the first ready car with pickup at the first centre; returns the order id. */
    private String buyNowCar() {
        // Choosing pickup makes the centre mandatory, so the first confirm is refused with the
        // toast checked below before a centre is picked.
        BuyNowCarActivity buy = startBuyNowCar();
        click(buy.findViewById(R.id.delivery_oneself));
        click(buy.findViewById(R.id.ok_btn));
        assertEquals("请选择交付中心", ShadowToast.getTextOfLatestToast());
        click(buy.findViewById(R.id.address_cl));
        // The centre picker is its own activity. Row 0 picks the first centre, and reply hands
        // that choice back to the purchase screen.
        Activity pick = next(buy);
        row(pick, R.id.recycler_view, 0);
        reply(buy, pick);
        // The submit button is reached by its label text under the screen's root view.
        tap(buy.findViewById(R.id.ok_btn).getRootView(), "确认提交订单");
        tap(dialog(), "确认");
        // getNextStartedActivity removes the intent from Robolectric's queue, so this is the
        // result screen's intent and it cannot be read a second time.
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals("nowCar", result.getStringExtra("type"));
        return result.getStringExtra("orderId");
    }

    @Test
    public void buyReadyCar() {
        // Without a delivery choice the screen defaults to home delivery and asks for an address.
        // Here the address picker opens inside the screen's contentView rather than as a new
        // activity.
        oldLogin();
        BuyNowCarActivity buy = startBuyNowCar();
        // The empty-coupon label must be absent, meaning the seeded user's usable coupons reached
        // the screen.
        assertFalse(texts(buy).contains("暂无可用优惠券"));
        click(buy.findViewById(R.id.ok_btn));
        assertEquals("请选择送货地址", ShadowToast.getTextOfLatestToast());
        click(buy.findViewById(R.id.address_cl));
        tap(buy.findViewById(R.id.contentView), "确定");
        click(buy.findViewById(R.id.ok_btn));
        tap(dialog(), "确认");
        Activity result = next(buy);
        click(result.findViewById(R.id.order_desc_btn));
        // The detail reached from the result screen must show the home-delivery label. buyNowCar
        // then places a second order with pickup in the same test.
        assertTrue(texts(next(result)).contains("送货上门"));
        assertNotNull(buyNowCar());
    }

    /** A tap on the coupon row before the usable coupons have arrived does nothing. */
    @Test
    public void buyReadyCarCouponBeforeReply() {
        // The activity is built step by step with no idle in between, so the coupon request is
        // still pending when the row is tapped.
        oldLogin();
        Bundle b = new Bundle();
        b.putString("carName", "车");
        b.putString("carMoney", "25.8");
        b.putString("productId", "1");
        // created and resumed, but no reply delivered yet
        BuyNowCarActivity buy = org.robolectric.Robolectric.buildActivity(BuyNowCarActivity.class,
                new Intent(context(), BuyNowCarActivity.class).putExtras(b)).create().start().postCreate(null).resume().get();
        // performClick is called on the view directly, so nothing is settled before the tap. The
        // later idle may deliver the reply, but only after the tap has already been handled.
        buy.findViewById(R.id.coupon_tv).performClick();
        idle();
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    /** A find-car order for model 101 with pickup, as CountersignOrderActivity places it; its intention is unpaid. */
    private SelectConfigActivity findCar() {
        // find_type "0" selects the find-car flow, as opposed to the "1" used in assignedFindCar.
        SelectConfigActivity config = start(SelectConfigActivity.class, new Intent(context(), SelectConfigActivity.class)
                .putExtra("modelId", 101).putExtra("carName", "宝马3系").putExtra("carImg", "").putExtra("find_type", "0"));
        type(config, R.id.config_et, "白色外观");
        click(config.findViewById(R.id.ok_btn));
        Activity order = next(config);
        // The order screen must show the configuration text typed on the previous screen.
        assertTrue(texts(order).contains("白色外观"));
        click(order.findViewById(R.id.delivery_oneself));
        click(order.findViewById(R.id.address_cl));
        Activity pick = next(order);
        row(pick, R.id.recycler_view, 0);
        reply(order, pick);
        click(order.findViewById(R.id.ok_btn));
        // The payment app is not installed, so paying stops at this toast. The order itself stays
        // created and its intention money unpaid. The config screen is returned so callers can
        // press its confirm button again.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        return config;
    }

    /** The order list; the newest order is row 0. */
    private OrderListActivity orders() {
        // Clicking row 0 lays the list out and starts the detail screen. That intent is popped and
        // thrown away, so later next or getNextStartedActivity calls on the list see only what
        // later taps start.
        OrderListActivity list = start(OrderListActivity.class);
        row(list, R.id.recycler_view, 0);
        shadowOf(list).getNextStartedActivity();
        return list;
    }

    /**
     * Does not lay the list out itself. The list must already have been laid out by row, orders or
     * addTile, or the holder is null.
     */
    private View listRow(Activity a, int list, int pos) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void findCarNationwide() {
        // The newest order is the find-car order from findCar, so row 0 must offer to pay its
        // intention money.
        oldLogin();
        SelectConfigActivity config = findCar();
        OrderListActivity list = orders();
        View first = listRow(list, R.id.recycler_view, 0);
        assertTrue(texts(first).toString(), texts(first).contains("支付寻车意向金"));
        // A second find-car request from the same config screen is refused while that order is
        // unpaid.
        click(config.findViewById(R.id.ok_btn));
        assertEquals("当前有未支付订单，请至个人中心-订单完成支付", ShadowToast.getTextOfLatestToast());
        tap(first, "取消订单");
        CloseOrderActivity close = (CloseOrderActivity) next(list);
        // Index 3 picks the fourth cancel reason; submitting with a reason chosen closes the
        // order.
        row(close, R.id.recycler_view, 3);
        click(close.findViewById(R.id.ok_btn));
    }

    @Test
    public void payIntentionFromBalance() {
        oldLogin();
        payIntention();
    }

    /** A find-car order whose intention money is paid from the account (password 123456). */
    private void payIntention() {
        // Builds the unpaid order first, so the list's row 0 is the one paid here.
        findCar();
        OrderListActivity list = orders();
        tap(listRow(list, R.id.recycler_view, 0), "支付寻车意向金");
        PayIntentActivity pay = (PayIntentActivity) next(list);
        assertTrue(texts(pay).toString(), texts(pay).contains("确认支付 ¥ 5000.00"));
        click(pay.findViewById(R.id.ok_btn));
        EditText pwd = dialog().findViewById(R.id.pwd_et);
        // The dialog reacts once six digits are in the field. setText puts in five and append adds
        // the sixth, so the check runs with a wrong password ending in 9, and a toast must appear.
        pwd.setText("12345");
        pwd.append("9");
        idle();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The second attempt completes the right password. The result screen is started with type
        // "intent", and the pay screen finishes itself.
        pwd.setText("12345");
        pwd.append("6");
        idle();
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals("intent", result.getStringExtra("type"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void ordersAndSubPages() {
        // Pays the intention first, so row 0 of the list can be confirmed as delivered. After the
        // confirm dialog the same row must offer a rating instead.
        oldLogin();
        payIntention();
        OrderListActivity list = orders();
        tap(listRow(list, R.id.recycler_view, 0), "确认交付");
        tap(dialog(), "确定");
        assertTrue(texts(listRow(list, R.id.recycler_view, 0)).contains("提交评价"));
        row(list, R.id.recycler_view, 0);
        Activity detail = next(list);
        assertTrue(texts(detail).toString(), texts(detail).contains("提交评价"));
        // Each of these detail rows opens one screen. Its texts are gathered so a single assertion
        // covers the configuration, payment and quote pages together.
        int[] rows = {R.id.car_config_ll, R.id.pay_info_ll, R.id.logistics_status, R.id.quote_info_ll, R.id.order_contract_ll};
        List<String> shown = new java.util.ArrayList<>();
        for (int id : rows) {
            click(detail.findViewById(id));
            shown.addAll(texts(next(detail)));
        }
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("车辆配置", "支付信息", "已支付意向金", "¥34.99万")));
    }

    @Test
    public void profile() {
        oldLogin();
        MainActivity main = start(MainActivity.class);
        // The profile tab is loaded by forcing a pull-to-refresh, then settling until the user
        // data arrives.
        click(main.findViewById(R.id.tab_mine));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        List<String> mine = texts(main);
        // The phone appears masked, with the middle four digits replaced by stars.
        assertTrue(mine.toString(), mine.contains("138****0001"));
        click(main.findViewById(R.id.my_order_tv));
        // The order shortcut must start the order list activity.
        assertEquals(OrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The laid-out row of the list that shows the text, or null. */
    private View rowWith(Activity a, int list, String text) {
        // Lays the list out taller than row() does, so more rows are bound. It scans the children
        // in layout order and returns the first whose texts include the given string as a whole
        // entry, since List.contains compares for equality. Null means no bound row shows it,
        // which callers use to prove a row was deleted.
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void addresses() {
        oldLogin();
        // A random suffix from 0 to 99999 keeps this address apart from ones left by earlier runs,
        // so rowWith finds only this test's row.
        String name = "收货人" + new java.util.Random().nextInt(100000);
        SelectAddressActivity list = start(SelectAddressActivity.class, new Intent(context(), SelectAddressActivity.class).putExtra("intent", "mine"));
        // Keeps the first text of the current default row so that same address can be found again
        // and made default at the end.
        String before = texts(rowWith(list, R.id.recycler_view, "默认地址")).get(0);
        click(list.findViewById(R.id.ok_btn));
        Activity add = next(list);
        // The add screen hides ok_btn and saves through textView_right instead.
        assertFalse(add.findViewById(R.id.ok_btn).isShown());
        type(add, R.id.name_et, name);
        type(add, R.id.phone_et, "13900000000");
        click(add.findViewById(R.id.textView_right));
        // Saving with no region is refused. The region picker is then opened and confirmed inside
        // content_view.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.city_tv));
        tap(add.findViewById(R.id.content_view), "确定");
        type(add, R.id.addr_desc_et, "人民路1号");
        click(add.findViewById(R.id.textView_right));
        reply(list, add);
        click(rowWith(list, R.id.recycler_view, name).findViewById(R.id.modify_address));
        Activity edit = next(list);
        type(edit, R.id.name_et, name + "改");
        click(edit.findViewById(R.id.textView_right));
        reply(list, edit);
        // Making the edited address the default must toast success and move the default label onto
        // its row.
        click(rowWith(list, R.id.recycler_view, name + "改").findViewById(R.id.default_tv));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rowWith(list, R.id.recycler_view, name + "改")).contains("默认地址"));
        click(rowWith(list, R.id.recycler_view, name + "改").findViewById(R.id.del_addr_icon));
        tap(dialog(), "确定");
        assertNull(rowWith(list, R.id.recycler_view, name + "改"));
        // Makes the original address default again, so later flows that pick the first address see
        // the same data.
        click(rowWith(list, R.id.recycler_view, before).findViewById(R.id.default_tv));
    }

    /** Gives the first coupon of the list to the phone; returns the coupon's name. */
    private String giveFirstCoupon(String to) {
        // The "coupon" tag opens the list of usable coupons, and row 0 is the coupon given away.
        CouponListActivity list = start(CouponListActivity.class, new Intent(context(), CouponListActivity.class).putExtra("tag", "coupon"));
        row(list, R.id.recycler_view, 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.giving_btn));
        Activity give = next(detail);
        click(give.findViewById(R.id.ok_btn));
        // Giving with an empty phone is refused with this toast before the real number is typed.
        assertEquals("请输入要转赠的手机号码", ShadowToast.getTextOfLatestToast());
        type(give, R.id.phone_et, to);
        click(give.findViewById(R.id.ok_btn));
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        click(list.findViewById(R.id.bottom_btn));
        // The bottom button of the list opens the coupon history screen.
        assertEquals(HistoryCouponActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The name is read from the give screen, which still holds its views after the gift.
        return ((TextView) give.findViewById(R.id.coupon_name)).getText().toString();
    }

    @Test
    public void coupons() {
        oldLogin();
        String name = giveFirstCoupon("13800000002");
        // Logging in again replaces the stored token, so the lists that follow belong to the
        // second account.
        oldLogin("13800000002", "654321");
        CouponListActivity list = start(CouponListActivity.class, new Intent(context(), CouponListActivity.class).putExtra("tag", "coupon"));
        row(list, R.id.recycler_view, 0);
        // The gifted coupon must appear on the second account's first row, and giving that row
        // back must carry the same name.
        assertTrue(texts(listRow(list, R.id.recycler_view, 0)).contains(name));
        assertEquals(name, giveFirstCoupon(PHONE));
        start(ExperienceListActivity.class);
    }

    private static String photo() throws Exception {
        // A small temporary file with a .png suffix, used as the path of a picked picture.
        java.io.File f = java.io.File.createTempFile("pick", ".png");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f.getPath();
    }

    /** Taps the picture tile, checks the request handed to Album, and answers it as Album's activity does (its kept result action). */
    private void pick(Activity a, View tile) throws Exception {
        click(tile);
        // The tile must launch the album picker activity. Instead of running it, the test calls
        // the picker's kept result action directly with one file.
        assertEquals(com.yanzhenjie.album.app.album.AlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        com.yanzhenjie.album.AlbumFile file = new com.yanzhenjie.album.AlbumFile();
        file.setPath(photo());
        // The single file goes in a mutable ArrayList, as onAction receives.
        com.yanzhenjie.album.app.album.AlbumActivity.sResult.onAction(new java.util.ArrayList<>(java.util.Collections.singletonList(file)));
        // Lets the screen finish whatever follows the pick, such as adding a grid cell or
        // uploading.
        idle();
    }

    /** The add tile of a photo grid (its last cell). */
    private View addTile(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        // Assumes the add tile is the adapter's last item, so count minus one is its position.
        // After one pick the feedback grid holds two items, the photo and the tile.
        return listRow(a, list, rv.getAdapter().getItemCount() - 1).findViewById(R.id.item_img);
    }

    private static boolean on(View switchButton) throws Exception {
        // getDeclaredField looks only at the switch's own runtime class; the field must be
        // declared there.
        java.lang.reflect.Field f = switchButton.getClass().getDeclaredField("mChecked");
        f.setAccessible(true);
        return f.getBoolean(switchButton);
    }

    @Test
    public void feedbackSettingsNoDisturb() throws Exception {
        oldLogin();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        click(feedback.findViewById(R.id.ok_btn));
        // Submitting with no text is refused first.
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        pick(feedback, addTile(feedback, R.id.img_recycler_view));
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.img_recycler_view)).getAdapter().getItemCount());
        type(feedback, R.id.input_et, "希望多些现车");
        click(feedback.findViewById(R.id.ok_btn));
        assertEquals("feedback", shadowOf(feedback).getNextStartedActivity().getStringExtra("type"));

        NoSpeakActivity quiet = start(NoSpeakActivity.class);
        boolean phone = on(quiet.findViewById(R.id.call_phone_btn));
        click(quiet.findViewById(R.id.call_phone_btn));
        // A fresh NoSpeakActivity must show the opposite state, so the toggle was saved and not
        // just drawn.
        assertEquals(!phone, on(start(NoSpeakActivity.class).findViewById(R.id.call_phone_btn)));

        SettingsActivity settings = start(SettingsActivity.class);
        click(settings.findViewById(R.id.privacy_agreement_tv));
        assertEquals("隐私政策", shadowOf(settings).getNextStartedActivity().getStringExtra("title"));
        // Logs out through the confirm dialog, which clears the app's login flag and closes the
        // settings screen. That is why it comes last in this test.
        click(settings.findViewById(R.id.ok_btn));
        tap(dialog(), "确定");
        assertFalse(hc.wancun.com.HyPerCarApplication.isIsLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void readyCarListAndDetail() {
        // Runs logged out, since the ready-car list and detail are browsed without a token.
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_now_car));
        // Finds the ready-car tab's fragment among all the fragments of the activity, because its
        // refresh layout lives in that fragment's own view.
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NowCarFragment).findFirst().get().getView();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        idle();
        // After the refresh a load-more fetches the next page, and both must settle before the
        // list is read.
        refresh.autoLoadMore();
        idle();
        // Lays out and clicks row 0, which starts the detail taken by next(main) below.
        row(tab, R.id.recycler_view, 0);
        // the seeded ready cars are on sale: none is shown as sold
        assertTrue(texts(tab).contains("奔驰C级 C260L 现车"));
        assertFalse(texts(tab).contains("已售出"));
        Activity detail = next(main);
        assertTrue(texts(detail).toString(), texts(detail).contains("宝马3系 325Li M运动套装 现车"));
        // The full-configuration button opens a parameter screen, which must show the basic
        // parameters and the seeded displacement.
        click(detail.findViewById(R.id.all_config_btn));
        assertTrue(texts(next(detail)).containsAll(java.util.Arrays.asList("基本参数", "排量", "2.0T")));
        click(detail.findViewById(R.id.img_right_l));
        // The share dialog's target is not installed, so sharing ends in this toast.
        click(dialog().findViewById(R.id.share_wb));
        assertEquals("您还未安装微博客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storiesCentresPhotosConfigEditors() throws Exception {
        oldLogin();
        CaseListActivity cases = start(CaseListActivity.class);
        row(cases, R.id.recycler_view, 0);
        Activity story = next(cases);
        assertTrue(texts(story).toString(), texts(story).contains("王先生的宝马3系"));
        click(story.findViewById(R.id.img_right_l));
        click(dialog().findViewById(R.id.share_copy));
        // The copy action puts the share link on the clipboard. Its first item must end with the
        // case id of the story opened.
        String link = ((android.content.ClipboardManager) context().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.endsWith("index.php?caseId=1"));
        click(story.findViewById(R.id.car_detail));
        // The story's car button passes the case's car id as the String "1".
        assertEquals("1", shadowOf(story).getNextStartedActivity().getStringExtra("id"));

        Activity centres = start(DeliveryListActivity.class);
        assertTrue(texts(centres).contains("上海交付中心"));

        java.util.ArrayList<String> photos = new java.util.ArrayList<>(java.util.Arrays.asList(photo(), photo()));
        // Opens the viewer with two local photos and a position extra of 1. Moving the pager to
        // index 1 must show the 1-based counter "2/2".
        PhotoPageActivity viewer = start(PhotoPageActivity.class, new Intent(context(), PhotoPageActivity.class).putStringArrayListExtra("list", photos).putExtra("position", 1));
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.hackyViewPager);
        pager.setCurrentItem(1);
        idle();
        assertTrue(texts(viewer).contains("2/2"));

        InputConfigActivity input = start(InputConfigActivity.class, new Intent(context(), InputConfigActivity.class).putExtra("config", ""));
        // The first save is pressed while the field is still empty, before any text is typed.
        click(input.findViewById(R.id.textView_right));
        type(input, R.id.config_et, "黑色内饰");
        click(input.findViewById(R.id.textView_right));
        // The saved text comes back in the result extra "config".
        assertEquals("黑色内饰", shadowOf(input).getResultIntent().getStringExtra("config"));

        ImgConfigActivity images = start(ImgConfigActivity.class, new Intent(context(), ImgConfigActivity.class).putStringArrayListExtra("imgList", photos));
        click(images.findViewById(R.id.textView_right));
        // Saving two pictures returns result code 2, and "imgId" holds one comma-separated id per
        // picture, so two parts.
        assertEquals(2, shadowOf(images).getResultCode());
        assertEquals(2, shadowOf(images).getResultIntent().getStringExtra("imgId").split(",").length);
    }

    /** The certificate screen for the order, as its detail opens it. */
    private CreateContractActivity certificate(String id) {
        // The "detail" tag and a money of "0" open the screen as an order's detail opens it.
        return start(CreateContractActivity.class, new Intent(context(), CreateContractActivity.class)
                .putExtra("orderId", id).putExtra("money", "0").putExtra("tag", "detail"));
    }

    /** Picks both sides of the ID card, agrees to the shipping fee and submits; the upload ends on the result screen. */
    private void submitIdCard(CreateContractActivity c, int front, int back, int fee) throws Exception {
        // The view ids are parameters so the business-licence flow can reuse this with its
        // second-page _02 views.
        pick(c, c.findViewById(front));
        pick(c, c.findViewById(back));
        click(c.findViewById(fee));
        click(c.findViewById(R.id.ok_btn));
        // The confirm dialog's ok_tv starts the upload, and the screen then opens the result with
        // type "contract".
        click(dialog().findViewById(R.id.ok_tv));
        assertEquals("contract", shadowOf(c).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void certificatesAndContract() throws Exception {
        oldLogin();
        String id = buyNowCar();
        CreateContractActivity certificate = certificate(id);
        // Each identity field is typed key by key and must keep all characters, including the
        // letter at the end of the ID number.
        assertEquals("王文博", keys(certificate, R.id.name_et, "王文博"));
        assertEquals("11010519880605271X", keys(certificate, R.id.card_number_et, "11010519880605271X"));
        click(certificate.findViewById(R.id.ok_btn));
        // Submitting with no photos is refused with the front-side prompt.
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        submitIdCard(certificate, R.id.front_img, R.id.back_img, R.id.fee_shipping_btn);

        ContractActivity contract = start(ContractActivity.class, new Intent(context(), ContractActivity.class)
                .putExtra("orderId", id).putExtra("intent", 1).putExtra("tag", "detail"));
        // The contract page is loaded as HTML data, not from a URL, and it must include the order
        // id.
        String page = shadowOf((android.webkit.WebView) contract.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(id));
        click(contract.findViewById(R.id.ok_btn));
        Activity result = next(contract);
        assertTrue(texts(result).contains("证件审核中"));
        // Back on the result screen must close both the contract and the certificate screens
        // beneath it.
        result.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(contract.isFinishing() && certificate.isFinishing());
    }

    /** A pass number keeps its letter; a business licence is submitted page by page: the licence, then the ID card. */
    @Test
    public void businessLicenceTwoPages() throws Exception {
        oldLogin();
        CreateContractActivity c = certificate(buyNowCar());
        // The tv view opens the document-type dialog; choosing the pass must let the number keep
        // its leading letter.
        click(c.findViewById(R.id.tv));
        tap(dialog(), "港澳居民来往内地通行证");
        assertEquals("H12345678", keys(c, R.id.card_number_et, "H12345678"));
        click(c.findViewById(R.id.tv));
        // Switching to the business licence keeps letters in the licence number as well.
        tap(dialog(), "营业执照");
        assertEquals("上海车友汽车服务有限公司", keys(c, R.id.name_et, "上海车友汽车服务有限公司"));
        assertEquals("91310000MA1FL8XX2X", keys(c, R.id.card_number_et, "91310000MA1FL8XX2X"));
        // Only the front picture is needed on the licence page. After the confirm dialog the
        // screen swaps to the ID-card page, shown by the _02 fields while the first page is
        // hidden.
        pick(c, c.findViewById(R.id.front_img));
        click(c.findViewById(R.id.ok_btn));
        click(dialog().findViewById(R.id.ok_tv));
        assertTrue(c.findViewById(R.id.name_et_02).isShown() && !c.findViewById(R.id.name_et).isShown());
        type(c, R.id.name_et_02, "王文博");
        type(c, R.id.card_number_et_02, "110101199001011234");
        submitIdCard(c, R.id.front_img_02, R.id.back_img_02, R.id.fee_shipping_btn_02);
    }

    /** Back from the ID-card page, the licence number takes letters again. */
    @Test
    public void businessLicenceBackToFirstPage() throws Exception {
        oldLogin();
        CreateContractActivity c = certificate(buyNowCar());
        click(c.findViewById(R.id.tv));
        tap(dialog(), "营业执照");
        keys(c, R.id.name_et, "上海车友汽车服务有限公司");
        keys(c, R.id.card_number_et, "91310000MA1FL8XX2X");
        pick(c, c.findViewById(R.id.front_img));
        click(c.findViewById(R.id.ok_btn));
        click(dialog().findViewById(R.id.ok_tv));
        // img_back_ll goes back to the first page. Its number field must take letters again, so
        // the licence input rules are restored and not left as the ID-card ones.
        click(c.findViewById(R.id.img_back_ll));
        assertTrue(c.findViewById(R.id.name_et).isShown());
        assertEquals("91310000MA1FL8XX2X", keys(c, R.id.card_number_et, "91310000MA1FL8XX2X"));
    }

    @Test
    public void voucherServicesRating() throws Exception {
        oldLogin();
        String id = buyNowCar();
        // A template intent with the order id and "detail" tag. Each screen gets its own copy with
        // only the class changed.
        Intent forOrder = new Intent().putExtra("orderId", id).putExtra("tag", "detail");
        SelectServiceActivity services = start(SelectServiceActivity.class, new Intent(forOrder).setClass(context(), SelectServiceActivity.class));
        // row() lays out the list and also clicks row 0; the title click that follows selects the
        // service.
        row(services, R.id.recycler_view, 0);
        click(listRow(services, R.id.recycler_view, 0).findViewById(R.id.title));
        click(services.findViewById(R.id.ok_btn));
        tap(dialog(), "确定");
        Activity voucher = next(services);
        // The voucher screen is opened with type 3.
        assertEquals(3, voucher.getIntent().getIntExtra("type", 0));
        click(voucher.findViewById(R.id.ok_btn));
        // Submitting with no voucher picture is refused first.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pick(voucher, addTile(voucher, R.id.recycler_view));
        click(voucher.findViewById(R.id.ok_btn));
        assertEquals("service", shadowOf(voucher).getNextStartedActivity().getStringExtra("type"));
        // Reopening the service screen must show row 0 still selected, so the chosen service was
        // saved with the order.
        services = start(SelectServiceActivity.class, new Intent(forOrder).setClass(context(), SelectServiceActivity.class));
        row(services, R.id.recycler_view, 0);
        assertTrue(listRow(services, R.id.recycler_view, 0).findViewById(R.id.title).isSelected());

        EvaluationActivity rate = start(EvaluationActivity.class, new Intent(forOrder).setClass(context(), EvaluationActivity.class));
        click(rate.findViewById(R.id.ok_btn));
        // Submitting with no overall rating is refused.
        assertEquals("请对69豪车总体评价", ShadowToast.getTextOfLatestToast());
        for (int bar : new int[]{R.id.all_rating, R.id.shipping_rating, R.id.sales_rating, R.id.app_rating}) {
            ((hc.wancun.com.view.MyRatingBar) rate.findViewById(bar)).setStarStep(5);
        }
        type(rate, R.id.input_et, "交付很快");
        pick(rate, addTile(rate, R.id.recycler_view));
        click(rate.findViewById(R.id.ok_btn));
        assertEquals("rating", shadowOf(rate).getNextStartedActivity().getStringExtra("type"));
    }

    /** The payment info has no add-on service entry: the copy buttons of the service voucher copy nothing. */
    @Test
    public void serviceVoucherWithoutPaymentInfo() {
        oldLogin();
        // Type 3 with the "detail" tag opens the service-voucher variant of the upload screen,
        // whose title is checked below.
        Intent voucher = new Intent(context(), UploadPayImgActivity.class).putExtra("orderId", buyNowCar()).putExtra("type", 3).putExtra("tag", "detail");
        UploadPayImgActivity upload = start(UploadPayImgActivity.class, voucher);
        assertTrue(texts(upload).contains("上传服务凭证"));
        for (int copy : new int[]{R.id.copy_user_name, R.id.copy_account, R.id.copy_bank_name}) {
            click(upload.findViewById(copy));
        }
        // After all three copy taps the clipboard must hold nothing, since the payment info has no
        // add-on service entry to copy.
        assertFalse(((android.content.ClipboardManager) context().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void assignedFindCar() throws Exception {
        oldLogin();
        AppointConfigActivity config = start(AppointConfigActivity.class, new Intent(context(), AppointConfigActivity.class)
                .putExtra("modelId", 101).putExtra("carName", "宝马3系").putExtra("carImg", "").putExtra("find_type", "1"));
        click(config.findViewById(R.id.ok_btn));
        // The expected toast begins with a space, and assertEquals needs it to match exactly.
        assertEquals(" 请选择寻车地区", ShadowToast.getTextOfLatestToast());
        click(config.findViewById(R.id.addr_tv));
        tap(config.getWindow().getDecorView(), "确定");
        type(config, R.id.store_name_et, "上海宝马4S店");
        type(config, R.id.sale_name_et, "李销售");
        type(config, R.id.sale_phone_et, "13911112222");
        type(config, R.id.car_money_et, "300000");
        type(config, R.id.config_et, "全景天窗");
        click(config.findViewById(R.id.ok_btn));
        // one configuration photo picked on the config screen, no quotation photo
        Intent asked = shadowOf(config).getNextStartedActivity();
        asked.putStringArrayListExtra("imgList2", new java.util.ArrayList<>(java.util.Collections.singletonList(photo())));
        Activity order = start(CreateAppointOrderActivity.class, asked);
        click(order.findViewById(R.id.delivery_oneself));
        click(order.findViewById(R.id.address_cl));
        Activity pick = next(order);
        row(pick, R.id.recycler_view, 0);
        reply(order, pick);
        click(order.findViewById(R.id.ok_btn));
        Intent result = shadowOf(order).getNextStartedActivity();
        // Placing the order starts the result screen with type "appoint", and its orderId opens
        // the car-configuration view below.
        assertEquals("appoint", result.getStringExtra("type"));
        Activity car = start(OrderCarConfigActivity.class, new Intent(context(), OrderCarConfigActivity.class)
                .putExtra("orderId", result.getStringExtra("orderId")).putExtra("type", 3));
        assertTrue(texts(car).containsAll(java.util.Arrays.asList("全景天窗", "李销售", "上海宝马4S店")));
        // recycler_view_2 holds the one configuration photo sent with the order.
        assertEquals(1, ((RecyclerView) car.findViewById(R.id.recycler_view_2)).getAdapter().getItemCount());
        // the deposit is due until paid from the account
        OrderListActivity list = orders();
        // The newest order must offer to pay its deposit.
        tap(listRow(list, R.id.recycler_view, 0), "支付寻车定金");
        Activity pay = next(list);
        click(pay.findViewById(R.id.ok_btn));
        // Looks up the latest dialog's field for every digit and appends the six digits one by
        // one. The payment runs once the sixth arrives.
        for (char c : "123456".toCharArray()) ((EditText) dialog().findViewById(R.id.pwd_et)).append(String.valueOf(c));
        idle();
        assertEquals("appoint_intent", shadowOf(pay).getNextStartedActivity().getStringExtra("type"));
    }

    /** The worry-free order screen of the first brand's first model, as the car list opens it. */
    private Activity worryFreeOrder() {
        // the brand's series as the app reads them from category/brand
        java.util.List<hc.wancun.com.mvp.model.CarModel> brands = hc.wancun.com.network.RetrofitManager
                .getService(hc.wancun.com.api.apiservice.FindCarService.class).getCarModel().toBlocking().first().getData();
        // The first brand's series are passed as an ArrayList extra together with that brand's
        // name.
        SelectCarListActivity cars = start(SelectCarListActivity.class, new Intent(context(), SelectCarListActivity.class)
                .putExtra("carModel", new java.util.ArrayList<>(brands.get(0).getSub())).putExtra("name", brands.get(0).getName()));
        // Row 0 of the first list picks a series, and row 0 of the second picks a model, which
        // opens the order screen.
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 0);
        return next(cars);
    }

    /** Fills in the name, the city and the quote at hand. */
    private void fillWorryFree(Activity order) {
        // The city is picked inside content_view and confirmed there, and the quote is typed as a
        // whole number.
        type(order, R.id.name_et, "王五");
        click(order.findViewById(R.id.city_ll));
        tap(order.findViewById(R.id.content_view), "确定");
        type(order, R.id.car_store_et, "上海宝马4S店");
        type(order, R.id.get_price_et, "300000");
    }

    @Test
    public void worryFreeBuyCar() throws Exception {
        oldLogin();
        // an order on tab 3 costs nothing: its detail opens
        Activity order = worryFreeOrder();
        // Tab 3 is chosen, so confirming opens the order detail straight away with no payment
        // step.
        click(order.findViewById(R.id.tab3_ll));
        fillWorryFree(order);
        click(order.findViewById(R.id.ok_btn));
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // a new screen shows tab 1, whose order asks for the intention fee
        order = worryFreeOrder();
        assertTrue(texts(order).containsAll(java.util.Arrays.asList("寻车意向金", "¥3,000", "寻车定金", "¥20,000", "顾问咨询", "¥0", "支付意向金 ¥ 3000")));
        click(order.findViewById(R.id.ok_btn));
        // Confirming with no name is refused.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fillWorryFree(order);
        // each extra item adds its row; a removed one goes
        click(order.findViewById(R.id.add_item_tv));
        View extras = dialog();
        List<String> items = java.util.Arrays.asList("装潢", "保险", "上牌费", "配置单", "配置码", "加价", "赠保养", "车载礼包", "其他");
        // Each item is tapped once in the dialog and added on ok. Every added item must then have
        // a row, and removing "其他" through its right view must drop that row.
        for (String item : items) tap(extras, item);
        click(extras.findViewById(R.id.ok_btn));
        for (String item : items) assertNotNull(item, rowWith(order, R.id.recyclerView, item));
        click(rowWith(order, R.id.recyclerView, "其他").findViewById(R.id.right));
        assertNull(rowWith(order, R.id.recyclerView, "其他"));
        ((EditText) rowWith(order, R.id.recyclerView, "装潢").findViewById(R.id.et)).setText("5000");
        click(order.findViewById(R.id.ok_btn));
        assertTrue(texts(dialog()).contains("确认支付¥3,000元"));
        click(dialog().findViewById(R.id.pay_btn));
        // The password dialog opened after the confirm dialog, so it is now the latest one.
        EditText pwd = ShadowDialog.getLatestDialog().findViewById(R.id.pwd_et);
        pwd.setText("12345");
        pwd.append("6");
        idle();
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals("intent", result.getStringExtra("type"));
        // the order is stored under the entered name and plate city
        okhttp3.Request req = new okhttp3.Request.Builder().url(api.getUrl() + "order/customer/detail").post(new okhttp3.FormBody.Builder()
                .add("token", hc.wancun.com.HyPerCarApplication.getToken()).add("orderNumber", result.getStringExtra("orderId")).build()).build();
        com.google.gson.JsonObject stored = com.google.gson.JsonParser.parseString(hc.wancun.com.network.OkHttpManager.getInstance()
                .newCall(req).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("王五", stored.get("order_customer_name").getAsString());
        // The stored plate city must equal whatever text the city picker left in city_tv.
        assertEquals(((TextView) order.findViewById(R.id.city_tv)).getText().toString(), stored.get("order_license_city").getAsString());
    }

    /** A car picked brand, series, model goes on with the brand's picture. */
    @Test
    public void pickedCarPicture() {
        SelectCarActivity pick = start(SelectCarActivity.class, new Intent(context(), SelectCarActivity.class).putExtra("find_type", "0"));
        // Each round clicks row 0 of the same RecyclerView, which then shows the next level:
        // brand, then series, then model. The third click starts the next screen.
        for (int level = 0; level < 3; level++) row(pick, R.id.recycler_view, 0);
        // The brand's relative picture path must come out joined to the API base URL.
        assertEquals(api.getUrl() + "images/seed/car1.png", shadowOf(pick).getNextStartedActivity().getStringExtra("carImg"));
    }

    /** After paging on, a resumed order list starts again at page 1, so the next page follows on. */
    @Test
    public void orderListPagesAfterResume() {
        oldLogin();
        hc.wancun.com.api.apiservice.OrderService orders = hc.wancun.com.network.RetrofitManager.getService(hc.wancun.com.api.apiservice.OrderService.class);
        String token = hc.wancun.com.HyPerCarApplication.getToken();
        // Creates 21 orders so that, with a page size of 20, the orders no longer fit on one page.
        for (int i = 0; i < 21; i++) {
            hc.wancun.com.network.RetrofitManager.getService(hc.wancun.com.api.apiservice.NowCarService.class)
                    .createCar(token, "1", "1", "1", "", "").toBlocking().first();
        }
        List<String> first20 = new java.util.ArrayList<>();
        // Page 1 is fetched directly as the expected order of ids.
        for (hc.wancun.com.mvp.model.GetOrderList o : orders.getOrderList(token, 1, 20).toBlocking().first().getData().getList()) {
            first20.add(o.getDetail().getOrderId());
        }
        org.robolectric.android.controller.ActivityController<OrderListActivity> c = org.robolectric.Robolectric.buildActivity(OrderListActivity.class).setup();
        idle();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = c.get().findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        idle();
        // A pause followed by a resume brings the list back to the foreground after it has already
        // paged on once.
        c.pause().resume();
        idle();
        refresh.autoLoadMore();
        idle();
        List<String> shown = new java.util.ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are not laid out are
        // counted too. The ids must equal page 1's ids in the same order.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) c.get().findViewById(R.id.recycler_view)).getAdapter()).getData()) {
            shown.add(((hc.wancun.com.mvp.model.GetOrderList) o).getDetail().getOrderId());
        }
        assertEquals(first20, shown);
    }

    @Test
    public void cancelOrder() {
        oldLogin();
        String id = buyNowCar();
        CloseOrderActivity close = start(CloseOrderActivity.class, new Intent(context(), CloseOrderActivity.class)
                .putExtra("orderId", id).putExtra("tag", "list"));
        // Submitting with no reason is refused.
        click(close.findViewById(R.id.ok_btn));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Reason row 1, together with the typed note, is submitted. The result screen must show
        // that reason's label, and the order detail must show the order as closed.
        row(close, R.id.recycler_view, 1);
        type(close, R.id.input_et, "太贵");
        click(close.findViewById(R.id.ok_btn));
        Activity result = next(close);
        assertTrue(texts(result).contains("车辆报价过高"));
        click(result.findViewById(R.id.order_desc_btn));
        List<String> detail = texts(next(result));
        assertTrue(detail.toString(), detail.contains("已关闭"));
    }

    @Test
    public void registerResetLogin() throws Exception {
        // 10000000 plus nextInt(89999999) falls between 10000000 and 99999998, always eight
        // digits, so the phone always has 11 digits.
        String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.textView_right));
        RegisterActivity reg = (RegisterActivity) next(login);
        type(reg, R.id.phone_tiet, phone);
        click(reg.findViewById(R.id.next_btn));
        // Continuing without ticking the agreement is refused.
        assertEquals("请勾选协议！", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.check_img));
        click(reg.findViewById(R.id.next_btn));
        // The sent notice masks the phone as its first three and last four digits, for example
        // 13912345678 becomes 139****5678. Once the code is sent, the next-step button's label is
        // gone.
        assertTrue(texts(reg).toString(), texts(reg).containsAll(java.util.Arrays.asList(
                "已发送验证码至您的手机" + phone.substring(0, 3) + "****" + phone.substring(7) + "，请查收", "60s后重新获取")));
        assertNull(find(reg.getWindow().getDecorView(), "下一步"));
        // The code is read from what the API recorded for this phone.
        type(reg, R.id.code_tiet, sms(phone));
        type(reg, R.id.pwd_tiet, "abc123");
        click(reg.findViewById(R.id.reg_btn));
        // Registering starts the next screen with the "reg" intent extra.
        assertEquals("reg", shadowOf(reg).getNextStartedActivity().getStringExtra("intent"));

        click(login.findViewById(R.id.forgot_pwd_tv));
        FindPwdActivity find = (FindPwdActivity) next(login);
        type(find, R.id.phone_tiet, phone);
        click(find.findViewById(R.id.next_btn));
        // After sending the code, the reset button replaces the next-step button and the resend
        // countdown is shown.
        assertTrue(find.findViewById(R.id.find_pwd_btn).isShown() && !find.findViewById(R.id.next_btn).isShown());
        assertTrue(texts(find).contains("60s后重新获取"));
        type(find, R.id.code_tiet, "1");
        click(find.findViewById(R.id.find_pwd_btn));
        // A one-digit code is refused, since five digits are required.
        assertEquals("验证码必须为5位！", ShadowToast.getTextOfLatestToast());
        type(find, R.id.code_tiet, sms(phone));
        type(find, R.id.pwd_tiet, "xyz789");
        click(find.findViewById(R.id.find_pwd_btn));
        assertTrue(find.findViewById(R.id.go_login_btn).isShown() && !find.findViewById(R.id.find_pwd_btn).isShown());
        // Resetting the password does not log in, so no token is stored.
        assertTrue(SharedPreferenceUtils.get(find, "token", "").isEmpty());

        type(login, R.id.account_tiet, phone);
        type(login, R.id.pwd_tiet, "abc123");
        click(login.findViewById(R.id.login_btn));
        // The old password now fails and the screen stays open; the new one logs in and stores a
        // token.
        assertFalse(login.isFinishing());
        type(login, R.id.pwd_tiet, "xyz789");
        click(login.findViewById(R.id.login_btn));
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferenceUtils.get(login, "token", "").isEmpty());
    }

    @Test
    public void oldShell() {
        MainActivity a = start(MainActivity.class);
        // On a fresh start the teaching flag reads true and its overlay is visible.
        assertTrue(SharedPreferenceUtils.get(a, "showTeach", false));
        View teach = a.findViewById(R.id.teach_ll);
        assertTrue(teach.isShown());
        // Four taps step through the overlay until it is hidden.
        for (int i = 0; i < 4; i++) click(a.findViewById(R.id.teach_img));
        assertEquals(View.GONE, teach.getVisibility());
        assertTrue(shown(a, HomeFragment.class));
        int[] tabs = {R.id.tab_find_car, R.id.tab_now_car, R.id.tab_mine, R.id.tab_home};
        Class<?>[] frags = {BuyCarFragment.class, NowCarFragment.class, MineFragment.class, HomeFragment.class};
        // The tab and fragment arrays are in matching order, and each tap must show its fragment.
        // The loop ends on the home tab.
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(tabs[i]));
            assertTrue(frags[i].getSimpleName(), shown(a, frags[i]));
        }
        // The first back press only warns with a toast; the second finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
        // A new MainActivity must keep the overlay hidden, so dismissing it was saved.
        assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.teach_ll).getVisibility());
    }
}
