/** Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums). DEFAULT: a dragged float stays where it is dropped. */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT
}
