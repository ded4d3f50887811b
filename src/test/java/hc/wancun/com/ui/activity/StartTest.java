/*
 * Robolectric tests that walk the app's launch path: splash to guide to home on a first run, then
 * the home screen's agreement dialog, its tab bar and its double-back exit. Each test gets its
 * screens through the start, next and home helpers of JobTestBase. Each then checks what is on
 * screen and the SharedPreferenceUtils flags written along the way.
 */
package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.utils.SharedPreferenceUtils;

public class StartTest extends JobTestBase {

    @Test
    public void firstRunGoesSplashGuideHome() {
        SplashActivity splash = start(SplashActivity.class);
        GuideActivity guide = (GuideActivity) next(splash);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The pager is moved to its last index, the adapter count minus one (3 pages gives item
        // 2), before the start button is tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide.findViewById(R.id.btn_start));
        // next(guide) is the screen the guide started; after the guide, the guide flag is read
        // back as false.
        assertTrue(next(guide) instanceof HomeActivity);
        assertFalse(SharedPreferenceUtils.getGuide(context()));
    }

    @Test
    public void laterRunShowsTheFeedOnceTheAgreementIsAccepted() {
        HomeActivity home = home();
        click(agreement().findViewById(R.id.ok_btn));
        assertTrue(SharedPreferenceUtils.isAgreement(context()));
        assertTrue(texts(home).toString(), texts(home).contains("提车作业：我的第一台宝马X3"));
    }

    @Test
    public void declinedAgreementLeavesTheApp() {
        HomeActivity home = home();
        click(agreement().findViewById(R.id.close_btn));
        assertTrue(home.isFinishing());
        assertFalse(SharedPreferenceUtils.isAgreement(context()));
    }

    @Test
    public void tabTapShowsThatPage() {
        HomeActivity home = home();
        click(home.findViewById(R.id.tab_mine));
        // On this pager the mine tab is index 3, and only its icon is left selected.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        assertTrue(home.findViewById(R.id.mine_icon).isSelected());
        assertFalse(home.findViewById(R.id.home_icon).isSelected());
    }

    @Test
    public void backTwiceLeaves() {
        HomeActivity home = home();
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second back press is checked only after the clock has advanced 300 ms.
        idleFor(300);
        assertTrue(home.isFinishing());
    }
}
