/*
 * Robolectric tests of how a server block config becomes platform objects. container parses JSON
 * with Gson into a ConfigContainer with config id 3, whose blocks split their platforms into prior
 * and generic lists. Factories from PlatformRegistry then turn each SupplierBlockInfo into a
 * platform. The tests pin which supplier names each factory builds, when it returns a cached
 * instance or a new one, when a container counts as valid, and SdkGlobals' app key rule and
 * session fields. platform builds one entry with supplierId 1 and weight 7.
 */
package com.meizu.comm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformFactoriesTest {

    static ConfigContainer container(String json) {
        // Single quotes become double quotes before parsing; 3 is the config id handed to the
        // container.
        return new ConfigContainer(3, new Gson().fromJson(json.replace('\'', '"'), ConfigData.BlockConfigResponse.class));
    }

    static String platform(String supplier, String appKey, String blockId, int index) {
        return "{'supplierId':'1','supplierName':'" + supplier + "','appKey':'" + appKey + "','blockId':'" + blockId
                + "','index':" + index + ",'weight':7}";
    }

    /** The block's platforms, prior ones first, as the SDK reads them from a server config. */
    private static List<SupplierBlockInfo> platforms(String... items) {
        AppBlockConfig block = container("{'code':1,'blocks':[{'blockId':'b','platforms':[" + String.join(",", items) + "]}]}").getBlock("b");
        // Appends the generic list to the prior list in place, so the result puts prior entries
        // first; input order holds only within each list. For example, in the video test the index
        // 1 entry comes first.
        block.getPriorBlockList().addAll(block.getGenericBlockList());
        return block.getPriorBlockList();
    }

    @Test
    public void videoFactoryCreatesOnePlatformPerSupplierKeyAndBlock() {
        List<SupplierBlockInfo> infos = platforms(platform("GDT_Video", "k", "p1", 1), platform("GDT_Video", "k", "p1", 0),
                platform("GDT_Video#2", "k", "p1", 0), platform("GDT_Video", "k", "p2", 0), platform("Sigmob#x", "k", "p1", 0));
        PlatformFactory factory = PlatformRegistry.getFactory(3);
        assertSame(AdPlatformFactory.getInstance(), factory);
        BasePlatform first = factory.createPlatform(infos.get(0));
        assertTrue(first instanceof GdtVideoPlatform);
        // Entries 0 and 1 differ only in index, so they share supplier, key and block, and the
        // factory returns the same instance.
        assertSame(first, factory.createPlatform(infos.get(1)));
        // A supplier name with a # suffix still maps to the base supplier's class but counts as
        // another supplier, so it gets a new instance; a different block does too.
        assertTrue(factory.createPlatform(infos.get(2)) instanceof GdtVideoPlatform);
        assertNotSame(first, factory.createPlatform(infos.get(2)));
        assertNotSame(first, factory.createPlatform(infos.get(3)));
        assertTrue(factory.createPlatform(infos.get(4)) instanceof SigmobPlatform);
        // Config type 7 has no registered factory, so null is returned.
        assertNull(PlatformRegistry.getFactory(7));
    }

    @Test
    public void exclusiveSuppliersShareOneInstanceAndUnknownOnesGetNone() {
        List<SupplierBlockInfo> infos = platforms(platform("Oneway", "k1", "p1", 0), platform("Oneway", "k2", "p2", 0),
                platform("Vungle", "k", "p", 0));
        AdPlatformFactory factory = AdPlatformFactory.getInstance();
        // For this supplier one instance is shared even across different keys and blocks.
        assertSame(factory.createPlatform(infos.get(0)), factory.createPlatform(infos.get(1)));
        // A supplier name missing from both factories gives null rather than an exception.
        assertNull(factory.createPlatform(infos.get(2)));
        assertNull(BannerPlatformFactory.getInstance().createPlatform(infos.get(2)));
    }

    @Test
    public void availablePlatformsListEveryIncludedNetwork() {
        // The lists are compared as sets, so the order of the comma-joined names does not matter.
        assertEquals(new HashSet<>(Arrays.asList("GDT", "GDT_Video", "Toutiao", "Toutiao_Native", "Toutiao_Video", "Uniplay",
                        "Mintegral", "Mintegral_Video", "Oneway", "Baidu", "Sigmob")),
                new HashSet<>(Arrays.asList(AdPlatformFactory.getInstance().getAvailablePlatforms().split(","))));
        assertEquals(new HashSet<>(Arrays.asList("GDT", "Baidu", "Toutiao", "Mintegral")),
                new HashSet<>(Arrays.asList(BannerPlatformFactory.getInstance().getAvailablePlatforms().split(","))));
        assertEquals(new HashSet<>(Arrays.asList("GDT", "Mintegral", "Toutiao")),
                new HashSet<>(Arrays.asList(NativeAdPlatformFactory.getInstance().getAvailablePlatforms().split(","))));
    }

    @Test
    public void bannerFactoryMakesANewPlatformEachCall() {
        SupplierBlockInfo info = platforms(platform("Baidu", "k", "p", 0)).get(0);
        BannerAdPlatform banner = BannerPlatformFactory.getInstance().createPlatform(info);
        assertTrue(banner instanceof BaiduBannerAdPlatform);
        // Unlike the ad factory, the banner factory caches nothing: the same info gives a new
        // object each call.
        assertNotSame(banner, BannerPlatformFactory.getInstance().createPlatform(info));
    }

    @Test
    public void nativeRegistryCachesAndLooksUpProtocolVersions() throws Exception {
        List<SupplierBlockInfo> infos = platforms(platform("Toutiao", "k", "p", 0), platform("GDT", "k", "v2", 0));
        NativeAdPlatformFactory factory = NativeAdPlatformFactory.getInstance();
        NativeAdPlatform<?> toutiao = factory.createPlatform(infos.get(0));
        assertTrue(toutiao instanceof ToutiaoNativeAdPlatform);
        assertSame(toutiao, factory.createPlatform(infos.get(0)));

        // protocolVersion is private, so it is set by reflection. Version 2 finds no native class
        // and gives null; version 1 gives the usual one.
        Field version = SupplierBlockInfo.class.getDeclaredField("protocolVersion");
        version.setAccessible(true);
        version.setInt(infos.get(1), 2);
        assertNull(factory.createPlatform(infos.get(1)));
        version.setInt(infos.get(1), 1);
        assertTrue(factory.createPlatform(infos.get(1)) instanceof GdtNativeAdPlatform);
    }

    @Test
    public void containerSplitsPriorFromGenericPlatforms() {
        AppBlockConfig block = container("{'code':1,'blocks':[{'blockId':'b','platforms':[" + platform("GDT", "k", "p1", 2) + ","
                + platform("Baidu", "k", "p2", 0) + ",{'supplierId':'3','supplierName':'Toutiao'}]}]}").getBlock("b");
        // Only the index 2 entry is prior. The third entry lacks appKey and blockId and lands in
        // neither list.
        assertEquals(1, block.getPriorBlockList().size());
        SupplierBlockInfo prior = block.getPriorBlockList().get(0);
        assertTrue(prior.isPrior());
        // A prior entry's weight reads 0 even though the JSON sets 7, while the generic entry
        // keeps 7.
        assertEquals(0, prior.getWeight());
        assertEquals(1, block.getGenericBlockList().size());
        assertEquals(7, block.getGenericBlockList().get(0).getWeight());
        // The unique id joins supplier name, app key and block id with | separators.
        assertEquals("Baidu|k|p2", block.getGenericBlockList().get(0).getUniqueId());
    }

    @Test
    public void containerIsValidOnlyWhenEveryListedBlockHasAPlatform() {
        String usable = "{'blockId':'ok','platforms':[" + platform("GDT", "k", "p", 0) + "]}";
        // A block without a platforms list is tolerated. A platform missing its keys makes the
        // whole container invalid, as do code 0, an empty blocks list and a null response.
        assertTrue(container("{'code':1,'blocks':[{'blockId':'empty'}," + usable + "]}").isValid());
        assertFalse(container("{'code':1,'blocks':[{'blockId':'keyless','platforms':[{'supplierId':'1'}]}," + usable + "]}").isValid());
        assertFalse(container("{'code':0,'blocks':[" + usable + "]}").isValid());
        assertFalse(container("{'code':1,'blocks':[]}").isValid());
        assertFalse(new ConfigContainer(3, null).isValid());
        assertEquals(2, container("{'code':1,'blocks':[{'blockId':'empty'}," + usable + "]}").getBlocks().size());
    }

    @Test
    public void appKeyIsTwentyLettersOrDigits() {
        // The key must be exactly 20 letters or digits: 19 characters, 21 characters or a hyphen
        // each fail.
        assertTrue(SdkGlobals.isValidAppKey("abcDEF0123456789wxyz"));
        assertFalse(SdkGlobals.isValidAppKey("abcDEF0123456789wxy"));
        assertFalse(SdkGlobals.isValidAppKey("abcDEF0123456789wxyz0"));
        assertFalse(SdkGlobals.isValidAppKey("abcDEF0123456789wx-z"));
    }

    @Test
    public void initStartsASessionThatResetClears() {
        AdsConfigRequester.getInstance().setConfigUrl(null);
        SdkGlobals.init(RuntimeEnvironment.getApplication(), "abcDEF0123456789wxyz");
        // sessionId is expected as 64 lowercase hex characters and the start time as positive;
        // resetSession brings them back to empty and 0.
        assertTrue(SdkGlobals.sessionId.matches("[0-9a-f]{64}"));
        assertTrue(SdkGlobals.sessionStartTime > 0);
        assertSame(RuntimeEnvironment.getApplication(), SdkGlobals.appContext);
        SdkGlobals.resetSession();
        assertEquals("", SdkGlobals.sessionId);
        assertEquals(0, SdkGlobals.sessionStartTime);
    }
}
