package com.velsavex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.torviza.oppo.AppActivity;
import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.statistics.YzAnalyticsManager;
import com.velsavex.statistics.YzStatisticsEventManager;
import com.velsavex.statistics.config.SDKConfig;
import com.velsavex.statistics.params.YzStatisticsParams;
import com.velsavex.statistics.store.SharedPrefsStore;
import com.velsavex.statistics.utils.YzStatisticsUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import sdk.common.manager.SdkManager;
import server.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class YzAnalyticsTest {

    /**
     * A new server is made for each test in setUp and stopped in tearDown, so its config, its
     * recorded requests and its uid numbering start empty each time.
     */
    private StatisticsServer server;
    private Application app;
    /**
     * JUnit builds a new test object for every test, so each test also gets its own plug-in
     * instance.
     */
    private final YzAnalytics yz = new YzAnalytics();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getPort then reports the real one. That
        // keeps parallel or repeated runs from clashing on a fixed port.
        server = new StatisticsServer(0);
        // The tests rely on every request reaching this local server, so the property has to be
        // set before any plug-in call in a test.
        System.setProperty("yz.server", "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        // These are the settings the plug-in reads from the ad SDK's manager. The app id "app42"
        // also feeds the Basic authorization that is checked later.
        SdkManager.sdkConfig.yzId = "app42";
        SdkManager.sdkConfig.channel = "test";
        SdkManager.sdkConfig.adName = "yz";
        // Static fields outlive a single test. Any field left out here would carry an earlier
        // test's init state, uid connection, queued events or running batch into the next test,
        // and waits such as initCode == 0 or connectSent could then pass at once.
        YzStatisticsUtils.isInit = false;
        YzStatisticsUtils.initCode = -1;
        YzStatisticsUtils.async = null;
        YzAnalyticsManager.isInit = false;
        YzAnalyticsManager.isRegisterListener = false;
        YzAnalyticsManager.connectSent.set(false);
        YzAnalyticsManager.connectTask = null;
        YzAnalyticsManager.isPreInit = false;
        YzAnalyticsManager.callback = null;
        YzAnalyticsManager.sdkConfig = null;
        YzAnalyticsManager.context = null;
        YzAnalyticsManager.paramProviders = null;
        YzAnalyticsManager.dataStore = null;
        YzAnalyticsManager.wrapperVersion = "";
        YzStatisticsEventManager.isInit = false;
        YzStatisticsEventManager.sdkConfig = null;
        // The pending queues and the ad batch list are cleared too, because tests count their
        // sizes directly.
        YzStatisticsEventManager.requestQueue.clear();
        YzStatisticsEventManager.requestProcessingQueue.clear();
        YzStatisticsEventManager.timerTaskList.clear();
        YzStatisticsEventManager.taskIsRunning = false;
    }

    @After
    public void tearDown() {
        // Stopping the server also releases any hold latch, so a request still waiting on it does
        // not leave a thread blocked past the test.
        server.stop();
        System.clearProperty("yz.server");
    }

    /**
     * Polls the condition for up to 10 seconds and fails with "timed out" after that. Robolectric
     * only runs posted main-thread work when the looper is idled, so each round runs that work and
     * then sleeps 10 ms so the HTTP threads can make progress.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets running requests land, for checks that nothing more is sent. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idle plus 10 ms come to roughly 300 ms. A later size check then sees
        // any request that was already on its way.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns a copy taken under the server's lock, so reading it is not disturbed by requests
     * that arrive while a test is checking.
     */
    private List<JSONObject> bodies(String path) {
        return server.bodies(path);
    }

    /** The ad SDK's part: the application stage, then init once the config has come back. */
    private void start() throws InterruptedException {
        // The order matters: init is only called after initCode reaches 0, that is, after the
        // config is back. Returning only after connectSent means the login has gone out, so events
        // sent after start() are not held back waiting for a uid.
        yz.doApplication(app);
        await(() -> YzStatisticsUtils.initCode == 0);
        yz.init(app, null);
        await(YzAnalyticsManager.connectSent::get);
    }

    @Test
    public void applicationStageSendsInitAndAppliesConfig() throws Exception {
        // The server's default is 30. Using 12 shows that the value delivered to the app comes
        // from this config.
        server.config.put("event_ad_time", 12);
        AtomicReference<JSONObject> delivered = new AtomicReference<>();
        // The listener is registered before the application stage runs, so it is already in place
        // when the /as/init answer arrives.
        YzAnalyticsManager.getSDKConfig(delivered::set);

        yz.doApplication(app);
        await(() -> delivered.get() != null);

        assertEquals(12, delivered.get().getInt("event_ad_time"));
        // The config gives 12 in seconds, and it is read back from the shared preferences as 12 ×
        // 1000 = 12000 ms.
        assertEquals(12000, new SDKConfig(new SharedPrefsStore(app)).EventAdTime());
        assertEquals(32, YzStatisticsUtils.sessionId.length());
        // /as/init has to be the first request the server records.
        StatisticsServer.Request init = server.received.get(0);
        assertEquals("/as/init", init.path);
        // The header is "Basic " followed by the app id encoded as URL-safe Base64 with no line
        // breaks.
        assertEquals("Basic " + Base64.encodeToString("app42".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE), init.authorization);
        assertEquals("app42", init.body.getString("app_id"));
        assertEquals("test", init.body.getString("channel"));
        assertEquals("com.torviza.oppo", init.body.getString("bundle_id"));
        assertEquals("android", init.body.getString("platform"));
    }

    @Test
    public void initConnectsStoresUidAndSendsQueuedEvents() throws Exception {
        yz.doApplication(app);
        await(() -> YzStatisticsUtils.initCode == 0);
        // These calls are made after the config arrives but before init, so they can only be
        // queued.
        yz.eventWithName("early");
        yz.eventLevel(2, LevelStatus.START);
        // Moving the level start 5000 ms into the past makes the SUCCESS entry measure 5 seconds
        // without the test having to wait.
        YzStatisticsEventManager.startLevelTime -= 5000;
        yz.eventLevel(2, LevelStatus.SUCCESS);

        yz.init(app, null);
        await(YzAnalyticsManager.connectSent::get);
        yz.init(app, null);
        await(() -> bodies("/ae/event").size() == 1 && bodies("/ae/glevel").size() == 2);
        settle();

        List<JSONObject> logins = bodies("/as/login");
        assertEquals(1, logins.size());
        JSONObject login = logins.get(0);
        // init is 0 here because the application stage finished first. The test without that stage
        // expects -1 instead.
        assertEquals(0, login.getInt("init"));
        // No uid has been stored at login time, so -1 is sent. The server then hands out 1 as the
        // first uid, which is stored under YzReferenceId and carried by the events queued before
        // login.
        assertEquals(-1, login.getInt("uid"));
        assertEquals(YzStatisticsUtils.sessionId, login.getString("session_id"));
        assertTrue(login.has("language"));
        assertEquals(1, new SharedPrefsStore(app).getInt("YzReferenceId", -1));
        JSONObject early = bodies("/ae/event").get(0);
        assertEquals("early", early.getString("event_key"));
        assertEquals(1, early.getInt("uid"));
        for (JSONObject level : bodies("/ae/glevel")) {
            assertEquals(2, level.getInt("level_id"));
            // The duration measured when it was queued, not when the queue is sent.
            assertEquals(level.getInt("status") == 3 ? 5 : 0, level.optLong("duration"));
        }
    }

    @Test
    public void initWithoutApplicationStageConnects() throws Exception {
        yz.init(app, null);
        await(YzAnalyticsManager.connectSent::get);

        // Calling init with no application stage still connects, but the login reports -1 in place
        // of the init code 0.
        assertEquals(-1, bodies("/as/login").get(0).getInt("init"));
        assertEquals(1, new SharedPrefsStore(app).getInt("YzReferenceId", -1));
    }

    @Test
    public void customEventsReachServer() throws Exception {
        start();
        Map<String, Object> map = new HashMap<>();
        map.put("coins", 5);

        // Six calls are made, but an empty event name, with or without a value, sends nothing.
        // Only four keys reach the server.
        yz.eventWithName("");
        yz.eventWithNameAndValue("named", "");
        yz.eventWithName("opened");
        yz.eventWithNameAndValue("score", 3);
        yz.eventWithNameAndValue("mode", "hard");
        yz.eventWithNameAndValue("bag", map);
        await(() -> bodies("/ae/event").size() >= 4);
        settle();

        Map<String, JSONObject> byKey = new HashMap<>();
        for (JSONObject body : bodies("/ae/event")) {
            assertEquals(2, body.getInt("event_type"));
            byKey.put(body.getString("event_key"), body);
        }
        // The value type follows the Java value: 0 means no value (and no event_value field), 1 a
        // number (3 is sent as the string "3"), 2 a string, and 3 a map (sent as a JSON object).
        assertEquals(new HashSet<>(Arrays.asList("opened", "score", "mode", "bag")), byKey.keySet());
        assertEquals(0, byKey.get("opened").getInt("event_value_type"));
        assertFalse(byKey.get("opened").has("event_value"));
        assertEquals("3", byKey.get("score").getString("event_value"));
        assertEquals(1, byKey.get("score").getInt("event_value_type"));
        assertEquals("hard", byKey.get("mode").getString("event_value"));
        assertEquals(2, byKey.get("mode").getInt("event_value_type"));
        assertEquals(5, byKey.get("bag").getJSONObject("event_value").getInt("coins"));
        assertEquals(3, byKey.get("bag").getInt("event_value_type"));
    }

    @Test
    public void objectEventsReportUserActiveOnly() throws Exception {
        start();
        Map<String, Object> active = new HashMap<>();
        active.put("event_type", "login");
        active.put("day", 3);
        Map<String, Object> untyped = new HashMap<>();
        untyped.put("day", 4);

        // Only the key "user_active" with a map that holds "event_type" is sent. The empty key,
        // the other key and the map without a type are all dropped.
        yz.doOnEventObject("", active);
        yz.doOnEventObject("other", active);
        yz.doOnEventObject("user_active", untyped);
        yz.doOnEventObject("user_active", active);
        await(() -> bodies("/ae/event").size() >= 1);
        settle();

        List<JSONObject> events = bodies("/ae/event");
        assertEquals(1, events.size());
        // The event key is taken from the map's event_type ("login"), and the whole map, type
        // included, is sent as the value.
        assertEquals("login", events.get(0).getString("event_key"));
        assertEquals(3, events.get(0).getJSONObject("event_value").getInt("day"));
        assertEquals("login", events.get(0).getJSONObject("event_value").getString("event_type"));
    }

    @Test
    public void levelEventsCarryDurationSinceStart() throws Exception {
        start();

        yz.eventLevel(7, LevelStatus.START);
        await(() -> bodies("/ae/glevel").size() == 1);
        YzStatisticsEventManager.startLevelTime -= 5000;
        yz.eventLevel(7, LevelStatus.FAIL);
        await(() -> bodies("/ae/glevel").size() == 2);

        JSONObject started = bodies("/ae/glevel").get(0);
        assertEquals(7, started.getInt("level_id"));
        assertEquals(1, started.getInt("status"));
        // A START carries no duration. The FAIL that follows is sent with the 5000 ms shift turned
        // into 5 seconds.
        assertFalse(started.has("duration"));
        JSONObject failed = bodies("/ae/glevel").get(1);
        assertEquals(2, failed.getInt("status"));
        assertEquals(5, failed.getLong("duration"));
    }

    @Test
    public void adEventsGoInBatchesEveryEventAdTime() throws Exception {
        // Ad events are not sent one by one. They are gathered and sent as a single /ae/ad batch
        // every event_ad_time seconds, 20 here.
        server.config.put("event_ad_time", 20);
        start();

        yz.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.SHOW);
        yz.eventAdWithObj(YouZhiAdType.BANNER, YouzhiAdStatus.CLICK, new AdEventParameter("b1", 7, "clicked", "home"));
        // After 19 of the 20 seconds nothing should have been sent. One more second starts the
        // batch, and the check also waits for taskIsRunning to clear so the follow-up part begins
        // with no batch in flight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        settle();
        assertTrue(bodies("/ae/ad").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> bodies("/ae/ad").size() == 1 && !YzStatisticsEventManager.taskIsRunning);

        // Both events travel in a single ad_data array in the order they were made. VIDEO SHOW is
        // expected as ad_type 3 and ad_status 4, and BANNER CLICK as 1 and 5.
        JSONObject video = bodies("/ae/ad").get(0).getJSONArray("ad_data").getJSONObject(0);
        assertEquals(3, video.getInt("ad_type"));
        assertEquals(4, video.getInt("ad_status"));
        JSONObject banner = bodies("/ae/ad").get(0).getJSONArray("ad_data").getJSONObject(1);
        assertEquals(1, banner.getInt("ad_type"));
        assertEquals(5, banner.getInt("ad_status"));
        // The parameter object is sent as a JSON string inside event_ad, not as a nested object,
        // so it has to be parsed again here.
        JSONObject parameter = new JSONObject(banner.getString("event_ad"));
        assertEquals("b1", parameter.getString("ad_id"));
        assertEquals(7, parameter.getInt("code"));

        // An event that comes while a batch is being sent waits for the next batch.
        server.hold = new CountDownLatch(1);
        yz.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.CLICK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await(() -> bodies("/ae/ad").size() == 2);
        // The CLICK batch is now blocked on the held answer, and CLOSE arrives during that time.
        // Once the answer is released, the list should shrink from the in-flight CLICK plus CLOSE
        // to CLOSE alone (ad_status 6), which waits for the next batch.
        yz.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.CLOSE);
        server.hold.countDown();
        await(() -> YzStatisticsEventManager.timerTaskList.size() < 2);
        settle();
        assertEquals(1, YzStatisticsEventManager.timerTaskList.size());
        assertEquals(6, YzStatisticsEventManager.timerTaskList.get(0).toJsonData().getInt("ad_status"));
    }

    @Test
    public void eachSwitchStopsItsOwnKind() throws Exception {
        for (String key : new String[]{"event_level", "event_ad", "event_custom"}) {
            // event_heartbeat is not switched off, so it stays true from the server's defaults.
            server.config.put(key, false);
        }
        start();
        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();

        yz.eventWithName("opened");
        yz.eventLevel(1, LevelStatus.START);
        yz.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.SHOW);
        activity.pause().stop();
        // Thirty seconds covers the default ad interval of 30, so a queued ad event would have
        // been sent by now. The empty list at the end shows it was never queued at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> bodies("/ae/duration").size() == 1);
        settle();

        List<String> paths = new ArrayList<>();
        for (StatisticsServer.Request request : server.received) {
            paths.add(request.path);
        }
        // Play time is a system event: the heartbeat switch, still on, lets it through.
        assertEquals(Arrays.asList("/as/init", "/as/login", "/ae/duration"), paths);
        assertTrue(YzStatisticsEventManager.timerTaskList.isEmpty());
    }

    @Test
    public void activityStopSendsPlayTimeAndSessionContinues() throws Exception {
        start();
        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();
        String session = YzStatisticsUtils.sessionId;
        long startTime = YzStatisticsUtils.startTime;

        // Pausing and stopping the activity sends the play time, measured from startTime in
        // seconds, and stores the exit time. Both are compared with the current time allowing for
        // 1 second of skew.
        activity.pause().stop();
        await(() -> bodies("/ae/duration").size() == 1);

        JSONObject duration = bodies("/ae/duration").get(0);
        assertEquals(session, duration.getString("session_id"));
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(now - startTime - duration.getLong("duration")) <= 1);
        SharedPrefsStore store = new SharedPrefsStore(app);
        assertTrue(Math.abs(now - store.getLong("yzReporAppExitTimeKey", 0)) <= 1);

        // Forcing another init within session_continue_seconds (30) of the stored exit keeps the
        // same session id and start time.
        YzStatisticsUtils.isInit = false;
        YzStatisticsUtils.init(app, "app42", "test");
        assertEquals(session, YzStatisticsUtils.sessionId);
        assertEquals(startTime, YzStatisticsUtils.startTime);

        // An exit stored 31 seconds ago is past the 30-second limit, so the next init starts a new
        // session id.
        store.putLong("yzReporAppExitTimeKey", now - 31);
        YzStatisticsUtils.isInit = false;
        YzStatisticsUtils.init(app, "app42", "test");
        assertFalse(session.equals(YzStatisticsUtils.sessionId));
    }

    @Test
    public void configLookupsGiveServerValues() throws Exception {
        server.config.put("max_level", 12);
        server.config.put("theme", "dark");
        server.config.put("vip", true);
        server.config.put("rewards", new org.json.JSONArray().put("gold").put("gem"));
        server.config.put("reward", "gold");
        yz.doApplication(app);
        await(() -> YzStatisticsUtils.initCode == 0);

        assertEquals(12, YzAnalyticsManager.getConfigIntValue("max_level"));
        assertEquals("dark", YzAnalyticsManager.getConfigStrValue("theme"));
        assertTrue(YzAnalyticsManager.getConfigBoolValue("vip"));
        assertEquals("gem", YzAnalyticsManager.getConfigJSONArrayValue("rewards").getString(1));
        // A plain string asked for as an array comes back as a one-element array.
        assertEquals("gold", YzAnalyticsManager.getConfigJSONArrayValue("reward").getString(0));
        assertEquals("dark", YzAnalyticsManager.getConfigObjValue("theme"));
        // Missing keys fall back to -1, "", false, null and null for the int, string, boolean,
        // array and object lookups.
        assertEquals(-1, YzAnalyticsManager.getConfigIntValue("absent"));
        assertEquals("", YzAnalyticsManager.getConfigStrValue("absent"));
        assertFalse(YzAnalyticsManager.getConfigBoolValue("absent"));
        assertNull(YzAnalyticsManager.getConfigJSONArrayValue("absent"));
        assertNull(YzAnalyticsManager.getConfigObjValue("absent"));
    }

    @Test
    public void identityIsKeptAndVersioned() throws Exception {
        start();
        // The wrapper version is set after start(), so it shows only on later events. Init keeps
        // the plain "1.0.0", while the event gets "1.0.0-2.3", the two joined with a dash.
        YzAnalyticsManager.wrapperVersion = "2.3";
        yz.eventWithName("opened");
        await(() -> bodies("/ae/event").size() == 1);

        JSONObject init = bodies("/as/init").get(0);
        String uuid = init.getString("uuid");
        assertEquals(32, uuid.length());
        // The same 32-character uuid is sent with init, login and events.
        assertEquals(uuid, bodies("/as/login").get(0).getString("uuid"));
        assertEquals(uuid, bodies("/ae/event").get(0).getString("uuid"));
        assertEquals("1.0.0", init.getString("sdk_version"));
        assertEquals("1.0.1", init.getString("app_version"));
        assertEquals("1.0.0-2.3", bodies("/ae/event").get(0).getString("sdk_version"));

        YzStatisticsParams params = new YzStatisticsParams(new SharedPrefsStore(app), app);
        params.setYzReferenceID("7");
        // The reference id is stored as the string "7" but is applied to the parameters as the int
        // 7.
        assertEquals(7, params.apply(new HashMap<>()).get("uid"));
    }

    @Test
    public void unreachableServerKeepsEventsQueued() throws Exception {
        // With the server stopped before any call, neither the config request nor the login can
        // succeed.
        server.stop();
        yz.doApplication(app);
        yz.init(app, null);
        // The wait ends once the connect attempt has finished and cleared its task while the
        // application stage is marked as done.
        await(() -> YzAnalyticsManager.connectTask == null && YzAnalyticsManager.isPreInit);

        yz.eventWithName("opened");

        assertFalse(YzAnalyticsManager.connectSent.get());
        assertEquals(-1, YzStatisticsUtils.initCode);
        assertNull(YzAnalyticsManager.sdkConfig.getUserConfig());
        // With no config received, a switch key reads as off.
        assertFalse(YzAnalyticsManager.checkConfigKey("event_ad"));
        // The event made after the failed connect is not dropped; it stays in the request queue.
        assertEquals(1, YzStatisticsEventManager.requestQueue.size());
    }
}
