/*
 * Checks only that, once the application has started, SdkNative, ThirdDotManager and
 * GamePlayManager all report being initialised; the test itself starts nothing.
 */
package com.lordavio.luckyday.mz.sdk;

import static org.junit.Assert.assertTrue;

import com.pelnefen.game.base.so.SdkNative;
import com.vallavan.lib.leto.dot.ThirdDotManager;
import com.vallavan.lib.leto.mgc.GamePlayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void appStartInitialisesTheMiniGameCore() {
        // JDDApplication.onCreate (run by the host before the test) calls SdkManager.init()
        assertTrue(SdkNative.isInited() && ThirdDotManager.isInited() && GamePlayManager.isInited());
    }
}
