/*
 * Runs the search screen. A keyword comes from the "code" extra, the keyboard search action, the
 * title bar's right button or a tapped history chip, and search() posts it. The reply either shows
 * an empty hint on the first ViewFlipper page or fills the second page with articles, a plan card,
 * an activity image and cars. getRecommend fills a two-tab pager that sits beside the results.
 * Event bus messages drive a reserve-price dialog: SEARCH_DIALOG builds it, and SEARCH_PRICE and
 * SEARCH_CITY start pickers whose results return through onActivityResult into that dialog. The
 * static searchKey and lastIndex are shared with other screens and read across these callbacks.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.CheckNet;
import hc.wancun.com.aop.DebugLog;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.helper.KeyboardUtils;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.SearchApi;
import hc.wancun.com.http.request.SearchArticleApi;
import hc.wancun.com.http.request.SearchRecommend;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.http.response.SearchArticleBean;
import hc.wancun.com.http.response.SearchBean;
import hc.wancun.com.http.response.SearchRecommendBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;
import hc.wancun.com.ui.adapter.SearchArticleAdapter;
import hc.wancun.com.ui.adapter.SearchCarAdapter;
import hc.wancun.com.ui.adapter.SearchHistoryAdapter;
import hc.wancun.com.ui.dialog.SearchReservePriceDialog;
import hc.wancun.com.ui.fragment.HotContentFragment;
import hc.wancun.com.ui.fragment.RecommendCarFragment;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;
import hc.wancun.com.utils.transformers.ScaleTransitionPagerTitleView;
import hc.wancun.com.widget.WrapContentHeightViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchActivity extends MyActivity {

    private AppCompatEditText mSearchEt;
    private AppCompatImageView mSearchDelete;
    private ViewFlipper mViewFlipper;
    private RecyclerView mHistoryRecyclerView;
    private LinearLayout mSearchEmptyLayout;
    private AppCompatTextView mEmptyHint;
    private MagicIndicator mTabLayout;
    private WrapContentHeightViewPager mViewPager;
    private RecyclerView mArticleRecyclerView;
    private LinearLayout mBuyCarPlanLayout;
    private SettingBar mMorePlanBar, mMoreBannerBar;
    private AppCompatTextView mPlanType;
    private AppCompatTextView mPlanNumber;
    private AppCompatTextView mPlanLimited;
    private AppCompatTextView mPlanLimitedBuy;
    private AppCompatTextView mPlanPrice;
    private AppCompatImageView mPlanCar;
    private AppCompatTextView mPlanTitle;
    private AppCompatTextView mPlanContent;
    private LinearLayout mTimeActivityLayout;
    private AppCompatImageView mActivityImg;
    private RecyclerView mCarRecyclerView;
    private SettingBar historyHeadBar;
    private CardView mPlanCardView;

    /**
     * Tab titles in the same order as the fragments getRecommend adds: the recommended-car
     * fragment first, then the hot-content fragment.
     */
    private String tabTitle[] = {"推荐车系", "热点内容"};


    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    /**
     * Search history, newest first, filled from the "search_history" preference in initData and
     * shown as chips by historyAdapter, which holds this same list.
     */
    private List<String> history = new ArrayList<>();
    private List<SearchBean.ArticleBean.InfoBean> articleList = new ArrayList<>();
    private List<SearchBean.CarBean> carList = new ArrayList<>();
    private Gson gson;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Last keyword searched. The entry points compare the edit text with it, so searching
     * unchanged text again sends no request. It is also read by getArticleHead and searchArticle.
     */
    public static String searchKey = "";
    private SearchArticleAdapter articleAdapter;
    private SearchBean searchBean;
    /**
     * Paging for the article footer's load-more: page is the next page searchArticle asks for, and
     * pagesize is rows per page.
     */
    private int page = 1, pagesize = 5;
    private SearchCarAdapter carAdapter;
    /**
     * Brand and model ids from the latest SEARCH_DIALOG event, passed to the model list on
     * SEARCH_PRICE.
     */
    private int brandId = 0, modeId = 0;
    /**
     * Null until the first SEARCH_DIALOG event, which also rebuilds it on every later one.
     * onActivityResult writes picker results into whichever builder is current.
     */
    private SearchReservePriceDialog.Builder reservePriceDialog;

    /**
     * Brand-and-series name from SEARCH_DIALOG, shown as the dialog hint and used as the prefix of
     * the chosen model's name.
     */
    private String carName = "";
    private AppCompatImageView mBrandIcon;
    private AppCompatTextView mBrandName;
    /**
     * Position of the article last opened from the results list, or -1 when none is pending. An
     * ADD_LIKE event consumes it.
     */
    public static int lastIndex = -1;


    /**
     * Dispatches bus events by code. The four handled codes are independent, and any other code
     * falls through to the superclass only.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == EventCode.SEARCH_PRICE) {
            Intent intent = new Intent(SearchActivity.this, SelectCarListActivity.class);
            intent.putExtra("id", brandId);
            intent.putExtra("model_id", modeId);
            intent.putExtra("type", "finish");
            // Opens the model list for the brand and model chosen in event SEARCH_DIALOG; the picked model
            // comes back in onActivityResult with result code 0.
            startActivityForResult(intent, 0);
        } else if (event.getCode() == EventCode.SEARCH_CITY) {

            // Uses the same request code 0 as the model picker. The transition is overridden right
            // after starting so the city screen slides in from the bottom.
            Intent intent2 = new Intent(SearchActivity.this, CityActivity.class);
            startActivityForResult(intent2, 0);
            getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        } else if (event.getCode() == EventCode.SEARCH_DIALOG) {
            // The event data is cast unchecked to a map of strings holding "carName", "brandId"
            // and "modeId".
            Map<String, String> map = new HashMap<>();
            map = (Map<String, String>) event.getData();
            carName = map.get("carName");
            // The map values are strings and are parsed here; a missing or non-numeric id throws
            // NumberFormatException. The ids are kept so event SEARCH_PRICE can open the model list for
            // the same brand and model.
            brandId = Integer.parseInt(map.get("brandId"));
            modeId = Integer.parseInt(map.get("modeId"));
            // A fresh builder replaces any earlier one, so later model or city results go into
            // this dialog.
            reservePriceDialog = new SearchReservePriceDialog.Builder(this);
            reservePriceDialog.setAnimStyle(AnimAction.ANIM_BOTTOM)
                    .setTitle("免费获取底价")
                    .setModelNameHint(carName)
                    .setBackgroundDimEnabled(true)
                    .show();


        } else if (event.getCode() == EventCode.ADD_LIKE) {
            // Applied only while the results page (child 1) is shown and an article was opened
            // from it. The event data is the new like status, and the count moves by one to match;
            // for example 12 with true becomes 13. lastIndex is reset so a repeated event does not
            // count twice.
            if (mViewFlipper.getDisplayedChild() == 1) {
                if (lastIndex != -1) {
                    int num = articleList.get(lastIndex).getArticleLikeNum();
                    articleList.get(lastIndex).setArticleLikeStatus((Boolean) event.getData());
                    if ((Boolean) event.getData()) {
                        articleList.get(lastIndex).setArticleLikeNum(num + 1);

                    } else {
                        articleList.get(lastIndex).setArticleLikeNum(num - 1);
                    }
                    articleAdapter.notifyDataSetChanged();
                    lastIndex = -1;
                }
            }
        }
    }

    /**
     * The key travels in the "code" extra, which initData reads back and searches at once when it
     * is not empty.
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("code", key);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {

        mSearchEt = findViewById(R.id.search_et);
        mViewFlipper = findViewById(R.id.view_flipper);
        mHistoryRecyclerView = findViewById(R.id.history_recycler_view);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_page);
        mArticleRecyclerView = findViewById(R.id.article_recycler_view);
        mBuyCarPlanLayout = findViewById(R.id.buy_car_plan_layout);
        mMorePlanBar = findViewById(R.id.more_plan_bar);
        mPlanType = findViewById(R.id.plan_type);
        mPlanNumber = findViewById(R.id.plan_number);
        mPlanPrice = findViewById(R.id.plan_price);
        mPlanCar = findViewById(R.id.plan_car);
        mPlanTitle = findViewById(R.id.plan_title);
        mPlanContent = findViewById(R.id.plan_content);
        mTimeActivityLayout = findViewById(R.id.time_activity_layout);
        mMoreBannerBar = findViewById(R.id.more_banner_bar);
        mActivityImg = findViewById(R.id.activity_img);
        mCarRecyclerView = findViewById(R.id.car_recycler_view);
        historyHeadBar = findViewById(R.id.history_head);
        mSearchDelete = findViewById(R.id.search_delete);
        mPlanLimited = findViewById(R.id.plan_limited);
        mPlanLimitedBuy = findViewById(R.id.plan_limited_buy);
        mSearchEmptyLayout = findViewById(R.id.search_empty_layout);
        mEmptyHint = findViewById(R.id.empty_hint);
        mPlanCardView = findViewById(R.id.plan_card_view);
        // Bolds the title bar's right view, whose click runs onRightClick's search.
        getTitleBar().getRightView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // These three views are handled in onClick below.
        setOnClickListener(historyHeadBar.getRightView(), mSearchDelete, mMorePlanBar);
    }

    @Override
    protected void initData() {

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Each search entry point resets HotContentFragment.lastIndex to -1 before
                    // searching.
                    HotContentFragment.lastIndex = -1;
                    // Unchanged text does nothing. Empty text still becomes searchKey but sends no
                    // request. For example, after searching "A", clearing the box and pressing
                    // search sets searchKey to "", so a later "A" is searched again.
                    if (!mSearchEt.getText().toString().equals(searchKey)) {
                        KeyboardUtils.hideKeyboard(mSearchDelete);
                        page = 1;
                        SearchActivity.searchKey = mSearchEt.getText().toString();
                        if (history == null) {
                            history = new ArrayList<>();
                        }
                        if (!StringUtils.isEmpty(searchKey)) {
                            search();
                        }
                    }
                    // The search action is consumed. Other editor actions return false and keep
                    // their default handling.
                    return true;
                }
                return false;
            }
        });
        mHistoryRecyclerView.setNestedScrollingEnabled(false);
        // A flexbox layout wraps the history chips onto as many rows as needed. Nested scrolling
        // is off so the list scrolls with its parent.
        mHistoryRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter(R.layout.search_history_item, history);
        mHistoryRecyclerView.setAdapter(historyAdapter);
        // Unlike the edit box and the right button, a chip tap searches even when its text equals
        // the current searchKey.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotContentFragment.lastIndex = -1;
                page = 1;
                searchKey = history.get(position);
                mSearchEt.setText(searchKey);
                search();
            }
        });


        mArticleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        articleAdapter = new SearchArticleAdapter(R.layout.recommend_article_item, articleList);
        mArticleRecyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Recorded so that the ADD_LIKE event sent back from the detail screen updates
                // this same row.
                lastIndex = position;
                ArticleDetailIntentBean bean = new ArticleDetailIntentBean();
                bean.setIndex(0);
                bean.setObjId(articleList.get(position).getGetCreator().getCreatorMemberId());
                bean.setId(articleList.get(position).getArticleId());
                bean.setType(articleList.get(position).getType());
                bean.setTitle(articleList.get(position).getTitle());
                bean.setVideoImage(articleList.get(position).getVideoImg());
                bean.setVideoUrl(articleList.get(position).getVideoUrl());
                bean.setUserName(articleList.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                bean.setUserAvatar(articleList.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                bean.setCreate(articleList.get(position).getCreatedAt());
                // The detail bean always gets a list: a null image list becomes an empty one.
                if (articleList.get(position).getImgList() != null) {
                    bean.setImageList(articleList.get(position).getImgList());
                } else {
                    bean.setImageList(new ArrayList<String>());
                }
                ArticleDetailActivity.start(SearchActivity.this, bean);

            }
        });

        // The like toggle needs a login; without one it opens login and changes nothing. Otherwise
        // the row is updated before the request, so unliked with 5 likes turns into liked with 6
        // at once, and likeComment then posts the toggle.
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                if (!isLogin()) {
                    initLogin();
                    return;
                }
                articleList.get(position).setArticleLikeStatus(!articleList.get(position).getArticleLikeStatus());
                int num = articleList.get(position).getArticleLikeNum();
                if (articleList.get(position).getArticleLikeStatus()) {
                    articleList.get(position).setArticleLikeNum(num + 1);
                } else {
                    articleList.get(position).setArticleLikeNum(num - 1);
                }
                articleAdapter.notifyDataSetChanged();

                likeComment(articleList.get(position).getArticleId());
            }
        });

        mCarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new SearchCarAdapter(R.layout.search_car_item, carList);
        mCarRecyclerView.setAdapter(carAdapter);

        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the model list for the tapped series by its id and name, with an empty
                // final argument.
                SelectCarListActivity.start(SearchActivity.this, carList.get(position).getCategoriesId(), carList.get(position).getCategoriesName(), "");
            }
        });


        // History is stored as a JSON array of strings. It is parsed twice, and a null parse
        // result leaves the list empty.
        String historyStr = SharedPreferenceUtils.get(this, "search_history", "");

        gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();

        if (gson.fromJson(historyStr, type) != null) {
            history.addAll(gson.fromJson(historyStr, type));
        }

        // The history header, with its clear button, shows only when some history was loaded.
        if (history != null && history.size() > 0) {
            historyAdapter.notifyDataSetChanged();
            historyHeadBar.setVisibility(View.VISIBLE);
        }
        // A keyword passed through start() is searched immediately. The request runs
        // asynchronously, so the pager set up below is not held up by it.
        searchKey = getString("code");
        if (!StringUtils.isEmpty(searchKey)) {
            mSearchEt.setText(searchKey);
            search();
        }
        // Created before getRecommend because the request's callback adds its fragments to this
        // adapter.
        mPagerAdapter = new BaseFragmentAdapter<>(this);

        getRecommend();

        // Page switches use a cube effect, a 20-pixel page margin and a scroller that runs each
        // switch for 600 ms.
        mViewPager.setPageTransformer(true, new CubePageTransformer());
        mViewPager.setPageMargin(20);
        FixedSpeedScroller scroller = new FixedSpeedScroller(this);
        scroller.setmDuration(600);
        scroller.initViewPagerScroll(mViewPager);
        // Builds the tab strip. Each title scales and recolours with the selected page, and
        // tapping it selects its page. Returning null from getIndicator draws no indicator.
        // ViewPagerHelper.bind then keeps the strip and the pager in step.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0.8f);
                simplePagerTitleView.setText(tabTitle[index]);
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#AAAAAA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#040405"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabLayout, mViewPager);
    }

    @Override
    public void onClick(View v) {
        // Clearing history empties the shared list, hides the header and deletes the stored
        // preference, so the next launch starts empty too.
        if (v == historyHeadBar.getRightView()) {
            history.clear();
            historyHeadBar.setVisibility(View.GONE);
            historyAdapter.notifyDataSetChanged();
            SharedPreferenceUtils.remove(this, "search_history");

        } else if (v == mSearchDelete) {
            // Clears only the text. searchKey keeps its value, so retyping the same keyword and
            // pressing search is skipped by the equality check.
            mSearchEt.setText(null);
        } else if (v == mMorePlanBar) {
            // Needs a login. The page URL carries the user token and the plan id from the latest
            // search result in searchBean.
            if (!isLogin()) {
                initLogin();
                return;
            }
            BrowserActivity.start(this, ReleaseServer.getHtmlUrl() + "accountPlan?token=" + SharedPreferenceUtils.getToken(this) + "&id=" + searchBean.getPlan().getPlanId() + "&isApp=1", false);
        }
    }

    @SingleClick
    @Override
    public void onRightClick(View view) {
        HotContentFragment.lastIndex = -1;
        if (!mSearchEt.getText().toString().equals(searchKey)) {
            KeyboardUtils.hideKeyboard(mSearchDelete);
            page = 1;
            SearchActivity.searchKey = mSearchEt.getText().toString();
            if (history == null) {
                history = new ArrayList<>();
            }
            if (!StringUtils.isEmpty(searchKey)) {
                search();
            }
        }
    }

    /**
     * Fetches recommendations once per screen. On success both fragments are added in tabTitle
     * order, and only then is the adapter attached, so the pager stays empty until data arrives.
     */
    private void getRecommend() {
        EasyHttp.post(this).api(new SearchRecommend())
                .request(new HttpCallback<HttpData<SearchRecommendBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SearchRecommendBean> result) {

                        mPagerAdapter.addFragment(RecommendCarFragment.newInstance(result.getData().getCar()));
                        mPagerAdapter.addFragment(HotContentFragment.newInstance(result.getData().getArticle()));
                        mViewPager.setAdapter(mPagerAdapter);
                    }
                });
    }

    /**
     * Posts searchKey and redraws every result section from the reply. Each section is cleared
     * when its part of the reply is empty, so no rows from an earlier search remain.
     */
    private void search() {
        EasyHttp.post(this).api(new SearchApi().setQ(searchKey)).request(new HttpCallback<HttpData<SearchBean>>(this) {
            @Override
            public void onSucceed(HttpData<SearchBean> result) {
                searchBean = result.getData();
                // A result counts as empty only when it has no articles and no plan, activity or
                // car part. The screen then returns to the first flipper page and hides the
                // history views in favour of the empty hint, with the keyword shown in blue.
                if (searchBean.getArticle().getCount() == 0 && searchBean.getPlan() == null && searchBean.getActivities() == null && searchBean.getCar() == null) {

                    if (mViewFlipper.getDisplayedChild() == 1) {
                        mViewFlipper.showPrevious();
                    }
                    historyHeadBar.setVisibility(View.GONE);
                    mHistoryRecyclerView.setVisibility(View.GONE);
                    mSearchEmptyLayout.setVisibility(View.VISIBLE);
                    String str = "没有找到与\"<font color=\"#2953FF\">" + searchKey + "</font>\"相关的内容";
                    mEmptyHint.setText(Html.fromHtml(str));
                } else {
                    // Only non-empty results are recorded, newest first. When the list reaches ten
                    // after the insert, the tenth entry is dropped, so a list that held nine or
                    // fewer stays at most nine long.
                    history.add(0, searchKey);
                    StringUtils.removeList(history);
                    if (history.size() == 10) {
                        history.remove(9);
                    }
                    historyAdapter.notifyDataSetChanged();
                    if (historyHeadBar.getVisibility() == View.GONE) {
                        historyHeadBar.setVisibility(View.VISIBLE);
                    }
                    // The updated history is saved as JSON after each recorded search.
                    String str = gson.toJson(history);

                    SharedPreferenceUtils.put(SearchActivity.this, "search_history", str);
                    mSearchEmptyLayout.setVisibility(View.GONE);
                    if (mViewFlipper.getDisplayedChild() == 0) {
                        mViewFlipper.showNext();
                    }
                    // The header shows the total count. A footer appears only when the count
                    // exceeds 3, and tapping it loads pages through searchArticle. For example, a
                    // count of 8 gives a "找到8条" header and a footer; a count of 2 gives no footer.
                    if (searchBean.getArticle().getCount() != 0) {
                        articleList.clear();
                        articleList.addAll(result.getData().getArticle().getInfo());
                        articleAdapter.notifyDataSetChanged();
                        articleAdapter.setHeaderView(getArticleHead(searchBean.getArticle().getCount()));
                        if (searchBean.getArticle().getCount() > 3) {
                            articleAdapter.setFooterView(View.inflate(SearchActivity.this, R.layout.search_article_footer, null));
                            articleAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    searchArticle();
                                }
                            });
                        } else {
                            articleAdapter.removeAllFooterView();
                        }
                    } else {
                        articleList.clear();
                        articleAdapter.notifyDataSetChanged();
                        articleAdapter.removeAllHeaderView();
                        articleAdapter.removeAllFooterView();
                    }
                    // Tapping the plan card needs a login. A plan with exactly one series opens
                    // the creatPlan page; any other count opens the brand page. Both use the token
                    // and the plan id.
                    if (searchBean.getPlan() != null) {
                        mBuyCarPlanLayout.setVisibility(View.VISIBLE);
                        mPlanCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isLogin()) {
                                    initLogin();
                                    return;
                                }

                                if (searchBean.getPlan().getCategoriesCount() == 1) {
                                    BrowserActivity.start(SearchActivity.this, ReleaseServer.getHtmlUrl() + "creatPlan?token=" + SharedPreferenceUtils.getToken(SearchActivity.this) + "&id=" + searchBean.getPlan().getPlanId() + "&isApp=1", false);
                                } else {
                                    BrowserActivity.start(SearchActivity.this, ReleaseServer.getHtmlUrl() + "brand?token=" + SharedPreferenceUtils.getToken(SearchActivity.this) + "&id=" + searchBean.getPlan().getPlanId() + "&isApp=1", false);

                                }
                            }
                        });
                        // Only the type "custom" shows the custom label; every other value shows
                        // the general one.
                        mPlanType.setText(searchBean.getPlan().getPlanType().equals("custom") ? "定制计划" : "通用计划");
                        // A total of 0 hides the limit and the remaining count. Otherwise the
                        // remaining count is total minus used; for example, 50 and 12 show
                        // "剩余38份".
                        if (searchBean.getPlan().getPlanTotal() != 0) {
                            mPlanLimited.setVisibility(View.VISIBLE);
                            mPlanNumber.setVisibility(View.VISIBLE);
                            mPlanNumber.setText("剩余" + (searchBean.getPlan().getPlanTotal() - searchBean.getPlan().getPlanTotalUsed()) + "份");
                        } else {
                            mPlanLimited.setVisibility(View.GONE);
                            mPlanNumber.setVisibility(View.GONE);
                        }
                        // A non-zero per-user limit is shown, for example 2 as "限购2份". Zero hides
                        // it.
                        if (searchBean.getPlan().getPlanCreate() != 0) {
                            mPlanLimitedBuy.setVisibility(View.VISIBLE);
                            mPlanLimitedBuy.setText("限购" + searchBean.getPlan().getPlanCreate() + "份");
                        } else {
                            mPlanLimitedBuy.setVisibility(View.GONE);
                        }
                        // strDiv gets the amount, "10000" and a scale of 2, so an amount of 158000
                        // gives a quotient of 15.8 at two decimal places.
                        mPlanPrice.setText(ArithmeticUtil.strDiv(String.valueOf(searchBean.getPlan().getPlanCarAmount()), "10000", 2));
                        GlideApp.with(SearchActivity.this).load(searchBean.getPlan().getPlanImage()).into(mPlanCar);
                        mPlanTitle.setText(searchBean.getPlan().getPlanTitle());
                        mPlanContent.setText(searchBean.getPlan().getPlanSubTitle());
                    } else {
                        mBuyCarPlanLayout.setVisibility(View.GONE);
                    }

                    if (searchBean.getActivities() != null) {
                        mTimeActivityLayout.setVisibility(View.VISIBLE);
                        GlideApp.with(SearchActivity.this).load(searchBean.getActivities().getActivitiesImage()).into(mActivityImg);
                    } else {
                        mTimeActivityLayout.setVisibility(View.GONE);
                    }
                    // A null car part clears the list instead of leaving cars from the previous
                    // search.
                    if (searchBean.getCar() != null) {
                        carList.clear();
                        carList.addAll(searchBean.getCar());
                        carAdapter.notifyDataSetChanged();

                    } else {
                        carList.clear();
                        carAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Builds the article header, with the count and the keyword in blue. search() sets it again on
     * every non-empty article result.
     */
    private View getArticleHead(int num) {
        View view = View.inflate(this, R.layout.search_article_head_layout, null);
        String str = "找到" + "<font color=\"#2953FF\">" + num + "</font>" + "条与\"<font color=\"#2953FF\">" + searchKey + "</font>\"相关的内容";
        AppCompatTextView mSearchResultHint = view.findViewById(R.id.search_result_hint);
        mSearchResultHint.setText(Html.fromHtml(str));
        return view;
    }

    private void searchArticle() {
        // Articles are requested in pages of pagesize, starting from page, which every new search
        // resets to 1. Page 1 holds the rows the search already shows, so it replaces them.
        EasyHttp.post(this).api(new SearchArticleApi().setQ(searchKey).setPage(page).setPagesize(pagesize)).request(new HttpCallback<HttpData<SearchArticleBean>>(this) {
            @Override
            public void onSucceed(HttpData<SearchArticleBean> data) {
                // addData appends to the adapter's data, which is the articleList given to its
                // constructor. That is why the size check below reads articleList.
                if (page == 1) {
                    articleList.clear();
                }
                articleAdapter.addData(data.getData().getList());
                articleAdapter.notifyDataSetChanged();
                // Once the loaded rows reach the total, the footer goes and no further page can be
                // asked for. With a total of 8 and pagesize 5, the first tap shows 5 rows and
                // moves to page 2, and the second adds 3 and removes the footer.
                if (searchBean.getArticle().getCount() <= articleList.size()) {
                    articleAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result intent, for example when a picker is left with back, changes nothing in the
        // dialog.
        if (data == null) {
            return;
        }
        // Both the model picker and the city picker are started with request code 0. The result
        // code tells them apart: 0 carries the chosen model, 1 carries the city name. Both
        // branches rely on reservePriceDialog having been built by event SEARCH_DIALOG.
        if (requestCode == 0) {
            if (resultCode == 0) {
                // The chosen model arrives as a Serializable under "code". Its name is appended to
                // carName so the dialog shows the full car name.
                CarSeriesBean.ModelsBean bean = (CarSeriesBean.ModelsBean) data.getSerializableExtra("code");


                reservePriceDialog.setModelName(carName + " " + bean.getCategoriesName());
                reservePriceDialog.setModelId(bean.getCategoriesId());


            } else if (resultCode == 1) {
                reservePriceDialog.setCity(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Posts the like toggle for one article. The row was already updated by the child-click
     * handler, and the success callback does nothing.
     */
    private void likeComment(String articleId) {


        EasyHttp.post(this).api(new LikeCommentApi().setArticleId(articleId)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData result) {


            }
        });
    }
}
