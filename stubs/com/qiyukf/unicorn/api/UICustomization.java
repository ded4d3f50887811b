/** Stand-in for the customer-service SDK's UICustomization (com.qiyukf.unicorn.api): chat screen looks. Only holds values. */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
}
