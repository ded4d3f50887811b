/*
 * Screen that replaces the stored gesture password in three draws: the old pattern, then a new
 * one, then the new one again. Each finished draw arrives in onPatternDetected, which picks a
 * stage from the isOk and isReset flags. The first new draw is kept in patternList and compared
 * with the confirming draw. A wrong draw switches the grid to its Wrong mode and is cleared two
 * seconds later through one shared delayed runnable.
 */
package hc.wancun.com.ui.activity;

import android.widget.TextView;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.widget.patternview.PatternTipsView;
import hc.wancun.com.widget.patternview.PatternUtils;
import hc.wancun.com.widget.patternview.PatternView;

import java.util.ArrayList;
import java.util.List;

public class ChangePatternActivity extends MyActivity {

    private TextView tipTv;
    private PatternView patternView;
    private PatternTipsView patternTip;
    /**
     * True once the new pattern has been drawn a first time; set back to false when the
     * confirmation does not match, which returns the user to the first new draw.
     */
    private boolean isReset = false;
    /**
     * True once the old pattern has been verified; nothing sets it back, so later draws skip the
     * old-pattern check.
     */
    private boolean isOk = false;
    /**
     * Copy of the first new pattern, held until the confirming draw is compared against it.
     */
    private List<PatternView.Cell> patternList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern;
    }

    @Override
    protected void initView() {
        tipTv = (TextView) findViewById(R.id.tip_tv);
        patternView = (PatternView) findViewById(R.id.pattern_view);
        patternTip = (PatternTipsView) findViewById(R.id.pattern_tip);
    }

    @Override
    protected void initData() {
        setTitle("修改手势密码");
        tipTv.setText("请绘制原手势密码");
        patternView.setOnPatternListener(new PatternView.OnPatternListener() {
            @Override
            public void onPatternStart() { }

            @Override
            public void onPatternCleared() { }

            @Override
            public void onPatternCellAdded(List<PatternView.Cell> pattern) { }

            @Override
            public void onPatternDetected(List<PatternView.Cell> pattern) {
                // Because of the !isOk test, every draw after verification goes to the next
                // branch, even one that equals the old pattern.
                if(PatternUtils.patternToSha1String(pattern).equals(SharedPreferenceUtils.getPattern(ChangePatternActivity.this)) && !isOk){
                    isOk = true;
                    tipTv.setText("请绘制新的手势密码");
                    patternView.clearPattern();
                }else if(isOk){
                    if (isReset) {
                        // Stage three: a match saves the new pattern's string and closes the
                        // screen, and a mismatch drops back to stage two.
                        if (checkReDraw(pattern)) {
                            SharedPreferenceUtils.put(ChangePatternActivity.this, "cache_key_pattern", PatternUtils.patternToSha1String(pattern));
                            toast("手势密码修改成功");
                            finish();
                        } else {
                            tipTv.setText("与上次绘制不一样，请重新绘制");
                            tipTv.setTextColor(getResources().getColor(R.color.red));
                            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                            postClearPatternRunnable();
                            isReset = false;
                        }
                    } else {
                        // Stage two rejects patterns of fewer than 4 cells; a 3-cell draw shows
                        // the warning and the user stays in this stage.
                        if (pattern.size() < 4) {
                            tipTv.setText("至少连接4个点");
                            tipTv.setTextColor(getResources().getColor(R.color.red));
                            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                            postClearPatternRunnable();
                        } else {
                            isReset = true;
                            // Copied into a new list, so the stored first draw is held apart from
                            // the list the listener passed in.
                            patternList = new ArrayList<>(pattern);
                            patternTip.setPattern(pattern);
                            patternView.clearPattern();
                            tipTv.setText("请再次绘制解锁图案");
                            tipTv.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }else{
                    // Reached only before verification, when the draw does not match the stored
                    // pattern.
                    toast("手势密码错误，请重新绘制");
                    tipTv.setTextColor(getResources().getColor(R.color.red));
                    patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                    postClearPatternRunnable();
                }
            }
        });
    }


    /**
     * Shared by every failure path, so at most one delayed clear is pending at a time.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };
    private void removeClearPatternRunnable() {
        patternView.removeCallbacks(clearPatternRunnable);
    }
    /**
     * Cancels any pending clear before posting, so a new failure restarts the 2000 ms delay
     * instead of queuing a second clear.
     */
    private void postClearPatternRunnable() {
        removeClearPatternRunnable();
        patternView.postDelayed(clearPatternRunnable, 2000L);
    }

    /**
     * Compares the strings that PatternUtils.patternToSha1String makes from both lists, not the
     * cell lists themselves.
     */
    private boolean checkReDraw(List<PatternView.Cell> pattern){
        if(PatternUtils.patternToSha1String(patternList).equals(PatternUtils.patternToSha1String(pattern))){
            return true;
        }
        return false;
    }

}
