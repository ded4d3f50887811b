/** Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat.enums). Only CURRENT_ACTIVITY (the float lives in the activity's content view) is used. */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
