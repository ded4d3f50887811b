/*
 * Robolectric tests that drive the order screens end to end against the API the test base points
 * at: car orders, their bills, wallet, bank, WeChat and coupon payments, pay passwords, mall
 * orders, refunds and subsidy proof. New orders are made through the app's own request classes by
 * send, which runs the looper until the EasyHttp callback has fired. Rows are then located by
 * order number after refreshing and paging the list. Seeded orders such as HC2020090100002 and
 * M2020080100001 are expected to exist for the logged-in user. picture() registers a MediaStore
 * provider that the picture pickers of later steps read.
 */
package hc.wancun.com.ui.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.io.ByteStreams;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.widget.layout.SettingEditTextBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.dcloud.feature.sdk.DCUniMPSDK;

import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.HyperCarPayApi;
import hc.wancun.com.http.request.order.BankPayApi;
import hc.wancun.com.http.request.order.CreateOrderLoginApi;
import hc.wancun.com.http.request.user.ExchangeCouponApi;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.http.response.GoodsOrderListBean;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.http.response.OrderListBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.network.OkHttpManager;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.PayActivityForUniApp;
import hc.wancun.com.ui.activity.PhonePasswordLoginActivity;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.ui.activity.user.PayPasswordActivity;
import hc.wancun.com.ui.activity.user.RealNameActivity;
import hc.wancun.com.ui.fragment.BuyCarOrderFragment;
import hc.wancun.com.ui.fragment.BuyGoodsOrderFragment;
import hc.wancun.com.ui.fragment.FareBillFragment;
import hc.wancun.com.ui.fragment.ServiceBillFragment;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.wxapi.WXPayEntryActivity;

public class OrderJobsTest extends JobTestBase {

    /** A car order of the logged-in user, made through the app's create request (category 101). */
    private String createOrder(Activity owner, int intention, String price) {
        // The number comes back through send, so it is null if the server refuses. With intention
        // 100 the row's ok button leads to PayActivity, as carOrderRowActions shows. With
        // intention 0 (payFromBill) the bill's first fare step is the one to pay.
        return send(owner, new CreateOrderLoginApi().setOrderType("0").setOrderCarType("1").setCategoryId("101")
                .setCustomerName("王小明").setCustomerMobile(PHONE).setIntentionAmount(intention).setSource("app:free").setPrice(price));
    }

    /** Pays the order's next step from the wallet through the app's request. */
    private void payByWallet(Activity owner, String number) {
        // Empty mileage and coupon ids, so the step is charged to the wallet with the test base's
        // PASSWORD.
        send(owner, new HyperCarPayApi().setOrderNumber(number).setPayPassword(PASSWORD).setMileage("").setCouponId(""));
    }

    /** Sends one of the app's requests; returns the order_number of the reply (null if refused). */
    private String send(Activity owner, IRequestApi api) {
        // A one-element array lets the anonymous listener store the result that this method
        // returns; onFail leaves it null.
        String[] number = new String[1];
        // Every reply is parsed as CreateOrderBean; callers of the pay, bank and coupon requests
        // ignore the returned number and use the request only for its effect on the server.
        EasyHttp.post((LifecycleOwner) owner).api(api).request(new OnHttpListener<HttpData<CreateOrderBean>>() {
            public void onSucceed(HttpData<CreateOrderBean> d) { number[0] = d.getData().getOrderNumber(); }
            public void onFail(Exception e) { }
        });
        // Runs the main looper so the posted success callback has run before number[0] is read;
        // without it the method returns null.
        idle();
        return number[0];
    }

    /** The view of the page (fragment) of that class. */
    private static View page(FragmentActivity a, Class<?> cls) {
        // Matches the exact class, not subclasses; the first attached fragment of that class wins,
        // and a page not yet attached fails the test.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) return f.getView();
        }
        throw new AssertionError("no page " + cls);
    }

    private List<?> rows(View page) {
        // The page's list must be an R.id.recycler_view backed by a BaseQuickAdapter; getData is
        // the bound list in row order.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** The view of the car order row with that number (after a refresh and loading all pages). */
    private View row(OrderListActivity a, String number, int id) {
        return row(page(a, BuyCarOrderFragment.class), number, id);
    }

    /** The view in the row of that order number on an order list page (after a refresh and loading all pages). */
    private View row(View p, String number, int id) {
        // autoRefresh reloads the first page, then five load-more rounds fetch further pages, so
        // an order up to six pages deep is found.
        SmartRefreshLayout l = p.findViewById(R.id.refresh_layout);
        l.autoRefresh();
        idle();
        for (int i = 0; i < 5; i++) {
            l.autoLoadMore();
            idle();
        }
        List<?> d = rows(p);
        for (int i = 0; i < d.size(); i++) {
            Object o = d.get(i);
            // Car rows are OrderListBean.ListBean and are matched by order number; any other row
            // is cast to the mall type and matched by its mileage order number.
            if (number.equals(o instanceof OrderListBean.ListBean ? ((OrderListBean.ListBean) o).getOrderNumber()
                    : ((GoodsOrderListBean.ListBean) o).getMileageOrderNumber())) {
                // Index i in the adapter data is the adapter position, so item scrolls there and
                // returns the child view, or the whole row for id 0.
                return item(p, R.id.recycler_view, i, id);
            }
        }
        throw new AssertionError(number);
    }

    private Intent started(Activity a, Class<?> cls) {
        // getNextStartedActivity takes the intent off the queue, so successive calls check starts
        // in the order they happened.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void carOrderRowActions() {
        // The ok button's label and target follow the order's state. A new order opens PayActivity
        // with its number as "id". After the wallet payment the label reads 确认交车, tapping it
        // changes it to 去评价, and that opens OrderStarActivity.
        login();
        OrderListActivity a = start(OrderListActivity.class);
        String no = createOrder(a, 100, "100");
        click(row(a, no, R.id.ok_btn));
        assertEquals(no, started(a, PayActivity.class).getStringExtra("id"));
        payByWallet(a, no);
        assertEquals("确认交车", ((TextView) row(a, no, R.id.ok_btn)).getText().toString());
        click(row(a, no, R.id.ok_btn));
        assertEquals("去评价", ((TextView) row(a, no, R.id.ok_btn)).getText().toString());
        click(row(a, no, R.id.ok_btn));
        assertEquals(no, started(a, OrderStarActivity.class).getStringExtra("id"));
        // Seeded orders in other states cover the remaining branches of the same button: the bill,
        // the contract page in the browser, group info and real-name checks.
        click(row(a, "HC2020080100001", R.id.ok_btn));
        started(a, PayBillActivity.class);
        click(row(a, "HC2020090100002", R.id.ok_btn));
        assertTrue(started(a, BrowserActivity.class).getStringExtra("url").endsWith("#/sign?order=HC2020090100002"));
        click(row(a, "HC2020090100002", R.id.group_info_btn));
        started(a, OrderGroupBuyActivity.class);
        click(row(a, "HC2020091000003", R.id.ok_btn));
        started(a, RealNameActivity.class);
    }

    @Test
    public void carOrderDetail() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        // id 0 taps the whole row, which opens the order's detail.
        click(row(list, "HC2020090100002", 0));
        OrderDetailActivity d = (OrderDetailActivity) next(list);
        assertTrue(texts(d).contains("2020-10-01 10:00:00"));
        assertFalse(texts(d).contains("2020-09-05 08:00:00"));
        click(d.findViewById(R.id.order_detail_state_layout));
        assertTrue(texts(next(d)).contains("车辆已从上海港发出"));
        click(d.findViewById(R.id.price_detail_bar));
        assertTrue(texts(next(d)).contains("裸车价"));
        // The detail's ok button opens the bill for the same order number passed as "id".
        click(d.findViewById(R.id.ok_btn));
        assertEquals("HC2020090100002", started(d, PayBillActivity.class).getStringExtra("id"));
        click(d.findViewById(R.id.contract_bar));
        assertTrue(started(d, BrowserActivity.class).getStringExtra("url").endsWith("#/sign?order=HC2020090100002"));
        click(d.findViewById(R.id.order_id_bar));
        // Tapping the order id bar puts the order number on the clipboard as the first item of the
        // primary clip.
        assertEquals("HC2020090100002", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(d.findViewById(R.id.order_state));
        // This tap fires a dial intent rather than an app screen, so it is checked by action and
        // tel: data instead of through started().
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
        click(d.findViewById(R.id.group_btn));
        started(d, OrderGroupBuyActivity.class);
        click(d.getTitleBar().getRightView());
        // The title bar's right view opens a popup; its subsidy item starts BuyCarSubActivity with
        // type 1, while the refund path in refundAndSubsidyProof gets type 0.
        click(shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.buy_car_sub));
        assertEquals(1, started(d, BuyCarSubActivity.class).getIntExtra("type", -1));
    }

    /** Taps the keys of the pay password dialog. */
    private void typePassword(String password) {
        // Each digit is tapped as the view showing that character inside the latest dialog; the
        // trailing idle lets the resulting pay request finish.
        for (char c : password.toCharArray()) tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(c));
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void payAnOrderStepFromBalance() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        String no = createOrder(list, 100, "100");
        click(row(list, no, R.id.ok_btn));
        PayActivity p = (PayActivity) next(list);
        // Price "100" with intention 100 shows as "100.00" on the pay page.
        assertEquals("100.00", text(p, R.id.pay_price));
        click(p.findViewById(R.id.mileage_pay_bar));
        click(p.findViewById(R.id.pay_balance_bar));
        click(p.findViewById(R.id.bottom_btn));
        typePassword(PASSWORD);
        // A successful wallet payment closes the pay page, and the refreshed row then offers
        // delivery confirmation.
        assertTrue(p.isFinishing());
        assertEquals("确认交车", ((TextView) row(list, no, R.id.ok_btn)).getText().toString());
    }

    @Test
    public void pasteMileageAfterTheZero() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        String no = createOrder(list, 100, "100");
        click(row(list, no, R.id.ok_btn));
        PayActivity p = (PayActivity) next(list);
        EditText mileage = p.findViewById(R.id.mileage_et);
        mileage.setText("");
        // Clearing the mileage field puts "0" back into it.
        assertEquals("0", mileage.getText().toString());
        mileage.getText().append("150");
        // Appending "150" to that "0" yields "150", not "0150", so the field drops the leading
        // zero.
        assertEquals("150", mileage.getText().toString());
    }

    /** The device's pictures as MediaStore lists them: one new file. */
    private static String picture() throws Exception {
        // A three-byte temp file named proof*.jpg stands as the only picture on the device.
        File file = File.createTempFile("proof", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Registering under MediaStore.AUTHORITY routes every MediaStore query in the test to this
        // provider from here on, so pickers opened later list this file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The cursor's columns are the requested projection, and addRow needs exactly as
                // many values as there are columns. The single row therefore fits a two-column
                // query, filled in order as path then size 3.
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[]{file.getPath(), 3});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The path is returned so a caller can hand it to the picture library directly, as
        // refundAndSubsidyProof does.
        return file.getPath();
    }

    /** Picks the first picture in ImageSelectActivity, which the given screen just opened. */
    private void pickPicture(Activity from) {
        // Storage permission is granted before the select screen is read so it can list the
        // picture.
        shadowOf(from.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyActivity select = (MyActivity) next(from);
        RecyclerView grid = select.findViewById(R.id.rv_image_select_list);
        // Position 0 is the one picture from picture(); the title bar's right view confirms the
        // selection back to the opener.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(select.getTitleBar().getRightView());
    }

    /** A view in the row of a list inside the given root. */
    private View item(View root, int list, int position, int id) {
        RecyclerView rv = root.findViewById(list);
        rv.scrollToPosition(position);
        // The clock advances 100 ms after scrolling so layout binds the holder;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        idleFor(100);
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    @Test
    public void carBill() throws Exception {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        // Intention 100 with price 100100 leaves two fare steps: the first is paid from the
        // wallet, the second by bank transfer with proof.
        String no = createOrder(list, 100, "100100");
        // The bill is opened directly with the new number as "id", not from the row.
        PayBillActivity bill = start(PayBillActivity.class, new Intent(context(), PayBillActivity.class).putExtra("id", no));
        View fare = page(bill, FareBillFragment.class);
        click(item(fare, R.id.recycler_view_detail, 0, R.id.upload_img_btn));
        PayActivity pay = (PayActivity) next(bill);
        click(pay.findViewById(R.id.mileage_pay_bar));
        click(pay.findViewById(R.id.pay_balance_bar));
        click(pay.findViewById(R.id.bottom_btn));
        typePassword(PASSWORD);
        // The fare page view is reused because the bill screen stays open under the pay page; the
        // first step now reads 已支付.
        assertTrue(texts(item(fare, R.id.recycler_view_detail, 0, 0)).contains("已支付"));
        click(item(fare, R.id.recycler_view_detail, 1, R.id.upload_img_btn));
        pay = (PayActivity) next(bill);
        assertEquals("98,000.00", text(pay, R.id.pay_price));
        click(pay.findViewById(R.id.pay_bank_bar));
        click(pay.findViewById(R.id.bottom_btn));
        // Choosing bank transfer moves on to a fresh PayBillActivity, so its fare page is looked
        // up again.
        bill = (PayBillActivity) next(pay);
        fare = page(bill, FareBillFragment.class);
        View row = item(fare, R.id.recycler_view_detail, 1, 0);
        // The bank row shows the receiving account number.
        assertTrue(texts(row).contains("6214830000000001"));
        // picture() has to run before the image slot in the row's own list is tapped, since the
        // select screen reads MediaStore when it opens.
        picture();
        click(item(row, R.id.recycler_view, 0, R.id.item_bg));
        pickPicture(bill);
        tap(row, "上传凭证");
        // After the proof is uploaded, the step reads 待审核.
        assertTrue(texts(item(fare, R.id.recycler_view_detail, 1, 0)).contains("待审核"));
    }

    @Test
    public void billImageThatFailsToDownload() throws Exception {
        // An image path under the API host that is not there. Each of the three returnBitMap calls
        // fetches it off the main thread and posts a failure toast.
        String missing = api.getUrl() + "upload/missing.png";
        PayPlanActivity.returnBitMap(missing, 0);
        FareBillFragment.returnBitMap(missing, 0);
        ServiceBillFragment.returnBitMap(missing, 0);
        // The loop polls up to 250 times at 20 ms, about five seconds, and stops once three toasts
        // are shown. The sleep gives the downloads time, and idle() delivers their toasts on the
        // main looper.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("图片下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceBill() throws Exception {
        login();
        // A seeded order whose service bill has two steps: the first, 800.00, is paid by bank with
        // proof, the second from the wallet.
        PayBillActivity bill = start(PayBillActivity.class, new Intent(context(), PayBillActivity.class).putExtra("id", "HC2020080100001"));
        click(item(page(bill, ServiceBillFragment.class), R.id.recycler_view_detail, 0, R.id.upload_img_btn));
        PayActivity pay = (PayActivity) next(bill);
        assertEquals("800.00", text(pay, R.id.pay_price));
        click(pay.findViewById(R.id.pay_bank_bar));
        click(pay.findViewById(R.id.bottom_btn));
        bill = (PayBillActivity) next(pay);
        View service = page(bill, ServiceBillFragment.class), row = item(service, R.id.recycler_view_detail, 0, 0);
        assertTrue(texts(row).contains("6214830000000001"));
        picture();
        click(item(row, R.id.recycler_view, 0, R.id.item_bg));
        pickPicture(bill);
        tap(row, "上传凭证");
        click(item(service, R.id.recycler_view_detail, 1, R.id.upload_img_btn));
        pay = (PayActivity) next(bill);
        click(pay.findViewById(R.id.pay_balance_bar));
        click(pay.findViewById(R.id.bottom_btn));
        typePassword(PASSWORD);
        // The first step awaits review after its proof; the second reads paid after the wallet
        // payment.
        assertTrue(texts(item(service, R.id.recycler_view_detail, 0, 0)).contains("待审核"));
        assertTrue(texts(item(service, R.id.recycler_view_detail, 1, 0)).contains("已支付"));
    }

    /** WeChat as its SDK checks for it: com.tencent.mm with the signature the SDK compares and its pay entry. */
    private void installWeChat() throws Exception {
        // Reads the bytes of the SDK's own class from the classpath. ISO_8859_1 maps each byte to
        // one char, so any ASCII text inside survives as-is for the regex.
        byte[] sdk = ByteStreams.toByteArray(IWXAPI.class.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class"));
        Matcher sign = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        // The first hex run starting with that prefix is taken as the package signature, so the
        // check in the SDK sees a match.
        sign.find();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(sign.group())};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // Meta-data naming a pay entry class inside the package; the later pay intent is checked
        // to target com.tencent.mm.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Installing into the shadow PackageManager makes later package lookups by the SDK find
        // this package.
        shadowOf(context().getPackageManager()).installPackage(wx);
    }

    /** The pay page a new one-step order's bill opens for that step (no order is left with intention money due). */
    private PayActivity payFromBill(Activity owner, String price) {
        // Intention 0 means the bill's first fare row is the step priced by price, and its button
        // opens the pay page.
        PayBillActivity bill = start(PayBillActivity.class, new Intent(context(), PayBillActivity.class).putExtra("id", createOrder(owner, 0, price)));
        click(item(page(bill, FareBillFragment.class), R.id.recycler_view_detail, 0, R.id.upload_img_btn));
        return (PayActivity) next(bill);
    }

    @Test
    public void payAnOrderStepByWeChat() throws Exception {
        login();
        PayActivity p = payFromBill(start(OrderListActivity.class), "100");
        click(p.findViewById(R.id.pay_weChat_bar));
        click(p.findViewById(R.id.bottom_btn));
        // Without the package installed, the pay button only shows a toast; after installWeChat
        // the same tap starts an intent into com.tencent.mm.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        click(p.findViewById(R.id.bottom_btn));
        Intent req = shadowOf(p).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        // The intent carries the order id as ext data and a prepay id starting with "wx".
        assertEquals(p.getIntent().getStringExtra("id"), req.getStringExtra("_wxapi_payreq_extdata"));
        assertTrue(req.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        assertFalse(p.isFinishing());
        // WeChat answers through the app's pay entry, as its SDK channel delivers it
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // MMessageActV2.send starts WXPayEntryActivity in this app. Robolectric only records that
        // start, so the recorded intent is launched with start(), and the entry screen then closes
        // the pay page.
        MMessageActV2.send(context(), args);
        start(WXPayEntryActivity.class, shadowOf(p.getApplication()).getNextStartedActivity());
        assertTrue(p.isFinishing());
    }

    @Test
    public void payStepRules() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        PayActivity p = payFromBill(list, "100000");
        // With price 100000 the pay button starts disabled; the charge bar opens the top-up page
        // carrying the user's token and isApp=1.
        assertFalse(p.findViewById(R.id.bottom_btn).isEnabled());
        click(p.findViewById(R.id.charge_bar));
        assertTrue(started(p, BrowserActivity.class).getStringExtra("url").endsWith("topUp?token=" + SharedPreferenceUtils.getToken(p) + "&isApp=1"));
        p = payFromBill(list, "100");
        click(p.findViewById(R.id.mileage_pay_bar));
        click(p.findViewById(R.id.pay_balance_bar));
        click(p.findViewById(R.id.bottom_btn));
        // A wrong password leaves the pay page open.
        typePassword("000000");
        assertFalse(p.isFinishing());
    }

    /** Logs the seeded user 13800000002 (no pay password, 500 mileage) in through the password login. */
    private void loginSecondUser() {
        PhonePasswordLoginActivity login = start(PhonePasswordLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_tiet)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password_title)).setText("654321");
        click(login.findViewById(R.id.box));
        click(login.findViewById(R.id.btn_login_commit));
    }

    /** The code the stand-in texts to the phone for the type. */
    private static String smsCode(String phone, String type) throws Exception {
        // Asks the server for a code of that type over OkHttp directly, using the host from the
        // hc.api.host system property. The code is read from data.code of the JSON reply.
        Request req = new Request.Builder().url(System.getProperty("hc.api.host") + "user/Login/sendVcode")
                .post(new FormBody.Builder().add("memberSmsMobile", phone).add("memberSmsType", type).build()).build();
        String body = OkHttpManager.getInstance().newCall(req).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void setAndChangePayPassword() throws Exception {
        // This user has no pay password, so the pay button opens PayPasswordActivity instead of
        // the password dialog.
        loginSecondUser();
        OrderListActivity list = start(OrderListActivity.class);
        String no = createOrder(list, 50, "50");
        click(row(list, no, R.id.ok_btn));
        // Built through an ActivityController rather than start() so the test can pause and resume
        // the pay page later; setup takes it through create, start and resume.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        idle();
        PayActivity p = pay.get();
        click(p.findViewById(R.id.bottom_btn));
        PayPasswordActivity set = (PayPasswordActivity) next(p);
        ((EditText) set.findViewById(R.id.password_tiet)).setText("246810");
        tap(set.getWindow().getDecorView(), "确定");
        assertTrue(set.isFinishing());
        // Pause then resume runs the page's resume path after the password has been set; the next
        // tap then shows the password dialog and the payment goes through.
        pay.pause().resume();
        idle();
        click(p.findViewById(R.id.bottom_btn));
        typePassword("246810");
        assertTrue(p.isFinishing());
        // type false opens the change form, which needs an SMS code.
        PayPasswordActivity change = start(PayPasswordActivity.class, new Intent(context(), PayPasswordActivity.class).putExtra("type", false));
        tap(change.getWindow().getDecorView(), "获取验证码");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.password_tiet)).setText("135790");
        ((EditText) change.findViewById(R.id.code_tiet)).setText("0000".equals(smsCode("13800000002", "reset_paypw")) ? "1111" : "0000");
        click(change.findViewById(R.id.set_btn));
        // A wrong code keeps the form open; a freshly requested code is then entered and accepted.
        assertFalse(change.isFinishing());
        ((EditText) change.findViewById(R.id.code_tiet)).setText(smsCode("13800000002", "reset_paypw"));
        click(change.findViewById(R.id.set_btn));
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the mall order's detail from its row in my orders. */
    private GoodsDetailActivity goodsDetail(OrderListActivity list, String number) {
        // Mall rows are matched by mileage order number; id 0 taps the whole row, which opens the
        // detail.
        click(row(page(list, BuyGoodsOrderFragment.class), number, 0));
        return (GoodsDetailActivity) next(list);
    }

    @Test
    public void mallOrderDetail() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        GoodsDetailActivity d = goodsDetail(list, "M2020080100001");
        assertEquals("待付款", text(d, R.id.order_status));
        // On an unpaid order the right button opens the password dialog; paying moves the status
        // to 待收货.
        click(d.findViewById(R.id.right_btn));
        typePassword(PASSWORD);
        assertEquals("待收货", text(d, R.id.order_status));
        // paid, not shipped: no pay or cancel any more (an order of type 1 offers no refund), in the detail and its row
        for (int id : new int[]{R.id.left_btn, R.id.center_btn, R.id.right_btn}) assertEquals(View.GONE, d.findViewById(id).getVisibility());
        View goods = page(list, BuyGoodsOrderFragment.class);
        assertEquals("待收货", ((TextView) row(goods, "M2020080100001", R.id.goods_list_status)).getText().toString());
        assertEquals(View.GONE, row(goods, "M2020080100001", R.id.right_btn).getVisibility());
        assertEquals(View.GONE, row(goods, "M2020080100001", R.id.left_btn).getVisibility());
        d = goodsDetail(list, "M2020080300004");
        click(d.findViewById(R.id.center_btn));
        // On a shipped order the center button shows a dialog with the parcel's tracking steps.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("快件已到达北京分拨中心"));
        // The left button opens the refund form, where the goods-returned option is chosen and a
        // tracking number and reason are filled in; submitting closes the form and the detail
        // shows 退款中.
        click(d.findViewById(R.id.left_btn));
        RefundGoodsActivity refund = (RefundGoodsActivity) next(d);
        click(refund.findViewById(R.id.refund_goods_layout));
        ((SettingEditTextBar) refund.findViewById(R.id.goods_status_bar)).getRightView().setText("SF2000000001");
        ((SettingEditTextBar) refund.findViewById(R.id.refund_reason_bar)).getRightView().setText("尺寸不合适");
        click(refund.findViewById(R.id.bottom_btn));
        assertTrue(refund.isFinishing());
        assertEquals("退款中", text(d, R.id.order_status));
        click(d.findViewById(R.id.center_btn));
        // The center button then opens the refund's detail, which repeats the reason given.
        assertTrue(texts(next(d)).contains("尺寸不合适"));
    }

    @Test
    public void mallOrderRowButtons() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        View goods = page(list, BuyGoodsOrderFragment.class);
        // The left button of this order cancels it once the confirm dialog is accepted; the detail
        // then reads 已取消.
        click(row(goods, "M2020080200003", R.id.left_btn));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        assertEquals("已取消", text(goodsDetail(list, "M2020080200003"), R.id.order_status));
        // The right button of this order completes it directly, without a dialog.
        click(row(goods, "M2020070100002", R.id.right_btn));
        assertEquals("交易成功", text(goodsDetail(list, "M2020070100002"), R.id.order_status));
    }

    @Test
    public void payMiniProgramOrder() {
        login();
        HomeActivity home = home();
        // Fires the event the mini program would send, through the callback registered on
        // DCUniMPSDK. The JSON names the mall order, and home reacts by opening
        // PayActivityForUniApp, whose password dialog is already showing.
        DCUniMPSDK.getInstance().getOnUniMPEventCallBack().onUniMPEventReceive("__UNI__", "unimp-mileageOrderPayment",
                "{\"orderdetail\":{\"mileage_order_number\":\"M2020080400005\"}}", null);
        PayActivityForUniApp pay = (PayActivityForUniApp) next(home);
        typePassword(PASSWORD);
        // A correct password leads to the result screen, whose button opens the order now awaiting
        // receipt.
        PayGoodsResultActivity result = (PayGoodsResultActivity) next(pay);
        click(result.findViewById(R.id.goods_detail_btn));
        assertEquals("待收货", text(next(result), R.id.order_status));
    }

    @Test
    public void groupBuySubsidy() {
        login();
        // A seeded group-buy order. money_info switches the page to the payment details with the
        // subsidy amount, and activity_info switches back to the Q&A.
        OrderGroupBuyActivity g = start(OrderGroupBuyActivity.class, new Intent(context(), OrderGroupBuyActivity.class).putExtra("id", "HC2020090100002"));
        assertTrue(texts(g).contains("团购补贴Q&A"));
        click(g.findViewById(R.id.money_info));
        assertEquals("5,000.00元", text(g, R.id.buy_car_money));
        assertEquals("车款详情", text(g, R.id.head_title));
        click(g.findViewById(R.id.show_image));
        Activity images = next(g);
        assertTrue(texts(images).contains("2020-09-01 10:05:00"));
        // The first image of the payment images list opens the preview with its full image URL.
        click(item(images.getWindow().getDecorView(), R.id.recycler_view, 0, 0));
        assertTrue(started(images, ImagePreviewActivity.class).getStringArrayListExtra("picture").get(0).endsWith("images/seed/car101.png"));
        click(g.findViewById(R.id.activity_info));
        assertTrue(texts(g).contains("团购补贴Q&A"));
    }

    @Test
    public void rateAnOrder() throws Exception {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        String no = createOrder(list, 100, "100");
        payByWallet(list, no);
        // The bank-pay request with that status moves the paid order on, so its row's ok button
        // opens the rating screen.
        send(list, new BankPayApi().setOrderNumber(no).setStatus("120001"));
        click(row(list, no, R.id.ok_btn));
        OrderStarActivity star = (OrderStarActivity) next(list);
        View bar = star.findViewById(R.id.rating_bar);
        // A lone ACTION_UP at x = width - 1, y = 1 touches the bar near its right end.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        ((EditText) star.findViewById(R.id.comment_et)).setText("交车很快");
        picture();
        // picture() has to be in place before the image slot is tapped, so the select screen lists
        // the file.
        click(item(star.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.item_bg));
        pickPicture(star);
        click(star.findViewById(R.id.ok_btn));
        assertTrue(star.isFinishing());
        // Submitting the rating closes the screen, and the refreshed row shows the order as
        // finished.
        assertEquals("已完成", ((TextView) row(list, no, R.id.order_state)).getText().toString());
    }

    /** Opens the car order's detail from its row, then its title bar menu. */
    private OrderDetailActivity detailMenu(OrderListActivity list, String number) {
        click(row(list, number, 0));
        OrderDetailActivity d = (OrderDetailActivity) next(list);
        click(d.getTitleBar().getRightView());
        return d;
    }

    @Test
    public void refundAndSubsidyProof() throws Exception {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        OrderDetailActivity d = detailMenu(list, "HC2020090100002");
        click(shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.buy_car_sub));
        BuyCarSubActivity sub = (BuyCarSubActivity) next(d);
        // Tapping the image slot opens the picture library's selector. The test then answers
        // through its static result listener with a LocalMedia for the temp file, skipping the
        // selector UI.
        click(sub.findViewById(R.id.item_bg));
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle();
        click(sub.findViewById(R.id.bottom_btn));
        // The wait allows up to 20 steps of 100 ms for the upload; once it is done the submit bar
        // is gone and the uploaded image is shown.
        for (int i = 0; i < 20 && sub.findViewById(R.id.bottom_btn_layout).isShown(); i++) idleFor(100);
        assertEquals(View.GONE, sub.findViewById(R.id.bottom_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, sub.findViewById(R.id.item_img).getVisibility());
        // A paid order priced 100100 is refundable from the detail menu; after the confirm dialog,
        // BuyCarSubActivity opens with type 0 and no submit button.
        String no = createOrder(list, 100, "100100");
        payByWallet(list, no);
        d = detailMenu(list, no);
        click(shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.refund));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        BuyCarSubActivity refund = (BuyCarSubActivity) next(d);
        assertFalse(refund.findViewById(R.id.bottom_btn).isShown());
        assertEquals(0, refund.getIntent().getIntExtra("type", -1));
        // rows() starts from the content root, so it reads the first R.id.recycler_view found
        // there; its first entry is the refund's logistics record.
        assertEquals("退款申请已提交", ((OrderDetailBean.IntentionalBean.PaymentBean.LogisticsBean) rows(refund.findViewById(android.R.id.content)).get(0)).getOrderPaymentLogisticsTitle());
    }

    @Test
    public void planCard() {
        login();
        ArticleDetailActivity a = start(ArticleDetailActivity.class, new Intent(context(), ArticleDetailActivity.class).putExtra("id", "3"));
        // the article body has loaded (as the WebView reports it)
        WebView page = a.findViewById(R.id.webView);
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand to
        // let the screen show the plan card.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        assertTrue(texts(a).contains("C级购车计划"));
        click(a.findViewById(R.id.plan_card_view));
        // The expected URL is the HTML base of ReleaseServer plus creatPlan with the user's token,
        // plan id P1001 and isApp=1.
        assertEquals(ReleaseServer.getHtmlUrl() + "creatPlan?token=" + SharedPreferenceUtils.getToken(a) + "&id=P1001&isApp=1",
                started(a, BrowserActivity.class).getStringExtra("url"));
    }

    @Test
    public void payStepCoupon() {
        login();
        OrderListActivity list = start(OrderListActivity.class);
        // Redeems a coupon code for the user before opening the pay page, so the coupon list has
        // it.
        send(list, new ExchangeCouponApi().setCardCouponMemberCode("BMW5000"));
        PayActivity pay = payFromBill(list, "300000");
        assertEquals("298,000.00", text(pay, R.id.pay_price));
        click(pay.findViewById(R.id.coupon_bar));
        // The coupon bar starts the selector for a result. The test runs that intent itself, taps
        // the row at index 2 and feeds the selector's result code and intent back to the pay page.
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        SelectCouponActivity select = start(SelectCouponActivity.class, pick.intent);
        click(item(select.getWindow().getDecorView(), R.id.recycler_view, 2, 0));
        shadowOf(pay).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // With the coupon applied, the shown price and the coupon line both change.
        assertEquals("295,000.00", text(pay, R.id.pay_price));
        assertEquals("-¥5000", text(pay, R.id.coupon_price));
    }

    @Test
    public void myOrders() {
        login();
        OrderListActivity a = start(OrderListActivity.class);
        String mine = null;
        // Ten fresh orders so the first page of the list is made up of them, the newest first.
        for (int i = 0; i < 10; i++) mine = createOrder(a, 0, "300000");
        SmartRefreshLayout car = page(a, BuyCarOrderFragment.class).findViewById(R.id.refresh_layout);
        car.autoRefresh();
        idle();
        assertEquals(mine, ((OrderListBean.ListBean) rows(page(a, BuyCarOrderFragment.class)).get(0)).getOrderNumber());
        // The first page holds exactly 10 rows; one load-more round brings in more.
        assertEquals(10, rows(page(a, BuyCarOrderFragment.class)).size());
        car.autoLoadMore();
        idle();
        assertTrue(rows(page(a, BuyCarOrderFragment.class)).size() > 10);
        click(a.findViewById(R.id.goods_order));
        // The mall orders tab is pager index 1, and its page lists the seeded mall order.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
        assertTrue(texts(page(a, BuyGoodsOrderFragment.class)).contains("订单编号：M2020080400005"));
    }
}
