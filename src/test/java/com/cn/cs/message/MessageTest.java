/*
 * Drives the message module end to end under Robolectric. Each test logs in, opens the message
 * tab, and then taps, types, pulls lists and picks dates on the real views. It waits on the
 * adapters' data whenever a load runs asynchronously. Helpers read the rendered state back out of
 * the data-binding objects (row titles, badges, dialog text, markdown spans), so the assertions
 * check what a user would see. Server data is seeded by reflection into the server object's
 * private store and checked with plain HttpURLConnection calls to its open paths. The home field
 * is set by openInbox, so inbox, tabBadge and openServerSearch only work after it.
 */
package com.cn.cs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cn.cs.app.AppTestBase;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.utils.DateTimeUtils;
import com.cn.cs.home.view.home.HomeFragment;
import com.cn.cs.message.adapter.MultiLayoutAdapter;
import com.cn.cs.message.adapter.MultiLayoutEntity;
import com.cn.cs.message.databinding.ChatAuditViewBinding;
import com.cn.cs.message.databinding.ChatCardLocalViewBinding;
import com.cn.cs.message.databinding.ChatCardViewBinding;
import com.cn.cs.message.databinding.ChatLineFragmentBinding;
import com.cn.cs.message.databinding.ChatTextViewBinding;
import com.cn.cs.message.databinding.InboxCardViewBinding;
import com.cn.cs.message.databinding.InboxLineFragmentBinding;
import com.cn.cs.message.databinding.LocalSearchFragmentBinding;
import com.cn.cs.message.databinding.SearchLineFragmentBinding;
import com.cn.cs.message.view.chatline.ChatLineFragment;
import com.cn.cs.message.view.debrisaction.DebrisActionView;
import com.cn.cs.message.view.debrisform.DebrisFormView;
import com.cn.cs.message.view.inboxcard.InboxCardViewModel;
import com.cn.cs.message.view.inboxline.InboxLineFragment;
import com.cn.cs.message.view.localsearch.LocalSearchFragment;
import com.cn.cs.message.view.searchline.SearchLineFragment;
import com.cn.cs.ui.view.general.TextBadger;
import com.cn.cs.web.view.browser.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The message module from the app's start, logged in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTestBase {

    // Seeded for E001: 审批中心 (audit 5 h ago, unread; action card 2 days ago), 企业新闻 (pic 12 h ago,
    // unread), 系统通知 (25 notices, the newest 30 h ago, 3 unread).
    private HomeFragment home;

    // ============================== jobs ==============================

    @Test
    public void inboxListsTheServersEntriesNewestFirstWithBadgesAndTheTotalOnTheHomeTab() {
        // The argument is both the expected entry count and the wait condition, so the test blocks
        // until the adapter holds all three seeded entries.
        RecyclerView list = openInbox(3);
        assertEquals(List.of("审批中心", "企业新闻", "系统通知"), entryTitles(list));
        // The badges 1, 1 and 3 add up to the 5 expected on the tab badge on the next line.
        assertEquals(List.of("1", "1", "3"), List.of(badge(list, 0), badge(list, 1), badge(list, 2)));
        assertEquals("5", tabBadge());
        // inboxTable reads the local database, so this shows that the entries were also persisted
        // and not only displayed.
        assertEquals(3, inboxTable().size());
        // Reading a chat clears its badge, here and in the total, once back on the inbox.
        openChat(list, "企业新闻", 1);
        back();
        // 5 minus the one message just read gives 4. The count updates asynchronously, so it is
        // polled rather than asserted once.
        waitFor("the total to drop", () -> "4".equals(tabBadge()));
        // The position is looked up again by title, so the check does not rely on the entry
        // staying at the index it had before.
        waitFor("the read entry's badge to go", () -> badge(list, entryTitles(list).indexOf("企业新闻")).isEmpty());
    }

    @Test
    public void chatRendersTextCardAndAuditWithMarkdownAndPullingDownPagesToTheEnd() {
        // This message is added to menu 2, one hour old, so it becomes the newest message in 审批中心.
        // That is why that chat opens with three rows and shows this text at row 0.
        addMessage(2, 1, "text", "**周报**提醒", "请于周五前提交 **本周周报**");
        RecyclerView list = openInbox(3);
        // 系统通知 holds 25: twenty come first, a pull brings the other five, the next says no more.
        RecyclerView rows = openChat(list, "系统通知", 20);
        pullDown();
        // 20 from the first page plus the remaining 5 gives 25.
        waitFor("the older page", () -> count(rows) == 25);
        // Older pages are appended after the newer rows, so the oldest notice lands at the last
        // index, 24.
        assertEquals("系统通知 1", ((ChatTextViewBinding) row(rows, 24)).chatChardTitle.getText().toString());
        pullDown();
        // Once all 25 are loaded, a further pull brings up the no-more dialog instead of rows.
        waitFor("the no-more dialog", () -> dialogText().equals(activity.getString(R.string.message_load_no_more)));
        // The dialog is dismissed so that dialogText does not still report it later in the test.
        ShadowDialog.getLatestDialog().dismiss();
        back();

        RecyclerView approvals = openChat(list, "审批中心", 3);
        ChatTextViewBinding text = (ChatTextViewBinding) row(approvals, 0);
        // The ** markers are stripped from the title: "**周报**提醒" shows as "周报提醒".
        assertEquals("周报提醒", text.chatChardTitle.getText().toString());
        assertEquals("请于周五前提交 本周周报", text.chatChardContent.getText().toString());
        // bold checks that a StrongEmphasisSpan covers exactly the marked words, not merely that
        // the markers are gone.
        assertTrue(bold(text.chatChardContent, "本周周报"));
        // Bound again, as when the row scrolls back into view: the markdown still renders.
        approvals.getAdapter().notifyItemChanged(0);
        idle();
        assertTrue(bold(((ChatTextViewBinding) row(approvals, 0)).chatChardContent, "本周周报"));
        ChatAuditViewBinding audit = (ChatAuditViewBinding) row(approvals, 1);
        assertEquals("请假审批", audit.cardTitle.getText().toString());
        assertEquals("待审批", audit.cardStatus.getText().toString());
        // Each string is a form row's key and value joined together, so the list reads as the
        // audit's labelled fields in display order.
        assertEquals(List.of("申请人：李四", "请假类型：年假", "天数：2"), formRows(audit.getRoot()));
        ChatCardViewBinding card = (ChatCardViewBinding) row(approvals, 2);
        assertEquals("报销单待确认", card.cardTitle.getText().toString());
        assertEquals(List.of("单号：FY-2001", "金额：356.00"), formRows(card.getRoot()));
        // The card must carry exactly one action view.
        List<DebrisActionView> actions = views(card.getRoot(), DebrisActionView.class);
        assertEquals(1, actions.size());
        TextView action = actions.get(0).getDataBinding().debrisActionAction;
        assertEquals("查看详情", action.getText().toString());
        // The tap should push a WebFragment whose "url" argument is built from the card's link and
        // its id.
        click(action);
        Fragment web = shown();
        assertTrue(String.valueOf(web), web instanceof WebFragment);
        assertEquals("https://apps.corp.example/app/301/detail.html?id=FY-2001", web.requireArguments().getString("url"));
    }

    @Test
    public void swipingAnEntryAndTappingDeleteRemovesItOnTheServerAndLocallyAndARefusalShowsTheError() {
        RecyclerView list = openInbox(3);
        // The row is found by title rather than by a fixed index.
        InboxCardViewBinding news = (InboxCardViewBinding) row(list, entryTitles(list).indexOf("企业新闻"));
        // The swiper is opened in code so that the delete button behind the card can be clicked.
        news.inboxCardSwiper.open(false);
        click(news.inboxCardDel);
        waitFor("the entry to go", () -> entryTitles(list).equals(List.of("审批中心", "系统通知")));
        // The server is queried directly over HTTP to prove the delete reached it, not only the
        // UI.
        assertFalse(serverCall("GET", "msgs/open/app/get/level?userId=E001", null).contains("企业新闻"));
        // The local table drops from three rows to two.
        waitFor("the local row to go", () -> inboxTable().size() == 2);

        // The server no longer holds 系统通知 (removed elsewhere): it refuses, and the entry stays.
        assertTrue(serverCall("POST", "msgs/open/app/delMenu", "{\"menuId\":1,\"userId\":\"E001\"}").contains("\"errcode\":0"));
        // After the first delete the list reads 审批中心, 系统通知, so row 1 is 系统通知.
        InboxCardViewBinding notices = (InboxCardViewBinding) row(list, 1);
        notices.inboxCardSwiper.open(false);
        click(notices.inboxCardDel);
        waitFor("the error dialog", () -> dialogText().equals(activity.getString(R.string.message_delete_error)));
        // A refused delete leaves the list unchanged.
        assertEquals(List.of("审批中心", "系统通知"), entryTitles(list));
    }

    @Test
    public void localSearchFindsEntriesAndMessagesInTheLocalTablesAndAnEmptyBoxClearsThem() {
        RecyclerView list = openInbox(3);
        // Opening this chat puts its two messages into the local tables that local search reads.
        // 企业新闻 is never opened, which is why searching for it below finds nothing.
        openChat(list, "审批中心", 2);
        back();
        // The inbox's search line opens the local search page.
        click(DataBindingUtil.<InboxLineFragmentBinding>getBinding(inbox().requireView()).inBoxLine);
        LocalSearchFragment search = shown();
        LocalSearchFragmentBinding binding = DataBindingUtil.getBinding(search.requireView());
        RecyclerView rows = binding.inboxRecycler;
        // A message's title or content ...
        binding.localAppBar.iv_searchBar.setText("请假");
        // Setting the text alone runs the local search; unlike server search, no editor action is
        // sent.
        waitFor("the message hit", () -> localTitles(rows).equals(List.of("请假审批")));
        // ... or its entry's name.
        binding.localAppBar.iv_searchBar.setText("审批中心");
        // Both messages come from the chat opened above.
        waitFor("the entry's messages", () -> localTitles(rows).size() == 2);
        assertTrue(localTitles(rows).containsAll(List.of("请假审批", "报销单待确认")));
        // An entry with no messages stored here gives no card.
        binding.localAppBar.iv_searchBar.setText("企业新闻");
        // The view model's isEmpty flag is what is polled. The row count is checked only after it.
        waitFor("no hits", () -> binding.getViewModel().isEmpty.get());
        assertEquals(0, count(rows));
        binding.localAppBar.iv_searchBar.setText("");
        // Clearing the box empties the result list.
        waitFor("the results to clear", () -> count(rows) == 0);
    }

    @Test
    public void serverSearchReturnsTheHitsInTheDateWindowTwentyAtATime() {
        // Only the inbox must be loaded here; the list it returns is not needed.
        openInbox(3);
        SearchLineFragmentBinding binding = openServerSearch();
        RecyclerView rows = binding.searchRecycler;
        // The default window, the last three months, holds all 25 notices: twenty, then five more.
        submit(binding, "系统");
        waitFor("the first twenty", () -> count(rows) == 20);
        loadMore(binding);
        waitFor("the other five", () -> count(rows) == 25);
        // A narrower window: the rows are the server's hits for it.
        LocalDate start = LocalDate.now().minusDays(10);
        pickDate(binding.searchTimeStart, start);
        // Month and day are not zero-padded, so the third month's fifth day shows as year-3-5. The
        // same label is reused as the startDate query value.
        String label = start.getYear() + "-" + start.getMonthValue() + "-" + start.getDayOfMonth();
        assertEquals(label, text(binding.searchTimeStart));
        submit(binding, "系统");
        // Hits are counted by splitting the raw JSON on "msgtype": n occurrences give n+1 pieces,
        // hence the minus one.
        int hits = serverCall("GET", "msgs/open/app/msg/search?userId=E001&item=" + enc("系统") + "&startDate=" + label
                + "&endDate=" + enc(DateTimeUtils.getNowDate()), null).split("\"msgtype\"").length - 1;
        // The hit count must fall strictly between 0 and 20. That shows the narrower window
        // filtered something while still fitting in one page.
        assertTrue(String.valueOf(hits), hits > 0 && hits < 20);
        // The list must show exactly the server's hit count for the same window.
        waitFor("the window's hits", () -> count(rows) == hits);
    }

    // ============================== rules ==============================

    @Test
    public void theDateWindowRefusesAStartAfterTheEndAndASpanOverThreeMonths() {
        openInbox(3);
        SearchLineFragmentBinding binding = openServerSearch();
        // The default labels are captured so the test can show that rejected picks leave them
        // unchanged.
        String start = text(binding.searchTimeStart), end = text(binding.searchTimeEnd);
        // A start date of tomorrow lies after the default end of today, so the start-after-end
        // toast is shown.
        pickDate(binding.searchTimeStart, LocalDate.now().plusDays(1));
        assertEquals(activity.getString(R.string.message_search_date_start_error), ShadowToast.getTextOfLatestToast());
        // A start one day more than three months back exceeds the allowed span, so the span toast
        // is shown and the label keeps its old value.
        pickDate(binding.searchTimeStart, LocalDate.now().minusMonths(3).minusDays(1));
        assertEquals(activity.getString(R.string.message_search_date_span_error), ShadowToast.getTextOfLatestToast());
        assertEquals(start, text(binding.searchTimeStart));
        // An end date earlier than the current start yields the same start-after-end toast, not
        // the span toast.
        pickDate(binding.searchTimeEnd, LocalDate.now().minusMonths(3).minusDays(1));
        assertEquals(activity.getString(R.string.message_search_date_start_error), ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(binding.searchTimeEnd));
        // Three months back plus one day fits inside the span and is accepted, shown in the
        // unpadded label format.
        LocalDate from = LocalDate.now().minusMonths(3).plusDays(1);
        pickDate(binding.searchTimeStart, from);
        assertEquals(from.getYear() + "-" + from.getMonthValue() + "-" + from.getDayOfMonth(), text(binding.searchTimeStart));
    }

    @Test
    public void chatAndSearchKeepTextCardAuditAndPicAndDropOtherTypes() {
        // Menu 4 is a new source, which is why openInbox waits for four entries.
        addSource(4, "季度汇总");
        // Five types are added but the chat expects four rows, so one type is dropped.
        for (String type : new String[]{"text", "actionCard", "audit", "pic", "vote"}) {
            addMessage(4, 2, type, "季度" + type, "内容");
        }
        RecyclerView list = openInbox(4);
        RecyclerView rows = openChat(list, "季度汇总", 4);
        List<Class<?>> shown = new ArrayList<>();
        // getSuperclass is needed because the holders contain data binding's generated Impl
        // subclasses, not the abstract binding classes themselves.
        for (int i = 0; i < 4; i++) shown.add(row(rows, i).getClass().getSuperclass());
        assertTrue(shown.toString(), shown.containsAll(List.of(ChatTextViewBinding.class, ChatCardViewBinding.class, ChatAuditViewBinding.class)));
        // Two rows use the audit binding, so one of the other kept types renders with the audit
        // layout as well.
        assertEquals(2, shown.stream().filter(ChatAuditViewBinding.class::equals).count());
        back();

        SearchLineFragmentBinding binding = openServerSearch();
        submit(binding, "季度");
        waitFor("the kept hits", () -> count(binding.searchRecycler) == 4);
        List<Class<?>> hits = new ArrayList<>();
        for (int i = 0; i < 4; i++) hits.add(row(binding.searchRecycler, i).getClass().getSuperclass());
        // In server search the action card uses ChatCardLocalViewBinding rather than the chat's
        // card binding.
        assertTrue(hits.toString(), hits.containsAll(List.of(ChatTextViewBinding.class, ChatCardLocalViewBinding.class, ChatAuditViewBinding.class)));
    }

    @Test
    public void aFullLastChatPageAsksOnceMoreAndAnEmptyReplySaysNoMore() {
        // Fifteen older notices on top of the seeded 25 make 40, exactly two full pages of twenty.
        for (int i = 0; i < 15; i++) addMessage(1, 800 + i, "text", "旧通知 " + i, "旧");
        RecyclerView list = openInbox(3);
        RecyclerView rows = openChat(list, "系统通知", 20);
        pullDown();
        // The second page is full, so the app asks the server once more.
        waitFor("the second page", () -> count(rows) == 40);
        pullDown();
        // That third request returns nothing, which produces the no-more dialog.
        waitFor("the no-more dialog", () -> dialogText().equals(activity.getString(R.string.message_load_no_more)));
        // The empty reply adds no rows.
        assertEquals(40, count(rows));
    }

    @Test
    public void aDroppedTypeInAPageOfTwentyDoesNotEndPaging() {
        // 系统通知 holds 25 notices and a vote: the first page of 20 shows 19 rows.
        addMessage(1, 1, "vote", "系统投票", "请投票");
        RecyclerView list = openInbox(3);
        RecyclerView rows = openChat(list, "系统通知", 19);
        pullDown();
        // The wait ends on either outcome, so a wrong no-more dialog fails at the asserts instead
        // of timing out.
        waitFor("the older notices", () -> count(rows) == 25 || !dialogText().isEmpty());
        // No dialog means paging went on even though the first page showed fewer than twenty rows.
        assertEquals("", dialogText());
        assertEquals(25, count(rows));
        back();
        // The same in server search: 26 hits, 19 rows shown of the first twenty.
        SearchLineFragmentBinding binding = openServerSearch();
        submit(binding, "系统");
        // Server search shows the same 19 kept rows of its first twenty hits.
        waitFor("the first page", () -> count(binding.searchRecycler) == 19);
        loadMore(binding);
        // This is asserted straight away because loadMore itself idles the main looper for three
        // seconds after starting the load.
        assertEquals(25, count(binding.searchRecycler));
    }

    // ============================== helpers ==============================

    /** Logs in, shows the message tab and waits for its entries. */
    private RecyclerView openInbox(int entries) {
        // startLoggedIn comes from the base class; home is kept for the helpers that look up views
        // under it.
        home = startLoggedIn();
        click(home.requireView().findViewById(com.cn.cs.home.R.id.item_msg));
        RecyclerView list = DataBindingUtil.<InboxLineFragmentBinding>getBinding(inbox().requireView()).inboxRecycler;
        // count returns -1 until an adapter is attached, so the wait keeps polling through that
        // state too.
        waitFor(entries + " inbox entries", () -> count(list) == entries);
        return list;
    }

    private InboxLineFragment inbox() {
        // The inbox is a child fragment of the home fragment, so it is found among the home's
        // child fragments.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof InboxLineFragment) return (InboxLineFragment) f;
        }
        throw new AssertionError("no inbox tab");
    }

    /**
     * This asserts that a chat is the top fragment before its binding is returned, so later calls
     * fail clearly when another page is showing.
     */
    private ChatLineFragmentBinding chat() {
        Fragment top = shown();
        assertTrue(String.valueOf(top), top instanceof ChatLineFragment);
        return DataBindingUtil.getBinding(top.requireView());
    }

    /** Taps the entry's surface and waits for the chat's rows. */
    private RecyclerView openChat(RecyclerView list, String entry, int rows) {
        // A missing title gives index -1, which makes row fail its "no row" assertion.
        int index = entryTitles(list).indexOf(entry);
        click(((InboxCardViewBinding) row(list, index)).inboxCardSurface);
        RecyclerView chatRows = chat().chatRecycler;
        waitFor(rows + " rows of " + entry, () -> count(chatRows) == rows);
        // The app bar title confirms that the tapped entry's chat is the one that opened.
        assertEquals(entry, ((TextView) chat().chatAppBar.findViewById(com.cn.cs.ui.R.id.appBar_title)).getText().toString());
        return chatRows;
    }

    /** Pulls the chat's list down as a finger would: the header opens and runs its listener. */
    private void pullDown() {
        // The header must first have closed from the last pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // autoRefresh reports whether a refresh actually started. Asserting it catches a header
        // that is still busy from the previous pull.
        assertTrue(chat().chatRefresh.autoRefresh());
        // The second idle lets the refresh listener run and the loaded page reach the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void back() {
        // This only works while a chat is on top, because chat() asserts that.
        click(chat().chatAppBar.findViewById(com.cn.cs.ui.R.id.appBar_backIcon));
    }

    /** Taps the inbox's advanced search. */
    private SearchLineFragmentBinding openServerSearch() {
        click(DataBindingUtil.<InboxLineFragmentBinding>getBinding(inbox().requireView()).inboxAdvanced);
        Fragment search = shown();
        assertTrue(String.valueOf(search), search instanceof SearchLineFragment);
        return DataBindingUtil.getBinding(search.requireView());
    }

    /** Pulls the results' footer up: it opens and runs its listener. */
    private void loadMore(SearchLineFragmentBinding binding) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Like pullDown, the idle before this lets any previous load-more settle, and the idle
        // after lets the new page arrive.
        assertTrue(binding.searchRefresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void submit(SearchLineFragmentBinding binding, String text) {
        binding.searchAppBar.iv_searchBar.setText(text);
        // Server search starts only on the keyboard's search action, so setting the text alone is
        // not enough.
        binding.searchAppBar.iv_searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Taps a date button and picks the date in its dialog. */
    private void pickDate(View button, LocalDate date) {
        click(button.findViewById(com.cn.cs.ui.R.id.textButton_root));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate months count from one, so June (6) is
        // passed as 5.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button commits the date. The page then either updates the label or shows a
        // toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(View textButton) {
        // The label is the first TextView found in the button's view tree.
        return views(textButton, TextView.class).get(0).getText().toString();
    }

    private static int count(RecyclerView list) {
        // -1 for a missing adapter keeps that case distinct from an empty list's 0.
        return list.getAdapter() == null ? -1 : ((MultiLayoutAdapter) list.getAdapter()).getData().size();
    }

    /** The bound row at a position, scrolled into view. */
    private ViewDataBinding row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The short idle lets layout run after the scroll. Without it the holder for the new
        // position can still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        // Every list read here uses BaseDataBindingHolder, so the holder's binding is taken
        // directly.
        return ((BaseDataBindingHolder<?>) holder).getDataBinding();
    }

    private static List<String> entryTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MultiLayoutEntity entry : ((MultiLayoutAdapter) list.getAdapter()).getData()) {
            // Titles come from the view models rather than the views, so every entry is read
            // without scrolling.
            titles.add(((InboxCardViewModel) entry.getViewModel()).title.get());
        }
        return titles;
    }

    private List<InboxTable> inboxTable() {
        // blockingFirst waits for the query's first emission, which is run on the io scheduler.
        return InboxEngine.getInstance(activity).select().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The entry's badge text, or "" when the badge is hidden. */
    private String badge(RecyclerView list, int position) {
        TextView badge = ((InboxCardViewBinding) row(list, position)).inboxCardSubscript;
        // Any state other than VISIBLE counts as no badge.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private List<String> localTitles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Every local search row is read as a ChatCardLocalViewBinding.
        for (int i = 0; i < count(rows); i++) titles.add(((ChatCardLocalViewBinding) row(rows, i)).cardTitle.getText().toString());
        return titles;
    }

    /** The number on the message tab's badge, or "" when none shows. */
    private String tabBadge() {
        View item = home.requireView().findViewById(com.cn.cs.home.R.id.item_msg);
        for (TextBadger badger : views(item, TextBadger.class)) {
            // Only the first visible badger is read. Its text is held in a private field named
            // text, which is read by reflection.
            if (badger.getVisibility() == View.VISIBLE) {
                try {
                    Field text = TextBadger.class.getDeclaredField("text");
                    text.setAccessible(true);
                    return (String) text.get(badger);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return "";
    }

    private static List<String> formRows(View card) {
        List<String> rows = new ArrayList<>();
        for (DebrisFormView form : views(card, DebrisFormView.class)) {
            // Key and value are joined with no separator; the key carries its own colon, as in
            // "单号：" plus "FY-2001".
            rows.add(form.getDataBinding().textKey.getText().toString() + form.getDataBinding().textValue.getText());
        }
        return rows;
    }

    private static boolean bold(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(part);
        for (StrongEmphasisSpan span : text.getSpans(at, at + part.length(), StrongEmphasisSpan.class)) {
            // The span must match the part's bounds exactly; a bold span that also covers
            // neighbouring text does not count.
            if (text.getSpanStart(span) == at && text.getSpanEnd(span) == at + part.length()) return true;
        }
        return false;
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A matching view is collected and its children are not searched further.
        if (type.isInstance(root)) found.add(type.cast(root));
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The text of the latest dialog, or "" when none is showing. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed; only a showing one counts.
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(com.cn.cs.ui.R.id.alertDialog_content);
        // Dialogs without the app's alert content view, such as the date picker, also give "".
        return content == null ? "" : content.getText().toString();
    }

    // The stand-in server has no call to add messages: its store is reached directly.

    private Object store() throws ReflectiveOperationException {
        // server comes from the base class. Its private store field holds the data the server
        // replies with.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        return store.get(server);
    }

    private void addSource(int menuId, String name) {
        try {
            Method add = store().getClass().getDeclaredMethod("addSource", int.class, String.class, String.class);
            add.setAccessible(true);
            // Each reflective call to store() looks the field up again.
            add.invoke(store(), menuId, name, "");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds an unread message for E001, hoursAgo old. */
    private void addMessage(int menuId, int hoursAgo, String type, String title, String content) {
        try {
            Method add = store().getClass().getDeclaredMethod("addMessage", String.class, int.class, String.class,
                    String.class, String.class, String.class, String.class);
            add.setAccessible(true);
            // Timestamps use the pattern yyyy-MM-dd HH:mm:ss; hoursAgo 2 gives the current time
            // minus two hours.
            String time = LocalDateTime.now().minusHours(hoursAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            add.invoke(store(), "E001", menuId, time, type, "发送人", title, content);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A call to the stand-in server from outside the app (paths with /open/ need no token). */
    private String serverCall(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
            c.setRequestMethod(method);
            // A null json sends no body and leaves output disabled.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the input stream performs the request. A failing status surfaces as an
            // IOException and becomes an assertion failure.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Query values are form-encoded as UTF-8, so Chinese search text travels percent-encoded.
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
