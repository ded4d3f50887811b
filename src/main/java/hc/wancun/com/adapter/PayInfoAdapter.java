/*
 * Binds one payment record per row. Each row shows a status label with a background chosen by
 * status, the payment type, the formatted amount, and the payee's name, account and bank, each
 * with its own copy button. When the record has images, a three-column grid shows them. Tapping an
 * image opens PhotoPageActivity with the full image list and a one-based position, using a
 * shared-element scene transition on Lollipop and later. The context passed in serves layouts, the
 * image adapter, activity starts and clipboard copies, and must be an Activity for the transition
 * cast.
 */
package hc.wancun.com.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.ui.activity.PhotoPageActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayInfoAdapter extends BaseQuickAdapter<PayInfo, BaseViewHolder> {
    private Context context;
    /**
     * Holds the image adapter for the most recently bound row that has images; each such bind
     * replaces it.
     */
    private OrderImgConfigAdapter adapter;

    public PayInfoAdapter(int layoutResId, @Nullable List<PayInfo> list, Context context) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayInfo item) {
        final TextView titleTv = helper.getView(R.id.item_title_tv);
        final TextView nameTv = helper.getView(R.id.item_name_tv);
        final TextView moneyTv = helper.getView(R.id.item_money_tv);
        TextView userNameTv = helper.getView(R.id.user_name);
        TextView accountTv = helper.getView(R.id.account);
        TextView bankNameTv = helper.getView(R.id.bank_name);
        TextView copyAccount = helper.getView(R.id.copy_account);
        TextView copyUserName = helper.getView(R.id.copy_user_name);
        TextView copyBankNameTv = helper.getView(R.id.copy_bank_name);
        TextView payStatus = helper.getView(R.id.pay_status);
        final Group group = helper.getView(R.id.group);
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        payStatus.setText(item.getStatus_txt());
        // A true status uses the line colour as background, and false uses the edit_text_black
        // drawable.
        payStatus.setBackgroundResource(item.isStatus() ?R.color.line:R.drawable.edit_text_black);
        // getImages must return a non-null list; an empty list hides the whole group, including
        // the RecyclerView.
        if (item.getImages().size() > 0) {
            group.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item, item.getImages(), context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // position + 1 sends a one-based index, so tapping the first image passes
                        // 1 along with the full list.
                        context.startActivity(new Intent(context, PhotoPageActivity.class).putStringArrayListExtra("list", item.getImages()).putExtra("position", position + 1),
                                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
                    } else {
                        // Before Lollipop there is no transition bundle, so the same intent is
                        // started plainly.
                        context.startActivity(new Intent(context, PhotoPageActivity.class).putStringArrayListExtra("list", item.getImages()).putExtra("position", position + 1));
                    }
                }
            });
        } else {
            group.setVisibility(View.GONE);
        }
        titleTv.setText(item.getType());
        nameTv.setText(item.getType());
        // The yuan sign is prefixed to whatever StringUtils.formatPrice returns for the amount.
        moneyTv.setText("¥" + StringUtils.formatPrice(item.getAmount()));
        userNameTv.setText(item.getName());
        accountTv.setText(item.getAccount());
        bankNameTv.setText(item.getBank());
        // Listeners are reset on every bind, so a recycled row copies the current item's values
        // rather than a previous item's.
        copyAccount.setOnClickListener(v -> StringUtils.copyInfo(context, item.getAccount(), null));
        copyUserName.setOnClickListener(v -> StringUtils.copyInfo(context, item.getName(), null));
        copyBankNameTv.setOnClickListener(v -> StringUtils.copyInfo(context, item.getBank(), null));
    }
}
