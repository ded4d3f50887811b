/*
 * Shows the logistics entries handed over by start() in a vertical RecyclerView, with no network
 * request of its own. The list travels as a serializable extra under "code" and is read back in
 * initData(). initData() then builds a LogisticsAdapter over that list.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.response.OrderDetailBean;
import hc.wancun.com.ui.adapter.LogisticsAdapter;

import java.io.Serializable;
import java.util.List;

public class LogisticsActivity extends MyActivity {

    public static void start(Context context, List<OrderDetailBean.LogisticsBean> list){
        Bundle bundle =new Bundle();
        // The cast needs the list object itself to be Serializable, such as an ArrayList.
        // Otherwise it throws ClassCastException before the activity starts.
        bundle.putSerializable("code", (Serializable) list);
        context.startActivity(new Intent(context,LogisticsActivity.class).putExtras(bundle));
    }
    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LogisticsAdapter adapter;
    private List<OrderDetailBean.LogisticsBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Unchecked cast. If the extra is absent this gives null, which is passed to the adapter
        // unchanged.
        list = (List<OrderDetailBean.LogisticsBean>) getIntent().getSerializableExtra("code");
        LinearLayoutManager uiManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(uiManager);//LinearLayoutManager实现ListView效果
         adapter = new LogisticsAdapter(R.layout.logistics_item,list,LogisticsActivity.this);
        recyclerView.setAdapter(adapter);
    }
}
