package hc.wancun.com.ui.fragment;
