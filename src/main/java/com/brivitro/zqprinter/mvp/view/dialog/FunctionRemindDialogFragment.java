/*
 * Shows a 260 dp dialog with one image and a close button. The image URL is given to newInstance,
 * stored in the arguments Bundle under "url", read back in initDataBeforeView and loaded by Glide
 * in initView. The same drawable is shown while loading and when loading fails.
 */
package com.brivitro.zqprinter.mvp.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitro.base.BaseDialogFragment;
import com.brivitro.print.R;
import com.brivitro.utils.common.DensityUtils;

/**
 * 功能提醒
 */

public class FunctionRemindDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ivRemind)
    ImageView ivRemind;

    /**
     * Stays null when the fragment has no arguments.
     */
    private String url;

    public static FunctionRemindDialogFragment newInstance(String url){

        FunctionRemindDialogFragment fragment = new FunctionRemindDialogFragment();

        Bundle args = new Bundle();

        // The URL is kept in the arguments rather than a field, so it is still there after the
        // framework recreates the fragment.
        args.putString("url",url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getWidth() {
        return DensityUtils.dp2px(mActivity, 260);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_function_remind;
    }

    @Override
    protected void initDataBeforeView(){
        super.initDataBeforeView();
        Bundle bundle = getArguments();
        if(bundle != null){
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Glide ties the request to this fragment's lifecycle, so it is dropped once the fragment
        // is destroyed.
        Glide.with(this)
                .load(url)
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.pic_new_fun_notice)
                                .error(R.drawable.pic_new_fun_notice)
                ).into(ivRemind);
    }

    @OnClick(R.id.btnClose)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnClose:
                // Only btnClose is routed here, through the @OnClick binding.
                dismiss();
                break;

        }
    }

}
