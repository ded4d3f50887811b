/*
 * Screen that asks for the stored gesture password before opening a web page. Each finished draw
 * is turned into a string by PatternUtils.patternToSha1String and compared with the saved value. A
 * match opens BrowserActivity at the HTML URL from ReleaseServer, with the saved token appended as
 * a query parameter, and closes this screen. A mismatch shows a toast, marks the grid Wrong and
 * schedules a clear two seconds later.
 */
package hc.wancun.com.ui.activity;

import android.widget.TextView;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.widget.patternview.PatternUtils;
import hc.wancun.com.widget.patternview.PatternView;

import java.util.List;

public class CheckPatternActivity extends MyActivity {


    private TextView tipTv;
    private PatternView patternView;
    private List<PatternView.Cell> patternList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern;
    }

    @Override
    protected void initView() {
        tipTv = (TextView) findViewById(R.id.tip_tv);
        patternView = (PatternView) findViewById(R.id.pattern_view);
    }

    @Override
    protected void initData() {
        tipTv.setText("请绘制解锁图案");
        patternView.setOnPatternListener(new PatternView.OnPatternListener() {
            @Override
            public void onPatternStart() { }

            @Override
            public void onPatternCleared() { }

            @Override
            public void onPatternCellAdded(List<PatternView.Cell> pattern) { }

            @Override
            public void onPatternDetected(List<PatternView.Cell> pattern) {
                // Any pattern length is accepted here; only equality with the stored string
                // counts.
                if(PatternUtils.patternToSha1String(pattern).equals(SharedPreferenceUtils.getPattern(CheckPatternActivity.this))){
                    // finish() follows the start, so going back from the browser does not return
                    // to this lock screen.
                    BrowserActivity.start(CheckPatternActivity.this, ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(CheckPatternActivity.this),false);
                    finish();
                }else{
                    toast("手势密码错误，请重新绘制");
                    tipTv.setTextColor(getResources().getColor(R.color.red));
                    patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                    postClearPatternRunnable();
                }
            }
        });
    }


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
     * Removing first keeps a single pending clear, so repeated failures restart the 2000 ms delay.
     */
    private void postClearPatternRunnable() {
        removeClearPatternRunnable();
        patternView.postDelayed(clearPatternRunnable, 2000L);
    }
}
