/*
 * Holds one contract's text, read through a single getter.
 */
package hc.wancun.com.mvp.model;

public class Contract extends BaseEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
