/*
 * Holds one draft as a LitePal model: calling the inherited save writes these fields as columns of
 * the note table, and LitePal queries return instances with them filled in. The class declares
 * only accessors, and all storage, lookup and deletion come from LitePalSupport.
 */
package hc.wancun.com.database;

import org.litepal.crud.LitePalSupport;

/**
 * 草稿箱里的一条草稿（LitePal 表 note）：长文笔记或短动态，按 uid 区分用户，按 updateTime 倒序显示。
 */
public class Note extends LitePalSupport {

    /** 主键，由 LitePal 在保存时生成 */
    private int id;
    /** 所属用户 id */
    private int uid;
    /** 标题（长文） */
    private String title;
    /** 正文 HTML（长文） */
    private String content;
    /** 短动态的文字 */
    private String shortTitle;
    /** 短动态的视频地址 */
    private String shortNoteVideo;
    /** 图片路径列表的 JSON 数组字符串（见 StringUtils.listToJson） */
    private String imagePath;
    /** 封面样式：封面图片张数 */
    private int coverType;
    /** 草稿类型（见 type.NoteType） */
    private int noteType;
    /** 创建时间 yyyy-MM-dd HH:mm:ss */
    private String createTime;
    /** 最后修改时间 yyyy-MM-dd HH:mm:ss */
    private String updateTime;

    /**
     * Stays 0 on a new object until the first save assigns the key, so 0 tells an unsaved draft
     * from a stored one.
     */
    public int getId() {
        return id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getShortNoteVideo() {
        return shortNoteVideo;
    }

    public void setShortNoteVideo(String shortNoteVideo) {
        this.shortNoteVideo = shortNoteVideo;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Stores the text exactly as given with no parsing, so the caller turns the path list into a
     * JSON array before setting it and parses it again after reading.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public int getNoteType() {
        return noteType;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The format pads every part with zeros and runs from year down to second, so comparing these
     * strings as plain text gives the same order as comparing the times. That is what lets a
     * newest-first sort work directly on this column.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
