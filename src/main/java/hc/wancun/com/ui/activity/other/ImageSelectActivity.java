/*
 * Image picker. start stores the caller's listener in a static field and launches with a maximum
 * of at least 1. initData requests storage permission; once it is granted, loadImages queries
 * MediaStore on a background thread and posts the path list back to the main thread. Grid taps
 * toggle selection up to the maximum and update the title-bar label with an n/max count. The right
 * button hands a copy of the selection to the stored listener and closes; a finishing screen
 * always clears the stored listener.
 */
package hc.wancun.com.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;

/**
 * 从相册选图：按修改时间倒序列出设备上的图片，点击勾选或取消，最多选 max 张；
 * 点标题栏右侧的“完成”把所选图片的文件路径交给 {@link OnPhotoSelectListener} 并关闭。
 */
public final class ImageSelectActivity extends MyActivity {

    private static final String MAX_SELECT = "max";

    /** 每行几张 */
    private static final int SPAN_COUNT = 4;

    /**
     * 等待结果的监听器。选图页只能有一个在前台，所以打开时记下，交付结果或关闭时清掉，不需要
     * onActivityResult。
     */
    private static OnPhotoSelectListener sPendingListener;

    private RecyclerView mRecyclerView;
    private View mEmptyView;

    private int mMaxSelect;
    private final List<String> mAllImages = new ArrayList<>();
    private final List<String> mSelectImages = new ArrayList<>();
    private ImageAdapter mAdapter;

    /**
     * 选一张图片。
     */
    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        start(activity, 1, listener);
    }

    /**
     * 最多选 maxSelect 张图片。
     */
    public static void start(BaseActivity activity, int maxSelect, OnPhotoSelectListener listener) {
        // The listener is kept in a static field, not the intent, so a second start before the
        // first screen closes replaces it.
        sPendingListener = listener;
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        // Values below 1 are raised to 1, so 0 or -3 still allow one image.
        intent.putExtra(MAX_SELECT, Math.max(1, maxSelect));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_image_select_list);
        mEmptyView = findViewById(R.id.tv_image_select_empty);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mAdapter = new ImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        setTitle("选择图片");
        // Defaults to 1 when the extra is absent, matching the clamp in start.
        mMaxSelect = getInt(MAX_SELECT, 1);
        // Runs before any image loads, so the button starts at 0/max and disabled.
        updateConfirm();
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant loads nothing and leaves the grid empty.
                        if (all) {
                            loadImages();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        toast(R.string.common_permission_fail);
                        // A denial closes the screen, and onDestroy then drops the pending
                        // listener, so the caller gets no callback.
                        finish();
                    }
                });
    }

    /**
     * 在后台查询媒体库，查完回到主线程刷新列表。
     */
    private void loadImages() {
        // The query runs off the main thread. post brings the result back to the main thread,
        // which is the only place mAllImages and the adapter change.
        new Thread(() -> {
            List<String> images = queryImages();
            post(() -> {
                mAllImages.clear();
                mAllImages.addAll(images);
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mAllImages.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        // The selection skips rows of size 0, and DATE_MODIFIED DESC puts the newest images first.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        String selection = MediaStore.Images.Media.SIZE + " > ?";
        // try-with-resources closes the cursor on every path; the early return covers a null
        // cursor from the resolver.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, new String[]{"0"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // 媒体库里可能还留着已删掉的文件
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    images.add(path);
                }
            }
        }
        return images;
    }

    /**
     * A selected image is removed, and an unselected one is added only below the limit. With max 3
     * and three chosen, a fourth tap only shows the toast. Appending keeps the tap order that
     * onRightClick hands over.
     */
    private void toggle(int position) {
        String path = mAllImages.get(position);
        if (mSelectImages.contains(path)) {
            mSelectImages.remove(path);
        } else if (mSelectImages.size() < mMaxSelect) {
            mSelectImages.add(path);
        } else {
            toast("最多只能选择 " + mMaxSelect + " 张图片");
            return;
        }
        // Only the tapped cell rebinds, so its check icon updates without redrawing the grid.
        mAdapter.notifyItemChanged(position);
        updateConfirm();
    }

    private void updateConfirm() {
        // For example, two of three chosen shows the complete string plus " (2/3)". The button is
        // enabled only while at least one image is chosen.
        if (getTitleBar() != null) {
            getTitleBar().getRightView().setText(getString(R.string.complete)
                    + " (" + mSelectImages.size() + "/" + mMaxSelect + ")");
            getTitleBar().getRightView().setEnabled(!mSelectImages.isEmpty());
        }
    }

    /**
     * 完成：把选中的图片路径按勾选顺序交给监听器。
     */
    @Override
    public void onRightClick(View v) {
        if (mSelectImages.isEmpty()) {
            return;
        }
        // The field is read and cleared before the call, so a launch delivers at most once. The
        // caller gets a copy, not mSelectImages itself.
        OnPhotoSelectListener listener = sPendingListener;
        sPendingListener = null;
        if (listener != null) {
            listener.onSelected(new ArrayList<>(mSelectImages));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // 没选就离开时不回调，丢掉这次的监听器
        if (isFinishing()) {
            sPendingListener = null;
        }
        super.onDestroy();
    }

    private final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select_item, parent, false);
            // 正方形格子：列表占满屏宽，每格宽为屏宽的 1 / SPAN_COUNT（首次创建时列表可能还没量过尺寸）
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            itemView.getLayoutParams().height = width / SPAN_COUNT;
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String path = mAllImages.get(position);
            GlideApp.with(ImageSelectActivity.this)
                    .load(new File(path))
                    .centerCrop()
                    .into(holder.mImageView);
            // The check icon is recomputed from mSelectImages on every bind, so recycled cells
            // never keep a stale mark.
            holder.mCheckView.setImageResource(mSelectImages.contains(path) ? R.drawable.check_btn : R.drawable.check_null_icon);
        }

        @Override
        public int getItemCount() {
            return mAllImages.size();
        }

        final class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView mImageView;
            private final ImageView mCheckView;

            ViewHolder(View itemView) {
                super(itemView);
                mImageView = itemView.findViewById(R.id.iv_image_select_image);
                mCheckView = itemView.findViewById(R.id.iv_image_select_check);
                itemView.setOnClickListener(v -> {
                    // The position is read at click time because the holder may have moved.
                    // NO_POSITION during a pending update is ignored.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggle(position);
                    }
                });
            }
        }
    }

    /**
     * 选图结果。
     */
    public interface OnPhotoSelectListener {

        /**
         * 选好了图片。
         *
         * @param data 所选图片的文件路径，按勾选顺序
         */
        void onSelected(List<String> data);
    }
}
