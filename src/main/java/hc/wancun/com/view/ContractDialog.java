/*
 * Shows a centred popup with a contract party's ID card type, name and number, a row of images,
 * and cancel and OK buttons. Setters store the values before show. onCreate fills in only the
 * non-empty texts, applies the button colours, and lays the images out in a grid whose column
 * count equals the number of images, so they sit in one row. Tapping an image opens
 * PhotoPageActivity with the whole list and a 1-based position, using a scene transition on API 21
 * and up. Cancel always dismisses, while OK dismisses only when autoDismiss is set.
 */
package hc.wancun.com.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderImgConfigAdapter;
import hc.wancun.com.ui.activity.PhotoPageActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractDialog extends CenterPopupView implements View.OnClickListener {

    private String type, name, num, typeTitle;
    /**
     * Resource IDs resolved in onCreate; no setter changes them, so the defaults always apply.
     */
    private int cancleTextColor = R.color.cancle_text_color, okTextColor = R.color.black;
    /**
     * Starts empty and is replaced by the caller's list in setImg.
     */
    private List<String> imgList = new ArrayList<>();
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    private TextView cardTypeTitle, cardType, cardName, cardNum, cancelTv, okTv;
    private RecyclerView recyclerView;
    private OrderImgConfigAdapter adapter;
    private Context context;

    public ContractDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cardType = findViewById(R.id.card_type);
        cardName = findViewById(R.id.card_name);
        cardNum = findViewById(R.id.card_num);
        // tv2 receives the optional card type title label set through setCardTypeTitle.
        cardTypeTitle = findViewById(R.id.tv2);
        recyclerView = findViewById(R.id.recyclerView);
        cancelTv = findViewById(R.id.cancel_tv);
        okTv = findViewById(R.id.ok_tv);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        // Empty or null values leave the layout's own text in place.
        if (!StringUtils.isEmpty(type)) {
            cardType.setText(type);
        }
        if (!StringUtils.isEmpty(name)) {
            cardName.setText(name);
        }
        if (!StringUtils.isEmpty(num)) {
            cardNum.setText(num);
        }
        if (!StringUtils.isEmpty(typeTitle)) {
            cardTypeTitle.setText(typeTitle);
        }
        cancelTv.setTextColor(getResources().getColor(cancleTextColor));
        okTv.setTextColor(getResources().getColor(okTextColor));
        // The span count equals the image count, so three images give three columns in a single
        // row; GridLayoutManager rejects a span count below 1, so at least one image must be set
        // before show.
        GridLayoutManager manager = new GridLayoutManager(context, imgList.size());
        recyclerView.setLayoutManager(manager);
        adapter = new OrderImgConfigAdapter(R.layout.contract_img_item, imgList, context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // makeSceneTransitionAnimation needs API 21 or higher and an Activity, so the
                // context must be an Activity for this cast.
                if (Build.VERSION.SDK_INT >= 21) {
                    // The cast requires the list passed to setImg to be an ArrayList; the position
                    // is sent 1-based, so a tap on item 0 sends 1.
                    context.startActivity(new Intent(context, PhotoPageActivity.class).putStringArrayListExtra(
                            "list", (ArrayList<String>) imgList).putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(
                            (Activity) context).toBundle());
                } else {
                    context.startActivity(new Intent(context, PhotoPageActivity.class).putStringArrayListExtra(
                            "list", (ArrayList<String>) imgList).putExtra("position", position + 1));
                }
            }
        });
    }

    public ContractDialog setType(String type) {
        this.type = type;
        return this;
    }

    public ContractDialog setName(String name) {
        this.name = name;
        return this;
    }

    public ContractDialog setNum(String num) {
        this.num = num;
        return this;
    }

    /**
     * The caller's list object is kept as it is, and onCreate reads it for both the column count
     * and the adapter.
     */
    public ContractDialog setImg(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public ContractDialog setCardTypeTitle(String title) {
        this.typeTitle = title;
        return this;
    }

    public ContractDialog setListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ContractDialog setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.contract_dialog_layout;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; cancel notifies its optional listener and then always
        // dismisses.
        if (v == cancelTv) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == okTv) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // When autoDismiss is false, the confirm listener must close the popup itself.
            if (popupInfo.autoDismiss) dismiss();
        }
    }


}
