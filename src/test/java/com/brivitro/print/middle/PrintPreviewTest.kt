/*
 * Builds a preview of one order's sheet through the Print builder and checks both the image and
 * the dialog that shows it. The settings context, the init provider and the console preset are set
 * up first. A fake bonded printer is then connected, and its address is given to the builder. The
 * preview callback fills a list that the test polls. The bitmap's size and its count of dark
 * pixels are checked, and so is the printer having received no page. Finally the bitmap is handed
 * to PrintBitmapDialogFragment in a host activity, whose list must then show one row.
 */
package com.brivitro.print.middle

import android.content.ContentProvider
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.model.ConsoleSafeData
import com.brivitro.print.console.parser.ConsoleSafePrintDataParser
import com.brivitro.print.transmit.Print
import com.brivitro.print.transmit.bean.PreviewResult
import com.brivitro.zqprinter.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.Collections

/**
 * An order's sheet is drawn as a bitmap instead of being printed: the preview is the
 * template's page (76 mm x 130 mm at 8 dots/mm) with the order drawn on it, shown in the preview dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintPreviewTest {

    @Test
    fun aSheetIsPreviewedAsABitmap() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setContext(app)
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.brivitro.print.core.ext.InitAppProvider") as Class<ContentProvider>)
        // Templates under that asset path are preset on the console before init is called.
        PrintConsole.instance.presetFromAsset("templates/YOUR_ISV_CODE").init()
        val printer = FakeBondedPrinter().connect()
        val order = Gson().fromJson(
            """{"orderId":"order-1","mailno":"YT1000000001","mark":"310-A01","siteName":"上海青浦","receiveName":"张三",
               "receivePhone":"13800000001","receiveAddress":"上海市青浦区华新镇","sendName":"李四","sendPhone":"13900000000",
               "sendAddress":"杭州市西湖区文一路1号","goodsName":"文件","weight":"1.5"}""", PrintInfoResponse::class.java)

        // The callback may be invoked off the test thread while the test polls, so the list is
        // synchronized.
        val previews = Collections.synchronizedList(mutableListOf<PreviewResult>())
        Print.with(printer.mac).setPreviewEnabled(true).setPreviewCallback { previews.add(it) }
            .addData(ConsoleSafeData("YOUR_ISV_CODE", "3f3a17067e0d47388e4780efb53b151c", order.toSourceData(), order.orderId, ""),
                ConsoleSafePrintDataParser())
            .preview()
        idleUntil(30_000) { previews.isNotEmpty() }

        assertEquals(1, previews.size)
        val bitmap = previews[0].bitmap
        // 76 mm at 8 dots/mm gives 608 dots of width.
        assertEquals(608, bitmap.width)
        // 130 mm at 8 dots/mm gives 1040; the check also accepts a taller page.
        assertTrue("${bitmap.height}", bitmap.height >= 1040)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // A pixel counts as drawn when it is mostly opaque (alpha above 128) and dark in its red
        // channel.
        val dark = pixels.count { Color.red(it) < 128 && Color.alpha(it) > 128 }
        // More than 1000 drawn pixels shows the order was drawn, and fewer than half shows the
        // page is not filled.
        assertTrue("drawn pixels: $dark", dark > 1000 && dark < pixels.size / 2)
        // "! 0 200 200" opens a CPCL page, so its absence means no page reached the printer.
        assertTrue("nothing sent to the printer", !printer.text.contains("! 0 200 200"))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PrintBitmapDialogFragment()
        dialog.show(host.supportFragmentManager, "preview")
        // Running the pending transactions creates the dialog's view before setBitmap is called on
        // it.
        host.supportFragmentManager.executePendingTransactions()
        dialog.setBitmap(previews.map { it.bitmap }.toMutableList<Bitmap>())
        // The condition never holds, so this idles the main looper for the full 2 s and lets the
        // list take the bitmap.
        idleUntil(2_000) { false }
        val list = dialog.view!!.findViewById<RecyclerView>(R.id.rv)
        assertEquals(1, list!!.adapter!!.itemCount)
    }
}
