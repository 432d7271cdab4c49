/*
 * Drives the Room-backed engines the way the screens do: rows go in through an engine, come back
 * through blocking io reads or an observed LiveData, and are compared getter by getter. row()
 * fills every simple setter and props() reads every getter, both by reflection, so a new String,
 * int or boolean column is checked with no edit here. The two DatabaseInit tests send RxJava's io
 * scheduler to one thread, so the seed's query, the insert it queues and the test's reads run in
 * the order they were submitted. The last two tests check plain rules: the chat list converters
 * and the SQL text QueryBuilder produces.
 */
package com.cn.cs.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cn.cs.app.AppTestBase;
import com.cn.cs.app.init.DatabaseInit;
import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.QueryBuilder;
import com.cn.cs.common.db.converter.ChatActionConverter;
import com.cn.cs.common.db.converter.ChatFormConverter;
import com.cn.cs.common.db.engine.BannerEngine;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.GroupEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.LinkEngine;
import com.cn.cs.common.db.engine.OrganizeEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.engine.ServerEngine;
import com.cn.cs.common.db.engine.SettingEngine;
import com.cn.cs.common.db.engine.UserEngine;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.db.table.BrickTable;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.db.table.GroupTable;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.db.table.LinkTable;
import com.cn.cs.common.db.table.OrganizeTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.db.table.ServerTable;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.db.table.UserTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The Room database through the app's engines, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTestBase {

    /**
     * Each test fetches its engines through getInstance with this application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // ============================== jobs ==============================

    @Test
    public void eachEngineKeepsEveryColumnShowsInsertsLiveInItsOrderAndDeleteEmptiesIt() throws Exception {
        // Ordered live lists (banner and group by sort, inbox newest first) show row 2 before row 1.
        roundTrip(BannerEngine.getInstance(context), BannerEngine.getInstance(context).liveSelect(), BannerTable.class, true);
        // Row n gets 10 - n in every int column other than its id, so a sort column is 9 for row 1
        // and 8 for row 2. Sorting ascending puts row 2 first. For inbox, the creation time is
        // "CreateTime-2" against "CreateTime-1", so newest first also puts row 2 first. That is
        // why these three pass reversed = true.
        roundTrip(GroupEngine.getInstance(context), GroupEngine.getInstance(context).liveSelect(), GroupTable.class, true);
        roundTrip(InboxEngine.getInstance(context), InboxEngine.getInstance(context).liveSelect(), InboxTable.class, true);
        // From here on, reversed is false: the live list must show row 1 before row 2, in the same
        // order select() returns.
        roundTrip(BrickEngine.getInstance(context), BrickEngine.getInstance(context).liveSelect(), BrickTable.class, false);
        roundTrip(LinkEngine.getInstance(context), LinkEngine.getInstance(context).liveSelect(), LinkTable.class, false);
        roundTrip(OrganizeEngine.getInstance(context), OrganizeEngine.getInstance(context).liveSelect(), OrganizeTable.class, false);
        roundTrip(RegularEngine.getInstance(context), RegularEngine.getInstance(context).liveSelect(), RegularTable.class, false);
        roundTrip(ServerEngine.getInstance(context), ServerEngine.getInstance(context).liveSelect(), ServerTable.class, false);
        // User and setting have no live list, so only select() and delete() are checked for them.
        roundTrip(UserEngine.getInstance(context), null, UserTable.class, false);
        roundTrip(SettingEngine.getInstance(context), null, SettingTable.class, false);
    }

    /**
     * Row 3 keeps row()'s own source value, 10 - 3 = 7, while rows 1 and 2 share source 5. This
     * lets the per-source select and delete be told apart. The creation times a month apart set
     * the live list's order.
     */
    @Test
    public void chatRowsKeepFormAndActionsAndAreSelectedAndDeletedPerSource() throws Exception {
        ChatEngine engine = ChatEngine.getInstance(context);
        ChatTable later = row(ChatTable.class, 1), earlier = row(ChatTable.class, 2), elsewhere = row(ChatTable.class, 3);
        later.setSupIdentify(5);
        earlier.setSupIdentify(5);
        later.setCreateTime("2024-02-01 10:00:00");
        earlier.setCreateTime("2024-01-01 10:00:00");
        // Only the later row carries form and action entries. The others get empty lists, so the
        // converters also store and restore an empty list rather than whatever the constructor
        // left.
        later.setForm(Arrays.asList(form("申请人", "李四"), form("天数", "2")));
        later.setAction(Arrays.asList(action("同意", "https://apps.corp.example/approve.html?id=1")));
        earlier.setForm(new ArrayList<>());
        earlier.setAction(new ArrayList<>());
        elsewhere.setForm(new ArrayList<>());
        elsewhere.setAction(new ArrayList<>());

        // The chat screen's live list of one source, oldest first.
        List<List<ChatTable>> seen = observe(engine.liveSelect(5));
        // The later row is inserted first. The live list must still show earlier before later and
        // leave out the source-7 row, so it is ordered by creation time and filtered by source.
        engine.insert(later, earlier, elsewhere);
        waitFor("the chat rows", () -> last(seen).size() == 2);
        assertEquals(props(Arrays.asList(earlier, later)), props(last(seen)));
        // The local search's query.
        QueryBuilder search = new QueryBuilder().selectFrom("sys_chat").where().equal("supIdentify", 5).and().like("content", "t-1");
        // row() sets content to "Content-" + n, so like "t-1" matches only row 1 ("Content-1").
        // The supIdentify condition has already dropped row 3.
        assertEquals(props(Arrays.asList(later)), props(rows(engine.select(search))));
        // The delete is an Observable: rows() subscribes it on io and blocks until it emits, so
        // the select after it sees its effect. Only the source-7 row is left.
        rows(engine.delete(new QueryBuilder().deleteFrom("sys_chat").where().equal("supIdentify", 5)));
        assertEquals(props(Arrays.asList(elsewhere)), props(rows(engine.select())));
    }

    /**
     * The setting flags are Booleans that may be null. An unset flag must come back as null, and
     * update() must change the stored row rather than add a second one.
     */
    @Test
    public void settingKeepsItsNullableFlagsAndUpdatesThem() {
        SettingEngine engine = SettingEngine.getInstance(context);
        SettingTable setting = new SettingTable();
        setting.setEmpNo("E001");
        setting.setOnEmp(true);
        setting.setOnPhone(false);
        engine.insert(setting);
        // waitFor polls select() until the inserted row shows.
        waitFor("the setting row", () -> rows(engine.select()).size() == 1);
        SettingTable stored = rows(engine.select()).get(0);
        assertEquals("E001 true false", stored.getEmpNo() + " " + stored.getOnEmp() + " " + stored.getOnPhone());
        assertNull(stored.getOnQrCode());
        stored.setOnQrCode(true);
        engine.update(stored);
        // The update is also polled for. The size check that follows shows it replaced the row
        // instead of adding one.
        waitFor("the updated flag", () -> Boolean.TRUE.equals(rows(engine.select()).get(0).getOnQrCode()));
        assertEquals(1, rows(engine.select()).size());
    }

    /**
     * Unlike the inserts, del() is followed by a select with no waiting, so its delete must be
     * done when it returns. The observed LiveData must then notice the change and emit an empty
     * list.
     */
    @Test
    public void organizeDelClearsRoomsTableThroughItsOwnConnection() {
        OrganizeEngine engine = OrganizeEngine.getInstance(context);
        List<List<OrganizeTable>> seen = observe(engine.liveSelect());
        OrganizeTable organize = new OrganizeTable();
        organize.set_id(1);
        organize.setOrganize("{\"errcode\":0,\"data\":[]}");
        engine.insert(organize);
        waitFor("the organize row", () -> rows(engine.select()).size() == 1 && last(seen).size() == 1);
        engine.del();
        assertEquals(0, rows(engine.select()).size());
        waitFor("the live list to empty", () -> last(seen).isEmpty());
    }

    @Test
    public void databaseInitSeedsTheWorkspaceOnlyOnce() {
        // One io thread: the seed's query, then the insert it queues, then this test's reads.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Every Schedulers.io() use, including the engines' and rows()', now runs on the one
        // thread, in submit order.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        BrickEngine bricks = BrickEngine.getInstance(context);
        // On the second pass, initApplicationMines must find the rows it already seeded and add
        // none, so the count stays at 7.
        for (int run = 0; run < 2; run++) {
            // As DebugActivity calls it for the workspace package.
            new DatabaseInit(context).initApplicationMines();
            // This first read is a barrier. It runs after the seed's query, which has queued its
            // insert by then. The next read is therefore queued behind that insert.
            rows(bricks.select());
            List<BrickTable> seeded = rows(bricks.select());
            assertEquals(7, seeded.size());
            // Every seeded brick must be marked for the portal; the brick's title is the failure
            // message.
            for (BrickTable brick : seeded) assertTrue(brick.getTitle(), brick.isToPortal());
        }
        io.shutdown();
    }

    @Test
    public void databaseInitSeedsEachPortalPartThoughAnotherPartLandsFirst() {
        ExecutorService io = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        BrickEngine bricks = BrickEngine.getInstance(context);
        // The portal's three seeds, each answered after the one before has inserted; then a second launch.
        int[] after = {4, 11, 14, 14, 14, 14};
        for (int i = 0; i < after.length; i++) {
            DatabaseInit init = new DatabaseInit(context);
            // i % 3 picks links, mines and servers in turn, so i = 0..5 runs the three seeds
            // twice.
            if (i % 3 == 0) init.initApplicationLinks();
            else if (i % 3 == 1) init.initApplicationMines();
            else init.initApplicationServers();
            // Same barrier read as above, so the counted read comes after the seed's insert.
            rows(bricks.select());
            assertEquals(after[i], rows(bricks.select()).size());
        }
        io.shutdown();
    }

    // ============================== rules ==============================

    @Test
    public void chatConvertersRoundTripTheirListsAndAnEmptyOne() {
        // The values hold quotes, a comma, an apostrophe and brackets, which the JSON converters
        // must escape and restore. The lists are compared through their toString() text.
        List<ChatTable.FormInfo> forms = Arrays.asList(form("备注：", "say \"hi\", it's [ok]"), form("金额", "356.00"));
        assertEquals(forms.toString(), ChatFormConverter.toObject(ChatFormConverter.toJson(forms)).toString());
        // A trailing backslash and an ampersand inside an action's value.
        List<ChatTable.ActionInfo> actions = Arrays.asList(action("查看", "https://a.example/x?id=1&b=\\"));
        assertEquals(actions.toString(), ChatActionConverter.toObject(ChatActionConverter.toJson(actions)).toString());
        // An empty list comes back as an empty list, and a null list also comes back empty rather
        // than as null.
        assertEquals(0, ChatFormConverter.toObject(ChatFormConverter.toJson(new ArrayList<>())).size());
        assertEquals(0, ChatActionConverter.toObject(ChatActionConverter.toJson(null)).size());
    }

    @Test
    public void queryBuilderJoinsConditionsAndQuotesOnlyText() {
        // equal() quotes text but not 5 or true; like() wraps the text in % and doubles the
        // apostrophe; in() quotes each value. With no connector called, conditions are joined by
        // and. After or(), each following condition is joined by or.
        assertEquals("select * from sys_chat where supIdentify=5 and content like '%it''s%' or identify in ('a','b') or isToPortal=true",
                new QueryBuilder().selectFrom("sys_chat").where().equal("supIdentify", 5).like("content", "it's")
                        .or().in("identify", "a", "b").equal("isToPortal", true).toString());
        // "7" is quoted because it is passed as a String, though it reads as a number.
        assertEquals("delete from sys_inbox where identify='7'",
                new QueryBuilder().deleteFrom("sys_inbox").where().equal("identify", "7").toString());
    }

    // ============================== helpers ==============================

    /** Inserts rows 2 and 1; the live list and select() show every column back; delete() empties the table. */
    @SuppressWarnings("unchecked")
    private <T> void roundTrip(BaseEngine<?, T> engine, LiveData<List<T>> live, Class<T> type, boolean reversed) throws Exception {
        // observe() is called before the insert, because it expects the table to be empty in the
        // first live value.
        T first = row(type, 1), second = row(type, 2);
        List<List<T>> seen = live == null ? null : observe(live);
        // A typed array, as the screens pass: a generic varargs call would pass an Object[].
        T[] rows = (T[]) Array.newInstance(type, 2);
        // Row 2 goes in first. select() is still expected to return row 1 first, so insert order
        // does not decide the result.
        rows[0] = second;
        rows[1] = first;
        engine.insert(rows);
        waitFor(type.getSimpleName() + " rows", () -> rows(engine.select()).size() == 2);
        // props() compares every getter, so a column that was not stored or was read back wrong
        // shows as a differing value.
        assertEquals(type.getSimpleName(), props(Arrays.asList(first, second)), props(rows(engine.select())));
        if (seen != null) {
            waitFor(type.getSimpleName() + " live rows", () -> last(seen).size() == 2);
            assertEquals(type.getSimpleName(), props(reversed ? Arrays.asList(second, first) : Arrays.asList(first, second)), props(last(seen)));
        }
        // rows() subscribes the delete observable; without a subscriber it would not run.
        rows(engine.delete());
        assertEquals(type.getSimpleName(), 0, rows(engine.select()).size());
    }

    /** Observes a live list until its first (empty) value, and records each later one. */
    private <T> List<List<T>> observe(LiveData<List<T>> live) {
        // observeForever needs no lifecycle owner; each emitted list is appended, so the last
        // entry is the current one.
        List<List<T>> seen = new ArrayList<>();
        live.observeForever((Observer<List<T>>) seen::add);
        waitFor("the first live list", () -> !seen.isEmpty());
        // The first value must be empty, so this must be called before any row of that table is
        // inserted.
        assertEquals(0, last(seen).size());
        return seen;
    }

    private static <T> List<T> last(List<List<T>> seen) {
        // Before the first emission this gives an empty list, so callers' size checks read 0
        // instead of failing.
        return seen.isEmpty() ? new ArrayList<>() : seen.get(seen.size() - 1);
    }

    /** Room refuses the main thread: the reads run on io, as the screens subscribe them. */
    private static <T> T rows(Observable<T> query) {
        // blockingFirst takes only the first emission; for a query that keeps emitting, later
        // values are not read here.
        return query.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** A row with every String, int and boolean setter given a value of its own: ids n, other ints 10 - n. */
    private static <T> T row(Class<T> type, int n) throws Exception {
        // The row class needs a public no-argument constructor.
        T row = type.getConstructor().newInstance();
        for (Method setter : type.getMethods()) {
            // Only one-argument setters. Parameter types other than String, int and boolean
            // (lists, for example) keep what the constructor gave them.
            if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) continue;
            String name = setter.getName().substring(3);
            Class<?> p = setter.getParameterTypes()[0];
            // Strings become the setter's name plus n; for example, setTitle on row 2 gives
            // "Title-2". Ints named _id or Id get n and the rest 10 - n. Booleans are true only
            // for row 1.
            if (p == String.class) setter.invoke(row, name + "-" + n);
            else if (p == int.class) setter.invoke(row, name.equals("_id") || name.equals("Id") ? n : 10 - n);
            else if (p == boolean.class || p == Boolean.class) setter.invoke(row, n == 1);
        }
        return row;
    }

    /** Every getter's value of each row. */
    private static List<Map<String, String>> props(List<?> rows) throws Exception {
        List<Map<String, String>> list = new ArrayList<>();
        for (Object row : rows) {
            // A TreeMap keeps the getters sorted, so a failed comparison prints them in name
            // order.
            Map<String, String> values = new TreeMap<>();
            for (Method getter : row.getClass().getMethods()) {
                String name = getter.getName();
                // Excluding Object's methods drops getClass(). Both get and is getters count, and
                // each value is compared as a string, so null becomes "null".
                if (getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class
                        && (name.startsWith("get") || name.startsWith("is"))) {
                    values.put(name, String.valueOf(getter.invoke(row)));
                }
            }
            list.add(values);
        }
        return list;
    }

    /**
     * Builds one form entry; action() below does the same for an action entry.
     */
    private static ChatTable.FormInfo form(String key, String value) {
        ChatTable.FormInfo info = new ChatTable.FormInfo();
        info.setKey(key);
        info.setValue(value);
        return info;
    }

    private static ChatTable.ActionInfo action(String key, String value) {
        ChatTable.ActionInfo info = new ChatTable.ActionInfo();
        info.setKey(key);
        info.setValue(value);
        return info;
    }
}
