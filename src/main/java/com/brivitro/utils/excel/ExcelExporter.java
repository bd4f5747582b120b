package com.brivitro.utils.excel;

import android.content.Context;
import android.os.Environment;

import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.file.FileUtils;
import com.brivitro.utils.jxl.bean.ExportData;

import e.b0.f_2;
import e.b0.k;
import e.b0.l;
import e.b0.p;
import e.b0.q;
import e.v;
import e.w;
import e.z.b;
import e.z.c;
import e.z.e_2;
import e.z.o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes an export into a single .xls file. The style fields are static and rebuilt by initFormats
 * on each writeHeaders call, so concurrent exports share them.
 */
public class ExcelExporter {
    public static l titleFont;
    public static k titleFormat;
    public static l headerFont;
    public static k headerFormat;
    public static l bodyFont;
    public static k bodyFormat;
    
    /**
     * 导出方式
     */
    public static void exportExcel(ExportData exportData,Context context) {
        // The file goes into a fixed folder under external storage root, and the name comes from
        // exportData, so exporting the same name again replaces the file.
        String path = getSdCardPath()+"/zqprinter/对账单/";
        File dirs = new File(path);
        createDirs(dirs);
        String thePath =dirs.toString();
        List<String> textOrdinal = new ArrayList<>();
        List<String> textNumber = new ArrayList<>();
        // Values become header labels and keys become lookup keys, filled in the same loop so
        // header column i and data column i match. Column order is the maps' iteration order.
        for (Map<String, String> number : exportData.getExcelFields()) {
            for (Map.Entry<String, String> numberEach : number.entrySet()) {
                textOrdinal.add(numberEach.getValue());
                textNumber.add(numberEach.getKey());
            }
        }

        String pathCome = thePath+"/" +exportData.getExcelName() + ".xls";
        // 生成一个保存文件
        // 创建Excel工作表
        writeHeaders(pathCome, textOrdinal);

        // Must follow writeHeaders: writeRows reads the file it wrote and adds rows to sheet index
        // 0.
        ArrayList<ArrayList<String>> number2 = buildRows(exportData.getExcelData(), textNumber);
        writeRows(number2, pathCome);
        FileUtils.handleExportedFile(pathCome, context);
    }


    /**
     * 初始化字体样式
     */
    public static void initFormats() {
        try {
            // 0.表单标题的单元格样式
            titleFont = new l(l.p, 14, l.r);
            titleFont.K(e_2.l);
            titleFormat = new k(titleFont);
            titleFormat.h0(e.z.a.d);
            titleFormat.k0(o.c);
            titleFormat.m0(b.b, c.e);
            titleFormat.l0(e_2.k);
            // 1.表单头部的单元格样式
            headerFont = new l(l.p, 10, l.r);
            headerFormat = new k(headerFont);
            headerFormat.h0(e.z.a.d);
            headerFormat.k0(o.c);
            headerFormat.m0(b.b, c.e);
            headerFormat.l0(e_2.o);
            // 2.正文样式
            bodyFont = new l(l.p, 10);
            bodyFormat = new k(bodyFont);
            bodyFormat.h0(e.z.a.d);
            bodyFormat.k0(o.c);
            bodyFormat.m0(b.b, c.e);
        } catch (q e) {
            e.printStackTrace();
        }
    }


    /**
     * 构建表格数据
     *
     * @param excelData 数据内容对象
     * @return 表格数据集合
     */
    private static ArrayList<ArrayList<String>> buildRows(Map<String, String>[] excelData, List<String> textNumber) {
        ArrayList<ArrayList<String>> numberArrayList = new ArrayList<>();
        // One output row per input map, holding one cell per key in textNumber.
        for (int i = 0; i < excelData.length; i++) {
            ArrayList<String> editInfo = new ArrayList<>();
            for (String excelNumber : textNumber) {
                for (Map.Entry<String, String> numberEach : excelData[i].entrySet()) {
                    // The key "number" yields the zero-based row index, e.g. "0" for the first
                    // map. This check runs inside the entry loop, so a row map with no entries
                    // adds no cell for it.
                    if("number".equals(excelNumber)){
                        editInfo.add(i+"");
                        break;}
                    // A key missing from a row adds no cell, so later values in that row move one
                    // column left.
                    if(excelNumber.equals(numberEach.getKey())){
                        editInfo.add(numberEach.getValue());
                        break;
                    }
                }
            }
            numberArrayList.add(editInfo);
        }
        return numberArrayList;
    }


    /**
     * 获取SD卡的完整路径
     */
    public static String getSdCardPath() {
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录

        }
        return sdDir.toString();
    }

    /**
     * 写表格的头部
     *
     * @param pathName      全路径名(包含文件名)
     * @param textArrayList 头部数据列表
     */
    public static void writeHeaders(String pathName, List<String> textArrayList) {
        // Formats must exist before cells use them; writeRows also uses bodyFormat, so it relies
        // on this call having run.
        initFormats(); // 初始化样式
        p workbook = null;
        try {
            File file = new File(pathName);
            if (!file.exists()) {
                // 文件不存在时创建
                file.createNewFile();
            }
            workbook = v.f(file);
            // 创建Excel Sheet
            e.b0.o sheet = workbook.g("对账单", 0);
            sheet.c(new f_2(0, 0, pathName, titleFormat));
            for (int i = 0; i < textArrayList.size(); i++) {
                sheet.c(new f_2(i, 0, textArrayList.get(i), headerFormat));
            }
            sheet.d(0, 340); // 设置行高
            workbook.i();
        } catch (Exception e) {
            FileLogger.verbose("excelInit",e.toString());
            e.printStackTrace();
        } finally {
            try {
                // Closed even when writing failed, so the file is not left open.
                if (workbook != null) {
                    workbook.f();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 创建目录
     *
     * @param dirs 路径对象
     */
    private static void createDirs(File dirs) {
        // 判断dirs的上级目录是否存在
        if (!dirs.getParentFile().exists()) {
            // Ancestors are created first because mkdir only creates the last path element.
            createDirs(dirs.getParentFile());
        }
        dirs.mkdir();

    }

    /**
     * 表格写入内容
     *
     * @param <T>           任意类型的内容对象
     * @param data          所有的内容数据
     * @param contentRecord 表格全路径
     * @return 写入操作结果
     */
    public static <T> boolean writeRows(List<T> data, String contentRecord) {
        // Null or empty data returns false and leaves the file as writeHeaders left it.
        if (data != null && data.size() > 0) {
            p writableWorkbook = null;
            InputStream in = null;
            try {
                w ws = new w();
                // 设置编码格式
                ws.A("UTF-8");
                in = new FileInputStream(new File(contentRecord));
                v wk1 = v.m(in);
                writableWorkbook = v.g(new File(contentRecord), wk1);
                e.b0.o sheet = writableWorkbook.h(0);
                // Each element must be an ArrayList<String>; any other type throws
                // ClassCastException, which is caught and returns false.
                for (int i = 0; i < data.size(); i++) {
                    ArrayList<String> editInfo = (ArrayList<String>) data.get(i);
                    for (int j = 0; j < editInfo.size(); j++) {
                        // Row i + 1 keeps data below row 0, which writeHeaders fills.
                        f_2 appLabel = new f_2(j, i + 1, editInfo.get(j), bodyFormat);
                        sheet.c(appLabel);
                        // Short text gets a larger base: length 3 passes 18, length 8 passes 13.
                        // This runs for every row, so each column keeps the value from the last
                        // row.
                        if(editInfo.get(j).length()<=5){
                            sheet.e(j, 15+editInfo.get(j).length());
                        }else{
                            sheet.e(j, 5+editInfo.get(j).length());
                        }
                    }
                    sheet.d(i + 1, 350);
                }

                writableWorkbook.i();
                return true;
            } catch (Exception e) {
                FileLogger.verbose("excelWrite",e.toString());
                e.printStackTrace();
                return false;
            } finally {
                try {
                    if (writableWorkbook != null) {
                        writableWorkbook.f();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            return false;
        }

    }


}
