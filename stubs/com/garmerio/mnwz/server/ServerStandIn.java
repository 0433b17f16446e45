// Stands in for the app's HTTP server: an in-memory version of it,
// used by tests and by the README's start command.
package com.garmerio.mnwz.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServerStandIn {
    // Settings: a test can change them to reach each branch.
    public int curvideo = 1;
    public int showvideo = 1;
    public int needad = 5;
    public String awardPic;
    public List<String> marquee = new ArrayList<>(Arrays.asList(
            "用户10002 兑换了王者荣耀CDKey",
            "用户10005 兑换了和平精英CDKey",
            "用户10008 兑换了王者荣耀CDKey"));
    public List<String> invites = new ArrayList<>(Arrays.asList("用户10003 已接受邀请"));

    // State, read by tests.
    public int coins = 0;
    public int plays = 0;
    public final List<Integer> cmds = new ArrayList<>();
    public String fromUid = "";
    public String info = "";
    public final List<String> records = new ArrayList<>();

    private final Gson gson = new Gson();
    private final Map<String, String> inviteCodes = new HashMap<>();
    private final List<Map<String, Object>> keys = new ArrayList<>();
    private HttpServer server;
    private String url;
    private int sidCounter = 0;
    private int keyCounter = 0;

    public ServerStandIn() {
        inviteCodes.put("MN10002", "10002");
        inviteCodes.put("MN10003", "10003");
        keys.add(map("id", 1, "name", "王者荣耀CDKey", "price", 100));
        keys.add(map("id", 2, "name", "和平精英CDKey", "price", 300));
    }

    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        if (awardPic == null) {
            awardPic = url + "award.png";
        }
        return url;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        byte[] out = gson.toJson(answer(req)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(JsonObject req) {
        int cmd = num(req, "cmd");
        cmds.add(cmd);
        switch (cmd) {
            case 101:
                return map("sid", "sid-" + (++sidCounter), "uid", 10001, "wzb", coins,
                        "curvideo", curvideo, "showvideo", showvideo);
            case 102:
                return map("uid", 10001, "invite_code", "MN10001", "from_uid", fromUid,
                        "try_code", "TRY-10001", "try_time", 3L * 24 * 60 * 60 * 1000,
                        "task", "观看视频" + plays + "次", "qq", "800012345");
            case 103: {
                String code = str(req, "code");
                if (code.isEmpty()) {
                    return err(1, "请输入邀请码");
                }
                String uid = inviteCodes.get(code);
                if (uid == null) {
                    return err(1, "邀请码不存在");
                }
                fromUid = uid;
                return err(0, "绑定成功");
            }
            case 104:
                return map("list", invites);
            case 105:
                return map("err", 0, "data", map("type", 2, "title", "一起来赚王者币",
                        "describe", "看视频领王者币，免费兑换游戏CDKey",
                        "img", url + "logo.png", "url", url + "share", "id", 1));
            case 106: {
                String text = str(req, "info");
                if (text.isEmpty()) {
                    return err(1, "请输入联系方式");
                }
                info = text;
                return err(0, "修改成功");
            }
            case 202: {
                int add = (num(req, "type") == 5 ? 20 : 10) * num(req, "count");
                coins += add;
                return map("add_wzb", add, "cur_wzb", coins);
            }
            case 203:
                coins += 50;
                return map("add_wzb", 50, "cur_wzb", coins);
            case 306: {
                if (num(req, "op") == 2) {
                    plays++;
                }
                int light = Math.min(3, plays / needad);
                int playad = light == 3 ? needad : plays % needad;
                return map("award", map("pic", awardPic), "playad", playad,
                        "needad", needad, "light", light);
            }
            case 402:
                return map("list", marquee);
            case 403:
                return map("list", keys);
            case 404:
                return exchange(num(req, "id"));
            case 405:
                return map("list", records);
            default:
                return err(1, "未知命令");
        }
    }

    private Map<String, Object> exchange(int id) {
        for (Map<String, Object> k : keys) {
            if ((Integer) k.get("id") != id) {
                continue;
            }
            int price = (Integer) k.get("price");
            if (coins < price) {
                return err(1, "王者币不足，还差" + (price - coins));
            }
            coins -= price;
            String key = String.format("CDK-%08X", ++keyCounter);
            records.add(k.get("name") + "：" + key);
            return map("err", 0, "msg", "兑换成功", "key", key, "cur_wzb", coins);
        }
        return err(1, "商品不存在");
    }

    private static Map<String, Object> err(int code, String msg) {
        return map("err", code, "msg", msg);
    }

    /** Builds an ordered map from alternating keys and values. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
