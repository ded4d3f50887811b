/**
 * Stand-in for the customer-service SDK's ConsultSource (com.qiyukf.unicorn.api). Plain stand-in:
 * it only holds where a consultation was opened from, and the product card shown in it.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
