/*
 * Drives the car-buying journeys through the real screens in Robolectric, against the local
 * ApiServer that JobTestBase starts. These include ordering a car, the quota calculator and the
 * instalment plans it leads to, the dealer-store page, lowest-price inquiries, the city picker,
 * the brand index and the prepaid luxury tab. Robolectric neither launches started activities nor
 * returns their results, so tests chain screens with next and hand results back with result. A few
 * tests reach the server's private store by reflection, either to change seed data or to hold its
 * replies while a screen is loading.
 */
package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.hjq.widget.layout.SettingEditTextBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.http.response.ShareBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.activity.order.CreateAdvanceActivity;
import hc.wancun.com.ui.activity.order.CreateBuyCarActivity;
import hc.wancun.com.ui.activity.order.OrderDetailActivity;
import hc.wancun.com.ui.activity.order.PayActivity;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;
import hc.wancun.com.ui.activity.store.StagingBuyCarActivity;
import hc.wancun.com.ui.activity.user.LoginActivity;
import hc.wancun.com.ui.activity.user.QuotaCalculateActivity;
import hc.wancun.com.ui.activity.user.RealNameActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;

public class BuyCarJobsTest extends JobTestBase {

    /** Clicks the row at the adapter position of a list. */
    private void row(Activity a, int listId, int pos) {
        // The row's item view is clicked as a whole, which then idles through the click's
        // requests.
        click(item(a.findViewById(listId), pos));
    }

    private static View item(RecyclerView rv, int pos) {
        // A RecyclerView only has holders for rows it has laid out. The list is therefore scrolled
        // to the position, then measured and laid out at a fixed 1080x1920 before the holder is
        // looked up. A position that is still unbound gives a null holder here.
        rv.scrollToPosition(pos);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Returns the result the finished activity set to the one that started it. */
    private void result(Activity from, Activity to) {
        // The finished screen's own start intent is passed as the request, so the receiving
        // screen's onActivityResult sees the request code it started with, along with the result
        // code and data the finished screen set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private void pick(String text) {
        // Taps the option with this exact text in the newest dialog, then confirms the dialog with
        // tv_ui_confirm.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, text);
        click(dialog.findViewById(R.id.tv_ui_confirm));
    }

    /** Picks 宝马 3系 325Li through the brand and car lists that the screen opens for a result. */
    private void pickCar(Activity quota) {
        // The brand list opens for a result. Brand row 3 of the seed is tapped, then the first
        // series and the first model in the car list, which the next check in quota expects to be
        // 325Li M运动套装.
        click(quota.findViewById(R.id.car_name_bar));
        Activity brands = next(quota);
        click(item(brands.findViewById(R.id.recycler_view), 3).findViewById(R.id.brand_name_layout));
        Activity cars = next(brands);
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 0);
        // Results go back in the reverse order of opening: the car list answers the brand list,
        // which then answers the quota screen.
        result(cars, brands);
        result(brands, quota);
    }

    /** The home screen of a run after the agreement was accepted, on the given bottom tab. */
    private HomeActivity tab(int tabId) {
        // Marking the agreement accepted keeps the agreement dialog from covering the home screen
        // that home() opens.
        SharedPreferenceUtils.saveAgreement(context(), true);
        HomeActivity home = home();
        click(home.findViewById(tabId));
        return home;
    }

    /** The home screen's dealer-store page. */
    private HomeActivity store() {
        HomeActivity home = tab(R.id.tab_home);
        // The 4S店 entry on the home tab switches it to the dealer-store page, whose list later
        // tests read by id.
        tap(home.getWindow().getDecorView(), "4S店");
        return home;
    }

    /**
     * Writes straight into the bar's right-hand EditText. Text watchers on it still run, which is
     * how an empty name disables the order button in
     * buyCarOrderWithMoneyGoesToPayEmptyNameRefused.
     */
    private void type(Activity a, int barId, String text) {
        ((SettingEditTextBar) a.findViewById(barId)).getRightView().setText(text);
    }

    @Test
    public void buyCarOrderFreeConsult() {
        // A logged-in user is needed to create the order, so login comes before the buy-car tab.
        login();
        HomeActivity home = tab(R.id.tab_buy_car);
        tap(home.getWindow().getDecorView(), "宝马");
        Activity list = next(home);
        row(list, R.id.recyclerView, 0);
        // Series row 0 and model row 1 of the seeded 宝马 list give 2020款 330Li xDrive, which the
        // create screen must show.
        row(list, R.id.recycler_view2, 1);
        CreateBuyCarActivity create = (CreateBuyCarActivity) next(list);
        assertTrue(texts(create).toString(), texts(create).contains("2020款 330Li xDrive"));
        type(create, R.id.user_name_bar, "王五");
        type(create, R.id.user_phone_bar, "13900000009");
        click(create.findViewById(R.id.user_city_bar));
        // Province and city are tapped in the same region dialog, and the city bar then shows both
        // joined by a space.
        View region = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(region, "江苏省");
        tap(region, "苏州市");
        assertTrue(texts(create).contains("江苏省 苏州市"));
        // With no payment chosen, the order opens the order detail screen in state 待报价 rather than
        // payment.
        click(create.findViewById(R.id.create_order_btn));
        Activity detail = next(create);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).containsAll(Arrays.asList("宝马3系 2020款 330Li xDrive", "待报价")));
    }

    @Test
    public void buyCarOrderWithMoneyGoesToPayEmptyNameRefused() {
        login();
        // Opened directly for car id 104, without going through the brand and car lists.
        CreateBuyCarActivity create = start(CreateBuyCarActivity.class,
                new Intent(context(), CreateBuyCarActivity.class).putExtra("id", 104));
        type(create, R.id.user_name_bar, "");
        assertFalse(create.findViewById(R.id.create_order_btn).isEnabled());
        type(create, R.id.user_name_bar, "赵六");
        type(create, R.id.user_phone_bar, "13900000008");
        // Both tabs are tried. With tab1 the order leads to PayActivity directly. With tab2 the
        // price box is ticked and a dealer name and price are filled in before ordering, which
        // again reaches PayActivity.
        click(create.findViewById(R.id.tab1));
        click(create.findViewById(R.id.create_order_btn));
        // getNextStartedActivity removes the intent it returns, so the second check only sees the
        // start caused by the second order.
        assertEquals(PayActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        click(create.findViewById(R.id.tab2));
        click(create.findViewById(R.id.get_price_box));
        type(create, R.id.car_store_bar, "上海星徽奔驰");
        type(create, R.id.car_store_price_bar, "330000");
        click(create.findViewById(R.id.create_order_btn));
        assertEquals(PayActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fills the quota screen (325Li, 企业主, 4万元以上, insured, house and car owner) and submits it. */
    private QuotaCalculateActivity quota() {
        // Logs in, opens the quota screen directly and fills it through
        // quota(QuotaCalculateActivity).
        login();
        return quota(start(QuotaCalculateActivity.class));
    }

    /**
     * Shared with quotaView, which reaches the quota screen from the home tab instead of starting
     * it.
     */
    private QuotaCalculateActivity quota(QuotaCalculateActivity quota) {
        pickCar(quota);
        assertTrue(texts(quota).toString(), texts(quota).contains("宝马 BMW 2020款 325Li M运动套装"));
        click(quota.findViewById(R.id.profession_bar));
        pick("企业主");
        click(quota.findViewById(R.id.income_bar));
        pick("4万元以上");
        click(quota.findViewById(R.id.have_insurance));
        click(quota.findViewById(R.id.have_house));
        click(quota.findViewById(R.id.have_car));
        type(quota, R.id.user_name_bar, "钱七");
        type(quota, R.id.user_phone_bar, "13900000007");
        // Submitting starts StagingReckonActivity, which callers read with getNextStartedActivity
        // or launch with next.
        click(quota.findViewById(R.id.ok_btn));
        return quota;
    }

    @Test
    public void quotaCalculate() {
        Intent reckon = shadowOf(quota()).getNextStartedActivity();
        assertEquals(StagingReckonActivity.class.getName(), reckon.getComponent().getClassName());
        // The price travels as the unformatted string 489860; quotaView later sees the same amount
        // shown as 489,860.
        assertEquals("489860", reckon.getStringExtra("car_price"));
    }

    @Test
    public void instalmentPlanAndOrder() {
        StagingReckonActivity reckon = (StagingReckonActivity) next(quota());
        tab(R.id.tab_home); // where the created order's dialog shows
        click(reckon.findViewById(R.id.customize_plan_tv));
        // Plan row 1 is taken. Then the model is changed through the car list, which opens for
        // brand id 1, and series 0 with model 1 gives 330Li xDrive.
        row(reckon, R.id.plan_recycler_view, 1);
        click(reckon.findViewById(R.id.car_name_bar));
        Activity cars = next(reckon);
        assertEquals(1, cars.getIntent().getIntExtra("id", 0));
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 1);
        result(cars, reckon);
        ((SeekBar) reckon.findViewById(R.id.seek_bar)).setProgress(100020);
        row(reckon, R.id.number_recycler_view, 2);
        click(reckon.findViewById(R.id.user_city_bar));
        Activity city = next(reckon);
        // City row 8 of the seeded list is the one the next assertion expects as 杭州市.
        click(item(city.findViewById(R.id.recycler_view), 8).findViewById(R.id.brand_name_layout));
        result(city, reckon);
        assertTrue(texts(reckon).containsAll(Arrays.asList("宝马 BMW 2020款 330Li xDrive", "杭州市", "¥5,000")));
        click(reckon.findViewById(R.id.ok_btn));
        // A successful order closes the reckon screen by itself.
        assertTrue(reckon.isFinishing());
        // the home tab's dialog names the ordered car
        assertEquals(Arrays.asList("宝马 BMW", "2020款 330Li xDrive", "关闭"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** With no instalment plan on offer, the custom plan label and another model can still be tapped. */
    @Test
    public void instalmentWithoutPlans() throws Exception {
        QuotaCalculateActivity quota = quota();
        // Every seeded preset gets preset_status 0 through the store's private all method, after
        // the quota submission but before next starts the reckon screen. That screen therefore
        // loads with no plan on offer.
        Object store = apiStore();
        Method all = store.getClass().getDeclaredMethod("all", String.class);
        all.setAccessible(true);
        for (Object preset : (List<?>) all.invoke(store, "presets")) ((JsonObject) preset).addProperty("preset_status", 0);
        StagingReckonActivity reckon = (StagingReckonActivity) next(quota);
        click(reckon.findViewById(R.id.customize_plan_tv));
        click(reckon.findViewById(R.id.car_name_bar));
        Activity cars = next(reckon);
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 1);
        result(cars, reckon);
        assertTrue(texts(reckon).contains("宝马 BMW 2020款 330Li xDrive"));
    }

    /** The dealer-store page after its first dealer's instalment button and a model pick. */
    private HomeActivity dealerModelPicked() {
        HomeActivity home = store();
        // The first dealer's instalment button opens the car list. The model picked there returns
        // to the home activity, which then starts StagingBuyCarActivity; callers launch it with
        // next or build it themselves.
        click(item(home.findViewById(R.id.store_recycler_view), 0).findViewById(R.id.staging_buy_car_btn));
        Activity cars = next(home);
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 0);
        result(cars, home);
        return home;
    }

    @Test
    public void dealerInstalmentOrder() {
        HomeActivity home = dealerModelPicked();
        StagingBuyCarActivity buy = (StagingBuyCarActivity) next(home);
        // The dealer's name reaches the instalment screen as its title extra.
        assertEquals("上海宝诚4S店", buy.getIntent().getStringExtra("title"));
        row(buy, R.id.plan_recycler_view, 1);
        ((SeekBar) buy.findViewById(R.id.seek_bar)).setProgress(110020);
        row(buy, R.id.number_recycler_view, 2);
        click(buy.findViewById(R.id.user_city_bar));
        Activity city = next(buy);
        click(item(city.findViewById(R.id.recycler_view), 8).findViewById(R.id.brand_name_layout));
        result(city, buy);
        assertTrue(texts(buy).toString(), texts(buy).containsAll(Arrays.asList("招商银行", "¥5,000", "杭州市")));
        // An empty name is refused with a toast and the screen stays open. Only after a name and
        // phone are given does ok finish it.
        type(buy, R.id.user_name_bar, "");
        click(buy.findViewById(R.id.ok_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(buy, R.id.user_name_bar, "孙八");
        type(buy, R.id.user_phone_bar, "13900000006");
        click(buy.findViewById(R.id.ok_btn));
        assertTrue(buy.isFinishing());
        assertEquals(Arrays.asList("宝马", "2020款 325Li M运动套装", "关闭"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void dealerCustomPlanTappedBeforePlansLoad() throws Exception {
        HomeActivity home = dealerModelPicked();
        StagingBuyCarActivity buy;
        // the plans are still on their way (the stand-in holds its replies) when the custom plan is tapped
        synchronized (apiStore()) {
            // Built with Robolectric directly instead of start, because start idles and would wait
            // on the replies that are held.
            buy = Robolectric.buildActivity(StagingBuyCarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            buy.findViewById(R.id.customize_plan_tv).performClick();
        }
        // Once the lock is released, idle lets the held replies arrive. The plan list must still
        // fill even though the custom plan was tapped first.
        idle();
        assertTrue(((RecyclerView) buy.findViewById(R.id.plan_recycler_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void pickCity() {
        CityActivity city = start(CityActivity.class);
        View bar = city.findViewById(R.id.side_bar);
        // A press at the bar's full height picks the letter the hint then shows, S. The list jumps
        // so that row 10, the first row under S in the seed, is on top.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight(), 0));
        idle();
        assertEquals("S", ((TextView) city.findViewById(R.id.letter_hint)).getText().toString());
        RecyclerView list = city.findViewById(R.id.recycler_view);
        assertEquals(10, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The permissions are granted up front so that re_locate goes straight to locating instead
        // of asking first.
        shadowOf(city.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(city.findViewById(R.id.re_locate));
        AMapLocation at = new AMapLocation("gps");
        at.setProvince("广东省");
        at.setCity("深圳市");
        // No location service runs here, so a fix for 深圳市 is handed straight to the activity's
        // listener. It becomes Constants.userCity and the text of city_name.
        city.locationListener.onLocationChanged(at);
        assertEquals("深圳市", Constants.userCity);
        click(city.findViewById(R.id.city_name));
        // Tapping the located city returns result code 1 with the city in the name extra.
        assertEquals(1, shadowOf(city).getResultCode());
        assertEquals("深圳市", shadowOf(city).getResultIntent().getStringExtra("name"));
        Constants.userCity = null; // app static: not left to other tests
    }

    @Test
    public void browseBrands() throws Exception {
        HomeActivity home = tab(R.id.tab_buy_car);
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        tap(home.getWindow().getDecorView(), "宝马");
        // Brand rows carry the brand id, here 1 for 宝马 and 4 for 坦克 TANK.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        View bar = home.findViewById(R.id.side_bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight(), 0));
        idle();
        assertEquals("T", ((TextView) home.findViewById(R.id.letter_hint)).getText().toString());
        tap(home.getWindow().getDecorView(), "坦克 TANK");
        assertEquals(4, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        RecyclerView list = home.findViewById(R.id.brand_recycler_view);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // idleFor lets the list's scroll callbacks run, which move the side bar's highlighted
        // letter to follow the row on top.
        idleFor(100);
        Field lit = bar.getClass().getDeclaredField("mTouchIndex"); // the letter drawn highlighted
        lit.setAccessible(true);
        assertEquals(1, lit.get(bar)); // B, whose row is now on top
    }

    @Test
    public void groupBuyBanner() {
        login();
        HomeActivity home = tab(R.id.tab_buy_car);
        ViewGroup banner = home.findViewById(R.id.limited_time_banner);
        // The banner's first child holds a RecyclerView as its own first child, and row 0 of that
        // list is the group-buy entry.
        click(item((RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0), 0));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // The browser gets the group-buy page in the url extra and a ShareBean carrying the share
        // title in the code extra.
        assertTrue(web.getStringExtra("url").endsWith("h5/#/groupBuy"));
        assertEquals("一起拼团买车", ((ShareBean) web.getSerializableExtra("code")).getShareTitle());
    }

    /** The panorama frames of the stand-in's luxury car, as it stores them. */
    private static JsonArray panorama() throws Exception {
        Object store = apiStore();
        // The store's private first(kind, predicate) method is called with a match-all predicate,
        // so it yields the first luxury record.
        Method first = store.getClass().getDeclaredMethod("first", String.class, Predicate.class);
        first.setAccessible(true);
        Predicate<JsonObject> any = o -> true;
        return ((JsonObject) first.invoke(store, "luxury", any)).getAsJsonArray("luxury_panorama");
    }

    @Test
    public void advanceBookAndCreate() throws Exception {
        login();
        // A third frame URL is appended to the luxury record before the tab is opened.
        panorama().add(api.getUrl() + "images/seed/lux3.png");
        HomeActivity home = tab(R.id.tab_buy_car);
        tap(home.findViewById(R.id.tab_layout), "预付豪车");
        // idle only tracks the app's OkHttp dispatcher, so the sleep gives other background work,
        // such as the frame image loads, time to progress first.
        Thread.sleep(500);
        idle();
        ImageView car = home.findViewById(R.id.car_image);
        Object spin = car.getDrawable();
        // each drag steps one frame its way and wraps at the ends, here of 3 frames
        List<Object> frames = new ArrayList<>();
        // Traced: three right drags go a, b, c and the fourth wraps back to a. Four left drags
        // then go c, b, a and wrap to c, and the last right drag wraps forward to a.
        for (int dx : new int[]{50, 50, 50, 50, -50, -50, -50, -50, 50}) {
            car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
            car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
            frames.add(car.getDrawable());
        }
        Object a = frames.get(0), b = frames.get(1), c = frames.get(2);
        assertEquals(Arrays.asList(a, b, c, a, c, b, a, c, a), frames);
        // The drawable shown before any drag is a fourth, distinct object, different from each of
        // the three frames.
        assertEquals(4, new HashSet<>(Arrays.asList(spin, a, b, c)).size());
        TextView time = home.findViewById(R.id.time_tv);
        // The countdown shows hours with any number of digits, then two-digit minutes and seconds.
        assertTrue(time.getText().toString().matches("\\d+:\\d\\d:\\d\\d"));
        ViewGroup comments = ((View) time.getParent()).findViewById(R.id.view_flipper);
        int shown = comments.getChildCount();
        // Logging in again while the tab is open must not add a second copy of the comments to the
        // flipper.
        login();
        assertEquals(shown, comments.getChildCount());
        click(home.findViewById(R.id.detail_btn));
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.create_order_btn));
        CreateAdvanceActivity create = (CreateAdvanceActivity) next(home);
        type(create, R.id.user_name_bar, "");
        click(create.findViewById(R.id.create_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(create, R.id.user_name_bar, "吴十");
        type(create, R.id.user_phone_bar, "13900000004");
        click(create.findViewById(R.id.user_city_bar));
        Activity city = next(create);
        click(item(city.findViewById(R.id.recycler_view), 1).findViewById(R.id.brand_name_layout));
        result(city, create);
        click(create.findViewById(R.id.create_btn));
        Activity pay = next(create);
        assertEquals(PayActivity.class, pay.getClass());
        // Backing out of payment opens the order detail for the new order and closes the create
        // screen.
        pay.onBackPressed();
        idle();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
        // Booking again now shows a confirm dialog, and confirming opens the order detail with an
        // order id that starts with HC.
        click(home.findViewById(R.id.create_order_btn));
        Dialog booked = ShadowDialog.getLatestDialog();
        click(booked.findViewById(R.id.tv_ui_confirm));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").startsWith("HC"));
    }

    @Test
    public void advanceFrameThatFailsToLoad() throws Exception {
        // A frame URL with no image behind it is appended, so only two of the frames load.
        panorama().add(api.getUrl() + "images/gone.png");
        HomeActivity home = tab(R.id.tab_buy_car);
        tap(home.findViewById(R.id.tab_layout), "预付豪车");
        Thread.sleep(500);
        idle();
        ImageView car = home.findViewById(R.id.car_image);
        // the frame that answered 404 is left out: a drag steps through the two that loaded
        List<Object> frames = new ArrayList<>();
        for (int dx : new int[]{50, 50, 50}) {
            car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
            car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
            frames.add(car.getDrawable());
        }
        assertTrue(frames.get(0) != null && frames.get(1) != null && frames.get(0) != frames.get(1));
        // With two frames, the third right drag wraps back to the first.
        assertEquals(frames.get(0), frames.get(2));
    }

    /** A guest's quota card: the query button and the top quota, no "again", "buy", car, bottom bar or hint. */
    private static void guestCard(View card) {
        assertTrue(card.findViewById(R.id.query_quota_btn).isShown() && card.findViewById(R.id.img_01).isShown());
        // The bottom bar stands over the scroll view, beside the scrolled content.
        View page = (View) card.getParent().getParent();
        // Each of these views is looked up in the whole page, because the bottom bar lies beside
        // the scrolled content rather than inside the card.
        for (int id : new int[]{R.id.query_quota_again_btn, R.id.staging_buy_car_btn, R.id.car_img, R.id.bottom_layout, R.id.hint_tv}) {
            assertFalse(page.findViewById(id).isShown());
        }
    }

    @Test
    public void quotaView() {
        HomeActivity home = tab(R.id.tab_home);
        tap(home.getWindow().getDecorView(), "分期");
        // A guest sees the top quota 5,000,000, and the query button sends them to LoginActivity.
        assertEquals("5,000,000", ((TextView) home.findViewById(R.id.price_tv)).getText().toString());
        guestCard((View) home.findViewById(R.id.price_tv).getParent());
        click(home.findViewById(R.id.query_quota_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tab_staging));
        ViewGroup page = (ViewGroup) home.findViewById(R.id.staging_all_icon).getParent();
        guestCard(page);
        // After login, the quota flow run from the staging page fills the card with the computed
        // amount, and the buy button passes the unformatted price on.
        login();
        click(page.findViewById(R.id.query_quota_btn));
        quota((QuotaCalculateActivity) next(home));
        assertEquals("489,860", ((TextView) page.findViewById(R.id.price_tv)).getText().toString());
        click(page.findViewById(R.id.staging_buy_car_btn));
        assertEquals("489860", shadowOf(home).getNextStartedActivity().getStringExtra("car_price"));
        click(page.findViewById(R.id.staging_all_icon));
        // The all-plans icon opens a web page whose url carries the saved login token.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").contains("installmentList?token=" + SharedPreferenceUtils.getToken(home)));
    }

    @Test
    public void dealerStore() {
        HomeActivity home = store();
        assertTrue(texts(home).toString(), texts(home).contains("上海宝诚4S店"));
        // Tapping a brand filters the store list: 奔驰 swaps 上海宝诚4S店 for 上海星徽奔驰. Picking brand row 1
        // on the brand screen then swaps it again for 综合汽车城.
        tap(home.getWindow().getDecorView(), "奔驰");
        assertTrue(texts(home).contains("上海星徽奔驰"));
        assertFalse(texts(home).contains("上海宝诚4S店"));
        click(home.findViewById(R.id.brand_name));
        Activity brands = next(home);
        click(item(brands.findViewById(R.id.recycler_view), 1).findViewById(R.id.brand_name_layout));
        result(brands, home);
        assertTrue(texts(home).contains("综合汽车城"));
        assertFalse(texts(home).contains("上海星徽奔驰"));
    }

    @Test
    public void lowestPriceFromStore() {
        HomeActivity home = store();
        click(item(home.findViewById(R.id.store_recycler_view), 0).findViewById(R.id.reserve_price_btn));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.ok_btn));
        // The inquiry dialog checks the car model first and the name after it; it only reports
        // success once both are filled.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.car_brand_layout));
        Activity cars = next(home);
        row(cars, R.id.recyclerView, 0);
        row(cars, R.id.recycler_view2, 1);
        result(cars, home);
        click(dialog.findViewById(R.id.city_layout));
        Activity city = next(home);
        click(item(city.findViewById(R.id.recycler_view), 1).findViewById(R.id.brand_name_layout));
        result(city, home);
        // The picked model and city appear inside the dialog, which stays open while the car and
        // city screens return their results.
        assertTrue(texts(dialog).containsAll(Arrays.asList("宝马 2020款 330Li xDrive", "北京市")));
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.user_name_et)).setText("周九");
        ((TextView) dialog.findViewById(R.id.user_phone_et)).setText("13900000005");
        dialog.findViewById(R.id.switch_btn).performClick(); // toggles; no click listener to report it
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("寻价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowestPriceFromSearch() {
        SearchActivity search = start(SearchActivity.class);
        tap(search.getWindow().getDecorView(), "宝马3系");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.car_brand_layout));
        Activity cars = next(search);
        // Only a row in the second car list is tapped here before the result goes back to the
        // search screen.
        row(cars, R.id.recycler_view2, 1);
        result(cars, search);
        click(dialog.findViewById(R.id.city_layout));
        Activity city = next(search);
        click(item(city.findViewById(R.id.recycler_view), 1).findViewById(R.id.brand_name_layout));
        result(city, search);
        assertTrue(texts(dialog).containsAll(Arrays.asList("宝马3系 2020款 330Li xDrive", "北京市")));
        ((TextView) dialog.findViewById(R.id.user_name_et)).setText("周九");
        ((TextView) dialog.findViewById(R.id.user_phone_et)).setText("13900000005");
        click(dialog.findViewById(R.id.ok_btn));
        assertEquals("寻价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advanceBookingNeedsRealName() {
        // A second seeded user logs in. Booking on the prepaid tab then stops at the real-name
        // dialog, and its confirm opens RealNameActivity.
        PhonePasswordLoginActivity login = start(PhonePasswordLoginActivity.class);
        ((TextView) login.findViewById(R.id.account_tiet)).setText("13800000002");
        ((TextView) login.findViewById(R.id.password_title)).setText("654321");
        click(login.findViewById(R.id.box));
        click(login.findViewById(R.id.btn_login_commit));
        HomeActivity home = tab(R.id.tab_buy_car);
        tap(home.findViewById(R.id.tab_layout), "预付豪车");
        click(home.findViewById(R.id.create_order_btn));
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(texts(check.getWindow().getDecorView()).contains("请先进行实名认证，认证完成后可参与预付豪车。"));
        click(check.findViewById(R.id.tv_ui_confirm));
        assertEquals(RealNameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
