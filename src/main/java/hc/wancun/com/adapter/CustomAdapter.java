/*
 * Endless carousel of home-page article cards, built like the case carousel: Integer.MAX_VALUE
 * items, with each position reduced modulo the article count. Each card shows an image, title and
 * description. Tapping a card opens ShareWebActivity with the article URL and a fixed page title.
 * It also passes the share description, image and share title for sharing.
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
import hc.wancun.com.ui.activity.ShareWebActivity;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private List<HomeInfo.ArticlesBean> mList;
    private Context context;

    public CustomAdapter(Context context, List<HomeInfo.ArticlesBean> list) {
        this.context = context;
        this.mList = list;
    }

    public List<HomeInfo.ArticlesBean> getList() {
        return mList;
    }

    /**
     * Swaps the list reference without notifying the adapter; rows already bound refresh only
     * after a notify call.
     */
    public void setList(List<HomeInfo.ArticlesBean> mList) {
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,final int position) {

        // Skips binding when the list is empty, which also avoids a modulo by zero. With 5
        // articles, position 12 shows article 12 % 5 = 2.
        if (mList.size() > 0) {
            Glide.with(context)
                    .load(mList.get(position % mList.size()).getImage())
                    .into(holder.mImageView);

            holder.nameTv.setText(mList.get(position % mList.size()).getTitle());
            holder.descTv.setText(mList.get(position % mList.size()).getDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The extras are read at click time through the captured position, so
                    // whichever list is current when the user taps decides which article opens.
                    context.startActivity(new Intent(context, ShareWebActivity.class).putExtra("url",
                            mList.get(position % mList.size()
                            ).getUrl()).putExtra("title", "文章详情")
                            .putExtra("desc", mList.get(position % mList.size()
                            ).getDesc_share()).putExtra("img",
                            mList.get(position % mList.size()
                            ).getImage()).putExtra("share_title",
                            mList.get(position % mList.size()
                            ).getTitle_share()));
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Lets the user scroll almost without end; the real number of articles is mList's size.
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
