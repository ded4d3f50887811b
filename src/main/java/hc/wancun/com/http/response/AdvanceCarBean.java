/*
 * Gson maps a booking-page response into this class and its nested types by their SerializedName
 * keys, and the classes expose only getters. Amounts stay as strings and the countdown is a long
 * count of seconds, so callers convert them before calculating or formatting. Comment authors and
 * the article creator each use their own nested MemberInfoBean class, so one cannot stand in for
 * the other.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A car open for advance booking: its prices (amounts as sent, in yuan), pictures, booking
 * countdown, the article that presents it, recent comments, the car model and, once the member has
 * paid, the paid booking. Passed to the booking page as a Serializable extra, so every nested
 * class is Serializable too.
 */
public class AdvanceCarBean implements Serializable {

    /**
     * Car identifier as text; it is not parsed here.
     */
    @SerializedName("luxury_id")
    private String luxuryId;
    @SerializedName("luxury_car_title")
    private String luxuryCarTitle;
    /**
     * The five amounts are strings. Parse them before comparing or subtracting, and treat null as
     * a missing key rather than zero.
     */
    @SerializedName("luxury_official_amount")
    private String luxuryOfficialAmount;
    @SerializedName("luxury_hypercar_amount")
    private String luxuryHypercarAmount;
    @SerializedName("luxury_discount_amount")
    private String luxuryDiscountAmount;
    @SerializedName("luxury_extra_amount")
    private String luxuryExtraAmount;
    @SerializedName("luxury_car_amount")
    private String luxuryCarAmount;
    /**
     * Time text as sent; this class does not parse it.
     */
    @SerializedName("luxury_car_at")
    private String luxuryCarAt;
    /**
     * Picture URLs in server order; null if the key is missing.
     */
    @SerializedName("luxury_panorama")
    private List<String> luxuryPanorama;
    @SerializedName("stop_seconds")
    private long stopSeconds;   // seconds left to book
    /**
     * Number of paid bookings; a missing key gives 0.
     */
    @SerializedName("paid_count")
    private int paidCount;
    @SerializedName("article")
    private ArticleBean article;
    @SerializedName("article_comment")
    private List<ArticleCommentBean> articleComment;
    @SerializedName("category_bean")
    private CategoryBeanBean categoryBean;
    @SerializedName("paid_bean")
    private PaidBeanBean paidBean;   // null until the member has paid a booking

    public String getLuxuryId() {
        return luxuryId;
    }

    public String getLuxuryCarTitle() {
        return luxuryCarTitle;
    }

    public String getLuxuryOfficialAmount() {
        return luxuryOfficialAmount;
    }

    public String getLuxuryHypercarAmount() {
        return luxuryHypercarAmount;
    }

    public String getLuxuryDiscountAmount() {
        return luxuryDiscountAmount;
    }

    public String getLuxuryExtraAmount() {
        return luxuryExtraAmount;
    }

    public String getLuxuryCarAmount() {
        return luxuryCarAmount;
    }

    public String getLuxuryCarAt() {
        return luxuryCarAt;
    }

    public List<String> getLuxuryPanorama() {
        return luxuryPanorama;
    }

    /**
     * Returns the value parsed when the response arrived and never changes it, so a countdown has
     * to subtract the elapsed time itself. For example, 3725 seconds splits into 1 h 2 min 5 s.
     */
    public long getStopSeconds() {
        return stopSeconds;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public List<ArticleCommentBean> getArticleComment() {
        return articleComment;
    }

    public CategoryBeanBean getCategoryBean() {
        return categoryBean;
    }

    /**
     * Null-check before calling getOrderPaymentOrderNumber on the result.
     */
    public PaidBeanBean getPaidBean() {
        return paidBean;
    }

    public static class ArticleBean implements Serializable {

        @SerializedName("article_id")
        private String articleId;
        /**
         * Read as an int; a missing key gives 0, and this class gives the values no meaning.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        /**
         * Video cover and video address; each is null when its key is absent.
         */
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Image URLs in server order, null when absent.
         */
        @SerializedName("img_list")
        private List<String> imgList;
        /**
         * Nested creator object. The nickname and avatar sit two levels down under member_info, so
         * both levels need null checks.
         */
        @SerializedName("get_creator")
        private GetCreatorBean getCreator;

        public String getArticleId() {
            return articleId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public GetCreatorBean getGetCreator() {
            return getCreator;
        }

        public static class GetCreatorBean implements Serializable {

            @SerializedName("creator_member_id")
            private String creatorMemberId;
            @SerializedName("member_info")
            private MemberInfoBean memberInfo;

            public String getCreatorMemberId() {
                return creatorMemberId;
            }

            public MemberInfoBean getMemberInfo() {
                return memberInfo;
            }

            public static class MemberInfoBean implements Serializable {

                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;

                public String getMemberNickName() {
                    return memberNickName;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }
            }
        }
    }

    public static class ArticleCommentBean implements Serializable {

        /**
         * Comment text; the key must match the server's exactly, spelling included, or Gson leaves
         * the field null.
         */
        @SerializedName("article_commont_info")
        private String articleCommontInfo;
        @SerializedName("member_info")
        private MemberInfoBean memberInfo;

        public String getArticleCommontInfo() {
            return articleCommontInfo;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        /**
         * Holds only the avatar, unlike the creator's MemberInfoBean, which also carries a
         * nickname.
         */
        public static class MemberInfoBean implements Serializable {

            @SerializedName("member_avatar")
            private String memberAvatar;

            public String getMemberAvatar() {
                return memberAvatar;
            }
        }
    }

    /**
     * Brand name, short brand name and model name of the car, as plain text.
     */
    public static class CategoryBeanBean implements Serializable {

        @SerializedName("brand_name")
        private String brandName;
        @SerializedName("brand_short")
        private String brandShort;
        @SerializedName("model_name")
        private String modelName;

        public String getBrandName() {
            return brandName;
        }

        public String getBrandShort() {
            return brandShort;
        }

        public String getModelName() {
            return modelName;
        }
    }

    /**
     * Its only field is the payment order number; Gson leaves the whole object null when the key
     * is absent or set to JSON null.
     */
    public static class PaidBeanBean implements Serializable {

        @SerializedName("order_payment_order_number")
        private String orderPaymentOrderNumber;

        public String getOrderPaymentOrderNumber() {
            return orderPaymentOrderNumber;
        }
    }
}
