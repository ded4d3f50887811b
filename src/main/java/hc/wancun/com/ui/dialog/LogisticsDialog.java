/*
 * Shows a dialog with a goods order's shipping details: carrier name, tracking number with a copy
 * action, a timeline list, and a header holding the delivery address. The caller must call setId
 * with the order number after construction; that fires the request at once, and the views are
 * filled only when the response arrives. Only the first logistics entry is displayed, and when the
 * list is null or empty the whole block of logistics views is hidden. No loading indicator is
 * shown, since onStart and onEnd do nothing.
 */
package hc.wancun.com.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import hc.wancun.com.R;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.GoodsDetailApi;
import hc.wancun.com.http.request.order.GoodsDetailBean;
import hc.wancun.com.ui.adapter.GoodsLogisticsAdapter;
import hc.wancun.com.utils.StringUtils;

import okhttp3.Call;

public final class LogisticsDialog {

    public static final class Builder
            extends BaseDialog.Builder<LogisticsDialog.Builder> implements OnHttpListener {

        private AppCompatActivity mContext;
        private RecyclerView mRecyclerView;
        private GoodsLogisticsAdapter adapter;
        private GoodsDetailBean goodsDetailBean;
        /**
         * These are filled only in the success branch where logistics data exists.
         */
        private AppCompatTextView mLogisticsName, mLogisticsNumber, mCopyNumber;
        /**
         * Group toggles the visibility of all logistics views together.
         */
        private Group mGroup;

        /**
         * No animation or gravity is set here, so the base builder's defaults apply.
         */
        public Builder(AppCompatActivity context) {
            super(context);
            mContext = context;
            setContentView(R.layout.goods_logistics_info_layout);
            initView();
        }

        private void initView() {
            mLogisticsName = findViewById(R.id.logistics_name);
            mLogisticsNumber = findViewById(R.id.logistics_number);
            mCopyNumber = findViewById(R.id.copy_number);
            mRecyclerView = findViewById(R.id.recycler_view);
            mGroup = findViewById(R.id.group);
        }

        /**
         * Returns immediately while the request runs asynchronously, so the dialog can be shown
         * before its content arrives.
         */
        public LogisticsDialog.Builder setId(String id) {
            getGoodsDetail(id);
            return this;
        }

        /**
         * Reuses the timeline item layout as the list header, hiding status and time so only the
         * address text and the mark icon remain.
         */
        private View getHeaderView(String address) {
            // header view
            View headView = View.inflate(getContext(), R.layout.goods_logistics_info_item, null);
            AppCompatTextView logiStatus = headView.findViewById(R.id.logistics_status);
            AppCompatTextView logiTime = headView.findViewById(R.id.logistics_time);
            AppCompatTextView logiDesc = headView.findViewById(R.id.logistics_address);
            AppCompatImageView logiImg = headView.findViewById(R.id.icon);
            logiStatus.setVisibility(View.GONE);
            logiTime.setVisibility(View.GONE);
            logiDesc.setText(address);
            logiImg.setImageResource(R.drawable.mark_icon_05);
            return headView;
        }

        private void getGoodsDetail(String id) {
            EasyHttp.post(mContext)
                    .api(new GoodsDetailApi().setMileageOrderNumber(id))
                    .request(new HttpCallback<HttpData<GoodsDetailBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<GoodsDetailBean> data) {
                            goodsDetailBean = data.getData();
                            // Testing null before size sends both a missing list and an empty list
                            // to the hiding branch.
                            if (goodsDetailBean.getLogistics() != null && goodsDetailBean.getLogistics().size() > 0) {
                                mGroup.setVisibility(View.VISIBLE);
                                mLogisticsName.setText(goodsDetailBean.getLogistics().get(0).getCompany());
                                mLogisticsNumber.setText(goodsDetailBean.getLogistics().get(0).getMileageOrderLogisticsLogisticsNumber());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                mRecyclerView.setLayoutManager(layoutManager);
                                // A new adapter is built per response, with the first entry's
                                // description list as its rows.
                                adapter = new GoodsLogisticsAdapter(R.layout.goods_logistics_info_item,
                                        goodsDetailBean.getLogistics().get(0).getMileageOrderLogisticsDesc());
                                mRecyclerView.setAdapter(adapter);
                                // Parts are joined with single spaces in the order city, province,
                                // district, street; with values A, B, C, D this gives "[收货地址]A B C
                                // D", and the next string adds a second line "Name Phone".
                                String location = "[收货地址]" +
                                        goodsDetailBean.getMileageOrderAddress().getCity() + " " +
                                        goodsDetailBean.getMileageOrderAddress().getProvince() + " " +
                                        goodsDetailBean.getMileageOrderAddress().getDistrict() + " " +
                                        goodsDetailBean.getMileageOrderAddress().getAddress();

                                String shouHuoRen = "\n" +
                                        goodsDetailBean.getMileageOrderAddress().getName() + " " +
                                        goodsDetailBean.getMileageOrderAddress().getPhone();
                                adapter.setHeaderView(getHeaderView(location + shouHuoRen));
                                // Attached only in this branch, and it reads the number from
                                // goodsDetailBean at click time.
                                mCopyNumber.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StringUtils.copyInfo(getContext(),
                                                goodsDetailBean.getLogistics().get(0).getMileageOrderLogisticsLogisticsNumber());
                                    }
                                });
                            } else {
                                mGroup.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        /**
         * Left empty, so no wait dialog appears while loading.
         */
        @Override
        public void onStart(Call call) {
        }

        @Override
        public void onSucceed(Object data) {
            if (data instanceof HttpData) {
                ToastUtils.show(((HttpData) data).getMessage());
            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.show(e.getMessage());
        }

        @Override
        public void onEnd(Call call) {
        }
    }
}
