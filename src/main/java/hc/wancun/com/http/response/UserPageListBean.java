package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the articles, statuses or notes shown on a member's page.
 */
public class UserPageListBean {

    @SerializedName("pagenation")
    private PagenationBean pagenation;
    @SerializedName("list")
    private List<ListBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the page count is read: the list stops loading when it reaches the last page.
     */
    public static class PagenationBean {

        @SerializedName("page_total")
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    /**
     * One article. The like, comment and share counters and the like state are updated in place by
     * the page when the member acts on the article.
     */
    public static class ListBean {

        @SerializedName("article_id")
        private String articleId;
        @SerializedName("type")
        private int type;
        @SerializedName("article_type")
        private int articleType;
        @SerializedName("status")
        private int status;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("address")
        private String address;
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("img_list")
        private List<String> imgList;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("article_time_ago")
        private String articleTimeAgo;
        @SerializedName("article_comment_number")
        private int articleCommentNumber;
        @SerializedName("article_like_number")
        private int articleLikeNumber;
        @SerializedName("article_share_num")
        private int articleShareNum;
        @SerializedName("article_like_status")
        private boolean articleLikeStatus;
        @SerializedName("get_creator")
        private GetCreatorBean getCreator;

        public String getArticleId() {
            return articleId;
        }

        public int getType() {
            return type;
        }

        public int getArticleType() {
            return articleType;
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

        public int getArticleCommentNumber() {
            return articleCommentNumber;
        }

        public void setArticleCommentNumber(int articleCommentNumber) {
            this.articleCommentNumber = articleCommentNumber;
        }

        public int getArticleLikeNumber() {
            return articleLikeNumber;
        }

        public void setArticleLikeNumber(int articleLikeNumber) {
            this.articleLikeNumber = articleLikeNumber;
        }

        public int getArticleShareNum() {
            return articleShareNum;
        }

        public void setArticleShareNum(int articleShareNum) {
            this.articleShareNum = articleShareNum;
        }

        public boolean getArticleLikeStatus() {
            return articleLikeStatus;
        }

        public void setArticleLikeStatus(boolean articleLikeStatus) {
            this.articleLikeStatus = articleLikeStatus;
        }

        public GetCreatorBean getGetCreator() {
            return getCreator;
        }

        public static class GetCreatorBean {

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
}
