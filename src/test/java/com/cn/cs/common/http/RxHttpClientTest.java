package com.cn.cs.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assume.assumeFalse;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.login.view.login.LoginModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's RxHttpClient against the stand-in server, and the server rules the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RxHttpClientTest extends AppTestBase {

    // ============================== job ==============================

    @Test
    public void unknownTokenIsAnsweredWith51001AndTheClientLogsInAgainAndResends() {
        startApp();
        // A failed re-login (the stored password is refused) hands the screen the server's 51001 message.
        storeLogin("wrong-password");
        TestObserver<UserShared> refused = new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).test();
        refused.awaitDone(10, TimeUnit.SECONDS).assertError(e -> "Token无效或过期".equals(e.getMessage()));
        assertEquals("stale", SharedProxy.authShared.getToken());

        storeLogin("123456");
        UserShared user = new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("E001", user.getEmployeeList().get(0).getEmpNo());
        String token = SharedProxy.authShared.getToken();
        assertNotEquals("stale", token);
        assertEquals("8613800000000", SharedProxy.authShared.getUserName());
        assertEquals("123456", SharedProxy.authShared.getPassword());
        // The new token serves the next request with no further login.
        new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(token, SharedProxy.authShared.getToken());
    }

    // ============================== server rules ==============================

    @Test
    public void registerCreatesAnAccountWithItsEmployeeRecordThatLogsInWithItsPasswordOnly() {
        String mobile = "+86-13900000009";
        assertEquals(0, errcode(post("msgs/open/captcha/get", "mobile", mobile, "codeType", "10001", "lang", "zh")));
        Object[] form = {"username", "外部丙", "emplnum", "X009", "corpname", "合作公司", "mobile", mobile,
                "password", "abc12345", "smscode", server.lastCaptcha(mobile, "10001"), "usertype", "1"};
        assertEquals(0, errcode(post("pmss/open/user/register", form)));
        // A registered mobile can neither register again nor ask for a register code.
        assertEquals(56001, errcode(post("pmss/open/user/register", form)));
        assertEquals(56001, errcode(post("msgs/open/captcha/get", "mobile", mobile, "codeType", "10001", "lang", "zh")));

        TestObserver<AuthShared> wrong = new LoginModel().loginSubmit(login("8613900000009", "abc12346"))
                .subscribeOn(Schedulers.io()).test();
        wrong.awaitDone(10, TimeUnit.SECONDS).assertError(e -> "账号或密码错误".equals(e.getMessage()));
        new LoginModel().loginSubmit(login("8613900000009", "abc12345")).subscribeOn(Schedulers.io()).blockingFirst();
        UserShared.Employee employee = new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).blockingFirst()
                .getEmployeeList().get(0);
        assertEquals("X009 外部丙 合作公司", employee.getEmpNo() + " " + employee.getEmpName() + " " + employee.getCorpName());
    }

    @Test
    public void aCaptchaHoldsOnlyForItsMobileAndPurposeAndOnlyOnce() {
        assertEquals(0, errcode(post("msgs/open/captcha/get", "mobile", "+86-13800000000", "codeType", "10002", "lang", "zh")));
        assertEquals(0, errcode(post("msgs/open/captcha/get", "mobile", "+86-13900000008", "codeType", "10001", "lang", "zh")));
        String code = server.lastCaptcha("+86-13800000000", "10002");
        String other = server.lastCaptcha("+86-13900000008", "10001");
        assumeFalse(code.equals(other));
        assertEquals(47102, errcode(post("pmss/open/user/reset", "mobile", "8613800000000", "password", "newpass88", "smscode", other)));
        assertEquals(0, errcode(post("pmss/open/user/reset", "mobile", "8613800000000", "password", "newpass88", "smscode", code)));
        assertEquals(47102, errcode(post("pmss/open/user/reset", "mobile", "8613800000000", "password", "newpass99", "smscode", code)));
    }

    @Test
    public void chatMessagesComeInPagesNewestFirstAndReadingThemClearsTheUnreadCount() {
        assertEquals(3, unread(1));
        // As the chat screen asks: page 1 with total 0, later pages with the total page 1 gave.
        JsonObject first = page(1, 0);
        assertEquals(25, first.get("total").getAsInt());
        assertEquals("20 系统通知 25 系统通知 6", titles(first));
        assertEquals("5 系统通知 5 系统通知 1", titles(page(2, 25)));
        assertEquals(0, page(3, 25).getAsJsonArray("records").size());
        assertEquals(0, unread(1));
    }

    // ============================== helpers ==============================

    private static void storeLogin(String password) {
        AuthShared auth = new AuthShared();
        auth.setToken("stale");
        auth.setTokenType("bearer");
        auth.setUserName("8613800000000");
        auth.setPassword(password);
        SharedProxy.updateAuth(auth);
    }

    private static Map<String, String> login(String username, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", password);
        return form;
    }

    private int unread(int menuId) {
        for (JsonElement entry : get("msgs/open/app/get/level", "userId", "E001").getAsJsonArray("data")) {
            if (entry.getAsJsonObject().get("menuId").getAsInt() == menuId) {
                return entry.getAsJsonObject().get("unreadMsgCount").getAsInt();
            }
        }
        return -1;
    }

    private JsonObject page(int current, int total) {
        return get("msgs/open/app/get/menu/msg", "current", current, "size", 20, "userId", "E001", "menuId", 1,
                "total", total).getAsJsonObject("data").getAsJsonObject("page");
    }

    /** "count firstTitle lastTitle" of a page's records. */
    private static String titles(JsonObject page) {
        JsonArray records = page.getAsJsonArray("records");
        return records.size() + " " + title(records.get(0)) + " " + title(records.get(records.size() - 1));
    }

    private static String title(JsonElement record) {
        return record.getAsJsonObject().getAsJsonObject("body").get("title").getAsString();
    }

    private static int errcode(JsonObject reply) {
        return reply.get("errcode").getAsInt();
    }

    /** A JSON body POST, as the models build it. */
    private static JsonObject post(String path, Object... pairs) {
        return send(MethodType.POST, CoverType.BODY, path, pairs);
    }

    /** A query GET, as the models build it. */
    private static JsonObject get(String path, Object... pairs) {
        return send(MethodType.GET, CoverType.QUERY, path, pairs);
    }

    private static JsonObject send(MethodType method, CoverType cover, String path, Object... pairs) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(method);
        request.setSysCover(cover);
        request.setSysPath(path);
        for (int i = 0; i < pairs.length; i += 2) {
            if (cover == CoverType.QUERY) {
                request.putQueryParameter((String) pairs[i], pairs[i + 1]);
            } else {
                request.putBodyParameter((String) pairs[i], pairs[i + 1]);
            }
        }
        String reply = RxHttpClient.getInstance().addRequest(request).apply().subscribeOn(Schedulers.io()).blockingFirst();
        return JsonParser.parseString(reply).getAsJsonObject();
    }
}
