/*
 * A bottom popup that lists coupons and lets the user claim them. onCreate wires the views,
 * attaches two presenters and requests the list with the stored order type and id.
 * getCouponSuccess refills mCoupons, which the inner adapter reads directly, and switches between
 * the list and the empty text. A claim tap goes to the receive presenter; its success callback
 * shows a toast, raises a static refresh flag on one of two order screens chosen by order type,
 * and requests the list again.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import hc.wancun.com.R;
import hc.wancun.com.mvp.iview.findcar.GetAppiontUseCouponView;
import hc.wancun.com.mvp.iview.findcar.ReceiveCouponView;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.presenterimpl.findcar.GetAppiontUseCouponPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.findcar.ReceiveCouponPresenterImpl;
import hc.wancun.com.ui.activity.CountersignOrderActivity;
import hc.wancun.com.ui.activity.CreateAppointOrderActivity;

/**
 * 领取优惠券弹窗（XPopup 底部弹出）：按 setOrderType / setId 拉取可领取的优惠券，点击“立即领取”领取。
 * 领取成功后重新拉取列表，并把下单页的 isRefresh 置为 true（orderType "3" 为预约下单页，其它为会签下单页），
 * 下单页在弹窗关闭时据此刷新可用优惠券。
 */
public class GetAppiontCouponDialog extends BottomPopupView implements GetAppiontUseCouponView, ReceiveCouponView {

    /**
     * Read by every loadCoupons call, so setId and setOrderType need to run before the popup is
     * shown; if unset, null is passed to the presenter.
     */
    private String mId;
    private String mOrderType;

    private GetAppiontUseCouponPresenterImpl mCouponPresenter;
    private ReceiveCouponPresenterImpl mReceivePresenter;

    /**
     * Shared by the adapter and the success callback. The list is filled in place, so the adapter
     * must be notified after each change.
     */
    private final List<AppointCoupon> mCoupons = new ArrayList<>();
    private CouponAdapter mAdapter;
    private TextView mEmptyView;
    private RecyclerView mRecyclerView;

    public GetAppiontCouponDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 车型分类 id
     */
    public GetAppiontCouponDialog setId(String id) {
        mId = id;
        return this;
    }

    /**
     * 订单类型，和可用优惠券接口的 orderType 一致
     */
    public GetAppiontCouponDialog setOrderType(String orderType) {
        mOrderType = orderType;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.get_appiont_coupon_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.coupon_dialog_close).setOnClickListener(v -> dismiss());
        mEmptyView = findViewById(R.id.coupon_dialog_empty);
        mRecyclerView = findViewById(R.id.coupon_dialog_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CouponAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mCouponPresenter = new GetAppiontUseCouponPresenterImpl(getContext());
        // Both presenters report back to this popup through the view interfaces it implements.
        mCouponPresenter.attachView(this);
        mReceivePresenter = new ReceiveCouponPresenterImpl(getContext());
        mReceivePresenter.attachView(this);
        // The first request is made only here, after the views that the callback updates exist.
        loadCoupons();
    }

    private void loadCoupons() {
        mCouponPresenter.getCoupon(mOrderType, mId, "", false);
    }

    @Override
    public void getCouponSuccess(ListEntity<AppointCoupon> model) {
        // Cleared first so a reload after a claim replaces the list instead of appending to it. A
        // null model or list leaves it empty and shows the empty text.
        mCoupons.clear();
        if (model != null && model.getList() != null) {
            mCoupons.addAll(model.getList());
        }
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mCoupons.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mCoupons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void receiveCouponSuccess() {
        showToast("领取成功");
        // Only "3" selects the appoint-order screen; any other value, including null, selects the
        // countersign screen.
        if ("3".equals(mOrderType)) {
            CreateAppointOrderActivity.isRefresh = true;
        } else {
            CountersignOrderActivity.isRefresh = true;
        }
        // The list is requested again so each coupon's status is bound afresh after the claim.
        loadCoupons();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors change nothing here; the list keeps its last contents.
     */
    @Override
    public void onError() {
    }

    private class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.get_appiont_coupon_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppointCoupon coupon = mCoupons.get(position);
            holder.amount.setText("¥" + coupon.getAmount());
            holder.name.setText(coupon.getName());
            holder.rule.setText(coupon.getRule());
            holder.deadline.setText(coupon.getDeadline());
            // status 为 true 表示已经领取过
            if (coupon.isStatus()) {
                holder.receive.setText("已领取");
                holder.receive.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // Holders are reused, so the listener is removed here and both branches set text
                // and colour. Without this, a recycled row would keep the previous coupon's look
                // and click action.
                holder.receive.setOnClickListener(null);
            } else {
                holder.receive.setText("立即领取");
                holder.receive.setBackgroundColor(Color.parseColor("#2953FF"));
                // The lambda captures the coupon bound to this row, so the id sent always matches
                // the row shown; rebinding replaces the listener.
                holder.receive.setOnClickListener(v ->
                        mReceivePresenter.recriveCoupon(String.valueOf(coupon.getId()), true));
            }
        }

        @Override
        public int getItemCount() {
            return mCoupons.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView amount;
            final TextView name;
            final TextView rule;
            final TextView deadline;
            final TextView receive;

            /**
             * Looks up the five row views once per holder, so binding does not search the layout
             * again.
             */
            Holder(View itemView) {
                super(itemView);
                amount = itemView.findViewById(R.id.coupon_item_amount);
                name = itemView.findViewById(R.id.coupon_item_name);
                rule = itemView.findViewById(R.id.coupon_item_rule);
                deadline = itemView.findViewById(R.id.coupon_item_deadline);
                receive = itemView.findViewById(R.id.coupon_item_receive);
            }
        }
    }
}
