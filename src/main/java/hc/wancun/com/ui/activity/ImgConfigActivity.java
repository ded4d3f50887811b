/*
 * Lets the user pick, view and remove up to three images, then upload them and return the
 * resulting paths and ids to the caller. The starting paths come from the "imgList" extra. Two
 * lists are kept in step: imgList backs the three-column grid and ends with an empty "" add tile
 * while there is room, and imgFile holds only the real paths. Item clicks open PhotoPageActivity
 * on imgFile. Child clicks pass a permission check for storage and camera before addPhoto opens
 * the Album picker or removes an entry. Save sends every path through the presenter, and
 * upLoadSuccess returns result code 2.
 */
package hc.wancun.com.ui.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.album.Album;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.ImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.findcar.UpLoadConfigImgPresenter;
import hc.wancun.com.mvp.iview.findcar.UpLoadConfigImgView;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.presenterimpl.findcar.UpLoadConfigImgPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImgConfigActivity extends BaseActivity implements UpLoadConfigImgView {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Adapter data, which may end with the "" placeholder; onCreate replaces this initial list
     * with the one from the intent.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Real image paths only, so imgFile's indices match imgList's for every entry before the
     * placeholder.
     */
    private List<String> imgFile = new ArrayList<>();
    private ImgConfigAdapter adapter;
    /**
     * True while imgList ends with the "" placeholder tile.
     */
    private boolean isShowAdd=true;
    public static final int REQUEST_PERMISSION_CODE = 200;

    private MultipartBody.Part[] parts;
    private UpLoadConfigImgPresenter upLoadConfigImgPresenter;
    /**
     * Both permissions must be granted before a child click runs addPhoto.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    List<String> mPermissionList = new ArrayList<>();

    /**
     * The view and position of the last child click, kept so onRequestPermissionsResult can finish
     * that action after a grant.
     */
    private View view;
    private int position;
    //用来判断是否有权限被拒绝了
    private boolean hasPermissionDismiss = false;
    /**
     * Goes false when a denial comes back with no rationale to show; the next child click then
     * opens the app's settings page instead of asking again.
     */
    private boolean noTask = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_config);
        ButterKnife.bind(this);
        textViewRight.setText(R.string.save_text);
        textViewTitle.setText(R.string.img_config_title);
        initRecyclerView();
        // The presenter reports back through upLoadSuccess and onError on this activity.
        upLoadConfigImgPresenter = new UpLoadConfigImgPresenterImpl(this);
        upLoadConfigImgPresenter.attachView(this);
    }

    private void initRecyclerView() {
        // The caller must supply the "imgList" extra; its size decides whether the add tile is
        // shown.
        imgList = getIntent().getStringArrayListExtra("imgList");
        // For example, two paths a and b give imgFile [a, b] and imgList [a, b, ""], so the third
        // cell is the add tile.
        if (imgList.size() < 3) {
            imgFile.addAll(imgList);
            imgList.add("");
            isShowAdd=true;
        } else if (imgList.size() == 3) {
            imgFile.addAll(imgList);
            isShowAdd=false;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImgConfigAdapter(imgList, this);
        recyclerView.setAdapter(adapter);
        // The viewer gets imgFile, which has no placeholder, and the clicked position plus one.
        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            // ActivityOptions.makeSceneTransitionAnimation needs API 21, so older devices start
            // the viewer without a transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivity(new Intent(ImgConfigActivity.this, PhotoPageActivity.class)
                                .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                                .putExtra("position", position + 1),
                        ActivityOptions.makeSceneTransitionAnimation(ImgConfigActivity.this).toBundle());
            } else {
                startActivity(new Intent(ImgConfigActivity.this, PhotoPageActivity.class)
                        .putStringArrayListExtra("list", (ArrayList<String>) imgFile)
                        .putExtra("position", position + 1));
            }
        });

        // Collects every permission that is not yet granted; the clicked view and position are
        // stored first so they survive the permission round trip.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPermissionList.clear();//清空没有通过的权限
            ImgConfigActivity.this.view = view;
            ImgConfigActivity.this.position = position;
            //逐个判断是否还有未通过的权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(ImgConfigActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // Once the system no longer shows a request dialog, the only way to grant is the
                // app details settings screen.
                if (!noTask) {
                    //只要选择了“拒绝且不再询问”，下次都不会有dialog回调，要去设置APP去手动开启权限
                    showToast("请点击权限，并打开全部权限");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } else {
                    //有权限没有通过，需要申请
                    ActivityCompat.requestPermissions(ImgConfigActivity.this, permissions, REQUEST_PERMISSION_CODE);
                }
            } else {//说明权限都已经通过，可以做你想做的事情去
                // Everything is granted, so the action runs now and both flags are reset.
                addPhoto(view, position);
                noTask = true;
                hasPermissionDismiss = false;
            }
        });
    }

    /**
     * 请求权限后的回调
     *
     * @param requestCode  申请码
     * @param permissions  申请的权限
     * @param grantResults 申请的权限是否通过
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is passed to super only.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                //如果有权限没有被允许
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                    noTask = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    showToast("请允许权限后再试！");
                    return;
                }
            }
            if (!hasPermissionDismiss) {
                //全部权限通过，可以进行下一步操作
                addPhoto(view, position);
                noTask = true;
                hasPermissionDismiss = false;
            }
        }
    }

    private void addPhoto(View view, int position) {
        // A tag of 0 opens the picker; any other tag removes the entry at position.
        if ((int) view.getTag() == 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(true)
                    .columnCount(3)
                    .selectCount(3 - (imgList.size() - 1))
                    .onResult(result -> {
                        // Each pick is inserted at index 0, so picks land ahead of existing photos
                        // in reverse order and "" stays last: [a, ""] plus picks x, y gives [y, x,
                        // a, ""].
                        if (result.size() < 3) {
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(0, result.get(i).getPath());
                                imgFile.add(0, result.get(i).getPath());
                            }
                            isShowAdd = true;
                        }
                        // Three picks replace every earlier entry in both lists, and no
                        // placeholder is added back.
                        if (result.size() == 3) {
                            imgList.clear();
                            imgFile.clear();
                            for (int i = 0; i < result.size(); i++) {
                                imgList.add(result.get(i).getPath());
                                imgFile.add(result.get(i).getPath());
                            }
                            isShowAdd = false;
                        }
                        // When picks fill the last free cells, the placeholder sits at index 3 and
                        // is dropped: [y, x, a, ""] becomes [y, x, a].
                        if (imgList.size() > 3) {
                            imgList.remove(3);
                            isShowAdd = false;
                        }
                        adapter.notifyDataSetChanged();
                    })
                    .onCancel(result -> {
                    })
                    .start();
        } else {
            // The same index is removed from both lists, because real paths come before the
            // placeholder in imgList.
            imgList.remove(position);
            imgFile.remove(position);

            // Removing from a full grid brings back the add tile.
            if (imgList.size() < 3 && !isShowAdd) {
                imgList.add("");
                isShowAdd = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back_ll, R.id.textView_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                this.finish();
                break;
            case R.id.textView_right:
                // At least one image is needed before uploading.
                if (imgFile.size() <= 0) {
                    ToastUtils.toast(this, getResources().getString(R.string.upload_img));
                } else {
                    // Each path becomes one part under the form field "uploadFile", named after
                    // its file; the token is sent as a separate part.
                    parts = new MultipartBody.Part[imgFile.size()];
                    for (int i = 0; i < imgFile.size(); i++) {
                        File file = new File(imgFile.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                        parts[i] = body;
                    }
                    RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), HyPerCarApplication.getToken());
                    upLoadConfigImgPresenter.upLoadConfigImg(parts, token);
                }
                break;
        }
    }

    @Override
    public void upLoadSuccess(UpLoadImgConfig upLoadImgConfig) {
        // Returns the local paths together with the uploaded ids joined by
        // StringUtils.listToString.
        setResult(2, new Intent().putStringArrayListExtra("imgList", (ArrayList<String>) imgFile)
                .putExtra("imgId", StringUtils.listToString(upLoadImgConfig.getId())));
        finish();
    }

    @Override
    public void onError() {

    }
}
