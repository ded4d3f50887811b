/*
 * Main screen that hosts tab fragments in one container and swaps between them by hiding the
 * current one and showing or adding the next. nowFragment tracks the visible fragment. onCreate
 * adds the buy-car fragment, and onStart hides it and adds the home fragment. After that, tab
 * taps, onResume requests and the public switch methods all go through switchContent, paired with
 * setSelectedState. A one-time guide overlay steps through four images on first launch, and the
 * back key needs two presses within two seconds to close the activity.
 */
package hc.wancun.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.ui.fragment.BuyCarFragment;
import hc.wancun.com.ui.fragment.FindCarFragment;
import hc.wancun.com.ui.fragment.HomeFragment;
import hc.wancun.com.ui.fragment.MineFragment;
import hc.wancun.com.ui.fragment.NowCarFragment;
import hc.wancun.com.utils.SharedPreferenceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_home)
    ImageButton tabHome;
    @BindView(R.id.tab_find_car)
    ImageButton tabFindCar;
    @BindView(R.id.tab_now_car)
    ImageButton tabNowCar;
    @BindView(R.id.tab_mine)
    ImageButton tabMine;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.teach_img)
    ImageView teachImg;
    @BindView(R.id.teach_ll)
    RelativeLayout teachLl;
    /**
     * The fragment currently shown. It is null until the first onStart, and switchContent hides it
     * when changing tabs.
     */
    private Fragment nowFragment;
    private HomeFragment homeFragment;
    private FindCarFragment findCarFragment;
    private MineFragment mineFragment;
    private NowCarFragment nowCarFragment;
    private BuyCarFragment buyCarFragment;
    private boolean isRefresh = false;
    /**
     * Guide images in display order; onCreate shows the first one directly.
     */
    private Integer[] img ={R.drawable.teach_01,R.drawable.teach_02,R.drawable.teach_03,R.drawable.teach_04};

    //不保存实例状态
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Highlights the home tab in advance, matching the homeFragment that onStart makes
        // visible.
        setSelectedState(tabHome);

        initFragment();
        // buyCarFragment is placed in the container first, and onStart hides it when it adds
        // homeFragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout, buyCarFragment).commit();


        // The flag is written before the overlay is shown, so the guide appears on the first
        // launch only, even if the user leaves partway through.
        if (!SharedPreferenceUtils.get(this,"showTeach",false)){
            SharedPreferenceUtils.put(this,"showTeach",true);
            teachLl.setVisibility(View.VISIBLE);
            teachImg.setImageResource(R.drawable.teach_01);
            teachImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imgIndex starts at 1. Taps 1 to 3 show teach_02 to teach_04, and tap 4
                    // (imgIndex == 4 == img.length) hides the overlay.
                    if (imgIndex != img.length){
                        teachImg.setImageResource(img[imgIndex]);
                        imgIndex++;
                    }else {
                        teachLl.setVisibility(View.GONE);
                    }
                }
            });
        }

    }
    /**
     * Index of the next guide image; it starts at 1 because teach_01 is already on screen.
     */
    private int imgIndex=1;

    /**
     * Each tab pairs a fragment with its button highlight, and the find-car tab maps to
     * buyCarFragment.
     */
    @OnClick({R.id.tab_home, R.id.tab_find_car, R.id.tab_now_car, R.id.tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                //如果和要去的fragment一样时就回到顶部
                switchContent(nowFragment, homeFragment);
                setSelectedState(tabHome);
                break;
            case R.id.tab_find_car:
                switchContent(nowFragment, buyCarFragment);
                setSelectedState(tabFindCar);
                break;
            case R.id.tab_now_car:
                switchContent(nowFragment, nowCarFragment);
                setSelectedState(tabNowCar);
                break;
            case R.id.tab_mine:
                switchContent(nowFragment, mineFragment);
                setSelectedState(tabMine);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新赋值
        setIntent(intent);
    }

    /**
     * One-shot requests, each checked and reset in the next onResume, so setting one before this
     * activity resumes switches to that tab once.
     */
    public static boolean showMine = false;
    public static boolean showFindCar = false;
    public static boolean showTimeCar = false;
    @Override
    protected void onResume() {
        super.onResume();
        // An intent extra of pay opens the home tab and reg opens the mine tab. The intent is then
        // replaced with an empty one so later resumes do not repeat the switch.
        if (getIntent().getStringExtra("intent") != null) {
            if (getIntent().getStringExtra("intent").equals("pay")) {
                switchContent(nowFragment, homeFragment);
                setSelectedState(tabHome);
                setIntent(new Intent());
            } else if (getIntent().getStringExtra("intent").equals("reg")) {
                switchContent(nowFragment, mineFragment);
                setSelectedState(tabMine);
                setIntent(new Intent());
            }
        }

        // The flags are handled in order, so when several are set the last one wins; with showMine
        // and showTimeCar both true, the screen ends on the now-car tab.
        if (showMine){
            switchContent(nowFragment, mineFragment);
            setSelectedState(tabMine);
            showMine=false;
        }

        if (showFindCar){
            switchFindCar();
            showFindCar=false;
        }
        if (showTimeCar){
            switchTimeCar();
            showTimeCar=false;
        }

    }

    public void switchFindCar(){
        switchContent(nowFragment, buyCarFragment);
        setSelectedState(tabFindCar);
    }
    public void switchTimeCar(){
        switchContent(nowFragment, nowCarFragment);
        setSelectedState(tabNowCar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start nowFragment is still null, so homeFragment is added over the hidden
        // buyCarFragment and becomes current. On later starts nowFragment is already set and
        // nothing changes.
        if (nowFragment == null) {
            if (!homeFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(buyCarFragment).add(R.id.frame_layout, homeFragment).commit();
                nowFragment = homeFragment;
            }
        }
    }

    /**
     * Switches only when to is not already current: from is hidden, to is added the first time and
     * shown after that, and nowFragment is updated. For example, with home current, a first tap on
     * the now-car tab hides home and adds nowCarFragment. Callers pass nowFragment as from, so
     * from == to means the visible tab was tapped again.
     */
    private void switchContent(Fragment from, Fragment to) {
        //隐藏和显示fragment
        if (nowFragment != to) {
            nowFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.frame_layout, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }

        //如果和要去的fragment一样时就回到顶部
        if (from == to && nowFragment == nowCarFragment) {
            nowCarFragment.goToTop();
        }

    }

    /**
     * Clears all four tab buttons and then selects the given one, so exactly one button ends up
     * selected.
     */
    private void setSelectedState(ImageButton view) {
        tabHome.setSelected(false);
        tabFindCar.setSelected(false);
        tabMine.setSelected(false);
        tabNowCar.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Each fragment is created once per activity instance, and switchContent reuses these
     * instances.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        findCarFragment = new FindCarFragment();
        mineFragment = new MineFragment();
        nowCarFragment = new NowCarFragment();
        buyCarFragment = new BuyCarFragment();
    }

    /**
     * Static, so the pending-exit state is shared by every MainActivity instance for as long as
     * the process lives.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 按两次退出
     */
    private void exitBy2Click() {
        Timer timer;
        // The first press arms isExit and shows a toast, and a timer thread clears it after 2000
        // ms. A second press while armed finishes the activity: presses at 0 s and 1.5 s exit,
        // while presses at 0 s and 2.5 s just show the toast twice.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                    timer.cancel();
                }
            }, 2000);// 2秒后取消退出状态
        } else {
            finish();
        }
    }
    /**
     * Sets isRefresh for 350 ms; a call made while it is already set does nothing.
     */
    private void home2Click(){
        Timer timer;
        if (!isRefresh){
            isRefresh=true;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isRefresh=false;
                }
            }, 350);
        }
    }


}
