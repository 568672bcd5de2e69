package com.quadavo.mxxy.outcenternative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.quanetor.sdklib.BaseSdk;
import com.quanetor.sdklib.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheRuntimeAndCreatesDevSdk() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        Object url = content.getChildAt(0).getTag();
        assertTrue(String.valueOf(url), String.valueOf(url).startsWith("https://game.example/c_zf1/index_zf8.html?v="));
        assertTrue(SdkManager.GetSdk() instanceof DevSdk);
        assertEquals("10001", SdkManager.GetPropertieStr(BaseSdk.DEV_APP_ID));
        assertEquals("Game", SdkManager.GetPropertieStr(BaseSdk.APP_NAME));
        assertTrue(activity.getApplication() instanceof GameApplication);
    }
}
