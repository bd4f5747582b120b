/*
 * Shows a three-level province, city and area picker and reports the choice through
 * AddressCallback. loadData fills static provinces, cities and areas lists once, from a caller's
 * list or the bundled area.json asset. buildPicker creates the picker over those lists and maps
 * the selected indexes back to names and ids, and showPicker displays it. buildPicker must run
 * before showPicker, and releasePicker drops only the picker while the loaded lists stay cached
 * for the next build.
 */
package com.brivitro.utils.addresspicker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.brivitro.utils.adress.bean.AddressSelected;
import com.brivitro.utils.adress.bean.BaseDataResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    private static OptionsPickerView pickerView;// 地址选择器

    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), and areas.get(i).get(j)
     * holds the areas of that province's city j.
     */
    private static List<BaseDataResponse> provinces = new ArrayList<>();// 省
    private static List<List<BaseDataResponse>> cities = new ArrayList<>();//城市
    private static List<List<List<BaseDataResponse>>> areas = new ArrayList<>();//县

    /**
     * @描述 释放资源
     */
    public static void releasePicker() {
        pickerView = null;
    }

    /**
     * 从 assets 读取 area.json 数据
     *
     * @param context  上下文
     * @param fileName 文件名（未使用，固定读取 area.json）
     */
    private static String readAreaJson(Context context, String fileName) {
        // The fileName argument is ignored; the buffer is sized by available() and filled by a
        // single read call, and an IOException yields null.
        try (InputStream inputStream = context.getResources().getAssets().open("area.json")) {
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载数据
     *
     * @param dataList 传递没有的话，会加载引入的地址文件，有的话就用传递进来的数据
     */
    public static void loadData(Context context, List<BaseDataResponse> dataList) {
        // Data loads only once: any non-empty provinces list makes later calls return, which also
        // keeps cities and areas from being appended a second time.
        if (!provinces.isEmpty()) return;
        if (dataList == null || dataList.isEmpty()) {
            String textJson = readAreaJson(context, "area.json");
            Gson gson = new Gson();
            BaseDataResponse dataResponse = gson.fromJson(textJson, BaseDataResponse.class);
            // The parsed list replaces provinces, while a caller's list is appended to the
            // existing one.
            provinces = dataResponse.getData();
        } else {
            provinces.addAll(dataList);
        }

        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        // Example: a province with two cities whose area lists hold 3 and 0 entries adds a 2-city
        // list to cities and [[3 areas], []] to areas.
        for (int i = 0; i < provinces.size(); i++) {//遍历省
            List<BaseDataResponse> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<BaseDataResponse>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int j = 0; j < provinces.get(i).getData().size(); j++) {
                BaseDataResponse city = provinces.get(i).getData().get(j);
                cityList.add(city);//该省的城市添加进省
                List<BaseDataResponse> listSub = new ArrayList<>();//该城市所有地区列表
                for (int k = 0; k < provinces.get(i).getData().get(j).getData().size(); k++) {
                    BaseDataResponse areaSub = provinces.get(i).getData().get(j).getData().get(k);
                    listSub.add(areaSub);//该地区添加进集合
                }
                province_AreaList.add(listSub);//该城市的所有地区全部添加进地区
            }
            cities.add(cityList);//该省的城市加载完毕
            areas.add(province_AreaList);//地区加载完毕
        }
    }

    /**
     * 构建选择器
     */
    public static void buildPicker(Context context, AddressCallback callback) {
        // Passing an empty list to loadData forces the area.json path.
        if (provinces == null || provinces.isEmpty()) {
            loadData(context, new ArrayList<>());
        }
        // If loading still produced nothing, no picker is built, and showPicker does nothing
        // unless an earlier picker exists.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pro = provinces.get(options1).getPickerViewText();
                String city = cities.get(options1).get(options2).getFullName();
                String area;
                String provincesId;
                String cityId;
                String areaId = "";
                // A city without areas reports the area name 其他 and an empty areaId; options3 is
                // not read in that case.
                if (areas.get(options1).get(options2).size() == 0) {
                    area = "其他";
                } else {
                    area = areas.get(options1).get(options2).get(options3).getFullName();
                    areaId = areas.get(options1).get(options2).get(options3).getId();
                }
                provincesId = provinces.get(options1).getId();
                cityId = cities.get(options1).get(options2).getId();
                AddressSelected address = new AddressSelected();
                address.setProvinceName(pro);
                address.setCityName(city);
                address.setAreaName(area);
                address.setProvinceId(provincesId);
                address.setCityId(cityId);
                address.setAreaId(areaId);
                callback.onAddressSelected(address);
            }
        })
                .setTitleText("城市选择")//标题
                .setSubmitColor(0xFF3B95FA)//确定按钮颜色
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setLineSpacingMultiplier(1.8f)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The three lists must keep the nesting described on the fields, so the picker's linked
        // columns match the indexes read in the listener.
        pickerView.setPicker(provinces, cities, areas);//添加数据源
    }

    /**
     * 展示选择器
     */
    public static void showPicker() {
        // Nothing is shown before buildPicker has succeeded or after releasePicker.
        if (pickerView == null) {
            return;
        }
        pickerView.show();
    }
}
