/*
 * Lists the current user's saved Note drafts from LitePal, newest update first, and lets the user
 * open one, delete one, or delete all. The notes list is handed to DraftBoxAdapter as its data, so
 * every change mutates that list in place and then notifies the adapter. onResume reloads the list
 * each time the screen becomes visible, so drafts changed in the editor screens show up on return.
 * The title bar's right view, which clears everything, is visible only while drafts exist. A
 * public static field points at the live instance from initView until onDestroy.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.database.Note;
import hc.wancun.com.type.NoteType;
import hc.wancun.com.ui.activity.NoteEditorActivity;
import hc.wancun.com.ui.activity.NowReleaseActivity;
import hc.wancun.com.ui.adapter.DraftBoxAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DraftBoxActivity extends MyActivity implements NoteType, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private RecyclerView mRecyclerView;

    /**
     * The adapter shares this exact list object, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the adapter showing stale data.
     */
    private List<Note> notes = new ArrayList<>();

    private DraftBoxAdapter mAdapter;

    /**
     * Holds the running instance. It is set in initView and cleared in onDestroy, so code outside
     * this class can reach the open draft screen through it.
     */
    public static DraftBoxActivity activity;

    public static void start(Context context) {
        Intent intent = new Intent(context, DraftBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it still points to this instance, so destroying an older
        // instance does not wipe a newer one that has already replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    protected void initData() {
        //设置RecyclerView布局类型
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new DraftBoxAdapter(R.layout.draft_box_item,notes);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);

        // The adapter shows this empty view whenever notes has no items, including right after a
        // clear-all.
        mAdapter.setEmptyView(EmptyView.emptyView(this, R.drawable.empty_message_icon, "还没有内容哦，快去创作吧~"));
    }


    /**
     * 页面可见时刷新草稿数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        notes.clear();
        // Only rows whose uid matches the stored user id are loaded, sorted by updateTime
        // descending so the most recently edited draft is at position 0.
        notes.addAll(LitePal.where("uid=?",SharedPreferenceUtils.getUID(this)).order("updateTime desc").find(Note.class));
        mAdapter.notifyDataSetChanged();
        if (notes.size()>0){
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
        }else {
            getTitleBar().getRightView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清空所有草稿
     */
    @Override
    public void onRightClick(View view) {
        new CheckAdvanceDialog.Builder(this)
                .setContent("确认清除所有草稿？")
                .setConfirm("清除")
                .setCancel("取消")
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Only this user's rows are deleted. The in-memory list is then emptied to
                        // match, and the clear-all control is hidden because nothing is left.
                        LitePal.deleteAll(Note.class,"uid=?",SharedPreferenceUtils.getUID(DraftBoxActivity.this));
                        notes.clear();
                        mAdapter.notifyDataSetChanged();
                        getTitleBar().getRightView().setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Note type NOTE opens the note editor. Every other type opens the release screen, using the
        // same note id.
        if (notes.get(position).getNoteType()==NOTE){
            //笔记
            NoteEditorActivity.start(this,"",notes.get(position).getId());
        }else {
            // Any note type other than NOTE goes to the release screen, which receives only the
            // note id.
            NowReleaseActivity.start(this,notes.get(position).getId());
        }
        //进入编辑器的动画
        overridePendingTransition(R.anim.bottom_in_activity,R.anim.bottom_out_activity);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.note_delete_dialog)
                .setAnimStyle(BaseDialog.ANIM_SCALE)
                .setOnClickListener(R.id.delete, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The id is read before notes.remove; after the removal the same position
                        // would point at the following draft.
                        LitePal.delete(Note.class,notes.get(position).getId());
                        notes.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // Items after the removed one are rebound so their bound positions shift
                        // down. For example, removing position 1 from 4 drafts leaves 3 and
                        // rebinds 3 - 1 = 2 items starting at position 1.
                        mAdapter.notifyItemRangeChanged(position,notes.size()-position);
                        if (notes.isEmpty()){
                            getTitleBar().getRightView().setVisibility(View.INVISIBLE);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
        // Returning true consumes the long press, so the dialog appears without a normal item
        // click being handled as well.
        return true;
    }
}
