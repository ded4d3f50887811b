/*
 * Codes 1 to 4 give how many cover images a post shows and their layout.
 */
package hc.wancun.com.type;

public interface CoverType {
    int ONE_IMAGE = 1;
    //一栏横向排列
    int TWO_IMAGE = 2;
    //两排方形排列，第一排2个，第二排1个
    int THREE_IMAGE = 3;
    //两排方形排列，每一排2个
    int FOUR_IMAGE = 4;
}
