/*
 * Drives an endlessly scrolling product strip. The item count is Integer.MAX_VALUE, and each
 * position maps back into the product list by remainder, so the products repeat in order. Each row
 * shows image, title, subtitle and price text, and a tap opens NowCarDetailActivity with the
 * product id. The backing list can be swapped through setList.
 */
package hc.wancun.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.HomeInfo;
import hc.wancun.com.ui.activity.NowCarDetailActivity;

import java.util.List;

public class TimeCarAdapter extends RecyclerView.Adapter<TimeCarAdapter.ViewHolder> {

    private Context context;
    private List<HomeInfo.ProductBean> mList;


    public TimeCarAdapter(Context context, List<HomeInfo.ProductBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public List<HomeInfo.ProductBean> getList() {
        return mList;
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void setList(List<HomeInfo.ProductBean> mList) {
        this.mList = mList;
    }

    @Override
    public TimeCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_now_car_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(TimeCarAdapter.ViewHolder holder, int position) {
        // An empty list skips binding entirely, which also avoids a remainder by zero; with 3
        // products, position 7 maps to index 7 % 3 = 1.
        if (mList.size() > 0) {
            Glide.with(context).load(mList.get(position % mList.size()).getImage())// 图片地址
                    .into(holder.mImageView);
            holder.nameTv.setText(mList.get(position % mList.size()).getTitle());
            holder.descTv.setText(mList.get(position % mList.size()).getSubtitle());
            holder.money.setText(mList.get(position % mList.size()).getSubdesc());
            holder.itemView.setOnClickListener(v -> {
                // The index is recomputed at click time from the captured position and the current
                // list.
                context.startActivity(new Intent(context, NowCarDetailActivity.class).putExtra("id", mList.get(position % mList.size()).getProductId()));
            });
        }
    }

    @Override
    public int getItemCount() {

        // Reporting Integer.MAX_VALUE makes the list effectively unbounded; only the remainder in
        // onBindViewHolder ties positions to real items.
        return Integer.MAX_VALUE;
    }


    /**
     * Caches the four views of home_now_car_item so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public final TextView descTv;
        public final TextView nameTv;
        public final TextView money;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.item_img);
            nameTv = (TextView) view.findViewById(R.id.item_name_tv);
            descTv = (TextView) view.findViewById(R.id.item_desc_tv);
            money = view.findViewById(R.id.item_money);

        }
    }
}
