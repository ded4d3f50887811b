/*
 * Holds one page of items as Gson parses them from a JSON response: a pagination block plus a list
 * of items, where each item nests a creator record (with member and medal records) and a comment
 * record (with object and member records). Every field carries @SerializedName, so the JSON key,
 * not the Java field name, decides what gets filled, and a missing key leaves the Java default (0,
 * false or null). No method computes anything: each getter returns its stored field and each
 * setter overwrites it without checks or copying. All nine classes here implement Serializable, so
 * a parsed tree can be written with Java serialization as long as its lists are serializable too.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares serialVersionUID, so Java derives one from each class's shape;
 * adding, removing or retyping a member changes it, and instances serialized before the change
 * then fail to read back with InvalidClassException.
 */
public class HomeRecommendBean implements Serializable {

    /**
     * The key is spelled "pagenation" and must match the server's key exactly, while the Java
     * field itself can be renamed freely; if the key is absent this stays null, so callers must
     * check it before reading page numbers.
     */
    @SerializedName("pagenation")
    private PagenationBean pagenation;
    /**
     * Gson fills this with an ArrayList, which keeps the enclosing bean serializable; an absent or
     * JSON-null "list" key leaves it null rather than empty.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public PagenationBean getPagenation() {
        return pagenation;
    }

    public void setPagenation(PagenationBean pagenation) {
        this.pagenation = pagenation;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes what this
     * bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is; if that list is not Serializable, writing this
     * bean fails with NotSerializableException, and later changes the caller makes to the list
     * show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Pagination numbers for the returned page; all four are primitive int, so a missing or
     * JSON-null key reads as 0, a quoted number such as "3" is parsed to 3, and non-numeric text
     * makes Gson fail the whole parse.
     */
    public static class PagenationBean implements Serializable {

        /**
         * Read from "total"; nothing here checks it against page, pagesize or page_total, so
         * whatever combination the server sends is kept as it is.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("page")
        private int page;
        @SerializedName("pagesize")
        private int pagesize;
        /**
         * The snake_case key lands in the camelCase field: for input {"page_total": 5},
         * getPageTotal() returns 5.
         */
        @SerializedName("page_total")
        private int pageTotal;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    /**
     * One element of the list: text and media strings, int counters, a boolean like flag, an image
     * list and two nested objects. Strings, the list and the nested beans stay null when their key
     * is missing, so callers reading getGetCreator(), getGetCommont() or getImgList() must handle
     * null.
     */
    public static class ListBean implements Serializable{

        /**
         * Kept as a String although creatorId beside it is an int; Gson also accepts a JSON number
         * here and stores its text, so 42 arrives as "42".
         */
        @SerializedName("article_id")
        private String articleId;
        @SerializedName("title")
        private String title;
        /**
         * Stored exactly as received; the class neither checks nor builds URLs, so an empty or
         * malformed value passes through unchanged.
         */
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("video_img")
        private String videoImg;
        /**
         * An int, so a JSON string of digits such as "7" is parsed to 7, while any other text
         * makes the parse fail.
         */
        @SerializedName("creator_id")
        private int creatorId;
        @SerializedName("address")
        private String address;
        /**
         * The class gives no meaning to the numeric values of type, sort or status; any int from
         * the JSON is stored and returned unchanged.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("description")
        private String description;
        @SerializedName("keyword")
        private String keyword;
        @SerializedName("sort")
        private int sort;
        /**
         * Kept as the server's text; no date parsing or time arithmetic happens anywhere in this
         * file, and the same holds for articleTimeAgo.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("status")
        private int status;
        /**
         * The key "article_commont_num" must stay spelled exactly so; like the other counters it
         * is a primitive int, so a missing key reads as 0 and no range is enforced.
         */
        @SerializedName("article_commont_num")
        private int articleCommontNum;
        @SerializedName("article_like_num")
        private int articleLikeNum;
        /**
         * A primitive boolean, so a missing key reads as false; the JSON value must be true or
         * false (or a string, which is read with Boolean.parseBoolean), and a numeric 0 or 1 makes
         * Gson fail the parse.
         */
        @SerializedName("article_like_status")
        private boolean articleLikeStatus;
        @SerializedName("article_type")
        private int articleType;
        @SerializedName("article_share_num")
        private int articleShareNum;
        @SerializedName("article_time_ago")
        private String articleTimeAgo;
        /**
         * The field is named getCreator, so its accessors become getGetCreator and setGetCreator;
         * tools that derive property names from getters see the property as "getCreator".
         */
        @SerializedName("get_creator")
        private GetCreatorBean getCreator;
        @SerializedName("get_commont")
        private GetCommontBean getCommont;
        /**
         * Parsed into an ArrayList of strings: a missing key leaves null and an empty JSON array
         * gives an empty list, so callers need both checks before indexing.
         */
        @SerializedName("img_list")
        private List<String> imgList;
        @SerializedName("care_state")
        private int careState;

        public int getCareState() {
            return careState;
        }

        public void setCareState(int careState) {
            this.careState = careState;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getArticleShareNum() {
            return articleShareNum;
        }

        public void setArticleShareNum(int articleShareNum) {
            this.articleShareNum = articleShareNum;
        }

        /**
         * This and getArticleLikeStatus() both return the same field, so either can be called;
         * setArticleLikeStatus() is the one setter behind both.
         */
        public boolean isArticleLikeStatus() {
            return articleLikeStatus;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getArticleCommontNum() {
            return articleCommontNum;
        }

        public void setArticleCommontNum(int articleCommontNum) {
            this.articleCommontNum = articleCommontNum;
        }

        public int getArticleLikeNum() {
            return articleLikeNum;
        }

        public void setArticleLikeNum(int articleLikeNum) {
            this.articleLikeNum = articleLikeNum;
        }

        public boolean getArticleLikeStatus() {
            return articleLikeStatus;
        }

        public void setArticleLikeStatus(boolean articleLikeStatus) {
            this.articleLikeStatus = articleLikeStatus;
        }

        public String getArticleTimeAgo() {
            return articleTimeAgo;
        }

        public void setArticleTimeAgo(String articleTimeAgo) {
            this.articleTimeAgo = articleTimeAgo;
        }

        public GetCreatorBean getGetCreator() {
            return getCreator;
        }

        public void setGetCreator(GetCreatorBean getCreator) {
            this.getCreator = getCreator;
        }

        /**
         * Returns the single comment record nested in the item, not a list; null when
         * "get_commont" is missing or JSON null.
         */
        public GetCommontBean getGetCommont() {
            return getCommont;
        }

        public void setGetCommont(GetCommontBean getCommont) {
            this.getCommont = getCommont;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        /**
         * Creator record nested in each item: creator ids, status numbers and text, plus two
         * further nested objects for member and medal data. creatorMemberId is a String while
         * creatorId and creatorMedalId are int, so Gson applies the text rules to the one and the
         * number rules to the others.
         */
        public static class GetCreatorBean implements Serializable{

            @SerializedName("creator_id")
            private int creatorId;
            /**
             * A String, unlike the int member ids in the comment's ObjectInfoBean and
             * MemberInfoBeanX, so member ids come out as different Java types depending on which
             * nested object holds them.
             */
            @SerializedName("creator_member_id")
            private String creatorMemberId;
            @SerializedName("creator_medal_id")
            private int creatorMedalId;
            @SerializedName("creator_identity")
            private int creatorIdentity;
            @SerializedName("creator_created_at")
            private String creatorCreatedAt;
            @SerializedName("creator_updated_at")
            private String creatorUpdatedAt;
            @SerializedName("creator_status")
            private int creatorStatus;
            @SerializedName("creator_remark")
            private String creatorRemark;
            @SerializedName("creator_vtype")
            private int creatorVtype;
            /**
             * Both nested objects stay null if their key is missing or JSON null, in which case
             * getMemberInfo() and getMedalInfo() return null.
             */
            @SerializedName("member_info")
            private MemberInfoBean memberInfo;
            @SerializedName("medal_info")
            private MedalInfoBean medalInfo;

            public int getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorMemberId() {
                return creatorMemberId;
            }

            public void setCreatorMemberId(String creatorMemberId) {
                this.creatorMemberId = creatorMemberId;
            }

            public int getCreatorMedalId() {
                return creatorMedalId;
            }

            public void setCreatorMedalId(int creatorMedalId) {
                this.creatorMedalId = creatorMedalId;
            }

            public int getCreatorIdentity() {
                return creatorIdentity;
            }

            public void setCreatorIdentity(int creatorIdentity) {
                this.creatorIdentity = creatorIdentity;
            }

            public String getCreatorCreatedAt() {
                return creatorCreatedAt;
            }

            public void setCreatorCreatedAt(String creatorCreatedAt) {
                this.creatorCreatedAt = creatorCreatedAt;
            }

            public String getCreatorUpdatedAt() {
                return creatorUpdatedAt;
            }

            public void setCreatorUpdatedAt(String creatorUpdatedAt) {
                this.creatorUpdatedAt = creatorUpdatedAt;
            }

            public int getCreatorStatus() {
                return creatorStatus;
            }

            public void setCreatorStatus(int creatorStatus) {
                this.creatorStatus = creatorStatus;
            }

            public String getCreatorRemark() {
                return creatorRemark;
            }

            public void setCreatorRemark(String creatorRemark) {
                this.creatorRemark = creatorRemark;
            }

            public int getCreatorVtype() {
                return creatorVtype;
            }

            public void setCreatorVtype(int creatorVtype) {
                this.creatorVtype = creatorVtype;
            }

            public MemberInfoBean getMemberInfo() {
                return memberInfo;
            }

            public void setMemberInfo(MemberInfoBean memberInfo) {
                this.memberInfo = memberInfo;
            }

            public MedalInfoBean getMedalInfo() {
                return medalInfo;
            }

            public void setMedalInfo(MedalInfoBean medalInfo) {
                this.medalInfo = medalInfo;
            }

            /**
             * Member data under the creator; memberId is a String here, unlike ObjectInfoBean and
             * MemberInfoBeanX below, which store member_id as int.
             */
            public static class MemberInfoBean implements Serializable {

                @SerializedName("member_id")
                private String memberId;
                @SerializedName("member_mobile")
                private String memberMobile;
                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;

                /**
                 * The field is named isVtype, so its accessors are getIsVtype and setIsVtype; it
                 * is an int, not a boolean, so any integer from the JSON is kept and a JSON true
                 * or false fails the parse.
                 */
                @SerializedName("is_vtype")
                private int isVtype;

                public int getIsVtype() {
                    return isVtype;
                }

                public void setIsVtype(int isVtype) {
                    this.isVtype = isVtype;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberNickName() {
                    return memberNickName;
                }

                public void setMemberNickName(String memberNickName) {
                    this.memberNickName = memberNickName;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }
            }

            /**
             * Medal data under the creator: an int id and two strings, which stay 0 or null if the
             * medal_info object lacks them.
             */
            public static class MedalInfoBean implements Serializable{
                /**
                 * medal_id：勋章id
                 * medal_name：勋章名称
                 * medal_img_url：勋章图标链接
                 */

                @SerializedName("medal_id")
                private int medalId;
                @SerializedName("medal_name")
                private String medalName;
                /**
                 * Stored as received; nothing here checks or loads the link.
                 */
                @SerializedName("medal_img_url")
                private String medalImgUrl;

                public int getMedalId() {
                    return medalId;
                }

                public void setMedalId(int medalId) {
                    this.medalId = medalId;
                }

                public String getMedalName() {
                    return medalName;
                }

                public void setMedalName(String medalName) {
                    this.medalName = medalName;
                }

                public String getMedalImgUrl() {
                    return medalImgUrl;
                }

                public void setMedalImgUrl(String medalImgUrl) {
                    this.medalImgUrl = medalImgUrl;
                }
            }
        }

        /**
         * Comment record attached to an item. Five of its keys (medalUrl, likeNum, commontNum,
         * likeStatus, timeAgo) are camelCase while the rest of the file uses snake_case, so each
         * annotation string must be kept exactly as written for its field to be filled.
         */
        public static class GetCommontBean implements Serializable{

            /**
             * The comment's ids are all int, so each reads as 0 when its key is missing, and 0
             * cannot be told apart from a real value of zero.
             */
            @SerializedName("article_commont_id")
            private int articleCommontId;
            @SerializedName("article_commont_article_id")
            private int articleCommontArticleId;
            @SerializedName("article_commont_member_id")
            private int articleCommontMemberId;
            @SerializedName("article_commont_info")
            private String articleCommontInfo;
            @SerializedName("article_commont_object_id")
            private int articleCommontObjectId;
            @SerializedName("article_commont_status")
            private int articleCommontStatus;
            @SerializedName("article_commont_created_at")
            private String articleCommontCreatedAt;
            @SerializedName("article_commont_updated_at")
            private String articleCommontUpdatedAt;
            @SerializedName("medalUrl")
            private String medalUrl;
            @SerializedName("likeNum")
            private int likeNum;
            @SerializedName("commontNum")
            private int commontNum;
            /**
             * An int here while ListBean.articleLikeStatus is a boolean, so the two like flags
             * need different handling, and a JSON true or false in this field makes the parse
             * fail.
             */
            @SerializedName("likeStatus")
            private int likeStatus;
            @SerializedName("timeAgo")
            private String timeAgo;
            @SerializedName("object_info")
            private ObjectInfoBean objectInfo;
            /**
             * Parsed into MemberInfoBeanX, not the creator's MemberInfoBean: this type stores
             * member_id as an int and also reads remark.
             */
            @SerializedName("member_info")
            private MemberInfoBeanX memberInfo;

            public String getMedalUrl() {
                return medalUrl;
            }

            public void setMedalUrl(String medalUrl) {
                this.medalUrl = medalUrl;
            }

            public int getArticleCommontId() {
                return articleCommontId;
            }

            public void setArticleCommontId(int articleCommontId) {
                this.articleCommontId = articleCommontId;
            }

            public int getArticleCommontArticleId() {
                return articleCommontArticleId;
            }

            public void setArticleCommontArticleId(int articleCommontArticleId) {
                this.articleCommontArticleId = articleCommontArticleId;
            }

            public int getArticleCommontMemberId() {
                return articleCommontMemberId;
            }

            public void setArticleCommontMemberId(int articleCommontMemberId) {
                this.articleCommontMemberId = articleCommontMemberId;
            }

            public String getArticleCommontInfo() {
                return articleCommontInfo;
            }

            public void setArticleCommontInfo(String articleCommontInfo) {
                this.articleCommontInfo = articleCommontInfo;
            }

            public int getArticleCommontObjectId() {
                return articleCommontObjectId;
            }

            public void setArticleCommontObjectId(int articleCommontObjectId) {
                this.articleCommontObjectId = articleCommontObjectId;
            }

            public int getArticleCommontStatus() {
                return articleCommontStatus;
            }

            public void setArticleCommontStatus(int articleCommontStatus) {
                this.articleCommontStatus = articleCommontStatus;
            }

            public String getArticleCommontCreatedAt() {
                return articleCommontCreatedAt;
            }

            public void setArticleCommontCreatedAt(String articleCommontCreatedAt) {
                this.articleCommontCreatedAt = articleCommontCreatedAt;
            }

            public String getArticleCommontUpdatedAt() {
                return articleCommontUpdatedAt;
            }

            public void setArticleCommontUpdatedAt(String articleCommontUpdatedAt) {
                this.articleCommontUpdatedAt = articleCommontUpdatedAt;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getCommontNum() {
                return commontNum;
            }

            public void setCommontNum(int commontNum) {
                this.commontNum = commontNum;
            }

            public int getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(int likeStatus) {
                this.likeStatus = likeStatus;
            }

            public String getTimeAgo() {
                return timeAgo;
            }

            public void setTimeAgo(String timeAgo) {
                this.timeAgo = timeAgo;
            }

            public ObjectInfoBean getObjectInfo() {
                return objectInfo;
            }

            public void setObjectInfo(ObjectInfoBean objectInfo) {
                this.objectInfo = objectInfo;
            }

            public MemberInfoBeanX getMemberInfo() {
                return memberInfo;
            }

            public void setMemberInfo(MemberInfoBeanX memberInfo) {
                this.memberInfo = memberInfo;
            }

            /**
             * Member record under object_info with member_id as an int; it has the same four keys
             * as MemberInfoBeanX but no remark.
             */
            public static class ObjectInfoBean implements Serializable{

                @SerializedName("member_id")
                private int memberId;
                @SerializedName("member_mobile")
                private String memberMobile;
                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberNickName() {
                    return memberNickName;
                }

                public void setMemberNickName(String memberNickName) {
                    this.memberNickName = memberNickName;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }
            }

            /**
             * Member record under the comment's member_info; same keys as ObjectInfoBean plus
             * remark, which stays null when absent.
             */
            public static class MemberInfoBeanX implements Serializable{

                @SerializedName("member_id")
                private int memberId;
                @SerializedName("member_mobile")
                private String memberMobile;
                @SerializedName("member_nick_name")
                private String memberNickName;
                @SerializedName("member_avatar")
                private String memberAvatar;
                @SerializedName("remark")
                private String remark;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberNickName() {
                    return memberNickName;
                }

                public void setMemberNickName(String memberNickName) {
                    this.memberNickName = memberNickName;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }
            }
        }
    }
}
