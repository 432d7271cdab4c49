/*
 * Robolectric tests for the in-app web screen: page loading, the WebBar's title, back and close,
 * and the JavaScript bridge that a page reaches through the WebViewJavascriptBridgeAndroid
 * interface. open() starts the app, signs in through LoginModel once per activity and pushes the
 * web route, filling the web and webView fields that the other helpers read. call() posts a bridge
 * message as a page would and splits the last evaluated script into the reply function and its
 * JSON argument, which reply() and data() then parse. The tests cover each bridge domain,
 * name-space routing and failures, back handling through the page's backButton(), and leaving full
 * screen.
 */
package com.cn.cs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.ActionEnum;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.login.view.login.LoginFragment;
import com.cn.cs.login.view.login.LoginModel;
import com.cn.cs.ui.view.navigation.WebBar;
import com.cn.cs.web.channel.JavascriptChannel;
import com.cn.cs.web.view.browser.WebFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huawei.hms.hmsscankit.ScanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The web screen and its JavaScript bridge, opened from the app's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTestBase {

    /**
     * The address passed to the web route; the shadow WebView records it as the last loaded URL
     * instead of fetching it.
     */
    private static final String URL = "https://pages.test/form.html";
    /**
     * The bridge answers by evaluating a call to one of these two page functions; tests compare
     * the called name against them.
     */
    private static final String SUCCESS = "cs.WebViewJavascriptBridge.onSuccess";
    private static final String FAIL = "cs.WebViewJavascriptBridge.onFail";

    /**
     * Set by open() and read by nearly every helper, so each test calls open() before anything
     * else.
     */
    private WebFragment web;
    private WebView webView;

    // ============================== jobs ==============================

    @Test
    public void opensTheUrlWithItsBarBackWalksHistoryThenLeavesAndCloseLeaves() {
        // Without the update flag the page loads with the default cache mode and the bar visible.
        open(false);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_DEFAULT, webView.getSettings().getCacheMode());
        assertEquals(View.VISIBLE, bar().getVisibility());
        // The page's own title reaches the bar.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Leave form");
        // A title passed straight to the chrome client, as on a page load, appears unchanged in
        // the bar.
        assertEquals("Leave form", barTitle());
        // Back steps through the page's history first.
        shadowOf(webView).pushEntryToHistory(URL);
        shadowOf(webView).pushEntryToHistory(URL + "#2");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(shown() instanceof WebFragment);
        // With no history left the page's backButton() is asked; a page without one is left.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With no history left, back evaluates backButton() on the page and then waits on the
        // script's callback.
        idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("backButton()"));
        // The callback gets a JSON-quoted string; an error text in place of a value counts as no
        // handler, so the screen destroys the WebView and leaves.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"backButton is not defined\"");
        idle();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // Leaving pops the web page and shows the login screen that open() started from.
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);

        // update=true loads the page without the cache; close leaves at once.
        open(true);
        // The second open reuses the activity, so no new login is done, and update=true switches
        // to LOAD_NO_CACHE.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        // The bar's close button leaves without asking the page.
        click(bar().findViewById(com.cn.cs.ui.R.id.webBar_close));
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
    }

    @Test
    public void webAndScreenDomainsSetTheTitleScanRotateResetAndClose() {
        open(false);
        // setWebTitle answers onSuccess at once; the bar shows the first ten characters plus an
        // ellipsis, so "Expense claims 2024" becomes "Expense cl...".
        assertEquals(SUCCESS, call("cs.web", "setWebTitle", "{\"title\":\"Expense claims 2024\"}").get(0));
        assertEquals("Expense cl...", barTitle());
        // A scan without a result is answered at once; the scan itself is parsed by the app.
        assertEquals(SUCCESS, call("cs.web", "scanQr", "{\"needResult\":\"0\"}").get(0));
        // A needResult of "0" answers at once and requests permission with PERMISSION_SCAN_PARSE's
        // code.
        assertEquals(ActionEnum.PERMISSION_SCAN_PARSE.getCode(), shadowOf(activity).getLastRequestedPermission().requestCode);

        // rotateView goes full screen and resetView undoes it; assertFullScreen checks
        // orientation, bar visibility and the window flag together.
        assertEquals(SUCCESS, call("cs.screen", "rotateView", null).get(0));
        assertFullScreen(true);
        assertEquals(SUCCESS, call("cs.screen", "resetView", null).get(0));
        assertFullScreen(false);
        // close answers onSuccess and leaves the web screen.
        assertEquals(SUCCESS, call("cs.screen", "close", null).get(0));
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
    }

    @Test
    public void infoDomainGivesTheDeviceAndTheSignedInUser() {
        open(false);
        // getDevice and getUser put their payload under data; the user fields must match the
        // stored token and mobile and the seeded work number.
        JsonObject device = reply(call("cs.info", "getDevice", null), SUCCESS).getAsJsonObject("data");
        assertEquals("Android", device.get("name").getAsString());
        JsonObject user = reply(call("cs.info", "getUser", null), SUCCESS).getAsJsonObject("data");
        assertEquals(SharedProxy.authShared.getToken(), user.get("token").getAsString());
        assertEquals(SharedProxy.userShared.getMobile(), user.get("mobile").getAsString());
        assertEquals("E001", user.get("workNum").getAsString());
    }

    @Test
    public void utilDomainPicksDatesTimesAndFilesPreviewsRefreshesAndClearsTheCache() throws Exception {
        open(false);
        // datePicker opens a DatePickerDialog and answers only once its positive button is
        // clicked.
        call("cs.util", "datePicker", null);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is given zero-based as 2 and reported as 3 in both the date string and the
        // month field, without zero padding: "2024-3-5".
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        JsonObject picked = data(SUCCESS);
        assertEquals("2024-3-5", picked.get("date").getAsString());
        assertEquals(3, picked.get("month").getAsInt());

        call("cs.util", "timePicker", null);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Time uses the same unpadded form: hour 9 and minute 5 give "9:5".
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("9:5", data(SUCCESS).get("time").getAsString());

        // A picked image comes back as a data URL; a cancelled pick is answered without data.
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        // The queued image's four bytes must come back Base64-encoded without line wrapping behind
        // an image/png data-URL prefix.
        EasyPhotos.setNextPicks(image.getPath());
        call("cs.util", "imgPicker", null);
        assertEquals("data:image/png;base64," + Base64.encodeToString(new byte[]{1, 2, 3, 4}, Base64.NO_WRAP),
                data(SUCCESS).get("base64").getAsString());
        // This second imgPicker call queues no file and must still answer onSuccess, only without
        // data.
        call("cs.util", "imgPicker", null);
        assertFalse(reply(last(), SUCCESS).has("data"));
        // An empty video file still yields a reply whose base64 starts with the mp4 data-URL
        // prefix.
        File video = File.createTempFile("clip", ".mp4");
        EasyPhotos.setNextPicks(video.getPath());
        call("cs.util", "videoPicker", null);
        assertTrue(data(SUCCESS).get("base64").getAsString().startsWith("data:video/mp4;base64,"));

        // filePicker answers at once and starts an ACTION_GET_CONTENT intent.
        assertEquals(SUCCESS, call("cs.util", "filePicker", null).get(0));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());

        // The preview opens at the asked index; back closes it and keeps the page.
        assertEquals(SUCCESS, call("cs.util", "previewImage", "{\"urls\":[\"https://pages.test/a.png\",\"https://pages.test/b.png\"],\"index\":1}").get(0));
        // Two urls with index 1 must open the pager visible, with two items, on the second image.
        ViewPager2 preview = web.requireView().findViewById(R.id.web_image_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(2, preview.getAdapter().getItemCount());
        assertEquals(1, preview.getCurrentItem());
        // Back first closes the preview and keeps the web page shown.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, preview.getVisibility());
        assertTrue(shown() instanceof WebFragment);

        // refresh reloads exactly once and clearCache clears the WebView cache; both answer
        // onSuccess.
        assertEquals(SUCCESS, call("cs.util", "refresh", null).get(0));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(SUCCESS, call("cs.util", "clearCache", null).get(0));
        assertTrue(shadowOf(webView).wasClearCacheCalled());
    }

    @Test
    public void aScanThatAsksForItsResultAnswersThePageThroughMainActivity() {
        open(false);
        // Snapshot of the last evaluated script, so the next check proves the call evaluated
        // nothing new.
        String before = last();
        call("cs.web", "scanQr", "{\"needResult\":\"1\"}");
        // Nothing is answered until the scan is done.
        assertEquals(before, last());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ActionEnum.PERMISSION_SCAN_RETURN.getCode(), asked.requestCode);
        ScanUtil.setNextResult("EMP:E001");
        // Grants every asked permission: a new int array is all zeros, and zero is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The grant starts the scan for result; feeding the same intent back with RESULT_OK
        // answers the page with the text given to ScanUtil.setNextResult.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, scan);
        idle();
        // Here data is the scanned string itself, not an object.
        assertEquals("EMP:E001", reply(last(), SUCCESS).get("data").getAsString());
    }

    @Test
    public void forcedOfflineInFullScreenRestoresTheScreen() {
        open(false);
        call("cs.screen", "rotateView", null);
        assertFullScreen(true);
        // As the home screen sends it when the account is bound elsewhere.
        BusManager.send(new BusEvent(BusType.FORCED_OFFLINE, ""));
        // A FORCED_OFFLINE bus event with an empty payload must take the screen out of full
        // screen.
        idle();
        assertFullScreen(false);
    }

    // ============================== rules ==============================

    @Test
    public void theSecondPartOfTheNameSpacePicksTheDomainAndUnknownsAreAnsweredWithOnFail() {
        open(false);
        // Only the part after the dot picks the domain, so app.info reaches the same info domain
        // as cs.info.
        assertEquals("Android", reply(call("app.info", "getDevice", null), SUCCESS)
                .getAsJsonObject("data").get("name").getAsString());
        // An unknown domain and an unknown method in a known domain both answer onFail, each with
        // its own errorMessage.
        assertEquals("no such domain", reply(call("cs.device", "getDevice", null), FAIL).get("errorMessage").getAsString());
        assertEquals("no such method", reply(call("cs.info", "getBattery", null), FAIL).get("errorMessage").getAsString());
        // A method of another domain is unknown in this one.
        assertEquals("no such method", reply(call("cs.util", "getDevice", null), FAIL).get("errorMessage").getAsString());
    }

    @Test
    public void backAsksThePageWhichMayKeepItOpenAndResetTheScreen() {
        open(false);
        // Going full screen first lets the test see that back resets the screen even when the page
        // stays.
        call("cs.screen", "rotateView", null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A page whose backButton() returns anything but 'undefined' stays, with the screen reset.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"handled\"");
        // Any quoted value other than "undefined" keeps the page and its WebView but still resets
        // full screen.
        idle();
        assertTrue(shown() instanceof WebFragment);
        assertFalse(shadowOf(webView).wasDestroyCalled());
        assertFullScreen(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A quoted "undefined" lets back leave to the login screen.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"undefined\"");
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
    }

    // ============================== helpers ==============================

    /** Starts the app, signs the seeded user in, and opens the web screen as its callers do. */
    private void open(boolean update) {
        // Only the first open in a test starts the app and signs in through LoginModel, blocking
        // until the user info is loaded; later opens reuse that session.
        if (activity == null) {
            startApp();
            LoginModel model = new LoginModel();
            Map<String, String> form = new HashMap<>();
            form.put("username", "8613800000000");
            form.put("password", "123456");
            model.loginSubmit(form).flatMap(auth -> model.getUserInfo()).blockingSubscribe();
            assertTrue(loggedIn());
        }
        nextClick();
        Bundle args = new Bundle();
        args.putString("url", URL);
        // update is put only when true, so when it is absent the page uses the default cache mode.
        if (update) args.putBoolean("update", true);
        RouterManager.getInstance().pushFragment("/web/fragment/", new RouterControl(args));
        // shown() is typed by this assignment, so a route that opened another page fails here with
        // a class cast error.
        web = shown();
        // The WebView sits somewhere inside web_container, so it is searched for rather than found
        // by id.
        webView = find(web.requireView().findViewById(R.id.web_container));
    }

    /**
     * Depth-first; returns the first WebView in child order, or null when the tree holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Posts a message as the page does; returns [function, argument] of the reply. */
    private List<String> call(String nameSpace, String method, String json) {
        // Builds the message with json parsed so it is embedded as a JSON object, not a string,
        // then calls the registered channel's postMessage directly.
        JsonObject message = new JsonObject();
        message.addProperty("nameSpace", nameSpace);
        message.addProperty("method", method);
        if (json != null) message.add("json", JsonParser.parseString(json));
        JavascriptChannel channel = (JavascriptChannel) shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridgeAndroid");
        channel.postMessage(message.toString());
        // Runs queued main-thread work so the reply has been evaluated before last() reads it.
        idle();
        return split(last());
    }

    private String last() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private static List<String> split(String js) {
        // A script that does not end in ')' is returned whole as the function with a null
        // argument, so reply() fails on the name and shows the script.
        if (js == null || !js.endsWith(")")) return Arrays.asList(js, null);
        // Splits at the first '(' and drops the final ')': SUCCESS + "({\"a\":1})" gives [SUCCESS,
        // {"a":1}].
        int open = js.indexOf('(');
        return Arrays.asList(js.substring(0, open), js.substring(open + 1, js.length() - 1));
    }

    /** The reply object, after checking it went to the expected function. */
    private static JsonObject reply(List<String> call, String function) {
        // The whole split pair is the failure message, so a wrong function shows what was called.
        assertEquals(String.valueOf(call), function, call.get(0));
        return JsonParser.parseString(call.get(1)).getAsJsonObject();
    }

    private static JsonObject reply(String js, String function) {
        return reply(split(js), function);
    }

    /**
     * The data object of the last reply, after checking that the reply went to the given function.
     */
    private JsonObject data(String function) {
        return reply(last(), function).getAsJsonObject("data");
    }

    private WebBar bar() {
        return web.requireView().findViewById(R.id.web_app_bar);
    }

    private String barTitle() {
        // Runs pending work first, so title updates have reached the bar before it is read.
        idle();
        return ((TextView) bar().findViewById(com.cn.cs.ui.R.id.webBar_title)).getText().toString();
    }

    private void assertFullScreen(boolean full) {
        idle();
        // Full screen means landscape, the bar GONE and FLAG_FULLSCREEN set; otherwise orientation
        // is unspecified, the bar VISIBLE and the flag cleared.
        assertEquals(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                activity.getRequestedOrientation());
        assertEquals(full ? View.GONE : View.VISIBLE, bar().getVisibility());
        assertEquals(full, (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
