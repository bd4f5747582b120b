/*
 * Lets the user pick the print template and switch logo printing and sender-copy printing; every
 * choice is written straight to AppSettings. initView restores the saved template and both
 * switches, then attaches listeners that save each switch change. Tapping the mode row opens a
 * bottom popup whose entries save the chosen template name and call showTemplate to refresh the
 * label, the preview image and the sender-page row. When PrinterTypes.isNotSpecialPrinter() is
 * false, the popup hides the two large templates.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

public class PrinterModeSettingActivity extends BaseBizActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.selectMode)
    TextView selectMode;
    @BindView(R.id.useLogo)
    SwitchButton useLogo;
    @BindView(R.id.printSendPage)
    SwitchButton printSendPage;
    @BindView(R.id.ll_printSendPage)
    LinearLayout llPrintSendPage;
    @BindView(R.id.page)
    ImageView page;

    /**
     * Sets the label to the template's display value and shows the preview image. Only ONE_MAIN
     * shows the sender-page row, and the other three listed templates hide it. Any other template
     * updates only the label and leaves the image and row as they were.
     */
    private void showTemplate(PrintTempName templateName) {
        selectMode.setText(templateName.getValue());
        if (templateName == PrintTempName.ONE_MAIN) {
            page.setImageResource(2131230958);
            llPrintSendPage.setVisibility(View.VISIBLE);
        }
        if (templateName == PrintTempName.THREE_MAIN) {
            page.setImageResource(2131231013);
            llPrintSendPage.setVisibility(View.GONE);
        }
        if (templateName == PrintTempName.THREE_LARGE_MAIN) {
            page.setImageResource(2131230965);
            llPrintSendPage.setVisibility(View.GONE);
        }
        if (templateName == PrintTempName.TWO_LARGE_MAIN) {
            page.setImageResource(2131230966);
            llPrintSendPage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_print_mode;
    }


    /**
     * The clicked view is ignored; any call simply closes the screen.
     */
    private void closePage(View view) {
        finish();
    }

    private void initTitle() {
        toolbarTitle.setText("模板设置");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbarLeftImv.setOnClickListener(view -> closePage(view));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        // Maps the stored template name back to the enum with nameOf. showTemplate calls getValue
        // on the result, so it must not be null.
        showTemplate(PrintTempName.nameOf(AppSettings.getInstance().getPrintModel()));
        // Both switches are set before their listeners are attached, so restoring the saved state
        // does not write back to AppSettings.
        useLogo.setChecked(AppSettings.getInstance().isUseLogo());
        printSendPage.setChecked(AppSettings.getInstance().isPrintSender());
        useLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setUseLogo(isChecked);
            }
        });
        printSendPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setPrintSender(isChecked);
            }
        });
    }

    /**
     * 显示选择模板弹框
     */
    public void showModePopup() {
        // Hides the soft keyboard before showing the popup anchored at the preview image.
        hideSoftWindow(toolbarRight);
        PopupHelper.showBottomPopup(this, R.layout.popu_layout_print_mode, R.style.bottom_anim_style, page, new CommonPopupWindow.OnPopupViewListener() {

            @Override
            public void onViewCreated(View view, int layoutResId) {
                TextView tv_one_main = view.findViewById(R.id.tv_one_main);
                TextView tv_three_main = view.findViewById(R.id.tv_three_main);
                TextView tv_three_large_main = view.findViewById(R.id.tv_three_large_main);
                TextView tv_two_large_main = view.findViewById(R.id.tv_two_large_main);
                View line4 = view.findViewById(R.id.line4);
                View line5 = view.findViewById(R.id.line5);
                //特殊打印机不显示大模板选项
                if (!PrinterTypes.isNotSpecialPrinter()) {
                    tv_three_large_main.setVisibility(View.GONE);
                    tv_two_large_main.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                    line5.setVisibility(View.GONE);
                }
                tv_three_main.setOnClickListener(view1 -> {
                    // Stores the enum's name, which initView later turns back into the enum with
                    // nameOf. The label uses getValue instead.
                    AppSettings.getInstance().setPrintModel(PrintTempName.THREE_MAIN.getName());
                    showTemplate(PrintTempName.THREE_MAIN);
                    PopupHelper.dismiss();
                });
                tv_one_main.setOnClickListener(view1 -> {
                    AppSettings.getInstance().setPrintModel(PrintTempName.ONE_MAIN.getName());
                    showTemplate(PrintTempName.ONE_MAIN);
                    PopupHelper.dismiss();
                });
                tv_three_large_main.setOnClickListener(view1 -> {
                    AppSettings.getInstance().setPrintModel(PrintTempName.THREE_LARGE_MAIN.getName());
                    showTemplate(PrintTempName.THREE_LARGE_MAIN);
                    PopupHelper.dismiss();
                });
                tv_two_large_main.setOnClickListener(view1 -> {
                    AppSettings.getInstance().setPrintModel(PrintTempName.TWO_LARGE_MAIN.getName());
                    showTemplate(PrintTempName.TWO_LARGE_MAIN);
                    PopupHelper.dismiss();
                });
                TextView cancelView = view.findViewById(R.id.tv_cancel);
                cancelView.setOnClickListener(view1 -> PopupHelper.dismiss());
            }
        });

    }

    /**
     * Bound by its raw resource id; the binding class attaches the listener using the same number.
     */
    @OnClick(2131296609)
    public void onViewClicked() {
        showModePopup();
    }


}
