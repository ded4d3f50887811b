/** Stand-in for the qiniu SDK's Configuration (com.qiniu.android.storage): how many uploads run at once. */
package com.qiniu.android.storage;

public final class Configuration {

    public final int concurrentTaskCount;

    private Configuration(Builder builder) {
        this.concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private int concurrentTaskCount = 3;

        public Builder concurrentTaskCount(int count) {
            this.concurrentTaskCount = Math.max(1, count);
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
