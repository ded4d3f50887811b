/*
 * Fragment that only inflates the copy_fragment layout; its view setup and data loading hooks are
 * both left empty.
 */
package hc.wancun.com.ui.fragment;

import hc.wancun.com.R;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.ui.activity.CopyActivity;

public final class EditFontFragment extends MyFragment<CopyActivity> {

    public static EditFontFragment newInstance() {
        return new EditFontFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.copy_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
