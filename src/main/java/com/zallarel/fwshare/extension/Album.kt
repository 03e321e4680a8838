package com.zallarel.fwshare.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A file name for a saved share image: the time it was made, as a PNG. */
fun Bitmap.generateFilename(): String =
    "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date()) + ".png"

/** Saves the bitmap as a PNG into the album (Pictures) through MediaStore; the saved entry's uri, or null on failure. */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    val saved = resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    if (!saved) {
        resolver.delete(uri, null, null)
        return null
    }
    return uri
}
