// Stands in for the app's server: in memory, on 127.0.0.1, for the tests and the start command.
package com.garmerio.mnwz.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServerStandIn {
    // Settings, set by the tests.
    public int curvideo = 1;
    public int showvideo = 1;
    public int needad = 5;
    public String awardPic;
    public List<String> marquee = new ArrayList<>(Arrays.asList("用户10002 兑换了王者荣耀CDKey", "用户10005 兑换了和平精英CDKey"));
    public List<String> invites = new ArrayList<>(Arrays.asList("用户10003 已接受邀请"));

    // State, read by the tests.
    public int coins;
    public int plays;
    public String fromUid = "";
    public String info = "";
    public final List<Integer> cmds = new ArrayList<>();
    public final List<String> records = new ArrayList<>();

    private final Map<String, String> inviteCodes = Map.of("MN10002", "10002", "MN10003", "10003");
    private final List<Map<String, Object>> keys = Arrays.asList(
            map("id", 1, "name", "王者荣耀CDKey", "price", 100), map("id", 2, "name", "和平精英CDKey", "price", 300));
    private HttpServer server;
    private String url;
    private int sidCounter;

    /** Binds a free port and returns the URL to post to. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        if (awardPic == null) {
            awardPic = url + "award.png";
        }
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {// 图片等
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] out = new Gson().toJson(answer(JsonParser.parseString(body).getAsJsonObject())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(JsonObject req) {
        int cmd = num(req, "cmd");
        cmds.add(cmd);
        switch (cmd) {
            case 101:
                return map("sid", "sid-" + (++sidCounter), "uid", 10001, "wzb", coins, "curvideo", curvideo, "showvideo", showvideo);
            case 102:
                return map("uid", 10001, "invite_code", "MN10001", "from_uid", fromUid, "try_code", "TRY-10001",
                        "try_time", 3L * 24 * 3600 * 1000, "task", "观看视频" + plays + "次", "qq", "800012345");
            case 103: {
                String code = str(req, "code");
                if (code.isEmpty()) {
                    return err(1, "请输入邀请码");
                }
                if (!inviteCodes.containsKey(code)) {
                    return err(1, "邀请码不存在");
                }
                fromUid = inviteCodes.get(code);
                return err(0, "绑定成功");
            }
            case 104:
                return map("list", invites);
            case 105:
                return map("err", 0, "data", map("type", 2, "title", "一起来赚王者币", "describe", "看视频领王者币，免费兑换CDKey",
                        "img", url + "logo.png", "url", url + "share", "id", 1));
            case 106:
                info = str(req, "info");
                return info.isEmpty() ? err(1, "请输入联系方式") : err(0, "修改成功");
            case 202: {// 视频奖励，type 5 为签到视频
                int add = (num(req, "type") == 5 ? 20 : 10) * num(req, "count");
                coins += add;
                return map("add_wzb", add, "cur_wzb", coins);
            }
            case 203:
                coins += 50;
                return map("add_wzb", 50, "cur_wzb", coins);
            case 306: {// op 2：看完一个视频；每 needad 个视频点亮一盏灯
                if (num(req, "op") == 2) {
                    plays++;
                }
                int light = Math.min(3, plays / needad);
                return map("award", map("pic", awardPic), "playad", light == 3 ? needad : plays % needad, "needad", needad, "light", light);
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
        for (Map<String, Object> key : keys) {
            int price = (Integer) key.get("price");
            if ((Integer) key.get("id") != id) {
                continue;
            }
            if (coins < price) {
                return err(1, "王者币不足，还差" + (price - coins));
            }
            coins -= price;
            String code = String.format("CDK-%08X", records.size() + 1);
            records.add(key.get("name") + "：" + code);
            return map("err", 0, "msg", "兑换成功", "key", code, "cur_wzb", coins);
        }
        return err(1, "商品不存在");
    }

    private static Map<String, Object> err(int code, String msg) {
        return map("err", code, "msg", msg);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }
}
