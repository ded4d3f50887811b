/*
 * These Robolectric tests drive the app's account screens end to end: SMS and password login,
 * profile and address editing, certification, coupons, feedback, customer service, settings,
 * gesture pattern, fingerprint switch and the Me tab entries. A test starts a screen, acts on its
 * views, then follows the activity each action launched with next, asserting on toasts, dialogs,
 * started intents, saved preferences and the static login flag of HyPerCarApplication. Login codes
 * come from a real HTTP call to the host named by the system property hc.api.host. Static hooks
 * are shared between tests: PictureSelectionConfig.listener, the private
 * ImageSelectActivity.sPendingListener and FingerManager's support result, which the tests that
 * set it reset in a finally block.
 */
package hc.wancun.com.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.widget.view.SwitchButton;
import com.xiao.biometricmanagerlib.FingerManager;

import io.dcloud.feature.sdk.DCUniMPSDK;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.http.response.CertificationInfoBean;
import hc.wancun.com.network.OkHttpManager;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.CheckPatternActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.PatternManagerActivity;
import hc.wancun.com.ui.activity.PhonePasswordLoginActivity;
import hc.wancun.com.widget.patternview.PatternView;
import hc.wancun.com.ui.activity.order.CreateBuyCarActivity;
import hc.wancun.com.ui.activity.other.ImageSelectActivity;
import hc.wancun.com.ui.fragment.MeFragment;
import hc.wancun.com.ui.fragment.MyCanUseCouponFragment;
import hc.wancun.com.ui.fragment.MyNotUseCouponFragment;
import hc.wancun.com.utils.SharedPreferenceUtils;
import com.hjq.widget.layout.SettingEditTextBar;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * PHONE, PASSWORD and the helpers start, next, click, idle, idleFor, find, texts, login, home,
 * agreement and context are not declared here, so they come from JobTestBase.
 */
public class MeJobsTest extends JobTestBase {

    /** The code the stand-in sends for the phone (as the SMS would bring it). */
    private String smsCode(String phone) throws Exception {
        // The property is concatenated straight onto the path, so it must end with a slash. Every
        // call posts a fresh send request with type "reg" for the given number.
        Request req = new Request.Builder().url(System.getProperty("hc.api.host") + "user/Login/sendVcode")
                .post(new FormBody.Builder().add("memberSmsMobile", phone).add("memberSmsType", "reg").build()).build();
        // The call runs synchronously on the test thread, and the whole body is read into one
        // string.
        String body = OkHttpManager.getInstance().newCall(req).execute().body().string();
        // The reply must have the shape {"data":{"code":...}}. Any other shape throws, which fails
        // the calling test.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        // Login starts here from the customer service screen's initLogin. next then returns the
        // LoginActivity it started.
        CustomerServiceActivity from = start(CustomerServiceActivity.class);
        from.initLogin();
        idle();
        LoginActivity login = (LoginActivity) next(from);
        EditText phone = login.findViewById(R.id.account_tiet);
        phone.setText("13800000001");
        // The phone field reformats the eleven digits into space-separated 3-4-4 groups as they
        // are typed.
        assertEquals("138 0000 0001", phone.getText().toString());
        // Committing before the agreement box is ticked is refused with a toast and does not
        // advance.
        click(login.findViewById(R.id.btn_login_commit));
        assertEquals("请勾选下方同意协议按钮", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.box));
        click(login.findViewById(R.id.btn_login_commit));
        LoginSecondActivity second = (LoginSecondActivity) next(login);
        EditText code = second.findViewById(R.id.phone_code);
        // Picks a code that cannot match: if the real code is "0000" it types "1111", otherwise
        // "0000". Entering the code alone triggers the check, with no submit click.
        code.setText("0000".equals(smsCode(PHONE)) ? "1111" : "0000");
        idle();
        assertFalse(HyPerCarApplication.isIsLogin());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        code.setText("");
        // A second send request is made here and its code is typed, which logs the user in once
        // the looper idles.
        code.setText(smsCode(PHONE));
        idle();
        assertTrue(HyPerCarApplication.isIsLogin());
        // The fixed PHONE account is expected to have UID "1".
        assertEquals("1", SharedPreferenceUtils.getUID(context()));
        // Both login screens finish after a successful login.
        assertTrue(second.isFinishing() && login.isFinishing());
    }

    /** Logs a new user (a fresh phone) in with its SMS code; returns the phone. */
    private String loginNew() throws Exception {
        // Builds an 11-digit number from "139" and the first 8 digits of nanoTime. For example,
        // 123456789012345 gives "13912345678". Those 8 digits change only every 10 ms, so two
        // calls closer together can yield the same phone.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        // Goes straight to the code screen with the "phone" extra and skips the first login
        // screen.
        LoginSecondActivity second = start(LoginSecondActivity.class,
                new Intent(context(), LoginSecondActivity.class).putExtra("phone", phone));
        ((EditText) second.findViewById(R.id.phone_code)).setText(smsCode(phone));
        idle();
        assertTrue(HyPerCarApplication.isIsLogin());
        return phone;
    }

    /** Taps the view showing the text in the latest dialog (the region lists come by Rx threads). */
    private void tap(String text) {
        // Polls up to 100 times, idling 50 ms only between tries, so it waits at most about 4950
        // ms of looper time. If no dialog has been shown, getLatestDialog returns null and the
        // lookup throws.
        View v = null;
        for (int i = 0; i < 100 && v == null; i++) {
            if (i > 0) idleFor(50);
            v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no " + text);
        click(v);
    }

    @Test
    public void editProfile() throws Exception {
        loginNew();
        // meTab accepts the agreement and opens the Me tab. The home activity is taken from the
        // tab view's context.
        View me = meTab();
        Activity home = (Activity) me.getContext();
        click(me.findViewById(R.id.user_info_layout));
        Activity info = next(home);
        // The avatar click registers PictureSelectionConfig.listener. The test feeds it a result
        // directly instead of going through a picker UI.
        click(info.findViewById(R.id.user_avatar));
        LocalMedia media = new LocalMedia();
        // With cut set, the cut path is the file the app uploads. It is a 3-byte temp .png.
        media.setCut(true);
        media.setCutPath(image(".png"));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle();
        assertEquals("头像更换成功", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.sex_bar));
        // The sex dialog needs a choice and then a confirm tap. Both are found inside the latest
        // dialog.
        tap("女");
        tap("确定");
        click(info.findViewById(R.id.address_bar));
        // The region picker takes three levels in turn: province, city, district. tap waits for
        // each list to load.
        tap("江苏省");
        tap("苏州市");
        tap("吴中区");
        click(info.findViewById(R.id.user_info_bar));
        Activity intro = next(info);
        ((EditText) intro.findViewById(R.id.comment_et)).setText("周末自驾");
        click(intro.findViewById(R.id.txt_publish));
        // Publishing the introduction closes its screen.
        assertTrue(intro.isFinishing());
        click(info.findViewById(R.id.user_name));
        Activity name = next(info);
        EditText field = name.findViewById(R.id.update_name);
        // Re-entering the stored alias is refused with a toast, and the screen stays open.
        field.setText(SharedPreferenceUtils.getAlias(context()));
        click(name.findViewById(R.id.update_btn));
        assertEquals("不可与原昵称重复", ShadowToast.getTextOfLatestToast());
        field.setText("新名字");
        click(name.findViewById(R.id.update_btn));
        // The Me tab already shows the new name without being reopened.
        assertTrue(texts(me).contains("新名字"));
        // The saved avatar keeps the .png extension of the uploaded file.
        assertTrue(SharedPreferenceUtils.getAvatar(context()).endsWith(".png"));
        click(me.findViewById(R.id.user_info_layout));
        info = next(home);
        // Reopening the info screen shows the chosen region joined with single spaces.
        assertTrue(texts(info).containsAll(Arrays.asList("新名字", "女", "江苏省 苏州市 吴中区")));
        click(info.findViewById(R.id.user_info_bar));
        // The saved introduction comes back prefilled in the editor.
        assertEquals("周末自驾", ((EditText) next(info).findViewById(R.id.comment_et)).getText().toString());
    }

    /**
     * Fills and saves the add-address form, asserting the form closes. When def is true, the
     * default switch is toggled first, so the new address becomes the default.
     */
    private void addAddress(Activity list, String street, boolean def) {
        click(list.findViewById(R.id.user_address_add_btn));
        Activity add = next(list);
        type(add, R.id.user_address_name, "张三");
        type(add, R.id.user_address_phone, "13912345678");
        type(add, R.id.user_address_detail, street);
        click(add.findViewById(R.id.user_address_city));
        tap("江苏省");
        tap("南京市");
        tap("玄武区");
        // The switch is flipped with performClick rather than the click helper.
        if (def) add.findViewById(R.id.setting_switch).performClick();
        click(add.findViewById(R.id.user_address_save_btn));
        assertTrue(add.isFinishing());
    }

    @Test
    public void manageAddresses() throws Exception {
        loginNew();
        UserAddressListActivity list = start(UserAddressListActivity.class);
        addAddress(list, "人民路1号", false);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // List rows show province, city, district and street joined with no spaces.
        click(row(rv, "江苏省南京市玄武区人民路1号").findViewById(R.id.address_editor));
        Activity edit = next(list);
        // The edit screen uses the same field ids as the add screen.
        type(edit, R.id.user_address_detail, "人民路2号");
        click(edit.findViewById(R.id.user_address_save_btn));
        addAddress(list, "人民路3号", true);
        // After the third address is saved as default, only its row shows the default tip.
        assertEquals(View.GONE, row(rv, "江苏省南京市玄武区人民路2号").findViewById(R.id.address_default_tip).getVisibility());
        assertEquals(View.VISIBLE, row(rv, "江苏省南京市玄武区人民路3号").findViewById(R.id.address_default_tip).getVisibility());
        click(row(rv, "江苏省南京市玄武区人民路2号").findViewById(R.id.address_editor));
        // Deleting from the edit screen leaves one address, the default.
        click(next(list).findViewById(R.id.delete_address));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /**
     * Throws ClassCastException if the id is not a SettingEditTextBar. Only the bar's right-hand
     * text is set.
     */
    private static void type(Activity a, int id, String text) {
        ((SettingEditTextBar) a.findViewById(id)).setRightText(text);
    }

    /** Picks the image as ImageSelectActivity hands it over. */
    private void pickImage(Activity from, String path) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each pick consumes exactly
        // one launch. It throws NullPointerException if nothing was started.
        assertEquals(ImageSelectActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // The selection screen is never run. Its private static listener, set by the launching
        // click, is called by reflection with the one path.
        Field f = ImageSelectActivity.class.getDeclaredField("sPendingListener");
        f.setAccessible(true);
        ((ImageSelectActivity.OnPhotoSelectListener) f.get(null)).onSelected(Collections.singletonList(path));
        idle();
    }

    /**
     * Writes a 3-byte temp file. The suffix lets later asserts tell which upload landed in which
     * slot.
     */
    private static String image(String ext) throws Exception {
        File file = File.createTempFile("img", ext);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    @Test
    public void certify() throws Exception {
        loginNew();
        RealCenterActivity center = start(RealCenterActivity.class);
        click(center.findViewById(R.id.bind_card_bar));
        // Binding a card before real-name certification is refused with a toast.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        click(center.findViewById(R.id.real_name_bar));
        Activity name = next(center);
        type(name, R.id.real_name_user, "李四");
        // The 18-character ID is later shown masked to its first and last 4 characters with 10
        // stars: "3101**********1234".
        type(name, R.id.real_name_number, "310101199001011234");
        click(name.findViewById(R.id.real_name_btn));
        click(center.findViewById(R.id.bind_card_bar));
        Activity card = next(center);
        // The card number is later shown as its last 4 digits after three masked groups: "****
        // **** **** 2233".
        type(card, R.id.bind_card_bank, "6222020200112233");
        type(card, R.id.bind_card_phone, "13912345678");
        click(card.findViewById(R.id.bind_card_btn));
        click(center.findViewById(R.id.real_company_bar));
        Activity company = next(center);
        type(company, R.id.real_company_name, "示例汽车有限公司");
        type(company, R.id.bind_card_code, "91310000MA1FL0000X");
        type(company, R.id.bind_card_boss, "李四");
        type(company, R.id.bind_card_boss_id, "310101199001011234");
        // business_img appears twice, so the .s0 image in that slot is replaced by .s1. The four
        // slots end up holding .s1 to .s4, which the loop at the end checks with i + 1.
        int[] slots = {R.id.business_img, R.id.business_img, R.id.business_bank_img, R.id.boss_id_front, R.id.boss_id_back};
        for (int i = 0; i < slots.length; i++) {
            // At i == 4 the last slot is still empty, so submitting then must be refused with the
            // missing-image toast.
            if (i == 4) {
                click(company.findViewById(R.id.real_company_btn));
                assertEquals("请完善图片", ShadowToast.getTextOfLatestToast());
            }
            click(company.findViewById(slots[i]));
            pickImage(company, image(".s" + i));
        }
        click(company.findViewById(R.id.real_company_btn));
        assertEquals("公司认证成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = texts(center);
        assertTrue(shown.contains("李四"));
        assertTrue(shown.contains("3101**********1234"));
        assertTrue(shown.contains("**** **** **** 2233"));
        RecyclerView rv = center.findViewById(R.id.recycler_view);
        // The certification list's first adapter item is the company record just submitted.
        CertificationInfoBean.OrgBean org = (CertificationInfoBean.OrgBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0);
        assertEquals("示例汽车有限公司", org.getMemberAuthOrgName());
        for (int i = 0; i < 4; i++) {
            assertTrue(org.getMemberAuthOrgImages().get(i).endsWith(".s" + (i + 1)));
        }
    }

    /**
     * Returns the root view of the first attached fragment of the given class. Fails with the
     * class as the message if none is attached.
     */
    private static View tab(MyCouponActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls);
    }

    /** The row of the list showing the text, scrolled into view. */
    private View row(RecyclerView list, String text) {
        // Scrolls to each position and idles so it gets bound, then searches the attached
        // children. It returns the first child whose texts contain the text, so the result is only
        // good until the list scrolls again.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void myCoupons() throws Exception {
        loginNew();
        MyCouponActivity coupons = start(MyCouponActivity.class);
        View usable = tab(coupons, MyCanUseCouponFragment.class);
        EditText code = usable.findViewById(R.id.coupon_code_et);
        // With this shorter code the exchange button stays disabled. The longer codes enable it.
        code.setText("BMW50");
        assertFalse(usable.findViewById(R.id.exchange_btn).isEnabled());
        code.setText("BMW5000");
        click(usable.findViewById(R.id.exchange_btn));
        code.setText("CAR2000");
        click(usable.findViewById(R.id.exchange_btn));
        RecyclerView list = usable.findViewById(R.id.recycler_view);
        // Tapping the brand coupon starts the car purchase screen. Tapping the other coupon
        // instead closes the coupon screen.
        click(row(list, "宝马专享券"));
        Intent buy = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CreateBuyCarActivity.class.getName(), buy.getComponent().getClassName());
        click(row(list, "购车立减券"));
        assertTrue(coupons.isFinishing());

        // Switches to the base account, whose unused tab holds a coupon the new user lacks.
        login();
        coupons = start(MyCouponActivity.class);
        click(coupons.findViewById(R.id.not_use));
        assertTrue(texts(tab(coupons, MyNotUseCouponFragment.class)).contains("保养抵用券"));
    }

    @Test
    public void exchangeCentre() throws Exception {
        loginNew();
        CouponExchangeActivity centre = start(CouponExchangeActivity.class);
        ((EditText) centre.findViewById(R.id.coupon_code_et)).setText("BMW5000");
        click(centre.findViewById(R.id.exchange_btn));
        // Exchanging a code from the centre gives a success toast, the same as from the coupon
        // tab.
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        View car = row(list, "购车立减券");
        // The brand coupon just redeemed by code shows no exchange button.
        assertTrue(row(list, "宝马专享券").findViewById(R.id.exchange_btn).getVisibility() != View.VISIBLE);
        click(car.findViewById(R.id.exchange_btn));
        // Exchanging from a row first asks for confirmation in a dialog. Its text includes a
        // trailing newline.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认兑换吗？\n"));
        tap("确认");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(row(list, "购车立减券").findViewById(R.id.exchange_btn).getVisibility() != View.VISIBLE);
        click(row(list, "里程兑换券").findViewById(R.id.exchange_btn));
        // This coupon costs 500 mileage, more than a freshly registered user has, so confirming is
        // refused.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换 里程兑换券 1000 元抵用券将扣除500里程，且概不退还"));
        tap("确认");
        assertEquals("里程不足", ShadowToast.getTextOfLatestToast());
        // The base account starts with 20000 mileage (see the Me tab test), so after this exchange
        // the Me tab shows 20000 − 500 = 19500.
        login();
        list = start(CouponExchangeActivity.class).findViewById(R.id.recycler_view);
        click(row(list, "里程兑换券").findViewById(R.id.exchange_btn));
        tap("确认");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(meTab()).contains("里程：19500"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void sendFeedback() throws Exception {
        loginNew();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.img_recycler_view);
        // The first grid cell opens image selection. pickImage then supplies the photo.
        click(photos.getChildAt(0).findViewById(R.id.item_bg));
        pickImage(feedback, image(".png"));
        click(feedback.findViewById(R.id.ok_btn));
        // Submitting with no text keeps the screen open.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.comment_et)).setText("希望增加夜间模式");
        // This tap overload searches the activity's own window rather than a dialog.
        tap(feedback.getWindow().getDecorView(), "允许客服联系我");
        tap(feedback.getWindow().getDecorView(), "提交反馈");
        assertEquals("感谢您提出宝贵的意见，示例平台祝您生活愉快！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void customerService() {
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        click(service.findViewById(R.id.phone_bar));
        // The call button in the phone dialog starts a dial intent with the fixed tel: number.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call_phone));
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(service.findViewById(R.id.we_caht_bar));
        assertEquals(View.VISIBLE, service.findViewById(R.id.card_view).getVisibility());
        // Saving writes the QR image under external storage and announces it with a media-scanner
        // broadcast. get(0) assumes it is the first broadcast of the test.
        click(service.findViewById(R.id.save_btn));
        File saved = new File(Environment.getExternalStorageDirectory(), "69hypercar/示例客服.jpg");
        assertTrue(saved.length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    @Test
    public void settings() {
        login();
        View me = meTab();
        click(me.findViewById(R.id.setting_bar));
        Activity settings = next((Activity) me.getContext());
        click(settings.findViewById(R.id.setting_check_update));
        // Joining the list with toString lets the version be matched anywhere in the dialog's
        // texts.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("2.0.0"));
        click(settings.findViewById(R.id.setting_privacy_info));
        Intent page = shadowOf(settings).getNextStartedActivity();
        // The privacy entry starts a page whose url extra is the API host plus the privacy path,
        // with a title extra.
        assertEquals(System.getProperty("hc.api.host") + "customer/contract/privacy", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));
        click(settings.findViewById(R.id.setting_login_out));
        // Logout needs a confirm tap. It clears the login flag, resets the UID to "", closes
        // settings and returns the Me tab to its guest text.
        tap("确定");
        assertFalse(HyPerCarApplication.isIsLogin());
        assertEquals("", SharedPreferenceUtils.getUID(context()));
        assertTrue(settings.isFinishing());
        assertTrue(texts(me).contains("立即登录>"));
    }

    /** Draws through the cells (0-8, row by row) on the screen's pattern view. */
    private void draw(Activity a, int... cells) {
        // Cell c maps to column c % 3 and row c / 3, and is touched at its centre. For example,
        // cell 5 is touched at (2.5w, 1.5h).
        PatternView v = a.findViewById(R.id.pattern_view);
        // The view must already have a nonzero size, which is why the pattern tests use the
        // tall-screen qualifier.
        float w = v.getWidth() / 3f, h = v.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell starts the gesture with DOWN and the rest extend it with MOVE. All
            // events share one timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (cells[i] % 3 + .5f) * w, (cells[i] / 3 + .5f) * h, 0));
        }
        // The UP at (0, 0) ends the gesture so the view judges the drawn pattern.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** The started screen closed: its result goes back to the screen that asked for it. */
    private void finished(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        // Robolectric does not deliver results by itself. This hands the closed screen's result
        // code and data back to from, matched by the intent it was started with.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void gesturePattern() {
        login();
        PatternManagerActivity manager = start(PatternManagerActivity.class);
        manager.findViewById(R.id.switch_btn).performClick();
        Activity on = next(manager);
        assertEquals("设置手势密码", on.getTitle().toString());
        // Three points are refused with a tip on screen. A valid pattern must then be drawn twice
        // to be set.
        draw(on, 0, 1, 2);
        assertEquals("至少连接4个点", ((TextView) on.findViewById(R.id.tip_tv)).getText().toString());
        draw(on, 0, 1, 2, 5);
        draw(on, 0, 1, 2, 5);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        finished(manager, on);
        assertTrue(SharedPreferenceUtils.isPattern(context()));

        // Turning the switch off opens a screen that wants the current pattern drawn.
        manager.findViewById(R.id.switch_btn).performClick();
        Activity off = next(manager);
        draw(off, 0, 1, 2, 4);
        assertEquals("手势密码错误，请重新绘制", ShadowToast.getTextOfLatestToast());
        // Backing out after a wrong pattern leaves the switch on and starts nothing else.
        off.onBackPressed();
        finished(manager, off);
        assertTrue(((SwitchButton) manager.findViewById(R.id.switch_btn)).isChecked());
        assertEquals(null, shadowOf(manager).getNextStartedActivity());

        click(manager.findViewById(R.id.change_pattern_tv));
        Activity change = next(manager);
        // Changing the pattern first checks the old one: a wrong draw gets a toast, then the right
        // one passes. The new pattern is then drawn twice.
        draw(change, 0, 3, 6, 7);
        assertEquals("手势密码错误，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(change, 0, 1, 2, 5);
        draw(change, 0, 3, 6, 7);
        draw(change, 0, 3, 6, 7);
        assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());

        CheckPatternActivity check = start(CheckPatternActivity.class);
        // The check screen accepts the new pattern and opens the html page with the token
        // appended.
        draw(check, 0, 3, 6, 7);
        assertEquals(ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(context()),
                shadowOf(check).getNextStartedActivity().getStringExtra("url"));

        manager.findViewById(R.id.switch_btn).performClick();
        off = next(manager);
        draw(off, 0, 3, 6, 7);
        // Turning it off with the current pattern clears the stored flag.
        finished(manager, off);
        assertFalse(SharedPreferenceUtils.isPattern(context()));
        manager.findViewById(R.id.switch_btn).performClick();
        // With no pattern stored, switching on opens a screen with a different title from the
        // first setup.
        assertEquals("开启手势密码", next(manager).getTitle().toString());
    }

    @Test
    public void fingerprintSwitch() {
        // Forces the fingerprint check to report support. The finally block resets it so later
        // tests see the default again.
        FingerManager.setSupportResult(FingerManager.SupportResult.SUPPORT);
        try {
            ActivityController<PatternManagerActivity> c = Robolectric.buildActivity(PatternManagerActivity.class).setup();
            SwitchButton touch = c.get().findViewById(R.id.touch_id_btn);
            touch.performClick();
            idle();
            // A tap alone leaves the switch off.
            assertFalse(touch.isChecked());
            SharedPreferenceUtils.put(context(), "touch_id", true);
            // Pausing and resuming makes the screen reread the stored touch_id flag, which now
            // turns the switch on.
            c.pause().resume();
            idle();
            assertTrue(touch.isChecked());
            assertTrue(SharedPreferenceUtils.get(context(), "touch_id", false));
        } finally {
            FingerManager.setSupportResult(null);
        }
    }

    /** The app after the agreement, on its Me tab; returns the tab's view. */
    private View meTab() {
        // Accepts the agreement dialog and selects the mine tab. Throws if no MeFragment is
        // attached afterwards.
        HomeActivity home = home();
        click(agreement().findViewById(R.id.ok_btn));
        click(home.findViewById(R.id.tab_mine));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void mePageAsGuestThenUser() {
        View me = meTab();
        HomeActivity home = (HomeActivity) me.getContext();
        // A guest sees the login prompt and join text, and tapping the header opens login.
        assertTrue(texts(me).containsAll(Arrays.asList("立即登录>", "点击加入69HYPERCAR")));
        click(me.findViewById(R.id.user_info_layout));
        LoginActivity login = (LoginActivity) next(home);
        click(login.findViewById(R.id.phone_password_login));
        Activity pass = next(login);
        ((EditText) pass.findViewById(R.id.account_tiet)).setText(PHONE);
        ((EditText) pass.findViewById(R.id.password_title)).setText(PASSWORD);
        click(pass.findViewById(R.id.box));
        click(pass.findViewById(R.id.btn_login_commit));
        assertTrue(login.isFinishing() && pass.isFinishing());
        assertEquals("车友小王", SharedPreferenceUtils.getAlias(context()));
        // After the password login the same tab view already shows the alias, 20000 mileage and
        // the balance with grouping and two decimals.
        assertTrue(texts(me).containsAll(Arrays.asList("车友小王", "里程：20000", "50,000.00")));
        TextView money = me.findViewById(R.id.buy_car_account_money);
        // Each tap on the balance row toggles between the mask "*****" and the amount.
        click(me.findViewById(R.id.buy_car_account_layout));
        assertEquals("*****", money.getText().toString());
        click(me.findViewById(R.id.buy_car_account_layout));
        assertEquals("50,000.00", money.getText().toString());
    }

    @Test
    public void phoneEntryTappedBeforeUserInfoArrives() {
        login();
        HomeActivity home = home();
        click(agreement().findViewById(R.id.ok_btn));
        // the tab opens and asks for the user info; the entry is tapped before the reply is in
        home.findViewById(R.id.tab_mine).performClick();
        View me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = f.getView();
        }
        View phone = me.findViewById(R.id.user_phone);
        assertTrue(phone.isShown());
        // Clears intents left from earlier steps, so the later null check only sees this tap.
        shadowOf(home).clearNextStartedActivities();
        phone.performClick();
        idle();
        // The early tap starts nothing. Once the looper idles, the reply fills in the alias.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(texts(me).contains("车友小王"));
    }

    /** What the app started last: the screen and its url (or id) extra. */
    private static String started(Activity a) {
        // Pops the next started intent, throwing if none. The regex strips everything up to the
        // last dot of the class name.
        Intent i = shadowOf(a).getNextStartedActivity();
        // Uses the url extra, else the id extra, and prints "null" if neither is set. For example:
        // "CheckPatternActivity null".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + (i.hasExtra("url") ? i.getStringExtra("url") : i.getStringExtra("id"));
    }

    @Test
    public void mePageEntries() throws Exception {
        login();
        View me = meTab();
        Activity home = (Activity) me.getContext();
        String token = SharedPreferenceUtils.getToken(context());
        click(me.findViewById(R.id.user_buy_car));
        // With no pattern set, the buy-car entry first offers a dialog. Cancelling goes straight
        // to the page with the token.
        tap("取消");
        assertEquals("BrowserActivity " + ReleaseServer.getHtmlUrl() + "?token=" + token, started(home));
        click(me.findViewById(R.id.user_order));
        // The partner page also carries the base account's invite code.
        assertEquals("BrowserActivity " + ReleaseServer.getPartnerUrl() + "?token=" + token + "&inviteCode=WANG01", started(home));
        click(me.findViewById(R.id.user_help));
        assertEquals("BrowserActivity " + ReleaseServer.getHtmlUrl() + "helpList?token=" + token, started(home));
        click(me.findViewById(R.id.user_about));
        ArticleDetailActivity about = (ArticleDetailActivity) next(home);
        assertEquals("232", about.getIntent().getStringExtra("id"));
        // The texts list is passed as the failure message so a miss shows what the page held.
        assertTrue(texts(about).toString(), texts(about).contains("关于我们"));
        click(me.findViewById(R.id.my_store_btn));
        click(me.findViewById(R.id.sign_in_view));
        List<DCUniMPSDK.OpenedUniMP> mp = DCUniMPSDK.getInstance().getOpenedUniMPs();
        // The store and sign-in entries each open a mini program, so they are the last two opened.
        // Only the store one gets a page path, and both get the token.
        DCUniMPSDK.OpenedUniMP store = mp.get(mp.size() - 2), signIn = mp.get(mp.size() - 1);
        assertEquals("pages/shoping/shoping", store.path);
        assertEquals(null, signIn.path);
        assertEquals(token, store.arguments.getString("token"));
        assertEquals(token, signIn.arguments.getString("token"));
    }

    @Test
    public void shareForMiniProgram() {
        HomeActivity home = home();
        // Firing the share event on the registered callback opens a share screen for the share
        // url.
        DCUniMPSDK.getInstance().getOnUniMPEventCallBack().onUniMPEventReceive("__UNI__", "unimp-share", "{}", null);
        Activity share = next(home);
        assertEquals(ReleaseServer.uniAppShareUrl(), share.getIntent().getStringExtra("url"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wecaht_tv));
        // the thumbnail loads on Glide's own threads before the share is built
        for (int i = 0; i < 100 && (ShadowToast.getTextOfLatestToast() == null || !share.isFinishing()); i++) {
            idleFor(100);
        }
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void loginRefusals() {
        // With the type extra set, the other-login link simply closes the login screen.
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("type", true));
        click(login.findViewById(R.id.other_login_tv));
        assertTrue(login.isFinishing());
        PhonePasswordLoginActivity pass = start(PhonePasswordLoginActivity.class);
        ((EditText) pass.findViewById(R.id.account_tiet)).setText(PHONE);
        ((EditText) pass.findViewById(R.id.password_title)).setText("000000");
        click(pass.findViewById(R.id.btn_login_commit));
        assertEquals("请勾选下方同意协议按钮", ShadowToast.getTextOfLatestToast());
        click(pass.findViewById(R.id.box));
        click(pass.findViewById(R.id.btn_login_commit));
        assertFalse(HyPerCarApplication.isIsLogin() || pass.isFinishing());
    }

    @Test
    public void buyCarPlanAsksForPatternOrFingerprint() {
        login();
        View me = meTab();
        // Writing these two keys directly marks a pattern as stored and selected. The buy-car
        // entry then asks for the pattern, with no url or id extra.
        SharedPreferenceUtils.put(context(), "cache_key_pattern", "stored");
        SharedPreferenceUtils.put(context(), "cache_key_pattern_select", true);
        click(me.findViewById(R.id.user_buy_car));
        assertEquals("CheckPatternActivity null", started((Activity) me.getContext()));
        FingerManager.setSupportResult(FingerManager.SupportResult.SUPPORT);
        try {
            SharedPreferenceUtils.saveDate(context(), "");
            // With fingerprint support reported, the same entry shows a dialog suggesting
            // fingerprint login.
            click(me.findViewById(R.id.user_buy_car));
            List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(dialog.contains("检测到您的设备已录入指纹，为了您的账户安全，我们建议您开启指纹识别以保护您的账号安全。"));
        } finally {
            FingerManager.setSupportResult(null);
        }
    }

    @Test
    public void buyCarPlanAsksForPatternSetAfterDeclining() {
        login();
        View me = meTab();
        Activity home = (Activity) me.getContext();
        click(me.findViewById(R.id.user_buy_car));
        // Declining the offer once does not stop the pattern check once a pattern is turned on
        // later.
        tap("取消");
        assertEquals("BrowserActivity " + ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(context()), started(home));
        // the user turns a gesture pattern on later
        SharedPreferenceUtils.put(context(), "cache_key_pattern", "stored");
        SharedPreferenceUtils.put(context(), "cache_key_pattern_select", true);
        click(me.findViewById(R.id.user_buy_car));
        assertEquals("CheckPatternActivity null", started(home));
    }

    @Test
    public void mePageBadge() {
        PhonePasswordLoginActivity pass = start(PhonePasswordLoginActivity.class);
        ((EditText) pass.findViewById(R.id.account_tiet)).setText("13800000002");
        ((EditText) pass.findViewById(R.id.password_title)).setText("654321");
        // A second account logs in by password. Its Me tab shows its alias with the user tag
        // visible.
        click(pass.findViewById(R.id.box));
        click(pass.findViewById(R.id.btn_login_commit));
        View me = meTab();
        assertTrue(texts(me).contains("老李说车"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.user_tag).getVisibility());
    }
}
