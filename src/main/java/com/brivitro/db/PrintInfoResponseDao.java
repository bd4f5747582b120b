/*
 * Maps PrintInfoResponse entities to and from rows of the PRINT_INFO_RESPONSE SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. The Properties list, the column order in
 * createTable, the 1-based positions in both bindValues overloads and the cursor indices in both
 * readEntity methods all describe the same sixty columns in the same order, so a column is added
 * or moved by changing all of them together. Writes go through bindValues, reads through
 * readEntity, and after an insert updateKeyAfterInsert copies the new row id back into the entity.
 * Two converter fields, shared by the write and read paths, turn the back-bill mark object and the
 * appreciation list into text columns and back.
 */
package com.brivitro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivitro.db.bean.DTOS_Converter;
import com.brivitro.db.bean.Mark_Converter;
import com.brivitro.db.bean.PrintInfoResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * Data-access object for PrintInfoResponse rows; the second type argument makes the primary key a
 * Long, which lets an unsaved entity carry a null id.
 */
public class PrintInfoResponseDao extends AbstractDao<PrintInfoResponse, Long> {

    /**
     * Same name as the literal used in createTable and dropTable; those methods spell the name out
     * themselves, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "PRINT_INFO_RESPONSE";

    /**
     * Properties of entity PrintInfoResponse.
     */
    public static class Properties {
        /**
         * The first number in each Property is its ordinal, which equals the cursor index in
         * readEntity and is one less than the statement position in bindValues; the last argument
         * is the SQL column name. Id is the only property whose fourth argument is true, which
         * marks it as the primary key and ties it to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UploadStatus = new Property(1, String.class, "uploadStatus", false, "uploadStatus");
        public final static Property IsPrint = new Property(2, String.class, "isPrint", false, "isPrint");
        /**
         * The column name is "OrderId" with a capital O while the property is orderId; createTable
         * also declares this column UNIQUE, so two rows can't share the same non-null order id.
         */
        public final static Property OrderId = new Property(3, String.class, "orderId", false, "OrderId");
        public final static Property Mailno = new Property(4, String.class, "mailno", false, "mailno");
        public final static Property Mark = new Property(5, String.class, "mark", false, "mark");
        public final static Property Channel = new Property(6, String.class, "channel", false, "channel");
        public final static Property Spare = new Property(7, String.class, "spare", false, "spare");
        public final static Property ReceiveName = new Property(8, String.class, "receiveName", false, "receiveName");
        public final static Property SendName = new Property(9, String.class, "sendName", false, "sendName");
        public final static Property ReceiveCity = new Property(10, String.class, "receiveCity", false, "receiveCity");
        public final static Property SendCity = new Property(11, String.class, "sendCity", false, "sendCity");
        public final static Property CollectSum = new Property(12, String.class, "collectSum", false, "collectSum");
        public final static Property PrintWay = new Property(13, String.class, "printWay", false, "printWay");
        public final static Property SiteCode = new Property(14, String.class, "siteCode", false, "siteCode");
        /**
         * Column "SiteName" is capitalised unlike the property name; queries built from this
         * Property use the column string, so hand-written SQL must use the same spelling.
         */
        public final static Property SiteName = new Property(15, String.class, "siteName", false, "SiteName");
        public final static Property Remark = new Property(16, String.class, "remark", false, "remark");
        public final static Property ReceivePhone = new Property(17, String.class, "receivePhone", false, "receivePhone");
        public final static Property ReceiveProv = new Property(18, String.class, "receiveProv", false, "receiveProv");
        public final static Property ReceiveStreet = new Property(19, String.class, "receiveStreet", false, "receiveStreet");
        public final static Property ReceiveArea = new Property(20, String.class, "receiveArea", false, "receiveArea");
        public final static Property ReceiveAddress = new Property(21, String.class, "receiveAddress", false, "receiveAddress");
        public final static Property SendPhone = new Property(22, String.class, "sendPhone", false, "sendPhone");
        public final static Property SendProv = new Property(23, String.class, "sendProv", false, "sendProv");
        public final static Property SendArea = new Property(24, String.class, "sendArea", false, "sendArea");
        public final static Property SendStreet = new Property(25, String.class, "sendStreet", false, "sendStreet");
        public final static Property SendAddress = new Property(26, String.class, "sendAddress", false, "sendAddress");
        public final static Property GoodsName = new Property(27, String.class, "goodsName", false, "goodsName");
        public final static Property Weight = new Property(28, String.class, "weight", false, "weight");
        public final static Property GoodsValue = new Property(29, String.class, "goodsValue", false, "goodsValue");
        public final static Property Date = new Property(30, String.class, "date", false, "date");
        /**
         * Property parcelFreight is stored in a column named "fee", so the entity field and the
         * SQL column have different names.
         */
        public final static Property ParcelFreight = new Property(31, String.class, "parcelFreight", false, "fee");
        public final static Property AppreciationTypeName = new Property(32, String.class, "appreciationTypeName", false, "appreciationTypeName");
        public final static Property AppreciationAmount = new Property(33, String.class, "appreciationAmount", false, "appreciationAmount");
        /**
         * Property union is stored in a column named "unions"; the entity field keeps the singular
         * name.
         */
        public final static Property Union = new Property(34, String.class, "union", false, "unions");
        public final static Property UnionAttachInfo = new Property(35, String.class, "unionAttachInfo", false, "unionAttachInfo");
        public final static Property StaffCode = new Property(36, String.class, "staffCode", false, "staffCode");
        /**
         * Declared boolean, so it maps to an INTEGER NOT NULL column holding 1 for true and 0 for
         * false, as bindValues and readEntity both do.
         */
        public final static Property Checked = new Property(37, boolean.class, "checked", false, "checked");
        public final static Property PayType = new Property(38, String.class, "payType", false, "payType");
        public final static Property PaiMan = new Property(39, String.class, "paiMan", false, "paiMan");
        public final static Property CustomerId = new Property(40, String.class, "customerId", false, "customerId");
        /**
         * Declared int although most neighbours are String; its column is INTEGER NOT NULL and it
         * is bound and read as a plain number with no null case.
         */
        public final static Property RealName = new Property(41, int.class, "realName", false, "realName");
        public final static Property SheetMode = new Property(42, String.class, "sheetMode", false, "sheetMode");
        public final static Property PrintCount = new Property(43, String.class, "printCount", false, "printCount");
        public final static Property PrintWaybillType = new Property(44, int.class, "printWaybillType", false, "printWaybillType");
        /**
         * Stored in the shorter column "backBillCode"; the property name keeps the appreciation
         * prefix.
         */
        public final static Property AppreciationBackBillCode = new Property(45, String.class, "appreciationBackBillCode", false, "backBillCode");
        public final static Property PartnerId = new Property(46, String.class, "partnerId", false, "partnerId");
        /**
         * Declared with String.class because the column holds text, but the entity field is a
         * PrintInfoResponse.BigMark; markConverter turns the object into that text in bindValues
         * and back in readEntity.
         */
        public final static Property AppreciationBackBillMark = new Property(47, String.class, "appreciationBackBillMark", false, "backBillMark");
        public final static Property Repeat = new Property(48, boolean.class, "repeat", false, "repeat");
        public final static Property ConcealReceiverMobile = new Property(49, String.class, "concealReceiverMobile", false, "concealReceiverMobile");
        public final static Property TakingEmpCode = new Property(50, String.class, "takingEmpCode", false, "takingEmpCode");
        public final static Property TenantName = new Property(51, String.class, "tenantName", false, "tenantName");
        public final static Property TakingEmpName = new Property(52, String.class, "takingEmpName", false, "takingEmpName");
        public final static Property FourCode = new Property(53, String.class, "fourCode", false, "fourCode");
        /**
         * Declared with String.class for the text column while the entity field is a List of
         * AppreciationDTO; dtosConverter does the conversion in both directions.
         */
        public final static Property AppreciationDTOS = new Property(54, String.class, "appreciationDTOS", false, "appreciationDTOS");
        public final static Property DestinationType = new Property(55, int.class, "destinationType", false, "destinationType");
        public final static Property DestinationTypeName = new Property(56, String.class, "destinationTypeName", false, "destinationTypeName");
        public final static Property ReturnSiteName = new Property(57, String.class, "returnSiteName", false, "returnSiteName");
        public final static Property MerchantName = new Property(58, String.class, "merchantName", false, "merchantName");
        public final static Property PrintSiteName = new Property(59, String.class, "printSiteName", false, "printSiteName");
    }

    /**
     * One converter instance per DAO, used by both bindValues overloads and both readEntity
     * methods for the appreciationBackBillMark column (ordinal 47).
     */
    private final Mark_Converter markConverter = new Mark_Converter();
    /**
     * Converter for the appreciationDTOS column (ordinal 54), shared in the same way by the write
     * and read paths.
     */
    private final DTOS_Converter dtosConverter = new DTOS_Converter();

    /**
     * Receives the table configuration and the owning session; AbstractDao's constructor takes an
     * AbstractDaoSession, so PrintInfoSession has to be a subtype of it for this super call to
     * compile.
     */
    public PrintInfoResponseDao(DaoConfig config, PrintInfoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table is already there; with false, a second call on the same database
        // fails because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals, because bindValues and
        // readEntity address columns by position. "_id" uses AUTOINCREMENT, so SQLite picks a new
        // id for a row inserted with a NULL id and does not reuse ids of deleted rows. The five
        // primitive properties (checked, realName, printWaybillType, repeat, destinationType) get
        // INTEGER NOT NULL columns, while every String column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRINT_INFO_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"uploadStatus\" TEXT," + // 1: uploadStatus
                "\"isPrint\" TEXT," + // 2: isPrint
                "\"OrderId\" TEXT UNIQUE ," + // 3: orderId
                "\"mailno\" TEXT," + // 4: mailno
                "\"mark\" TEXT," + // 5: mark
                "\"channel\" TEXT," + // 6: channel
                "\"spare\" TEXT," + // 7: spare
                "\"receiveName\" TEXT," + // 8: receiveName
                "\"sendName\" TEXT," + // 9: sendName
                "\"receiveCity\" TEXT," + // 10: receiveCity
                "\"sendCity\" TEXT," + // 11: sendCity
                "\"collectSum\" TEXT," + // 12: collectSum
                "\"printWay\" TEXT," + // 13: printWay
                "\"siteCode\" TEXT," + // 14: siteCode
                "\"SiteName\" TEXT," + // 15: siteName
                "\"remark\" TEXT," + // 16: remark
                "\"receivePhone\" TEXT," + // 17: receivePhone
                "\"receiveProv\" TEXT," + // 18: receiveProv
                "\"receiveStreet\" TEXT," + // 19: receiveStreet
                "\"receiveArea\" TEXT," + // 20: receiveArea
                "\"receiveAddress\" TEXT," + // 21: receiveAddress
                "\"sendPhone\" TEXT," + // 22: sendPhone
                "\"sendProv\" TEXT," + // 23: sendProv
                "\"sendArea\" TEXT," + // 24: sendArea
                "\"sendStreet\" TEXT," + // 25: sendStreet
                "\"sendAddress\" TEXT," + // 26: sendAddress
                "\"goodsName\" TEXT," + // 27: goodsName
                "\"weight\" TEXT," + // 28: weight
                "\"goodsValue\" TEXT," + // 29: goodsValue
                "\"date\" TEXT," + // 30: date
                "\"fee\" TEXT," + // 31: parcelFreight
                "\"appreciationTypeName\" TEXT," + // 32: appreciationTypeName
                "\"appreciationAmount\" TEXT," + // 33: appreciationAmount
                "\"unions\" TEXT," + // 34: union
                "\"unionAttachInfo\" TEXT," + // 35: unionAttachInfo
                "\"staffCode\" TEXT," + // 36: staffCode
                "\"checked\" INTEGER NOT NULL ," + // 37: checked
                "\"payType\" TEXT," + // 38: payType
                "\"paiMan\" TEXT," + // 39: paiMan
                "\"customerId\" TEXT," + // 40: customerId
                "\"realName\" INTEGER NOT NULL ," + // 41: realName
                "\"sheetMode\" TEXT," + // 42: sheetMode
                "\"printCount\" TEXT," + // 43: printCount
                "\"printWaybillType\" INTEGER NOT NULL ," + // 44: printWaybillType
                "\"backBillCode\" TEXT," + // 45: appreciationBackBillCode
                "\"partnerId\" TEXT," + // 46: partnerId
                "\"backBillMark\" TEXT," + // 47: appreciationBackBillMark
                "\"repeat\" INTEGER NOT NULL ," + // 48: repeat
                "\"concealReceiverMobile\" TEXT," + // 49: concealReceiverMobile
                "\"takingEmpCode\" TEXT," + // 50: takingEmpCode
                "\"tenantName\" TEXT," + // 51: tenantName
                "\"takingEmpName\" TEXT," + // 52: takingEmpName
                "\"fourCode\" TEXT," + // 53: fourCode
                "\"appreciationDTOS\" TEXT," + // 54: appreciationDTOS
                "\"destinationType\" INTEGER NOT NULL ," + // 55: destinationType
                "\"destinationTypeName\" TEXT," + // 56: destinationTypeName
                "\"returnSiteName\" TEXT," + // 57: returnSiteName
                "\"merchantName\" TEXT," + // 58: merchantName
                "\"printSiteName\" TEXT);"); // 59: printSiteName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, the DROP statement
        // fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_INFO_RESPONSE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled insert or update statement from the entity; positions are 1-based, so each
     * value goes to its Property ordinal plus one, e.g. orderId with ordinal 3 is bound at
     * position 4.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PrintInfoResponse entity) {
        // Statements can be reused for many entities, so old bindings are cleared first; a field
        // that is null on this entity is then left unbound and written as SQL NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves position 1 unbound, so the insert writes NULL into "_id" and SQLite
        // assigns the next AUTOINCREMENT value, which updateKeyAfterInsert then stores on the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(2, uploadStatus);
        }

        String isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindString(3, isPrint);
        }

        // Binding a non-null order id that already exists in another row makes the insert fail on
        // the UNIQUE constraint of "OrderId"; nulls do not collide, since SQLite allows many NULLs
        // in a UNIQUE column.
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(4, orderId);
        }

        String mailno = entity.getMailno();
        if (mailno != null) {
            stmt.bindString(5, mailno);
        }

        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(6, mark);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(7, channel);
        }

        String spare = entity.getSpare();
        if (spare != null) {
            stmt.bindString(8, spare);
        }

        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(9, receiveName);
        }

        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(10, sendName);
        }

        String receiveCity = entity.getReceiveCity();
        if (receiveCity != null) {
            stmt.bindString(11, receiveCity);
        }

        String sendCity = entity.getSendCity();
        if (sendCity != null) {
            stmt.bindString(12, sendCity);
        }

        String collectSum = entity.getCollectSum();
        if (collectSum != null) {
            stmt.bindString(13, collectSum);
        }

        String printWay = entity.getPrintWay();
        if (printWay != null) {
            stmt.bindString(14, printWay);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(15, siteCode);
        }

        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(16, siteName);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }

        String receivePhone = entity.getReceivePhone();
        if (receivePhone != null) {
            stmt.bindString(18, receivePhone);
        }

        String receiveProv = entity.getReceiveProv();
        if (receiveProv != null) {
            stmt.bindString(19, receiveProv);
        }

        String receiveStreet = entity.getReceiveStreet();
        if (receiveStreet != null) {
            stmt.bindString(20, receiveStreet);
        }

        String receiveArea = entity.getReceiveArea();
        if (receiveArea != null) {
            stmt.bindString(21, receiveArea);
        }

        String receiveAddress = entity.getReceiveAddress();
        if (receiveAddress != null) {
            stmt.bindString(22, receiveAddress);
        }

        String sendPhone = entity.getSendPhone();
        if (sendPhone != null) {
            stmt.bindString(23, sendPhone);
        }

        String sendProv = entity.getSendProv();
        if (sendProv != null) {
            stmt.bindString(24, sendProv);
        }

        String sendArea = entity.getSendArea();
        if (sendArea != null) {
            stmt.bindString(25, sendArea);
        }

        String sendStreet = entity.getSendStreet();
        if (sendStreet != null) {
            stmt.bindString(26, sendStreet);
        }

        String sendAddress = entity.getSendAddress();
        if (sendAddress != null) {
            stmt.bindString(27, sendAddress);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(28, goodsName);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(29, weight);
        }

        String goodsValue = entity.getGoodsValue();
        if (goodsValue != null) {
            stmt.bindString(30, goodsValue);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(31, date);
        }

        String parcelFreight = entity.getParcelFreight();
        if (parcelFreight != null) {
            stmt.bindString(32, parcelFreight);
        }

        String appreciationTypeName = entity.getAppreciationTypeName();
        if (appreciationTypeName != null) {
            stmt.bindString(33, appreciationTypeName);
        }

        String appreciationAmount = entity.getAppreciationAmount();
        if (appreciationAmount != null) {
            stmt.bindString(34, appreciationAmount);
        }

        String union = entity.getUnion();
        if (union != null) {
            stmt.bindString(35, union);
        }

        String unionAttachInfo = entity.getUnionAttachInfo();
        if (unionAttachInfo != null) {
            stmt.bindString(36, unionAttachInfo);
        }

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(37, staffCode);
        }
        // Primitive fields are bound unconditionally because they can't be null; the boolean
        // becomes 1L or 0L so it fits the INTEGER NOT NULL column, e.g. checked true is stored as
        // 1.
        stmt.bindLong(38, entity.getChecked() ? 1L : 0L);

        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(39, payType);
        }

        String paiMan = entity.getPaiMan();
        if (paiMan != null) {
            stmt.bindString(40, paiMan);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(41, customerId);
        }
        // realName is an int and is widened to long for bindLong, so any int value round-trips
        // through getInt in readEntity.
        stmt.bindLong(42, entity.getRealName());

        String sheetMode = entity.getSheetMode();
        if (sheetMode != null) {
            stmt.bindString(43, sheetMode);
        }

        String printCount = entity.getPrintCount();
        if (printCount != null) {
            stmt.bindString(44, printCount);
        }
        // printWaybillType, like the other int fields, always gets a value, which keeps its NOT
        // NULL column satisfied.
        stmt.bindLong(45, entity.getPrintWaybillType());

        String appreciationBackBillCode = entity.getAppreciationBackBillCode();
        if (appreciationBackBillCode != null) {
            stmt.bindString(46, appreciationBackBillCode);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(47, partnerId);
        }

        // The converter is only called for a non-null mark; a null mark leaves position 48 unbound
        // and the column NULL, which readEntity turns back into null without calling the
        // converter.
        PrintInfoResponse.BigMark appreciationBackBillMark = entity.getAppreciationBackBillMark();
        if (appreciationBackBillMark != null) {
            stmt.bindString(48, markConverter.convertToDatabaseValue(appreciationBackBillMark));
        }
        // repeat is stored the same way as checked: 1L for true, 0L for false, at position 49 for
        // ordinal 48.
        stmt.bindLong(49, entity.getRepeat() ? 1L : 0L);

        String concealReceiverMobile = entity.getConcealReceiverMobile();
        if (concealReceiverMobile != null) {
            stmt.bindString(50, concealReceiverMobile);
        }

        String takingEmpCode = entity.getTakingEmpCode();
        if (takingEmpCode != null) {
            stmt.bindString(51, takingEmpCode);
        }

        String tenantName = entity.getTenantName();
        if (tenantName != null) {
            stmt.bindString(52, tenantName);
        }

        String takingEmpName = entity.getTakingEmpName();
        if (takingEmpName != null) {
            stmt.bindString(53, takingEmpName);
        }

        String fourCode = entity.getFourCode();
        if (fourCode != null) {
            stmt.bindString(54, fourCode);
        }

        // The list is converted to a single string for the text column at position 55; a null list
        // is stored as NULL, so readEntity can tell a missing list apart from whatever text the
        // converter writes for a list that is present.
        List<PrintInfoResponse.AppreciationDTO> appreciationDTOS = entity.getAppreciationDTOS();
        if (appreciationDTOS != null) {
            stmt.bindString(55, dtosConverter.convertToDatabaseValue(appreciationDTOS));
        }
        // destinationType is an int bound at position 56 with no null case, matching its INTEGER
        // NOT NULL column.
        stmt.bindLong(56, entity.getDestinationType());

        String destinationTypeName = entity.getDestinationTypeName();
        if (destinationTypeName != null) {
            stmt.bindString(57, destinationTypeName);
        }

        String returnSiteName = entity.getReturnSiteName();
        if (returnSiteName != null) {
            stmt.bindString(58, returnSiteName);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(59, merchantName);
        }

        // printSiteName has ordinal 59 and is bound at position 60, the last slot in the
        // statement.
        String printSiteName = entity.getPrintSiteName();
        if (printSiteName != null) {
            stmt.bindString(60, printSiteName);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload but written against greenDAO's
     * DatabaseStatement wrapper; greenDAO may use either overload depending on the statement it
     * holds, so the two must stay in step or rows written by one would differ from rows written by
     * the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PrintInfoResponse entity) {
        // Cleared for the same reason as in the other overload: a reused statement must not carry
        // values from the previous entity into unbound positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(2, uploadStatus);
        }

        String isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindString(3, isPrint);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(4, orderId);
        }

        String mailno = entity.getMailno();
        if (mailno != null) {
            stmt.bindString(5, mailno);
        }

        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(6, mark);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(7, channel);
        }

        String spare = entity.getSpare();
        if (spare != null) {
            stmt.bindString(8, spare);
        }

        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(9, receiveName);
        }

        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(10, sendName);
        }

        String receiveCity = entity.getReceiveCity();
        if (receiveCity != null) {
            stmt.bindString(11, receiveCity);
        }

        String sendCity = entity.getSendCity();
        if (sendCity != null) {
            stmt.bindString(12, sendCity);
        }

        String collectSum = entity.getCollectSum();
        if (collectSum != null) {
            stmt.bindString(13, collectSum);
        }

        String printWay = entity.getPrintWay();
        if (printWay != null) {
            stmt.bindString(14, printWay);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(15, siteCode);
        }

        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(16, siteName);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }

        String receivePhone = entity.getReceivePhone();
        if (receivePhone != null) {
            stmt.bindString(18, receivePhone);
        }

        String receiveProv = entity.getReceiveProv();
        if (receiveProv != null) {
            stmt.bindString(19, receiveProv);
        }

        String receiveStreet = entity.getReceiveStreet();
        if (receiveStreet != null) {
            stmt.bindString(20, receiveStreet);
        }

        String receiveArea = entity.getReceiveArea();
        if (receiveArea != null) {
            stmt.bindString(21, receiveArea);
        }

        String receiveAddress = entity.getReceiveAddress();
        if (receiveAddress != null) {
            stmt.bindString(22, receiveAddress);
        }

        String sendPhone = entity.getSendPhone();
        if (sendPhone != null) {
            stmt.bindString(23, sendPhone);
        }

        String sendProv = entity.getSendProv();
        if (sendProv != null) {
            stmt.bindString(24, sendProv);
        }

        String sendArea = entity.getSendArea();
        if (sendArea != null) {
            stmt.bindString(25, sendArea);
        }

        String sendStreet = entity.getSendStreet();
        if (sendStreet != null) {
            stmt.bindString(26, sendStreet);
        }

        String sendAddress = entity.getSendAddress();
        if (sendAddress != null) {
            stmt.bindString(27, sendAddress);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(28, goodsName);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(29, weight);
        }

        String goodsValue = entity.getGoodsValue();
        if (goodsValue != null) {
            stmt.bindString(30, goodsValue);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(31, date);
        }

        String parcelFreight = entity.getParcelFreight();
        if (parcelFreight != null) {
            stmt.bindString(32, parcelFreight);
        }

        String appreciationTypeName = entity.getAppreciationTypeName();
        if (appreciationTypeName != null) {
            stmt.bindString(33, appreciationTypeName);
        }

        String appreciationAmount = entity.getAppreciationAmount();
        if (appreciationAmount != null) {
            stmt.bindString(34, appreciationAmount);
        }

        String union = entity.getUnion();
        if (union != null) {
            stmt.bindString(35, union);
        }

        String unionAttachInfo = entity.getUnionAttachInfo();
        if (unionAttachInfo != null) {
            stmt.bindString(36, unionAttachInfo);
        }

        String staffCode = entity.getStaffCode();
        if (staffCode != null) {
            stmt.bindString(37, staffCode);
        }
        stmt.bindLong(38, entity.getChecked() ? 1L : 0L);

        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(39, payType);
        }

        String paiMan = entity.getPaiMan();
        if (paiMan != null) {
            stmt.bindString(40, paiMan);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(41, customerId);
        }
        // Same widening of the int realName to long as in the other overload, bound at position
        // 42.
        stmt.bindLong(42, entity.getRealName());

        String sheetMode = entity.getSheetMode();
        if (sheetMode != null) {
            stmt.bindString(43, sheetMode);
        }

        String printCount = entity.getPrintCount();
        if (printCount != null) {
            stmt.bindString(44, printCount);
        }
        stmt.bindLong(45, entity.getPrintWaybillType());

        String appreciationBackBillCode = entity.getAppreciationBackBillCode();
        if (appreciationBackBillCode != null) {
            stmt.bindString(46, appreciationBackBillCode);
        }

        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(47, partnerId);
        }

        // Both overloads use the same markConverter instance, so text for this column has one
        // format whichever statement type wrote it.
        PrintInfoResponse.BigMark appreciationBackBillMark = entity.getAppreciationBackBillMark();
        if (appreciationBackBillMark != null) {
            stmt.bindString(48, markConverter.convertToDatabaseValue(appreciationBackBillMark));
        }
        stmt.bindLong(49, entity.getRepeat() ? 1L : 0L);

        String concealReceiverMobile = entity.getConcealReceiverMobile();
        if (concealReceiverMobile != null) {
            stmt.bindString(50, concealReceiverMobile);
        }

        String takingEmpCode = entity.getTakingEmpCode();
        if (takingEmpCode != null) {
            stmt.bindString(51, takingEmpCode);
        }

        String tenantName = entity.getTenantName();
        if (tenantName != null) {
            stmt.bindString(52, tenantName);
        }

        String takingEmpName = entity.getTakingEmpName();
        if (takingEmpName != null) {
            stmt.bindString(53, takingEmpName);
        }

        String fourCode = entity.getFourCode();
        if (fourCode != null) {
            stmt.bindString(54, fourCode);
        }

        // Uses the shared dtosConverter so both write paths store the list the same way.
        List<PrintInfoResponse.AppreciationDTO> appreciationDTOS = entity.getAppreciationDTOS();
        if (appreciationDTOS != null) {
            stmt.bindString(55, dtosConverter.convertToDatabaseValue(appreciationDTOS));
        }
        stmt.bindLong(56, entity.getDestinationType());

        String destinationTypeName = entity.getDestinationTypeName();
        if (destinationTypeName != null) {
            stmt.bindString(57, destinationTypeName);
        }

        String returnSiteName = entity.getReturnSiteName();
        if (returnSiteName != null) {
            stmt.bindString(58, returnSiteName);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(59, merchantName);
        }

        String printSiteName = entity.getPrintSiteName();
        if (printSiteName != null) {
            stmt.bindString(60, printSiteName);
        }
    }

    /**
     * Returns the entity's row id, or null for a null entity or one whose id hasn't been set yet,
     * e.g. a new object before insert.
     */
    @Override
    public Long getKey(PrintInfoResponse entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * Builds a new entity from one cursor row; offset is the cursor index of this entity's first
     * column, so with offset 0 the id is at index 0 and printSiteName at 59, and with a larger
     * offset every index shifts by the same amount. The arguments follow the PrintInfoResponse
     * constructor's parameter order, which must match the column order.
     */
    @Override
    public PrintInfoResponse readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so SQL NULL becomes a Java null instead
        // of an empty string or zero. The NOT NULL primitive columns are read without a check;
        // booleans come from getShort(...) != 0, so a stored 1 gives true and 0 gives false. The
        // two converted columns call convertToEntityProperty only when the cell is not NULL.
        PrintInfoResponse entity = new PrintInfoResponse(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uploadStatus
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isPrint
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mailno
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mark
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // channel
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spare
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // receiveName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sendName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // receiveCity
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sendCity
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // collectSum
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // printWay
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // siteCode
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // siteName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // receivePhone
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // receiveProv
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // receiveStreet
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // receiveArea
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // receiveAddress
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sendPhone
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sendProv
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sendArea
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sendStreet
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sendAddress
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // goodsName
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // weight
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // goodsValue
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // date
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // parcelFreight
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // appreciationTypeName
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // appreciationAmount
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // union
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // unionAttachInfo
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // staffCode
                cursor.getShort(offset + 37) != 0, // checked
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // payType
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // paiMan
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // customerId
                cursor.getInt(offset + 41), // realName
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sheetMode
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // printCount
                cursor.getInt(offset + 44), // printWaybillType
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // appreciationBackBillCode
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // partnerId
                cursor.isNull(offset + 47) ? null : markConverter.convertToEntityProperty(cursor.getString(offset + 47)), // appreciationBackBillMark
                cursor.getShort(offset + 48) != 0, // repeat
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // concealReceiverMobile
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // takingEmpCode
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // tenantName
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // takingEmpName
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // fourCode
                cursor.isNull(offset + 54) ? null : dtosConverter.convertToEntityProperty(cursor.getString(offset + 54)), // appreciationDTOS
                cursor.getInt(offset + 55), // destinationType
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // destinationTypeName
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // returnSiteName
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // merchantName
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59) // printSiteName
        );
        // The returned entity is a fresh object holding a copy of the row's values.
        return entity;
    }

    /**
     * Reads only the key column at the given offset, letting the caller find an entity by id
     * without building it; a NULL cell gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Called after an insert with the row id SQLite assigned; the id is written into the entity so
     * later updates and deletes address that row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PrintInfoResponse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Refreshes an existing entity in place from a cursor row, using the same offsets as the
     * constructing readEntity; every one of the sixty fields is overwritten, so fields changed in
     * memory but not saved are lost.
     */
    @Override
    public void readEntity(Cursor cursor, PrintInfoResponse entity, int offset) {
        // A NULL "_id" sets the id to null, which makes hasKey report the entity as unsaved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPrint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMailno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChannel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpare(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReceiveName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReceiveCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCollectSum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrintWay(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSiteCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSiteName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReceivePhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReceiveProv(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReceiveStreet(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReceiveArea(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReceiveAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSendPhone(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSendProv(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSendArea(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSendStreet(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSendAddress(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setGoodsName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWeight(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGoodsValue(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setParcelFreight(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAppreciationTypeName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAppreciationAmount(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUnion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUnionAttachInfo(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStaffCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Same 0/1 to boolean mapping as the constructing readEntity; a stored 0 sets checked to
        // false.
        entity.setChecked(cursor.getShort(offset + 37) != 0);
        entity.setPayType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPaiMan(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCustomerId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // The int columns are read with getInt and set directly, with no null handling, relying on
        // their NOT NULL declaration.
        entity.setRealName(cursor.getInt(offset + 41));
        entity.setSheetMode(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPrintCount(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPrintWaybillType(cursor.getInt(offset + 44));
        entity.setAppreciationBackBillCode(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setPartnerId(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // A NULL mark column sets the field to null; otherwise the text is turned back into a
        // BigMark by the shared converter.
        entity.setAppreciationBackBillMark(cursor.isNull(offset + 47) ? null : markConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setRepeat(cursor.getShort(offset + 48) != 0);
        entity.setConcealReceiverMobile(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTakingEmpCode(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setTenantName(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTakingEmpName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setFourCode(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // A NULL column gives a null list; otherwise dtosConverter rebuilds the list from its text
        // form.
        entity.setAppreciationDTOS(cursor.isNull(offset + 54) ? null : dtosConverter.convertToEntityProperty(cursor.getString(offset + 54)));
        entity.setDestinationType(cursor.getInt(offset + 55));
        entity.setDestinationTypeName(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setReturnSiteName(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setMerchantName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        // printSiteName is the last column, at offset plus 59; a column added after it would need
        // the next index here and in the constructing readEntity.
        entity.setPrintSiteName(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
    }

    /**
     * Reports whether the entity already has a row id; unlike getKey it reads the id directly, so
     * it expects a non-null entity.
     */
    @Override
    public boolean hasKey(PrintInfoResponse entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets update and refresh be called on this DAO's entities, which the in-place
     * readEntity and the id binding in bindValues support.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
