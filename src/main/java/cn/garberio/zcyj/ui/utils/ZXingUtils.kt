/*
 * Encoding runs content through MultiFormatWriter with the hints from encodeHints into a
 * BitMatrix, which toBitmap paints pixel by pixel. createCode then draws a logo over the code's
 * middle. Decoding goes the other way: the bitmap's pixels become a luminance source,
 * HybridBinarizer turns it black and white, and QRCodeReader reads it.
 */
package cn.garberio.zcyj.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.EnumMap

/**
 * QR codes of both apps: the pickup code, invite and share links are drawn as bitmaps, and a
 * picture from the gallery is read back to its text.
 */
object ZXingUtils {

    /** Side of the code that createCode draws, in pixels. */
    private const val CODE_SIZE = 400

    /** A black-on-white QR code of content, width by height pixels. */
    @Throws(WriterException::class)
    fun createQRImage(content: String?, width: Int, height: Int): Bitmap =
            toBitmap(MultiFormatWriter().encode(content ?: "", BarcodeFormat.QR_CODE, width, height, encodeHints()))

    /**
     * A code of content in format, CODE_SIZE pixels square, with logo scaled to a square of
     * 2 × logoHalfWidth pixels in its middle (the code's error correction reads through it).
     */
    @Throws(WriterException::class)
    fun createCode(content: String, logo: Bitmap, logoHalfWidth: Int, format: BarcodeFormat): Bitmap {
        // A fresh map per call, so raising the level here leaves createQRImage's encodings
        // untouched.
        val hints = encodeHints()
        // Level H keeps the code readable with about 30 percent of it covered, which leaves room
        // for the logo.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val code = toBitmap(MultiFormatWriter().encode(content, format, CODE_SIZE, CODE_SIZE, hints))
        // E.g. logoHalfWidth 40 puts the logo in the square from (160, 160) to (240, 240) of the
        // 400-pixel code.
        val centre = CODE_SIZE / 2
        // The null source rect draws the whole logo, scaled into the destination square.
        Canvas(code).drawBitmap(logo, null,
                Rect(centre - logoHalfWidth, centre - logoHalfWidth, centre + logoHalfWidth, centre + logoHalfWidth), null)
        return code
    }

    /** The text of the QR code in bitmap; throws com.google.zxing.NotFoundException when there is none. */
    fun decodeQR(bitmap: Bitmap): Result {
        // getPixels fills the array row by row with stride width, the layout RGBLuminanceSource
        // reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        // TRY_HARDER makes the reader search more thoroughly at the cost of speed.
        hints[DecodeHintType.TRY_HARDER] = true
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), hints)
    }

    private fun encodeHints(): MutableMap<EncodeHintType, Any> {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // A margin of 1 module keeps only a thin white border around the code.
        hints[EncodeHintType.MARGIN] = 1
        return hints
    }

    private fun toBitmap(matrix: BitMatrix): Bitmap {
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major index: pixel (x, y) sits at y * width + x, e.g. (3, 2) in a 400-wide
                // matrix is 803.
                pixels[y * matrix.width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        // ARGB_8888 keeps the black and white ints exactly as set.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }
}
