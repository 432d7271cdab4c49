/*
 * Runs the home screen after a login and checks its behaviour against the server: tab routing by
 * the navigation bar and the bus, the message badge, the update dialog and its locale text, forced
 * offline and the push-binding check, the back key, and the debug screen's buttons. The tests
 * reach into the server's private store and route table by reflection, through getField, store()
 * and answer(). That lets them add releases, edit bindings, or delay or replace one route's reply.
 * Dialogs are found by their content text, because several may be showing at once.
 */
package com.cn.cs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.UserEngine;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.home.view.debug.DebugFragment;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.home.view.home.HomeModel;
import com.cn.cs.home.view.home.HomeViewModel;
import com.cn.cs.login.view.login.LoginFragment;
import com.cn.cs.login.view.login.LoginModel;
import com.cn.cs.message.view.inboxline.InboxLineFragment;
import com.cn.cs.personal.view.business.BusinessFragment;
import com.cn.cs.portal.view.desktop.DesktopFragment;
import com.cn.cs.ui.view.general.TextBadger;
import com.cn.cs.web.view.browser.WebFragment;
import com.cn.cs.work.view.tiled.TiledFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** The home module from the app's start, logged in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Release text keyed by locale tag; the "en" entry is what the default en-US locale shows.
     */
    private static final String DETAIL = "{\"zh-Hans\":\"修复若干问题\",\"zh-Hant\":\"修復若干問題\",\"en\":\"Bug fixes\"}";

    @Before
    public void unlock() throws Exception {
        // The forced-offline guard is static and outlives a test whose dialog was left open.
        setStatic(HomeFragment.class, "lock", false);
    }

    // ============================== jobs ==============================

    @Test
    public void homeShowsFourRoutedTabsSwitchedByTheNavigationAndTheBus() {
        HomeFragment home = startLoggedIn();
        // Pages are looked up by their pager tags, so a page not created yet would appear here as
        // null.
        assertEquals(List.of(DesktopFragment.class, InboxLineFragment.class, TiledFragment.class, BusinessFragment.class), pageTypes(home));
        BottomNavigationView tabs = home.requireView().findViewById(R.id.home_bottom_navigation);
        ViewPager2 pager = home.requireView().findViewById(R.id.home_view_pager);
        // item_mine is the fourth tab, index 3.
        tabs.setSelectedItemId(R.id.item_mine);
        idle();
        assertEquals(3, pager.getCurrentItem());
        tabs.setSelectedItemId(R.id.item_msg);
        idle();
        assertEquals(1, pager.getCurrentItem());
        // A BOTTOM_NAVIGATION event carries the page index as text. The pager moves to page 2 and
        // the navigation bar's selection follows it to item_work.
        BusManager.send(new BusEvent(BusType.BOTTOM_NAVIGATION, "2"));
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.item_work, tabs.getSelectedItemId());
    }

    @Test
    public void messageCountShowsAsOneBadgeOnTheMessageTab() {
        HomeFragment home = startLoggedIn();
        // The inbox tab sends its own total (5 unread seeded) once loaded; a later count replaces it.
        waitFor("the inbox's count", () -> badges(home).equals(List.of("5")));
        // A MESSAGE_COUNT event replaces the badge text; the list still holds a single badge.
        BusManager.send(new BusEvent(BusType.MESSAGE_COUNT, "12"));
        idle();
        assertEquals(List.of("12"), badges(home));
    }

    @Test
    public void newerMandatoryReleaseShowsItsTextWithoutDismissAndGoesToTheDownloadPage() throws Exception {
        // Adds a newer 1.0.1 release for the app package, with the flag passed as true, which this
        // test treats as mandatory.
        store("addRelease", "com.cn.cs.app", "1.0.1", 2, true, DETAIL);
        startLoggedIn();
        // The default locale is en-US, so the dialog shows the "en" text.
        Dialog update = waitForDialog("Bug fixes");
        // A mandatory release hides the positive (dismiss) button, leaving only the update button.
        assertEquals(View.GONE, update.findViewById(com.cn.cs.ui.R.id.alertDialog_positive).getVisibility());
        TextView go = update.findViewById(com.cn.cs.ui.R.id.alertDialog_negative);
        assertEquals("去更新", go.getText().toString());
        click(go);
        // The update button opens the web screen with the download page's url as its argument.
        WebFragment web = shown();
        assertEquals("https://app.example/Unite/App/download/index.html", web.requireArguments().getString("url"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUpdateAnswerAfterHomeIsLeftShowsNoDialog() throws Exception {
        store("addRelease", "com.cn.cs.app", "1.0.1", 2, false, DETAIL);
        // The stand-in holds its answer to the update check until home is gone.
        Object check = ((Map<String, Object>) getField(server, "routes")).get("POST logs/open/versionLog/version");
        Object store = getField(server, "store");
        CountDownLatch asked = new CountDownLatch(1), release = new CountDownLatch(1);
        // The replacement signals that the check arrived, holds until release, then calls the kept
        // handler with the same arguments.
        answer("POST logs/open/versionLog/version", (proxy, method, args) -> {
            asked.countDown();
            // The server holds the store's lock here; waiting on it lets other calls through.
            while (release.getCount() > 0) store.wait(20);
            // The kept handler's method may not be public, so access is opened before invoking it.
            method.setAccessible(true);
            return method.invoke(check, args);
        });
        startLoggedIn();
        waitFor("the update check", () -> asked.getCount() == 0);
        // FORCED_OFFLINE shows the offline dialog; its positive button leads to the login screen,
        // which takes home off the screen.
        BusManager.send(new BusEvent(BusType.FORCED_OFFLINE, ""));
        click(waitForDialog(activity.getString(R.string.home_notification_content)).findViewById(com.cn.cs.ui.R.id.alertDialog_positive));
        waitFor("the login screen", () -> shown() instanceof LoginFragment);
        // Only now does the update check get its answer, after home has gone.
        release.countDown();
        // For two seconds, checking every 20 ms, no showing dialog may contain the release text.
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
                assertFalse(dialog.isShowing() && content != null && content.getText().toString().contains("Bug fixes"));
            }
        }
    }

    @Test
    public void deviceBoundElsewhereForcesOfflineToLoginWithExit() throws Exception {
        // Signs in and also binds this device's push account, so E001 has a stored binding.
        signIn(true);
        // Another device takes the binding before the app starts again.
        setField(bindings().get("E001"), "deviceId", "another-device");
        assertTrue(startApp() instanceof HomeFragment);
        Dialog offline = waitForDialog(activity.getString(R.string.home_notification_content));
        // Login with exit=true clears the stored login (and the mine tab's data, then shows login afresh).
        click(offline.findViewById(com.cn.cs.ui.R.id.alertDialog_positive));
        waitFor("login with the stored login cleared", () -> shown() instanceof LoginFragment && !loggedIn());
    }

    @Test
    public void backOnHomeAloneSendsTheAppToTheBackground() {
        HomeFragment home = startLoggedIn();
        // Back on home with nothing under it starts the launcher (ACTION_MAIN with CATEGORY_HOME)
        // rather than closing; home stays the shown screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(home, shown());
    }

    @Test
    public void debugButtonsWriteAndReadRowsShowADialogSendABusEventAndPopANotice() {
        HomeFragment home = startLoggedIn();
        nextClick();
        RouterManager.getInstance().pushFragment("/home/debug/");
        DebugFragment debug = shown();
        View root = debug.requireView();

        // Each insert button is followed by a direct read of the engine, so the matching select
        // button has a row to show.
        press(root, R.id.debug_chat_insert);
        waitFor("the chat row", () -> ChatEngine.getInstance(activity).select().subscribeOn(Schedulers.io()).blockingFirst()
                .toString().contains("测试卡片"));
        press(root, R.id.debug_chat_select);
        waitFor("the chat rows", () -> dialogText().contains("测试卡片"));
        press(root, R.id.debug_inbox_insert);
        waitFor("the inbox row", () -> InboxEngine.getInstance(activity).select().subscribeOn(Schedulers.io()).blockingFirst()
                .toString().contains("测试收件箱"));
        press(root, R.id.debug_inbox_select);
        waitFor("the inbox rows", () -> dialogText().contains("测试收件箱"));

        press(root, R.id.debug_create);
        waitFor("the user", () -> users().contains("测试用户(0001)"));
        press(root, R.id.debug_update);
        waitFor("the renamed user", () -> users().contains("修改用户(0001)"));
        press(root, R.id.debug_select);
        waitFor("the user rows", () -> dialogText().contains("修改用户(0001)"));

        // The debug dialog shows at once, with no waiting.
        press(root, R.id.debug_dialog);
        assertEquals("这是一个测试弹窗", dialogText());
        // The inbox tab's own count is waited for first, so the bus count of 99 replaces it rather
        // than being replaced by it.
        waitFor("the inbox's count", () -> !badges(home).isEmpty());
        press(root, R.id.debug_bus);
        assertEquals(List.of("99"), badges(home));

        NotificationManager notices = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        press(root, R.id.debug_notice);
        // The posted notification's title is read from the shadow NotificationManager. debug_down
        // must cancel every notification.
        assertEquals("测试通知", shadowOf(notices).getAllNotifications().get(0).extras.getString("android.title"));
        press(root, R.id.debug_down);
        assertTrue(shadowOf(notices).getAllNotifications().isEmpty());
    }

    // ============================== rules ==============================

    @Test
    public void updateTextFollowsTheLocaleScriptOrRegionElseTheBuiltInText() throws Exception {
        // No "en" text: the default locale (en-US) gets the built-in text.
        store("addRelease", "com.cn.cs.app", "1.0.1", 2, false, "{\"zh-Hans\":\"修复若干问题\",\"zh-Hant\":\"修復若干問題\"}");
        HomeFragment home = startLoggedIn();
        Dialog update = waitForDialog(activity.getString(R.string.home_should_to_update));
        // Not mandatory: the dismiss button shows.
        assertEquals(View.VISIBLE, update.findViewById(com.cn.cs.ui.R.id.alertDialog_positive).getVisibility());
        // Each pair is a locale tag and the text it must pick. Script Hans or region CN picks the
        // zh-Hans entry; script Hant or regions TW and MO pick the zh-Hant entry.
        String[][] locales = {{"zh-CN", "修复若干问题"}, {"zh-Hans-SG", "修复若干问题"}, {"zh-TW", "修復若干問題"}, {"zh-Hant-MO", "修復若干問題"}};
        for (String[] locale : locales) {
            // Dismissing the previous dialog makes waitForDialog find the new one, even when two
            // locales give the same text.
            update.dismiss();
            Configuration config = new Configuration(activity.getResources().getConfiguration());
            config.setLocale(Locale.forLanguageTag(locale[0]));
            // A themed context with the overridden locale is given to a new HomeViewModel, which
            // checks for the update again and shows its dialog in that locale.
            ContextThemeWrapper context = new ContextThemeWrapper(activity, com.cn.cs.app.R.style.AppTheme);
            context.applyOverrideConfiguration(config);
            new HomeViewModel(home).start(context);
            update = waitForDialog(locale[1]);
        }
    }

    @Test
    public void pushCheckErrcodesMapToRebindOfflineOrNothing() throws Exception {
        // Signed in without a binding: the server answers 0 "ok", and home binds this device.
        signIn(false);
        HomeFragment home = (HomeFragment) startApp();
        // The check answered 0 with no binding stored, and home binds this device.
        waitFor("the binding made by home", () -> bindings().containsKey("E001"));
        assertEquals(SharedProxy.bindShared.getAccount(), getField(bindings().get("E001"), "account"));

        // The stand-in itself answers only 0 and 56003; the other codes come from a swapped answer.
        checkBindAnswers(50002, "");
        // Clearing the bindings lets the wait below see home's new binding.
        bindings().clear();
        // onFragmentLoadStart runs the push check again, now answered with 50002.
        home.onFragmentLoadStart();
        waitFor("the rebinding on QUIT", () -> bindings().containsKey("E001"));
        // With 46104, the next check shows the offline dialog.
        checkBindAnswers(46104, "");
        home.onFragmentLoadStart();
        waitForDialog(activity.getString(R.string.home_notification_content));

        // Each row holds an errcode, an errmsg and checkPushBind's expected result. 0 yields the
        // errmsg itself; the other codes map to BIND, QUIT, UNBOUND or UNKNOWN. Home rebinds on
        // QUIT and goes offline on BIND, as checked above.
        String[][] answers = {{"0", "bound", "bound"}, {"46104", "", "BIND"}, {"50002", "", "QUIT"},
                {"56003", "", "UNBOUND"}, {"40001", "", "UNKNOWN"}};
        for (String[] answer : answers) {
            checkBindAnswers(Integer.parseInt(answer[0]), answer[1]);
            assertEquals(answer[0], answer[2], new HomeModel().checkPushBind().blockingFirst());
        }
    }

    // ============================== helpers ==============================

    /** Signs the seeded user in through the login screen's model (token, user, optionally the push binding). */
    private void signIn(boolean bind) {
        LoginModel model = new LoginModel();
        Map<String, String> form = new HashMap<>();
        form.put("username", "8613800000000");
        form.put("password", "123456");
        // With bind, the chain goes on to the push binding and the push account update after the
        // user info.
        if (bind) {
            model.loginSubmit(form).flatMap(auth -> model.getUserInfo()).flatMap(user -> model.bindAliPush())
                    .flatMap(result -> model.updatePushAccount()).blockingSubscribe();
        } else {
            model.loginSubmit(form).flatMap(auth -> model.getUserInfo()).blockingSubscribe();
        }
        assertTrue(loggedIn());
    }

    /** The classes of home's pages, in pager order (the pager adapter tags them "f0".."f3"). */
    private static List<Class<?>> pageTypes(HomeFragment home) {
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + i);
            // A page not created yet adds null, keeping each class at its pager position.
            types.add(page == null ? null : page.getClass());
        }
        return types;
    }

    /** The texts of the badges on the message tab. */
    private static List<String> badges(HomeFragment home) {
        List<String> texts = new ArrayList<>();
        collectBadges(home.requireView().findViewById(R.id.item_msg), texts);
        return texts;
    }

    /**
     * Walks the message tab's view tree and reads each TextBadger's private text field.
     */
    private static void collectBadges(View view, List<String> into) {
        if (view instanceof TextBadger) {
            into.add((String) getField(view, "text"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBadges(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private void press(View root, int button) {
        // Each debug button is a wrapper view; the click goes to its inner materialButton_root.
        click(root.findViewById(button).findViewById(com.cn.cs.ui.R.id.materialButton_root));
    }

    private List<String> users() {
        // Each user as "name(workNum)", read straight from the engine on io.
        List<String> rows = new ArrayList<>();
        UserEngine.getInstance(activity).select().subscribeOn(Schedulers.io()).blockingFirst()
                .forEach(user -> rows.add(user.getName() + "(" + user.getWorkNum() + ")"));
        return rows;
    }

    /** The text of the latest dialog, or "" when none is showing. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
        return content == null ? "" : content.getText().toString();
    }

    /** Waits for a showing dialog whose content holds text (other dialogs, e.g. the notification nag, may show too). */
    private Dialog waitForDialog(String text) {
        // One-element array so the polling lambda can hand the match back.
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
                // A later match overwrites an earlier one, so the last match in getShownDialogs()
                // is returned.
                if (dialog.isShowing() && content != null && content.getText().toString().contains(text)) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // The stand-in server has no calls to add releases or to read bindings: its store is reached directly.

    private Object store(String method, Object... args) throws Exception {
        // Picks the first declared method with that name, whatever its parameters, so an
        // overloaded name would get whichever one reflection lists first.
        Object store = getField(server, "store");
        for (Method m : store.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(store, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> bindings() {
        // The store's bindings map, keyed by employee number such as "E001".
        return (Map<String, Object>) getField(getField(server, "store"), "bindings");
    }

    /** Makes the stand-in answer the push check with this errcode and errmsg. */
    private void checkBindAnswers(int errcode, String errmsg) throws Exception {
        // The replacement ignores the request and replies with a map holding only errcode and
        // errmsg.
        answer("POST pushs/api/aliBind/checkBind", (proxy, method, args) -> Map.of("errcode", errcode, "errmsg", errmsg));
    }

    private static Object getField(Object owner, String name) {
        try {
            // getDeclaredField looks only in the owner's own class, not its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so callers inside polling lambdas need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        // Same lookup as getField, but reflection errors are thrown to the caller.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
