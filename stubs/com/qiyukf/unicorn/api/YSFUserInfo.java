/** Stand-in for the customer-service SDK's YSFUserInfo (com.qiyukf.unicorn.api): the visitor's id and a JSON array of profile items. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
