// Stand-in for the app's backends: the print service (print.example, push.example) — print tasks per device, their write-backs, cloud pushes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Call.need;
import static standin.Call.str;

/**
 * print.api.service.MainService. A task ({@link #queue}) waits for its device until the device confirms its
 * batch code through /printWriteBack; write-backs of printed bills and records are kept per device/record;
 * /pushToRemoteDevice keeps each order pushed to a cloud printer and answers which orders it took;
 * /getPrinterInfo prints the orders named (print by phone) from {@link OrdersArea}.
 */
public final class PrintArea implements Area {
    /** One print task: a batch for one device, with its business orders (PrintInfoResponse JSON) and/or one non-business record. */
    public static final class Task {
        public String batchCode, deviceId;
        public final List<JsonObject> printInfo = new ArrayList<>();
        public JsonObject nonBusinessPrintInfo;
        public boolean taken;
    }

    /** A bill written back by /backBillCode (BackBillCodeRequest as sent). */
    public final List<JsonObject> billBacks = new ArrayList<>();
    /** Record ids written back by /printRecordWriteBack. */
    public final List<String> recordBacks = new ArrayList<>();
    /** Orders pushed to cloud printers: cloud device code -> printInfos as pushed. */
    public final Map<String, List<JsonObject>> pushed = new LinkedHashMap<>();
    /** Non-business record ids pushed to cloud printers: cloud device code -> ids. */
    public final Map<String, List<String>> pushedRecords = new LinkedHashMap<>();
    /** Order codes cancelled by /cancelPrintedOrder. */
    public final List<String> cancelled = new ArrayList<>();
    /** Heartbeats per device id. */
    public final Map<String, Integer> beats = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final OrdersArea orders;
    private int batches;

    /** {@code orders}: where /getPrinterInfo finds the orders it is asked for. */
    public PrintArea(OrdersArea orders) {
        this.orders = orders;
    }

    @Override
    public void register(Routes routes, State state) {
        routes.post("/queryPrintOrder", call -> query(need(call.json(), "deviceId")));
        routes.post("/printWriteBack", call -> writeBack(call.json()));
        routes.post("/backBillCode", call -> backBill(call));
        routes.post("/printRecordWriteBack", call -> recordBack(call.json()));
        routes.post("/pushToRemoteDevice", call -> push(call.json()));
        routes.post("/pushToRemoteDeviceNonBusiness", call -> pushNon(call.json()));
        routes.post("/cancelPrintedOrder", call -> cancel(call.json()));
        routes.post("/heartBeat", call -> beat(need(call.json(), "deviceId")));
        routes.post("/getPrinterInfo", call -> printerInfo(state, call.json()));
    }

    /** Queues a task of business orders (PrintInfoResponse JSON texts) for {@code deviceId}; returns its batch code. */
    public synchronized Task queue(String deviceId, String... orders) {
        Task t = new Task();
        t.batchCode = "B" + (++batches);
        t.deviceId = deviceId;
        for (String o : orders) t.printInfo.add(JsonParser.parseString(o).getAsJsonObject());
        tasks.add(t);
        return t;
    }

    /** The device's tasks not yet confirmed (what the push socket announces). */
    public synchronized List<Task> waiting(String deviceId) {
        List<Task> out = new ArrayList<>();
        for (Task t : tasks) if (!t.taken && t.deviceId.equals(deviceId)) out.add(t);
        return out;
    }

    /** QueryPrintRequest{deviceId} -> the device's tasks not yet confirmed. */
    private synchronized Object query(String deviceId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Task t : tasks) {
            if (t.taken || !t.deviceId.equals(deviceId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("batchCode", t.batchCode);
            m.put("printerId", t.deviceId);
            m.put("printInfo", t.printInfo);
            m.put("nonBusinessPrintInfo", t.nonBusinessPrintInfo);
            out.add(m);
        }
        return out;
    }

    /** PrintWriteBackRequest{batchCode[], deviceId}: the device takes these batches; an unknown or foreign batch is refused. */
    private synchronized Object writeBack(JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        if (req.get("batchCode") == null || !req.get("batchCode").isJsonArray()) throw Fail.param("batchCode");
        List<Task> found = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("batchCode")) {
            Task hit = null;
            for (Task t : tasks) if (t.batchCode.equals(e.getAsString()) && t.deviceId.equals(deviceId)) hit = t;
            if (hit == null) throw new Fail("P10", "批次不存在: " + e.getAsString());
            found.add(hit);
        }
        for (Task t : found) t.taken = true;
        return new Ok(null, "回写成功" + found.size() + "条");
    }

    /** [BackBillCodeRequest]: each needs orderCode, billCode and deviceId. */
    private synchronized Object backBill(Call call) throws Fail {
        String text = call.form.get("request");
        JsonElement e;
        try {
            e = JsonParser.parseString(text == null ? call.body : text);
        } catch (RuntimeException x) {
            throw Fail.param("JSON array expected");
        }
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) throw Fail.param("JSON array expected");
        List<JsonObject> in = new ArrayList<>();
        for (JsonElement b : e.getAsJsonArray()) {
            JsonObject o = b.getAsJsonObject();
            need(o, "orderCode");
            need(o, "billCode");
            need(o, "deviceId");
            in.add(o);
        }
        billBacks.addAll(in);
        return new Ok(null, "回写成功" + in.size() + "条");
    }

    private synchronized Object recordBack(JsonObject req) throws Fail {
        List<String> ids = strings(req, "recordIds");
        recordBacks.addAll(ids);
        return new Ok(null, "回写成功" + ids.size() + "条");
    }

    /** PushToRemoteDeviceRequest: an order with a mail number is taken (cMc names it), one without is refused. */
    private synchronized Object push(JsonObject req) throws Fail {
        String device = need(req, "deviceId");
        need(req, "printerId");
        if (req.get("printInfos") == null || !req.get("printInfos").isJsonArray()) throw Fail.param("printInfos");
        List<Map<String, Object>> cMc = new ArrayList<>();
        int refused = 0;
        for (JsonElement e : req.getAsJsonArray("printInfos")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject param = p.has("printParam") && p.get("printParam").isJsonObject() ? p.getAsJsonObject("printParam") : null;
            String mailNo = param == null ? null : str(param, "mailNo");
            if (mailNo == null || mailNo.isEmpty()) {
                refused++;
                continue;
            }
            pushed.computeIfAbsent(device, k -> new ArrayList<>()).add(p);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("billCode", mailNo);
            c.put("partnerCode", str(p, "partnerCode"));
            cMc.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("printType", "1");
        m.put("cMc", cMc);
        return new Ok(m, refused == 0 ? "推送成功" : refused + "单无运单号");
    }

    private synchronized Object pushNon(JsonObject req) throws Fail {
        String device = need(req, "deviceId");
        List<String> ids = strings(req, "recordIds");
        pushedRecords.computeIfAbsent(device, k -> new ArrayList<>()).addAll(ids);
        return new Ok(null, "推送成功" + ids.size() + "条");
    }

    /** CancelPrintedOrderRequest{orderCodes}: known pending orders are cancelled; the answer lists the ones refused {orderCode, status false, message}. */
    private synchronized Object cancel(JsonObject req) throws Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String code : strings(req, "orderCodes")) {
            boolean known = false;
            for (Task t : tasks) for (JsonObject o : t.printInfo) if (code.equals(str(o, "orderId"))) known = true;
            boolean ok = known && !cancelled.contains(code);
            if (ok) {
                cancelled.add(code);
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderCode", code);
            m.put("status", false);
            m.put("message", "订单不存在或已取消");
            out.add(m);
        }
        return out;
    }

    private synchronized Object beat(String deviceId) {
        beats.merge(deviceId, 1, Integer::sum);
        return new Ok(null, "ok");
    }

    /** PrinterInfoRequest{deviceId, orderList[]} -> PrinterInfoResponse{data: the orders named, printed on the device (OrdersArea)}, one page. */
    private Object printerInfo(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        List<Object> data = orders.print(state, deviceId, strings(req, "orderList"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("pageIndex", 1);
        m.put("pageNumber", 1);
        m.put("pageCount", data.size());
        m.put("qrCode", str(req, "qrCode"));
        return m;
    }

    private static List<String> strings(JsonObject req, String key) throws Fail {
        if (req.get(key) == null || !req.get(key).isJsonArray()) throw Fail.param(key);
        List<String> out = new ArrayList<>();
        JsonArray a = req.getAsJsonArray(key);
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
