package com.meizu.comm.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a block config from the ad config server. The server's address is a setting: a URL
 * in which "{type}" and "{blockId}" stand for the request's values. Blocks its calling thread.
 */
public class AdsConfigRequester {

    private static final AdsConfigRequester instance = new AdsConfigRequester();

    /**
     * The field is volatile, so a URL set on one thread is seen by requests made on another.
     */
    private volatile String configUrl;

    public static AdsConfigRequester getInstance() {
        return instance;
    }

    public void setConfigUrl(String urlTemplate) {
        this.configUrl = urlTemplate;
    }

    /**
     * Answers onSuccess with the config read into a ConfigContainer of that type, or onFailure
     * with 5002 when the fetch fails and 5003 when the answer is not a config.
     */
    public void requestConfig(int type, String blockId, boolean flag, ConfigCallback<ConfigContainer> callback) {
        // With no URL set, this fails at once with 5002 and makes no network call.
        if (configUrl == null) {
            callback.onFailure(5002, "No ads config server is set.");
            return;
        }
        ConfigData.BlockConfigResponse response;
        try {
            // Every placeholder is replaced; for example, type 3 and block "b1" turn
            // ".../{type}/{blockId}" into ".../3/b1".
            URLConnection connection = new URL(configUrl.replace("{type}", String.valueOf(type))
                    .replace("{blockId}", blockId)).openConnection();
            // Ten-second connect and read limits mean a stalled server ends in 5002 rather than
            // blocking the thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                response = new Gson().fromJson(reader, ConfigData.BlockConfigResponse.class);
            }
        } catch (IOException e) {
            callback.onFailure(5002, "Fail to fetch ads config: " + e);
            return;
        } catch (JsonParseException e) {
            callback.onFailure(5003, "Fail to read ads config: " + e.getMessage());
            return;
        }
        callback.onSuccess(new ConfigContainer(type, response));
    }
}
