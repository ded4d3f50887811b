/*
 * Company certification form, either editable or read-only. Started with an OrgBean through start,
 * initData fills the fields and images from it and disables input; started without one, the user
 * fills four text fields and picks four images. On submit every image is uploaded, each server
 * path lands in imgId at its own slot, and the response that fills the last slot calls
 * companyReal. A successful submission posts a REAL_NAME event so RealCenterActivity reloads, then
 * finishes.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.request.real.CompanyRealApi;
import hc.wancun.com.http.response.CertificationInfoBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.activity.other.ImageSelectActivity;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * desc　　　: 公司认证
 */
public class RealCompanyActivity extends MyActivity {
    @BindView(R.id.top)
    TitleBar top;
    @BindView(R.id.real_company_name)
    SettingEditTextBar realCompanyName;

    @BindView(R.id.bind_card_code)
    SettingEditTextBar bindCardCode;
    @BindView(R.id.bind_card_boss)
    SettingEditTextBar bindCardBoss;
    @BindView(R.id.bind_card_boss_id)
    SettingEditTextBar bindCardBossId;

    @BindView(R.id.business_img)
    AppCompatImageView businessImg;
    @BindView(R.id.business_bank_img)
    AppCompatImageView businessBankImg;
    @BindView(R.id.boss_id_front)
    AppCompatImageView bossIdFront;
    @BindView(R.id.boss_id_back)
    AppCompatImageView bossIdBack;
    @BindView(R.id.real_company_btn)
    AppCompatButton realCompanyBtn;

    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.tv5)
    AppCompatTextView tv5;

    /**
     * Local paths of picked images, one slot per image view (business, bank, ID front, ID back);
     * a re-pick replaces its slot. Submission requires all four.
     */
    private List<String> imgList = new ArrayList<>(Arrays.asList(new String[4]));
    /**
     * Server paths returned by UpdateImageApi, kept in the slot of the image they came from. They
     * are sent as the images of CompanyRealApi.
     */
    private List<String> imgId = new ArrayList<>(Arrays.asList(new String[4]));

    /**
     * Null when the activity is opened without a "code" extra; non-null switches initData to
     * read-only display.
     */
    private CertificationInfoBean.OrgBean orgBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_company;
    }

    /**
     * The bean goes under the key "code", which initData reads back with getSerializableExtra.
     */
    public static void start(Context context, CertificationInfoBean.OrgBean bean) {
        Bundle bundle = new Bundle();
        // 第一个参数是键，第二个参数是要传的对象
        bundle.putSerializable("code", bean);
        Intent intent = new Intent(context, RealCompanyActivity.class);
        // 从Intent过去enxtra
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.business_img, R.id.business_bank_img, R.id.boss_id_front, R.id.boss_id_back, R.id.real_company_btn);

        InputTextHelper.with(this)
                .addView(realCompanyName.getRightView(), 1)
                .addView(bindCardCode.getRightView(), 18)
                .addView(bindCardBoss.getRightView(), 1)
                .addView(bindCardBossId.getRightView(), 15)
                .setMain(realCompanyBtn)
                .build();
    }

    @Override
    protected void initData() {
        // Limits the code and the legal person ID inputs to 18 characters as typed.
        bindCardCode.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        bindCardBossId.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        Intent intent = this.getIntent();
        //拿到传过来的数据
        orgBean = (CertificationInfoBean.OrgBean) intent.getSerializableExtra("code");
        // Read-only mode: fields show the saved entry, inputs are disabled and the submit button
        // is hidden.
        if (orgBean != null) {
            realCompanyName.setRightText(orgBean.getMemberAuthOrgName());
            bindCardCode.setRightText(orgBean.getMemberAuthOrgNumber());
            bindCardBoss.setRightText(orgBean.getMemberAuthOrgLegalName());
            // The legal person's ID number is displayed masked by StringUtils.idCardStar.
            bindCardBossId.setRightText(StringUtils.idCardStar(orgBean.getMemberAuthOrgLegalNumber()));

            //GlideApp加载网络图片
            GlideApp.with(this).load(orgBean.getMemberAuthOrgImages().get(0))
                    .into(businessImg);
            GlideApp.with(this).load(orgBean.getMemberAuthOrgImages().get(1))
                    .into(businessBankImg);
            GlideApp.with(this).load(orgBean.getMemberAuthOrgImages().get(2))
                    .into(bossIdFront);
            GlideApp.with(this).load(orgBean.getMemberAuthOrgImages().get(3))
                    .into(bossIdBack);

            realCompanyName.getRightView().setEnabled(false);
            bindCardCode.getRightView().setEnabled(false);
            bindCardBoss.getRightView().setEnabled(false);
            bindCardBossId.getRightView().setEnabled(false);

            businessImg.setEnabled(false);
            businessBankImg.setEnabled(false);
            bossIdFront.setEnabled(false);
            bossIdBack.setEnabled(false);

            // With the button gone, companyReal cannot be reached in read-only mode.
            realCompanyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.business_img:
                // Only the first returned path is used. The matching imgId slot is cleared so a
                // stale upload of the replaced image is not reused and the next submit uploads
                // again.
                ImageSelectActivity.start(this, data -> {
                    GlideApp.with(this).load(data.get(0))
                            .into(businessImg);
                    imgList.set(0, data.get(0));
                    imgId.set(0, null);
                });
                break;
            case R.id.business_bank_img:
                ImageSelectActivity.start(this, data -> {
                    GlideApp.with(this).load(data.get(0))
                            .into(businessBankImg);
                    imgList.set(1, data.get(0));
                    imgId.set(1, null);
                });
                break;
            case R.id.boss_id_front:
                ImageSelectActivity.start(this, data -> {
                    GlideApp.with(this).load(data.get(0))
                            .into(bossIdFront);
                    imgList.set(2, data.get(0));
                    imgId.set(2, null);

                });
                break;
            case R.id.boss_id_back:
                ImageSelectActivity.start(this, data -> {
                    GlideApp.with(this).load(data.get(0))
                            .into(bossIdBack);
                    imgList.set(3, data.get(0));
                    imgId.set(3, null);
                });
                break;
            case R.id.real_company_btn:
                // Worked case: all four picked fills imgList. If an imgId slot is empty, for
                // example one left from an interrupted run, all four are uploaded again; the last
                // upload triggers companyReal. If imgId is full, the uploads are skipped and only
                // the submission is resent.
                if (imgList.contains(null)) {
                    toast("请完善图片");
                } else {
                    if (imgId.contains(null)) {
                        upLoadImg();
                    } else {
                        companyReal();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The org type is fixed to "CRED_ORG_USCC"; the text values are read from the fields at call
     * time, and images are the server paths in imgId, in slot order.
     */
    private void companyReal() {
        EasyHttp.post(this)
                .api(new CompanyRealApi()
                        .setOrgType("CRED_ORG_USCC")
                        .setOrgName(realCompanyName.getRightText().toString())
                        .setOrgNumber(bindCardCode.getRightText().toString())
                        .setLegalName(bindCardBoss.getRightText().toString())
                        .setLegalNumber(bindCardBossId.getRightText().toString())
                        .setImages(imgId)
                )
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        //认证成功发送通知
                        toast("公司认证成功");
                        // RealCenterActivity listens for code REAL_NAME and reloads its certification
                        // info.
                        EventBusUtils.post(new EventMessage(EventCode.REAL_NAME, ""));
                        // Closes the form only on success; after a failure the user stays on it
                        // and can press the button again.
                        finish();
                    }
                });
    }

    /**
     * 遍历上传图片
     */
    private void upLoadImg() {
        // Clears all four slots, so the completion check only counts responses from this run;
        // images uploaded earlier are sent again.
        Collections.fill(imgId, null);
        for (int i = 0; i < imgList.size(); i++) {
            // A per-iteration copy of the index for the callback; responses can arrive in any
            // order, and each writes only its own slot.
            int slot = i;
            EasyHttp.post(this)
                    .api(new UpdateImageApi().setUploadFile(new File(imgList.get(i))))
                    .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<UpdateImgBean> result) {
                            //拿到返回的图片地址数组，用作提交
                            imgId.set(slot, result.getData().getPath());
                            // The response that fills the last imgId slot submits; with four
                            // images, that is the fourth upload to succeed. A failed upload leaves
                            // a slot empty, so nothing is submitted until the button is pressed
                            // again.
                            if (!imgId.contains(null)) {
                                companyReal();
                            }
                        }
                    });
        }
    }
}
