// Stand-in for the app's backend (no real backend can be had here): a small HTTP server on 127.0.0.1:18080
// that answers the paths the app posts to, from the seed data in stubs/server/data.json, with paging,
// filters, accounts, and the evaluations, complaints and counters that the app posts kept in memory.
// It sits on a plain ServerSocket: com.sun.net.httpserver rejects the "//" paths that Api sends.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {
    public static final int PORT = 18080;
    /** The loopback address that the hosts file names (another one lets two test runs share a machine). */
    static final String HOST = System.getProperty("standin.host", "127.0.0.1");

    /** Paged lists: path as sent (after the first "/") -> collection [-> "key=value" fixed filter | "key" filter by that param]. */
    static final String[][] LISTS = {
            {"governmentController/app_datagrid.form", "banners"},
            {"governmentPublish/app_appDatagrid.form", "news"},
            {"EnterpriseCredit/app_creditEnterrise.form", "enterprises"},
            {"EnterpriseCredit/app_redEnterrise.form", "enterprises", "listType=red"},
            {"EnterpriseCredit/app_balckEnterrise.form", "enterprises", "listType=black"},
            {"appCreditTourManage/app_hotelAndFoodPrise.form", "enterprises"},
            {"creditTourManageControllerLBS/app_hotelAndFoodPriseLBS.form", "enterprises"},
            {"CreditTourManage/app_foodPrise.form", "enterprises", "industryType=canYin"},
            {"CreditTourManage/app_hotelPrise.form", "enterprises", "industryType=jiuDian"},
            {"dictionaryDetailController/app_datagrid.form", "dictionary"},
            {"fwHospitalController/app_datagrid.form", "hospitals"},
            {"fwTicketController/app_dataGrid.form", "tickets"},
            {"fwshoppingController/app_datagrid.form", "shops"},
            {"fwRentCarController/app_datagrid.form", "rentCars"},
            {"fwGasStationController/app_dataGrid.form", "gasStations"},
            {"fwActivity/app_dataGrid.form", "activities"},
            {"fwEntertainmentController/app_dataGrid.form", "entertainments"},
            {"routeController/app_queryRoute.form", "routes"},
            {"tourista/app_datagrid.form", "scenicSpots"},
            {"travelAgency/app_travelAgency.form", "travelAgencies"},
            {"countryTour/app_countryTourEnterrise.form", "countryTours"},
            {"/xyyTravelWarningController/app_datagrid.form", "travelWarnings"},
            {"/xyyTrafficJamController/app_datagrid.form", "trafficJams"},
            {"userCommentController/app_datagrid_user.form", "comments", "clickTimuserName"},
            {"userCommentController/app_datagrid_enterpriseID.form", "comments", "objectId"},
            {"userComplaintController/app_datagrid_user.form", "complaints", "clickTimuserName"},
            {"tagPublish/app_dataGrid.form", "tags"},
            {"enterprise_tableAction!datagrid.action", "enterpriseTable"},
    };
    static final String[][] BY_ID = {
            {"fwActivity/app_appGetById.form", "activities"},
            {"governmentPublish/app_appGetById.form", "news"},
            {"routeController/app_appGetById.form", "routes"},
    };
    /** Posts that are stored: path -> collection. */
    static final String[][] ADDS = {
            {"userCommentController/app_datagrid_add.form", "comments"},
            {"userComplaintController/app_AddComplaint.form", "complaints"},
            {"mcustomerInformationAction!add.action", "customerInformation"},
            {"appModuleClickController/app_insert.form", "moduleClicks"},
            {"InstallCountManage/app_saveInstallCount.form", "installCounts"},
    };
    /** Params matched exactly against the row's field of the same name, when sent non-empty. */
    static final String[] EXACT = {"enterPriseType", "shoppingModuleType", "entertainmentType", "tagType", "typeCode", "appmodule"};

    static JSONObject data;
    static boolean log;

    /** Starts the server once per JVM (also across class loaders, e.g. Robolectric's); returns at once. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("standin.server.started") != null) return;
            try {
                load();
                final ServerSocket ss = new ServerSocket(PORT, 50, InetAddress.getByName(HOST));
                daemon(() -> {
                    while (true) {
                        try {
                            final Socket s = ss.accept();
                            daemon(() -> serve(s));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: cannot start on " + HOST + ":" + PORT, e);
            }
            System.setProperty("standin.server.started", "true");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        log = true;
        start();
        System.out.println("stand-in server on http://" + HOST + ":" + PORT + "/ (data " + dataFile() + ")");
        Thread.currentThread().join();
    }

    static String dataFile() {
        return System.getProperty("standin.data", "stubs/server/data.json");
    }

    static void load() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile())), StandardCharsets.UTF_8), Feature.OrderedField);
        // Rows that carry "daysAgo" are dated that many days before today, so "recentDays" keeps working.
        for (String name : data.keySet()) {
            if (!(data.get(name) instanceof JSONArray)) continue;
            for (Object o : data.getJSONArray(name)) {
                JSONObject row = (JSONObject) o;
                if (row.containsKey("daysAgo")) {
                    String when = time(System.currentTimeMillis() - row.getIntValue("daysAgo") * 86400000L);
                    row.put("lastCreateTimeStr", when);
                    row.put("releaseTimeStr", when);
                }
            }
        }
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        t.start();
    }

    // ---- HTTP: one request per connection, answered with "Connection: close" ----

    static void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(10000);
            InputStream in = sock.getInputStream();
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
            }
            if (request.length < 2) return;
            OutputStream out = sock.getOutputStream();
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes());
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int n = 0, r; n < body.length; n += r) if ((r = in.read(body, n, body.length - n)) < 0) break;
            String target = request[1];
            int q = target.indexOf('?');
            Map<String, String> params = new HashMap<>();
            if (q >= 0) form(target.substring(q + 1), params);
            form(new String(body, StandardCharsets.UTF_8), params);
            String path = decode((q >= 0 ? target.substring(0, q) : target).replace("+", "%2B")).substring(1);
            Object[] answer;
            synchronized (StandInServer.class) {
                answer = answer(path, params);
            }
            if (log) System.out.println(request[0] + " /" + path + " " + params + " -> " + answer[0]);
            byte[] bytes = answer[2] instanceof byte[] ? (byte[]) answer[2] : JSON.toJSONString(answer[2]).getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: " + answer[1] + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            if (log) e.printStackTrace();
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') b.write(c);
        return b.toString("UTF-8");
    }

    static void form(String s, Map<String, String> params) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- the answers: {status, content type, JSON value or bytes} ----

    static Object[] json(Object o) {
        return new Object[]{"200 OK", "application/json;charset=UTF-8", o};
    }

    static Object[] notFound(String msg) {
        return new Object[]{"404 Not Found", "application/json;charset=UTF-8", result(false, msg)};
    }

    static JSONObject result(boolean success, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("success", success);
        r.put("msg", msg);
        return r;
    }

    static Object[] answer(String path, Map<String, String> p) {
        for (String[] l : LISTS) if (l[0].equals(path)) return json(list(l, p));
        for (String[] l : BY_ID) {
            if (!l[0].equals(path)) continue;
            for (JSONObject row : rows(l[1])) if (row.getString("id") != null && row.getString("id").equals(p.get("id"))) return json(row);
            return notFound("记录不存在");
        }
        for (String[] l : ADDS) if (l[0].equals(path)) return json(add(l[1], p));
        switch (path) {
            case "appUserController/app_appRegister.form": return json(register(p));
            case "appUserController/app_appLogin.form": return json(login(p));
            case "appUserController/app_updataUser.form": return json(updateUser(p));
            case "weatherController/app_getWeather.form": return json(data.getJSONObject("weather"));
            case "appVersionController/app_AppVersionsByAppType.form":
                for (JSONObject v : rows("versions")) if (v.getString("appType").equals(p.getOrDefault("appType", "Android"))) return json(v);
                return notFound("没有该类型的版本");
        }
        if (path.startsWith("img/") && path.endsWith(".png")) return new Object[]{"200 OK", "image/png", png(path.hashCode())};
        if (path.startsWith("apk/") && path.endsWith(".apk")) {
            byte[] emptyZip = new byte[22];
            emptyZip[0] = 'P'; emptyZip[1] = 'K'; emptyZip[2] = 5; emptyZip[3] = 6;
            return new Object[]{"200 OK", "application/vnd.android.package-archive", emptyZip};
        }
        return notFound("no such path: /" + path);
    }

    static List<JSONObject> rows(String name) {
        if (!(data.get(name) instanceof JSONArray)) data.put(name, new JSONArray());
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : data.getJSONArray(name)) rows.add((JSONObject) o);
        return rows;
    }

    static JSONObject list(String[] l, Map<String, String> p) {
        List<JSONObject> kept = new ArrayList<>();
        String search = !isEmpty(p.get("enterpriseAllName")) ? p.get("enterpriseAllName") : p.get("enterpriseName");
        int start = intParam(p, "startCode", -1), end = intParam(p, "endCode", -1), days = intParam(p, "recentDays", 0);
        next:
        for (JSONObject row : rows(l[1])) {
            if (l.length > 2) {
                int eq = l[2].indexOf('=');
                String key = eq < 0 ? l[2] : l[2].substring(0, eq);
                if (!(eq < 0 ? p.getOrDefault(key, "") : l[2].substring(eq + 1)).equals(row.getString(key))) continue;
            }
            for (String key : EXACT) if (!isEmpty(p.get(key)) && !p.get(key).equals(row.getString(key))) continue next;
            if (!isEmpty(search) && !(contains(row, "enterpriseAllName", search) || contains(row, "enterpriseName", search))) continue;
            if (start >= 0 || end >= 0) {
                JSONObject rate = row.getJSONObject("enterpriseRate");
                int score = rate == null ? -1 : rate.getIntValue("totalScore");
                if (rate == null || (start >= 0 && score < start) || (end >= 0 && score >= end)) continue;
            }
            if (days > 0 && row.containsKey("daysAgo") && row.getIntValue("daysAgo") > days) continue;
            kept.add(row);
        }
        int size = Math.max(1, intParam(p, "rows", 9)), page = Math.max(1, intParam(p, "page", 1));
        JSONObject r = new JSONObject(true);
        r.put("total", kept.size());
        r.put("rows", kept.subList(Math.min(kept.size(), (page - 1) * size), Math.min(kept.size(), page * size)));
        return r;
    }

    static JSONObject add(String name, Map<String, String> p) {
        JSONObject row = new JSONObject(true);
        row.putAll(p);
        String now = time(System.currentTimeMillis());
        if (name.equals("comments")) {
            if (isEmpty(p.get("clickTimuserName")) || isEmpty(p.get("objectId"))) return result(false, "请先登录并选择评价对象");
            try {
                row.put("commemtScore", String.valueOf(Float.parseFloat(p.get("commemtScore"))));
            } catch (RuntimeException e) {
                return result(false, "请选择评分");
            }
            row.put("commemt", p.getOrDefault("commemt", ""));
            row.put("enterpriseName", enterpriseName(p.get("objectId")));
            row.put("commentTime_str", now);
        } else if (name.equals("complaints")) {
            if (isEmpty(p.get("enterpriseName")) || isEmpty(p.get("complaint"))) return result(false, "请填写投诉对象和投诉原因");
            row.put("complaintTime_str", now);
        }
        int count = 1;
        for (JSONObject old : rows(name)) if (old.entrySet().containsAll(p.entrySet())) count++;
        row.put("id", name + "-" + (rows(name).size() + 1));
        if (!name.equals("comments") && !name.equals("complaints")) row.put("time", now);
        data.getJSONArray(name).add(0, row); // newest first
        JSONObject r = result(true, name.equals("comments") ? "评价成功" : name.equals("complaints") ? "投诉成功" : "保存成功");
        r.put("obj", name.equals("moduleClicks") || name.equals("installCounts") ? count : row);
        return r;
    }

    static String enterpriseName(String id) {
        for (String name : new String[]{"enterprises", "travelAgencies", "countryTours"})
            for (JSONObject e : rows(name))
                if (id.equals(e.getString("enterpriseRegisterID")))
                    return e.containsKey("enterpriseAllName") ? e.getString("enterpriseAllName") : e.getString("enterpriseName");
        return "";
    }

    // ---- accounts ----

    static JSONObject user(String loginName) {
        for (JSONObject u : rows("users")) if (u.getString("loginName").equals(loginName)) return u;
        return null;
    }

    static JSONObject register(Map<String, String> p) {
        String name = p.get("loginName"), password = p.get("password");
        if (isEmpty(name) || isEmpty(password)) return result(false, "用户名和密码不能为空");
        if (user(name) != null) return result(false, "用户名已存在");
        JSONObject u = new JSONObject(true);
        u.put("loginName", name);
        u.put("password", password);
        u.put("email", p.get("email"));
        u.put("phoneNumber", p.get("phoneNumber"));
        data.getJSONArray("users").add(u);
        return result(true, "注册成功");
    }

    static JSONObject login(Map<String, String> p) {
        JSONObject u = user(p.getOrDefault("loginName", ""));
        if (u == null) return result(false, "用户不存在");
        if (!u.getString("password").equals(p.get("password"))) return result(false, "密码错误");
        JSONObject r = result(true, "登录成功"), obj = new JSONObject(true);
        obj.putAll(u);
        obj.remove("password");
        r.put("obj", obj);
        return r;
    }

    static JSONObject updateUser(Map<String, String> p) {
        JSONObject u = user(p.getOrDefault("loginName", ""));
        if (u == null) return result(false, "用户不存在");
        if (!u.getString("password").equals(p.get("oldPassword"))) return result(false, "旧密码输入错误");
        if (isEmpty(p.get("newPassword"))) return result(false, "新密码不能为空");
        u.put("password", p.get("newPassword"));
        if (!isEmpty(p.get("email"))) u.put("email", p.get("email"));
        return result(true, "修改成功，请重新登录");
    }

    // ---- helpers ----

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean contains(JSONObject row, String key, String text) {
        return row.getString(key) != null && row.getString(key).contains(text);
    }

    static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A 16x16 PNG of one light colour taken from the seed. */
    static byte[] png(int seed) {
        int w = 16;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (0x80 | (seed >> (8 * ((x - 1) % 3))) & 0x7f);
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw);
            }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(new byte[]{(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
        out.write(t);
        out.write(body);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
