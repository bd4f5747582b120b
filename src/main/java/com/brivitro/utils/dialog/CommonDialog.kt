/*
 * Shows a fixed-width confirm dialog whose four texts travel in the fragment arguments filled by
 * create. initView copies those texts into the layout's TextViews. setListener makes each button
 * dismiss the dialog before invoking its listener, if one is set.
 */
package com.brivitro.utils.dialog

import android.os.Bundle
import android.widget.TextView
import com.brivitro.base.BaseDialogFragment
import com.brivitro.utils.R
import com.brivitro.utils.common.DensityUtils

class CommonDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun getWidth(): Int {
        // The width is 320 dp converted to pixels through mActivity.
        return DensityUtils.dp2px(mActivity, 320f)
    }

    override fun initView() {
        super.initView()
        // getString returns the default when the key is missing; with no arguments at all, the
        // text is set to null.
        requireView().findViewById<TextView>(R.id.tvTitle)!!.text = arguments?.getString("title", "")
        requireView().findViewById<TextView>(R.id.tvContent)!!.text =
            arguments?.getString("content", "")
        requireView().findViewById<TextView>(R.id.tvCancel)!!.text =
            arguments?.getString("cancel", "取消")
        requireView().findViewById<TextView>(R.id.tvSubmit)!!.text =
            arguments?.getString("confirm", "确定")
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            // State loss is allowed, so dismissing after onSaveInstanceState does not throw.
            dismissAllowingStateLoss()
            onCancelListener?.onCancel()
        }
        requireView().findViewById<TextView>(R.id.tvSubmit)!!.setOnClickListener {
            dismissAllowingStateLoss()
            onSubmitListener?.onSubmit()
        }
    }

    /**
     * Factory
     */
    companion object Factory {
        fun create(title: String, content: String, cancel: String, confirm: String): CommonDialog {
            return CommonDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("cancel", cancel)
                    putString("confirm", confirm)
                }
            }
        }
    }
}
