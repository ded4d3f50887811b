/*
 * Shows the detail of one experience voucher or coupon passed as a serializable extra, and lets
 * the user expand its instructions, use it or give it away. The int extra tag picks the type: 0
 * reads an ExperienceList and hides the phone and button groups, any other value reads a
 * CouponList. Both paths fill the same text views and keep the full instructions in detail, which
 * the toggle switches between full and two-line text. The use and give actions read couponList,
 * which is set only on the non-zero tag path.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.utils.StringUtils;

public class ExperienceDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_icon)
    TextView moneyIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.desc_02)
    TextView desc02;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.use_btn)
    TextView useBtn;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.open_img)
    ImageView openImg;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.giving_btn)
    TextView givingBtn;
    @BindView(R.id.history_coupon_icon)
    ImageView historyCouponIcon;
    @BindView(R.id.phone_group)
    Group phoneGroup;
    @BindView(R.id.btn_group)
    Group btnGroup;
    @BindView(R.id.more)
    TextView more;

    /**
     * Static self-reference: set in onCreate, cleared in onDestroy only while it still points to
     * this instance.
     */
    public static ExperienceDetailActivity activity;
    private ExperienceList experience;
    private CouponList couponList;

    /**
     * Full instruction text; detailTv shows either this or a two-line cut of it depending on
     * expand.
     */
    private String detail;
    private boolean expand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_detail);
        ButterKnife.bind(this);

        activity = this;

        // The more label is hidden on both paths.
        more.setVisibility(View.GONE);

        // A missing tag defaults to 0, the experience path.
        int tag = getIntent().getIntExtra("tag", 0);
        if (tag == 0) {
            phoneGroup.setVisibility(View.GONE);
            btnGroup.setVisibility(View.GONE);

            experience = (ExperienceList) getIntent().getSerializableExtra("item");

            textViewTitle.setText(experience.getName());

            name.setText(experience.getName());
            money.setText(StringUtils.formatPrice(experience.getAmount()));
            desc.setText(experience.getRule());
            ruleTv.setText(experience.getRule());
            time.setText("有效期至" + experience.getDeadline());
            detail = experience.getInstruction();
            detailTv.setText(StringUtils.getSubString(this, detailTv, experience.getInstruction(), 2));

            // When an item is both used and expired, the expired icon wins because it is set
            // second.
            if (experience.isIsUse()) {
                historyCouponIcon.setVisibility(View.VISIBLE);
                historyCouponIcon.setImageResource(R.drawable.coupon_isuse_icon);
            }
            if (experience.isIsExpire()) {
                historyCouponIcon.setVisibility(View.VISIBLE);
                historyCouponIcon.setImageResource(R.drawable.history_coupom_icon);
            }
        } else {
            couponList = (CouponList) getIntent().getSerializableExtra("item");

            // The phone group shows only when the coupon has a sender phone, which is then
            // formatted into phone below.
            phoneGroup.setVisibility(StringUtils.isEmpty(couponList.getFrom_phone()) ? View.GONE : View.VISIBLE);

            textViewTitle.setText(couponList.getName());

            name.setText(couponList.getName());
            money.setText(StringUtils.formatPrice(couponList.getAmount()));
            desc.setText(couponList.getDesc());
            ruleTv.setText(couponList.getRule());
            time.setText("有效期至" + couponList.getDeadline());
            detail = couponList.getInstruction();

            detailTv.setText(StringUtils.getSubString(this, detailTv, couponList.getInstruction(), 2));

            if (!StringUtils.isEmpty(couponList.getFrom_phone()))
                phone.setText(StringUtils.setPhone(couponList.getFrom_phone()));

            if (couponList.isIsUse()) {
                historyCouponIcon.setVisibility(View.VISIBLE);
                historyCouponIcon.setImageResource(R.drawable.coupon_isuse_icon);
            }
            if (couponList.isIsExpire()) {
                historyCouponIcon.setVisibility(View.VISIBLE);
                historyCouponIcon.setImageResource(R.drawable.history_coupom_icon);
            }
        }

        // The expand arrow appears only when showMore reports that detail needs more than two
        // lines.
        openImg.setVisibility(StringUtils.showMore(this, detailTv, detail, 2) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back_ll, R.id.use_btn, R.id.open_img, R.id.giving_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.use_btn:
                finish();
                // Closes this screen and the coupon list through its static reference, then sets
                // one MainActivity flag by order type: 1 sets showTimeCar, any other value
                // showFindCar.
                CouponListActivity.activity.finish();
                if (couponList.getOrder_type() == 1) {
                    MainActivity.showTimeCar = true;
                } else {
                    MainActivity.showFindCar = true;
                }
                break;
            case R.id.open_img:
                // Toggles between full text and the two-line cut, swapping the arrow icon to
                // match; expand flips after the text is set.
                if (!expand) {
                    openImg.setImageResource(R.drawable.pack_up_icon);
                    detailTv.setText(detail);
                } else {
                    detailTv.setText(StringUtils.getSubString(this, detailTv, detail, 2));
                    openImg.setImageResource(R.drawable.open_icon);
                }
                expand = !expand;
                break;
            case R.id.giving_btn:
                // Passes the coupon's name and id to GivingCouponActivity.
                startActivity(new Intent(this, GivingCouponActivity.class)
                        .putExtra("couponName", couponList.getName())
                        .putExtra("couponId", couponList.getId()));
                break;
        }
    }
}
