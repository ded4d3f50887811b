/*
 * Lets a signed-in user report an article, whose id arrives as the "id" extra, by choosing one
 * reason from a fixed list and optionally typing a note. initData builds one ReportBean per title
 * string and hands the same list to ReportAdapter. The item click handler keeps exactly one entry
 * selected, stores its 1-based index in reportType and shows the note box only for the last entry.
 * The click handler and the text watcher both set the OK button's enabled state from reportType
 * and the note length. Pressing OK checks login and then calls report(), which posts the id, type
 * and note and closes the screen on success.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.KeyboardHelper;
import hc.wancun.com.helper.OnKeyboardListener;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ReportApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.ReportBean;
import hc.wancun.com.ui.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public final class ReportActivity extends MyActivity {
    private NestedScrollView mScrollview;
    private ReportAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Shared with the adapter: selection flags are changed in place here and then shown through
     * notifyDataSetChanged.
     */
    private List<ReportBean> reportBean = new ArrayList<>();
    /**
     * The order sets the reportType sent to the server, which is the index plus one, so "其他" at
     * index 7 is sent as 8.
     */
    private String[] title = {"广告软文", "色情低俗", "赌博诈骗", "人身攻击", "政治敏感", "内容质量差", "暴力血腥", "其他"};
    private AppCompatButton mOkBtn;
    private RelativeLayout mOtherLayout;
    private AppCompatEditText mOtherContent;
    private AppCompatTextView mTextNumber;
    /**
     * Stays 0 until an item is tapped; the text watcher compares it with 8 to tell whether the
     * note is required.
     */
    private int reportType = 0;

    /**
     * The id put here is read back in report() through getString("id").
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_layout;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mOkBtn = findViewById(R.id.ok_btn);
        mOtherLayout = findViewById(R.id.other_layout);
        mOtherContent = findViewById(R.id.other_content);
        mTextNumber = findViewById(R.id.text_number);
        mScrollview = findViewById(R.id.scroll_view);
        setOnClickListener(mOkBtn);
    }

    @Override
    protected void initData() {
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the list and the
        // note box as one page.
        mRecyclerView.setNestedScrollingEnabled(false);
        for (String s : title) {
            reportBean.add(new ReportBean(s, false));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ReportAdapter(R.layout.report_item, reportBean);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Position 7 is the last entry, "其他"; every other entry enables OK at once, while this
            // one needs some note text first.
            if (position != 7) {
                mOkBtn.setEnabled(true);
            } else {
                if (mOtherContent.getText().length() > 0) {
                    mOkBtn.setEnabled(true);
                }else{
                    mOkBtn.setEnabled(false);
                }
            }
            reportType = position + 1;
            // Clears every other flag so only the tapped row is selected.
            for (int i = 0; i < reportBean.size(); i++) {
                if (i == position) {
                    reportBean.get(i).setSelected(true);
                } else {
                    reportBean.get(i).setSelected(false);
                }
            }
            if (position == 7) {
                mOtherLayout.setVisibility(View.VISIBLE);
                // The 200 ms delay gives the newly visible box time to be laid out before
                // scrolling to the bottom.
                postDelayed(() -> mScrollview.fullScroll(View.FOCUS_DOWN), 200);
            } else {
                // reportType has already been set to a value other than 8, so the onTextChanged
                // fired by this clear leaves OK enabled.
                mOtherContent.setText(null);
                mOtherLayout.setVisibility(View.GONE);
            }
            adapter1.notifyDataSetChanged();
        });
        mOtherContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length against 30, for example "12/30"; the length
                // limit is not applied here.
                mTextNumber.setText(String.valueOf(mOtherContent.getText().length()) + "/30");
                if (mOtherContent.getText().length() > 0) {
                    mOkBtn.setEnabled(true);
                }else{
                    // Empty text disables OK only when "其他" (type 8) is selected.
                    if(reportType == 8){
                        mOkBtn.setEnabled(false);
                    }else{
                        mOkBtn.setEnabled(true);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //键盘监听
        KeyboardHelper.registerKeyboardListener(this, new OnKeyboardListener() {
            @Override
            public void onKeyBoardEvent(boolean visible, int height) {
                if (visible) {
                    // Scrolls to the bottom when the keyboard appears so the note box stays in
                    // view.
                    mScrollview.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == mOkBtn) {
            // A logged-out user is sent to login and no request is made.
            if (!isLogin()) {
                initLogin();
                return;
            }
            report();
        }
    }

    /**
     * 提交
     */
    private void report() {
        // The remark is sent for every type; it is empty unless "其他" is chosen, because switching
        // to another entry clears it.
        EasyHttp.post(this).api(new ReportApi().setArticleId(getString("id"))
                .setType(reportType).setRemark(mOtherContent.getText().toString())).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                toast("提交成功");
                finish();
            }
        });
    }

}
