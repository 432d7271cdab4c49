/*
 * Drives the personal module through the running app under Robolectric. Each test signs in through
 * the login model's chain, starts the app and switches home to the "mine" tab. It then clicks
 * rows, menus, switches and dialog buttons, and checks the fragments shown along with the rows and
 * prefs stored locally. Server-side effects are read back with direct HTTP GETs that carry the
 * session token, and one test swaps an endpoint's reply for a refusal. Local rows are read by
 * blocking on the engines' Rx streams on the io scheduler, and waitFor polls until background
 * writes land.
 */
package com.cn.cs.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.engine.SettingEngine;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.enums.ActionEnum;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.login.view.login.LoginFragment;
import com.cn.cs.login.view.login.LoginModel;
import com.cn.cs.personal.view.about.AboutFragment;
import com.cn.cs.personal.view.business.BusinessFragment;
import com.cn.cs.personal.view.feedback.FeedbackFragment;
import com.cn.cs.personal.view.servicecenter.ServiceCenterFragment;
import com.cn.cs.personal.view.setting.SettingFragment;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.web.view.browser.WebFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** The personal module from the app's start, logged in as the seeded user (E001 张三), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends AppTestBase {

    /**
     * Expected values: MASKED is what hideData makes of the seeded mobile 13800000000 (first 3 and
     * last 4 digits kept).
     */
    private static final String COMPANY = "示例科技有限公司";
    private static final String MASKED = "138****0000";
    /**
     * Compared by class name as a string, so the test needs no compile-time reference to the
     * catalog fragment's class.
     */
    private static final String CATALOG = "com.cn.cs.organize.view.catalogNew.CatalogFragment";

    /**
     * Set by openMine; view, text and suffix all read through it, so they may only run after
     * openMine has found the tab.
     */
    private BusinessFragment mine;

    /** The app's database outlives a test (its builder is static): each test starts with empty tables. */
    @Before
    public void emptyTables() throws Exception {
        // The clear runs on a fresh thread and is joined, so it stays off the main thread and
        // finishes before the test body starts.
        Thread clear = new Thread(() -> DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
    }

    // ============================== jobs ==============================

    @Test
    public void mineTabShowsTheUserMaskedAndStoresTheCatalog() {
        openMine();
        assertEquals("张三", text(R.id.business_name));
        assertEquals(COMPANY, text(R.id.textView2));
        // The avatar view also carries the user's name as its text.
        assertEquals("张三", text(R.id.business_dd_avatar));
        // The company row's suffix holds the employee number, not the company.
        assertEquals("E001", suffix(R.id.business_company));
        // The seeded privacy flags: phone on (masked), QR code off (shown); kept locally after the first load.
        assertEquals(MASKED, suffix(R.id.business_phone));
        assertEquals(View.VISIBLE, view(R.id.business_qrcode).getVisibility());
        // The first load leaves exactly one settings row, read here as the first element.
        SettingTable stored = rows(SettingEngine.getInstance(activity)).get(0);
        assertTrue(stored.getOnPhone() && !stored.getOnQrCode());
        // The organisation is stored by later background work, so it is polled for rather than
        // read at once.
        waitFor("the stored organisation", () -> rows(OrganizeEngine.getInstance(activity)).size() == 1);
        assertTrue(rows(OrganizeEngine.getInstance(activity)).get(0).getOrganize().contains(COMPANY));
    }

    @Test
    public void qrCardPreviewsTheCardAndTheMenuSharesOrScans() throws Exception {
        openMine();
        // The QR row opens a preview dialog; because the phone flag is on, the card encodes the
        // masked number.
        click(view(R.id.business_qrcode));
        assertEquals("MECARD:N:张三;ORG:" + COMPANY + ";TEL:" + MASKED + ";", qrShown());

        // The app bar's action icon opens a popup menu; its share item previews a QR code of the
        // download page.
        click(view(R.id.business_appBar).findViewById(R.id.appBar_actionIcon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        choose(menu, R.id.business_menu_share);
        assertEquals("https://portal.example/Unite/App/download/index.html", qrShown());

        click(view(R.id.business_appBar).findViewById(R.id.appBar_actionIcon));
        choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.business_menu_scan);
        // Picking scan first asks for permissions with the scan-parse request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ActionEnum.PERMISSION_SCAN_PARSE.getCode(), asked.requestCode);
        // A fresh int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // asked permission counts as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Once granted, the scanner is started for a result under the parse-scan-result code.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanUtil.ACTION_SCAN, scan.intent.getAction());
        assertEquals(ActionEnum.PARSE_SCAN_RESULT.getCode(), scan.requestCode);
    }

    @Test
    public void rowsOpenCatalogServiceCentreAndSettings() {
        openMine();
        tap(R.id.business_organize);
        assertEquals(CATALOG, ((Fragment) shown()).getClass().getName());
        // back asserts it landed on home or settings; here the catalog must return to home.
        back();
        assertTrue(shown() instanceof HomeFragment);
        tap(R.id.service_center);
        // The fragment's own toString is the failure message, so a wrong screen names itself.
        assertTrue(String.valueOf(shown()), shown() instanceof ServiceCenterFragment);
        back();
        tap(R.id.business_setting);
        assertTrue(String.valueOf(shown()), shown() instanceof SettingFragment);
    }

    @Test
    public void aRefusedPrivacySaveKeepsNoLocalFlagsThatTheServerLacks() throws Exception {
        SettingFragment setting = openSettings();
        // openSettings has already waited for this switch to show the stored flags as checked.
        SwitchCompat all = setting.requireView().findViewById(R.id.onAll);
        // The server refuses the save and keeps its flags.
        CountDownLatch refused = new CountDownLatch(1);
        // answer replaces the server's reply for this endpoint; the latch records that the save
        // actually reached it.
        answer("POST pmss/api/setPrivacy", (proxy, method, args) -> {
            refused.countDown();
            return Map.of("errcode", 60001, "errmsg", "拒绝访问此资源");
        });
        click(all);
        waitFor("the refused save", () -> refused.getCount() == 0);
        // The server still holds the seeded flags with the phone flag on, so the local rows must
        // come to agree.
        waitFor("the local flags to give way to the server's",
                () -> rows(SettingEngine.getInstance(activity)).stream().allMatch(SettingTable::getOnPhone));
    }

    @Test
    public void settingsSwitchPrivacyClearCacheAndOpenAboutAndPolicy() throws Exception {
        SettingFragment setting = openSettings();
        SwitchCompat all = setting.requireView().findViewById(R.id.onAll);

        // Off: every flag off, here and on the server; the "mine" tab follows.
        click(all);
        // With the phone flag off the mine tab shows the unmasked mobile.
        waitFor("the plain mobile", () -> suffix(R.id.business_phone).equals("13800000000"));
        assertEquals(View.VISIBLE, view(R.id.business_qrcode).getVisibility());
        // The three digits are onEmp, onPhone and onQrCode as privacyOnServer builds them.
        waitFor("the server's flags off", () -> privacyOnServer().equals("000"));
        // On: the mobile is masked and the QR code hidden.
        click(all);
        // Both conditions are polled together, since the masking and the QR row's visibility
        // update on the same reload.
        waitFor("the masked mobile", () -> suffix(R.id.business_phone).equals(MASKED)
                && view(R.id.business_qrcode).getVisibility() == View.GONE);
        waitFor("the server's flags on", () -> privacyOnServer().equals("111"));

        // Clear cache: asks, empties the local tables and prefs, then shows the new size.
        for (PrefsEnum key : new PrefsEnum[]{PrefsEnum.INBOX, PrefsEnum.AGENT, PrefsEnum.WORKSPACE, PrefsEnum.INBOXMODLE}) {
            PrefsUtils.getInstance().put(key, "cached");
        }
        // Reset so that the later assertion proves the clear set this flag itself.
        SharedProxy.webViewClear = false;
        // Waits for the home tabs to fill the inbox table, so there is a real cache to measure and
        // clear.
        waitFor("the home tabs' cache", () -> !rows(InboxEngine.getInstance(activity)).isEmpty());
        SingleLine clear = setting.requireView().findViewById(R.id.setting_clear_cache);
        // The size must be neither zero nor the empty-table size, so a change after clearing is
        // visible.
        waitFor("the cache size", () -> !suffix(clear).equals("0 M") && !suffix(clear).equals("0.01 M"));
        // The first dialog asks for confirmation; its positive button runs the clear, and a second
        // dialog reports success.
        tapLine(clear);
        assertEquals(activity.getString(R.string.personal_dialog_clear_cache), dialogText());
        press(R.id.alertDialog_positive);
        waitFor("the cleared dialog", () -> dialogText().equals(activity.getString(R.string.personal_line_clear_pass)));
        press(R.id.alertDialog_positive);
        // The size of four empty tables ("[]" each).
        waitFor("the new size", () -> suffix(clear).equals("0.01 M"));
        assertTrue(rows(BrickEngine.getInstance(activity)).isEmpty() && rows(RegularEngine.getInstance(activity)).isEmpty()
                && rows(InboxEngine.getInstance(activity)).isEmpty() && rows(ChatEngine.getInstance(activity)).isEmpty());
        for (PrefsEnum key : new PrefsEnum[]{PrefsEnum.INBOX, PrefsEnum.AGENT, PrefsEnum.WORKSPACE, PrefsEnum.INBOXMODLE}) {
            assertEquals(key.name(), "", PrefsUtils.getInstance().getString(key));
        }
        assertTrue(SharedProxy.webViewClear);

        tapLine(setting.requireView().findViewById(R.id.business_about));
        assertTrue(String.valueOf(shown()), shown() instanceof AboutFragment);
        // back accepts a return to settings, where the remaining row is tapped.
        back();
        // In settings this row opens the privacy policy page.
        tapLine(setting.requireView().findViewById(R.id.business_help2));
        assertEquals("https://app.example/Activity/privacy/index.html", webUrl());
    }

    @Test
    public void aboutShowsTheAppAndTheVersionTapChecksForAnUpdate() throws Exception {
        openMine();
        tap(R.id.business_setting);
        tapLine(((Fragment) shown()).requireView().findViewById(R.id.business_about));
        AboutFragment about = shown();
        ViewGroup root = (ViewGroup) about.requireView();
        // The app name is read as the third child of the about root, so this depends on the
        // layout's child order.
        assertEquals(activity.getString(R.string.app_name), ((TextView) root.getChildAt(2)).getText().toString());
        SingleLine version = root.findViewById(R.id.about_version);
        assertEquals("1.0.0", suffix(version));
        assertNotNull(((ImageView) root.findViewById(R.id.about_icon)).getDrawable());

        // The server's newest release is this one: the "no update" dialog.
        tapLine(version);
        waitFor("the no-update dialog", () -> dialogText().equals(activity.getString(R.string.personal_not_to_update)));
        press(R.id.alertDialog_positive);
        // A newer release: the update dialog, whose "update" button opens the download page.
        addRelease("1.1.0", 2);
        tapLine(version);
        waitFor("the update dialog", () -> dialogText().equals(activity.getString(R.string.personal_should_to_update)));
        // On the update dialog the negative button is the one that starts the update.
        press(R.id.alertDialog_negative);
        assertEquals("https://app.example/Unite/App/download/index.html", webUrl());
        // The web page is opened with an "update" argument set to true.
        assertTrue(((Fragment) shown()).requireArguments().getBoolean("update"));
    }

    @Test
    public void serviceCentreRowsOpenTheirPages() {
        openMine();
        tap(R.id.service_center);
        ServiceCenterFragment service = shown();
        // Row id names paired with the URL each row must open; the names are resolved at runtime.
        String[][] rows = {
                {"business_help", "https://weixin.vendor.example/Unite/App/guide/index.html"},
                {"business_help1", "https://apps.vendor.example/application/feedback/index.html#/home"},
                {"business_help2", "https://weixin.vendor.example/Unite/App/helper/index.html"},
        };
        for (String[] row : rows) {
            // getIdentifier turns the name into the id in the app's package, which lets the table
            // hold plain strings.
            int id = activity.getResources().getIdentifier(row[0], "id", activity.getPackageName());
            tapLine(service.requireView().findViewById(id));
            assertEquals(row[0], row[1], webUrl());
            // Leave the page as its bar's back does.
            RouterManager.getInstance().backFragment(false);
            // The same fragment instance must be back on top, not a new one.
            assertEquals(service, shown());
        }
    }

    @Test
    public void logoutWarnsOfflineElseLogsOutClearsLocalDataAndShowsLogin() throws Exception {
        openMine();
        // The quit button is the last child of the mine tab's root view.
        View quit = ((ViewGroup) mine.requireView()).getChildAt(((ViewGroup) mine.requireView()).getChildCount() - 1);
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the offline case.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        click(quit);
        assertEquals(activity.getString(R.string.personal_dialog_confirm_exit), dialogText());
        press(R.id.alertDialog_positive);
        assertEquals(activity.getString(R.string.warn_net), dialogText());
        // Offline, the logout is refused with a network warning, and the user stays on home, still
        // logged in.
        assertTrue(shown() instanceof HomeFragment && loggedIn());

        shadowOf(network).setActiveNetworkInfo(online);
        // Seeded so that the logout's clearing of prefs can be checked.
        PrefsUtils.getInstance().put(PrefsEnum.INBOX, "cached");
        // Saved before logging out, so the server can be asked afterwards whether this token still
        // works.
        String token = SharedProxy.authShared.getToken();
        click(quit);
        press(R.id.alertDialog_positive);
        // The login screen must be shown without the "exit" argument set, and the local session
        // must be gone.
        waitFor("the login screen, logged out", () -> shown() instanceof LoginFragment
                && !((Fragment) shown()).requireArguments().getBoolean("exit") && !loggedIn());
        assertTrue(rows(SettingEngine.getInstance(activity)).isEmpty());
        assertEquals("", PrefsUtils.getInstance().getString(PrefsEnum.INBOX));
        // The server ended the session.
        waitFor("the server's logout", () -> serverGet("pmss/api/user/info", token).get("errcode").getAsInt() == 51001);
    }

    @Test
    public void feedbackOpensAtItsRouteAndCountsTheText() {
        signIn();
        startApp();
        nextClick();
        // Opens the feedback page directly by its route instead of through a row.
        RouterManager.getInstance().pushFragment("/personal/feedback/");
        FeedbackFragment feedback = shown();
        ViewGroup root = (ViewGroup) feedback.requireView();
        // The counter is the third child of the root view.
        TextView counter = (TextView) root.getChildAt(2);
        assertEquals("0/100", counter.getText().toString());
        ((EditText) root.findViewById(R.id.feedback_suggest)).setText("打卡很方便");
        // idle lets the text change reach the counter; five characters give "5/100".
        idle();
        assertEquals("5/100", counter.getText().toString());
    }

    // ============================== rules ==============================

    @Test
    public void phoneFlagMasksTheMobileAndQrFlagHidesTheCodeFromTheOneStoredRowElseTheServer() throws Exception {
        // Masking keeps the first 3 and last 4 digits of an 11-digit number.
        assertEquals(MASKED, StringUtils.hideData("13800000000", StringUtils.HideType.PHONE_NUM));
        // Only the 11 digits are masked; the "+86-" prefix before them is kept as it is.
        assertEquals("+86-139****5678", StringUtils.hideData("+86-13912345678", StringUtils.HideType.PHONE_NUM));
        // Input too short to be a mobile number comes back unchanged.
        assertEquals("12345", StringUtils.hideData("12345", StringUtils.HideType.PHONE_NUM));

        openMine();
        // The one stored row decides (each flag apart); the employee number always shows.
        store(false, true);
        // The privacy bus event makes the tab reload its flags from the stored row.
        BusManager.send(new BusEvent(BusType.MODIFY_PRIVACY, "1"));
        waitFor("phone shown, QR hidden", () -> suffix(R.id.business_phone).equals("13800000000")
                && view(R.id.business_qrcode).getVisibility() == View.GONE);
        assertEquals("E001", suffix(R.id.business_company));

        // With no stored row the server's flags (the seeded ones) are read and stored.
        SettingEngine.getInstance(activity).delete().subscribeOn(Schedulers.io()).blockingSubscribe();
        BusManager.send(new BusEvent(BusType.MODIFY_PRIVACY, "1"));
        waitFor("phone masked, QR shown", () -> suffix(R.id.business_phone).equals(MASKED)
                && view(R.id.business_qrcode).getVisibility() == View.VISIBLE);
        // After reading the server's flags, the tab stores them again as a single row.
        waitFor("the stored row", () -> rows(SettingEngine.getInstance(activity)).size() == 1);
    }

    // ============================== helpers ==============================

    /** Signs the seeded user in through the login screen's own chain (token, user, push binding). */
    private void signIn() {
        LoginModel model = new LoginModel();
        Map<String, String> form = new HashMap<>();
        // The login form takes the number with its 86 country prefix.
        form.put("username", "8613800000000");
        form.put("password", "123456");
        // The flatMaps run the token, user info, push alias and push account steps in order, and
        // blockingSubscribe waits for the last of them.
        model.loginSubmit(form).flatMap(auth -> model.getUserInfo()).flatMap(user -> model.bindAliPush())
                .flatMap(result -> model.updatePushAccount()).blockingSubscribe();
        assertTrue(loggedIn());
    }

    /** Starts the app logged in (the splash routes to home) and opens the "mine" tab, home tab 3. */
    private void openMine() {
        signIn();
        // The current user object is kept, so the later refresh can be detected by a change of
        // reference.
        UserShared signedIn = SharedProxy.userShared;
        HomeFragment home = (HomeFragment) startApp();
        BottomNavigationView tabs = home.requireView().findViewById(R.id.home_bottom_navigation);
        // Selecting the nav item switches home's pager to the mine tab.
        tabs.setSelectedItemId(R.id.item_mine);
        idle();
        // The child fragment manager holds every tab; isMenuVisible picks out the one now on show.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof BusinessFragment && page.isMenuVisible()) mine = (BusinessFragment) page;
        }
        assertNotNull("the mine tab", mine);
        waitFor("the user's data", () -> suffix(R.id.business_company).equals("E001"));
        // The tab's second load (the user refreshed from the server) lands before the test goes on.
        waitFor("the refreshed user", () -> SharedProxy.userShared != signedIn);
    }


    private View view(int id) {
        return mine.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String suffix(int id) {
        return suffix((SingleLine) view(id));
    }

    /**
     * A SingleLine's value sits in its suffix text view.
     */
    private static String suffix(SingleLine line) {
        return ((TextView) line.findViewById(R.id.singleLine_suffixText)).getText().toString();
    }

    /** Taps a row of the "mine" tab. */
    /** Opens settings from the mine tab once the stored flags are on its switches. */
    private SettingFragment openSettings() {
        openMine();
        tap(R.id.business_setting);
        SettingFragment setting = shown();
        // The switch is checked only after the stored flags have loaded, which the seeded phone
        // flag ensures.
        waitFor("the stored flag on the switch", ((SwitchCompat) setting.requireView().findViewById(R.id.onAll))::isChecked);
        return setting;
    }

    private void tap(int id) {
        tapLine((SingleLine) view(id));
    }

    /** A SingleLine's clicks go to its inner root. */
    private void tapLine(SingleLine line) {
        click(line.getChildAt(0));
    }

    private void back() {
        nextClick();
        // Presses back through the activity's back-pressed dispatcher, and idle lets the fragment
        // transaction finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof HomeFragment || shown() instanceof SettingFragment);
    }

    private void choose(PopupMenu menu, int item) {
        MenuItem entry = menu.getMenu().findItem(item);
        nextClick();
        // Calls the popup's item listener directly through its shadow; it must return true,
        // meaning the item was handled.
        assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(entry));
        idle();
    }

    /** The url the shown web page was opened with. */
    private String webUrl() {
        Fragment page = shown();
        assertTrue(String.valueOf(page), page instanceof WebFragment);
        return page.requireArguments().getString("url");
    }

    /** The text of the latest dialog, or "" when none is showing. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        // A dialog without a content view also yields "".
        TextView content = dialog.findViewById(R.id.alertDialog_content);
        return content == null ? "" : content.getText().toString();
    }

    private void press(int button) {
        // Assumes a dialog is showing; with none, this throws.
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** Decodes the QR code of the image preview on show. */
    private static String qrShown() throws Exception {
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's image is the first child of the dialog's content frame.
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap's ARGB pixels row by row, with the width as stride, into a width ×
        // height array.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer and QRCodeReader decode the code; decode throws if no QR code is found,
        // which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        // Dismissed so that the next preview becomes the latest dialog.
        preview.dismiss();
        return text;
    }

    private static <T> List<T> rows(BaseEngine<?, T> engine) {
        // Runs the select on the io scheduler and takes only its first emission.
        return engine.select().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Writes the flags into the one stored privacy row. */
    private void store(boolean phone, boolean qrCode) {
        SettingEngine engine = SettingEngine.getInstance(activity);
        // Assumes exactly one stored row already exists; with none, get(0) throws.
        SettingTable row = rows(engine).get(0);
        row.setOnPhone(phone);
        row.setOnQrCode(qrCode);
        engine.update(row);
        // Polls until the row reads back with both flags, so callers see the write before they go
        // on.
        waitFor("the stored flags", () -> {
            SettingTable now = rows(engine).get(0);
            return now.getOnPhone() == phone && now.getOnQrCode() == qrCode;
        });
    }

    /** E001's flags on the server as onEmp, onPhone, onQrCode digits, e.g. "110". */
    private String privacyOnServer() {
        JsonObject data = serverGet("pmss/api/getPrivacy?empNo=E001", SharedProxy.authShared.getToken()).getAsJsonObject("data");
        // Each flag is taken as a string and joined as sent, e.g. "1", "1", "0" giving "110".
        return data.get("onEmp").getAsString() + data.get("onPhone").getAsString() + data.get("onQrCode").getAsString();
    }

    /** A GET straight to the stand-in server with the token; returns its reply. */
    private JsonObject serverGet(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
            // The token is sent as a bearer Authorization header.
            c.setRequestProperty("Authorization", "bearer " + token);
            // The whole body is read as UTF-8; getInputStream throws on HTTP error statuses, so
            // only replies sent with a success status are returned.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Any failure becomes an AssertionError, which fails the test without callers having
            // to declare exceptions.
            throw new AssertionError(e);
        }
    }

    /** Adds a release of this app to the server's release log. */
    private void addRelease(String version, int build) throws Exception {
        // Reaches the server's private "store" field and its private addRelease method by
        // reflection.
        Field field = server.getClass().getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method add = store.getClass().getDeclaredMethod("addRelease", String.class, String.class, int.class, boolean.class, String.class);
        add.setAccessible(true);
        // Holds the store's monitor during the add, so it does not interleave with other code
        // synchronised on the same store.
        synchronized (store) {
            add.invoke(store, activity.getPackageName(), version, build, false, "{}");
        }
    }
}
