/*
 * Plain holder for two strings, Q and A. Both are set by the constructor, and each can be read or
 * replaced through its own getter and setter.
 */
package hc.wancun.com.http.request;

public class GroupBuyQA {
    private String Q;
    private String A;

    public GroupBuyQA(String q, String a) {
        Q = q;
        A = a;
    }

    public String getQ() {
        return Q;
    }

    public void setQ(String q) {
        Q = q;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }
}
