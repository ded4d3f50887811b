/*
 * Caches the current user's profile in the local LitePal user table. Saving and querying come from
 * LitePalSupport, and the class carries only the three profile values plus the generated key.
 */
package hc.wancun.com.database;

import org.litepal.crud.LitePalSupport;

/**
 * 本地缓存的当前用户资料（LitePal 表 user，只存一行）：性别、所在地和简介。
 */
public class User extends LitePalSupport {

    /** 主键，由 LitePal 在保存时生成 */
    private long id;
    /** 性别：1 男，2 女，3 保密 */
    private int userSex;
    /** 所在地 */
    private String userAddress;
    /** 个人简介 */
    private String userIntro;

    public long getId() {
        return id;
    }

    public int getUserSex() {
        return userSex;
    }

    /**
     * Takes any int with no range check, so a value outside 1 to 3 is stored as given.
     */
    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }
}
