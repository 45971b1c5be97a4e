/*
 * Registers one RCTVodPlayerManager as both the native module and the view manager, so React's
 * commands and views reach the same instance.
 */
package com.ralvavik.med.homecare.vod;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class RCTVodPlayerPackage implements ReactPackage {

    /**
     * Created once per package, so every call to either method returns an immutable list that
     * holds this same object.
     */
    private final RCTVodPlayerManager manager = new RCTVodPlayerManager();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return List.of(manager);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return List.of(manager);
    }
}
