package hc.wancun.com.http.response;

/**
 * Reply to sending a verification code. The callers only check that the request succeeded.
 */
public class GetCodeBean {
}
