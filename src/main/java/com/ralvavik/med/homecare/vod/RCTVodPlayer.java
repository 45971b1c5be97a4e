/*
 * Wraps one Aliyun VOD player in a SurfaceView that the player draws into. The playback helpers
 * drive that player, and onReceiveNativeEvent sends JavaScript an onEvent map whose type field
 * holds a value such as EVENT_PLAY.
 */
package com.ralvavik.med.homecare.vod;

import android.view.SurfaceView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class RCTVodPlayer extends SurfaceView {

    public enum Events {
        EVENT_PLAY, EVENT_PAUSE;

        public String getValue() {
            return name();
        }
    }

    private final AliyunVodPlayer aliyunVodPlayer;

    public RCTVodPlayer(ThemedReactContext reactContext) {
        super(reactContext);
        aliyunVodPlayer = new AliyunVodPlayer(reactContext);
        aliyunVodPlayer.setDisplay(getHolder());
    }

    public AliyunVodPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    public void replay() {
        // Seeking before start makes playback begin again from position 0, even if the player was
        // left at 5000.
        aliyunVodPlayer.seekTo(0);
        aliyunVodPlayer.start();
    }

    public void destroy() {
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
    }

    /**
     * A null event becomes an empty map. A map that is passed in gets the type field added in
     * place. The event is sent under getId() so that JavaScript can tell the views apart.
     */
    public void onReceiveNativeEvent(String type, WritableMap event) {
        if (event == null) {
            event = Arguments.createMap();
        }
        event.putString("type", type);
        ((ThemedReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onEvent", event);
    }
}
