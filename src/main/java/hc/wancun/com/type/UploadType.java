package hc.wancun.com.type;

/**
 * These names match ArticleType, but the values 0 to 2 differ, so the two sets can't be swapped.
 */
public interface UploadType {
    //文字
    int TEXT = 0;
    //文字+图片
    int TEXT_IMAGE = 1;
    //视频
    int TEXT_VIDEO = 2;
}
