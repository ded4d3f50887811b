/** Stand-in for the customer-service SDK's StatusBarNotificationConfig (com.qiyukf.unicorn.api): message notification settings, left at defaults by this app. */
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
