/*
 * Pairs a bitmap loaded from a drawable resource with the width and height it was requested at.
 * The companion factories choose a fixed size for each label image, with one pair for large sheets
 * and one for small. All of them go through create, which loads a new bitmap on every call. Each
 * large/small pair keeps about the same aspect ratio: for example, 211x55 is about 3.84 and 150x39
 * is about 3.85. Large sizes are about 1.36 to 1.43 times the small ones.
 */
package com.brivitro.bluetoothlibrary.bean

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.brivitro.bluetoothlibrary.R
import com.brivitro.bluetoothlibrary.untils.BitmapUtils

/**
 * As a data class, equality compares the bitmap reference together with the two stored dimensions.
 */
@Keep
data class BitmapBean(
    val bitmap: Bitmap,
    val width: Int,
    val height: Int
) {

    companion object {
        @JvmStatic
        fun create(context: Context, id: Int, width: Int, height: Int): BitmapBean {
            // The width and height go to BitmapUtils.getBitMap and are then stored exactly as
            // passed, not read back from the returned bitmap.
            val bitmap = BitmapUtils.getBitMap(context, id, width, height)
            return BitmapBean(bitmap, width, height)
        }

        /**
         * 伯芝汇图片
         */
        @JvmStatic
        fun createBoZhiHui(context: Context, isLargeSheet: Boolean): BitmapBean {
            // The flag picks one of two hard-coded sizes; no other sizes are offered.
            return if (isLargeSheet) {
                create(context, R.drawable.pic_bozhihui, 211, 55)
            } else {
                create(context, R.drawable.pic_bozhihui, 150, 39)
            }
        }

        /**
         * 当日达图片
         */
        @JvmStatic
        fun createDay(context: Context, isLargeSheet: Boolean): BitmapBean {
            return if (isLargeSheet) {
                create(context, R.drawable.pic_same_day_delivery, 143, 60)
            } else {
                create(context, R.drawable.pic_same_day_delivery, 105, 44)
            }
        }


        /**
         * 保险/保价图片
         */
        @JvmStatic
        fun createInsured(context: Context, isLargeSheet: Boolean): BitmapBean {
            // Uses the same sizes as createVip, 136x60 or 100x44, so the two badges line up when
            // printed side by side.
            return if (isLargeSheet) {
                create(context, R.drawable.pic_baojia, 136, 60)
            } else {
                create(context, R.drawable.pic_baojia, 100, 44)
            }
        }

        /**
         * logo图片
         */
        @JvmStatic
        fun createLogo(context: Context, isLargeSheet: Boolean): BitmapBean {
            // The logo is the widest image, about 5.7 times wider than it is tall in both
            // variants.
            return if (isLargeSheet) {
                create(context, R.drawable.pic_logo, 300, 53)
            } else {
                create(context, R.drawable.pic_logo, 210, 37)
            }
        }


        /**
         * 送货到店图标
         */
        @JvmStatic
        fun createStore(context: Context, isLargeSheet: Boolean): BitmapBean {
            return if (isLargeSheet) {
                create(context, R.drawable.pic_delivery_to_store, 263, 56)
            } else {
                create(context, R.drawable.pic_delivery_to_store, 188, 40)
            }
        }

        /**
         * VIP图标
         */
        @JvmStatic
        fun createVip(context: Context, isLargeSheet: Boolean): BitmapBean {
            return if (isLargeSheet) {
                create(context, R.drawable.pic_zunxiang, 136, 60)
            } else {
                create(context, R.drawable.pic_zunxiang, 100, 44)
            }
        }

    }
}
