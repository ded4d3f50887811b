/*
 * Integer codes telling a text-and-image post from a video post.
 */
package hc.wancun.com.type;

public interface ArticleType {
    //说说
    int TEXT_IMAGE = 10;
    //视频
    int TEXT_VIDEO = 20;
}
