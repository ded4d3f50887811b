/*
 * Shows a centred popup that lists ten fixed purchase options in a three-column grid. setList
 * builds configList from four parallel arrays and marks an entry as selected when its index
 * appears in the given entities. initView then gives that list to AddConfigAdapter, so setList
 * must run before the popup is created. The OK button notifies the confirm listener, and the
 * caller reads the edited entries back through getConfigList.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import hc.wancun.com.R;
import hc.wancun.com.adapter.AddConfigAdapter;
import hc.wancun.com.mvp.model.AddConfig;
import hc.wancun.com.mvp.model.QuickMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class BuyCarConfigDialog extends CenterPopupView implements View.OnClickListener {
    private TextView okBtn;
    private ImageView backImg;
    private OnConfirmListener confirmListener;
    private RecyclerView recyclerView;
    private List<AddConfig> configList = new ArrayList<>();
    private AddConfigAdapter addConfigAdapter;
    /**
     * title, type, hit and request are parallel arrays read at the same index, and each holds ten
     * entries; they must keep the same length and order.
     */
    private String[] title = {"装潢", "保险", "上牌费", "配置单", "价格单",
            "配置码", "加价", "赠保养", "车载礼包", "其他"};
    private int[] type = {1, 1, 1, 3, 4, 2, 1, 1, 2, 2};
    /**
     * Indices 3 and 4 have an empty hint and an empty request key, matching their type values of 3
     * and 4.
     */
    private String[] hit = {"请输入装潢费用", "请输入保险费用", "请输入上牌费用", "", "",
            "请输入配置代码", "请输入加价金额", "请输入赠送保养的金额", "请输入车载礼包内容", "请补充其他服务内容"};
    private String[] request = {"decorate", "insurance", "licensingFee", "", "",
            "configureCode", "markup", "giftMaintenance", "carGiftPackage", "other"};
    private Context context;

    public BuyCarConfigDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        okBtn = findViewById(R.id.ok_btn);
        backImg = findViewById(R.id.back_img);
        recyclerView = findViewById(R.id.recyclerView);

        backImg.setOnClickListener((v) -> {
            dismiss();
        });
        okBtn.setOnClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        // The adapter is given configList itself, so it shows whatever setList has put there by
        // this point.
        addConfigAdapter = new AddConfigAdapter(R.layout.add_config_item, context, configList);
        recyclerView.setAdapter(addConfigAdapter);
    }

    public BuyCarConfigDialog setListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // popupInfo.autoDismiss, set when the popup is built, decides whether tapping OK also
        // closes it.
        if (popupInfo.autoDismiss) dismiss();
    }

    /**
     * Each call appends ten more entries, so calling it twice yields twenty entries and breaks the
     * index match below.
     */
    public BuyCarConfigDialog setList(List<QuickMultipleEntity> list) {
        // An empty list takes the else branch, which adds all ten entries unselected.
        if (list.size() > 0) {
            for (int i = 0; i < title.length; i++) {
                configList.add(new AddConfig(title[i], false, type[i], hit[i], request[i]));
                // Mark the entry as selected when its index is in the given list
                for (int j = 0; j < list.size(); j++) {
                    // For example, a list with indices 2 and 5 replaces entries 2 and 5 with
                    // selected copies; duplicate indices just replace the entry again, and indices
                    // outside 0–9 match nothing.
                    if (i == list.get(j).getIndex()) {
                        // set(i) replaces the entry that was just added only because configList
                        // started empty, which keeps position i equal to array index i.
                        configList.set(i, new AddConfig(title[i], true, type[i], hit[i], request[i]));
                    }
                }
            }
        } else {
            for (int i = 0; i < title.length; i++) {
                configList.add(new AddConfig(title[i], false, type[i], hit[i], request[i]));
            }
        }
        return this;
    }

    public List<AddConfig> getConfigList() {
        // Returns the adapter's data, including any edits the user made; the adapter exists only
        // after onCreate, so this must not be called earlier.
        return addConfigAdapter.getData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.config_dialog_layout;
    }
}
