/*
 * Tests the organisation catalog, its search page and the user card by driving the real views
 * under Robolectric after login. openCatalog goes through the home's "mine" tab and waits until
 * the organisation is stored locally and no HTTP call is running. It then keeps the catalog's
 * binding in the catalog field, which tapRow, tapCrumb, crumbs and searchFromCatalog read, so
 * those helpers need openCatalog first. Rows, breadcrumbs and card lines are read back from the
 * bound views as plain strings. Extra departments and staff are inserted by reflection into the
 * server's private store before the catalog opens.
 */
package com.cn.cs.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.http.builder.RxProfileBuilder;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.organize.adapter.MultiLayoutAdapter;
import com.cn.cs.organize.databinding.CatalogFragmentNewBinding;
import com.cn.cs.organize.databinding.OrganizeSearchFragmentBinding;
import com.cn.cs.organize.databinding.UserInfoFragmentBinding;
import com.cn.cs.organize.databinding.UserViewBinding;
import com.cn.cs.organize.view.catalogNew.CatalogFragment;
import com.cn.cs.organize.view.organizeSearch.OrganizeSearchFragment;
import com.cn.cs.organize.view.userinfo.UserInfoFragment;
import com.cn.cs.personal.view.business.BusinessFragment;
import com.cn.cs.ui.view.display.SingleLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * The organisation catalog, reached from the "mine" tab as the app does, its search page and the
 * user card, logged in as the seeded user against the stand-in server. Seeded tree: 示例科技有限公司
 * (总经办: 王五; 研发中心: 李四, with 移动开发部: 张三 and 平台开发部: 钱七; 人力资源部: 赵六).
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizeTest extends AppTestBase {

    /**
     * The root department's name, which the cards also show as the company.
     */
    private static final String COMPANY = "示例科技有限公司";

    /**
     * Set by openCatalog and kept across back navigation, since returning from a card shows the
     * same catalog again.
     */
    private CatalogFragmentNewBinding catalog;

    // ============================== jobs ==============================

    @Test
    public void catalogShowsTheStoredOrganisationWithCounts() {
        openCatalog();
        // A department row reads "name count". Here 5 counts everyone below the company at all
        // levels.
        assertEquals(List.of(COMPANY + " 5"), rows(catalog.catalogRecyclerView));
        // The root crumb is the cnc_chinese string resource, shown before any department is
        // entered.
        assertEquals(List.of(activity.getString(R.string.cnc_chinese)), crumbs());
    }

    @Test
    public void departmentsDrillDownCrumbsGoBackAndBackLeaves() {
        openCatalog();
        String root = activity.getString(R.string.cnc_chinese);
        tapRow(0);
        // The 3 for 研发中心 counts its own member plus one in each of its two sub-departments.
        assertEquals(List.of("总经办 1", "研发中心 3", "人力资源部 1"), rows(catalog.catalogRecyclerView));
        tapRow(1);
        // Sub-departments are listed before the department's own users.
        assertEquals(List.of("移动开发部 1", "平台开发部 1", "李四 E002"), rows(catalog.catalogRecyclerView));
        assertEquals(List.of(root, COMPANY, "研发中心"), crumbs());

        // Crumb 1 is the company; tapping it drops the crumbs after it.
        tapCrumb(1);
        assertEquals(List.of("总经办 1", "研发中心 3", "人力资源部 1"), rows(catalog.catalogRecyclerView));
        assertEquals(List.of(root, COMPANY), crumbs());
        tapCrumb(0);
        assertEquals(List.of(COMPANY + " 5"), rows(catalog.catalogRecyclerView));
        assertEquals(List.of(root), crumbs());

        // Back from a sub-level leaves the catalog for the "mine" tab.
        tapRow(0);
        nextClick();
        // The system back goes to the home fragment from a sub-level, not up one level.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(String.valueOf((Fragment) shown()), shown() instanceof HomeFragment);
    }

    @Test
    public void userRowOpensTheCard() {
        openCatalog();
        tapRow(0);
        tapRow(1);
        tapRow(0);
        assertEquals(List.of("张三 E001"), rows(catalog.catalogRecyclerView));
        tapRow(0);
        UserInfoFragmentBinding card = card();
        assertEquals("张三", card.userInfoUserName.getText().toString());
        // The avatar shows the user's name as text.
        assertEquals("张三", card.userInfoAvatar.getText().toString());
        assertEquals("E001", card.userInfoUserId.getText().toString());
        assertEquals(List.of("移动开发工程师", "13800000000", COMPANY, "移动开发部", "8001"), lines(card));

        // The bar's back arrow returns to the same level.
        click(card.appBar.findViewById(com.cn.cs.ui.R.id.appBar_backIcon));
        // The back arrow pops the card, and the kept catalog binding still shows the level the
        // card was opened from.
        assertTrue(String.valueOf((Fragment) shown()), shown() instanceof CatalogFragment);
        assertEquals(List.of("张三 E001"), rows(catalog.catalogRecyclerView));
    }

    @Test
    public void searchFindsAsYouTypeShowsEmptyAndOpensTheCard() {
        OrganizeSearchFragmentBinding search = openSearch();
        // Each edit searches at once, with no submit step.
        type(search, "李");
        assertEquals(List.of("李四 E002"), rows(search.catalogSearchRecyclerView));
        type(search, "无此人");
        assertEquals(List.of(), rows(search.catalogSearchRecyclerView));
        // When nothing matches, the adapter shows its empty view.
        assertTrue(adapter(search.catalogSearchRecyclerView).hasEmptyView());
        type(search, "E005");
        assertEquals(List.of("钱七 E005"), rows(search.catalogSearchRecyclerView));
        // The empty view is removed again once hits come back.
        assertFalse(adapter(search.catalogSearchRecyclerView).hasEmptyView());

        click(row(search.catalogSearchRecyclerView, 0).getRoot());
        UserInfoFragmentBinding card = card();
        assertEquals("钱七", card.userInfoUserName.getText().toString());
        assertEquals(List.of("后端开发工程师", "13800000004", COMPANY, "平台开发部", "8005"), lines(card));
    }

    // ============================== rules ==============================

    @Test
    public void searchMatchesPartOfANameOrIdAtEveryLevelInTreeOrder() {
        OrganizeSearchFragmentBinding search = openSearch();
        type(search, "E00");
        // The shared id prefix matches all five users. The order is a depth-first walk where a
        // department's own users come before its sub-departments, the reverse of the catalog's
        // listing.
        assertEquals(List.of("王五 E003", "李四 E002", "张三 E001", "钱七 E005", "赵六 E004"), rows(search.catalogSearchRecyclerView));
        type(search, "三");
        assertEquals(List.of("张三 E001"), rows(search.catalogSearchRecyclerView));
        // An empty query lists no one rather than everyone.
        type(search, "");
        assertEquals(List.of(), rows(search.catalogSearchRecyclerView));
    }

    /**
     * The company is the top-level department above the user's department; a user who sits in a
     * top-level department has none above it, and must not get the one of the card opened before.
     */
    @Test
    public void theCompanyIsTheTopLevelDepartmentAboveTheUsersOwn() throws Exception {
        // A null parent makes C02 a second top-level department; D11 sits under it.
        addToStore("addDept", "C02", "示例物流有限公司", null);
        addToStore("addDept", "D11", "运输部", "C02");
        addToStore("addEmployee", "E006", "孙八", "总经理", "C02", "sunba@corp.example", "13800000005", "8006");
        addToStore("addEmployee", "E007", "周九", "调度员", "D11", "zhoujiu@corp.example", "13800000006", "8007");

        // Through the catalog: 示例物流有限公司 > 运输部 > 周九, then 孙八 in 示例物流有限公司 itself.
        openCatalog();
        // Row 1 at the root is the newly added top-level department, after the seeded company.
        tapRow(1);
        tapRow(0);
        tapRow(0);
        // The company line shows C02, the top-level department above D11.
        assertEquals(List.of("调度员", "13800000006", "示例物流有限公司", "运输部", "8007"), lines(card()));
        click(card().appBar.findViewById(com.cn.cs.ui.R.id.appBar_backIcon));
        // Crumb 1 is now C02, listing its sub-department and then its own user.
        tapCrumb(1);
        assertEquals(List.of("运输部 1", "孙八 E006"), rows(catalog.catalogRecyclerView));
        tapRow(1);
        // A user sitting directly in a top-level department gets "......" rather than the company
        // of the card opened just before.
        assertEquals(List.of("总经理", "13800000005", "......", "示例物流有限公司", "8006"), lines(card()));
        click(card().appBar.findViewById(com.cn.cs.ui.R.id.appBar_backIcon));

        // Through the search page, the same two in turn.
        OrganizeSearchFragmentBinding search = searchFromCatalog();
        type(search, "E007");
        click(row(search.catalogSearchRecyclerView, 0).getRoot());
        assertEquals("示例物流有限公司", suffix(card().userInfoCompany));
        click(card().appBar.findViewById(com.cn.cs.ui.R.id.appBar_backIcon));
        type(search, "E006");
        click(row(search.catalogSearchRecyclerView, 0).getRoot());
        assertEquals("......", suffix(card().userInfoCompany));
    }

    // ============================== helpers ==============================

    /** Logs in, opens the "mine" tab (which stores the organisation) and taps its organisation row. */
    private void openCatalog() {
        HomeFragment home = startLoggedIn();
        click(home.requireView().findViewById(com.cn.cs.home.R.id.item_mine));
        // The tab may fetch twice, each time emptying the table before it writes; the catalog reads it once.
        waitFor("the stored organisation", () -> httpIdle() && !OrganizeEngine.getInstance(activity).select()
                .subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
        BusinessFragment mine = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof BusinessFragment) mine = (BusinessFragment) page;
        }
        SingleLine row = mine.requireView().findViewById(com.cn.cs.personal.R.id.business_organize);
        // The tap goes to the SingleLine's first child.
        click(row.getChildAt(0));
        Fragment top = shown();
        assertTrue(String.valueOf(top), top instanceof CatalogFragment);
        catalog = DataBindingUtil.getBinding(top.requireView());
        // The catalog loads its rows asynchronously after it opens.
        waitFor("the organisation", () -> !adapter(catalog.catalogRecyclerView).getData().isEmpty());
        settle();
    }

    private OrganizeSearchFragmentBinding openSearch() {
        openCatalog();
        return searchFromCatalog();
    }

    private OrganizeSearchFragmentBinding searchFromCatalog() {
        click(catalog.organizeSearch);
        Fragment top = shown();
        assertTrue(String.valueOf(top), top instanceof OrganizeSearchFragment);
        return DataBindingUtil.getBinding(top.requireView());
    }

    /** Types into the search page's app bar, which sends each edit as INPUT_WORD. */
    private void type(OrganizeSearchFragmentBinding search, String word) {
        // Unlike server search, the search runs on the text change alone.
        search.localAppBar.iv_searchBar.setText(word);
        settle();
    }

    private UserInfoFragmentBinding card() {
        Fragment top = shown();
        assertTrue(String.valueOf(top), top instanceof UserInfoFragment);
        // The card is settled before reading so its bindings have been applied.
        settle();
        return DataBindingUtil.getBinding(top.requireView());
    }

    /** Position, phone, company, department and extension as the card shows them. */
    private static List<String> lines(UserInfoFragmentBinding card) {
        List<String> lines = new ArrayList<>();
        for (SingleLine line : new SingleLine[]{card.userInfoPosition, card.userInfoEmail, card.userInfoCompany,
                card.userInfoDepartment, card.userInfoExtensionNumber}) {
            lines.add(suffix(line));
        }
        return lines;
    }

    private static String suffix(SingleLine line) {
        // The value part of each line is its suffix text view.
        return ((TextView) line.findViewById(com.cn.cs.ui.R.id.singleLine_suffixText)).getText().toString();
    }

    /** Lets bindings and the list lay out (both run on frames). */
    private void settle() {
        // 100 ms of main-looper time is enough for one round of binding and layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tapRow(int position) {
        click(row(catalog.catalogRecyclerView, position).getRoot());
        settle();
    }

    private void tapCrumb(int index) {
        // The breadcrumb tabs are in the first child of breadCrumbs.
        ViewGroup tabs = (ViewGroup) catalog.breadCrumbs.getChildAt(0);
        // Titles and arrows alternate, so crumb i is child 2i: crumb 1 is child 2.
        click(tabs.getChildAt(2 * index));
        settle();
    }

    /** The breadcrumb titles, without the arrows between them. */
    private List<String> crumbs() {
        ViewGroup tabs = (ViewGroup) catalog.breadCrumbs.getChildAt(0);
        List<String> titles = new ArrayList<>();
        // Stepping by two skips the arrows.
        for (int i = 0; i < tabs.getChildCount(); i += 2) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    private static MultiLayoutAdapter adapter(RecyclerView list) {
        return (MultiLayoutAdapter) list.getAdapter();
    }

    /** Each row's texts as shown: "name count" for a department, "name id" for a user. */
    private List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter(list).getData().size(); i++) {
            ViewDataBinding row = row(list, i);
            List<String> texts = new ArrayList<>();
            for (TextView text : texts(row.getRoot())) {
                // A user row's avatar repeats the name, so it is skipped to give "name id" instead
                // of "name name id".
                if (!(row instanceof UserViewBinding) || text != ((UserViewBinding) row).userAvatar) texts.add(text.getText().toString());
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /** The bound row at a position, scrolled into view. */
    private ViewDataBinding row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // settle gives layout time to bind the holder; without it findViewHolderForAdapterPosition
        // can return null.
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return ((BaseDataBindingHolder<?>) holder).getDataBinding();
    }

    private static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        // TextViews are collected in depth-first child order, which fixes the order of the joined
        // row strings.
        if (root instanceof TextView) found.add((TextView) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** No HTTP call in flight (a call's reply handler has run when it ends). */
    private static boolean httpIdle() {
        try {
            // getStatic comes from the base class. runningCallsCount is zero only when no call on
            // the shared client is executing.
            return ((OkHttpClient) getStatic(RxProfileBuilder.class, "mOkHttpClient")).dispatcher().runningCallsCount() == 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a Store method of the stand-in server (it has no call to add staff). */
    private void addToStore(String method, Object... args) throws Exception {
        Field field = server.getClass().getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        for (Method m : store.getClass().getDeclaredMethods()) {
            // The first declared method with a matching name and argument count is used.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                // The call holds the store's monitor, so it does not interleave with other code
                // synchronized on the same object.
                synchronized (store) {
                    m.invoke(store, args);
                }
                return;
            }
        }
        // Fails the test when no method fits the name and argument count.
        throw new AssertionError("no Store." + method);
    }
}
