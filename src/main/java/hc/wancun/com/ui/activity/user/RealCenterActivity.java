/*
 * Shows the user's certification state and routes to the forms that change it. initData builds the
 * company list adapter over the shared list, then calls getCertification, whose callback stores
 * the response in infoBean, refills list in place and calls setView to swap prompt bars for detail
 * layouts. onClick reads infoBean, so the bind-card and company bars do nothing until the first
 * response arrives. The activity registers on the default EventBus in onCreate and unregisters in
 * onDestroy, so onReceiveEvent can trigger a reload.
 */
package hc.wancun.com.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.real.CertificationInfoApi;
import hc.wancun.com.http.response.CertificationInfoBean;
import hc.wancun.com.ui.adapter.RealCompanyAdapter;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows real-name, bank card and company certification state from one CertificationInfoApi call.
 * It reloads that state when an EventMessage with code REAL_NAME arrives, the code RealCompanyActivity
 * posts after a successful company submission.
 */
public class RealCenterActivity extends MyActivity {
    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.real_name_bar)
    SettingBar realNameBar;
    @BindView(R.id.real_name_status)
    AppCompatTextView realNameStatus;
    @BindView(R.id.real_name_user)
    AppCompatTextView realNameUser;
    @BindView(R.id.real_name_card_id)
    AppCompatTextView realNameCardId;
    @BindView(R.id.real_name_type)
    AppCompatTextView realNameType;
    @BindView(R.id.real_name_privacy)
    AppCompatTextView realNamePrivacy;
    @BindView(R.id.bind_card_bar)
    SettingBar bindCardBar;
    @BindView(R.id.bind_card_update)
    SettingBar bindCardUpdate;
    @BindView(R.id.bind_card_name)
    SettingBar bindCardName;
    @BindView(R.id.bind_card_bank_name)
    SettingBar bindCardBankName;
    @BindView(R.id.real_name_card_item_layout)
    ConstraintLayout realNameCardItemLayout;
    @BindView(R.id.bind_card_bank)
    SettingBar bindCardBank;
    @BindView(R.id.bind_card_phone)
    SettingBar bindCardPhone;
    @BindView(R.id.bind_card_item_layout)
    LinearLayout bindCardItemLayout;
    @BindView(R.id.real_company_bar)
    SettingBar realCompanyBar;
    @BindView(R.id.real_company_add)
    SettingBar realCompanyAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.real_company_item_layout)
    LinearLayout realCompanyItemLayout;

    /**
     * Created in initData before the first request, because the request callback calls
     * notifyDataSetChanged on it.
     */
    private RealCompanyAdapter realCompanyAdapter;
    /**
     * The same list object is handed to the adapter and read by the item click handler, so it is
     * only cleared and refilled, never replaced.
     */
    private List<CertificationInfoBean.OrgBean> list = new ArrayList<>();

    /**
     * Null until getCertification first succeeds; each later success overwrites it with the newest
     * response.
     */
    private CertificationInfoBean infoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_center;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.real_name_bar, R.id.real_name_privacy, R.id.bind_card_bar,
                R.id.bind_card_update, R.id.real_company_bar, R.id.real_company_add);
    }

    @Override
    protected void initData() {
        // The adapter must exist before getCertification runs, since the success callback calls
        // notifyDataSetChanged on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        realCompanyAdapter = new RealCompanyAdapter(R.layout.real_company_list_item, list);
        recyclerView.setAdapter(realCompanyAdapter);

        realCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the entries the adapter is currently showing.
                RealCompanyActivity.start(RealCenterActivity.this, list.get(position));
            }
        });

        getCertification();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.real_name_bar:
                startActivity(RealNameActivity.class);
                break;
            case R.id.bind_card_bar:
                // No response has arrived yet, so the click is ignored rather than read from a
                // null infoBean.
                if (infoBean == null) {
                    break;
                }
                // A null auth name means real-name certification is not done; the toast asks the
                // user to complete it first.
                if (infoBean.getMemberAuthName() == null) {
                    toast("请先完成实名认证");
                } else {
                    BindCardActivity.start(this, infoBean.getMemberAuthName());
                }
                break;
            case R.id.bind_card_update:
                // Passes the current holder name, card number and bank mobile, so BindCardActivity
                // opens with the existing card filled in.
                BindCardActivity.start(this, infoBean.getMemberAuthName(),
                        infoBean.getBank().getMemberBankCardNumber(),
                        infoBean.getBank().getMemberBankMobile());
                break;
            case R.id.real_company_bar:
                if (infoBean == null) {
                    break;
                }
                if (infoBean.getMemberAuthName() == null) {
                    toast("请先完成实名认证");
                } else {
                    startActivity(RealCompanyActivity.class);
                }
                break;
            case R.id.real_company_add:
                // Opens the form with no OrgBean extra, so RealCompanyActivity starts editable;
                // list item clicks pass their entry and open it read-only.
                startActivity(RealCompanyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only if the default EventBus does not already hold this activity, so it is not
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while still registered, so a second unregister never happens.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Runs from initData and again on each REAL_NAME event; each success replaces infoBean and
     * redraws through setView.
     */
    public void getCertification() {
        EasyHttp.post(this)
                .api(new CertificationInfoApi())
                .request(new HttpCallback<HttpData<CertificationInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CertificationInfoBean> result) {
                        infoBean = result.getData();
                        // A null org list leaves list and the adapter unchanged, so entries from
                        // an earlier response stay shown.
                        if (result.getData().getOrg() != null) {
                            list.clear();
                            list.addAll(result.getData().getOrg());
                            realCompanyAdapter.notifyDataSetChanged();
                        }
                        setView();
                    }
                });
    }

    private void setView() {
        // Without an auth name nothing is changed, so the layout's initial visibility stays. The
        // method only hides bars and shows details; it never reverses an earlier switch.
        if (infoBean.getMemberAuthName() != null) {
            realNameBar.setVisibility(View.GONE);
            realNameCardItemLayout.setVisibility(View.VISIBLE);

            realNameUser.setText(infoBean.getMemberAuthName());
            // The ID number is shown masked by StringUtils.idCardStar rather than in full.
            realNameCardId.setText(StringUtils.idCardStar(infoBean.getMemberAuthNumber()));
            if (infoBean.getBank() != null) {
                bindCardBar.setVisibility(View.GONE);
                bindCardItemLayout.setVisibility(View.VISIBLE);
                bindCardName.setRightText(infoBean.getMemberAuthName());
                bindCardBankName.setRightText(infoBean.getBank().getMemberBankBank());
                bindCardBank.setRightText(StringUtils.bankCardStar(infoBean.getBank().getMemberBankCardNumber()));
                bindCardPhone.setRightText(infoBean.getBank().getMemberBankMobile());
            }
            // An empty org list counts like a null one: the company bar stays visible.
            if (infoBean.getOrg() != null && infoBean.getOrg().size() > 0) {
                realCompanyBar.setVisibility(View.GONE);
                realCompanyItemLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // REAL_NAME is the code RealCompanyActivity posts after a successful submission; other
        // codes are left to the base class.
        if (event.getCode() == EventCode.REAL_NAME) {
            getCertification();
        }
    }
}
