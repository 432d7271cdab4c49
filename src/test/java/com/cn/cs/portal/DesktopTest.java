/*
 * Drives the desktop, home tab 0, under Robolectric after logging in. open finds the desktop
 * fragment's data binding, and helpers reach the banner, link and app grids, to-do tiles and
 * service cards by their position in the desktop's scrolled column. A tap is checked through the
 * URL that the opened web page received, and back closes that page with its own bar's close
 * button. Scans run end to end: the menu's scan item, a granted or denied camera, a result queued
 * on ScanUtil and the scanner's intent fed back to the activity. Each test then checks the dialog,
 * page or launched intent that follows.
 */
package com.cn.cs.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.enums.ActionEnum;
import com.cn.cs.home.databinding.HomeFragmentBinding;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.portal.adapter.BannerImageAdapter;
import com.cn.cs.portal.databinding.DesktopFragmentBinding;
import com.cn.cs.portal.view.desktop.DesktopFragment;
import com.cn.cs.portal.view.servercard.ServerCardView;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.cn.cs.ui.view.general.MaterialIcon;
import com.cn.cs.web.databinding.WebFragmentBinding;
import com.cn.cs.web.view.browser.WebFragment;
import com.huawei.hms.hmsscankit.ScanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The desktop, home tab 0, from the app's start, logged in as E001 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DesktopTest extends AppTestBase {

    /**
     * The to-do list URL up to its type; tests add the type and "&lang=" and match by prefix,
     * since the language value is not checked.
     */
    private static final String TODO = "https://apps.portal.example/application/todo/index.html#/tab_page?workNum=E001&type=";

    /**
     * Both are set by open and read by every test and helper.
     */
    private HomeFragment home;
    private DesktopFragmentBinding desktop;

    // ============================== jobs ==============================

    @Test
    public void bannersShowTheServersAndATapOpensItsLink() {
        open();
        // Waits until the banner has an adapter holding at least one data item.
        waitFor("the banners", () -> desktop.desktopBanner.getAdapter() != null && desktop.desktopBanner.getRealCount() > 0);
        settle();
        BannerImageAdapter adapter = (BannerImageAdapter) desktop.desktopBanner.getAdapter();
        List<String> titles = new ArrayList<>();
        // getRealCount gives the number of data items, each read by its index through getData.
        for (int i = 0; i < adapter.getRealCount(); i++) titles.add(adapter.getData(i).getTitle());
        assertEquals(List.of("年度表彰大会", "新办公楼启用", "安全生产月"), titles);
        assertEquals("https://apps.corp.example/banners/1.jpg", adapter.getData(0).getUrl());
        ViewPager2 pager = desktop.desktopBanner.getViewPager2();
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Clicks the view holder of the page on show; its banner opens the news link.
        click(pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
        assertEquals("https://portal.example/news/1.html", webUrl());
    }

    @Test
    public void theFourLinksShowAndOpenTheirPages() {
        open();
        // grid(0) is the links grid, the column's section 1.
        GridLayout links = grid(0);
        waitFor("4 links", () -> links.getChildCount() == 4);
        assertEquals(List.of("公司官网", "通知公告", "新闻资讯", "行业动态"), titles(links));
        String[] urls = {"http://www.corp.example/schi/", "https://portal.example/Unite/NoticeBoard/Page/index.html",
                "https://portal.example/Unite/NewsEditor/Page/index.html", "http://m.bisenet.com"};
        for (int i = 0; i < 4; i++) {
            click(icon(links, i));
            assertEquals(urls[i], webUrl());
            // Closing each page returns to home before the next link is tapped.
            back();
        }
    }

    @Test
    public void regularAppsShowFromTheServerOpenTheirPagesAndMoreGoesToTheWorkspace() {
        open();
        GridLayout regulars = grid(1);
        // Three apps from the server plus the "more" entry make four titles.
        waitFor("3 regular apps", () -> titles(regulars).size() == 4);
        assertEquals(List.of("考勤打卡", "请假申请", "费用报销", "更多"), titles(regulars));
        click(icon(regulars, 1));
        assertEquals("https://apps.corp.example/app/102/index.html", webUrl());
        back();
        // The fourth icon, "more", switches home's pager to item 2 and selects the work tab in the
        // bottom navigation.
        click(icon(regulars, 3));
        HomeFragmentBinding homeBinding = DataBindingUtil.getBinding(home.requireView());
        assertEquals(2, homeBinding.homeViewPager.getCurrentItem());
        assertEquals(com.cn.cs.home.R.id.item_work, homeBinding.homeBottomNavigation.getSelectedItemId());
    }

    @Test
    public void publicServiceCardsShowAndOpenTheirPages() {
        open();
        // Section 7 is the row of service cards; section 6, above it, must be visible once the
        // cards are there.
        LinearLayout row = (LinearLayout) section(7);
        waitFor("3 service cards", () -> row.getChildCount() == 3);
        assertEquals(View.VISIBLE, section(6).getVisibility());
        List<String> titles = new ArrayList<>();
        // Gathers every TextView text in each card, depth first.
        for (int i = 0; i < 3; i++) titles.addAll(texts(row.getChildAt(i)));
        assertEquals(List.of("使用帮助", "意见反馈", "更新记录"), titles);
        // The card's click is taken by the root of its data binding.
        click(((ServerCardView) row.getChildAt(1)).getDataBinding().getRoot());
        assertEquals("https://apps.corp.example/application/feedback/index.html#/home", webUrl());
    }

    @Test
    public void toDoCountsShowTheServersNumbersAndEachOpensItsList() {
        open();
        // Counts arrive from the server, so the first one is polled for; the other two are read
        // once it has arrived.
        waitFor("the to-do counts", () -> count(desktop.desktopPending).equals("3"));
        assertEquals("5", count(desktop.desktopDeal));
        assertEquals("1", count(desktop.desktopInitiated));
        click(desktop.desktopPending);
        assertTrue(webUrl(), webUrl().startsWith(TODO + "PENDING&lang="));
        back();
        click(desktop.desktopDeal);
        assertTrue(webUrl(), webUrl().startsWith(TODO + "DEAL&lang="));
        back();
        click(desktop.desktopInitiated);
        assertTrue(webUrl(), webUrl().startsWith(TODO + "INITIATED&lang="));
    }

    @Test
    public void menuSharesTheDownloadQrAndScanAsksForTheCameraThenOpensAScannedUrl() {
        open();
        choose(R.id.desktop_menu_share);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The preview shows a packaged drawable, checked by the resource id it was created from.
        assertEquals(R.drawable.png_qrcode_download, shadowOf(image.getDrawable()).getCreatedFromResId());
        preview.dismiss();

        scan("https://apps.corp.example/meeting/checkin.html?room=3");
        assertEquals("https://apps.corp.example/meeting/checkin.html?room=3", webUrl());
    }

    // ============================== rules ==============================

    @Test
    public void aDeniedCameraOffersThisAppsOwnSettingsPage() {
        open();
        choose(R.id.desktop_menu_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The array is filled with PERMISSION_DENIED for each permission asked, so the camera
        // counts as refused.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_permission_camera), ((TextView) dialog.findViewById(R.id.alertDialog_content)).getText().toString());
        // The negative button opens the system's app details settings for this package.
        click(dialog.findViewById(R.id.alertDialog_negative));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void plainTextShowsInADialogAndForeignJsonInATipsDialog() {
        open();
        // Plain text is shown as it is in a PassDialog.
        scan("会议室 301");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PassDialog);
        assertEquals("会议室 301", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // JSON whose tag is another app's goes to a TipsDialog with the raw text, and no page is
        // opened.
        String foreign = "{\"tag\":\"other.app\",\"launch\":false,\"url\":\"https://x.example/\"}";
        scan(foreign);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertEquals(foreign, dialogText());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void theAppsJsonLaunchesItsUrlOrOpensItWithTheUsersNameAndNumber() {
        open();
        scan("{\"tag\":\"cs.cn.com.app\",\"launch\":true,\"url\":\"csapp://meeting?id=7\"}");
        Intent launched = shadowOf(activity).getNextStartedActivity();
        // Skips the scanner intents started earlier to reach the intent the scan result launched.
        while (launched != null && ScanUtil.ACTION_SCAN.equals(launched.getAction())) {
            launched = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(launched);
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals("csapp://meeting?id=7", launched.getDataString());
        assertTrue(shown() instanceof HomeFragment);

        scan("{\"tag\":\"cs.cn.com.app\",\"launch\":false,\"url\":\"https://apps.corp.example/sign.html?id=7\"}");
        // With launch false the URL opens in the web page, with the user's name and employee
        // number appended as verifyName and verifyId.
        assertEquals("https://apps.corp.example/sign.html?id=7&verifyName=张三&verifyId=E001", webUrl());
    }

    // ============================== helpers ==============================

    /** Logs in; the home screen opens on the desktop tab. */
    private void open() {
        home = startLoggedIn();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // The desktop's binding is fetched from the desktop fragment's view.
            if (f instanceof DesktopFragment) desktop = DataBindingUtil.getBinding(f.requireView());
        }
        assertNotNull("no desktop tab", desktop);
    }

    /** Lets the desktop's other loads (it asks for the banners twice on its first show) land. */
    private void settle() {
        // Ten rounds of a 100 ms sleep followed by idle, about one second in all, so late replies
        // can land and be handled.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The n-th view of the desktop's scrolled column (0 banner, 1 links, 3 to-do, 5 regulars, 6-7 services). */
    private View section(int index) {
        // The root's second child is the scroll view; its first child is the column holding the
        // sections.
        ViewGroup scroll = (ViewGroup) desktop.desktopRoot.getChildAt(1);
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }

    private GridLayout grid(int which) {
        // 0 picks the links grid at section 1; any other value picks the regular apps at section
        // 5.
        return (GridLayout) section(which == 0 ? 1 : 5);
    }

    private static View icon(GridLayout grid, int index) {
        // MaterialIcon's click listener sits on its bound root, its only child.
        return ((ViewGroup) grid.getChildAt(index)).getChildAt(0);
    }

    private static List<String> titles(GridLayout grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(com.cn.cs.ui.R.id.materialIcon_text);
            // Cells with empty text are skipped, so only filled icons count.
            if (text.getText().length() > 0) titles.add(text.getText().toString());
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String count(LinearLayout tile) {
        // The tile's count is its first child.
        return ((TextView) tile.getChildAt(0)).getText().toString();
    }

    /** Opens the app bar menu and picks an item. */
    private void choose(int item) {
        click(desktop.desktopAppBar.findViewById(com.cn.cs.ui.R.id.appBar_actionIcon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        nextClick();
        // Picks the item by calling the popup's listener through its shadow; it must return true,
        // meaning the item was handled.
        assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item)));
        idle();
    }

    /** Scans a value: the menu's scan, the camera granted, the scanner's result back to MainActivity. */
    private void scan(String value) {
        choose(R.id.desktop_menu_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ActionEnum.PERMISSION_SCAN_PARSE.getCode(), asked.requestCode);
        // The result is queued before the grant, since the grant is what starts the scanner.
        ScanUtil.setNextResult(value);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActionEnum.PARSE_SCAN_RESULT.getCode(), started.requestCode);
        // Hands the started intent back as the RESULT_OK data of that same request, as if the
        // scanner had returned it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
        idle();
    }

    /** The url the shown web page was opened with. */
    private String webUrl() {
        Fragment page = shown();
        assertTrue(String.valueOf(page), page instanceof WebFragment);
        return page.requireArguments().getString("url");
    }

    /** Closes the web page with its bar's close button. */
    private void back() {
        nextClick();
        // Uses the web page's own app bar close, not system back.
        DataBindingUtil.<WebFragmentBinding>getBinding(shown().requireView()).webAppBar.onCloseClick();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof HomeFragment);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        // The content view comes from the ui module's R, and a dialog without one yields "".
        TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
        return content == null ? "" : content.getText().toString();
    }
}
