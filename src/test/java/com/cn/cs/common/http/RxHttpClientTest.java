/*
 * Checks how the HTTP client handles a token the server does not know. A request sent with the
 * token "stale" makes the client log in again with the stored user name and password, then send
 * the request again. When that login is refused, the caller sees the server's message as the
 * error. When it succeeds, the new token is stored and reused. storeLogin resets the auth record
 * before each case, so each one starts from the same stale token.
 */
package com.cn.cs.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.login.view.login.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's RxHttpClient against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RxHttpClientTest extends AppTestBase {

    // ============================== job ==============================

    @Test
    public void unknownTokenIsAnsweredWith51001AndTheClientLogsInAgainAndResends() {
        // startApp() brings the app up before the login model's calls are made.
        startApp();
        // A failed re-login (the stored password is refused) hands the screen the server's 51001 message.
        storeLogin("wrong-password");
        // The request carries "stale"; the re-login with the wrong password is refused, so the
        // subscriber ends with that error.
        TestObserver<UserShared> refused = new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).test();
        refused.awaitDone(10, TimeUnit.SECONDS).assertError(e -> "Token无效或过期".equals(e.getMessage()));
        // A refused re-login leaves the stored token as it was.
        assertEquals("stale", SharedProxy.authShared.getToken());

        storeLogin("123456");
        // With the right password the re-login succeeds, the request is sent again and the user
        // comes back.
        UserShared user = new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("E001", user.getEmployeeList().get(0).getEmpNo());
        String token = SharedProxy.authShared.getToken();
        // The token from the new login has replaced "stale", and the user name and password are
        // kept.
        assertNotEquals("stale", token);
        assertEquals("8613800000000", SharedProxy.authShared.getUserName());
        assertEquals("123456", SharedProxy.authShared.getPassword());
        // The new token serves the next request with no further login.
        new LoginModel().getUserInfo().subscribeOn(Schedulers.io()).blockingFirst();
        // An unchanged token shows that the third request needed no further login.
        assertEquals(token, SharedProxy.authShared.getToken());
    }

    // ============================== helpers ==============================

    private static void storeLogin(String password) {
        // A full auth record with the given password, handed to SharedProxy.updateAuth.
        AuthShared auth = new AuthShared();
        auth.setToken("stale");
        auth.setTokenType("bearer");
        auth.setUserName("8613800000000");
        auth.setPassword(password);
        SharedProxy.updateAuth(auth);
    }
}
