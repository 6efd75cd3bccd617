// Stand-in backend: a small working replacement for the app's HTTP backend, for local runs and tests.
// Keeps everything it is sent in memory (fresh seed per start) and answers from that store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String PREFIX = "/sslgroup/Drivernew/", NONE = "No record found", OK = "Success";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\""),
            FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    // The store. Rows are keyed with the JSON keys the app reads; state/district fields hold ids.
    // Handlers run while holding this server's monitor; synchronize on it when reading concurrently.
    public final List<Map<String, Object>> farmers = new ArrayList<>(), supervisors = new ArrayList<>(),
            sales = new ArrayList<>(), subadmins = new ArrayList<>(), states = new ArrayList<>(),
            districts = new ArrayList<>(), news = new ArrayList<>(), fertilizers = new ArrayList<>(),
            complaints = new ArrayList<>(), supportMessages = new ArrayList<>(), calls = new ArrayList<>(),
            salesCalls = new ArrayList<>(), messages = new ArrayList<>(), schedules = new ArrayList<>(),
            salesFarmers = new ArrayList<>();
    /** Uploaded files by stored name. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> log = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private int fileSeq;

    record Req(String ep, Map<String, String> p, Map<String, String> files, String host) {
        String get(String k) { String v = p.get(k); return v == null ? null : v.trim(); }
    }

    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        b.seed();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) { throw new RuntimeException(e); }
        b.executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    /** Text params of every request received at that endpoint, in order (file parts as stored file name). */
    public synchronized List<Map<String, String>> requests(String endpoint) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : log.getOrDefault(endpoint, List.of())) l.add(new LinkedHashMap<>(m));
        return l;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] data;
                synchronized (this) { data = uploads.get(path.substring(9)); }
                if (data == null) { send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, contentType(path), data);
                return;
            }
            if (!path.startsWith(PREFIX)) { json(ex, 404, res(false, "Not found")); return; }
            String ep = path.substring(PREFIX.length()).replaceAll("/+$", "");
            Map<String, String> p = new LinkedHashMap<>(), files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + server.getAddress().getPort());
            Map<String, Object> out;
            synchronized (this) {
                if (ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, ct, p, files);
                else parseQuery(new String(body, StandardCharsets.UTF_8), p);
                Map<String, String> rec = new LinkedHashMap<>(p);
                rec.putAll(files);
                log.computeIfAbsent(ep, k -> new ArrayList<>()).add(rec);
                out = handle(new Req(ep, p, files, host));
            }
            if (out == null) json(ex, 404, res(false, "Unknown endpoint " + ep));
            else json(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, res(false, "Server error: " + e));
        }
    }

    private static void json(HttpExchange ex, int code, Object o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static String contentType(String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "pdf" -> "application/pdf";
            case "txt" -> "text/plain; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    private static void parseQuery(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, String> files) {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String b = "--" + bm.group(1), s = new String(body, StandardCharsets.ISO_8859_1);
        int pos = s.indexOf(b);
        while (pos >= 0) {
            int start = pos + b.length();
            if (s.startsWith("--", start)) break;
            start = s.indexOf("\r\n", start);
            int next = start < 0 ? -1 : s.indexOf("\r\n" + b, start + 2);
            if (next < 0) break;
            String part = s.substring(start + 2, next);
            pos = next + 2;
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String headers = part.substring(0, he);
            byte[] content = part.substring(he + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher nm = NAME.matcher(headers), fm = FILENAME.matcher(headers);
            if (!nm.find()) continue;
            String name = new String(nm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (fm.find()) {
                if (content.length > 0 || !fm.group(1).isEmpty()) files.put(name, storeFile(fm.group(1), content));
            } else p.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private String storeFile(String original, byte[] data) {
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "";
        if (ext.isEmpty() || ext.length() > 5)
            ext = data.length > 3 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8 ? "jpg"
                    : data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png" : "bin";
        String name = "upload_" + (++fileSeq) + "." + ext;
        uploads.put(name, data);
        return name;
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> handle(Req r) {
        String today = LocalDate.now().toString();
        return switch (r.ep()) {
            case "Statedeatil" -> list("data", states);
            case "Districtsdeatil" -> {
                List<Map<String, Object>> l = where(districts, "state_id", r.get("state_id"));
                yield res(!l.isEmpty(), l.isEmpty() ? NONE : OK, "data", l);
            }
            case "u_signin" -> {
                String m = r.get("mobile_no");
                Map<String, Object> u;
                if (blank(m)) yield res(false, "Mobile number is required");
                if ((u = find(farmers, "Farmer_mobile", m)) != null) yield res(true, "Login successful", "type", 0, "detail", List.of(farmerOut(u)));
                if ((u = find(supervisors, "supervisor_phone", m)) != null) yield res(true, "Login successful", "type", 1, "detail", List.of(new LinkedHashMap<>(u)));
                if ((u = find(sales, "sales_phone", m)) != null) yield res(true, "Login successful", "type", 2, "detail", List.of(salesOut(u)));
                if ((u = find(subadmins, "subadmin_phone", m)) != null) yield res(true, "Login successful", "type", 3, "detail", List.of(new LinkedHashMap<>(u)));
                yield res(false, "Mobile number is not registered");
            }
            case "farmerdeatil" -> list("Details", map(farmers, this::farmerOut));
            case "farmerfulldeatil" -> {
                Map<String, Object> f = find(farmers, "Farmer_id", r.get("Farmer_id"));
                yield f == null ? res(false, "Farmer not found") : res(true, OK, "Details", List.of(farmerOut(f)));
            }
            case "searchfarmer" -> {
                String q = Optional.ofNullable(r.get("name")).orElse("").toLowerCase();
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> f : farmers) if (str(f.get("Farmer_name")).toLowerCase().contains(q)) l.add(farmerOut(f));
                yield l.isEmpty() ? res(false, "No farmer found") : res(true, OK, "Details", l);
            }
            case "latestnews" -> list("Details", reversed(news).subList(0, Math.min(3, news.size())));
            case "news" -> list("Details", reversed(news));
            case "FertiliserSechedule", "fertilizerdeatil" -> list("Details", where(fertilizers, "Farmer_id", r.get("Farmer_id")));
            case "fertilizerAdd" -> {
                String desc = r.get("desc");
                if (find(farmers, "Farmer_id", r.get("Farmer_id")) == null) yield res(false, "Farmer not found");
                if (blank(desc)) yield res(false, "Description is required");
                fertilizers.add(row("fertilizer_id", nextId(fertilizers, "fertilizer_id"), "supervisor_id", nz(r.get("supervisor_id")),
                        "Farmer_id", r.get("Farmer_id"), "fertilizer_desc", desc, "fertilizer_date", today, "fertilizer_name", desc));
                yield res(true, "Fertilizer added");
            }
            case "fertilizerupdate" -> {
                Map<String, Object> f = find(fertilizers, "fertilizer_id", r.get("fertilizer_id"));
                if (f == null) yield res(false, "Fertilizer not found");
                f.put("fertilizer_desc", nz(r.get("desc")));
                f.put("fertilizer_name", nz(r.get("desc")));
                yield res(true, "Fertilizer updated");
            }
            case "callhistoryAdd" -> {
                if (blank(r.get("supervisor_id"))) yield res(false, "Supervisor is required");
                if (find(farmers, "Farmer_id", r.get("Farmer_id")) == null) yield res(false, "Farmer not found");
                calls.add(row("supervisors_history_id", nextId(calls, "supervisors_history_id"), "supervisor_id", r.get("supervisor_id"),
                        "Farmer_id", r.get("Farmer_id"), "comment", "", "call_date", today));
                yield res(true, "Call history added");
            }
            case "Supervisorcallhistory" -> {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> c : reversed(where(calls, "supervisor_id", r.get("supervisor_id")))) {
                    Map<String, Object> f = find(farmers, "Farmer_id", str(c.get("Farmer_id")));
                    Map<String, Object> o = f == null ? row("Farmer_id", c.get("Farmer_id")) : farmerOut(f);
                    o.put("comment", c.get("comment")); o.put("supervisors_history_id", c.get("supervisors_history_id")); o.put("call_date", c.get("call_date"));
                    l.add(o);
                }
                yield list("Details", l);
            }
            case "callhistoryupdate" -> update(calls, "supervisors_history_id", r.get("supervisors_history_id"), "comment", r.get("comment"));
            case "SalescallhistoryAdd" -> {
                if (blank(r.get("sales_id"))) yield res(false, "Sales executive is required");
                if (find(salesFarmers, "Farmer_id", r.get("SalesFarmer_id")) == null) yield res(false, "Farmer not found");
                salesCalls.add(row("sales_history_id", nextId(salesCalls, "sales_history_id"), "sales_id", r.get("sales_id"),
                        "SalesFarmer_id", r.get("SalesFarmer_id"), "comment", "", "call_date", today));
                yield res(true, "Call history added");
            }
            case "Salescallhistory" -> {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> c : reversed(where(salesCalls, "sales_id", r.get("sales_id")))) {
                    Map<String, Object> f = find(salesFarmers, "Farmer_id", str(c.get("SalesFarmer_id")));
                    Map<String, Object> o = f == null ? row("Farmer_id", c.get("SalesFarmer_id")) : salesFarmerOut(f);
                    o.put("comment", c.get("comment")); o.put("sales_history_id", c.get("sales_history_id")); o.put("call_date", c.get("call_date"));
                    l.add(o);
                }
                yield list("Details", l);
            }
            case "Salescallhistoryupdate" -> update(salesCalls, "sales_history_id", r.get("sales_history_id"), "comment", r.get("comment"));
            case "createcomplaint" -> {
                if (find(farmers, "Farmer_id", r.get("Farmer_id")) == null) yield res(false, "Farmer not found");
                if (blank(r.get("message"))) yield res(false, "Message is required");
                complaints.add(row("Complaints_id", nextId(complaints, "Complaints_id"), "message", r.get("message"), "farmer_id", r.get("Farmer_id"),
                        "create_at", today, "update_at", today, "Complaint_status", "Pending"));
                yield res(true, "Complaint created successfully");
            }
            case "allcomplaint" -> list("Details", reversed(where(complaints, "farmer_id", r.get("Farmer_id"))));
            case "contectSupportmessage" -> {
                if (blank(r.get("message"))) yield res(false, "Message is required");
                supportMessages.add(row("id", nextId(supportMessages, "id"), "Farmer_id", nz(r.get("Farmer_id")), "message", r.get("message"), "create_date", today));
                yield res(true, "Message sent successfully");
            }
            case "FarmerfcmUpdate" -> fcm(farmers, "Farmer_id", r.get("Farmer_id"), r.get("fcm_tokenid"));
            case "SalesfcmUpdate" -> fcm(sales, "sales_id", r.get("sales_id"), r.get("fcm_tokenid"));
            case "channelpartnerfcmUpdate" -> fcm(subadmins, "subadmin_id", r.get("subadmin_id"), r.get("fcm_tokenid"));
            case "supervisormessageadmin" -> sendMessage("supervisor", r, null);
            case "supervisormessageList" -> messageList("supervisor", r.get("supervisor_id"), null);
            case "Salesmessageadmin" -> sendMessage("sales", r, null);
            case "SalesmessageList" -> messageList("sales", r.get("supervisor_id"), null);
            case "Channelmessageadmin" -> sendMessage("channel", r, null);
            case "ChannelmessageList" -> messageList("channel", r.get("supervisor_id"), null);
            case "supervisormessagefarmer" -> sendMessage("farmer", r, r.get("Farmer_id"));
            case "supervisormessagefarmerList" -> messageList("farmer", r.get("supervisor_id"), nz(r.get("Farmer_id")));
            case "FarmerDetailsUpdate" -> updateFarmer(r, "Farmer details updated successfully", "Farmer_name", "Farmer_email", "Farmer_State",
                    "Farmer_District", "Farmer_Tehsil", "Farmer_Village");
            case "LandDetailsUpdate" -> updateFarmer(r, "Land details updated successfully", "Land_Area", "Survey_Number", "Land_State",
                    "Land_District", "Land_Tehsil", "Land_Village", "Latitude", "Longitude");
            case "BankDetailsUpdate" -> updateFarmer(r, "Bank details updated successfully", "Bank_Name", "Bank_Branch_Name", "Account_Number", "IFSC_Code");
            case "updateLocation" -> updateFarmer(r, "Location updated successfully", "Latitude", "Longitude");
            case "FarmerPhotoUpdate" -> photo(r, "photo2");
            case "SoilPhotoUpdate" -> photo(r, "soil_photo");
            case "salesfarmer" -> {
                if (blank(r.get("Farmer_name")) || blank(r.get("Farmer_mobile")) || blank(r.get("Sales_ExecutiveID")))
                    yield res(false, "Farmer name, mobile and sales executive are required");
                String id = nextId(salesFarmers, "Farmer_id"), file = r.files().get("user_pic");
                String url = file == null ? "" : fileUrl(r, file);
                Map<String, Object> f = row("Farmer_id", id, "SalesFarmer_id", id);
                for (String k : List.of("Farmer_name", "Farmer_mobile", "Farmer_State", "Farmer_District", "Farmer_Village", "Survey_Number",
                        "Sales_ExecutiveID", "Bill_number", "total_amount", "deposit_amount", "Framert_category")) f.put(k, nz(r.get(k)));
                if (file != null) f.put("photo1", url);
                f.put("status", "pending");
                f.put("create_date", today);
                salesFarmers.add(f);
                yield res(true, "Farmer added successfully", "url", url);
            }
            case "salesfarmerAll" -> res(true, OK, "Details", map(where(salesFarmers, "Sales_ExecutiveID", r.get("Sales_ExecutiveID")), this::salesFarmerOut));
            case "ChannelAllsales" -> list("Details", map(where(sales, "channelpartner", r.get("ChannelParter_id")), this::salesOut));
            case "salesDetails" -> {
                Map<String, Object> s = find(sales, "sales_id", r.get("sales_id"));
                yield s == null ? res(false, "Sales executive not found") : res(true, OK, "Details", List.of(salesOut(s)));
            }
            case "SalesAdd" -> {
                String name = r.get("sales_name"), phone = r.get("sales_phone");
                if (blank(name) || blank(phone)) yield res(false, "Name and phone are required");
                if (find(farmers, "Farmer_mobile", phone) != null || find(supervisors, "supervisor_phone", phone) != null
                        || find(sales, "sales_phone", phone) != null || find(subadmins, "subadmin_phone", phone) != null)
                    yield res(false, "Mobile number already registered");
                sales.add(row("sales_id", nextId(sales, "sales_id"), "sales_name", name, "sales_phone", phone, "sales_state", nz(r.get("sales_state")),
                        "sales_dist", nz(r.get("sales_dist")), "channelpartner", nz(r.get("channelpartner")), "fcm_tokenid", ""));
                yield res(true, "Sales executive added successfully");
            }
            case "Schedulecalender" -> list("Details", map(where(schedules, "supervisor_id", r.get("supervisor_id")), this::scheduleOut));
            case "Schedulecalendervisit" -> {
                Map<String, Object> s = find(schedules, "Schedulecalender_id", r.get("Schedulecalender_id"));
                if (s == null) yield res(false, "Schedule not found");
                int st;
                try { st = r.get("visitStatus") == null ? 1 : Integer.parseInt(r.get("visitStatus")); }
                catch (NumberFormatException e) { yield res(false, "Invalid visit status"); }
                s.put("schedule_status", st);
                if (r.get("comment") != null) s.put("comment", r.get("comment"));
                yield res(true, "Schedule updated successfully");
            }
            default -> null;
        };
    }

    private Map<String, Object> update(List<Map<String, Object>> t, String idKey, String id, String key, String val) {
        Map<String, Object> row = find(t, idKey, id);
        if (row == null) return res(false, NONE);
        row.put(key, nz(val));
        return res(true, "Comment updated successfully");
    }

    private Map<String, Object> fcm(List<Map<String, Object>> t, String idKey, String id, String token) {
        Map<String, Object> u = find(t, idKey, id);
        if (u == null) return res(false, "User not found");
        u.put("fcm_tokenid", nz(token));
        return res(true, "Token updated successfully");
    }

    private Map<String, Object> sendMessage(String channel, Req r, String farmerId) {
        if (blank(r.get("supervisor_id"))) return res(false, "Sender is required");
        if (blank(r.get("title")) || blank(r.get("message"))) return res(false, "Title and message are required");
        if (farmerId != null || channel.equals("farmer")) {
            if (find(farmers, "Farmer_id", farmerId) == null) return res(false, "Farmer not found");
        }
        Map<String, Object> m = row("message_id", nextId(messages, "message_id"), "channel", channel, "sender_id", r.get("supervisor_id"));
        if (farmerId != null) m.put("Farmer_id", farmerId);
        m.put("title", r.get("title")); m.put("message", r.get("message")); m.put("create_date", LocalDate.now().toString());
        messages.add(m);
        return res(true, "Message sent successfully");
    }

    private Map<String, Object> messageList(String channel, String sender, String farmerId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : reversed(messages))
            if (channel.equals(m.get("channel")) && str(m.get("sender_id")).equals(sender) && (farmerId == null || farmerId.equals(str(m.get("Farmer_id")))))
                l.add(row("title", m.get("title"), "message", m.get("message"), "create_date", m.get("create_date")));
        return list("Details", l);
    }

    private Map<String, Object> updateFarmer(Req r, String msg, String... keys) {
        Map<String, Object> f = find(farmers, "Farmer_id", r.get("Farmer_id"));
        if (f == null) return res(false, "Farmer not found");
        for (String k : keys) if (r.p().containsKey(k)) f.put(k, r.get(k));
        return res(true, msg);
    }

    private Map<String, Object> photo(Req r, String key) {
        Map<String, Object> f = find(farmers, "Farmer_id", r.get("Farmer_id"));
        if (f == null) return res(false, "Farmer not found");
        String file = r.files().get("user_pic");
        if (file == null) return res(false, "Photo is required");
        String url = fileUrl(r, file);
        f.put(key, url);
        return res(true, "Photo updated successfully", "url", url);
    }

    private static String fileUrl(Req r, String stored) { return "http://" + r.host() + "/uploads/" + stored; }

    // ---------------------------------------------------------------- joins

    private String stateName(Object id) {
        Map<String, Object> s = find(states, "id", str(id));
        return s == null ? str(id) : str(s.get("name"));
    }

    private String distName(Object id) {
        Map<String, Object> d = find(districts, "dis_id", str(id));
        return d == null ? str(id) : str(d.get("dis_name"));
    }

    private Map<String, Object> farmerOut(Map<String, Object> f) {
        Map<String, Object> o = new LinkedHashMap<>(f);
        for (String k : List.of("Farmer_State", "Land_State")) if (o.containsKey(k)) o.put(k, stateName(o.get(k)));
        for (String k : List.of("Farmer_District", "Land_District")) if (o.containsKey(k)) o.put(k, distName(o.get(k)));
        return o;
    }

    private Map<String, Object> salesFarmerOut(Map<String, Object> f) { return farmerOut(f); }

    private Map<String, Object> salesOut(Map<String, Object> s) {
        Map<String, Object> o = new LinkedHashMap<>(s);
        o.put("sales_state", stateName(s.get("sales_state")));
        o.put("sales_dist", distName(s.get("sales_dist")));
        List<Map<String, Object>> fs = where(salesFarmers, "Sales_ExecutiveID", str(s.get("sales_id")));
        int accepted = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> f : fs) {
            if (!"accepted".equalsIgnoreCase(str(f.get("status")))) continue;
            accepted++;
            try { sum = sum.add(new BigDecimal(str(f.get("deposit_amount")).trim())); } catch (NumberFormatException ignored) { }
        }
        o.put("TotalFarmer", fs.size());
        o.put("AcceptFarmer", accepted);
        o.put("CollecedAmount", sum.signum() == 0 ? "0" : sum.stripTrailingZeros().toPlainString());
        return o;
    }

    private Map<String, Object> scheduleOut(Map<String, Object> s) {
        Map<String, Object> o = new LinkedHashMap<>(s);
        Map<String, Object> f = find(farmers, "Farmer_id", str(s.get("Farmer_id")));
        if (f != null) { o.put("Farmer_name", f.get("Farmer_name")); o.put("Farmer_mobile", f.get("Farmer_mobile")); }
        o.put("name", stateName(s.get("name")));
        o.put("dis_name", distName(s.get("dis_name")));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> res(boolean status, String message, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> list(String key, List<Map<String, Object>> items) {
        return items.isEmpty() ? res(false, NONE) : res(true, OK, key, items);
    }

    static LinkedHashMap<String, Object> row(Object... kv) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> find(List<Map<String, Object>> t, String key, String val) {
        if (val == null) return null;
        for (Map<String, Object> m : t) if (val.equals(str(m.get(key)))) return m;
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> t, String key, String val) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (val != null) for (Map<String, Object> m : t) if (val.equals(str(m.get(key)))) l.add(m);
        return l;
    }

    static List<Map<String, Object>> map(List<Map<String, Object>> t, java.util.function.UnaryOperator<Map<String, Object>> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : t) l.add(f.apply(m));
        return l;
    }

    static List<Map<String, Object>> reversed(List<Map<String, Object>> t) {
        List<Map<String, Object>> l = new ArrayList<>(t);
        Collections.reverse(l);
        return l;
    }

    static String nextId(List<Map<String, Object>> t, String key) {
        long max = 0;
        for (Map<String, Object> m : t) try { max = Math.max(max, Long.parseLong(str(m.get(key)))); } catch (NumberFormatException ignored) { }
        return String.valueOf(max + 1);
    }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }
    static String nz(String s) { return s == null ? "" : s; }
    static boolean blank(String s) { return s == null || s.isBlank(); }

    // ---------------------------------------------------------------- seed

    private void seed() {
        LocalDate d = LocalDate.now();
        String[][] st = {{"1", "Maharashtra"}, {"2", "Telangana"}, {"3", "Tamil Nadu"}};
        for (String[] s : st) states.add(row("id", s[0], "name", s[1]));
        String[][] ds = {{"1", "1", "Pune"}, {"2", "1", "Nashik"}, {"3", "2", "Hyderabad"}, {"4", "2", "Warangal"}, {"5", "3", "Chennai"}, {"6", "3", "Madurai"}};
        for (String[] x : ds) districts.add(row("dis_id", x[0], "state_id", x[1], "dis_name", x[2]));
        farmer("1", "Ramesh Patil", "9000000001", "ramesh.patil@example.com", "1", "1", "Shirur", "Shirur", "5", "101", "18.52", "73.85",
                "State Bank of India", "Shirur", "30000000001", "SBIN0000001");
        farmer("2", "Suresh Rao", "9000000002", "suresh.rao@example.com", "2", "4", "Hanamkonda", "Kazipet", "3", "202", "17.97", "79.59",
                "Andhra Bank", "Warangal", "30000000002", "ANDB0000002");
        farmer("3", "Anita Devi", "9000000003", "anita.devi@example.com", "3", "6", "Melur", "Melur", "2", "303", "", "",
                "Indian Bank", "Madurai", "30000000003", "IDIB0000003");
        supervisors.add(row("supervisor_id", "1", "supervisor_name", "Vijay Kumar", "supervisor_phone", "9100000001"));
        supervisors.add(row("supervisor_id", "2", "supervisor_name", "Meena Shah", "supervisor_phone", "9100000002"));
        subadmins.add(row("subadmin_id", "1", "subadmin_name", "Arjun Mehta", "subadmin_phone", "9300000001", "fcm_tokenid", ""));
        subadmins.add(row("subadmin_id", "2", "subadmin_name", "Kavita Iyer", "subadmin_phone", "9300000002", "fcm_tokenid", ""));
        salesExec("1", "Rahul Jain", "9200000001", "1", "1", "1");
        salesExec("2", "Pooja Nair", "9200000002", "2", "3", "1");
        salesExec("3", "Imran Khan", "9200000003", "3", "5", "2");
        salesFarmer("Ganesh More", "9400000001", "1", "1", "Hadapsar", "501", "1", "B-11", "5000", "1500", "both", "accepted");
        salesFarmer("Sunil Pawar", "9400000002", "1", "1", "Wagholi", "502", "1", "B-12", "2000", "700", "SSL", "pending");
        salesFarmer("Lakshmi Reddy", "9400000003", "2", "3", "Medchal", "601", "2", "B-21", "3000", "900", "Skanda", "accepted");
        String[][] ns = {{"Monsoon arrives early", "IMD expects the monsoon to reach Kerala a week early this year."},
                {"New soil testing camp", "Free soil testing will be held at the district agriculture office."},
                {"Subsidy on drip irrigation", "Farmers can apply for a 55% subsidy on drip irrigation kits."},
                {"Cotton prices rise", "Cotton prices rose by 4% in the wholesale markets this week."}};
        for (int i = 0; i < ns.length; i++)
            news.add(row("news_id", String.valueOf(i + 1), "news_title", ns[i][0], "news_desc", ns[i][1], "create_date", d.minusDays(10 - i).toString()));
        fertilizers.add(row("fertilizer_id", "1", "supervisor_id", "1", "Farmer_id", "1", "fertilizer_desc", "Urea 50 kg per acre",
                "fertilizer_date", d.minusDays(14).toString(), "fertilizer_name", "Urea 50 kg per acre"));
        fertilizers.add(row("fertilizer_id", "2", "supervisor_id", "1", "Farmer_id", "1", "fertilizer_desc", "DAP 25 kg per acre",
                "fertilizer_date", d.minusDays(3).toString(), "fertilizer_name", "DAP 25 kg per acre"));
        schedules.add(row("Schedulecalender_id", "1", "supervisor_id", "1", "Farmer_id", "1", "Farmer_name", "Ramesh Patil", "Farmer_mobile", "9000000001",
                "sdate", d.minusDays(1).toString(), "name", "1", "dis_name", "1", "comment", "Checked crop health", "schedule_status", 1));
        schedules.add(row("Schedulecalender_id", "2", "supervisor_id", "1", "Farmer_id", "2", "Farmer_name", "Suresh Rao", "Farmer_mobile", "9000000002",
                "sdate", d.plusDays(2).toString(), "name", "2", "dis_name", "4", "comment", "", "schedule_status", 0));
        String[][] ms = {{"supervisor", "1"}, {"sales", "1"}, {"channel", "1"}};
        for (String[] m : ms)
            messages.add(row("message_id", nextId(messages, "message_id"), "channel", m[0], "sender_id", m[1], "title", "Welcome",
                    "message", "Welcome to the " + m[0] + " channel", "create_date", d.minusDays(5).toString()));
    }

    private void farmer(String id, String name, String mobile, String email, String state, String dist, String tehsil, String village,
                        String area, String survey, String lat, String lng, String bank, String branch, String account, String ifsc) {
        farmers.add(row("Farmer_id", id, "Farmer_name", name, "Farmer_mobile", mobile, "Farmer_email", email, "Farmer_State", state,
                "Farmer_District", dist, "Farmer_Tehsil", tehsil, "Farmer_Village", village, "Land_Area", area, "Survey_Number", survey,
                "Land_State", state, "Land_District", dist, "Land_Tehsil", tehsil, "Land_Village", village, "Latitude", lat, "Longitude", lng,
                "Bank_Name", bank, "Bank_Branch_Name", branch, "Account_Number", account, "IFSC_Code", ifsc,
                "fcm_tokenid", ""));
    }

    private void salesExec(String id, String name, String phone, String state, String dist, String partner) {
        sales.add(row("sales_id", id, "sales_name", name, "sales_phone", phone, "sales_state", state, "sales_dist", dist,
                "channelpartner", partner, "fcm_tokenid", ""));
    }

    private void salesFarmer(String name, String mobile, String state, String dist, String village, String survey, String exec,
                             String bill, String total, String deposit, String category, String status) {
        String id = nextId(salesFarmers, "Farmer_id");
        salesFarmers.add(row("Farmer_id", id, "SalesFarmer_id", id, "Farmer_name", name, "Farmer_mobile", mobile, "Farmer_State", state,
                "Farmer_District", dist, "Farmer_Village", village, "Survey_Number", survey, "Sales_ExecutiveID", exec, "Bill_number", bill,
                "total_amount", total, "deposit_amount", deposit, "Framert_category", category, "status", status,
                "create_date", LocalDate.now().minusDays(7).toString()));
    }
}
