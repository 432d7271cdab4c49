/*
 * Stand-in for the company backend that com.cn.cs.common.http.config.ServerPath names (services
 * pmss, msgs, logs, pushs, auths, taskss): every ServerPath endpoint over in-memory state (Store,
 * filled by Seed at start).
 *
 * Seeded accounts (login username = area digits + mobile, e.g. "8613800000000"):
 *   area 86, mobile 13800000000, password 123456 -> employee E001 张三 (menus, messages, to-dos)
 *   area 86, mobile 13800000001, password 123456 -> employee E002 李四
 * Employees E003 王五, E004 赵六 and E005 钱七 have no account: register one with usertype "0",
 * its emplnum and username. usertype "1" registers an outside user with a new emplnum and corpname.
 *
 * Base URL: http://127.0.0.1:port, scheme, host and port with no path, the shape of a
 * ServerPath.DOMAIN_LIST entry. Paths arrive with "/" as %2F or plain; both route alike.
 * Replies are HTTP 200 JSON objects with errcode (0 = success) and errmsg.
 * Token: header "Authorization: <token_type> <access_token>" (a bare token also works). Every path
 * without "/open/" except login and logout needs it: an unknown or expired one gets errcode 51001,
 * on which the app's RxHttpClient logs in again and resends.
 * Start: java -cp <classes>:gson-2.10.1.jar standin.server.StandInServer [port]   (default 8080)
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP calls from in-memory state, which is filled once when the server is built
 * and then shared by every request. Each route is keyed by method plus path and bound to one
 * handler. For each request, serve reads the query, the body and the token into a Call, then runs
 * the handler while holding the store's lock, so requests on the four pool threads never touch the
 * store at once. A Refusal thrown anywhere becomes an HTTP 200 reply with its errcode, other
 * runtime failures become 500, and an unmatched route becomes 404. Handlers that call user(...)
 * need a token that login issued, and register and reset each spend a code that captcha stored for
 * the same mobile digits and purpose.
 */
public final class StandInServer {

    private static final long TOKEN_SECONDS = 7200;
    private static final long CAPTCHA_SECONDS = 300;
    private static final String REGISTER = "10001";
    private static final String RESET = "10002";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private interface Endpoint {
        Object handle(Call call);
    }

    /** An app-level refusal, answered as {errcode, errmsg} with HTTP 200. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query, body (JSON or form fields) and the token. */
    private static final class Call {
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Call(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** The trimmed value from the body, else from the query; null when absent. */
        String text(String key) {
            JsonElement v = body.get(key);
            String s = v == null || v.isJsonNull() ? query.get(key) : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            return s == null ? null : s.trim();
        }

        String need(String key, int code, String message) {
            String s = text(key);
            if (s == null || s.isEmpty()) throw new Refusal(code, message);
            return s;
        }

        int number(String key, int fallback) {
            String s = text(key);
            if (s == null || s.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Refusal(51002, key + "无效");
            }
        }
    }

    private StandInServer(int port) throws IOException {
        Seed.fill(store);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code last issued for a mobile ("+86-138…" or "86138…") and purpose (10001 or 10002), or null. */
    public String lastCaptcha(String mobile, String purpose) {
        synchronized (store) {
            Store.Captcha c = store.captchas.get(Store.digits(mobile) + "/" + purpose);
            return c == null ? null : c.code;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ============================== HTTP ==============================

    private void routes() {
        route("POST", "auths/oauth/token", this::login);
        route("POST", "auths/token/logout", this::logout);
        route("GET", "pmss/api/user/info", this::userInfo);
        route("GET", "pmss/api/getOrganization", this::organization);
        route("GET", "pmss/rest/sysMenuPo/selectHomeMenu", this::homeMenus);
        route("POST", "pmss/rest/sysMenuPo/insertHomeMenu", this::saveHomeMenus);
        route("POST", "pmss/rest/sysMenuPo/getMenuAndOthersByEmpCode", this::allMenus);
        route("POST", "pmss/open/user/register", this::register);
        route("POST", "pmss/open/user/reset", this::reset);
        route("GET", "pmss/api/getPrivacy", this::getPrivacy);
        route("POST", "pmss/api/setPrivacy", this::setPrivacy);
        route("GET", "pmss/open/carousel/getCarousel", this::carousel);
        route("POST", "logs/open/versionLog/version", this::version);
        route("POST", "msgs/open/captcha/get", this::captcha);
        route("GET", "msgs/open/app/get/level", this::inbox);
        route("GET", "msgs/open/app/get/menu/msg", this::chat);
        route("GET", "msgs/open/app/msg/search", this::search);
        route("POST", "msgs/open/app/delMenu", this::deleteEntry);
        route("GET", "msgs/open/app/delMenu", this::deleteMessage);
        route("POST", "pushs/api/aliBind/bind", this::bind);
        route("POST", "pushs/api/aliBind/checkBind", this::checkBind);
        route("POST", "pushs/api/aliBind/unBind", this::unBind);
        route("GET", "taskss/task/open/query", this::todo);
    }

    private void route(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            // getPath() decodes %2F to "/".
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Endpoint endpoint = routes.get(exchange.getRequestMethod() + " " + path);
            if (endpoint == null) {
                status = 404;
                reply = map("errcode", 404, "errmsg", "no such endpoint: " + exchange.getRequestMethod() + " " + path);
            } else {
                Call call = read(exchange);
                synchronized (store) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Refusal r) {
            reply = map("errcode", r.code, "errmsg", r.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = map("errcode", -1, "errmsg", "系统繁忙，请重试: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        if (type.contains("x-www-form-urlencoded")) {
            form(text).forEach(body::addProperty);
        } else if (!text.isBlank()) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (!json.isJsonObject()) throw new Refusal(41109, "缺失body参数");
                body = json.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new Refusal(41109, "body无效");
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = null;
        if (auth != null && !auth.isBlank()) {
            String[] parts = auth.trim().split("\\s+");
            token = parts[parts.length - 1];
        }
        return new Call(query, body, token);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("errcode", 0, "errmsg", "ok", "data", data);
    }

    // ============================== who is asking ==============================

    /** The user of the request's token; 51001 when it is missing, unknown or expired. */
    private Store.User user(Call call) {
        Store.Token t = call.token == null ? null : store.tokens.get(call.token);
        if (t != null && t.expiresAt < System.currentTimeMillis()) {
            store.tokens.remove(t.access);
            t = null;
        }
        if (t == null || !store.users.containsKey(t.userId)) throw new Refusal(51001, "Token无效或过期");
        return store.users.get(t.userId);
    }

    /** The employee named by key; it must exist and, when user is given, belong to that user. */
    private Store.Employee employee(Call call, String key, Store.User user) {
        String empNo = call.need(key, 41116, "缺失" + key + "参数");
        Store.Employee e = store.employees.get(empNo);
        if (e == null) throw new Refusal(46001, "没有匹配的工号");
        if (user != null && e.userId != user.id) throw new Refusal(60001, "拒绝访问此资源");
        return e;
    }

    // ============================== auths ==============================

    private Object login(Call call) {
        if (!"password".equals(call.text("grant_type"))) throw new Refusal(53001, "不支持的授予类型");
        String username = call.need("username", 41113, "缺失username参数");
        Store.User u = store.userByKey(Store.digits(username));
        if (u == null || !u.password.equals(call.text("password"))) throw new Refusal(52003, "账号或密码错误");
        Store.Token t = new Store.Token();
        t.access = UUID.randomUUID().toString();
        t.refresh = UUID.randomUUID().toString();
        t.userId = u.id;
        t.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        store.tokens.put(t.access, t);
        return map("errcode", 0, "errmsg", "ok", "access_token", t.access, "token_type", "bearer",
                "refresh_token", t.refresh, "expires_in", TOKEN_SECONDS, "user_info", map("username", username));
    }

    private Object logout(Call call) {
        if (call.token != null) store.tokens.remove(call.token);
        return map("errcode", 0, "errmsg", "ok");
    }

    // ============================== pmss ==============================

    private Object userInfo(Call call) {
        Store.User u = user(call);
        List<Object> emps = new ArrayList<>();
        for (Store.Employee e : store.employees.values()) {
            if (e.userId != u.id) continue;
            Store.Dept company = store.company(e.deptNo);
            Store.Dept dept = store.dept(e.deptNo);
            emps.add(map("id", e.id, "empNo", e.empNo, "empName", e.name, "empPostion", e.position,
                    "companyNo", company == null ? "" : company.code, "corpName", e.corpName, "deptNo", e.deptNo,
                    "email", e.email, "departName", dept == null ? "" : dept.name));
        }
        return ok(map("id", u.id, "name", u.name, "password", "", "mobile", u.mobile, "employeeUserDtos", emps));
    }

    private Object organization(Call call) {
        user(call);
        List<Object> companies = new ArrayList<>();
        for (Store.Dept d : store.depts) {
            if (d.parent == null) companies.add(deptNode(d));
        }
        return ok(companies);
    }

    private Map<String, Object> deptNode(Store.Dept d) {
        List<Object> sub = new ArrayList<>();
        for (Store.Dept child : store.depts) {
            if (d.code.equals(child.parent)) sub.add(deptNode(child));
        }
        List<Object> staff = new ArrayList<>();
        for (Store.Employee e : store.employees.values()) {
            if (d.code.equals(e.deptNo)) {
                staff.add(map("name", e.name, "userId", e.empNo, "position", e.position,
                        "telephone", e.telephone, "extendNumber", e.extendNumber));
            }
        }
        return map("code", d.code, "name", d.name, "dept", sub, "user", staff);
    }

    private Map<String, Object> menuItem(Store.Menu m, int sort) {
        Store.MenuGroup g = store.menuGroups.stream().filter(x -> x.id == m.groupId).findFirst().orElseThrow();
        return map("menuGroupId", g.id, "menuId", m.id, "name", m.name, "icon", m.icon, "url", m.url,
                "sort", sort, "menuGroupName", g.name, "menuGroupSort", g.sort);
    }

    private Object homeMenus(Call call) {
        Store.Employee e = employee(call, "userId", user(call));
        List<Object> children = new ArrayList<>();
        for (int i = 0; i < e.homeMenus.size(); i++) {
            children.add(menuItem(store.menus.get(e.homeMenus.get(i)), i));
        }
        return ok(map("sysMenuGroupDtoList", List.of(map("children", children))));
    }

    private Object saveHomeMenus(Call call) {
        Store.Employee e = employee(call, "empNo", user(call));
        String empId = call.text("empId");
        if (empId != null && !empId.isEmpty() && call.number("empId", -1) != e.id) throw new Refusal(51002, "id无效");
        JsonElement ids = call.body.get("menuId");
        if (ids == null || !ids.isJsonArray()) throw new Refusal(41115, "缺失menuId参数");
        Set<String> chosen = new LinkedHashSet<>();
        for (JsonElement id : (JsonArray) ids) {
            String menuId = id.isJsonNull() ? "" : id.getAsString();
            if (!store.menus.containsKey(menuId)) throw new Refusal(51002, "id无效: " + menuId);
            chosen.add(menuId);
        }
        e.homeMenus.clear();
        e.homeMenus.addAll(chosen);
        return map("errcode", 0, "errmsg", "ok");
    }

    private Object allMenus(Call call) {
        employee(call, "empCode", user(call));
        List<Store.MenuGroup> groups = new ArrayList<>(store.menuGroups);
        groups.sort(Comparator.comparingInt(g -> g.sort));
        List<Object> list = new ArrayList<>();
        for (Store.MenuGroup g : groups) {
            List<Object> children = new ArrayList<>();
            store.menus.values().stream().filter(m -> m.groupId == g.id).sorted(Comparator.comparingInt(m -> m.sort))
                    .forEach(m -> children.add(menuItem(m, m.sort)));
            list.add(map("menuGroupId", g.id, "menuGroupName", g.name, "menuGroupSort", g.sort, "children", children));
        }
        return ok(map("sysMenuGroupDtoList", list));
    }

    /** Checks the code issued for mobile and purpose, and spends it. */
    private void spendCaptcha(String mobileKey, String purpose, String code) {
        Store.Captcha c = store.captchas.get(mobileKey + "/" + purpose);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code)) {
            throw new Refusal(47102, "验证码错误，请重试");
        }
        store.captchas.remove(mobileKey + "/" + purpose);
    }

    private Object register(Call call) {
        String name = call.need("username", 41008, "缺失用户姓名（username）");
        String mobile = call.need("mobile", 41004, "缺失mobile参数");
        String password = call.need("password", 41113, "缺失password参数");
        String userType = call.need("usertype", 41007, "缺失用户类型（usertype）");
        String empNo = call.need("emplnum", 41116, "缺失empNo参数");
        String key = Store.digits(mobile);
        if (store.userByKey(key) != null) throw new Refusal(56001, "该手机号已被注册");
        Store.Employee e = store.employees.get(empNo);
        String corpName = "";
        if ("0".equals(userType)) {
            // Staff: the work number and name must match a record with no account yet.
            if (e == null || !e.name.equals(name)) throw new Refusal(46001, "没有匹配的工号、姓名组合");
            if (e.userId != 0) throw new Refusal(56002, "该用户已存在");
        } else if ("1".equals(userType)) {
            // Others: a new record with a new work number, under corpname.
            corpName = call.need("corpname", 41009, "缺失用户公司（corpname）");
            if (e != null) throw new Refusal(56002, "该用户已存在");
        } else {
            throw new Refusal(51005, "用户类型无效");
        }
        spendCaptcha(key, REGISTER, call.text("smscode"));
        // "+86-13800000000": area before the last "-", phone after it.
        int dash = mobile.lastIndexOf('-');
        String area = dash < 0 ? "" : mobile.substring(0, dash);
        String phone = dash < 0 ? mobile : mobile.substring(dash + 1);
        if (e == null) {
            Store.Dept company = null;
            for (Store.Dept d : store.depts) {
                if (d.parent == null && d.name.equals(corpName)) company = d;
            }
            e = store.addEmployee(empNo, name, "", company == null ? "" : company.code, "", phone, "");
            e.corpName = corpName;
        }
        e.userId = store.addUser(name, area, phone, password).id;
        return map("errcode", 0, "errmsg", "注册成功");
    }

    private Object reset(Call call) {
        String key = Store.digits(call.need("mobile", 41004, "缺失mobile参数"));
        Store.User u = store.userByKey(key);
        if (u == null) throw new Refusal(46003, "没有找到对应的手机账号");
        String password = call.need("password", 41113, "缺失password参数");
        spendCaptcha(key, RESET, call.text("smscode"));
        u.password = password;
        // A new password ends the user's sessions.
        store.tokens.values().removeIf(t -> t.userId == u.id);
        return map("errcode", 0, "errmsg", "密码重置成功");
    }

    private Map<String, Object> privacy(Store.Employee e) {
        return map("empNo", e.empNo, "onEmp", e.onEmp, "onPhone", e.onPhone, "onQrCode", e.onQrCode);
    }

    private Object getPrivacy(Call call) {
        return ok(privacy(employee(call, "empNo", user(call))));
    }

    private Object setPrivacy(Call call) {
        Store.Employee e = employee(call, "empNo", user(call));
        e.onEmp = call.number("onEmp", e.onEmp) != 0 ? 1 : 0;
        e.onPhone = call.number("onPhone", e.onPhone) != 0 ? 1 : 0;
        e.onQrCode = call.number("onQrCode", e.onQrCode) != 0 ? 1 : 0;
        return ok(privacy(e));
    }

    private Object carousel(Call call) {
        List<Object> list = new ArrayList<>();
        store.banners.stream().sorted(Comparator.comparingInt(b -> b.sort)).forEach(b ->
                list.add(map("title", b.title, "text", b.text, "imageUrl", b.imageUrl, "linkUrl", b.linkUrl)));
        return ok(list);
    }

    // ============================== logs ==============================

    private Object version(Call call) {
        String app = call.need("appPackage", 41106, "缺失app_package参数");
        String device = call.text("device");
        String version = call.text("version");
        int build = call.number("build", 0);
        Store.Release newest = null;
        boolean must = false;
        for (Store.Release r : store.releases) {
            if (!r.appPackage.equals(app) || (device != null && !r.device.equalsIgnoreCase(device))) continue;
            if (compare(r.version, r.build, version, build) <= 0) continue;
            must |= r.must;
            if (newest == null || compare(r.version, r.build, newest.version, newest.build) > 0) newest = r;
        }
        return ok(map("isHave", newest == null ? 0 : 1, "isMust", must ? 1 : 0, "detail", newest == null ? "" : newest.detail));
    }

    /** Compares dotted versions part by part as numbers, then builds. */
    private static int compare(String v1, int b1, String v2, int b2) {
        String[] a = String.valueOf(v1).split("\\."), b = String.valueOf(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? Store.digits(a[i]) : "", y = i < b.length ? Store.digits(b[i]) : "";
            int c = Long.compare(x.isEmpty() ? 0 : Long.parseLong(x), y.isEmpty() ? 0 : Long.parseLong(y));
            if (c != 0) return c;
        }
        return Integer.compare(b1, b2);
    }

    // ============================== msgs ==============================

    private Object captcha(Call call) {
        String key = Store.digits(call.need("mobile", 41004, "缺失mobile参数"));
        if (key.isEmpty()) throw new Refusal(41004, "缺失mobile参数");
        String purpose = call.text("codeType");
        boolean registered = store.userByKey(key) != null;
        if (REGISTER.equals(purpose)) {
            if (registered) throw new Refusal(56001, "该手机号已被注册");
        } else if (RESET.equals(purpose)) {
            if (!registered) throw new Refusal(46003, "没有找到对应的手机账号");
        } else {
            throw new Refusal(51002, "codeType无效");
        }
        Store.Captcha c = new Store.Captcha();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiresAt = System.currentTimeMillis() + CAPTCHA_SECONDS * 1000;
        store.captchas.put(key + "/" + purpose, c);
        // The code itself goes out by SMS only, never in the reply.
        String timeout = LocalDateTime.now().plusSeconds(CAPTCHA_SECONDS).format(Store.TIME);
        return ok(map("expiresIn", CAPTCHA_SECONDS, "timeout", timeout));
    }

    /** The employee's messages, newest first, optionally of one source. */
    private List<Store.Message> messagesOf(String empNo, Integer menuId) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if (m.empNo.equals(empNo) && (menuId == null || m.menuId == menuId)) list.add(m);
        }
        list.sort(Comparator.comparing((Store.Message m) -> m.createTime)
                .thenComparingInt(m -> Integer.parseInt(m.id)).reversed());
        return list;
    }

    private static Map<String, Object> body(Store.Message m) {
        List<Object> form = new ArrayList<>();
        for (String[] p : m.form) form.add(map("key", p[0], "value", p[1]));
        List<Object> btn = new ArrayList<>();
        for (String[] p : m.btn) btn.add(map("name", p[0], "url", p[1]));
        return map("mailType", m.mailType, "optionCode", m.optionCode, "name", m.sender, "title", m.title,
                "content", m.content, "status", m.status, "iconUrl", m.iconUrl, "createTime", m.createTime,
                "form", form, "btn", btn);
    }

    private static Map<String, Object> record(Store.Message m) {
        return map("id", m.id, "createTime", m.createTime, "body", body(m));
    }

    private Object inbox(Call call) {
        Store.Employee e = employee(call, "userId", null);
        Map<Integer, List<Store.Message>> bySource = new LinkedHashMap<>();
        for (Store.Message m : messagesOf(e.empNo, null)) {
            bySource.computeIfAbsent(m.menuId, k -> new ArrayList<>()).add(m);
        }
        List<Object> entries = new ArrayList<>();
        // Sources in order of their newest message, newest first.
        bySource.forEach((menuId, list) -> {
            Store.Source s = store.sources.get(menuId);
            long unread = list.stream().filter(m -> !m.read).count();
            entries.add(map("menuId", menuId, "name", s == null ? "" : s.name, "iconUrl", s == null ? "" : s.iconUrl,
                    "createTime", list.get(0).createTime, "unreadMsgCount", unread, "msg", List.of(record(list.get(0)))));
        });
        return ok(entries);
    }

    private Object chat(Call call) {
        Store.Employee e = employee(call, "userId", null);
        int menuId = call.number("menuId", -1);
        if (menuId < 0) throw new Refusal(41115, "缺失menuId参数");
        int current = Math.max(1, call.number("current", 1));
        int size = Math.min(100, Math.max(1, call.number("size", 20)));
        int total = call.number("total", 0);
        List<Store.Message> list = messagesOf(e.empNo, menuId);
        // Pages count from the total the client saw first, so messages that came since don't shift them.
        int skip = total > 0 && total <= list.size() ? list.size() - total : 0;
        int from = Math.min(list.size(), skip + (current - 1) * size);
        int to = Math.min(list.size(), from + size);
        List<Object> records = new ArrayList<>();
        for (Store.Message m : list.subList(from, to)) {
            m.read = true;
            records.add(record(m));
        }
        return ok(map("page", map("total", list.size(), "current", current, "size", size, "records", records)));
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})");

    /** "2024-3-5", "2024-03-05", "2024/03/05 10:00" or "20240305"; null when absent or unreadable. */
    private static LocalDate date(String s) {
        Matcher m = s == null ? null : DATE.matcher(s);
        if (m == null || !m.find()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object search(Call call) {
        Store.Employee e = employee(call, "userId", null);
        String item = call.text("item") == null ? "" : call.text("item");
        LocalDate start = date(call.text("startDate"));
        LocalDate end = date(call.text("endDate"));
        List<Object> hits = new ArrayList<>();
        for (Store.Message m : messagesOf(e.empNo, null)) {
            LocalDate day = date(m.createTime);
            if ((start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) continue;
            boolean match = m.title.contains(item) || m.content.contains(item) || m.sender.contains(item);
            for (String[] p : m.form) match |= p[1].contains(item);
            if (match) hits.add(map("msgtype", m.mailType, "createTime", m.createTime, "body", body(m)));
        }
        return ok(hits);
    }

    /** POST {menuId, userId}: removes the employee's inbox entry with its messages. */
    private Object deleteEntry(Call call) {
        Store.Employee e = employee(call, "userId", null);
        int menuId = call.number("menuId", -1);
        if (menuId < 0) throw new Refusal(41115, "缺失menuId参数");
        if (!store.messages.removeIf(m -> m.empNo.equals(e.empNo) && m.menuId == menuId)) {
            throw new Refusal(48015, "删除失败");
        }
        return map("errcode", 0, "errmsg", "ok");
    }

    /** GET ?msgId: removes one message. */
    private Object deleteMessage(Call call) {
        String id = call.need("msgId", 41115, "缺失id参数");
        if (!store.messages.removeIf(m -> m.id.equals(id))) throw new Refusal(48015, "删除失败");
        return map("errcode", 0, "errmsg", "ok");
    }

    // ============================== pushs ==============================

    private Object bind(Call call) {
        Store.Employee e = employee(call, "userId", user(call));
        Store.Binding b = new Store.Binding();
        b.account = call.need("account", 41005, "缺失pushId参数");
        b.deviceType = call.need("deviceType", 41011, "缺失deviceType参数");
        b.deviceId = call.text("deviceId");
        b.appPackage = call.text("appPackage");
        b.appVersion = call.text("appVersion");
        b.deviceModel = call.text("deviceModel");
        b.systemVersion = call.text("systemVersion");
        // One device per employee: a new binding replaces the old one.
        store.bindings.put(e.empNo, b);
        return map("errcode", 0, "errmsg", "ok");
    }

    /** 0 "ok": not bound, bind; 0 "bound": bound to this device; 56003: bound to another device. */
    private Object checkBind(Call call) {
        Store.Employee e = employee(call, "userId", user(call));
        Store.Binding b = store.bindings.get(e.empNo);
        if (b == null) return map("errcode", 0, "errmsg", "ok");
        if (b.account.equals(call.text("account")) && Objects.equals(b.deviceId, call.text("deviceId"))) {
            return map("errcode", 0, "errmsg", "bound");
        }
        return map("errcode", 56003, "errmsg", "设备已解绑");
    }

    private Object unBind(Call call) {
        Store.Employee e = employee(call, "userId", user(call));
        Store.Binding b = store.bindings.get(e.empNo);
        String account = call.text("account");
        if (b == null || (account != null && !b.account.equals(account))) throw new Refusal(46104, "移动推送账号不存在");
        store.bindings.remove(e.empNo);
        return map("errcode", 0, "errmsg", "ok");
    }

    // ============================== taskss ==============================

    private Object todo(Call call) {
        Store.Employee e = employee(call, "userId", null);
        int pending = 0, processed = 0, personal = 0;
        for (Store.Task t : store.tasks) {
            if (t.assignee.equals(e.empNo)) {
                if (t.done) processed++;
                else pending++;
            }
            if (t.initiator.equals(e.empNo)) personal++;
        }
        return ok(map("pendIngCount", pending, "processedCount", processed, "personalCount", personal));
    }
}
