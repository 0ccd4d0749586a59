package com.meizu.comm.core;

/**
 * Answer of a config load: the config, or an error code and message.
 */
public interface ConfigCallback<T> {

    void onSuccess(T result);

    /**
     * The code names the step that failed; in AdsConfigRequester, 5002 means fetch and 5003 means
     * parse.
     */
    void onFailure(int code, String message);
}
