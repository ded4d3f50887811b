/*
 * Endless carousel of home-page case cards: getItemCount reports Integer.MAX_VALUE and each
 * position is mapped onto the backing list with a modulo, so the list repeats without end. Each
 * card shows an image, title and description, and tapping it opens CaseDetailActivity with the
 * case id. setList can swap in another list.
 */
package hc.wancun.com.adapter;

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
import hc.wancun.com.ui.activity.CaseDetailActivity;

import java.util.List;

public class CaseCarAdapter extends RecyclerView.Adapter<CaseCarAdapter.ViewHolder> {
    private List<HomeInfo.CasesBean> mList;
    private Context context;

    public CaseCarAdapter(Context context, List<HomeInfo.CasesBean> list) {
        this.context = context;
        this.mList = list;
    }

    public List<HomeInfo.CasesBean> getList() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying the adapter, so rows already bound keep their
     * old content until the caller triggers a refresh.
     */
    public void setList(List<HomeInfo.CasesBean> mList) {
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_case_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,final int position) {

        // An empty list leaves the row unbound, which also keeps the modulo below from dividing by
        // zero. With 3 cases, position 7 shows case 7 % 3 = 1.
        if (mList.size() > 0) {
            Glide.with(context)
                    .load(mList.get(position % mList.size()).getImage())
                    .into(holder.mImageView);

            holder.nameTv.setText(mList.get(position % mList.size()).getTitle());
            holder.descTv.setText(mList.get(position % mList.size()).getDesc());
            holder.itemView.setOnClickListener(view -> {

                // Checked again at click time because setList may have swapped in an empty list
                // after this row was bound.
                if (mList.isEmpty()) {
                    return;
                }
                context.startActivity(new Intent(context, CaseDetailActivity.class).putExtra("id", mList.get(position % mList.size()).getId()));

            });
        }

    }


    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public final TextView nameTv;
        public final TextView descTv;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.item_img);
            nameTv = (TextView) view.findViewById(R.id.item_name_tv);
            descTv = (TextView) view.findViewById(R.id.item_desc_tv);
        }
    }

}
