package hc.wancun.com.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener. Opens the detail screen for the tapped post, and drops repeated taps made
 * within the SingleClick interval.
 */
class RecommendFragment$2 implements BaseQuickAdapter.OnItemClickListener  {
    private static Annotation cachedAnnotation;
    private static JoinPoint.StaticPart staticPart;
    final RecommendFragment fragment;

    static {
        preClinit();
    }

    /**
     * Describes onItemClick as a static join point, built once when the class loads.
     */
    private static void preClinit() {
        Factory factory = new Factory("RecommendFragment.java", RecommendFragment$2.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "hc.wancun.com.ui.fragment.RecommendFragment$2",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 271);
    }

    RecommendFragment$2(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Wraps the call in a join point and sends it through the SingleClick check. The body runs
     * only if that check lets it through.
     */
    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The annotation is looked up by reflection on the first click and cached in the
            // static field after that.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = RecommendFragment$2.class
                        .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            onItemClickAdvice(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint,
                    (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Ignores a click on the same view that follows the previous one within the annotated interval
    private static final void onItemClickAdvice(RecommendFragment$2 listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint,
            SingleClick clickBehavior) {
        // The last View among the arguments is used, here the item view.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView == null) {
            return;
        }
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // Drops the click if it comes less than value() ms after the last accepted click and on
        // the same view id. Example: with value 500, a second tap 200 ms later is ignored. The
        // last time and id live in the shared aspect, so they span all listeners.
        if (timeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastTime(aspect)
                < clickBehavior.value() && clickedView.getId()
                == SingleClickAspect.ajc$inlineAccessFieldGet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastId(aspect)) {
            Log.i("SingleClick", "发生快速点击");
            return;
        }
        SingleClickAspect.ajc$inlineAccessFieldSet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastTime(aspect,
                timeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastId(aspect,
                clickedView.getId());
        onItemClickBody(listener, adapter, view, position, proceedingJoinPoint);
    }

    private static final void onItemClickBody(RecommendFragment$2 listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // Recorded so onReceiveEvent can copy changes made on the detail screen back to this row.
        RecommendFragment.lastIndex = position;
        ArticleDetailIntentBean articleDetailIntentBean = new ArticleDetailIntentBean();
        articleDetailIntentBean.setIndex(0);
        articleDetailIntentBean.setObjId(listener.fragment.listBean.get(position).getGetCreator().getCreatorMemberId());
        articleDetailIntentBean.setId(listener.fragment.listBean.get(position).getArticleId());
        articleDetailIntentBean.setType(listener.fragment.listBean.get(position).getType());
        articleDetailIntentBean.setTitle(listener.fragment.listBean.get(position).getTitle());
        articleDetailIntentBean.setVideoImage(listener.fragment.listBean.get(position).getVideoImg());
        articleDetailIntentBean.setVideoUrl(listener.fragment.listBean.get(position).getVideoUrl());

        articleDetailIntentBean.setUserName(listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName());
        articleDetailIntentBean.setUserAvatar(listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
        articleDetailIntentBean.setCreate(listener.fragment.recommendAdapter.getData().get(position).getCreatedAt());
        articleDetailIntentBean.setImageList(listener.fragment.recommendAdapter.getData().get(position).getImgList() != null ? listener.fragment.recommendAdapter.getData().get(position).getImgList() : new ArrayList<>());
        // Article type 1 opens the article detail with a shared-element transition; any other type
        // opens the status detail.
        if (listener.fragment.listBean.get(position).getArticleType()==1){
            if (listener.fragment.listBean.get(position).getType() == 10) {
                // Type 10 uses the first image, or an empty name when there is none.
                Pair imagePair = Pair.create((AppCompatImageView) view.findViewById(R.id.image_item), articleDetailIntentBean.getImageList().isEmpty() ? "" : articleDetailIntentBean.getImageList().get(0));
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(listener.fragment.getAttachActivity(), imagePair);
                ArticleDetailActivity.start(listener.fragment.getAttachActivity(), articleDetailIntentBean, activityOptionsCompat);
            } else {
                Pair imagePair = Pair.create((AppCompatImageView) view.findViewById(R.id.video_player), listener.fragment.listBean.get(position).getVideoImg());
                // The "1" suffix gives the play icon a transition name distinct from the cover
                // image's, since both pairs use the same URL.
                Pair playPair = Pair.create((AppCompatImageView) view.findViewById(R.id.play_icon), listener.fragment.listBean.get(position).getVideoImg() + "1");
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(
                                listener.fragment.getAttachActivity(),
                                imagePair, playPair);
                ArticleDetailActivity.start(listener.fragment.getAttachActivity(), articleDetailIntentBean, options);

            }
        }else {
            StatusDetailActivity.start(listener.fragment.getAttachActivity(),listener.fragment.listBean.get(position).getArticleId());
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
