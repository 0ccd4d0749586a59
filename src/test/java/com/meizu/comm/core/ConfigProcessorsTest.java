/*
 * Robolectric tests of the config processors, which fetch block config through the
 * AdsConfigRequester singleton and answer a ConfigCallback. serve writes JSON to a temporary file
 * and points the requester at its file URI, so each step changes what the next load reads. The
 * callback puts one string per answer into a blocking queue that answer polls. The asserted
 * failure codes are 5002 for a missing file, 5001 for parseable but unusable config and 5003 for
 * text that is not JSON.
 */
package com.meizu.comm.core;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigProcessorsTest {
    /**
     * VALID has one block with one complete platform; INVALID's only platform has just a
     * supplierId, which makes the container invalid.
     */
    private static final String VALID = "{'code':1,'blocks':[{'blockId':'b','platforms':["
            + PlatformFactoriesTest.platform("GDT_Video", "k", "p", 0) + "]}]}";
    private static final String INVALID = "{'code':1,'blocks':[{'blockId':'b','platforms':[{'supplierId':'1'}]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    /** Answers "ok <type>" or the failure code. */
    private final ConfigCallback<ConfigContainer> callback = new ConfigCallback<ConfigContainer>() {
        @Override
        public void onSuccess(ConfigContainer result) {
            answers.add("ok " + result.getConfigId());
        }

        @Override
        public void onFailure(int code, String message) {
            answers.add(String.valueOf(code));
        }
    };

    /** Points the requester at a file holding the content, or at a missing file for null. */
    private void serve(String content) throws Exception {
        File file = new File(folder.getRoot(), "config.json");
        file.delete();
        if (content != null) {
            // Test JSON is written with single quotes and turned into double quotes here; deleting
            // first lets serve(null) leave no file at the path.
            Files.write(file.toPath(), content.replace('\'', '"').getBytes("UTF-8"));
        }
        AdsConfigRequester.getInstance().setConfigUrl(file.toURI().toString());
    }

    private String answer() throws InterruptedException {
        // poll gives null after 20 seconds, so a missing callback fails the equality check instead
        // of hanging the test.
        return answers.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void videoConfigLoadsOnceAndIsThenAnsweredFromMemory() throws Exception {
        serve(null);
        VideoAdConfigProcessor.getInstance().loadConfig(callback);
        assertEquals("5002", answer());
        serve(INVALID);
        VideoAdConfigProcessor.getInstance().loadConfig(callback);
        assertEquals("5001", answer());
        serve(VALID);
        VideoAdConfigProcessor.getInstance().loadConfig(callback);
        assertEquals("ok 3", answer());
        serve(null);
        // Once a valid config has loaded, the singleton answers "ok 3" from memory even though the
        // file is now gone.
        VideoAdConfigProcessor.getInstance().loadConfig(callback);
        assertEquals("ok 3", answer());
    }

    @Test
    public void nativeConfigAnswersEveryQueuedCallback() throws Exception {
        serve(VALID);
        UnifiedNativeAdConfigProcessor processor = new UnifiedNativeAdConfigProcessor();
        processor.loadConfig(callback);
        // Two loads made before any answer must each get their own callback.
        processor.loadConfig(callback);
        assertEquals("ok 4", answer());
        assertEquals("ok 4", answer());
    }

    @Test
    public void nativeConfigPausesAfterThreeFailures() throws Exception {
        UnifiedNativeAdConfigProcessor processor = new UnifiedNativeAdConfigProcessor();
        serve(INVALID);
        processor.loadConfig(callback);
        assertEquals("5001", answer());
        serve("not json");
        processor.loadConfig(callback);
        assertEquals("5003", answer());
        serve(null);
        processor.loadConfig(callback);
        assertEquals("5002", answer());
        serve(VALID);
        processor.loadConfig(callback);
        // After three failures in a row, this processor instance keeps answering 5001 even though
        // the file now holds valid config.
        assertEquals("5001", answer());
    }
}
