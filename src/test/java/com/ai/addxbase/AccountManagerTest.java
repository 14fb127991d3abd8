/*
 * Checks the sign-in state held by AccountManager. setUp installs the context provider and gives
 * A4xContext the application, then clears stored info so each test starts signed out. login builds
 * a LoginInfoBean with the given state and a user of id 7 that carries token "tk". The tests pass
 * that bean to updateInfo and read isLogin, getUserId and the broadcasts Robolectric recorded. Per
 * the asserts, state 1 counts as signed in and state 0 does not.
 */
package com.ai.addxbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.TokenBean;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.contentprovider.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The SDK's start hook, as the manifest's provider runs it at process start.
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        A4xContext.getInstance().setmContext(app);
        // Clearing here keeps the signed-out asserts at the start of each test independent of
        // anything an earlier test stored.
        AccountManager.getInstance().clearInfo();
    }

    /**
     * Only the state varies between callers; the tests pass 1 or 0.
     */
    private static LoginInfoBean login(int state) {
        TokenBean token = new TokenBean();
        token.setToken("tk");
        UserBean user = new UserBean();
        user.setId(7);
        user.setToken(token);
        LoginInfoBean info = new LoginInfoBean();
        info.setState(state);
        info.setUser(user);
        return info;
    }

    @Test
    public void signInIsKeptAndAnnouncedUntilCleared() {
        assertFalse(AccountManager.getInstance().isLogin());
        // -1 is the user id reported while no one is signed in.
        assertEquals(-1, AccountManager.getInstance().getUserId());

        AccountManager.getInstance().updateInfo(login(1));
        assertTrue(AccountManager.getInstance().isLogin());
        assertEquals(7, AccountManager.getInstance().getUserId());
        // The account-change action is prefixed with the package name, so the filter builds the
        // expected action the same way.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> (app.getPackageName() + ".action.global.ACCOUNT_CHANGE").equals(i.getAction())));

        AccountManager.getInstance().clearInfo();
        assertFalse(AccountManager.getInstance().isLogin());
    }

    @Test
    public void aUserWithoutTheLoggedInStateIsNotSignedIn() {
        AccountManager.getInstance().updateInfo(login(0));
        assertFalse(AccountManager.getInstance().isLogin());
    }
}
