/*
 * Exposes a native video view to React Native: it creates RCTVodPlayer views, loads a video by id
 * whenever the videoId prop is set, and relays playback control calls. The most recently created
 * view is kept in a static field. Every control method acts only on that view and does nothing
 * when there is none. Dropping a view destroys it and clears the field only if it is the tracked
 * one. Start, pause, resume and replay also report a play or pause event back through the view.
 */
package com.ralvavik.med.homecare.vod;

import com.aliyun.vodplayer.media.AliyunDataSource;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class RCTVodPlayerManager extends SimpleViewManager<RCTVodPlayer> {

    public static final String REACT_CLASS = "RCTVodPlayer";

    public static final String PROP_VIDEO_ID = "videoId";

    /**
     * Static, so it is shared by every instance of this manager. With several views mounted, only
     * the newest one receives control calls.
     */
    private static RCTVodPlayer vodPlayer;

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected RCTVodPlayer createViewInstance(ThemedReactContext reactContext) {
        // Replaces any earlier tracked view without destroying it. That view is still destroyed
        // later through onDropViewInstance.
        vodPlayer =  new RCTVodPlayer(reactContext);
        return vodPlayer;
    }

    @Override
    public void onDropViewInstance(RCTVodPlayer view) {
        super.onDropViewInstance(view);
        view.destroy();
        // The identity check keeps a newer view tracked when an older view is dropped after the
        // newer one was created.
        if (vodPlayer == view) {
            vodPlayer = null;
        }
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder builder = MapBuilder.builder();
        // Maps the native event name onEvent to the JS prop of the same name.
        builder.put("onEvent", MapBuilder.of("registrationName", "onEvent"));
        return builder.build();
    }

    @ReactProp(name = PROP_VIDEO_ID)
    public void setVideoId(final RCTVodPlayer view, final String _videoId) {
        // Builds a new data source on each prop change and only begins asynchronous preparation;
        // nothing here calls start.
        AliyunDataSource.AliyunDataSourceBuilder dataSourceBuilder = new AliyunDataSource.AliyunDataSourceBuilder(view.getContext());
        //设置AK
        //使用非sts鉴权播放，此处设置您在阿里云申请的AccessKeyID;
        dataSourceBuilder.setAccessKeyId("YOUR_ACCESS_KEY_ID");
        //设置SK
        //使用非sts鉴权播放，此处设置您在阿里云申请的AccsessKeySecret;
        dataSourceBuilder.setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
        //设置点播视频的视频id
        dataSourceBuilder.setVideoId(_videoId);
        dataSourceBuilder.setPlayKey("YOUR_PLAY_KEY");
        dataSourceBuilder.setQuality("SD");
        view.getAliyunVodPlayer().setDataSource(dataSourceBuilder.build());
        view.getAliyunVodPlayer().prepareAsync();
    }

    @ReactMethod
    public void start() {
        // This null check is needed before the first view exists and after the tracked view has
        // been dropped.
        if (vodPlayer != null) {
            vodPlayer.getAliyunVodPlayer().start();
            vodPlayer.onReceiveNativeEvent(RCTVodPlayer.Events.EVENT_PLAY.getValue(), null);
        }
    }
    @ReactMethod
    public void pause() {
        if (vodPlayer != null) {
            vodPlayer.getAliyunVodPlayer().pause();
            vodPlayer.onReceiveNativeEvent(RCTVodPlayer.Events.EVENT_PAUSE.getValue(), null);
        }
    }
    @ReactMethod
    public void resume() {
        if (vodPlayer != null) {
            // Resume uses the same player start call as start and reports the same play event.
            vodPlayer.getAliyunVodPlayer().start();
            vodPlayer.onReceiveNativeEvent(RCTVodPlayer.Events.EVENT_PLAY.getValue(), null);
        }
    }
    @ReactMethod
    public void stop() {
        if (vodPlayer != null) {
            // Unlike start and pause, stop, prepare and seekTo emit no event.
            vodPlayer.getAliyunVodPlayer().stop();
        }
    }

    @ReactMethod
    public void prepare() {
        if (vodPlayer != null) {
            vodPlayer.getAliyunVodPlayer().prepareAsync();
        }
    }

    @ReactMethod
    public void replay() {
        if (vodPlayer != null) {
            vodPlayer.replay();
            vodPlayer.onReceiveNativeEvent(RCTVodPlayer.Events.EVENT_PLAY.getValue(), null);
        }
    }
    @ReactMethod
    public void seekTo(int position) {
        if (vodPlayer != null) {
            vodPlayer.getAliyunVodPlayer().seekTo(position);
        }
    }


}
