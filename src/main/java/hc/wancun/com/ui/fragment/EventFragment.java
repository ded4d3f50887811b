/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package hc.wancun.com.ui.fragment;

public class EventFragment {

}
