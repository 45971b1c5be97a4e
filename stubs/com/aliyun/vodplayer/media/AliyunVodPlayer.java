// Stand-in for Aliyun's VOD player SDK: plays nothing, keeps what it is told.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.view.SurfaceHolder;

public class AliyunVodPlayer {

    public enum State { IDLE, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

    public AliyunDataSource dataSource;
    public State state = State.IDLE;
    public int position;

    public AliyunVodPlayer(Context context) { }
    public void setDisplay(SurfaceHolder holder) { }
    public void setDataSource(AliyunDataSource source) { dataSource = source; }
    /**
     * Prepared at once here; the SDK prepares in the background.
     */
    public void prepareAsync() { state = State.PREPARED; }
    public void start() { state = State.STARTED; }
    public void pause() { state = State.PAUSED; }
    public void stop() { state = State.STOPPED; }
    public void seekTo(int position) { this.position = position; }
    public void release() { state = State.RELEASED; }
}
