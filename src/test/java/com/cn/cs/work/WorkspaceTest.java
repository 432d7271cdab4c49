package com.cn.cs.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.workplace.AppVar;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.portal.view.desktop.DesktopFragment;
import com.cn.cs.ui.view.general.MaterialIcon;
import com.cn.cs.web.view.browser.WebFragment;
import com.cn.cs.work.view.tiled.TiledFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The workspace, home tab 2, from the app's start, logged in, against the stand-in server (seeded
 * with 13 apps in 3 groups; E001's frequently used apps are 101, 102 and 301).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest extends AppTestBase {

    private static final List<String> GROUPS = List.of("常用应用", "日常办公", "人事服务", "财务报销");

    private HomeFragment home;
    private TiledFragment tiled;

    @Before
    public void notEditing() {
        AppVar.isEditting = false;
    }

    // ============================== jobs ==============================

    @Test
    public void showsTheRegularsAndTheServersGroupsInOrderWithTabsThatFollowTheScroll() throws Exception {
        open();
        CommonTabLayout tabs = view(R.id.tiled_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals(GROUPS, titles);
        assertEquals(List.of("常用应用", "考勤打卡", "请假申请", "费用报销"), names(0));
        assertEquals(List.of("日常办公", "考勤打卡", "请假申请", "会议室预订", "通讯录", "公告栏"), names(1));
        assertEquals(List.of("人事服务", "工资条", "入职办理", "社保查询", "培训报名"), names(2));
        assertEquals(List.of("财务报销", "费用报销", "借款申请", "发票查验", "差旅申请"), names(3));
        // A tab scrolls to its section.
        ScrollView scroll = view(R.id.tiled_scroll);
        int regulars = view(R.id.tiled_regulars).getHeight();
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        assertEquals(section(2).getTop() + regulars, scroll.getScrollY());
        assertEquals(2, tabs.getCurrentTab());
        // Scrolling selects the section's tab, once the tap's 300 ms lock has run out.
        Thread.sleep(400);
        scroll.scrollTo(0, regulars + 1);
        assertEquals(1, tabs.getCurrentTab());
        Thread.sleep(40);
        scroll.scrollTo(0, 1);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void tappingAnAppOpensItsPageInTheWebRoute() {
        open();
        tap(2, "入职办理");
        Fragment shown = shown();
        assertTrue(String.valueOf(shown), shown instanceof WebFragment);
        assertEquals("https://apps.corp.example/app/202/index.html", shown.requireArguments().getString("url"));
    }

    @Test
    public void editRemovesAndAddsAppsThenDoneSavesTheListInItsOrderAndTheDesktopShowsIt() {
        open();
        edit();
        // Removing the first two apps frees them in their group; added apps go to the end, in the order picked.
        tap(0, "考勤打卡");
        tap(0, "请假申请");
        await(true, () -> marked(icon(1, "考勤打卡")) && marked(icon(1, "请假申请")));
        tap(2, "工资条");
        tap(1, "会议室预订");
        List<String> edited = List.of("常用应用", "费用报销", "工资条", "会议室预订");
        await(edited, () -> names(0));
        click(editButton());
        await(List.of("301", "201", "103"), this::serverRegulars);
        await(List.of("编辑", edited, false), () -> List.of(editButton().getText().toString(), names(0), marked(icon(0, "工资条"))));
        assertFalse(AppVar.isEditting);
        click(home.requireView().findViewById(R.id.item_portal));
        View desktop = page(DesktopFragment.class).requireView();
        await(true, () -> Collections.indexOfSubList(texts(desktop, new ArrayList<>()), edited.subList(1, 4)) >= 0);
    }

    // ============================== rules ==============================

    @Test
    public void theGroupTakesTwelveAppsAtMostAndNoAppTwice() {
        open();
        edit();
        // An app already in the group is not offered in its own group, and opens nothing while editing.
        assertFalse(marked(icon(1, "请假申请")));
        tap(1, "请假申请");
        assertTrue(shown() instanceof HomeFragment);
        // A second tap on an app just added does not add it again.
        tap(2, "工资条");
        tap(2, "工资条");
        await(List.of("常用应用", "考勤打卡", "请假申请", "费用报销", "工资条"), () -> names(0));
        for (String name : new String[]{"会议室预订", "通讯录", "公告栏"}) tap(1, name);
        for (String name : new String[]{"入职办理", "社保查询", "培训报名"}) tap(2, name);
        for (String name : new String[]{"借款申请", "发票查验"}) tap(3, name);
        await(12, () -> names(0).size() - 1);
        // The thirteenth is refused with its dialog.
        tap(3, "差旅申请");
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.alertDialog_content);
        assertEquals(activity.getString(R.string.work_regular_dialog_count_limit), content.getText().toString());
        assertEquals(12, names(0).size() - 1);
        assertFalse(names(0).contains("差旅申请"));
    }

    // ============================== helpers ==============================

    /** Logs in, taps the work tab and waits until the loads and refreshes have stopped rebuilding the sections. */
    private void open() {
        home = startLoggedIn();
        click(home.requireView().findViewById(R.id.item_work));
        tiled = page(TiledFragment.class);
        String[] last = {""};
        waitFor("the workspace to settle", () -> {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            StringBuilder now = new StringBuilder();
            boolean all = true;
            for (int i = 0; i < GROUPS.size(); i++) {
                all &= section(i) != null;
                if (section(i) != null) now.append(System.identityHashCode(section(i))).append(names(i));
            }
            boolean still = all && now.toString().equals(last[0]);
            last[0] = now.toString();
            return still;
        });
    }

    /** Taps "编辑" and waits for the sections rebuilt in edit mode. */
    private void edit() {
        click(editButton());
        await(List.of("完成", true, true), () -> List.of(editButton().getText().toString(),
                marked(icon(0, "考勤打卡")), marked(icon(1, "会议室预订"))));
    }

    /** Waits for actual to equal expected, then asserts it, so a timeout shows both. */
    private void await(Object expected, Supplier<Object> actual) {
        try {
            waitFor(String.valueOf(expected), () -> {
                try {
                    return expected.equals(actual.get());
                } catch (RuntimeException | AssertionError rebuilding) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            assertEquals(expected, actual.get());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in home");
    }

    private <T extends View> T view(int id) {
        return tiled.requireView().findViewById(id);
    }

    /** Section 0 is the frequently used group, 1 to 3 the app groups as shown. */
    private ViewGroup section(int index) {
        ViewGroup container = view(index == 0 ? R.id.tiled_regulars : R.id.tiled_groups);
        return (ViewGroup) container.getChildAt(index == 0 ? 0 : index - 1);
    }

    private TextView editButton() {
        return section(0).findViewById(R.id.tiled_edit);
    }

    /** The section's title, then its apps' names. */
    private List<String> names(int index) {
        TextView title = (TextView) ((ViewGroup) section(index).findViewById(R.id.tiled_edit).getParent()).getChildAt(0);
        List<String> names = texts(section(index).findViewById(R.id.group_grid), new ArrayList<>());
        names.add(0, title.getText().toString());
        return names;
    }

    private MaterialIcon icon(int index, String name) {
        ViewGroup grid = section(index).findViewById(R.id.group_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(text(grid.getChildAt(i)))) return (MaterialIcon) grid.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + names(index));
    }

    /** Taps the icon and lets the rebinding frames run. */
    private void tap(int index, String name) {
        click(icon(index, name).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Shows its corner mark: selectable (or removable) in edit mode. */
    private static boolean marked(MaterialIcon icon) {
        return icon.findViewById(R.id.materialIcon_subscript).getVisibility() == View.VISIBLE;
    }

    private static String text(View icon) {
        return ((TextView) icon.findViewById(R.id.materialIcon_text)).getText().toString();
    }

    /** The names of the app icons under view, in order, leaving out the blank fillers. */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof MaterialIcon) {
            if (!text(view).isEmpty()) into.add(text(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** E001's frequently used app ids as the server now holds them. */
    private List<String> serverRegulars() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/pmss/rest/sysMenuPo/selectHomeMenu?userId=E001").openConnection();
            c.setRequestProperty("Authorization", SharedProxy.authShared.getTokenType() + " " + SharedProxy.authShared.getToken());
            Matcher ids = Pattern.compile("\"menuId\":\"(\\w+)\"").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            List<String> list = new ArrayList<>();
            while (ids.find()) list.add(ids.group(1));
            return list;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
