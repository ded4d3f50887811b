/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http.config;

/**
 * A request: its path (appended to the server host) and, as instance fields, its parameters.
 */
public interface IRequestApi {

    String getApi();
}
