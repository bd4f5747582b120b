/*
 * Supplies identical watermark TextViews to a RecyclerView. The item count is fixed by size, and
 * each ViewHolder wraps a new text view built by createWatermarkTextView from the constructor
 * values.
 */
package com.brivitro.print.core.models.image

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * @description 水印文字列表适配器，每个条目都是同一段水印文字
 */
internal class WatermarkAdapter(
    val data: String,
    val textSize: Float,
    val maxWidth: Int,
    val grayscale: Int,
    val rotate: Float,
    val size: Int,
) : RecyclerView.Adapter<WatermarkAdapter.InnerViewHolder>() {

    class InnerViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val textView = createWatermarkTextView(data, textSize, maxWidth, grayscale, rotate)
        return InnerViewHolder(textView)
    }

    /**
     * Every item shows the same text, set when the view is created, so binding has nothing to
     * change.
     */
    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // 不需要操作
    }
}
