/*
 * Decodes a JSON object whose "data" array becomes a list of DataBean records, with each array
 * element mapped key by key through @SerializedName. The accessors only read or replace what Gson
 * decoded. Nothing here sorts, filters or validates the list, so its order and contents are those
 * of the JSON array.
 */
package hc.wancun.com.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike StagingReckonBean, neither this class nor DataBean implements Serializable, so writing
 * either one to an ObjectOutputStream throws NotSerializableException.
 */
public class TimeActivityBannerBean {

    /**
     * This is null when "data" is absent or null, an empty list for [], and otherwise a list that
     * Gson builds in array order; setData stores the reference it is given without copying it.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each array element becomes one DataBean; Gson ignores keys that are not declared here, and a
     * fractional number such as 1.5 in any int field makes the whole decode fail with
     * JsonSyntaxException.
     */
    public static class DataBean {
        @SerializedName("activities_id")
        private int activitiesId;
        @SerializedName("activities_type")
        private  String activitiesType;
        @SerializedName("activities_title")
        private String activitiesTitle;
        /**
         * Declared as Object, so Gson chooses the Java type from the JSON value: a string stays a
         * String, a number becomes a Double, an array becomes a List and an object becomes a Map.
         * Callers must check the type before casting.
         */
        @SerializedName("activities_content")
        private Object activitiesContent;
        @SerializedName("activities_image")
        private String activitiesImage;
        /**
         * The link is a plain string with no parsing; an absent key gives null and an empty value
         * gives "", and the caller must handle both before using it.
         */
        @SerializedName("activities_url")
        private String activitiesUrl;
        /**
         * The sequence and status ints fall back to 0 when missing or null, and callers cannot
         * tell that apart from an explicit 0 in the JSON.
         */
        @SerializedName("activities_sequence")
        private int activitiesSequence;
        @SerializedName("activities_status")
        private int activitiesStatus;
        @SerializedName("activities_created_at")
        private String activitiesCreatedAt;
        @SerializedName("activities_created_by")
        private int activitiesCreatedBy;
        @SerializedName("activities_updated_at")
        private String activitiesUpdatedAt;
        @SerializedName("activities_updated_by")
        private int activitiesUpdatedBy;
        @SerializedName("activities_deleted_at")
        private String activitiesDeletedAt;
        @SerializedName("activities_deleted_by")
        private int activitiesDeletedBy;

        public int getActivitiesId() {
            return activitiesId;
        }

        public void setActivitiesId(int activitiesId) {
            this.activitiesId = activitiesId;
        }

        public String getActivitiesType() {
            return activitiesType;
        }

        public void setActivitiesType(String activitiesType) {
            this.activitiesType = activitiesType;
        }

        public String getActivitiesTitle() {
            return activitiesTitle;
        }

        public void setActivitiesTitle(String activitiesTitle) {
            this.activitiesTitle = activitiesTitle;
        }

        public Object getActivitiesContent() {
            return activitiesContent;
        }

        public void setActivitiesContent(Object activitiesContent) {
            this.activitiesContent = activitiesContent;
        }

        public String getActivitiesImage() {
            return activitiesImage;
        }

        public void setActivitiesImage(String activitiesImage) {
            this.activitiesImage = activitiesImage;
        }

        public String getActivitiesUrl() {
            return activitiesUrl;
        }

        public void setActivitiesUrl(String activitiesUrl) {
            this.activitiesUrl = activitiesUrl;
        }

        public int getActivitiesSequence() {
            return activitiesSequence;
        }

        public void setActivitiesSequence(int activitiesSequence) {
            this.activitiesSequence = activitiesSequence;
        }

        public int getActivitiesStatus() {
            return activitiesStatus;
        }

        public void setActivitiesStatus(int activitiesStatus) {
            this.activitiesStatus = activitiesStatus;
        }

        public String getActivitiesCreatedAt() {
            return activitiesCreatedAt;
        }

        public void setActivitiesCreatedAt(String activitiesCreatedAt) {
            this.activitiesCreatedAt = activitiesCreatedAt;
        }

        public int getActivitiesCreatedBy() {
            return activitiesCreatedBy;
        }

        public void setActivitiesCreatedBy(int activitiesCreatedBy) {
            this.activitiesCreatedBy = activitiesCreatedBy;
        }

        public String getActivitiesUpdatedAt() {
            return activitiesUpdatedAt;
        }

        public void setActivitiesUpdatedAt(String activitiesUpdatedAt) {
            this.activitiesUpdatedAt = activitiesUpdatedAt;
        }

        public int getActivitiesUpdatedBy() {
            return activitiesUpdatedBy;
        }

        public void setActivitiesUpdatedBy(int activitiesUpdatedBy) {
            this.activitiesUpdatedBy = activitiesUpdatedBy;
        }

        public String getActivitiesDeletedAt() {
            return activitiesDeletedAt;
        }

        public void setActivitiesDeletedAt(String activitiesDeletedAt) {
            this.activitiesDeletedAt = activitiesDeletedAt;
        }

        public int getActivitiesDeletedBy() {
            return activitiesDeletedBy;
        }

        public void setActivitiesDeletedBy(int activitiesDeletedBy) {
            this.activitiesDeletedBy = activitiesDeletedBy;
        }
    }
}
