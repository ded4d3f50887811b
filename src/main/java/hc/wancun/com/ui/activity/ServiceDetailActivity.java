/*
 * Shows one order service passed in as the "service" extra. Its name appears in the title bar and
 * the heading, along with its price. Its description and HTML detail each appear in a group that
 * is hidden when the text is empty. The only action is the back area, which closes the screen.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

public class ServiceDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.desc_group)
    Group descGroup;
    @BindView(R.id.detail_group)
    Group detailGroup;

    private String id;
    private OrderServiceList.OtherBean otherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);

        // Read back as a Serializable, matching the object the list screen's item click puts into
        // the intent.
        otherBean = (OrderServiceList.OtherBean) getIntent().getSerializableExtra("service");
        textViewTitle.setText(otherBean.getName());
        title.setText(otherBean.getName());
        money.setText("¥" + StringUtils.formatPrice(otherBean.getAmount()));
        // When opened from the list screen, desc or detail is non-empty, so at least one of the
        // two groups stays visible.
        if(StringUtils.isEmpty(otherBean.getDesc())){
            descGroup.setVisibility(View.GONE);
        }else{
            desc.setText(otherBean.getDesc());
        }
        if(StringUtils.isEmpty(otherBean.getDetail())){
            detailGroup.setVisibility(View.GONE);
        }else{
            // Html.fromHtml renders the markup as styled text instead of showing the tags.
            detail.setText(Html.fromHtml(otherBean.getDetail()));
        }
        id = otherBean.getId();
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
