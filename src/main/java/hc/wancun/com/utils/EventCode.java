/*
 * Holds the integer codes that identify EventBus messages, posted through EventMessage and matched
 * by the screens that receive them. The codes only need to be distinct from one another. They fall
 * into a 10000 range and a 100000 range, so any new code must avoid every existing value in both.
 */
package hc.wancun.com.utils;

/**
 * Receivers compare these values as plain ints, so two constants that share a value could not be
 * told apart.
 */
public class EventCode {

    public static final int LOGIN = 0;
    public static final int ORDER_LIST = 10000;
    public static final int ORDER_DETAIL = 10001;
    public static final int PAY_CLOSE = 10002;
    public static final int PAY_PLAN = 10003;
    public static final int REAL_NAME = 10004;
    public static final int ADDRESS_LIST = 10005;
    public static final int START_ORDER_DETAIL = 10006;
    public static final int BITMAP = 10007;
    public static final int CREATE_CLOSE = 10008;
    public static final int CAR_STORE_PRICE = 10010;
    public static final int CAR_STORE_CITY = 10011;
    public static final int SEARCH_PRICE = 10018;
    public static final int SEARCH_CITY = 10019;
    public static final int SEARCH_DIALOG = 10020;
    /**
     * BannerUtils posts this code with payload 0 for the easy-buy banner and payload 1 for the
     * advance-car banner.
     */
    public static final int OPEN_BUY_CAR = 10021; //打开买车页面
    public static final int OPEN_CAR_STORE = 10022; //打开仓库
    public static final int FIND_STAGING = 10023;
    public static final int CREATE_STAGING_DIALOG = 10024;
    public static final int ADVANCE_CAR = 10025; //先行车方案
    /**
     * This value sits in the 100000 range among the 1000xx codes, not in the 10000 range, even
     * though it is numbered after 10025.
     */
    public static final int MINE = 100026; //首页选择我的
    /**
     * The 100012–100017 block is numbered below MINE but is still distinct from every other code.
     */
    public static final int FARE_BILL_BITMAP = 100012;
    public static final int SERVICE_BILL_BITMAP = 100013;
    public static final int STAGING_RECKON = 100014;
    public static final int SEND_COMMENT = 100015;
    public static final int ADD_COMMENT = 100016;
    public static final int ADD_LIKE = 100017;
    public static final int WEB_REFRESH = 100027; //刷新h5
    public static final int OPEN_PARTNER = 100028; //查看我的合伙人
    public static final int SEND_STATUS = 100029; //发布动态
    public static final int DELETE_STATUS = 100030; //删除动态
    public static final int DELETE_HOME = 100031; //删除圈子动态
    public static final int ADD_COMMENT_STATUS = 100032; //圈子-动态评论-评论
    public static final int ADD_LIKE_STATUS = 100033; //圈子-动态评论-点赞
    public static final int SHARE_STATUS = 100034; //圈子-分享
    public static final int SHARE_HOME = 100035; //首页分享
    public static final int AGREE = 100036;
    public static final int MESSAGE_LIST = 100037; //消息列表
    public static final int REFRESH_USER_PAGE = 100038; //刷新用户主页接口
    public static final int FOLLOW_STATUS = 100039; //点击关注
    public static final int DELETE_COMMENT = 100040; //删除评论
    public static final int ADD_SECOND_COMMENT = 100041; //圈子-动态评论-评论

    /**
     * The blank line above separates the order and payment codes. They continue the 100000-range
     * sequence without a gap.
     */
    public static final int GOODS_ORDER = 100042; //提交订单
    public static final int GOODS_PAY_UNI_APP = 100043; //提交订单小程序支付
    public static final int SIGN_IN = 100044; //首页签到
    public static final int UNI_APP_CLOSE = 100045; //首页uni回调

}
