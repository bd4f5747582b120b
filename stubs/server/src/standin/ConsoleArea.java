// Stand-in for the app's backends: the print console API (print.example/console/) — device init, templates, print-log upload.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Call.need;
import static standin.Call.str;

/**
 * console.service.ConsoleService. The templates served are the app's preset ones
 * (src/main/assets/templates/&lt;isv&gt;/*.json, or -Dstandin.templates=DIR), read per call; an isv
 * with no folder there is unknown. Uploaded print logs are kept in {@link #logs}.
 */
public final class ConsoleArea implements Area {
    private static final String[] ROOTS = {"/console/", "/console-fat/"};

    /** Each LogInfo uploaded through idxPrintLog, as sent. */
    public final List<JsonObject> logs = new ArrayList<>();
    /** Devices that asked for their init data: deviceId -> isvCode. */
    public final Map<String, String> inits = new LinkedHashMap<>();
    private long msgs;

    @Override
    public void register(Routes routes, State state) {
        for (String root : ROOTS) {
            routes.post(root + "initData", call -> init(call.json()));
            routes.post(root + "template/getContent", call -> content(call.json()));
            routes.post(root + "template/versionUpgrade", call -> upgrade(call.json()));
            routes.post(root + "idxPrintLog", call -> upload(call.json()));
        }
    }

    /** The isv's templates by code (templateCode, title, previewUrl, version, content, joinScript, referenced). */
    private static Map<String, JsonObject> templates(String isv) throws Fail {
        Path dir = Path.of(System.getProperty("standin.templates", "src/main/assets/templates")).resolve(isv);
        if (isv.contains("/") || isv.contains("..") || !Files.isDirectory(dir)) throw new Fail("C01", "isvCode不存在: " + isv);
        Map<String, JsonObject> out = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                JsonObject preset = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement t : preset.getAsJsonArray("templates")) {
                    out.put(t.getAsJsonObject().get("templateCode").getAsString(), t.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new Fail("C02", "模板读取失败: " + e.getMessage());
        }
        return out;
    }

    /** ConsoleInitReq{isvCode, channel, deviceId} -> ConsoleInitResp; uploads open for a known isv, no fonts of its own. */
    private synchronized Object init(JsonObject req) throws Fail {
        String isv = need(req, "isvCode");
        templates(isv);
        inits.put(need(req, "deviceId"), isv);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openUpload", true);
        m.put("fontAddress", null);
        m.put("boldFontAddress", null);
        m.put("beatRule", null);
        return m;
    }

    /** ConsoleContentReq{isvCode, templateCodes[]} -> the templates of those codes the isv has. */
    private Object content(JsonObject req) throws Fail {
        Map<String, JsonObject> all = templates(need(req, "isvCode"));
        if (req.get("templateCodes") == null || !req.get("templateCodes").isJsonArray()) throw Fail.param("templateCodes");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement code : req.getAsJsonArray("templateCodes")) {
            JsonObject t = all.get(code.getAsString());
            if (t != null) out.add(t);
        }
        return out;
    }

    /** VersionUpgradeReq{isvCode, codeList[{templateCode, version}]} -> each code the isv has, status 1 where a newer version is served, else 0. */
    private Object upgrade(JsonObject req) throws Fail {
        String isv = need(req, "isvCode");
        Map<String, JsonObject> all = templates(isv);
        if (req.get("codeList") == null || !req.get("codeList").isJsonArray()) throw Fail.param("codeList");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("codeList")) {
            JsonObject t = all.get(need(e.getAsJsonObject(), "templateCode"));
            int have = e.getAsJsonObject().get("version").getAsInt();
            if (t == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", t.get("version").getAsInt() > have ? 1 : 0);
            m.put("templateCode", str(t, "templateCode"));
            m.put("title", str(t, "title"));
            m.put("version", t.get("version").getAsInt());
            m.put("isvCode", isv);
            out.add(m);
        }
        return out;
    }

    /** LogInfoReq{list[LogInfo], channel, terminalModel, terminalOS, terminalUniqueCode} -> LogInfoResp, not enveloped. */
    private synchronized Object upload(JsonObject req) throws Fail {
        need(req, "terminalUniqueCode");
        if (req.get("list") == null || !req.get("list").isJsonArray() || req.getAsJsonArray("list").size() == 0) throw Fail.param("list");
        for (JsonElement e : req.getAsJsonArray("list")) {
            JsonObject log = e.getAsJsonObject();
            need(log, "printNo");
            need(log, "isvCode");
            logs.add(log);
        }
        long id = ++msgs;
        String json = "{\"msgId\":\"M" + id + "\",\"queueOffset\":" + logs.size() + ",\"sendStatus\":\"SEND_OK\",\"transactionId\":\"T" + id + "\"}";
        return new Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
