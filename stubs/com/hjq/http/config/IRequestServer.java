/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http.config;

/**
 * The server requests go to.
 */
public interface IRequestServer {

    /** Base URL, ending with "/"; the api path is appended to it. */
    String getHost();
}
