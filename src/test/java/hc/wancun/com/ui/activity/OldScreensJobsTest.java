package hc.wancun.com.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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

    private boolean shown(MainActivity a, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isAdded() && !f.isHidden()) return true;
        }
        return false;
    }

    /** The SMS code the stand-in last sent to the phone. */
    @SuppressWarnings("unchecked")
    private static String sms(String phone) throws Exception {
        java.lang.reflect.Field f = api.getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        return ((java.util.Map<String, String>) f.get(api)).get(phone + "|*");
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs the seeded user in through the old login screen (token stored under "token"). */
    private void oldLogin() {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.account_tiet, PHONE);
        type(a, R.id.pwd_tiet, PASSWORD);
        click(a.findViewById(R.id.login_btn));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerResetLogin() throws Exception {
        String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.textView_right));
        RegisterActivity reg = (RegisterActivity) next(login);
        type(reg, R.id.phone_tiet, phone);
        click(reg.findViewById(R.id.next_btn));
        assertEquals("请勾选协议！", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.check_img));
        click(reg.findViewById(R.id.next_btn));
        type(reg, R.id.code_tiet, sms(phone));
        type(reg, R.id.pwd_tiet, "abc123");
        click(reg.findViewById(R.id.reg_btn));
        assertEquals("reg", shadowOf(reg).getNextStartedActivity().getStringExtra("intent"));

        click(login.findViewById(R.id.forgot_pwd_tv));
        FindPwdActivity find = (FindPwdActivity) next(login);
        type(find, R.id.phone_tiet, phone);
        click(find.findViewById(R.id.next_btn));
        type(find, R.id.code_tiet, "1");
        click(find.findViewById(R.id.find_pwd_btn));
        assertEquals("验证码必须为5位！", ShadowToast.getTextOfLatestToast());
        type(find, R.id.code_tiet, sms(phone));
        type(find, R.id.pwd_tiet, "xyz789");
        click(find.findViewById(R.id.find_pwd_btn));

        type(login, R.id.account_tiet, phone);
        type(login, R.id.pwd_tiet, "abc123");
        click(login.findViewById(R.id.login_btn));
        assertFalse(login.isFinishing());
        type(login, R.id.pwd_tiet, "xyz789");
        click(login.findViewById(R.id.login_btn));
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferenceUtils.get(login, "token", "").isEmpty());
    }

    @Test
    public void oldShell() {
        MainActivity a = start(MainActivity.class);
        assertTrue(SharedPreferenceUtils.get(a, "showTeach", false));
        View teach = a.findViewById(R.id.teach_ll);
        for (int i = 0; i < 4; i++) click(a.findViewById(R.id.teach_img));
        assertEquals(View.GONE, teach.getVisibility());
        assertTrue(shown(a, HomeFragment.class));
        int[] tabs = {R.id.tab_find_car, R.id.tab_now_car, R.id.tab_mine, R.id.tab_home};
        Class<?>[] frags = {BuyCarFragment.class, NowCarFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(tabs[i]));
            assertTrue(frags[i].getSimpleName(), shown(a, frags[i]));
        }
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }
}
