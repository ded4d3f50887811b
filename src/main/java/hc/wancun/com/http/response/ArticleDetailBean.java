/*
 * Holds the parsed reply behind one article's detail page as a tree of Gson beans. The top level
 * carries the content, the counters and the member's own state, and nested classes carry the
 * author, tags, recommendations and the plan card. Gson fills each field by reflection from the
 * key in its @SerializedName, never through the getters, so a key missing from the reply leaves
 * the field null, 0 or false. Only the like status and care state have setters, so they are the
 * two values a screen can change in place after parsing; everything else stays as parsed.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of one article, status or note: the content, counters, the member's like and follow
 * state, its author, tags, recommended articles and, for plan notes, the plan card.
 */
public class ArticleDetailBean {

    /**
     * Kept as a String. Gson writes a JSON number's text into a String field, so both a numeric
     * and a quoted id parse here.
     */
    @SerializedName("article_id")
    private String articleId;
    /**
     * No range is checked while parsing, so any type code the server sends is kept as is, and a
     * missing key reads as 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("connect")
    private String connect;
    @SerializedName("address")
    private String address;
    @SerializedName("video_img")
    private String videoImg;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * Null, not empty, when the reply omits img_list, so callers that loop over it need a null
     * check first.
     */
    @SerializedName("img_list")
    private List<String> imgList;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("article_time_ago")
    private String articleTimeAgo;
    /**
     * The annotation string must match the server key letter for letter; if it differs, Gson finds
     * no key and the count stays 0.
     */
    @SerializedName("article_commont_num")
    private int articleCommontNum;
    @SerializedName("article_like_num")
    private int articleLikeNum;
    @SerializedName("article_share_num")
    private int articleShareNum;
    /**
     * Starts as the server's value; setArticleLikeStatus overwrites it locally, so after a change
     * it no longer matches the last reply.
     */
    @SerializedName("article_like_status")
    private boolean articleLikeStatus;
    /**
     * An int, so more than two follow states fit; setCareState replaces it in place with whatever
     * state the caller passes.
     */
    @SerializedName("care_state")
    private int careState;
    /**
     * The getter is isAuthor() rather than getIsAuthor(); the name does not matter to parsing,
     * which uses the field and its key.
     */
    @SerializedName("is_author")
    private boolean isAuthor;
    /**
     * The outer GetCreatorBean with member and medal info, not the slimmer class of the same
     * simple name inside RecommendedBean.
     */
    @SerializedName("get_creator")
    private GetCreatorBean getCreator;
    @SerializedName("keywords")
    private List<KeywordsBean> keywords;
    @SerializedName("recommended")
    private List<RecommendedBean> recommended;
    /**
     * Null when the reply has no plan_info, so check it before reading the plan card.
     */
    @SerializedName("plan_info")
    private PlanInfoBean planInfo;

    public String getArticleId() {
        return articleId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getConnect() {
        return connect;
    }

    public String getAddress() {
        return address;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getArticleTimeAgo() {
        return articleTimeAgo;
    }

    public int getArticleCommontNum() {
        return articleCommontNum;
    }

    public int getArticleLikeNum() {
        return articleLikeNum;
    }

    public int getArticleShareNum() {
        return articleShareNum;
    }

    public boolean getArticleLikeStatus() {
        return articleLikeStatus;
    }

    public void setArticleLikeStatus(boolean articleLikeStatus) {
        this.articleLikeStatus = articleLikeStatus;
    }

    public int getCareState() {
        return careState;
    }

    public void setCareState(int careState) {
        this.careState = careState;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public GetCreatorBean getGetCreator() {
        return getCreator;
    }

    public List<KeywordsBean> getKeywords() {
        return keywords;
    }

    public List<RecommendedBean> getRecommended() {
        return recommended;
    }

    public PlanInfoBean getPlanInfo() {
        return planInfo;
    }

    /**
     * The author: member id, remark line, member info and medal.
     */
    public static class GetCreatorBean {

        @SerializedName("creator_member_id")
        private String creatorMemberId;
        @SerializedName("creator_remark")
        private String creatorRemark;
        @SerializedName("member_info")
        private MemberInfoBean memberInfo;
        @SerializedName("medal_info")
        private MedalInfoBean medalInfo;

        public String getCreatorMemberId() {
            return creatorMemberId;
        }

        public String getCreatorRemark() {
            return creatorRemark;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public MedalInfoBean getMedalInfo() {
            return medalInfo;
        }

        public static class MemberInfoBean {

            /**
             * An int here, while creatorMemberId one level up is a String, so comparing the two
             * needs a conversion such as String.valueOf(memberId).
             */
            @SerializedName("member_id")
            private int memberId;
            @SerializedName("member_nick_name")
            private String memberNickName;
            @SerializedName("member_avatar")
            private String memberAvatar;
            @SerializedName("is_vtype")
            private int isVtype;   // 10 or 20 for the two verified kinds

            public int getMemberId() {
                return memberId;
            }

            public String getMemberNickName() {
                return memberNickName;
            }

            public String getMemberAvatar() {
                return memberAvatar;
            }

            public int getIsVtype() {
                return isVtype;
            }
        }

        /**
         * Wraps only the medal picture. The wrapper itself is null when medal_info is missing, so
         * check getMedalInfo() for null before calling getMedalImgUrl().
         */
        public static class MedalInfoBean {

            @SerializedName("medal_img_url")
            private String medalImgUrl;

            public String getMedalImgUrl() {
                return medalImgUrl;
            }
        }
    }

    /**
     * Each tag arrives as an object holding tag_name rather than as a bare string, so the list
     * holds these beans.
     */
    public static class KeywordsBean {

        @SerializedName("tag_name")
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }

    /**
     * A recommended article shown under the detail.
     */
    public static class RecommendedBean {

        @SerializedName("article_id")
        private String articleId;
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("img_list")
        private List<String> imgList;
        @SerializedName("created_at")
        private String createdAt;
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

        public List<String> getImgList() {
            return imgList;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public GetCreatorBean getGetCreator() {
            return getCreator;
        }

        /**
         * Inside RecommendedBean this class shadows ArticleDetailBean.GetCreatorBean, so
         * getCreator above resolves to it and holds only member info: no member id, remark or
         * medal is parsed for a recommended article.
         */
        public static class GetCreatorBean {

            @SerializedName("member_info")
            private MemberInfoBean memberInfo;

            public MemberInfoBean getMemberInfo() {
                return memberInfo;
            }

            /**
             * Shadows the outer MemberInfoBean in the same way; only nickname and avatar are
             * parsed, and other keys in the object are dropped.
             */
            public static class MemberInfoBean {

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

    /**
     * The buying plan a note links to. planTotal 0 means no limit on the number of copies, planCreate
     * 0 no limit per member; planType is "custom" for a tailored plan.
     */
    public static class PlanInfoBean {

        @SerializedName("plan_id")
        private String planId;
        /**
         * Compare with "custom".equals(planType) so that a missing plan_type, left null, does not
         * throw.
         */
        @SerializedName("plan_type")
        private String planType;
        @SerializedName("plan_title")
        private String planTitle;
        @SerializedName("plan_sub_title")
        private String planSubTitle;
        @SerializedName("plan_image")
        private String planImage;
        @SerializedName("plan_car_amount")
        private int planCarAmount;
        /**
         * A cap of 0 is the no-limit case, not a sold-out plan, so any remaining-count check has
         * to test for 0 before comparing with planTotalUsed.
         */
        @SerializedName("plan_total")
        private int planTotal;
        @SerializedName("plan_total_used")
        private int planTotalUsed;
        @SerializedName("plan_create")
        private int planCreate;
        @SerializedName("categories_count")
        private int categoriesCount;

        public String getPlanId() {
            return planId;
        }

        public String getPlanType() {
            return planType;
        }

        public String getPlanTitle() {
            return planTitle;
        }

        public String getPlanSubTitle() {
            return planSubTitle;
        }

        public String getPlanImage() {
            return planImage;
        }

        public int getPlanCarAmount() {
            return planCarAmount;
        }

        public int getPlanTotal() {
            return planTotal;
        }

        public int getPlanTotalUsed() {
            return planTotalUsed;
        }

        public int getPlanCreate() {
            return planCreate;
        }

        public int getCategoriesCount() {
            return categoriesCount;
        }
    }
}
