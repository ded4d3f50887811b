/** Stand-in for the customer-service SDK's YSFOptions (com.qiyukf.unicorn.api): SDK options. Only holds values. */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
