package hc.wancun.com.helper;

/**
 * 软键盘显示/隐藏的监听。
 */
public interface OnKeyboardListener {

    /**
     * @param visible 软键盘是否显示
     * @param height  软键盘高度（px），隐藏时为 0
     */
    void onKeyBoardEvent(boolean visible, int height);
}
