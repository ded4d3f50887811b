package hc.wancun.com.http.response;

/**
 * Reply whose data the callers ignore: only success or failure matters. Having no fields, it
 * accepts any JSON object and drops every key.
 */
public class CopyBean {
}
