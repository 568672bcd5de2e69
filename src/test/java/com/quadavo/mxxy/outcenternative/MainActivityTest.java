/*
 * Robolectric tests that drive MainActivity the way its game page does and check what comes back.
 * Each test builds and resumes a fresh activity, plays page calls through
 * EgretNativeAndroid.callFromPage, and reads the results from the log: replies to the page under
 * the tag EgretNativeAndroid and calls into the channel SDK under JuHeSdk. Before each build, the
 * static singletons of SdkManager and JuHeSdk are cleared by reflection, so init state, sign-ins
 * and properties start empty. Reply indexes count every reply in the log in order, so the order of
 * page calls within a test fixes which index each check reads. exitStatus runs code that calls
 * System.exit without ending the JVM.
 */
package com.quadavo.mxxy.outcenternative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.quanetor.sdklib.BaseSdk;
import com.quanetor.sdklib.SdkManager;
import com.sjjh.juhesdk.JuHeSdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One order as the page sends it; the pay test expects each field to reach the JuHe order
     * unchanged, with numbers such as serverId 3 and roleId 1001 showing up as text.
     */
    private static final String PAY = "{\"serverId\":3,\"productName\":\"Gems\",\"productId\":\"p60\",\"cpOrderId\":\"o1\","
            + "\"productDesc\":\"60 gems\",\"productPrice\":\"6.00\",\"productNumber\":\"2\",\"extra\":\"x\","
            + "\"roleName\":\"Ann\",\"roleId\":1001,\"roleLevel\":\"9\",\"serverName\":\"S3\"}";
    /**
     * Role data with %s for funcName; one test swaps the 10-digit create time for a 13-digit one
     * to see that it is passed through as is.
     */
    private static final String ROLE = "{\"funcName\":\"%s\",\"roleCreateTime\":1700000000,\"roleId\":7,"
            + "\"roleLevel\":12,\"roleName\":\"Ann\",\"serverId\":3,\"serverName\":\"S3\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Clearing these statics gives each test a new manager, SDK and JuHeSdk; otherwise an
        // init, a sign-in or JuHeSdk's account counter would carry over, and the first login would
        // no longer be guest1.
        for (String field : new String[] {"sdkManager", "sdk", "activity"}) {
            ReflectionHelpers.setStaticField(SdkManager.class, field, null);
        }
        ReflectionHelpers.setStaticField(JuHeSdk.class, "instance", null);
        // setup() runs create, start and resume, so the activity's startup work, such as JuHeSdk
        // onCreate, is already logged when the test body starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Plays a page call: it reads the activity's private nativeAndroid field and calls the
     * interface registered under name; a name the activity never registered ends in a
     * NullPointerException.
     */
    private void page(String name, String message) {
        EgretNativeAndroid runtime = ReflectionHelpers.getField(activity, "nativeAndroid");
        runtime.callFromPage(name, message);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages come back in log order, which the list comparisons below depend on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The replies the page got, as "name message". */
    private static List<String> replies() {
        List<String> replies = logs("EgretNativeAndroid");
        // The runtime also logs pause and resume, so only lines starting with "on" are kept; every
        // reply name used here begins with "on".
        replies.removeIf(reply -> !reply.startsWith("on"));
        return replies;
    }

    /**
     * Takes the index-th reply, checks that it begins with the name and a space, and parses the
     * rest as JSON; reply(2, ...) therefore needs exactly two earlier replies.
     */
    private static JSONObject reply(int index, String name) throws Exception {
        String reply = replies().get(index);
        assertTrue(reply, reply.startsWith(name + " "));
        return new JSONObject(reply.substring(name.length() + 1));
    }

    @Test
    public void startShowsTheRuntimeAndCreatesDevSdk() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The runtime's root layout is the first child of the content view, and it is tagged only
        // when initialize accepted an http or https URL, so this check also proves that the page
        // was loaded.
        String url = String.valueOf(content.getChildAt(0).getTag());
        assertTrue(url, url.startsWith("https://game.example/c_zf1/index_zf8.html?v="));
        assertTrue(SdkManager.GetSdk() instanceof DevSdk);
        assertEquals("10001", SdkManager.GetPropertieStr(BaseSdk.DEV_APP_ID));
        assertEquals("Game", SdkManager.GetPropertieStr(BaseSdk.APP_NAME));
        assertTrue(activity.getApplication() instanceof GameApplication);
        assertTrue(logs("JuHeSdk").contains("onCreate"));
    }

    @Test
    public void sdkInitRepliesInitSuccess() {
        page("SDKInit", "");
        // The exact string also fixes the key order of the reply: message first, then code.
        assertEquals("[onInitializeComplete {\"message\":\"InitSuccess\",\"code\":0}]", replies().toString());
    }

    @Test
    public void sdkInfoRepliesDeviceAppAndManifestProperties() throws Exception {
        page("SDKInfo", "");
        JSONObject info = reply(0, "onSdkInfoComplete");
        assertEquals("SDKInfo", info.getString("type"));
        assertEquals(0, info.getInt("code"));
        assertEquals("android", info.getString("SYSTEM_TYPE"));
        assertEquals(Build.MODEL, info.getString("DEVICE_MODEL"));
        assertEquals("1.0", info.getString("APP_VERSION"));
        assertEquals("Game", info.getString("APP_NAME"));
        assertEquals("com.xdlc.qkaz", info.getString("PACKAGE_NAME"));
        assertEquals("10001", info.getString("DEV_APP_ID"));
        assertEquals("devappkey", info.getString("DEV_APP_KEY"));
        assertEquals("1", info.getString("DEV_CHANNEL_ID"));
        assertEquals("1.0.0", info.getString("DEV_SDK_VERSION"));
        assertEquals("juhe", info.getString("DEV_SDK_TYPE"));
        assertEquals("JuHeSdk", info.getString("DEV_SDK_NAME"));
    }

    @Test
    public void sdkLoginFailsBeforeInitAndSignsInAfter() throws Exception {
        // Before SDKInit, JuHeSdk is not initialized, so its login failure reaches the page as
        // code -1 with the same message.
        page("SDKLogin", "");
        JSONObject failed = reply(0, "onLoginComplet");
        assertEquals(-1, failed.getInt("code"));
        assertEquals("SDK not initialized", failed.getString("message"));

        page("SDKInit", "");
        page("SDKLogin", "");
        // Index 2 because the failed login and the init reply come first; the first account after
        // a reset gets channel id 0, channel user guest1, juhe user 1 and a random token.
        JSONObject login = reply(2, "onLoginComplet");
        assertEquals(0, login.getInt("code"));
        assertEquals("0", login.getString("channel_id"));
        assertEquals("guest1", login.getString("channel_userid"));
        assertEquals("1", login.getString("juhe_userid"));
        assertFalse(login.getString("juhe_token").isEmpty());
    }

    @Test
    public void sdkLogoutRepliesLogoutThenLogsInAgain() throws Exception {
        page("SDKInit", "");
        // With no account signed in, the logout failure sends the page no reply: only the init
        // reply is logged.
        page("SDKLogout", "");
        assertEquals(1, replies().size());

        page("SDKLogin", "");
        // After a login, logout gives onLogoutComplete at 2 and, without another SDKLogin call, a
        // new login at 3; each doJuHeLogin makes a fresh UUID token, so the two tokens differ.
        page("SDKLogout", "");
        assertTrue(replies().get(2).startsWith("onLogoutComplete "));
        JSONObject relogin = reply(3, "onLoginComplet");
        assertEquals(0, relogin.getInt("code"));
        assertNotEquals(reply(1, "onLoginComplet").getString("juhe_token"), relogin.getString("juhe_token"));
    }

    @Test
    public void sdkPaySendsTheOrderAndRepliesItsOutcome() throws Exception {
        page("SDKPay", PAY);
        List<String> juhe = logs("JuHeSdk");
        // The last JuHeSdk line is the order's toString, so this checks that every PAY field went
        // to the matching setter, with the space in "60 gems" kept.
        assertEquals("pay productName=Gems productId=p60 cpOrderId=o1 productDesc=60 gems productPrice=6.00"
                + " productNumber=2 extra=x roleId=1001 roleName=Ann roleLevel=9 serverId=3 serverName=S3",
                juhe.get(juhe.size() - 1));
        JSONObject unpaid = reply(0, "onPayComplete");
        assertEquals(-1, unpaid.getInt("code"));
        assertEquals("unpaid", unpaid.getString("message"));

        // paid is private and static, and start() does not reset it; the finally block sets it
        // back even if the page call throws, so later tests still see unpaid orders.
        ReflectionHelpers.setStaticField(JuHeSdk.class, "paid", true);
        try {
            page("SDKPay", PAY);
        } finally {
            ReflectionHelpers.setStaticField(JuHeSdk.class, "paid", false);
        }
        assertEquals(0, reply(1, "onPayComplete").getInt("code"));

        int juheLogs = logs("JuHeSdk").size();
        // Without cpOrderId, nothing is logged under JuHeSdk and the reply count stays at 2, so
        // the order is dropped before it reaches doJuHePay and the page gets no answer.
        page("SDKPay", PAY.replace("\"cpOrderId\":\"o1\",", ""));
        assertEquals(juheLogs, logs("JuHeSdk").size());
        assertEquals(2, replies().size());
    }

    @Test
    public void sdkUploadRoleInfoSubmitsByFuncName() {
        // create, login and levelUp submit types 1, 2 and 3; "LevelUp" and the message with
        // funcName alone submit nothing, leaving exactly three lines.
        for (String funcName : new String[] {"create", "login", "levelUp", "LevelUp"}) {
            page("SDKUploadRoleInfo", String.format(ROLE, funcName));
        }
        page("SDKUploadRoleInfo", "{\"funcName\":\"create\"}");
        List<String> submitted = logs("JuHeSdk");
        submitted.removeIf(line -> !line.startsWith("submit "));
        String data = " roleCreateTime=1700000000 roleId=7 roleLevel=12 roleName=Ann serverId=3 serverName=S3";
        assertEquals("[submit 1" + data + ", submit 2" + data + ", submit 3" + data + "]", submitted.toString());
        // A 13-digit create time of 1700000000123 must arrive unchanged, neither cut to 10 digits
        // nor converted.
        page("SDKUploadRoleInfo", String.format(ROLE, "login").replace("1700000000,", "1700000000123,"));
        List<String> juhe = logs("JuHeSdk");
        assertTrue(juhe.get(juhe.size() - 1).startsWith("submit 2 roleCreateTime=1700000000123 "));
    }

    @Test
    public void sdkCommonHandleReachesDevSdk() {
        page("SDKCommonHandle", "{\"op\":\"share\"}");
        // DevSdk logs the raw message after a fixed prefix, so the JSON is checked character for
        // character.
        assertTrue(logs("DevSdk").contains("----SDKCommonHandle-------{\"op\":\"share\"}"));
    }

    /** Runs action with System.exit stopped, and gives the status it asked for, or null. */
    private static Integer exitStatus(Runnable action) {
        // A one-element array lets the anonymous SecurityManager store the exit code, because it
        // cannot assign to a local variable.
        Integer[] status = new Integer[1];
        // Needs a JVM that still allows setSecurityManager, which on Java 18 and later holds only
        // with -Djava.security.manager=allow; checkPermission is left empty so that only exits are
        // stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing here keeps System.exit from ending the test JVM, and the exception
                // comes out of action.run below.
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // Any other SecurityException fails the test, because its message differs.
            assertEquals("exit", e.getMessage());
        } finally {
            // Removing the manager in finally lets later tests and the runner exit normally.
            System.setSecurityManager(null);
        }
        // Stays null when the action never called exit.
        return status[0];
    }

    @Test
    public void sdkAppCloseFinishesAndExits() {
        assertEquals(Integer.valueOf(0), exitStatus(() -> page("SDKAppClose", "")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyShowsTheExitDialog() {
        // onKeyDown returns true, so the back key is consumed and a dialog is shown instead of the
        // default back handling; the positive button only closes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("再玩一会", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认退出", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button exits with status 0; idle() runs work the click posted to the main
        // looper, so an exit posted there still happens inside exitStatus.
        assertEquals(Integer.valueOf(0), exitStatus(() -> {
            again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesJuHeAndPausesTheRuntimeUnlessAFlaggedCallCame() {
        // Clearing drops the startup logs, so the list starts with this pause.
        ShadowLog.clear();
        controller.pause();
        assertEquals("[pause]", logs("EgretNativeAndroid").toString());
        controller.resume();
        page("SDKPay", PAY);
        controller.pause().stop().restart().resume();
        // The expected list has no second pause: after SDKPay, the next pause is not passed to the
        // runtime, while the resume is.
        assertEquals("[pause, resume, onPayComplete {\"code\":-1,\"message\":\"unpaid\"}, resume]", logs("EgretNativeAndroid").toString());

        controller.newIntent(new Intent("next"));
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(new Intent("pick"), -1, new Intent("picked"));
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        activity.onBackPressed();
        controller.pause().stop().destroy();
        List<String> juhe = logs("JuHeSdk");
        // The earlier SDKPay logged a pay line, which is removed; the rest shows each lifecycle
        // call reaching JuHeSdk once and in order, with resultCode -1 (RESULT_OK) and the arrays
        // printed by Arrays.toString.
        juhe.removeIf(line -> line.startsWith("pay"));
        assertEquals("[onPause, onResume, onPause, onStop, onRestart, onStart, onResume,"
                + " onNewIntent Intent { act=next }, onActivityResult 7 -1 Intent { act=picked },"
                + " onRequestPermissionsResult 3 [p] [0], onBackPressed, onPause, onStop, onDestroy]", juhe.toString());
    }

    @Test
    public void sdkPropertiesReadAndSetTheSharedMap() {
        BaseSdk sdk = SdkManager.GetSdk();
        assertEquals("10001", SdkManager.GetPropertie(BaseSdk.DEV_APP_ID));
        // A missing key gives null from GetPropertie but "" from GetPropertieStr; an empty key
        // gives null, and a null key gives "".
        assertNull(SdkManager.GetPropertie(BaseSdk.LOGO_IMAGE_PATH));
        assertEquals("", SdkManager.GetPropertieStr(BaseSdk.LOGO_IMAGE_PATH));
        assertNull(SdkManager.GetPropertie(""));
        assertEquals("", SdkManager.GetPropertieStr(null));

        sdk.SetPropertie(BaseSdk.LOGO_IMAGE_PATH, "logo.png");
        // The int 42 is stored as a value and read back as "42", so GetPropertieStr turns any
        // value into text.
        sdk.SetPropertie(BaseSdk.DEV_APP_ID, 42);
        assertEquals("logo.png", SdkManager.GetPropertieStr(BaseSdk.LOGO_IMAGE_PATH));
        assertEquals("42", SdkManager.GetPropertieStr(BaseSdk.DEV_APP_ID));
        // SetPropertie rejects an empty key or a null value with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> sdk.SetPropertie("", "x"));
        assertThrows(IllegalArgumentException.class, () -> sdk.SetPropertie("K", null));
    }

    @Test
    public void emojiPagesAndResourceIds() {
        EmojiManager emoji = EmojiManager.getInstance();
        List<?> pages = emoji.getPages();
        // 4 pages of 21 slots, with the delete key in slot 20; 62 of the 80 other slots are named,
        // so 18 are padding slots with null names.
        assertEquals(4, pages.size());
        int named = 0;
        for (Object page : pages) {
            List<?> items = (List<?>) page;
            assertEquals(21, items.size());
            assertEquals("emoji_delete", ((EmojiBean) items.get(20)).name);
            for (Object item : items.subList(0, 20)) {
                String name = ((EmojiBean) item).name;
                if (name != null) {
                    named++;
                    // getDrawable(0) would throw Resources.NotFoundException, so this also shows
                    // that every named slot resolves to a real, nonzero id.
                    assertNotNull(name, activity.getDrawable(emoji.getResourceId(name)));
                }
            }
        }
        assertEquals(62, named);
        assertNotNull(activity.getDrawable(emoji.getResourceId("emoji_delete")));
        // Unknown and null names give 0 as an Integer, which is why the expected value is boxed.
        assertEquals(Integer.valueOf(0), emoji.getResourceId("emoji_xyz"));
        assertEquals(Integer.valueOf(0), emoji.getResourceId(null));
    }
}
