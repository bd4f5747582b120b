/*
 * Shows a confirm dialog for the privacy agreement, using the same dialog_waring layout as the
 * general confirm dialog. A PrivcayWaringBean passed to newInstance is stored under
 * "waringDialogBean", read in initDataBeforeView and applied in dataBindView. Blank texts and zero
 * colours fall back to defaults, and the "《隐私政策》" text inside the content becomes a coloured link
 * that opens the privacy page. Each button calls the matching base-class listener if one is set
 * and then dismisses.
 */
package com.brivitro.zqprinter.mvp.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.brivitro.base.BaseDialogFragment;
import com.brivitro.print.R;
import com.brivitro.utils.common.DensityUtils;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.zqprinter.util.ClickableText;

import java.io.Serializable;

/**
 * 隐私协议弹框
 */
public class PrivcayWaringDialogFragment extends BaseDialogFragment {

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
    private PrivcayWaringBean bean;

    @Override
    protected int getWidth() {
        // The dialog is 300 dp wide, converted to pixels for the current screen density.
        return DensityUtils.dp2px(mActivity, 300);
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
            bean = (PrivcayWaringBean) bundle.getSerializable("waringDialogBean");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvCancel.setOnClickListener(view -> onCancelClicked(view));
        mTvSubmit.setOnClickListener(view -> onSubmitClicked(view));
    }

    private void onCancelClicked(View view) {
        // The callback runs before dismiss, so it can still reach the fragment's state.
        if (null != getOnCancelListener()) getOnCancelListener().onCancel();
        dismiss();
    }

    private void onSubmitClicked(View view) {
        if (null != getOnSubmitListener()) getOnSubmitListener().onSubmit();
        dismiss();
    }


    public static PrivcayWaringDialogFragment newInstance(PrivcayWaringBean bean) {

        PrivcayWaringDialogFragment fragment = new PrivcayWaringDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("waringDialogBean", bean);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void dataBindView() {
        super.dataBindView();
        if (null == bean) return;
        // Blank or null texts fall back to fixed defaults.
        mTvTitle.setText(StringUtils.isBlank(bean.getTitle()) ? "标题" : bean.getTitle());
        // Blank or missing content falls back to the default text.
        mTvContent.setText(StringUtils.isBlank(bean.getContent()) ? "内容" : bean.getContent());
        mTvCancel.setText(StringUtils.isBlank(bean.getCancelText()) ? "取消" : bean.getCancelText());
        mTvSubmit.setText(StringUtils.isBlank(bean.getSubmitText()) ? "确认" : bean.getSubmitText());

        // A colour of 0, the int default, means "not set", so fully transparent black cannot be
        // chosen.
        mTvTitle.setTextColor(bean.getTitleColor() == 0 ? Color.parseColor("#333333") : bean.getTitleColor());
        mTvCancel.setTextColor(bean.getCancelColor() == 0 ? Color.parseColor("#333333") : bean.getCancelColor());
        // The default submit colour comes from a resource and matches the link colour used below.
        mTvSubmit.setTextColor(bean.getSubmitColor() == 0 ? getResources().getColor(R.color.bg_blue_start_title) : bean.getSubmitColor());

        mTvCancel.setVisibility(bean.isCancelHidden() ? View.GONE : View.VISIBLE);
        // The vertical divider shows only when both buttons show. The horizontal divider hides
        // only when both are hidden.
        mLineVertical.setVisibility(bean.isCancelHidden() || bean.isSubmitHidden() ? View.GONE : View.VISIBLE);
        mLineHorizontal.setVisibility(bean.isCancelHidden() && bean.isSubmitHidden() ? View.GONE : View.VISIBLE);

        // Left alignment suits the longer agreement text.
        mTvContent.setGravity(Gravity.LEFT);

        //隐私协议设置蓝色
        ClickableText.ClickSpanBuilder contentSpan = ClickableText.newBuilder(StringUtils.isBlank(bean.getContent()) ? "内容" : bean.getContent());
        contentSpan.setLinkColor(getResources().getColor(R.color.bg_blue_start_title));
        contentSpan.addSpan("《隐私政策》", new ClickableText.ClickListener() {
            @Override
            public void onClick(View view) {
                // The click can arrive after the fragment has been detached, when getActivity
                // returns null.
                if (getActivity() == null) {
                    return;
                }
                Uri privacyUri = Uri.parse("https://docs.example/official/html/privacy.html");
                // ACTION_VIEW lets the system choose an app that can show the page.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW,privacyUri);
                getActivity().startActivity(privacyIntent);
            }
        });
        contentSpan.applyTo(mTvContent);
    }

    /**
     * Carries the dialog settings as Serializable so they fit in the arguments Bundle. Unset
     * fields stay null, 0 or false, which dataBindView treats as "use the default". Setters return
     * this so calls can be chained.
     */
    public static class PrivcayWaringBean implements Serializable {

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

        public PrivcayWaringBean setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        @ColorInt
        int getCancelColor() {
            return cancelColor;
        }

        public PrivcayWaringBean setCancelColor(@ColorInt int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public String getContent() {
            return content;
        }

        public PrivcayWaringBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getSubmitText() {
            return submitText;
        }

        public PrivcayWaringBean setSubmitText(String submitText) {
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

        public PrivcayWaringBean setTitle(String title) {
            this.title = title;
            return this;
        }

        @ColorInt
        int getTitleColor() {
            return titleColor;
        }

        boolean isCancelHidden() {
            return cancelHidden;
        }

        boolean isSubmitHidden() {
            return submitHidden;
        }
    }
}
