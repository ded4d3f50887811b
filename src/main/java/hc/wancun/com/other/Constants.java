package hc.wancun.com.other;

/**
 * 运行期的全局值，由定位结果填入（首页定位、城市选择页）。
 */
public final class Constants {

    /** 用户所在城市名（直辖市为省名），未定位时为 null，显示处按“上海市”处理 */
    public static String userCity;

    /** 定位得到的城市编码，拼到活动页链接的 cityCode 参数里 */
    public static String cityCode;

    private Constants() {
    }
}
