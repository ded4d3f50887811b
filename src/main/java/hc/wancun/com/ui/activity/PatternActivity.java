/*
 * Lets the user set, enable or disable a gesture pattern; the "type" extra picks the mode, "off"
 * for disabling and anything else for setting or enabling. Drawn patterns are compared as SHA-1
 * strings from PatternUtils against the stored pattern. A new pattern needs two matching draws:
 * the first (at least 4 cells) is kept in patternList and shown in the tips view, and the second
 * is checked against it. Each exit returns RESULT_CANCELED, and the outcome is carried in the
 * "state" extra: true after a successful change, false after back or the title bar's left button.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.patternview.PatternTipsView;
import hc.wancun.com.widget.patternview.PatternUtils;
import hc.wancun.com.widget.patternview.PatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 手势密码设置页面
 */
public class PatternActivity extends MyActivity {

    private PatternView patternView;
    private PatternTipsView tipsView;
    private TextView tipTv;
    /**
     * True between an accepted first draw and the confirming second draw; it decides which half of
     * the setup flow a detected pattern goes to.
     */
    private boolean isReset =false;
    /**
     * Copy of the accepted first draw, read by checkReDraw during the confirming draw.
     */
    private List<PatternView.Cell> patternList;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern;
    }

    @Override
    protected void initView() {
        patternView = findViewById(R.id.pattern_view);
        tipsView = findViewById(R.id.pattern_tip);
        tipTv = findViewById(R.id.tip_tv);
    }

    @Override
    protected void initData() {

        type = getIntent().getStringExtra("type");
        // For "on", the title says "set" when no pattern hash is stored and "enable" when one
        // already exists.
        if (type.equals("on")){
            setTitle(StringUtils.isEmpty(SharedPreferenceUtils.getPattern(this))?"设置手势密码":"开启手势密码");
        }else {
            setTitle("关闭手势密码");
        }
        patternView.setOnPatternListener(new PatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {

            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<PatternView.Cell> pattern) {

            }

            @Override
            public void onPatternDetected(List<PatternView.Cell> pattern) {
                // Disabling only clears the "cache_key_pattern_select" flag; the stored pattern
                // hash is kept, so re-enabling later just needs a matching draw.
                if (type.equals("off")){
                    if (PatternUtils.patternToSha1String(pattern).equals(SharedPreferenceUtils.getPattern(PatternActivity.this))){
                        toast("手势密码已关闭");
                        SharedPreferenceUtils.put(PatternActivity.this,"cache_key_pattern_select",false);
                        setResult(RESULT_CANCELED,new Intent().putExtra("state",true));
                        finish();
                    }else {
                        toast("手势密码错误，请重新绘制");
                        tipTv.setTextColor(getResources().getColor(R.color.red));
                        // The wrong state stays on screen for 2 seconds, then the delayed runnable
                        // clears the pattern so the user can draw again.
                        patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                        postClearPatternRunnable();
                    }
                }else {
                    // With a pattern already stored, this mode only re-enables it: if it is
                    // already enabled the draw is ignored, a matching draw enables it and closes
                    // the screen, and a non-matching draw returns without any feedback.
                    if (!StringUtils.isEmpty(SharedPreferenceUtils.getPattern(PatternActivity.this))){
                        if (SharedPreferenceUtils.isPattern(PatternActivity.this))
                            return;
                        if (PatternUtils.patternToSha1String(pattern).equals(SharedPreferenceUtils.getPattern(PatternActivity.this))){
                            SharedPreferenceUtils.put(PatternActivity.this,"cache_key_pattern_select",true);
                            setResult(RESULT_CANCELED,new Intent().putExtra("state",true));
                            toast("手势密码已启用");
                            finish();
                        }
                        return;
                    }

                    // Second draw: both draws must give the same hash before the new hash is saved
                    // and the pattern is turned on.
                    if (isReset){
                        if (checkReDraw(pattern)){
                            SharedPreferenceUtils.put(PatternActivity.this,"cache_key_pattern", PatternUtils.patternToSha1String(pattern));
                            SharedPreferenceUtils.put(PatternActivity.this,"cache_key_pattern_select",true);
                            toast("手势密码设置成功");
                            setResult(RESULT_CANCELED,new Intent().putExtra("state",true));
                            finish();
                        }else {
                            tipTv.setText("与上次绘制不一样，请重新绘制");
                            tipTv.setTextColor(getResources().getColor(R.color.red));
                            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                            postClearPatternRunnable();
                            // After a mismatch the flow restarts, so the next draw is treated as a
                            // new first draw.
                            isReset = false;
                        }
                    }else {
                        // Example: a 3-cell draw is rejected here, and a 4-cell draw is kept as
                        // the first draw.
                        if (pattern.size()<4){
                            tipTv.setText("至少连接4个点");
                            tipTv.setTextColor(getResources().getColor(R.color.red));
                            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                            postClearPatternRunnable();
                        }else {
                            isReset = true;
                            // Kept as a separate list, not the list object the view passed in.
                            patternList = new ArrayList<>(pattern);
                            tipsView.setPattern(pattern);
                            // Clears the view so the user can draw the confirmation on an empty
                            // grid.
                            patternView.clearPattern();
                            tipTv.setText("请再次绘制解锁图案");
                            tipTv.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by every failure path so that only one delayed clear exists at a time.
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

    private void postClearPatternRunnable() {
        // Removing the pending callback first restarts the 2-second delay instead of queuing a
        // second clear.
        removeClearPatternRunnable();
        patternView.postDelayed(clearPatternRunnable, 2000);
    }

    private boolean checkReDraw(List<PatternView.Cell> pattern){
        // Compares the SHA-1 strings of the first draw and the current draw; equal strings mean
        // the confirmation matches.
        if (PatternUtils.patternToSha1String(patternList).equals(PatternUtils.patternToSha1String(pattern)))
            return true;
        return false;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED,new Intent().putExtra("state",false));
        finish();
    }

    @Override
    public void onLeftClick(View view) {
        setResult(RESULT_CANCELED,new Intent().putExtra("state",false));
        finish();
    }
}
