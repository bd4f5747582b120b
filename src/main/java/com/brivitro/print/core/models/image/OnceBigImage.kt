/*
 * Renders a list of print models onto one page-sized bitmap. Text, QR code and barcode models are
 * converted to their printable form at the same time on a shared coroutine scope, and the calling
 * thread blocks in runBlocking until the bitmap is finished. Results are drawn in list order over
 * a white background, so later models paint over earlier ones. When showReact is set, green and
 * red outlines are drawn last, on top of all content, marking the bounds of image parts and text
 * results.
 */
package com.brivitro.print.core.models.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log

import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.CpuScope
import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.models.BarcodeModel
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.BoxModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.LineModel
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.QRCodeModel
import com.brivitro.print.core.models.Rect
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.Size
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.utlis.toBitmap
import com.brivitro.print.core.models.utlis.toPrintImageModelList

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking

/**
 * Shared by every call; each conversion below is launched on it while the caller stays blocked
 * until all of them finish.
 */
private val scope: CloseableCoroutineScope = CpuScope()

fun List<BaseModel>.toBitmap(
    pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, showReact: Boolean = true,
) = runBlocking {
    val start = System.currentTimeMillis()
    val bitmapNew =
        Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)!!
    val canvas = Canvas(bitmapNew)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.color = Color.WHITE
    canvas.drawRect(0f, 0f, pageWidth.toFloat(), pageHeight.toFloat(), paint)
    paint.color = Color.BLACK
    // Only added to from the map lambda, which runs on the runBlocking thread, so a plain
    // ArrayList is enough; reacts is instead added to from conversions running at the same time.
    val reactImages = ArrayList<Deferred<Any>>()
    val reacts = CopyOnWriteArrayList<Rect>()
    // Render every model to its printable form in parallel
    val deferreds = map {
        when (it) {
            is TextModel -> scope.async {
                val printImageModel = it.toImage(pageWidth, pageHeight, sheetExtrasModel)
                // Entries arrive in completion order, not list order, which only affects the order
                // the red outlines are drawn in.
                reacts.add(Rect(printImageModel.point, Size(printImageModel.data.width, printImageModel.data.height)))
                printImageModel
            }

            is QRCodeModel -> scope.async { it.toImage() }
            is BarcodeModel -> scope.async { it.toImage(pageWidth) }
            is ImageModel -> {
                if (showReact) {
                    reactImages.add(scope.async { it.toPrintImageModelList() })
                }
                // The image passes through unchanged so that it keeps its place in the drawing
                // order.
                scope.async { it }
            }

            else -> scope.async { it }
        }
    }
    // awaitAll returns results in the order of the models, so the drawing order does not depend on
    // which conversion finishes first.
    deferreds.awaitAll().forEach {
        // Reset on each pass because the shared paint's color is changed by the outline passes
        // below.
        paint.color = Color.BLACK
        when (it) {
            is LineModel -> {
                // The extra pixel keeps a zero width visible: lineWidth 2 gives a 3 pixel stroke.
                paint.strokeWidth = it.lineWidth + 1f
                canvas.drawLine(
                    it.point.x.toFloat(),
                    it.point.y.toFloat(),
                    it.endPoint.x.toFloat(),
                    it.endPoint.y.toFloat(),
                    paint
                )
            }

            is BoxModel -> {
                paint.strokeWidth = it.lineWidth + 1f
                // Inverse boxes are filled black; this style stays on the shared paint for later
                // draws.
                paint.style = if (it.isInverse) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
                canvas.drawRect(
                    it.point.x.toFloat(),
                    it.point.y.toFloat(),
                    it.endPoint.x.toFloat(),
                    it.endPoint.y.toFloat(),
                    paint
                )
            }

            is ImageModel -> canvas.drawBitmap(it.data.toBitmap(), it.point.x.toFloat(), it.point.y.toFloat(), paint)
        }
    }
    reactImages.awaitAll().forEach {
        // Each element here came from toPrintImageModelList, so the unchecked cast matches what
        // was queued.
        val models = it as List<ImageModel>
        paint.color = Color.GREEN
        paint.strokeWidth = 1f
        models.forEach { model ->
            val start = model.point
            // For example, point (10, 20) with data 30 by 5 gives end (40, 25); the four lines
            // below draw the left, top, right and bottom edges.
            val endPoint = Point(start.x + model.data.width, start.y + model.data.height)
            canvas.drawLine(start.x.toFloat(), start.y.toFloat(), start.x.toFloat(), endPoint.y.toFloat(), paint)
            canvas.drawLine(start.x.toFloat(), start.y.toFloat(), endPoint.x.toFloat(), start.y.toFloat(), paint)
            canvas.drawLine(endPoint.x.toFloat(), start.y.toFloat(), endPoint.x.toFloat(), endPoint.y.toFloat(), paint)
            canvas.drawLine(start.x.toFloat(), endPoint.y.toFloat(), endPoint.x.toFloat(), endPoint.y.toFloat(), paint)
        }
    }
    // Red text outlines are drawn after the green ones, so they sit on top where the two overlap.
    if (showReact) {
        reacts.forEach { rect ->
            paint.color = Color.RED
            paint.strokeWidth = 1f
            val start = rect.point
            val endPoint = Point(start.x + rect.size.width, start.y + rect.size.height)
            canvas.drawLine(start.x.toFloat(), start.y.toFloat(), start.x.toFloat(), endPoint.y.toFloat(), paint)
            canvas.drawLine(start.x.toFloat(), start.y.toFloat(), endPoint.x.toFloat(), start.y.toFloat(), paint)
            canvas.drawLine(endPoint.x.toFloat(), start.y.toFloat(), endPoint.x.toFloat(), endPoint.y.toFloat(), paint)
            canvas.drawLine(start.x.toFloat(), endPoint.y.toFloat(), endPoint.x.toFloat(), endPoint.y.toFloat(), paint)
        }
    }
    canvas.save()
    if (PrintSettings.isDebug)
        // Logs the milliseconds for the whole render, only when debug is on.
        Log.d("Print-bigImage", (System.currentTimeMillis() - start).toString())
    return@runBlocking bitmapNew
}
