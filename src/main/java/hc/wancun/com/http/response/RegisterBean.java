/*
 * Declares an empty final class with no fields or methods, so instances carry no data.
 */
package hc.wancun.com.http.response;

public final class RegisterBean {
}
