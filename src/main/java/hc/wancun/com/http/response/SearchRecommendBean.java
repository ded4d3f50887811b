/*
 * Holds a decoded JSON reply with two top-level keys. The "article" key is one object with a count
 * and a list of entries. Each entry nests a creator record, which in turn nests member details.
 * The "car" key is an array of flat records whose keys mostly carry a categories_ prefix. Gson
 * copies each key named in @SerializedName into the matching field by reflection, so the quoted
 * key strings, not the Java names, must match the payload. Nothing here validates, copies or
 * derives a value: getters hand back what was parsed, and setters replace references outright.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. Both fields stay null when their key is missing or explicitly null, so a chain
 * such as getArticle().getInfo().get(0) needs a check at each level before use.
 */
public class SearchRecommendBean {

    /**
     * A single object, not a list. If the payload sent an array under "article", Gson would throw
     * a JsonSyntaxException and the whole reply would fail to parse, not just this field.
     */
    @SerializedName("article")
    private ArticleBean article;
    /**
     * Elements keep the order of the JSON array. An empty array gives an empty list, while a
     * missing key gives null, so callers must handle both cases.
     */
    @SerializedName("car")
    private List<CarBean> car;

    /**
     * Returns the parsed object itself, or null when the reply had no "article" value.
     */
    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public List<CarBean> getCar() {
        return car;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getCar().
     */
    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    /**
     * Static nested so Gson can create it through the implicit no-argument constructor without
     * needing an outer instance.
     */
    public static class ArticleBean {
        /**
         * Taken exactly as delivered. Nothing ties it to info.size(): a count of 25 with 10 parsed
         * entries is kept as 25 with 10 entries.
         */
        @SerializedName("count")
        private int count;
        @SerializedName("info")
        private List<InfoBean> info;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean for every other holder of the reference.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * One entry in the article list. Media fields are plain strings and a list of image
         * strings; which of them are filled is left to the payload.
         */
        public static class InfoBean {
            /**
             * A String, while creatorId below is an int. If the JSON sends a number here, Gson
             * reads it as text, so 42 arrives as "42".
             */
            @SerializedName("article_id")
            private String articleId;
            /**
             * Kept as the raw string from JSON; no date parsing happens in this class, so any
             * formatting or comparison is up to the caller.
             */
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("title")
            private String title;
            @SerializedName("video_url")
            private String videoUrl;
            @SerializedName("video_img")
            private String videoImg;
            @SerializedName("creator_id")
            private int creatorId;
            /**
             * A numeric code stored as delivered; this class gives it no meaning and checks no
             * range.
             */
            @SerializedName("type")
            private int type;
            /**
             * The Java field name can change freely because the quoted key fixes the binding.
             * Editing the quoted key instead stops the value from binding and leaves the count at
             * 0.
             */
            @SerializedName("article_commont_num")
            private int articleCommontNum;
            @SerializedName("article_like_num")
            private int articleLikeNum;
            /**
             * Primitive, so a missing key or a JSON null leaves false. Gson skips a null value for
             * a primitive field rather than failing.
             */
            @SerializedName("article_like_status")
            private boolean articleLikeStatus;
            /**
             * Display text taken straight from the payload; it is not computed from createdAt
             * anywhere in this class.
             */
            @SerializedName("article_time_ago")
            private String articleTimeAgo;
            @SerializedName("category_name")
            private String categoryName;
            /**
             * The key get_creator fixes the field's name. Gson binds fields, not accessors, so
             * getGetCreator and setGetCreator play no part in parsing.
             */
            @SerializedName("get_creator")
            private GetCreatorBean getCreator;
            /**
             * Raw image strings in JSON order: null when the key is absent, empty when the array
             * is empty.
             */
            @SerializedName("img_list")
            private List<String> imgList;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            /**
             * Uses a get prefix for a boolean. Parsing is unaffected because Gson reads and writes
             * the field directly.
             */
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

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public GetCreatorBean getGetCreator() {
                return getCreator;
            }

            /**
             * Replaces the whole nested creator reference. Setting null drops the member details
             * reached through it as well.
             */
            public void setGetCreator(GetCreatorBean getCreator) {
                this.getCreator = getCreator;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            /**
             * Creator record nested in each entry. Its creatorId is a separate field from the
             * entry's own creatorId, and nothing here keeps the two equal.
             */
            public static class GetCreatorBean {
                @SerializedName("creator_id")
                private int creatorId;
                /**
                 * A String, while creatorId above is an int; values are kept exactly as parsed,
                 * with no conversion between them.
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
                /**
                 * Int fields reject text that is not a number and values beyond the int range. A
                 * value of 3000000000 here would not fit, Gson would throw, and the whole reply
                 * would fail to parse.
                 */
                @SerializedName("creator_status")
                private int creatorStatus;
                @SerializedName("creator_remark")
                private String creatorRemark;
                @SerializedName("creator_vtype")
                private int creatorVtype;
                /**
                 * A further nesting level, null when member_info is absent. Reaching a nickname
                 * from an entry therefore takes null checks on getGetCreator() and
                 * getMemberInfo().
                 */
                @SerializedName("member_info")
                private MemberInfoBean memberInfo;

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

                /**
                 * Replaces the nested member reference with the one given, storing it without
                 * copying.
                 */
                public void setMemberInfo(MemberInfoBean memberInfo) {
                    this.memberInfo = memberInfo;
                }

                /**
                 * Innermost level of the article branch, binding only the three member keys. Gson
                 * ignores any other keys under member_info.
                 */
                public static class MemberInfoBean {
                    /**
                     * An int here, while creatorMemberId above is a String; nothing converts
                     * between them or compares them.
                     */
                    @SerializedName("member_id")
                    private int memberId;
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

    /**
     * One element of the car array. It is a flat record: Gson sets only the keys listed here and
     * drops any others in the element.
     */
    public static class CarBean {
        /**
         * Text delivered alongside the int categoriesPrice. Neither value is derived from the
         * other here, so both come only from the payload.
         */
        @SerializedName("price_range")
        private String priceRange;
        @SerializedName("categories_id")
        private int categoriesId;
        /**
         * Holds only an id. No tree of records is built from it here, so finding a parent among
         * the car elements by categoriesId is up to the caller.
         */
        @SerializedName("categories_parent_id")
        private int categoriesParentId;
        @SerializedName("categories_name")
        private String categoriesName;
        @SerializedName("categories_description")
        private String categoriesDescription;
        @SerializedName("categories_hot")
        private int categoriesHot;
        @SerializedName("categories_group")
        private String categoriesGroup;
        @SerializedName("categories_image")
        private String categoriesImage;
        @SerializedName("categories_short")
        private String categoriesShort;
        @SerializedName("categories_type")
        private String categoriesType;
        @SerializedName("categories_sequence")
        private int categoriesSequence;
        @SerializedName("categories_display")
        private int categoriesDisplay;
        /**
         * A primitive int, so an absent key reads as 0 and cannot be told apart from a real price
         * of 0.
         */
        @SerializedName("categories_price")
        private int categoriesPrice;
        @SerializedName("categories_market_at")
        private String categoriesMarketAt;
        @SerializedName("categories_level_id")
        private int categoriesLevelId;
        @SerializedName("categories_category_id")
        private int categoriesCategoryId;
        @SerializedName("categories_power_id")
        private int categoriesPowerId;
        /**
         * Stored as one string, not a list; this class applies no separator and does no splitting.
         */
        @SerializedName("categories_full_ids")
        private String categoriesFullIds;
        @SerializedName("categories_full_names")
        private String categoriesFullNames;
        @SerializedName("categories_created_at")
        private String categoriesCreatedAt;
        @SerializedName("categories_created_by")
        private int categoriesCreatedBy;
        @SerializedName("categories_updated_at")
        private String categoriesUpdatedAt;
        @SerializedName("categories_updated_by")
        private int categoriesUpdatedBy;
        /**
         * Null when the key is absent or null. No entries are filtered by this value here, so
         * every element of the car array reaches the list.
         */
        @SerializedName("categories_deleted_at")
        private String categoriesDeletedAt;

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public int getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(int categoriesId) {
            this.categoriesId = categoriesId;
        }

        public int getCategoriesParentId() {
            return categoriesParentId;
        }

        public void setCategoriesParentId(int categoriesParentId) {
            this.categoriesParentId = categoriesParentId;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getCategoriesDescription() {
            return categoriesDescription;
        }

        public void setCategoriesDescription(String categoriesDescription) {
            this.categoriesDescription = categoriesDescription;
        }

        public int getCategoriesHot() {
            return categoriesHot;
        }

        public void setCategoriesHot(int categoriesHot) {
            this.categoriesHot = categoriesHot;
        }

        public String getCategoriesGroup() {
            return categoriesGroup;
        }

        public void setCategoriesGroup(String categoriesGroup) {
            this.categoriesGroup = categoriesGroup;
        }

        public String getCategoriesImage() {
            return categoriesImage;
        }

        public void setCategoriesImage(String categoriesImage) {
            this.categoriesImage = categoriesImage;
        }

        public String getCategoriesShort() {
            return categoriesShort;
        }

        public void setCategoriesShort(String categoriesShort) {
            this.categoriesShort = categoriesShort;
        }

        public String getCategoriesType() {
            return categoriesType;
        }

        public void setCategoriesType(String categoriesType) {
            this.categoriesType = categoriesType;
        }

        public int getCategoriesSequence() {
            return categoriesSequence;
        }

        public void setCategoriesSequence(int categoriesSequence) {
            this.categoriesSequence = categoriesSequence;
        }

        public int getCategoriesDisplay() {
            return categoriesDisplay;
        }

        public void setCategoriesDisplay(int categoriesDisplay) {
            this.categoriesDisplay = categoriesDisplay;
        }

        public int getCategoriesPrice() {
            return categoriesPrice;
        }

        public void setCategoriesPrice(int categoriesPrice) {
            this.categoriesPrice = categoriesPrice;
        }

        public String getCategoriesMarketAt() {
            return categoriesMarketAt;
        }

        public void setCategoriesMarketAt(String categoriesMarketAt) {
            this.categoriesMarketAt = categoriesMarketAt;
        }

        public int getCategoriesLevelId() {
            return categoriesLevelId;
        }

        public void setCategoriesLevelId(int categoriesLevelId) {
            this.categoriesLevelId = categoriesLevelId;
        }

        public int getCategoriesCategoryId() {
            return categoriesCategoryId;
        }

        public void setCategoriesCategoryId(int categoriesCategoryId) {
            this.categoriesCategoryId = categoriesCategoryId;
        }

        public int getCategoriesPowerId() {
            return categoriesPowerId;
        }

        public void setCategoriesPowerId(int categoriesPowerId) {
            this.categoriesPowerId = categoriesPowerId;
        }

        public String getCategoriesFullIds() {
            return categoriesFullIds;
        }

        public void setCategoriesFullIds(String categoriesFullIds) {
            this.categoriesFullIds = categoriesFullIds;
        }

        public String getCategoriesFullNames() {
            return categoriesFullNames;
        }

        public void setCategoriesFullNames(String categoriesFullNames) {
            this.categoriesFullNames = categoriesFullNames;
        }

        public String getCategoriesCreatedAt() {
            return categoriesCreatedAt;
        }

        public void setCategoriesCreatedAt(String categoriesCreatedAt) {
            this.categoriesCreatedAt = categoriesCreatedAt;
        }

        public int getCategoriesCreatedBy() {
            return categoriesCreatedBy;
        }

        public void setCategoriesCreatedBy(int categoriesCreatedBy) {
            this.categoriesCreatedBy = categoriesCreatedBy;
        }

        public String getCategoriesUpdatedAt() {
            return categoriesUpdatedAt;
        }

        public void setCategoriesUpdatedAt(String categoriesUpdatedAt) {
            this.categoriesUpdatedAt = categoriesUpdatedAt;
        }

        public int getCategoriesUpdatedBy() {
            return categoriesUpdatedBy;
        }

        public void setCategoriesUpdatedBy(int categoriesUpdatedBy) {
            this.categoriesUpdatedBy = categoriesUpdatedBy;
        }

        public String getCategoriesDeletedAt() {
            return categoriesDeletedAt;
        }

        public void setCategoriesDeletedAt(String categoriesDeletedAt) {
            this.categoriesDeletedAt = categoriesDeletedAt;
        }
    }
}
