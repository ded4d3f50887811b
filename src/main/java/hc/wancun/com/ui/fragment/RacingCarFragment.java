/*
 * Builds the racing-car tab: a looping header video, a banner, a horizontal tag row and a
 * two-column article grid inside a pull-to-refresh layout. initData wires up the grid and its
 * header, then fires the video, banner and tag requests. On first load and on refresh, the article
 * request is issued only from the tag response, after that response picks the first tag.
 * Pull-to-refresh repeats the three requests, load-more fetches the next article page, and a tag
 * click restarts paging at page 1. The page counter, the isRefresh flag and tagId are shared by
 * these entry points and read by the article callbacks, while lifecycle callbacks pause, resume
 * and release the video player.
 */
package hc.wancun.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yc.video.player.OnVideoStateListener;
import com.yc.video.player.VideoPlayer;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import hc.wancun.com.R;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.HomeBannerApi;
import hc.wancun.com.http.request.HomeRecommendApi;
import hc.wancun.com.http.request.RacingCarVideoApi;
import hc.wancun.com.http.request.RacingTagApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.HomeBannerBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.http.response.RacingCarVideoBean;
import hc.wancun.com.http.response.RacingTagBean;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.adapter.HomeBannerAdapter;
import hc.wancun.com.ui.adapter.RacingCarAdapter;
import hc.wancun.com.ui.adapter.RacingCarTagAdapter;
import hc.wancun.com.widget.video.MyVideoController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class RacingCarFragment extends MyFragment<HomeActivity> implements OnRefreshListener, OnLoadMoreListener {


    private RecyclerView recyclerView;
    private VideoPlayer mVideoPlayer;
    private BannerViewPager<HomeBannerBean> banner;
    private RecyclerView tagRecyclerView;
    private RacingCarTagAdapter tagAdapter;
    private List<RacingTagBean> tagList=new ArrayList<>();
    private MyVideoController controller;
    private NestedScrollView scrollView;
    /**
     * Category id sent with each article request; it is set to the first tag's id when tags load
     * and to the tapped tag's id on tag clicks, and stays null until a tag response arrives.
     */
    private String tagId;
    /**
     * Backs the grid adapter; a refresh clears and refills it in place before notifying the
     * adapter, and item clicks read from it by position.
     */
    private List<HomeRecommendBean.ListBean> list=new ArrayList<>();
    private RacingCarAdapter racingCarAdapter;
    /**
     * Sent as the page number and advanced only after a successful article response. Refresh and
     * tag switches set it back to 1.
     */
    private int page=1;
    private int pagesize=10;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Tells the article callbacks which mode a request was in: true replaces the list and ends the
     * refresh animation, false appends and ends load-more. Refresh, load-more and tag clicks each
     * set it before calling getArticleList.
     */
    private boolean isRefresh=true;
    public static RacingCarFragment newInstance() {
        return new RacingCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.racing_car_fragment;
    }

    @Override
    protected void initView() {
        recyclerView=findViewById(R.id.recycler_view);
        mVideoPlayer=findViewById(R.id.video_player);
        scrollView=findViewById(R.id.scroll_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);

    }

    @Override
    protected void initData() {
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // One controller is created here and reattached to the player on every video response.
        controller =new MyVideoController(getAttachActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(),2));
        racingCarAdapter=new RacingCarAdapter(R.layout.racing_list_item,list);
        recyclerView.setAdapter(racingCarAdapter);
        // The header holds the banner and tag row, so they scroll together with the grid.
        racingCarAdapter.addHeaderView(getHeaderView());
        racingCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Copies the tapped article into the intent bean for the detail screen; a null
                // image list is replaced by an empty list.
                ArticleDetailIntentBean intentBean=new ArticleDetailIntentBean();
                intentBean.setObjId(list.get(i).getGetCreator().getCreatorMemberId());
                intentBean.setId(list.get(i).getArticleId());
                intentBean.setType(list.get(i).getType());
                intentBean.setTitle(list.get(i).getTitle());
                intentBean.setVideoImage(list.get(i).getVideoImg());
                intentBean.setVideoUrl(list.get(i).getVideoUrl());
                intentBean.setUserName(list.get(i).getGetCreator().getMemberInfo().getMemberNickName());
                intentBean.setUserAvatar(list.get(i).getGetCreator().getMemberInfo().getMemberAvatar());
                intentBean.setCreate(list.get(i).getCreatedAt());
                intentBean.setImageList(list.get(i).getImgList() !=null?list.get(i).getImgList():new ArrayList<>());
                // Type TEXT_IMAGE uses its first image URL as the transition name. Other types use the
                // video thumbnail URL.
                if(list.get(i).getType()==ArticleType.TEXT_IMAGE){
                    // Falls back to the article id as text when there is no first image, so
                    // article 42 with no images uses "42".
                    String transitionName=list.get(i).getImgList()!=null&&!list.get(i).getImgList().isEmpty()?list.get(i).getImgList().get(0):String.valueOf(list.get(i).getArticleId());
                    Pair<View,String > pair = Pair.create(view.findViewById(R.id.racing_car_item_img),transitionName);
                    ActivityOptionsCompat optionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(),pair);
                    ArticleDetailActivity.start(getAttachActivity(),intentBean,optionsCompat);
                }else{
                    Pair<View,String > pair = Pair.create(view.findViewById(R.id.racing_car_item_img),list.get(i).getVideoImg());
                    // Appending 1 to the thumbnail URL gives the play icon a second, distinct
                    // transition name, so "v.jpg" becomes "v.jpg1".
                    Pair<View,String > pair1 = Pair.create(view.findViewById(R.id.play_icon),list.get(i).getVideoImg()+1);
                    ActivityOptionsCompat optionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation(getAttachActivity(),pair,pair1);
                    ArticleDetailActivity.start(getAttachActivity(),intentBean,optionsCompat);
                }

            }
        });
        getVideo();
        getBanner();
        getArticleTag();
    }
    /**
     * Inflates the header without attaching it, because the adapter adds it, and keeps references
     * to the banner and tag row so the requests can fill them later.
     */
    private View getHeaderView(){
        View view=getLayoutInflater().inflate(R.layout.racing_car_head, recyclerView,false);
        banner=view.findViewById(R.id.banner);
        banner.setIndicatorStyle(4);
        banner.setIndicatorSlideMode(4);
        banner.setIndicatorSliderRadius(BannerUtils.dp2px(3), BannerUtils.dp2px(6));
        banner.setIndicatorHeight(BannerUtils.dp2px(6));
        banner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new HomeBannerAdapter())
                .create();
        // Clicks are forwarded only when the banner has data, since position indexes into that
        // data.
        banner.setOnPageClickListener((page, position) -> {
            if(banner.getData().size() > 0){
                hc.wancun.com.utils.BannerUtils.checkLogin(getAttachActivity(),banner.getData().get(position));
            }
        });
        tagRecyclerView=view.findViewById(R.id.tag_recycler_view);
        LinearLayoutManager manager=new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(manager);
        tagAdapter=new RacingCarTagAdapter(R.layout.car_store_brand_item,tagList);
        tagRecyclerView.setAdapter(tagAdapter);
        // Tapping the already selected tag does nothing. Otherwise the loop leaves only the tapped
        // tag selected, and the list restarts at page 1 in refresh mode for the new tag.
        tagAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if(tagList.get(position).isSelected()){
                return;
            }
            for (int i = 0; i < tagList.size(); i++) {
                if(i==position){
                    tagList.get(i).setSelected(true);
                }else{
                    tagList.get(i).setSelected(false);
                }
            }
            tagAdapter.notifyDataSetChanged();
            tagId=tagList.get(position).getId();
            page=1;
            isRefresh=true;
            getArticleList();
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video that is playing, so a stopped or unloaded player is left as it is.
        if(mVideoPlayer.isPlaying()){
            mVideoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only from the paused state, which includes a pause made in onPause.
        if(mVideoPlayer.getCurrentPlayState() == VideoPlayer.STATE_PAUSED){
            mVideoPlayer.resume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayer.release();
    }

    /**
     * Loads the header video: sets the title, URL and thumbnail on the shared controller, attaches
     * it, turns on looping and starts playback 300 ms later. Each call sets the URL and the state
     * listener again.
     */
    private void getVideo(){
        EasyHttp.post(this).api(new RacingCarVideoApi()).request(new HttpCallback<HttpData<RacingCarVideoBean>>(this) {
            @Override
            public void onSucceed(HttpData<RacingCarVideoBean> data) {
                controller.setTitle(data.getData().getBannerLivingTitle());
                mVideoPlayer.setUrl(data.getData().getBannerLivingUrl());
                ImageView imageView = controller.getThumb();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getAttachActivity()).load(data.getData().getBannerLivingImgUrl()).into(imageView);
                mVideoPlayer.setController(controller);
                mVideoPlayer.setScreenScaleType(5);
                mVideoPlayer.setLooping(true);
                mVideoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoPlayer.start();
                    }
                }, 300);
                mVideoPlayer.setOnStateChangeListener(new OnVideoStateListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // State 1001 mutes the player and state 1002 unmutes it; any other state
                        // leaves the mute setting unchanged.
                        if (playerState == 1001) {
                            mVideoPlayer.setMute(true);
                        } else if (playerState == 1002) {
                            mVideoPlayer.setMute(false);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {

                    }
                });
            }
        });
    }
    /**
     * Sends the fixed category "1". A non-empty result replaces the banner pages and shows the
     * banner; an empty result hides it.
     */
    private void getBanner(){
        EasyHttp.post(this).api(new HomeBannerApi().setCategoryId("1")).request(new HttpCallback<HttpData<List<HomeBannerBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<HomeBannerBean>> data) {
                if(data.getData().size()>0){
                    banner.refreshData(data.getData());
                    banner.setVisibility(View.VISIBLE);
                }else{
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }
    private void getArticleTag(){
        EasyHttp.post(this).api(new RacingTagApi().setId("1")).request(new HttpCallback<HttpData<List<RacingTagBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<RacingTagBean>> data) {
                // The first tag becomes the active category and its articles are requested before
                // the tag row is rebuilt with that tag selected; page and isRefresh keep whatever
                // the caller set.
                tagId=data.getData().get(0).getId();
                getArticleList();
                tagList.clear();
                tagList.addAll(data.getData());
                tagList.get(0).setSelected(true);
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A tag failure also ends the pull-to-refresh animation, because no article
                // request follows to end it.
                mRefreshLayout.finishRefresh();
            }
        });
    }
    /**
     * Requests one page of articles for tagId using the current page and a page size of 10; both
     * callbacks branch on isRefresh.
     */
    private void getArticleList(){
        EasyHttp.post(this).api(new HomeRecommendApi().setPage(page).setPagesize(pagesize).setCategoryId(tagId))
                .request(new HttpCallback<HttpData<HomeRecommendBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<HomeRecommendBean> data) {
                        if(isRefresh){
                            list.clear();
                            list.addAll(data.getData().getList());
                            mRefreshLayout.finishRefresh();
                            // In refresh mode, load-more is turned off when the total page count
                            // does not exceed the page just fetched, for example a total of 1 at
                            // page 1.
                            if(data.getData().getPagenation().getPageTotal()<=page){
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            // In load-more mode the new items are appended; reaching the last
                            // page, such as page 3 of 3, turns load-more off, while page 2 of 3
                            // only ends the animation.
                            if(data.getData().getPagenation().getPageTotal()==page){
                                racingCarAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                racingCarAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        racingCarAdapter.notifyDataSetChanged();
                        // After a refresh of page 1 this leaves page at 2, so the next load-more
                        // asks for page 2.
                        page++;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Ends whichever animation this request belongs to, so the layout does not
                        // keep showing it after a failure.
                        if(isRefresh){
                            mRefreshLayout.finishRefresh();
                        }else{
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and reloads the video, banner and tags; the articles reload through the
        // tag response rather than being requested here.
        page=1;
        isRefresh=true;
        getVideo();
        getBanner();
        getArticleTag();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses the current page and tagId unchanged.
        isRefresh=false;
        getArticleList();

    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        hideDialog();
    }
}
