/*
 * Dialog that shows bitmaps side by side in a horizontal list at a fixed 300 by 600 dp. Bitmaps
 * passed to setBitmap are appended to the dialog's own list, which the adapter displays.
 */
package com.brivitro.print.middle

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitro.base.BaseDialogFragment
import com.brivitro.utils.common.DensityUtils

class PrintBitmapDialogFragment : BaseDialogFragment() {

    private val list: MutableList<Bitmap> = mutableListOf()

    private val adapter: PrintBitmapAdapter = PrintBitmapAdapter()

    override fun getWidth(): Int {
        return DensityUtils.dp2px(context, 300f)
    }

    override fun getHeight(): Int {
        return DensityUtils.dp2px(context, 600f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_print_bitmap
    }

    override fun initView() {
        super.initView()
        // This must run after the view exists, because view is dereferenced with !!.
        view!!.findViewById<RecyclerView>(R.id.rv)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv)!!.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog object exists by then; touching outside it dismisses
        // it.
        dialog!!.setCanceledOnTouchOutside(true)
    }

    fun setBitmap(bitmap: MutableList<Bitmap>) {
        // New bitmaps are added to earlier ones rather than replacing them. The adapter is built
        // eagerly, so this can be called before the dialog is shown.
        list.addAll(bitmap)
        adapter.setNewData(list)
    }

}
