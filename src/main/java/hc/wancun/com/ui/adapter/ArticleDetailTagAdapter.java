/*
 * Shows an article's keywords as a list, setting each row's tag_tv to the keyword's tag name and
 * nothing else.
 */
package hc.wancun.com.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.ArticleDetailBean;

import java.util.List;

public class ArticleDetailTagAdapter extends BaseQuickAdapter<ArticleDetailBean.KeywordsBean, BaseViewHolder> {
    public ArticleDetailTagAdapter(int layoutResId, @Nullable List<ArticleDetailBean.KeywordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailBean.KeywordsBean item) {
        helper.setText(R.id.tag_tv, item.getTagName());
    }
}
