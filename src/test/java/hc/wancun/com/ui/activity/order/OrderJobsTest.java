package hc.wancun.com.ui.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.CreateOrderLoginApi;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.http.response.GoodsOrderListBean;
import hc.wancun.com.http.response.OrderListBean;
import hc.wancun.com.ui.fragment.BuyCarOrderFragment;
import hc.wancun.com.ui.fragment.BuyGoodsOrderFragment;

public class OrderJobsTest extends JobTestBase {

    /** A car order of the logged-in user, made through the app's create request (category 101). */
    private String createOrder(Activity owner, int intention, String price) {
        String[] number = new String[1];
        EasyHttp.post((LifecycleOwner) owner).api(new CreateOrderLoginApi().setOrderType("0").setOrderCarType("1")
                .setCategoryId("101").setCustomerName("王小明").setCustomerMobile(PHONE).setIntentionAmount(intention)
                .setSource("app:free").setPrice(price)).request(new OnHttpListener<HttpData<CreateOrderBean>>() {
            public void onSucceed(HttpData<CreateOrderBean> d) { number[0] = d.getData().getOrderNumber(); }
            public void onFail(Exception e) { throw new AssertionError(e); }
        });
        idle();
        return number[0];
    }

    /** The list of the order list page at the given tab. */
    private View page(FragmentActivity a, int tab) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == (tab == 0 ? BuyCarOrderFragment.class : BuyGoodsOrderFragment.class)) return f.getView();
        }
        throw new AssertionError("no page " + tab);
    }

    private List<?> rows(View page) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void myOrders() {
        login();
        OrderListActivity a = start(OrderListActivity.class);
        String mine = null;
        for (int i = 0; i < 10; i++) mine = createOrder(a, 5000, "300000");
        SmartRefreshLayout car = page(a, 0).findViewById(R.id.refresh_layout);
        car.autoRefresh();
        idle();
        assertEquals(mine, ((OrderListBean.ListBean) rows(page(a, 0)).get(0)).getOrderNumber());
        assertEquals(10, rows(page(a, 0)).size());
        car.autoLoadMore();
        idle();
        assertTrue(rows(page(a, 0)).size() > 10);
        click(a.findViewById(R.id.goods_order));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
        assertTrue(texts(page(a, 1)).contains("订单编号：M2020070100002"));
    }
}
