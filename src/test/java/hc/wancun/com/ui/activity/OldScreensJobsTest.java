package hc.wancun.com.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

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
