/*
 * Robolectric tests that drive the app's login, register, password reset, area-code list and
 * logout screens through their real views, and check both what the app sends and what the server
 * then accepts. Before each test, record() starts a loopback HttpServer that forwards every
 * request to the base class's server, appends one line per exchange to calls, and publishes its
 * own address in the cs.server.url property; stopRecorder() shuts it down after each test. Tests
 * read recorded requests back through sent() and call(), and query the server directly through
 * serve(), which bypasses the recorder so those checks never appear in calls. The other helpers
 * find views by type in layout order, type into form fields and read the latest dialog's text.
 */
package com.cn.cs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.login.view.areacode.AreaCodeAdapter;
import com.cn.cs.login.view.areacode.AreaCodeFragment;
import com.cn.cs.login.view.areacode.AreaCodeItem;
import com.cn.cs.login.view.areacode.IndexView;
import com.cn.cs.login.view.login.LoginFragment;
import com.cn.cs.login.view.login.LoginModel;
import com.cn.cs.login.view.register.RegisterFragment;
import com.cn.cs.login.view.reset.ResetFragment;
import com.cn.cs.push.channel.AliPushChannelManager;
import com.cn.cs.ui.view.form.TextField;
import com.cn.cs.ui.view.general.MaterialButton;
import com.cn.cs.ui.view.general.TextButton;
import com.github.promeg.pinyinhelper.Pinyin;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The login module from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /** Each call the app made, as "METHOD path body -> reply". */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Created fresh in record() and stopped in stopRecorder(), so each test gets its own port and
     * its own handler thread appending to calls.
     */
    private HttpServer recorder;

    /** Puts a recorder between the app and the stand-in server, to see what the app sends. */
    @Before
    public void record() throws IOException {
        // Read before cs.server.url is changed, so forwarding always goes to the real server and
        // never back to the recorder itself.
        String target = server.baseUrl();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default;
        // binding to loopback keeps the recorder off other interfaces.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single root context matches every path, so this one handler sees each request the app
        // makes.
        recorder.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The raw, still-encoded query is kept so the forwarded URL carries the same bytes;
            // for a query a=1 the suffix is "?a=1", and with no query it is empty.
            String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
            HttpURLConnection c = (HttpURLConnection) new URL(target + uri.getRawPath() + query).openConnection();
            c.setRequestMethod(exchange.getRequestMethod());
            // Only these two headers are copied upstream; any other request header the app sets is
            // dropped.
            for (String header : new String[]{"Content-Type", "Authorization"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null) c.setRequestProperty(header, value);
            }
            // The output stream is opened only for a non-empty body, because setDoOutput on a
            // bodiless GET would make HttpURLConnection send it as a POST.
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            // Reading the status is what sends the request; HttpURLConnection throws from
            // getInputStream for statuses of 400 and up, so those replies are read from the error
            // stream instead.
            int status = c.getResponseCode();
            byte[] reply = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
            // The log line is added before the reply goes back, so once the app has its answer the
            // call is already in the list. Leading slashes are stripped so "/auths/oauth/token" is
            // logged as "auths/oauth/token", the form that sent() compares against the second
            // space-separated field.
            calls.add(exchange.getRequestMethod() + " " + uri.getPath().replaceFirst("^/+", "") + " "
                    + new String(body, StandardCharsets.UTF_8) + " -> " + new String(reply, StandardCharsets.UTF_8));
            // The reply is always labelled UTF-8 JSON, whatever content type the server used.
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // With HttpServer a length of 0 means chunked output of any length, so an empty reply
            // still goes back as an empty chunked body.
            exchange.sendResponseHeaders(status, reply.length);
            // Closing the response body ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        recorder.start();
        // Set only after start(), so the port read from getAddress() is the one actually bound.
        System.setProperty("cs.server.url", "http://127.0.0.1:" + recorder.getAddress().getPort());
    }

    @After
    public void stopRecorder() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        recorder.stop(0);
    }

    // ============================== jobs ==============================

    @Test
    public void loginStoresTokenUserAndPushBindingThenRoutesHome() {
        // logIn() picks +86 from the list and types 13800000000; the token request carries them
        // joined without the plus, as username 8613800000000.
        logIn();
        assertTrue(call("auths/oauth/token").contains("username=8613800000000"));
        // What login stored, read back from the prefs as a restart would.
        SharedProxy.init(activity);
        assertTrue(loggedIn());
        assertEquals("8613800000000", SharedProxy.authShared.getUserName());
        assertEquals("E001", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        // The push binding stores the device id that AliPushChannelManager reports.
        assertEquals(AliPushChannelManager.getInstance().getDeviceId(), SharedProxy.bindShared.getDeviceId());
        // The bind request must carry the same account that was stored for the binding.
        assertTrue(call("pushs/api/aliBind/bind").contains("\"account\":\"" + SharedProxy.bindShared.getAccount() + "\""));
        // The message shows which fragment was on screen if the home route was not taken.
        assertTrue(String.valueOf(shown()), shown() instanceof HomeFragment);
    }

    @Test
    public void registerCreatesAccountsOfBothUserTypes() {
        startApp();
        // Column 0 goes both to choose() and into the expected usertype; columns 2 and 3 fill the
        // work number and company fields.
        String[][] users = {
                // type, name, work number, company, phone
                {"0", "王五", "E003", "", "13800000002"},
                {"1", "外部甲", "X001", "合作公司", "13900000001"},
        };
        for (String[] user : users) {
            // On the login screen the second TextButton opens the register form.
            click(buttons(shown(), TextButton.class).get(1));
            RegisterFragment register = shown();
            // As this test fills them: name, phone, work number, company, captcha, password,
            // confirmation.
            List<TextField> fields = fields(register);
            type(fields.get(0), user[1]);
            type(fields.get(1), user[4]);
            // The type is chosen before work number and company, because the company field is
            // shown only for type 1; for type 0 the empty company is typed into a hidden field.
            choose(register, Integer.parseInt(user[0]));
            type(fields.get(2), user[2]);
            type(fields.get(3), user[3]);
            // Register asks for captchas with codeType 10001, reset with 10002; the expected
            // mobile joins +86 and the phone with a dash.
            String code = requestCaptcha(fields.get(4), "+86-" + user[4], "10001");
            type(fields.get(4), code);
            type(fields.get(5), "abc12345");
            type(fields.get(6), "abc12345");
            click(register.requireView().findViewById(R.id.readAgree));
            click(buttons(register, MaterialButton.class).get(0));
            // Submission runs asynchronously, so the test waits until the success dialog shows its
            // text.
            waitFor("the pass dialog", () -> dialogText().equals(activity.getString(R.string.login_dialog_register_pass_desc)));
            // Confirming the success dialog is what returns the app to the login screen.
            click(ShadowDialog.getLatestDialog().findViewById(com.cn.cs.ui.R.id.alertDialog_positive));
            assertTrue(shown() instanceof LoginFragment);
            String sent = call("pmss/open/user/register");
            assertTrue(sent, sent.contains("\"mobile\":\"+86-" + user[4] + "\"") && sent.contains("\"usertype\":\"" + user[0] + "\""));
            // Checked straight against the server: the new account logs in with username 86 plus
            // the phone digits.
            assertTrue(serverLogin("86" + user[4], "abc12345").contains("\"errcode\":0"));
            // Cleared because sent() returns the first match, so the second user's register call
            // would otherwise be hidden behind the first one's.
            calls.clear();
        }
    }

    @Test
    public void resetSetsANewPasswordThatLogsIn() {
        startApp();
        // The third TextButton on the login screen opens the reset form.
        click(buttons(shown(), TextButton.class).get(2));
        ResetFragment reset = shown();
        List<TextField> fields = fields(reset);
        type(fields.get(0), "13800000000");
        // The captcha is typed as soon as the recorder has seen the request and the server has
        // issued the code.
        type(fields.get(1), requestCaptcha(fields.get(1), "+86-13800000000", "10002"));
        type(fields.get(2), "newpass88");
        type(fields.get(3), "newpass88");
        click(buttons(reset, MaterialButton.class).get(0));
        waitFor("the pass dialog", () -> dialogText().equals(activity.getString(R.string.login_dialog_reset_pass_desc)));
        click(ShadowDialog.getLatestDialog().findViewById(com.cn.cs.ui.R.id.alertDialog_positive));
        assertTrue(shown() instanceof LoginFragment);
        // The reset request sends the mobile as 8613800000000, unlike the captcha request's
        // "+86-13800000000".
        assertTrue(call("pmss/open/user/reset").contains("\"mobile\":\"8613800000000\""));
        assertTrue(serverLogin("8613800000000", "newpass88").contains("\"errcode\":0"));
        // The old password 123456 must stop working once the new one is set.
        assertFalse(serverLogin("8613800000000", "123456").contains("\"errcode\":0"));
    }

    @Test
    public void areaCodeListIsGroupedByInitialAndSendsTheCodeBackToTheForm() {
        startApp();
        click(buttons(shown(), TextButton.class).get(1));
        RegisterFragment register = shown();
        // The area-code selector lives inside the register form's phone field.
        TextView prefix = fields(register).get(1).findViewById(com.cn.cs.ui.R.id.textField_selector_area);
        click(prefix);
        AreaCodeFragment list = shown();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        AreaCodeAdapter adapter = (AreaCodeAdapter) rows.getAdapter();
        // Rows run in order of the pinyin initial; a group's first row is its head.
        List<String> groups = new ArrayList<>();
        // Starting from "" makes the first row a head, since any initial sorts after "" and
        // differs from it.
        String previous = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AreaCodeItem item = adapter.getItem(i);
            // The group initial is the first letter of the pinyin of the area name's first
            // character.
            String initial = String.valueOf(Pinyin.toPinyin(item.data.getArea().charAt(0)).charAt(0));
            assertEquals(item.data.getArea(), initial, item.getGroupName());
            assertTrue(item.data.getArea(), initial.compareTo(previous) >= 0);
            // A row must be a head exactly when its initial differs from the row above.
            assertEquals(item.data.getArea(), !initial.equals(previous), item.isHead());
            if (item.isHead()) groups.add(initial);
            previous = initial;
        }
        // The side index holds one letter per group: touching a letter brings its head row to the top.
        IndexView index = list.requireView().findViewById(R.id.indexView);
        int group = groups.indexOf("J");
        // Cells split the padded height evenly among groups: with height 520, padding 10 and 10
        // and 20 groups, each cell is 25 px.
        float cell = (index.getHeight() - index.getPaddingTop() - index.getPaddingBottom()) / (float) groups.size();
        long now = SystemClock.uptimeMillis();
        // Touches x 1 at the centre of J's cell; for group 9 in that example, y = 10 + 25 × 9.5 =
        // 247.5.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, index.getPaddingTop() + cell * (group + 0.5f), 0));
        // The scroll may land after layout passes, so the test waits until the top visible row
        // belongs to group J.
        waitFor("the scroll to J", () -> "J".equals(adapter.getItem(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition()).getGroupName()));
        // Tapping a row sends its code back to the form and returns there.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        // The code is read before the tap, because the tap closes the list.
        String code = adapter.getItem(row.getAdapterPosition()).data.getCode();
        click(row.itemView);
        // The same register fragment instance must be back on screen, with the chosen code in its
        // prefix.
        assertEquals(register, shown());
        assertEquals(code, prefix.getText().toString());
    }

    @Test
    public void logoutUnbindsPushLogsOutAndClearsTheStoredLogin() {
        signIn();
        // Token and account are read first, since the logout clears them from storage.
        String token = SharedProxy.authShared.getToken();
        String account = SharedProxy.bindShared.getAccount();
        // Clearing here leaves only the logout's own requests in calls.
        calls.clear();
        // A non-mandatory exit, unlike forcedLogoutClearsTheStoredLoginWithoutServerCalls, is
        // expected to unbind push and log out on the server.
        exitToLogin(false);
        waitFor("the stored login to be cleared", () -> !loggedIn() && !SharedProxy.userShared.isReady());
        String unbind = call("pushs/api/aliBind/unBind");
        assertTrue(unbind, unbind.contains("\"account\":\"" + account + "\"") && unbind.contains("\"errcode\":0"));
        // Only asserts that the logout request was made; its reply is not inspected.
        call("auths/token/logout");
        // The old token must now be refused, with a reply containing 51001.
        assertTrue(serverGet("pmss/api/user/info", token).contains("51001"));
        assertEquals("", PrefsUtils.getInstance().getString(PrefsEnum.AUTH, ""));
        assertEquals("", PrefsUtils.getInstance().getString(PrefsEnum.USER, ""));
    }

    // ============================== rules ==============================

    @Test
    public void loginChecksStopWithTheirDialogsAndAWrongPasswordShowsTheServersMessage() {
        startApp();
        LoginFragment login = shown();
        List<TextField> fields = fields(login);
        View submit = buttons(login, MaterialButton.class).get(0);
        // With the agreement unticked, the first press shows the consent dialog before any field
        // is checked.
        click(submit);
        assertEquals(activity.getString(R.string.login_dialog_write_secret_desc), dialogText());
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog is not tapped; the test waits for it to close on its own before going
        // on.
        waitFor("the consent dialog to close by itself", () -> !consent.isShowing());
        click(login.requireView().findViewById(R.id.readAgree));
        // Tapping readAgree is what ticks secret_radio_button.
        assertTrue(((RadioButton) login.requireView().findViewById(R.id.secret_radio_button)).isChecked());
        click(submit);
        // Checks then run in order: mobile before password, each press stopping at the first empty
        // field.
        assertEquals(activity.getString(R.string.login_dialog_write_mobile_desc), dialogText());
        type(fields.get(0), "13800000000");
        click(submit);
        assertEquals(activity.getString(R.string.login_dialog_write_password_desc), dialogText());
        type(fields.get(1), "wrong-password");
        click(submit);
        // All local checks pass here, so the request reaches the server and its error message is
        // shown in the dialog.
        waitFor("the server's message", () -> dialogText().contains("账号或密码错误"));
        assertFalse(loggedIn());
    }

    @Test
    public void registerChecksStopWithTheirDialogsAndAWrongCaptchaIsRefused() {
        startApp();
        click(buttons(shown(), TextButton.class).get(1));
        RegisterFragment register = shown();
        List<TextField> fields = fields(register);
        View submit = buttons(register, MaterialButton.class).get(0);
        type(fields.get(0), "外部乙");
        type(fields.get(1), "13900000002");
        click(register.requireView().findViewById(R.id.readAgree));
        // The company is asked for, and shown, only for user type 1.
        assertEquals(View.GONE, fields.get(3).getVisibility());
        choose(register, 1);
        assertEquals(View.VISIBLE, fields.get(3).getVisibility());
        // Pressing with type 1 and no company shows the company hint as the dialog text.
        click(submit);
        assertEquals(activity.getString(R.string.login_input_company_hint), dialogText());
        type(fields.get(3), "合作公司");
        type(fields.get(2), "X002");
        String code = requestCaptcha(fields.get(4), "+86-13900000002", "10001");
        // A second tap on the verify icon while the countdown runs shows the repeat-click dialog.
        click(fields.get(4).findViewById(com.cn.cs.ui.R.id.textField_verifyIcon));
        assertEquals("请勿重复点击", dialogText());
        // Appending a digit makes the captcha wrong, so the server refuses it once the local
        // checks pass.
        type(fields.get(4), code + "1");
        // "short" fails the password rule, and the dialog says so before the confirmation is
        // compared.
        type(fields.get(5), "short");
        click(submit);
        assertEquals(activity.getString(R.string.login_dialog_write_password_illegal), dialogText());
        type(fields.get(5), "abc12345");
        type(fields.get(6), "abc12346");
        click(submit);
        assertEquals(activity.getString(R.string.login_dialog_write_contrast_consistent), dialogText());
        type(fields.get(6), "abc12345");
        click(submit);
        waitFor("the server's refusal", () -> dialogText().contains("验证码错误"));
        // The refused registration must leave no account that can log in.
        assertFalse(serverLogin("8613900000002", "abc12345").contains("\"errcode\":0"));
    }

    @Test
    public void resetChecksStopWithTheirDialogs() {
        startApp();
        click(buttons(shown(), TextButton.class).get(2));
        ResetFragment reset = shown();
        List<TextField> fields = fields(reset);
        View submit = buttons(reset, MaterialButton.class).get(0);
        // Each press stops at the next failing check: missing mobile, captcha, password, then an
        // illegal password, a missing confirmation, a mismatch.
        Object[][] steps = {
                // field to fill before the press, its text, the dialog the press shows
                {null, null, R.string.login_dialog_write_mobile_desc},
                {0, "13800000000", R.string.login_dialog_write_verify_desc},
                {1, "123456", R.string.login_dialog_write_password_desc},
                {2, "short", R.string.login_dialog_write_password_illegal},
                {2, "newpass88", R.string.login_dialog_write_contrast_desc},
                {3, "newpass89", R.string.login_dialog_write_contrast_consistent},
        };
        for (Object[] step : steps) {
            // A null field means press with nothing typed.
            if (step[0] != null) type(fields.get((Integer) step[0]), (String) step[1]);
            click(submit);
            assertEquals(activity.getString((Integer) step[2]), dialogText());
        }
        // No captcha is requested and every check fails locally, so the app must send nothing at
        // all.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void forcedLogoutClearsTheStoredLoginWithoutServerCalls() {
        signIn();
        calls.clear();
        // A mandatory exit, unlike logoutUnbindsPushLogsOutAndClearsTheStoredLogin, must not even
        // unbind push.
        exitToLogin(true);
        waitFor("the stored login to be cleared", () -> !loggedIn() && !SharedProxy.userShared.isReady());
        // The message lists any calls that were made.
        assertTrue(String.valueOf(calls), calls.isEmpty());
    }

    // ============================== helpers ==============================

    /** Logs in as the seeded user through the login form, picking +86 from the area-code list. */
    private void logIn() {
        startApp();
        LoginFragment login = shown();
        List<TextField> fields = fields(login);
        // The phone field's area selector opens the area-code list.
        click(fields.get(0).findViewById(com.cn.cs.ui.R.id.textField_selector_area));
        AreaCodeFragment list = shown();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        AreaCodeAdapter adapter = (AreaCodeAdapter) rows.getAdapter();
        // A linear search for the +86 row; it runs past the end and fails if the list has none.
        int china = 0;
        while (!adapter.getItem(china).data.getCode().equals("+86")) china++;
        // A view holder exists only for laid-out rows, so the row is scrolled into view and laid
        // out before it is looked up.
        rows.scrollToPosition(china);
        idle();
        click(rows.findViewHolderForAdapterPosition(china).itemView);
        assertEquals(login, shown());
        type(fields.get(0), "13800000000");
        type(fields.get(1), "123456");
        click(login.requireView().findViewById(R.id.readAgree));
        click(buttons(login, MaterialButton.class).get(0));
        // The wait ends when the queue obtained for RouterManager's fragmentQueue holds exactly
        // one entry, a HomeFragment; a failed lookup becomes an AssertionError so the test fails
        // instead of waiting.
        waitFor("the home route", () -> {
            try {
                List<?> queue = (List<?>) getStatic(RouterManager.class, "fragmentQueue");
                return queue.size() == 1 && queue.get(0) instanceof HomeFragment;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Signs the seeded user in through the login screen's own chain (token, user, push binding),
     * without the home screen that the form routes to.
     */
    private void signIn() {
        startApp();
        LoginModel model = new LoginModel();
        Map<String, String> form = new HashMap<>();
        form.put("username", "8613800000000");
        form.put("password", "123456");
        // Each step starts only after the previous one emits: token, user info, push bind, push
        // account update; blockingSubscribe holds the test thread until the chain ends.
        model.loginSubmit(form).flatMap(auth -> model.getUserInfo()).flatMap(user -> model.bindAliPush())
                .flatMap(result -> model.updatePushAccount()).blockingSubscribe();
        assertTrue(loggedIn() && SharedProxy.bindShared.isReady());
    }

    /** Opens login with exit=true, as the "mine" page's logout (or a forced logout) does. */
    private void exitToLogin(boolean mandatory) {
        Bundle args = new Bundle();
        // exit is always true here; only isMandatory decides whether the logout talks to the
        // server.
        args.putBoolean("exit", true);
        args.putBoolean("isMandatory", mandatory);
        RouterManager.getInstance().replaceFragment("/login/login/", new RouterControl(args));
        idle();
    }

    /** Asks for a captcha with the field's button and returns the code the SMS would carry. */
    private String requestCaptcha(TextField field, String mobile, String purpose) {
        click(field.findViewById(com.cn.cs.ui.R.id.textField_verifyIcon));
        // The countdown must start at the tap itself, before any reply arrives.
        assertTrue(field.isCountDown());
        // The captcha request is sent asynchronously, so the test waits for the recorder to see
        // it, then checks its mobile and codeType.
        waitFor("the captcha", () -> sent("msgs/open/captcha/get") != null);
        String sent = sent("msgs/open/captcha/get");
        assertTrue(sent, sent.contains("\"mobile\":\"" + mobile + "\"") && sent.contains("\"codeType\":\"" + purpose + "\""));
        // The code is taken from the server's record for this mobile and purpose.
        return server.lastCaptcha(mobile, purpose);
    }

    private void type(TextField field, String text) {
        ((EditText) field.findViewById(com.cn.cs.ui.R.id.textField_edit)).setText(text);
        // Idling lets the field's text listeners run before the next step.
        idle();
    }

    /** Picks a user type in the register form's drop-down. */
    private void choose(Fragment register, int type) {
        Spinner spinner = register.requireView().findViewById(com.cn.cs.ui.R.id.selectField_selector);
        // As on a device, the next layout pass reports the selection with the selected row's view
        // (Robolectric's own spinner would report it at once, with no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(type);
        // One second of main-looper time lets the layout pass deliver the selection to the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so later spinners get Robolectric's default behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static List<TextField> fields(Fragment fragment) {
        return views(fragment.requireView(), TextField.class);
    }

    /** The clickable roots of the fragment's MaterialButtons or TextButtons, in layout order. */
    private static List<View> buttons(Fragment fragment, Class<? extends ViewGroup> type) {
        List<View> roots = new ArrayList<>();
        for (ViewGroup button : views(fragment.requireView(), type)) {
            // MaterialButton and TextButton each keep their clickable root under a different id.
            roots.add(button.findViewById(type == MaterialButton.class
                    ? com.cn.cs.ui.R.id.materialButton_root : com.cn.cs.ui.R.id.textButton_root));
        }
        return roots;
    }

    /**
     * Depth-first and pre-order, so results follow layout order; a matching view is not searched
     * further, so views of the same type nested inside a match are not returned.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup && !type.isInstance(root)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text of the latest dialog, or "" when none is showing. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        // A dialog without the content view also yields "".
        TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
        return content == null ? "" : content.getText().toString();
    }

    /** The first call the app made to path, or null. */
    private String sent(String path) {
        // The list is locked while it is iterated, because the recorder's thread may be appending
        // at the same time.
        synchronized (calls) {
            for (String call : calls) {
                // Field 1 of "METHOD path body -> reply" is the path, which never has spaces since
                // it is the decoded request path.
                if (call.split(" ")[1].equals(path)) return call;
            }
        }
        return null;
    }

    private String call(String path) {
        String call = sent(path);
        // The failure message lists every recorded call.
        assertNotNull("no call to " + path + " in " + calls, call);
        return call;
    }

    private String serverLogin(String username, String password) {
        // Goes through serve(), so the check does not go through the recorder or the app.
        return serve("POST", "auths/oauth/token", "grant_type=password&username=" + username + "&password=" + password, null);
    }

    private String serverGet(String path, String token) {
        return serve("GET", path, null, token);
    }

    /** A request straight to the stand-in server; returns its reply. */
    private String serve(String method, String path, String form, String token) {
        try {
            // Uses the server's own address, not the recorder's, so these requests never appear in
            // calls.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
            c.setRequestMethod(method);
            // Sent as "bearer " followed by the token.
            if (token != null) c.setRequestProperty("Authorization", "bearer " + token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws an IOException here for statuses of 400 and up, so a server
            // error fails the test as an AssertionError.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
