/*
 * Base screen that makes the status bar transparent, reports app start to the push agent and,
 * while the screen is visible, shows a toast for each withdraw or status-check event posted on the
 * app's RxBus. The subscription set is rebuilt in onStart and cleared in onStop, so events posted
 * while the screen is stopped show no toast.
 */
package hc.wancun.com.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.message.PushAgent;

import crossoverone.statuslib.StatusUtil;

import hc.wancun.com.rxbus.RxBus;
import hc.wancun.com.rxbus.event.StatusCheckEvent;
import hc.wancun.com.rxbus.event.WithdrawEvent;
import hc.wancun.com.utils.ToastUtils;

import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {

    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtil.setSystemStatus(this, true, true);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh set is made on each start, and onStop always follows onStart, so clear never
        // sees null.
        subscriptions = new CompositeSubscription();
        observerEvent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String string) {
        ToastUtils.toast(this, string);
    }

    private void observerEvent() {
        // Events of any other type pass through with no effect.
        subscriptions.add(RxBus.getSingleton().toObservable().subscribe(o -> {
            if (o instanceof WithdrawEvent) {
                showToast(((WithdrawEvent) o).getMessage());
            } else if (o instanceof StatusCheckEvent) {
                showToast(((StatusCheckEvent) o).getMessage());
            }
        }));
    }
}
