package hc.wancun.com.type;

/**
 * UNFOLLOW is 0, so an unset int field reads as not followed.
 */
public interface FollowStatus {
    //未关注
    int UNFOLLOW = 0;
    //关注
    int FOLLOWED = 1;
    //相互关注
    int EACH_OTHER = 2;
}
