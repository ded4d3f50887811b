package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.SettingEditTextBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;
import hc.wancun.com.ui.activity.order.CreateBuyCarActivity;
import hc.wancun.com.ui.activity.order.OrderDetailActivity;
import hc.wancun.com.ui.activity.order.PayActivity;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;

public class BuyCarJobsTest extends JobTestBase {

    /** Clicks the row at the adapter position of a list. */
    private void row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    private void type(Activity a, int barId, String text) {
        ((SettingEditTextBar) a.findViewById(barId)).getRightView().setText(text);
    }

    @Test
    public void buyCarOrderFreeConsult() {
        login();
        Intent i = new Intent(context(), SelectCarListActivity.class).putExtra("id", 1).putExtra("type", "");
        SelectCarListActivity list = start(SelectCarListActivity.class, i);
        row(list, R.id.recyclerView, 0);
        row(list, R.id.recycler_view2, 1);
        CreateBuyCarActivity create = (CreateBuyCarActivity) next(list);
        assertTrue(texts(create).toString(), texts(create).contains("2020款 330Li xDrive"));
        type(create, R.id.user_name_bar, "王五");
        type(create, R.id.user_phone_bar, "13900000009");
        click(create.findViewById(R.id.create_order_btn));
        Intent detail = shadowOf(create).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").startsWith("HC"));
    }

    @Test
    public void buyCarOrderPaysIntentionOrRefusesEmptyName() {
        login();
        CreateBuyCarActivity create = start(CreateBuyCarActivity.class,
                new Intent(context(), CreateBuyCarActivity.class).putExtra("id", 104));
        type(create, R.id.user_name_bar, "");
        assertFalse(create.findViewById(R.id.create_order_btn).isEnabled());
        type(create, R.id.user_name_bar, "赵六");
        type(create, R.id.user_phone_bar, "13900000008");
        click(create.findViewById(R.id.tab1));
        click(create.findViewById(R.id.create_order_btn));
        assertEquals(PayActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }
}
