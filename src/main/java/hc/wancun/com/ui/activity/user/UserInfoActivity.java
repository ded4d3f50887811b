/*
 * Shows and edits the signed-in user's profile. initData fills sex and address from the first
 * locally stored User row, and fills avatar, id and masked phone from SharedPreferenceUtils;
 * onResume refreshes the nickname each time. onClick routes each bar either to another screen or
 * to a dialog. Sex and address choices update the bar text at once, then saveSex or saveAddress
 * sends them and posts MINE on success. A new avatar goes through addPhoto, uploadImg and
 * updateUserInfo in that order: the picked image is previewed locally, uploaded, and the returned
 * server path is set as the avatar and stored in preferences.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.base.BaseDialog;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.database.User;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.SaveUserAddressApi;
import hc.wancun.com.http.request.SaveUserSexApi;
import hc.wancun.com.http.request.UpdateImageApi;
import hc.wancun.com.http.request.UpdateUserInfoApi;
import hc.wancun.com.http.request.user.UserInfoEditActivity;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.UpdateImgBean;
import hc.wancun.com.ui.dialog.AddressDialog;
import hc.wancun.com.ui.dialog.SelectDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.LitePal;

/**
 * @name: UserInfoActivity
 * @describe:用户信息界面
 **/
public class UserInfoActivity extends MyActivity {
    TitleBar top;
    AppCompatImageView userAvatarImg;
    SettingBar userAvatar, userName, userId, realName, userAddress;
    SettingBar mSexBar;
    private SettingBar mPhoneBar;
    SettingBar mAddressBar;
    /**
     * Holds the LitePal User row. initData reads it once, and the intro branch of onClick reloads
     * it before use.
     */
    private User user;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, UserInfoActivity.class);

        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        mPhoneBar = findViewById(R.id.phone_bar);
        mSexBar = findViewById(R.id.sex_bar);
        mAddressBar = findViewById(R.id.address_bar);
        setOnClickListener(R.id.user_avatar, R.id.user_name, R.id.real_name, R.id.user_address, R.id.sex_bar, R.id.address_bar, R.id.user_info_bar);
    }

    @Override
    protected void initData() {
        // findFirst returns the first stored User row. Sex codes 1, 2 and 3 show 男, 女 and 保密; any
        // other value leaves the bar text as laid out.
        user = LitePal.findFirst(User.class);
        if (user.getUserSex() == 1) {
            mSexBar.setRightText("男");
        } else if (user.getUserSex() == 2) {
            mSexBar.setRightText("女");
        } else if (user.getUserSex() == 3) {
            mSexBar.setRightText("保密");
        }
        // The stored address goes through StringUtils.removeCity before display.
        mAddressBar.setRightText(StringUtils.removeCity(user.getUserAddress()));
        // The default avatar drawable is used both when the stored avatar is null (fallback) and
        // when loading fails (error). circleCrop matches the round preview in addPhoto.
        GlideApp.with(this)
                .load(SharedPreferenceUtils.getAvatar(this))
                .fallback(R.drawable.user_avatar_icon)
                .error(R.drawable.user_avatar_icon)
                .circleCrop()
                .into(userAvatarImg);
        userId.setRightText(SharedPreferenceUtils.getUID(this));
        // The stored phone is shown through StringUtils.phoneStar, not raw.
        mPhoneBar.setRightText(StringUtils.phoneStar(SharedPreferenceUtils.getPhone(this)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in initData, so an alias stored while another
        // screen was in front appears on return.
        userName.setRightText(SharedPreferenceUtils.getAlias(this));

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each of the seven ids registered in initView has one branch here.
        if (v.getId() == R.id.user_avatar) {
            addPhoto();
        } else if (v.getId() == R.id.user_name) {
            startActivity(UpdateNameActivity.class);
        } else if (v.getId() == R.id.real_name) {
            startActivity(RealCenterActivity.class);
        } else if (v.getId() == R.id.user_address) {
            startActivity(UserAddressListActivity.class);
        } else if (v.getId() == R.id.sex_bar) {
            // The list order 保密, 男, 女 with setSelect(0) preselects 保密. In onSelected, the single
            // chosen label is read as the first map value and mapped to the codes initData uses:
            // 保密 3, 男 1, 女 2.
            new SelectDialog.Builder(this)
                    .setTitle("请选择你的性别")
                    .setList("保密", "男", "女")
                    .setSingleSelect()
                    .setSelect(0)
                    .setListener(new SelectDialog.OnListener<String>() {

                        @Override
                        public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                            // The bar shows the choice before saveSex runs, so the text does not
                            // wait for the server reply.
                            mSexBar.setRightText(String.valueOf(data.values().toArray()[0]));
                            if (String.valueOf(data.values().toArray()[0]).equals("保密")) {
                                saveSex(3);
                            } else if (String.valueOf(data.values().toArray()[0]).equals("男")) {
                                saveSex(1);
                            } else if (String.valueOf(data.values().toArray()[0]).equals("女")) {
                                saveSex(2);
                            }


                        }

                    })
                    .show();
        } else if (v.getId() == R.id.address_bar) {
            new AddressDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new AddressDialog.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, String province, String city, String area) {
                            // When city is 市辖区 it is left out of the shown text, so province P,
                            // 市辖区, area A shows "P A". saveAddress still receives all three parts
                            // unchanged.
                            if (city.equals("市辖区")) {
                                mAddressBar.setRightText(province + " " + area);

                            } else {
                                mAddressBar.setRightText(province + " " + city + " " + area);

                            }
                            saveAddress(province, city, area);

                        }
                    })
                    .show();
        } else if (v.getId() == R.id.user_info_bar) {
            // Reloaded from LitePal instead of reusing the field, so the intro passed on is the
            // one stored now.
            user = LitePal.findFirst(User.class);
            UserInfoEditActivity.start(this, user.getUserIntro());
        }
    }


    /**
     * First network step of an avatar change: uploads the file at imgPath and passes the returned
     * server path to updateUserInfo. Only onSucceed is overridden, so a failed upload goes no
     * further.
     */
    private void uploadImg(String imgPath) {
        EasyHttp.post(this)
                .api(new UpdateImageApi()
                        .setUploadFile(new File(imgPath)))
                .request(new HttpCallback<HttpData<UpdateImgBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpdateImgBean> result) {
                        updateUserInfo(result.getData().getPath());
                    }
                });
    }

    /**
     * imgPath here is the server path from uploadImg. Preferences store it only after this update
     * succeeds, while the preview shown by addPhoto has already changed.
     */
    private void updateUserInfo(String imgPath) {
        EasyHttp.post(this)
                .api(new UpdateUserInfoApi()
                        .setMemberAvatar(imgPath))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        toast("头像更换成功");
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                        SharedPreferenceUtils.saveAvatar(UserInfoActivity.this, imgPath);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("头像更换失败，请重试");
                    }
                });
    }

    /**
     * onStart calls only hideDialog, without super.onStart, unlike cleanMessage in the fans list.
     * Success posts MINE, and there is no onFail override here.
     */
    final void saveSex(int sex) {
        EasyHttp.post(this)
                .api(new SaveUserSexApi()
                        .setSex(sex))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        hideDialog();

                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));

                    }
                });

    }

    /**
     * Follows the same pattern as saveSex. It sends the three parts as picked, including 市辖区, and
     * posts MINE on success.
     */
    final void saveAddress(String province, String city, String area) {
        EasyHttp.post(this)
                .api(new SaveUserAddressApi()
                        .setMemberProvince(province)
                        .setMemberCity(city)
                        .setMemberRegion(area))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        hideDialog();

                    }

                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE, ""));
                    }
                });

    }

    /**
     * Picks a single image, with the camera allowed and GIFs off. It crops to a fixed 1:1 frame
     * with a circular dimmed overlay, without compression, and hands the result to onResult.
     */
    private void addPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(false)
                .rotateEnabled(false)
                .hideBottomControls(true)
                .showCropFrame(false)
                .withAspectRatio(1, 1)
                .showCropGrid(false)
                .circleDimmedLayer(true)
                .setCropDimmedColor(Color.parseColor("#80000000"))
                .setCircleStrokeWidth(6)
                .isGif(false)
                .isCompress(false)
                .isOriginalImageControl(false)
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum is 1, so result.get(0) is the picked image. Cropped results
                        // use getCutPath and others use getRealPath; either way the circle preview
                        // is shown first and then that same file is uploaded.
                        if (result.get(0).isCut()) {
                            GlideApp.with(UserInfoActivity.this)
                                    .load(result.get(0).getCutPath())
                                    .circleCrop()
                                    .into(userAvatarImg);
                            uploadImg(result.get(0).getCutPath());
                        } else {
                            GlideApp.with(UserInfoActivity.this)
                                    .load(result.get(0).getRealPath())
                                    .circleCrop()
                                    .into(userAvatarImg);
                            uploadImg(result.get(0).getRealPath());

                        }

                    }

                    // Cancelling leaves the shown avatar and stored preferences untouched.
                    @Override
                    public void onCancel() {
                    }

                });
    }
}
