/** Stand-in for the captcha SDK's GT3Listener (com.geetest.sdk): the steps of a captcha flow; override the ones needed. */
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The API1 (register) result the flow was given. */
    public void onApi1Result(String result) {
    }

    public void onDialogReady(String duration) {
    }

    /** The captcha was solved; post the result to the server for second verification. */
    public void onDialogResult(String result) {
    }

    public void onApi2Result(String result) {
    }

    public void onStatistics(String result) {
    }

    public void onClosed(int num) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    /** The custom flow started: fetch the API1 parameters, then call getGeetest(). */
    public void onButtonClick() {
    }
}
