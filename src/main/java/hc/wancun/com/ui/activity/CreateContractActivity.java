/*
 * Collects the certificate details for an order's contract and uploads them in two steps: the
 * name, certificate number, front and back photos, and agreement to the transport fee. The first
 * ViewFlipper page handles the five certificate kinds picked from a bottom list. Picking the
 * business-license kind adds a second page for a mainland ID card. The OK button checks the
 * current page, shows a ContractDialog preview, and on confirm sends the image parts through
 * ContractImgUploadPresenter. Its uploadImgSuccess callback then sends the text fields through
 * ContractInfoUploadPresenter, and that success opens ResultActivity; every page switch or kind
 * change resets the shared type field, which drives both InputFilters.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yanzhenjie.album.Album;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.order.ContractImgUploadPresenter;
import hc.wancun.com.mvp.ipresenter.order.ContractInfoUploadPresenter;
import hc.wancun.com.mvp.iview.order.ContractImgUploadView;
import hc.wancun.com.mvp.iview.order.ContractInfoUploadView;
import hc.wancun.com.mvp.presenterimpl.order.ContractImgUploadPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.ContractInfoUploadPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.KeyBoardUtils;
import hc.wancun.com.utils.OrderStatusCode;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ContractDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view for both presenters, so their success callbacks arrive here in sequence: first
 * the image upload, then the info upload.
 */
public class CreateContractActivity extends BaseActivity implements ContractImgUploadView, ContractInfoUploadView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.content_layout)
    ConstraintLayout contentlayout;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.card_number_et)
    EditText cardNumberEt;
    @BindView(R.id.front_img)
    ImageView frontImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.back_group)
    Group backGroup;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.fee_shipping_btn)
    ImageView feeShippingBtn;
    @BindView(R.id.fee_shipping_tv)
    TextView feeShippingTv;
    @BindView(R.id.fee_shipping_group)
    Group feeShippingGroup;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.front_tv)
    TextView frontTv;

    /**
     * Both values come from the launching Intent extras; orderId goes into every upload request,
     * and money is only formatted into the fee checkbox labels.
     */
    private String orderId;
    private String money;
    private ContractImgUploadPresenter imgUploadPresenter;
    private ContractInfoUploadPresenter infoUploadPresenter;

    private String name;
    private String number;
    /**
     * Server-side code for the certificate kind, set from OrderStatusCode.getCertificateType when
     * a kind is picked; it starts at 19, which matches the ID-card layout the screen opens with,
     * and the OK checks branch on it.
     */
    private int certificateType = 19;
    private String frontImgUri = "";
    private String backImgUri = "";
    /**
     * Multipart image array rebuilt inside each confirm listener and cleared on every reset; it is
     * shared by the two upload paths.
     */
    private MultipartBody.Part[] parts;
    /**
     * These flags record that the first page's front and back pickers returned an image; initView
     * clears them when the kind changes.
     */
    private boolean isFront = false;
    private boolean isBack = false;
    /**
     * Length of the parts array on the first page: 2 for kinds with a back side and 1 for the
     * business license and passport, set in the kind picker.
     */
    private int partsSize = 2;

    /**
     * Static handle to the live instance, assigned in onCreate.
     */
    public static CreateContractActivity activity;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.name_et_02)
    EditText nameEt02;
    @BindView(R.id.card_number_et_02)
    EditText cardNumberEt02;
    @BindView(R.id.front_img_02)
    ImageView frontImg02;
    @BindView(R.id.back_img_02)
    ImageView backImg02;
    @BindView(R.id.fee_shipping_btn_02)
    ImageView feeShippingBtn02;
    @BindView(R.id.fee_shipping_tv_02)
    TextView feeShippingTv_02;
    /**
     * The second page's own image paths and flags, used only after the business-license flow has
     * moved the flipper to page two.
     */
    private String backImgUri02 = "";
    private String frontImgUri02 = "";
    /**
     * ID-card name and number from page two; they stay empty for every other kind and are still
     * passed to infoUpload.
     */
    private String idcardName = "";
    private String idcardNumber = "";

    private boolean isFront02 = false;
    private boolean isBack02 = false;

    /**
     * Mode read by both InputFilters at each keystroke: 0 to 4 follow the bottom-list positions,
     * and page two forces 0 so its fields behave like ID-card input.
     */
    public int type = 0;

    /**
     * Image paths for the ContractDialog preview; it is cleared and refilled on each OK press so
     * the preview shows only the current page's images.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contract);
        ButterKnife.bind(this);
        textViewTitle.setText("上传证件");
        okBtn.setText(R.string.next);
        // Missing extras leave these null, and both later reach formatPrice and RequestBody.create
        // unchecked.
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        feeShippingTv.setText("我同意支付车辆运输费" + StringUtils.formatPrice(money) + "元");
        feeShippingTv_02.setText("我同意支付车辆运输费" + StringUtils.formatPrice(money) + "元");
        // Each presenter is built with this activity and then attached as its view, so both must
        // exist before any OK press can upload.
        imgUploadPresenter = new ContractImgUploadPresenterImpl(this);
        imgUploadPresenter.attachView(this);
        infoUploadPresenter = new ContractInfoUploadPresenterImpl(this);
        infoUploadPresenter.attachView(this);
        activity = this;

        // Page one's filters are installed once here; page two's fields get the same filter
        // objects only when the flipper moves there.
        nameEt.setFilters(new InputFilter[]{filter});

        cardNumberEt.setFilters(new InputFilter[]{filter1});
    }

    // Restricts the name input depending on the selected certificate type
    InputFilter filter = new InputFilter() {
        // Returning "" drops the inserted text, and returning null accepts it unchanged; the whole
        // inserted source is tested, so a paste is kept or rejected as one unit.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // type is read at filter time, so changing it later changes the rules for all fields
            // that share this filter, on both pages.
            switch (type) {
                case 0:
                case 1:
                    // For positions 0 and 1, any source that StringUtils.isChinese accepts is
                    // dropped, and everything else is kept.
                    if (StringUtils.isChinese(source.toString())) {
                        return "";
                    }
                    break;
                case 2:
                case 3:
                    // For positions 2 and 3, letters always pass; other input is dropped only when
                    // isChinese accepts it, so digits and symbols still get through.
                    if (!StringUtils.isLetter(source.toString())) {
                        if (StringUtils.isChinese(source.toString())) {
                            return "";
                        }
                    }
                    break;
                case 4:
                    // Passport mode keeps only input that isLetter or isNum accepts; anything
                    // else, such as punctuation, is dropped.
                    if (!StringUtils.isLetter(source.toString()) && !StringUtils.isNum(source.toString())) {
                        return "";
                    }

                    break;
            }

            // An unmatched type falls through to accept everything.
            return null;
        }
    };

    // Restricts the certificate number input; for ID cards: 17 digits plus one check character
    InputFilter filter1 = new InputFilter() {
        // dstart is the insertion offset in the existing text, so the position rules apply to
        // where the character lands, not to the current length.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            switch (type) {
                case 0:
                    // Example: with 17 digits typed, dstart is 17, so the next character passes
                    // only if isIdCard accepts it; any insert at offset 18 or later is dropped,
                    // which caps typed input at 18 characters.
                    if (dstart < 17) {
                        if (!StringUtils.isNum(source.toString())) {
                            return "";
                        }
                    } else if (dstart == 17) {
                        if (!StringUtils.isIdCard(source.toString())) {
                            return "";
                        }
                    } else {
                        return "";
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    // The other four kinds share one alphanumeric rule with no length limit.
                    if (!StringUtils.isLetter(source.toString()) && !StringUtils.isNum(source.toString())) {
                        return "";
                    }
                    break;
            }

            return null;
        }
    };

    /**
     * A single handler covers the pickers, the fee checkboxes, OK, the kind chooser and the back
     * arrow, dispatched on view id.
     */
    @OnClick({R.id.back_img, R.id.front_img,
            R.id.ok_btn, R.id.tv, R.id.fee_shipping_btn, R.id.img_back_ll, R.id.front_img_02, R.id.back_img_02,
            R.id.fee_shipping_btn_02
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // selectCount(1) means the result list holds one image, so get(0) is the picked
                // file; the path is both shown and kept for the later upload.
                Album.image(this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(1)
                        .onResult(album -> {
                            // The path is stored and the flag set only inside the result callback,
                            // so cancelling the picker leaves the earlier image and flag
                            // unchanged.
                            Glide.with(this).load(album.get(0).getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(backImg);
                            backImgUri = album.get(0).getPath();
                            isBack = true;
                        })
                        .start();
                break;

            case R.id.front_img:
                Album.image(this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(1)
                        .onResult(album -> {
                            Glide.with(this).load(album.get(0).getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(frontImg);
                            frontImgUri = album.get(0).getPath();
                            isFront = true;
                        })
                        .start();
                break;

            case R.id.back_img_02:
                Album.image(this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(1)
                        .onResult(album -> {
                            Glide.with(this).load(album.get(0).getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(backImg02);
                            backImgUri02 = album.get(0).getPath();
                            isBack02 = true;
                        })
                        .start();
                break;

            case R.id.front_img_02:
                Album.image(this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(1)
                        .onResult(album -> {
                            Glide.with(this).load(album.get(0).getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(frontImg02);
                            frontImgUri02 = album.get(0).getPath();
                            isFront02 = true;
                        })
                        .start();
                break;
            // The checkbox state lives in the view's selected flag, which the OK checks read
            // directly.
            case R.id.fee_shipping_btn_02:
                feeShippingBtn02.setSelected(!feeShippingBtn02.isSelected());
                break;
            case R.id.fee_shipping_btn:
                feeShippingBtn.setSelected(!feeShippingBtn.isSelected());
                break;
            case R.id.ok_btn:

                // The displayed child decides which page's fields are validated and which upload
                // layout is built.
                if (viewFlipper.getDisplayedChild() == 0) {
                    // name and number are kept in fields because uploadImgSuccess reads them
                    // later, after the image upload returns.
                    name = nameEt.getText().toString();
                    number = cardNumberEt.getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        // Business-license type 11 asks for a company name instead of a personal
                        // name.
                        showToast(certificateType == 11 ? "请输入公司名称" : "请输入姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(number)) {
                        showToast("请输入证件号码");
                        return;
                    }
                    // The front-image check only fires for the five known codes; an unknown
                    // certificateType would pass without a front image.
                    if (!isFront) {
                        if (certificateType == 19) {
                            showToast("请上传身份证正面");
                            return;
                        } else if (certificateType == 11) {
                            showToast("请上传营业执照");
                            return;
                        } else if (certificateType == 17) {
                            showToast("请上传港澳通行证正面");
                            return;
                        } else if (certificateType == 18) {
                            showToast("请上传台胞证正面");
                            return;
                        } else if (certificateType == 13) {
                            showToast("请上传护照");
                            return;
                        }
                    }
                    // Only codes 19, 17 and 18 need a back image; the business license and
                    // passport go on without one.
                    if (!isBack) {
                        if (certificateType == 19) {
                            showToast("请上传身份证反面");
                            return;
                        } else if (certificateType == 17) {
                            showToast("请上传港澳通行证反面");
                            return;
                        } else if (certificateType == 18) {
                            showToast("请上传台胞证反面");
                            return;
                        }
                    }
                    // The business license skips the fee checkbox here, since its fee is agreed on
                    // page two.
                    if (!feeShippingBtn.isSelected() && certificateType != 11) {
                        showToast("请勾选运输费");
                        return;
                    }


                    // imgList is built only from non-empty paths, so for one-sided kinds the
                    // preview shows a single image.
                    imgList.clear();

                    if (!StringUtils.isEmpty(frontImgUri)) {
                        imgList.add(frontImgUri);
                    }

                    if (!StringUtils.isEmpty(backImgUri)) {
                        imgList.add(backImgUri);
                    }


                    // Every kind except the business license uploads straight from this confirm;
                    // the business license instead goes on to page two.
                    if (certificateType != 11) {

                        new XPopup.Builder(this)
                                .asCustom(new ContractDialog(this)
                                        .setImg(imgList)
                                        .setCardTypeTitle(nameTitle.getText().toString())
                                        .setType(cardType.getText().toString())
                                        .setName(nameEt.getText().toString())
                                        .setNum(cardNumberEt.getText().toString())
                                        .setListener(new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Index 0 always holds the front image and index 1
                                                // the back, under the same "uploadFile" form name;
                                                // with partsSize 1 only the front slot exists.
                                                parts = new MultipartBody.Part[partsSize];
                                                if (!StringUtils.isEmpty(frontImgUri)) {
                                                    File file = new File(frontImgUri);
                                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                                                    parts[0] = part;
                                                }
                                                if (!StringUtils.isEmpty(backImgUri)) {
                                                    File file = new File(backImgUri);
                                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                                                    parts[1] = part;
                                                }

                                                // Token, order id and certificate code are sent as
                                                // plain multipart text bodies next to the image
                                                // parts.
                                                RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                                                RequestBody orderIdd = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                                                RequestBody cardType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(certificateType));
                                                // Only the image upload starts here; the info upload
                                                // is chained from uploadImgSuccess.
                                                imgUploadPresenter.contractImgUpload(parts, token, orderIdd, cardType);
                                            }
                                        }))
                                .show();

                    } else {
                        // In the business-license flow, confirming this first preview does not
                        // upload anything; it only moves on to page two.
                        new XPopup.Builder(this)
                                .asCustom(new ContractDialog(this)
                                        .setImg(imgList)
                                        .setCardTypeTitle(nameTitle.getText().toString())
                                        .setType(cardType.getText().toString())
                                        .setName(nameEt.getText().toString())
                                        .setNum(cardNumberEt.getText().toString())
                                        .setListener(new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Page one's state, including frontImgUri, is left
                                                // as is, because page two's upload includes the
                                                // license image from it.
                                                viewFlipper.showNext();

                                                // Setting type to 0 switches the shared filters to
                                                // ID-card rules, which is what page two's fields
                                                // need.
                                                type = 0;

                                                // Page two's fields get the filters only now, so
                                                // they are unfiltered until the first move to this
                                                // page.
                                                nameEt02.setFilters(new InputFilter[]{filter});

                                                cardNumberEt02.setFilters(new InputFilter[]{filter1});
                                            }
                                        }))
                                .show();
                    }
                } else {
                    // These values reach infoUpload through uploadImgSuccess, next to the page-one
                    // company name and number.
                    idcardName = nameEt02.getText().toString();
                    idcardNumber = cardNumberEt02.getText().toString();

                    // Here the preview list is filled before validation runs, unlike page one.
                    imgList.clear();

                    if (!StringUtils.isEmpty(frontImgUri02)) {
                        imgList.add(frontImgUri02);
                    }

                    if (!StringUtils.isEmpty(backImgUri02)) {
                        imgList.add(backImgUri02);
                    }


                    // Page two always requires every ID-card item: name, number, both sides and
                    // the fee checkbox.
                    if (StringUtils.isEmpty(idcardName)) {
                        showToast("请输入姓名");
                        return;
                    }

                    if (StringUtils.isEmpty(idcardNumber)) {
                        showToast("请输入证件号码");
                        return;
                    }

                    if (!isFront02) {
                        showToast("请上传身份证正面");
                        return;
                    }

                    if (!isBack02) {
                        showToast("请上传身份证反面");
                        return;
                    }

                    if (!feeShippingBtn02.isSelected()) {
                        showToast("请勾选运输费");
                        return;
                    }

                    new XPopup.Builder(this)
                            .asCustom(new ContractDialog(this)
                                    .setImg(imgList)
                                    .setCardTypeTitle("姓名")
                                    .setType("大陆居民身份证")
                                    .setName(idcardName)
                                    .setNum(idcardNumber)
                                    .setListener(new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                            // Fixed three-slot layout: slot 0 is the
                                            // business-license image from page one, and slots 1
                                            // and 2 are the ID card's front and back.
                                            parts = new MultipartBody.Part[3];

                                            if (!StringUtils.isEmpty(frontImgUri)) {
                                                File file = new File(frontImgUri);
                                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                                                parts[0] = part;
                                            }
                                            if (!StringUtils.isEmpty(frontImgUri02)) {
                                                File file = new File(frontImgUri02);
                                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                                                parts[1] = part;
                                            }
                                            if (!StringUtils.isEmpty(backImgUri02)) {
                                                File file = new File(backImgUri02);
                                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                                                parts[2] = part;
                                            }

                                            RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                                            RequestBody orderIdd = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                                            // certificateType is still 11 here, so the server gets
                                            // the business-license code with all three images.
                                            RequestBody cardType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(certificateType));
                                            imgUploadPresenter.contractImgUpload(parts, token, orderIdd, cardType);

                                        }
                                    }))
                            .show();
                }
                break;
            case R.id.tv:
                // The keyboard is hidden first so it does not cover the bottom list.
                KeyBoardUtils.hide(this, tv);
                new XPopup.Builder(this)
                        .asBottomList(null, new String[]{
                                getResources().getString(R.string.id_card),
                                getResources().getString(R.string.business_license),
                                getResources().getString(R.string.hong_kong),
                                getResources().getString(R.string.tw),
                                getResources().getString(R.string.passport)
                        }, (position, text) -> {
                            cardType.setText(text);
                            nameTitle.setText(position == 1 ? "公司名称" : "姓名");
                            nameEt.setHint(position == 1 ? "请输入公司名称" : "请输入姓名");
                            // The code is looked up from the displayed item text, so the list text
                            // and OrderStatusCode have to match.
                            certificateType = OrderStatusCode.getCertificateType(text);
                            // The list position becomes the filter mode, e.g. picking the third
                            // item (position 2) applies the letter rules in both filters.
                            this.type = position;
                            if (position == 0) {
                                backGroup.setVisibility(View.VISIBLE);
                                frontTv.setText("大陆居民身份证正面");
                                backTv.setText("大陆居民身份证反面");
                                frontImg.setImageResource(R.drawable.id_card_front);
                                backImg.setImageResource(R.drawable.id_card_back);
                                // Kinds with two sides need a two-slot parts array; partsSize must
                                // match what the confirm listener fills.
                                partsSize = 2;
                                feeShippingGroup.setVisibility(View.VISIBLE);
                                // initView wipes page one's text, images and fee checkbox, so data
                                // entered for one kind never carries over into another.
                                initView();
                            } else if (position == 1) {
                                // INVISIBLE keeps the back-image space in the layout while hiding
                                // it, so the business license cannot pick a back image.
                                backGroup.setVisibility(View.INVISIBLE);
                                frontTv.setText("营业执照");
                                frontImg.setImageResource(R.drawable.company_img);
                                partsSize = 1;
                                feeShippingGroup.setVisibility(View.GONE);
                                initView();
                            } else if (position == 2) {
                                backGroup.setVisibility(View.VISIBLE);
                                frontTv.setText("港澳通行证正面");
                                backTv.setText("港澳通行证反面");
                                frontImg.setImageResource(R.drawable.id_card_front);
                                backImg.setImageResource(R.drawable.id_card_back);
                                partsSize = 2;
                                feeShippingGroup.setVisibility(View.VISIBLE);
                                initView();
                            } else if (position == 3) {
                                backGroup.setVisibility(View.VISIBLE);
                                frontTv.setText("台胞证正面");
                                backTv.setText("台胞证反面");
                                frontImg.setImageResource(R.drawable.id_card_front);
                                backImg.setImageResource(R.drawable.id_card_back);
                                partsSize = 2;
                                feeShippingGroup.setVisibility(View.VISIBLE);
                                initView();
                            } else if (position == 4) {
                                backGroup.setVisibility(View.INVISIBLE);
                                frontTv.setText("护照页");
                                frontImg.setImageResource(R.drawable.id_card_front);
                                partsSize = 1;
                                feeShippingGroup.setVisibility(View.VISIBLE);
                                initView();
                            }
                        }).show();

                break;
            case R.id.img_back_ll:
                // On page two the back arrow returns to page one instead of closing, and throws
                // away everything entered on page two.
                if (viewFlipper.getDisplayedChild() == 1) {
                    viewFlipper.showPrevious();
                    // Restoring type 1 puts the filters back in business-license mode, since that
                    // is the only kind that leads to page two.
                    type = 1;

                    nameEt02.setText(null);
                    cardNumberEt02.setText(null);
                    idcardName = "";
                    idcardNumber = "";

                    feeShippingBtn02.setSelected(false);

                    frontImgUri02 = "";
                    backImgUri02="";
                    // parts is dropped so a later confirm builds a fresh array.
                    parts = null;

                    isFront02 = false;
                    isBack02 = false;

                    frontImg02.setImageResource(R.drawable.id_card_front);
                    backImg02.setImageResource(R.drawable.id_card_back);

                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * Resets only the first page; page two's state is cleared separately by the back handlers.
     */
    private void initView() {
        frontImgUri = "";
        backImgUri = "";
        parts = null;
        nameEt.setText(null);
        cardNumberEt.setText(null);

        isFront = false;
        isBack = false;

        feeShippingBtn.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors the back-arrow branch so that the hardware back button and the toolbar
        // arrow leave the same state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewFlipper.getDisplayedChild() == 1) {
                viewFlipper.showPrevious();
                type = 1;

                nameEt02.setText(null);
                cardNumberEt02.setText(null);
                idcardName = "";
                idcardNumber = "";

                feeShippingBtn02.setSelected(false);

                frontImgUri02 = "";
                backImgUri02="";
                parts = null;

                isFront02 = false;
                isBack02 = false;

                frontImg02.setImageResource(R.drawable.id_card_front);
                backImg02.setImageResource(R.drawable.id_card_back);
            } else {
                finish();
            }
            // Returning true consumes the back key, so the superclass never finishes the activity
            // itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError() {

    }

    /**
     * This is the second step of the upload chain: it runs only after the images were accepted,
     * using values stored at the OK press.
     */
    @Override
    public void uploadImgSuccess() {
        // For kinds other than the business license, idcardName and idcardNumber are still empty
        // strings here.
        infoUploadPresenter.infoUpload(orderId, String.valueOf(certificateType), name, number, idcardName, idcardNumber);
    }

    /**
     * The result screen gets the order id, a fixed "contract" type and the caller's tag extra;
     * this activity is not finished here.
     */
    @Override
    public void infoUploadSuccess() {
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", "contract")
                .putExtra("tag", getIntent().getStringExtra("tag")));
    }
}
