/*
 * Recycler adapter that shows each Bitmap in the item layout's ImageView.
 */
package com.brivitro.print.middle

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PrintBitmapAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_print_bitmap) {

    override fun convert(helper: BaseViewHolder, item: Bitmap) {
        val view = helper.getView<ImageView>(R.id.iv)
        // Glide.with(view) binds the load to that view.
        Glide.with(view).load(item).into(view)
    }

}
