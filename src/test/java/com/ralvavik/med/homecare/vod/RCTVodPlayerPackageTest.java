/*
 * Tests the VOD package under Robolectric, with a fake JavaScript emitter that logs every event.
 * It checks that one manager serves both roles. It then creates two views, loads a video on the
 * newer one and drops the older one. Seven playback commands then run twice: first on the live
 * newest view, where events and player states are expected, and again after that view is dropped
 * as well.
 */
package com.ralvavik.med.homecare.vod;

import static org.junit.Assert.*;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.ThemedReactContext;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

/**
 * Robolectric applies the Arguments shadow only because com.facebook.react.bridge is listed as
 * instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RCTVodPlayerPackageTest.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class RCTVodPlayerPackageTest {

    /** A map that needs no native library. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    @Test
    public void showsLoadsPlaysAndDropsNewestView() {
        // What JavaScript receives, and the player's state after each command.
        var log = new ArrayList<String>();
        var app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        var context = new ThemedReactContext(app, app) {
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Each call on the emitter logs its first three arguments, so receiveEvent(2,
                // "onEvent", {type=EVENT_PLAY}) logs 2:onEvent{type=EVENT_PLAY}.
                return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                        (proxy, method, args) -> log.add(args[0] + ":" + args[1] + args[2]));
            }
        };
        var reactPackage = new RCTVodPlayerPackage();
        var manager = (RCTVodPlayerManager) reactPackage.createViewManagers(app).get(0);
        assertSame(manager, reactPackage.createNativeModules(app).get(0));
        assertEquals("RCTVodPlayer", manager.getName());
        var older = manager.createView(1, context, null, null, null);
        var view = manager.createView(2, context, null, null, null);
        var player = view.getAliyunVodPlayer();
        manager.setVideoId(view, "video-1");
        // The test expects setVideoId to choose SD quality and to prepare the player.
        assertEquals("video-1 SD PREPARED", player.dataSource.videoId + " " + player.dataSource.quality + " " + player.state);
        // Dropping an older view leaves the commands on the newest one; they do nothing once it is dropped too.
        manager.onDropViewInstance(older);
        // The second expected string holds seven RELEASED@0 entries, one for each command, and no
        // events.
        for (String expected : List.of("2:onEvent{type=EVENT_PLAY} STARTED@0 2:onEvent{type=EVENT_PAUSE} PAUSED@0 2:onEvent{type=EVENT_PLAY} STARTED@0"
                + " STOPPED@0 PREPARED@0 PREPARED@5000 2:onEvent{type=EVENT_PLAY} STARTED@0", "RELEASED@0 ".repeat(6) + "RELEASED@0")) {
            // seekTo(5000) runs just before replay, so PREPARED@5000 followed by STARTED@0 shows
            // that replay rewinds the player.
            for (Runnable command : List.<Runnable>of(manager::start, manager::pause, manager::resume, manager::stop,
                    manager::prepare, () -> manager.seekTo(5000), manager::replay)) {
                command.run();
                log.add(player.state + "@" + player.position);
            }
            assertEquals(expected, String.join(" ", log));
            log.clear();
            manager.onDropViewInstance(view);
        }
    }
}
