/*
 * After a login check, opens the plan web page in BrowserActivity, using the detail response
 * captured when the plan card was shown.
 */
package hc.wancun.com.ui.activity;

import android.view.View;

import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.response.ArticleDetailBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.utils.SharedPreferenceUtils;

class PlanCardClickListener implements View.OnClickListener {
    private final ArticleDetailActivity activity;
    private final HttpData<ArticleDetailBean> result;


    PlanCardClickListener(ArticleDetailActivity activity, HttpData<ArticleDetailBean> result) {
        this.activity = activity;
        this.result = result;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (!activity.isLogin()) {
            activity.initLogin();
            return;
        }
        // A category count of exactly 1 goes to the creatPlan page, and any other count goes to
        // the brand page. Both URLs carry the login token, the plan id and isApp=1.
        if (result.getData().getPlanInfo().getCategoriesCount() == 1) {
            BrowserActivity.start(activity, ReleaseServer.getHtmlUrl() + "creatPlan?token=" + SharedPreferenceUtils.getToken(activity) + "&id=" + result.getData().getPlanInfo().getPlanId() + "&isApp=1", false);
        } else {
            BrowserActivity.start(activity, ReleaseServer.getHtmlUrl() + "brand?token=" + SharedPreferenceUtils.getToken(activity) + "&id=" + result.getData().getPlanInfo().getPlanId() + "&isApp=1", false);
        }
    }

}
