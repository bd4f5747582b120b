/*
 * Shows the general confirm dialog. A WaringBean passed to newInstance sets the title, content,
 * button texts, colours and which buttons appear. The bean is stored under "waringDialogBean",
 * read in initDataBeforeView and applied in dataBindView, where blank texts and zero colours fall
 * back to defaults. Each button calls the matching base-class listener if one is set and then
 * dismisses the dialog.
 */
package com.brivitro.zqprinter.mvp.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.brivitro.base.BaseDialogFragment;
import com.brivitro.print.R;
import com.brivitro.utils.common.DensityUtils;
import com.brivitro.utils.common.StringUtils;

import java.io.Serializable;

/**
 * 通用确认弹框
 *
 */

public class WaringDialogFragment extends BaseDialogFragment {

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * 内容
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * 取消
     */
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * 确定
     */
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * 竖线
     */
    @BindView(R.id.lineVertical)
    View mLineVertical;

    /**
     * 横线
     */
    @BindView(R.id.lineHorizontal)
    View mLineHorizontal;

    /**
     * When this is null, dataBindView returns early and the layout's own texts stay.
     */
    private WaringBean bean;

    @Override
    protected int getWidth() {
        // The dialog is 280 dp wide, converted to pixels for the current screen density.
        return DensityUtils.dp2px(mActivity, 280);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_waring;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        Bundle bundle = getArguments();
        if (null != bundle) {
            bean = (WaringBean) bundle.getSerializable("waringDialogBean");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvCancel.setOnClickListener(view -> onCancelClicked(view));
        mTvSubmit.setOnClickListener(view -> onSubmitClicked(view));
    }

    private void onCancelClicked(View view){
        // The callback runs before dismiss, so it can still reach the fragment's state.
        if (null != getOnCancelListener()) getOnCancelListener().onCancel();
        dismiss();
    }

    private void onSubmitClicked(View view){
        if (null != getOnSubmitListener()) getOnSubmitListener().onSubmit();
        dismiss();
    }


    public static WaringDialogFragment newInstance(WaringBean bean){

        WaringDialogFragment fragment = new WaringDialogFragment();

        Bundle args = new Bundle();
        // The key must match the one read in initDataBeforeView.
        args.putSerializable("waringDialogBean",bean);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void dataBindView() {
        super.dataBindView();
        if (null == bean) return;
        // Blank or null texts fall back to fixed defaults.
        mTvTitle.setText(StringUtils.isBlank(bean.getTitle()) ? "标题" : bean.getTitle());
        mTvContent.setText(StringUtils.isBlank(bean.getContent()) ? "内容" : bean.getContent());
        mTvCancel.setText(StringUtils.isBlank(bean.getCancelText()) ? "取消" : bean.getCancelText());
        mTvSubmit.setText(StringUtils.isBlank(bean.getSubmitText()) ? "确认" : bean.getSubmitText());

        // A colour of 0, the int default, means "not set", so fully transparent black cannot be
        // chosen.
        mTvTitle.setTextColor(bean.getTitleColor() == 0 ? Color.parseColor("#333333") : bean.getTitleColor());
        mTvCancel.setTextColor(bean.getCancelColor() == 0 ? Color.parseColor("#333333") : bean.getCancelColor());
        mTvSubmit.setTextColor(bean.getSubmitColor() == 0 ? Color.parseColor("#3B95FA") : bean.getSubmitColor());

        mTvCancel.setVisibility(bean.isCancelHidden() ? View.GONE : View.VISIBLE);
        // With cancelHidden true and submitHidden false, cancel and the vertical divider are gone,
        // while submit and the horizontal divider stay.
        mLineVertical.setVisibility(bean.isCancelHidden() || bean.isSubmitHidden() ? View.GONE : View.VISIBLE);
        mLineHorizontal.setVisibility(bean.isCancelHidden() && bean.isSubmitHidden() ? View.GONE : View.VISIBLE);
    }

    /**
     * Carries the dialog settings as Serializable so they fit in the arguments Bundle. Unset
     * fields stay null, 0 or false, which dataBindView treats as "use the default". Setters return
     * this for chaining.
     */
    public static class WaringBean implements Serializable{

        private String title;
        private String content;
        private String cancelText;
        private String submitText;
        @ColorInt
        private int titleColor;
        @ColorInt
        private int cancelColor;
        @ColorInt
        private int submitColor;

        private boolean cancelHidden;
        private boolean submitHidden;

        public String getCancelText() {
            return cancelText;
        }

        public WaringBean setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        @ColorInt
        int getCancelColor() {
            return cancelColor;
        }

        public WaringBean setCancelColor(@ColorInt int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * Hides the cancel button and its divider, leaving submit as the only action.
         */
        public WaringBean setCancelHidden(boolean cancelHidden) {
            this.cancelHidden = cancelHidden;
            return this;
        }

        public String getContent() {
            return content;
        }

        public WaringBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getSubmitText() {
            return submitText;
        }

        public WaringBean setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        @ColorInt
        int getSubmitColor() {
            return submitColor;
        }

        public String getTitle() {
            return title;
        }

        public WaringBean setTitle(String title) {
            this.title = title;
            return this;
        }

        @ColorInt
        int getTitleColor() {
            return titleColor;
        }

        public WaringBean setTitleColor(@ColorInt int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        boolean isCancelHidden() {
            return cancelHidden;
        }

        boolean isSubmitHidden() {
            return submitHidden;
        }
    }
}
