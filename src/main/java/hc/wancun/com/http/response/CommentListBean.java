package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's messages (comments, replies, likes and system notices): paging data
 * and the messages. messageSystemType tells the kind (11.. likes, 21..24 comments and replies,
 * 31..34 and higher system notices); type is the article type (10 pictures, 20 video).
 */
public class CommentListBean {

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
     * One message and the article it concerns. isDeleted is 0 while the comment still exists.
     */
    public static class ListBean {

        @SerializedName("comment_id")
        private String commentId;
        @SerializedName("article_id")
        private String articleId;
        @SerializedName("message_system_from_member_id")
        private String messageSystemFromMemberId;
        @SerializedName("message_system_type")
        private int messageSystemType;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("member_avatar")
        private String memberAvatar;
        @SerializedName("message")
        private String message;
        @SerializedName("is_deleted")
        private int isDeleted;
        @SerializedName("message_time_ago")
        private String messageTimeAgo;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("img_list")
        private List<String> imgList;

        public String getCommentId() {
            return commentId;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getMessageSystemFromMemberId() {
            return messageSystemFromMemberId;
        }

        public int getMessageSystemType() {
            return messageSystemType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getMessage() {
            return message;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getMessageTimeAgo() {
            return messageTimeAgo;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
