/*
 * Turns an image model into CPCL graphics commands as bytes. toCpclByteArray splits the model with
 * toPrintImageModelList, then picks the colour or single path from the global PrintWholeConfig
 * flag. Both paths emit one EG (hex text) or CG (raw bytes) command per piece and join them in
 * order. Lines end in CRLF when isHMA310() is true and in LF otherwise.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.ImageType
import com.brivitro.print.core.models.utlis.BitImage
import com.brivitro.print.core.models.utlis.toPrintImageModelList
import java.util.Locale

/**
 * The receiver's imageType is applied to every piece, so all pieces use the same command form.
 */
fun ImageModel.toCpclByteArray(): ByteArray {
    val imageList = toPrintImageModelList()
    return if (PrintWholeConfig.isColorfulPrint) {
        // 彩印
        colorfulImageModelBytes(imageType, imageList)
    } else {
        // 单印
        imageModelBytes(imageType, imageList)
    }
}

/**
 * 彩印的逻辑
 */
private fun colorfulImageModelBytes(imageType: ImageType, list: List<ImageModel>): ByteArray {
    // Each piece becomes one command plus its line ending, and an empty list yields an empty
    // array.
    return list.map {
        val originByteArray: ByteArray = if (PrintWholeConfig.isHMA310()) {
            if (imageType == ImageType.EG) {
                // The header gives byte width, height, then x and y, followed by the bitmap as
                // uppercase hex with two characters per byte.
                val egByteArray =
                    "EG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + getStringBytesData(
                        it.data
                    ).toByteArray()
                egByteArray + "\r\n".toByteArray()
            } else {
                // CG appends the bitmap bytes unencoded after the same header, so the payload is
                // half the size of the EG form.
                val cgByteArray =
                    "CG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + it.data.getBytes()
                cgByteArray + "\r\n".toByteArray()
            }
        } else {
            if (imageType == ImageType.EG) {
                val egByteArray =
                    "EG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + getStringBytesData(
                        it.data
                    ).toByteArray()
                egByteArray + "\n".toByteArray()
            } else {
                val cgByteArray =
                    "CG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + it.data.getBytes()
                cgByteArray + "\n".toByteArray()
            }
        }
        // Colour pieces are wrapped so that their command goes to layer 0, and layer 1 is selected
        // for whatever follows.
        if (it.isColorful) {
            "SETLAYER 0\n".toByteArray() + originByteArray + "SETLAYER 1\n".toByteArray()
        } else originByteArray
    }.reduceOrNull { acc, bytes -> acc + bytes } ?: ByteArray(0)
}

/**
 * 将打印的图片信息转换为对应的byteArray
 */
private fun imageModelBytes(imageType: ImageType, list: List<ImageModel>): ByteArray {
    // This path uses the same layout as the colour path but has no SETLAYER wrapping.
    return list.map {
        if (PrintWholeConfig.isHMA310()) {
            if (imageType == ImageType.EG) {
                val egByteArray =
                    "EG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + getStringBytesData(
                        it.data
                    ).toByteArray()
                egByteArray + "\r\n".toByteArray()
            } else {
                val cgByteArray =
                    "CG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + it.data.getBytes()
                cgByteArray + "\r\n".toByteArray()
            }
        } else {
            if (imageType == ImageType.EG) {
                val egByteArray =
                    "EG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + getStringBytesData(
                        it.data
                    ).toByteArray()
                egByteArray + "\n".toByteArray()
            } else {
                val cgByteArray =
                    "CG ${it.data.byteWidth} ${it.data.height} ${it.point.x} ${it.point.y} ".toByteArray() + it.data.getBytes()
                cgByteArray + "\n".toByteArray()
            }
        }
    }.reduceOrNull { acc, bytes -> acc + bytes } ?: ByteArray(0)
}

private fun getStringBytesData(bytes: BitImage): String {
    return bytes.getBytes().joinToString("") {
        // Masking with 0xFF maps the signed byte into 0..255, so -1 gives ff rather than ffffffff.
        val str = Integer.toHexString(it.toInt() and 0xFF)
        // This pads single digits, so 10 gives a, then 0a, then 0A after uppercasing.
        if (str.length == 1) "0$str" else str
    }.uppercase(Locale.getDefault())
}
