package hc.wancun.com.ui.fragment;

import hc.wancun.com.ui.dialog.ShareDialog;

/**
 * Share dialog callbacks for the row at position.
 */
class RecommendFragment$3$1 implements ShareDialog.OnListener {
    final RecommendFragment$3 clickListener;
    final int position;

    RecommendFragment$3$1(RecommendFragment$3 clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onDelete() {
        clickListener.fragment.deleteArticle(clickListener.fragment.listBean.get(position).getArticleId(), position);
    }

    @Override
    public void onShare() {
        // The share count goes up locally before shareCreate reports it, and stays raised whatever
        // the response.
        int shareNum = clickListener.fragment.listBean.get(position).getArticleShareNum();
        clickListener.fragment.listBean.get(position).setArticleShareNum(++shareNum);
        clickListener.fragment.recommendAdapter.notifyDataSetChanged();
        clickListener.fragment.shareCreate(clickListener.fragment.listBean.get(position).getArticleId());
    }
}
