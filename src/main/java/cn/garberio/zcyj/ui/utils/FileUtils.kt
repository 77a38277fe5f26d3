package cn.garberio.zcyj.ui.utils

import java.io.File

/** What a chat file message shows of a local file. */
object FileUtils {

    /** The last part of path, e.g. "a.pdf" for "/sdcard/Download/a.pdf". */
    fun getFileName(path: String): String = File(path).name

    /** The file's size in bytes; 0 when there is no such file. */
    fun getFileLength(path: String): Long = File(path).length()
}
