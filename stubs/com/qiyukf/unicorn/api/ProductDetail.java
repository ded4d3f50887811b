/**
 * Stand-in for the customer-service SDK's ProductDetail (com.qiyukf.unicorn.api). Plain stand-in:
 * the product card's values, only held.
 */
package com.qiyukf.unicorn.api;

public class ProductDetail {

    public String title;
    public String desc;
    public String picture;
    public String note;
    public String url;
    public int show;

    public static class Builder {

        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
