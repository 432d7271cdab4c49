/*
 * Stand-in part: the in-memory state of the stand-in backend (see StandInServer). Plain records
 * with the lookups the endpoints share; Seed fills it at start.
 */
package standin.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An app account. key = area digits + phone, e.g. "8613800000000" (the login username). */
    static final class User {
        int id;
        String name, key, mobile, password;
    }

    /** A staff record of the organisation; userId 0 while it has no app account. */
    static final class Employee {
        int id, userId;
        String empNo, name, position = "", deptNo = "", corpName = "", email = "", telephone = "", extendNumber = "";
        int onEmp = 1, onPhone = 1, onQrCode = 0;
        final List<String> homeMenus = new ArrayList<>();
    }

    /** A department; one with no parent is a company. */
    static final class Dept {
        String code, name, parent;
    }

    static final class MenuGroup {
        int id, sort;
        String name;
    }

    static final class Menu {
        String id, name, icon, url;
        int groupId, sort;
    }

    static final class Banner {
        String title, text, imageUrl, linkUrl;
        int sort;
    }

    static final class Release {
        String appPackage, device, version, detail;
        int build;
        boolean must;
    }

    static final class Task {
        String assignee, initiator;
        boolean done;
    }

    /** A message source: one inbox entry per source that has messages for an employee. */
    static final class Source {
        int menuId;
        String name, iconUrl;
    }

    static final class Message {
        String id, empNo, createTime, mailType, optionCode = "", sender = "", title = "", content = "", status = "", iconUrl = "";
        int menuId;
        boolean read;
        final List<String[]> form = new ArrayList<>();
        final List<String[]> btn = new ArrayList<>();
    }

    static final class Token {
        String access, refresh;
        int userId;
        long expiresAt;
    }

    static final class Captcha {
        String code;
        long expiresAt;
    }

    static final class Binding {
        String account, deviceId, deviceType, appPackage, appVersion, deviceModel, systemVersion;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Employee> employees = new LinkedHashMap<>();
    final List<Dept> depts = new ArrayList<>();
    final List<MenuGroup> menuGroups = new ArrayList<>();
    final Map<String, Menu> menus = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Release> releases = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final Map<Integer, Source> sources = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** Keyed by mobile digits + "/" + purpose (10001 register, 10002 reset). */
    final Map<String, Captcha> captchas = new HashMap<>();
    /** Keyed by empNo. */
    final Map<String, Binding> bindings = new HashMap<>();

    private int nextUser = 1, nextEmployee = 1, nextMessage = 1;

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    User userByKey(String key) {
        for (User u : users.values()) {
            if (u.key.equals(key)) return u;
        }
        return null;
    }

    Dept dept(String code) {
        for (Dept d : depts) {
            if (d.code.equals(code)) return d;
        }
        return null;
    }

    /** The company (top department) above a department, or null. */
    Dept company(String deptNo) {
        Dept d = dept(deptNo);
        while (d != null && d.parent != null) d = dept(d.parent);
        return d;
    }

    // ---- used by Seed and by register ----

    User addUser(String name, String area, String phone, String password) {
        User u = new User();
        u.id = nextUser++;
        u.name = name;
        u.key = digits(area) + digits(phone);
        u.mobile = phone;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    Employee addEmployee(String empNo, String name, String position, String deptNo, String email, String telephone, String extendNumber) {
        Employee e = new Employee();
        e.id = nextEmployee++;
        e.empNo = empNo;
        e.name = name;
        e.position = position;
        e.deptNo = deptNo;
        e.email = email;
        e.telephone = telephone;
        e.extendNumber = extendNumber;
        Dept company = company(deptNo);
        e.corpName = company == null ? "" : company.name;
        employees.put(empNo, e);
        return e;
    }

    void addDept(String code, String name, String parent) {
        Dept d = new Dept();
        d.code = code;
        d.name = name;
        d.parent = parent;
        depts.add(d);
    }

    void addMenuGroup(int id, String name, int sort) {
        MenuGroup g = new MenuGroup();
        g.id = id;
        g.name = name;
        g.sort = sort;
        menuGroups.add(g);
    }

    void addMenu(String id, int groupId, String name, int sort) {
        Menu m = new Menu();
        m.id = id;
        m.groupId = groupId;
        m.name = name;
        m.icon = "https://apps.corp.example/icons/" + id + ".png";
        m.url = "https://apps.corp.example/app/" + id + "/index.html";
        m.sort = sort;
        menus.put(id, m);
    }

    void addBanner(String title, String text, String imageUrl, String linkUrl, int sort) {
        Banner b = new Banner();
        b.title = title;
        b.text = text;
        b.imageUrl = imageUrl;
        b.linkUrl = linkUrl;
        b.sort = sort;
        banners.add(b);
    }

    void addRelease(String appPackage, String version, int build, boolean must, String detail) {
        Release r = new Release();
        r.appPackage = appPackage;
        r.device = "android";
        r.version = version;
        r.build = build;
        r.must = must;
        r.detail = detail;
        releases.add(r);
    }

    void addTasks(String assignee, String initiator, boolean done, int count) {
        for (int i = 0; i < count; i++) {
            Task t = new Task();
            t.assignee = assignee;
            t.initiator = initiator;
            t.done = done;
            tasks.add(t);
        }
    }

    void addSource(int menuId, String name, String iconUrl) {
        Source s = new Source();
        s.menuId = menuId;
        s.name = name;
        s.iconUrl = iconUrl;
        sources.put(menuId, s);
    }

    /** Adds a message; form and btn take "key", "value" (or "name", "url") pairs in turn. */
    Message addMessage(String empNo, int menuId, String createTime, String mailType, String sender, String title, String content) {
        Message m = new Message();
        m.id = String.valueOf(nextMessage++);
        m.empNo = empNo;
        m.menuId = menuId;
        m.createTime = createTime;
        m.mailType = mailType;
        m.sender = sender;
        m.title = title;
        m.content = content;
        messages.add(m);
        return m;
    }

    static void pairs(List<String[]> into, String... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            into.add(Arrays.copyOfRange(keyValues, i, i + 2));
        }
    }
}
