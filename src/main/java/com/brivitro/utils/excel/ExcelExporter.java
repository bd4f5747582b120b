/*
 * Exports an ExportData to an .xls file on external storage with JXL in two passes. writeHeaders
 * creates the workbook with the column titles in row 0. writeRows then reopens that file, copies
 * it into a writable workbook, writes data from row 1 down and rewrites it. Each field-map entry
 * defines one column: its value is the header text and its key selects the matching value from
 * each data row. The static formats are shared, and writeHeaders fills them through initFormats,
 * so writeRows relies on writeHeaders having run first.
 */
package com.brivitro.utils.excel;

import android.content.Context;
import android.os.Environment;

import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.file.FileUtils;
import com.brivitro.utils.jxl.bean.ExportData;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExcelExporter {
    /**
     * Static cell styles, null until initFormats runs and rebuilt on every call to it.
     */
    public static WritableFont titleFont;
    public static WritableCellFormat titleFormat;
    public static WritableFont headerFont;
    public static WritableCellFormat headerFormat;
    public static WritableFont bodyFont;
    public static WritableCellFormat bodyFormat;
    
    /**
     * 导出方式
     */
    public static void exportExcel(ExportData exportData,Context context) {
        // Returning here also keeps getSdCardPath from reaching its null directory.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileLogger.verbose("excelExport", "external storage not mounted");
            return;
        }
        String path = getSdCardPath()+"/zqprinter/对账单/";
        File dirs = new File(path);
        createDirs(dirs);
        String thePath =dirs.toString();
        List<String> textOrdinal = new ArrayList<>();
        List<String> textNumber = new ArrayList<>();
        // Column order follows each field map's iteration order, with one header and one key per
        // entry.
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

        ArrayList<ArrayList<String>> number2 = buildRows(exportData.getExcelData(), textNumber);
        // When there are no data rows the header-only file is still handed on; otherwise it is
        // handed on only if writeRows returns true.
        if (number2.isEmpty() || writeRows(number2, pathCome)) {
            FileUtils.handleExportedFile(pathCome, context);
        }
    }


    /**
     * 初始化字体样式
     */
    public static void initFormats() {
        try {
            // 0.表单标题的单元格样式
            titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            titleFont.setColour(Colour.LIGHT_BLUE);
            titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            titleFormat.setBackground(Colour.VERY_LIGHT_YELLOW);
            // 1.表单头部的单元格样式
            headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            headerFormat.setBackground(Colour.GRAY_25);
            // 2.正文样式
            bodyFont = new WritableFont(WritableFont.ARIAL, 10);
            bodyFormat = new WritableCellFormat(bodyFont);
            bodyFormat.setAlignment(Alignment.CENTRE);
            bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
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
        // The row index i, starting at 0, is what fills a "number" column.
        for (int i = 0; i < excelData.length; i++) {
            ArrayList<String> editInfo = new ArrayList<>();
            // A key missing from the row map adds no cell, so later values in that row shift one
            // column left.
            for (String excelNumber : textNumber) {
                for (Map.Entry<String, String> numberEach : excelData[i].entrySet()) {
                    // The check sits inside the entry loop, so an empty row map adds no index; for
                    // example, row i = 3 with entries writes "3".
                    if("number".equals(excelNumber)){
                        editInfo.add(i+"");
                        break;}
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
        // Callers must check the mounted state first; otherwise sdDir stays null and toString
        // throws.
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
        // Must run before writeRows, which uses bodyFormat.
        initFormats(); // 初始化样式
        WritableWorkbook workbook = null;
        try {
            File file = new File(pathName);
            if (!file.exists()) {
                // 文件不存在时创建
                file.createNewFile();
            }
            // Creates a fresh workbook over the file, replacing anything already in it.
            workbook = Workbook.createWorkbook(file);
            // 创建Excel Sheet
            WritableSheet sheet = workbook.createSheet("对账单", 0);
            sheet.addCell(new Label(0, 0, pathName, titleFormat));
            for (int i = 0; i < textArrayList.size(); i++) {
                sheet.addCell(new Label(i, 0, textArrayList.get(i), headerFormat));
            }
            sheet.setRowView(0, 340); // 设置行高
            workbook.write();
        } catch (Exception e) {
            FileLogger.verbose("excelInit",e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (workbook != null) {
                    workbook.close();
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
            // Climbs to the first existing ancestor, then each mkdir runs on the way back down;
            // mkdir results are ignored.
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
        // Null or empty data returns false without opening the file.
        if (data != null && data.size() > 0) {
            WritableWorkbook writableWorkbook = null;
            InputStream in = null;
            try {
                WorkbookSettings ws = new WorkbookSettings();
                // 设置编码格式
                ws.setEncoding("UTF-8");
                in = new FileInputStream(new File(contentRecord));
                // Reads the header workbook that writeHeaders wrote, and copies it so row 0 is
                // kept when the file is rewritten.
                Workbook wk1 = Workbook.getWorkbook(in);
                writableWorkbook = Workbook.createWorkbook(new File(contentRecord), wk1);
                WritableSheet sheet = writableWorkbook.getSheet(0);
                for (int i = 0; i < data.size(); i++) {
                    // Each element must be an ArrayList of String; anything else throws
                    // ClassCastException, which is caught and returns false.
                    ArrayList<String> editInfo = (ArrayList<String>) data.get(i);
                    for (int j = 0; j < editInfo.size(); j++) {
                        // Data row i goes to sheet row i + 1, below the header.
                        Label appLabel = new Label(j, i + 1, editInfo.get(j), bodyFormat);
                        sheet.addCell(appLabel);
                        // Width is reset for every cell, so the last row decides each column:
                        // "abc" gives 15 + 3 = 18, and "abcdefgh" gives 5 + 8 = 13.
                        if(editInfo.get(j).length()<=5){
                            sheet.setColumnView(j, 15+editInfo.get(j).length());
                        }else{
                            sheet.setColumnView(j, 5+editInfo.get(j).length());
                        }
                    }
                    sheet.setRowView(i + 1, 350);
                }

                writableWorkbook.write();
                return true;
            } catch (Exception e) {
                FileLogger.verbose("excelWrite",e.toString());
                e.printStackTrace();
                return false;
            } finally {
                // The writable workbook is closed before the input stream it was copied from.
                try {
                    if (writableWorkbook != null) {
                        writableWorkbook.close();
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
