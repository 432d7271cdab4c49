/*
 * Robolectric tests that drive the shared UI widgets through real screens: the local search row's
 * cancel, the login form's password eye and clear icon, the load dialog during login, the
 * notification warning, the network warning and the server search page's two inputs. Each test
 * starts the app through the base class, either at login or already logged in. It finds widgets by
 * resource id or by walking the view tree, clicks them, and checks views, dialogs, the soft
 * keyboard or started intents. The private helpers at the bottom find fields, buttons, child pages
 * and list sizes, so each test reads as a sequence of user steps.
 */
package com.cn.cs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.utils.PushUtils;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.message.adapter.MultiLayoutAdapter;
import com.cn.cs.message.databinding.InboxLineFragmentBinding;
import com.cn.cs.message.databinding.LocalSearchFragmentBinding;
import com.cn.cs.message.databinding.SearchLineFragmentBinding;
import com.cn.cs.message.view.inboxline.InboxLineFragment;
import com.cn.cs.message.view.localsearch.LocalSearchFragment;
import com.cn.cs.ui.view.feedback.LoadDialog;
import com.cn.cs.ui.view.feedback.WarnDialog;
import com.cn.cs.ui.view.form.TextField;
import com.cn.cs.ui.view.general.MaterialButton;
import com.cn.cs.ui.view.general.SearchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The ui kit as the screens use it. Jobs other modules' tests already run (app bar title, back and
 * action, typing in the search row, the area-code field, the verify button, the user-type select,
 * Tips/Pass/Text/Alert dialogs, routed SingleLine rows, MaterialButton/MaterialIcon clicks, the
 * message tab's TextBadger, the WebBar) are left to them.
 */
@RunWith(RobolectricTestRunner.class)
public class UiKitTest extends AppTestBase {

    // ============================== jobs ==============================

    @Test
    @Config(shadows = ServedKeyboard.class)
    public void searchRowCancelLeavesTheSearchPageAndHidesTheKeyboard() {
        // Starts logged in and switches to the message tab, then taps the inbox's inBoxLine view,
        // which the next line expects to open the local search page.
        HomeFragment home = startLoggedIn();
        click(home.requireView().findViewById(com.cn.cs.home.R.id.item_msg));
        click(DataBindingUtil.<InboxLineFragmentBinding>getBinding(page(home, InboxLineFragment.class).requireView()).inBoxLine);
        // shown() is generic and typed by this assignment, so a tap that opened another page fails
        // here with a class cast error.
        LocalSearchFragment search = shown();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Checked before cancel so that the later assertFalse proves cancel hid the keyboard,
        // rather than the keyboard never having shown.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        View bar = DataBindingUtil.<LocalSearchFragmentBinding>getBinding(search.requireView()).localAppBar;
        // The cancel button is looked up by the kit's own id inside the page's localAppBar
        // binding.
        click(bar.findViewById(R.id.cancel_id));
        // Cancel must pop back to the very same HomeFragment instance, detach the search page and
        // drop the keyboard, all three.
        assertEquals(home, shown());
        assertFalse(search.isAdded());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void loginPasswordStaysMaskedUntilTheEyeAndTheClearIconEmptiesTheMobile() {
        View login = startApp().requireView();
        List<TextField> fields = views(login, TextField.class);
        // Index 1 is the password and index 0 the mobile, in the depth-first order in which
        // views() collects TextFields from the login layout.
        EditText password = edit(fields.get(1));
        password.setText("123456");
        // Before the eye is touched the field is a text password input with the masking
        // transformation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ImageView eye = fields.get(1).findViewById(R.id.textField_suffixIcon);
        // The first tap unmasks and swaps in the activated eye drawable; the second tap masks
        // again, so the eye works as a toggle.
        click(eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.png_ui_eye_activation, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The mobile's clear icon shows only with text; tapping it empties the field and the form behind it.
        EditText mobile = edit(fields.get(0));
        // The mobile field uses the same suffix icon id, here acting as a clear button rather than
        // an eye.
        View clear = fields.get(0).findViewById(R.id.textField_suffixIcon);
        mobile.setText("13800000000");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", mobile.getText().toString());
        // Emptying the field hides the icon as INVISIBLE, which keeps its layout space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // With consent ticked and the password still filled, the submit lacks only the mobile that
        // the clear emptied, so the dialog must be the write-mobile message.
        click(login.findViewById(com.cn.cs.login.R.id.readAgree));
        click(submit(login));
        assertEquals(activity.getString(com.cn.cs.login.R.string.login_dialog_write_mobile_desc), dialogText());
    }

    @Test
    public void loadDialogStaysUpWhileTheLoginRunsThenGoes() throws Exception {
        View login = fillLogin();
        // Holds the login's io work until the dialog has been looked at.
        CountDownLatch gate = new CountDownLatch(1);
        // Every io scheduler asked for from here runs each task on a new thread that first waits
        // on the gate; an interrupt drops the task without running it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> new Thread(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }).start()));
        click(submit(login));
        // Reset once the click has scheduled its work, so io work started afterwards is not held
        // by the gate.
        RxJavaPlugins.setIoSchedulerHandler(null);
        Dialog loading = ShadowDialog.getLatestDialog();
        // String.valueOf(loading) is the failure message, so a wrong or missing dialog reports
        // what was found instead.
        assertTrue(String.valueOf(loading), loading instanceof LoadDialog && loading.isShowing());
        // Back must not dismiss the load dialog while the login is still held.
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        // Releasing the gate lets the held login run; the test then polls until home is shown, and
        // only then expects the dialog gone.
        gate.countDown();
        waitFor("the home screen", () -> shown() instanceof HomeFragment);
        assertFalse(loading.isShowing());
    }

    @Test
    public void notificationWarningsButtonClosesItAndOpensTheChannelSettings() {
        // Notifications are reported off before login so the home screen raises its permission
        // warning when it starts.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        startLoggedIn();
        Dialog warning = null;
        // Scans every dialog shown so far and keeps the last showing WarnDialog, rather than
        // relying on the latest dialog being the warning.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WarnDialog && dialog.isShowing()) warning = dialog;
        }
        assertTrue("no warning shown", warning != null);
        // Checks the warning's text prefix and, next, the positive button's label exactly as the
        // user sees them.
        assertTrue(content(warning).startsWith("需要打开通知权限"));
        TextView ok = warning.findViewById(R.id.alertDialog_positive);
        assertEquals("好的", ok.getText().toString());
        click(ok);
        assertFalse(warning.isShowing());
        // Other activities may have been started earlier, so started intents are drained until the
        // notification-settings action turns up or none remain.
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(started.getAction())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue("no settings page started", started != null);
        // The settings intent must name this app's package and the channel id that PushUtils
        // reports.
        assertEquals(activity.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(PushUtils.getChannelId(), started.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    // ============================== rules ==============================

    @Test
    public void anUnknownHostShowsOnlyTheNetworkWarningWhoseButtonClosesIt() {
        // The login screen is filled first; the server property is then set to a host under the
        // reserved .invalid domain, which never resolves, before the submit.
        View login = fillLogin();
        System.setProperty("cs.server.url", "http://no-such-host.invalid");
        click(submit(login));
        // The client's retries wait on the computation clock.
        waitFor("the warning", () -> {
            // Each poll moves the test clock one second, so retry delays pass without real
            // waiting, until the latest dialog is a WarnDialog.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return ShadowDialog.getLatestDialog() instanceof WarnDialog;
        });
        Dialog warning = ShadowDialog.getLatestDialog();
        // The content must equal the warn_net string exactly, with nothing added.
        assertEquals(activity.getString(R.string.warn_net), content(warning));
        click(warning.findViewById(R.id.alertDialog_positive));
        assertFalse(warning.isShowing());
    }

    @Test
    public void theSearchToolAndTheRowsEnterKeySubmitAndEmptyingTheToolClearsAndAnEmptyRowIsIgnored() {
        // Opens the message tab's server search page through the inbox's inboxAdvanced view.
        SearchLineFragmentBinding page = openServerSearch();
        SearchEditText row = page.searchAppBar.iv_searchBar;
        // Remembers the latest dialog so the assertSame below can tell whether Enter on the empty
        // row opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        row.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        // A search would show its load dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        // The page has two inputs: the app bar's search row and a SearchView tool inside
        // searchSearcher, and both are exercised below.
        SearchView tool = page.searchSearcher.getSv_searcher();
        // The tool is expanded before setQuery; passing true to setQuery also submits the query.
        tool.setIconified(false);
        tool.setQuery("系统", true);
        // Waits until the list adapter holds 20 items; count() treats a list with no adapter yet
        // as 0.
        waitFor("the tool's hits", () -> count(page.searchRecycler) == 20);
        // Clearing the tool's query without submitting must still empty the list.
        tool.setQuery("", false);
        idle();
        assertEquals(0, count(page.searchRecycler));
        // The same query typed into the row and confirmed with Enter must give the same 20 hits.
        row.setText("系统");
        row.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor("the row's hits", () -> count(page.searchRecycler) == 20);
    }

    // ============================== helpers ==============================

    /** Robolectric's keyboard never reports a served view; on a device the focused search row is one. */
    @Implements(InputMethodManager.class)
    public static class ServedKeyboard extends ShadowInputMethodManager {
        /**
         * Always answers true, so any check of whether the keyboard is serving a view goes on to
         * show or hide it.
         */
        @Implementation
        @Override
        protected boolean isActive() {
            return true;
        }
    }

    /** Starts at the login screen and fills in the seeded user with the consent ticked. */
    private View fillLogin() {
        // Same field order as in the password test: index 0 is the mobile, index 1 the password.
        View login = startApp().requireView();
        List<TextField> fields = views(login, TextField.class);
        edit(fields.get(0)).setText("13800000000");
        edit(fields.get(1)).setText("123456");
        click(login.findViewById(com.cn.cs.login.R.id.readAgree));
        return login;
    }

    /** Logs in and opens the message tab's server search page. */
    private SearchLineFragmentBinding openServerSearch() {
        HomeFragment home = startLoggedIn();
        click(home.requireView().findViewById(com.cn.cs.home.R.id.item_msg));
        // inboxAdvanced, not inBoxLine as in the cancel test, leads to the server search page.
        click(DataBindingUtil.<InboxLineFragmentBinding>getBinding(page(home, InboxLineFragment.class).requireView()).inboxAdvanced);
        // Reads the binding already attached to the shown page's view instead of inflating a new
        // one; the generic result is typed by the return type.
        return DataBindingUtil.getBinding(((Fragment) shown()).requireView());
    }

    /**
     * Looks only at HomeFragment's direct children and returns the first of the type; otherwise
     * throws an AssertionError naming the type, so a missing tab page fails the test.
     */
    private static <T extends Fragment> T page(HomeFragment home, Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(RecyclerView list) {
        // The size of the adapter's data list, or 0 before an adapter is set; the cast expects the
        // search list to use MultiLayoutAdapter.
        return list.getAdapter() == null ? 0 : ((MultiLayoutAdapter) list.getAdapter()).getData().size();
    }

    private static View submit(View login) {
        // The first MaterialButton in tree order on the login screen is the submit; the click
        // target is its inner materialButton_root view.
        return views(login, MaterialButton.class).get(0).findViewById(R.id.materialButton_root);
    }

    private static EditText edit(TextField field) {
        return field.findViewById(R.id.textField_edit);
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertDialog_content)).getText().toString();
    }

    /** The text of the latest dialog, or "" when none is showing. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so callers compare against the empty string to
        // mean no message.
        return dialog == null || !dialog.isShowing() ? "" : content(dialog);
    }

    /**
     * Depth-first collection in child order; a matching view's own children are not searched, and
     * a non-group that does not match gives an empty list.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
