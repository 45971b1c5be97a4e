// Stand-in for Aliyun's VOD player SDK.
package com.aliyun.vodplayer.media;

import android.content.Context;

public class AliyunDataSource {

    public String videoId;
    public String quality;

    public static class AliyunDataSourceBuilder {

        private final AliyunDataSource source = new AliyunDataSource();

        public AliyunDataSourceBuilder(Context context) { }
        public void setAccessKeyId(String accessKeyId) { }
        public void setAccessKeySecret(String accessKeySecret) { }
        public void setPlayKey(String playKey) { }
        public void setVideoId(String videoId) { source.videoId = videoId; }
        public void setQuality(String quality) { source.quality = quality; }
        public AliyunDataSource build() { return source; }
    }
}
