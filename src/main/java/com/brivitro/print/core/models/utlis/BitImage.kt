/*
 * Holds a one-bit-per-pixel bitmap as packed rows: pixel x of row y is bit 7 - x%8 of byte
 * y*byteWidth + x/8. It also splits the bitmap into small tiles. cutBitImage drives the split:
 * cutRowBitImage groups inked rows into horizontal bands, and cutColumnBitImage rotates each band
 * so its columns become rows, reuses the same row cut, and rotates back. removeBothEndsWhiteRow
 * then trims each tile, and the offsets from every stage are summed so each tile keeps its place
 * in the source. Rotations, trimming and padding return new images, while set, unset and inverse
 * change this one in place.
 */
package com.brivitro.print.core.models.utlis

import androidx.annotation.Keep

@Keep
class BitImage(val width: Int, val height: Int) {

    //缓存裁切过的位图
    private val cutBitImageMap = HashMap<String, List<Triple<BitImage, Int, Int>>>()

    /**
     * Always one byte more than width/8, so width 16 gives 3 bytes per row and width 15 gives 2;
     * bits past width are padding.
     */
    val byteWidth = width / 8 + 1
    /**
     * All zero, meaning blank, at creation; the cutting and trimming methods set it on new
     * instances to a copied slice of rows.
     */
    private var bytes = ByteArray(byteWidth * height)

    @Synchronized
    fun cutBitImage(cutRowSize: Int = 24, cutColumnSize: Int = 24, whiteSize: Int = 24): List<Triple<BitImage, Int, Int>> {
        // Default joinToString gives keys like "24, 24, 24"; a cached list is returned as the same
        // object on later calls.
        val key = arrayOf(cutRowSize, cutColumnSize, whiteSize).joinToString()
        //获取缓存结果
        val result = cutBitImageMap[key]
        if (result != null) return result
        //切面
        val values = arrayListOf<Triple<BitImage, Int, Int>>()
        //横向切面
        cutRowBitImage(cutRowSize, whiteSize).forEach {
            //纵向切面
            it.first.cutColumnBitImage(cutColumnSize, whiteSize).forEach { c ->
                //去除上下空白行
                val newBitImage = c.first.removeBothEndsWhiteRow()
                // The y offset is the band's start row plus the blank rows trimmed from the tile's
                // top; the x offset comes from the column cut.
                values.add(Triple(newBitImage.first, c.second, it.second + newBitImage.second))
            }
        }
        //缓存
        cutBitImageMap[key] = values
        //返回
        return values
    }

    /**
     * 纵向切面
     */
    fun cutColumnBitImage(cutColumnSize: Int = 24, whiteSize: Int = 24): List<Pair<BitImage, Int>> {
        //顺时针旋转90度
        val rotateResult = rotate90()
        // rotate90 turns original column x into row x, so the row cut here splits columns; its gap
        // threshold uses the rotated byteWidth, which is height/8+1.
        return rotateResult.cutRowBitImage(cutColumnSize, whiteSize).map {
            //如果需要补齐空白行
            val mod = it.second % 16
            //补齐空白行
            if (mod > 0) {
                // Start columns are pushed down to a multiple of 16 by inserting mod blank columns
                // on the left: a band at column 37 gets 5 blank columns and is reported at 32.
                Pair(it.first.addWhiteRow(0, mod).rotate270(), it.second - mod)
            } else {
                Pair(it.first.rotate270(), it.second)
            }
        }
    }

    /**
     * 横向切面
     */
    fun cutRowBitImage(cutRowSize: Int = 24, whiteSize: Int = 24): List<Pair<BitImage, Int>> {
        //白色行累计
        var whiteRowSum = 0
        //黑色行累计
        var blackRowSum = 0
        // startRow is the first row of the current band; blackRowSum counts its rows, including
        // blank gaps merged into it.
        var startRow = 0
        // Holds (band, start row) pairs; addBits copies blackRowSum rows from the given start and
        // resets blackRowSum, but each caller resets startRow itself.
        val rowList = arrayListOf<Pair<BitImage, Int>>()
        //添加矩阵
        val addBits = { it: Int ->
            val bit = BitImage(width, blackRowSum)
            val bs = ByteArray(byteWidth * blackRowSum)
            getBytes().copyInto(bs, 0, it * byteWidth, it * byteWidth + bs.size)
            bit.bytes = bs
            rowList.add(Pair(bit, it))
            blackRowSum = 0
        }
        //遍历行
        for (i in 0 until height) {
            //判断是否不是空白行
            if (getBytes().any(i * byteWidth, i * byteWidth + byteWidth) { it != 0.toByte() }) {
                // A blank run is measured as byteWidth*whiteRowSum bytes, not rows: with byteWidth
                // 3 and whiteSize 24, 8 blank rows (24) merge into the band while 9 (27) close it.
                // A whiteSize of 0 or less never splits on gaps.
                if (whiteRowSum != 0) {
                    //如果之前存在黑色行
                    if (blackRowSum != 0) {
                        //如果超出最大空白区域
                        if (whiteSize > 0 && byteWidth * whiteRowSum > whiteSize) {
                            //添加矩阵
                            addBits(startRow)
                            //重置起始行
                            startRow = i
                        } else {
                            //合并空白区域
                            blackRowSum += whiteRowSum
                        }
                    } else {
                        //标记起始行数
                        startRow = i
                    }
                    //重置空白行数
                    whiteRowSum = 0
                }
                //如果之前有黑色行且行数超出切面最大值
                if (cutRowSize >= 1 && blackRowSum >= cutRowSize) {
                    //添加矩阵
                    addBits(startRow)
                    //重置起始行
                    startRow = i
                }
                //增加黑色行数
                blackRowSum++
            } else {
                //增加空白行数
                whiteRowSum++
            }
        }
        //添加矩阵
        if (blackRowSum > 0) addBits(startRow)
        // Blank rows after the last inked row are never kept, since a gap joins a band only when
        // ink follows. A merged gap can push a band past cutRowSize: 20 rows plus 8 merged blank
        // rows are emitted as one 28-row band. An all-blank image gives an empty list.
        return rowList
    }

    /**
     * Returns a new image with line zero rows inserted before row, or appended when row >= height;
     * row 0 prepends, as cutColumnBitImage uses it.
     */
    fun addWhiteRow(row: Int = 0, line: Int = 1): BitImage {
        val bit = BitImage(width, height + line)
        if (row >= height) {
            bit.bytes =
                getBytes().copyOfRange(0, getBytes().size) + ByteArray(line * byteWidth) { 0 }
        } else {
            bit.bytes =
                getBytes().copyOfRange(
                    0,
                    row * byteWidth
                ) + ByteArray(line * byteWidth) { 0 } + getBytes().copyOfRange(
                    row * byteWidth,
                    getBytes().size
                )
        }
        return bit
    }

    /**
     * 移除左右空白列
     */
    fun removeBothEndsWhiteColumn(): Pair<BitImage, Int> {
        //顺时针旋转90度后移除上下空白行，再转回
        val result = rotate90().removeBothEndsWhiteRow()
        // The offset is the number of blank columns removed from the left, because rotate90 maps
        // column x to row x.
        return result.first.rotate270() to result.second
    }

    /**
     * 移除上下空白行
     */
    fun removeBothEndsWhiteRow(): Pair<BitImage, Int> {
        //起始行
        var leftEndRow = 0
        //截止行
        var rightEndRow = 0
        //从底部遍历
        for (i in 0 until height) {
            //当前行的结束位置
            val startRow = byteWidth * (height - i)
            //判断切面存在有色点
            if (getBytes().copyOfRange(
                    startRow - byteWidth,
                    startRow
                ).any { it != 0.toByte() }
            ) {
                // Exclusive end: one past the last row holding a set bit.
                rightEndRow = height - i
                break
            }
        }
        //从顶部遍历
        for (i in 0 until rightEndRow) {
            //判断切面存在黑点
            if (getBytes().copyOfRange(i * byteWidth, i * byteWidth + byteWidth)
                    .any { it != 0.toByte() }
            ) {
                // Searches only up to rightEndRow, so an all-blank image leaves both bounds at 0.
                leftEndRow = i
                break
            }
        }
        //切面
        val bit =
            BitImage(width, rightEndRow - leftEndRow).apply { bytes = this@BitImage.getBytes().copyOfRange(leftEndRow * byteWidth, rightEndRow * byteWidth) }
        // An all-blank image yields a zero-height image with offset 0.
        return Pair(bit, leftEndRow)
    }

    /**
     * 移除所有空白行
     */
    fun removeAllWhiteRow(): BitImage {
        //非零点数组
        val nonZeroRowList = arrayListOf<Int>()
        //遍历区间
        for (i in 0 until height) {
            //非全0行
            if (getBytes().any(i * byteWidth, i * byteWidth + byteWidth) { it != 0.toByte() }) {
                nonZeroRowList.add(i)
            }
        }
        //生成bytes
        val bs = ByteArray(byteWidth * nonZeroRowList.size)
        //添加有色的行
        nonZeroRowList.forEachIndexed { index, i ->
            getBytes().copyInto(
                bs,
                index * byteWidth,
                i * byteWidth,
                i * byteWidth + byteWidth
            )
        }
        // Inked rows keep their order; an all-blank image gives height 0.
        return BitImage(width, nonZeroRowList.size).apply { bytes = bs }
    }

    /**
     * 旋转180度
     */
    fun rotate180(): BitImage {
        // Same size; pixel (x, y) moves to (width-1-x, height-1-y).
        val newBitImage = BitImage(width, height)
        for (i in 0 until height) {
            for (j in 0 until width) {
                if (get(j, i)) {
                    newBitImage.set(width - 1 - j, height - 1 - i)
                }
            }
        }
        return newBitImage
    }

    /**
     * 顺时针旋转270度
     */
    fun rotate270(): BitImage {
        // Pixel (x, y) moves to (y, width-1-x), which undoes rotate90.
        val newBitImage = BitImage(height, width)
        for (i in 0 until height) {
            for (j in 0 until width) {
                if (get(j, i)) {
                    newBitImage.set(i, width - 1 - j)
                }
            }
        }
        return newBitImage
    }

    /**
     * 顺时针旋转90度
     */
    fun rotate90(): BitImage {
        // Pixel (x, y) moves to (height-1-y, x); for a 3x2 image, (0, 0) lands at (1, 0), the
        // top-right corner of the 2x3 result.
        val newBitImage = BitImage(height, width)
        for (i in 0 until height) {
            for (j in 0 until width) {
                if (get(j, i)) {
                    newBitImage.set(height - 1 - i, j)
                }
            }
        }
        return newBitImage
    }

    /**
     * 获取这个点
     */
    operator fun get(x: Int, y: Int): Boolean {
        val index = y * byteWidth + (x shr 3)
        // Infix and and ushr bind looser than minus, so the shift is (7 - x) and 7, i.e. 7 - x%8,
        // making x = 0 the most significant bit.
        return ((getBytes()[index].toInt()) ushr (7 - x and 0x07) and 1) != 0
    }

    /**
     * 获取byte数组
     */
    fun getBytes(): ByteArray {
        //避免首字节为换行符
        if (bytes.isNotEmpty() && bytes[0] == 10.toByte()) bytes[0] = 11
        // Rewriting 10 to 11 in place sets the low bit of byte 0, which is pixel x = 7 of row 0;
        // get, set, unset and the cuts all read through here, so any access can make that change.
        return bytes
    }

    /**
     * 统计byte数组区间内为1的位数
     */
    fun getBytesOneSize(bytes: ByteArray, fromIndex: Int = 0, toIndex: Int = bytes.size): Int {
        var sum = 0
        (fromIndex until toIndex).forEach {
            val i = bytes[it]
            // Masking with 0xFF drops the sign extension so a byte of -1 counts 8; each pass
            // clears the lowest set bit, so the loop runs once per set bit.
            var j = i.toInt() and 0xFF
            while (j != 0) {
                j = j and (j - 1)
                sum += 1
            }
        }
        return sum
    }

    /**
     * 统计为1的位数
     */
    fun getByteOneSize(int: Int): Int {
        var byte = int
        var sum = 0
        // A negative Int is counted over all 32 bits, so -1 gives 32.
        while (byte != 0) {
            byte = byte and (byte - 1)
            sum += 1
        }
        return sum
    }

    /**
     * 反向
     */
    fun inverse() {
        //遍历区间
        for (i in 0 until height) {
            // Flips only pixels inside width; padding bits past width keep their values.
            for (j in 0 until width) {
                if (get(j, i)) {
                    unset(j, i)
                } else {
                    set(j, i)
                }
            }
        }
    }

    /**
     * 设置这个点
     */
    fun set(x: Int, y: Int) {
        val index = y * byteWidth + (x shr 3)
        // Ors in the pixel's bit; unset clears it with the inverted mask, and neither checks
        // bounds.
        getBytes()[index] = (getBytes()[index].toInt() or 1.shl(7 - x and 0x07)).toByte()
    }

    override fun toString(): String {
        // Starts with a newline and writes one line per row, + for set and - for clear.
        val buffer = StringBuffer()
        buffer.append("\n")
        for (i in 0 until height) {
            for (j in 0 until width) {
                buffer.append(if (get(j, i)) "+" else "-")
            }
            buffer.append("\n")
        }
        return buffer.toString()
    }

    /**
     * 删除这个点
     */
    fun unset(x: Int, y: Int) {
        val index = y * byteWidth + (x shr 3)
        getBytes()[index] = (getBytes()[index].toInt() and 1.shl(7 - x and 0x07).inv()).toByte()
    }

    /**
     * 判断区间内是否存在满足条件的元素
     */
    private fun ByteArray.any(fromIndex: Int, toIndex: Int, predicate: (Byte) -> Boolean): Boolean {
        // Scans [fromIndex, toIndex) in place without the copy that copyOfRange makes.
        for (i in fromIndex until toIndex) {
            if (predicate(this[i])) return true
        }
        return false
    }
}
