/*
 * Integer codes for each kind of in-app message: likes, comments, review results, mileage,
 * operations and coupons.
 */
package hc.wancun.com.type;

/**
 * In the 1x and 2x ranges an odd code belongs to an article and an even code to an IMMEDIATE item,
 * e.g. 11 and 12 for likes.
 */
public interface MessageType {
    //文章点赞
    int MESSAGE_TYPE_ARTICLE_LIKE = 11;
    //文章评论点赞
    int MESSAGE_TYPE_ARTICLE_COMMENT_LIKE = 13;
    //文章评论
    int MESSAGE_TYPE_ARTICLE_COMMENT = 21;
    //评论评论
    int MESSAGE_TYPE_COMMENT_COMMENT = 23;
    //提问点赞
    int MESSAGE_TYPE_IMMEDIATE_LIKE = 12;
    //提问评论点赞
    int MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE = 14;
    //提问评论
    int MESSAGE_TYPE_IMMEDIATE_COMMENT = 22;
    //提问评论评论
    int MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT = 24;
    //里程返现
    int MESSAGE_TYPE_MILEAGE_REFUND = 61;
    //里程到账
    int MESSAGE_TYPE_MILEAGE_ACCOUNT = 71;
    //运营消息
    int MESSAGE_TYPE_OPERATION = 41;
    //MESSAGE_TYPE_ARTICLE_ON 审核通过MESSAGE_TYPE_ARTICLE_OFF 审核拒绝
    int MESSAGE_TYPE_ARTICLE_ON = 31;
    /**
     * Review results come in pairs, with 31 and 32 for articles and 33 and 34 for IMMEDIATE items.
     */
    int MESSAGE_TYPE_ARTICLE_OFF = 32;
    //MESSAGE_TYPE_IMMEDIATE_ON 审核通过MESSAGE_TYPE_IMMEDIATE_OFF 审核拒绝
    int MESSAGE_TYPE_IMMEDIATE_ON = 33;
    int MESSAGE_TYPE_IMMEDIATE_OFF = 34;
    //我的优惠券详情
    int MESSAGE_TYPE_MY_COUPON = 91;
}
