/*
 * Resolves an image Uri to a file path string. getImgPath picks a route by Uri form: media
 * document Uris become a MediaStore _ID selection, download document Uris become a downloads
 * content Uri built from a numeric id, other content Uris are queried as they are, and file Uris
 * give their path directly. Each query goes through getImagePath, which reads the DATA column of
 * the first row. Any other Uri, or a lookup that finds nothing, yields null.
 */
package com.zallarel.weather.assistant

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

object ImgUtil {
    fun getImgPath(context: Context?, uri: Uri): String? {
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的uri，则通过document id（文档id）处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                // A media document id looks like type:number, e.g. "image:42" gives "42" and the
                // selection "_id=42".
                val id = docId.split(":").toTypedArray()[1] // 解析出数字格式的id
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, context)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // A non-numeric download id leaves the path null instead of throwing.
                val downloadId = docId.toLongOrNull()
                if (downloadId != null) {
                    val contentUri =
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId)
                    imagePath = getImagePath(contentUri, null, context)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 如果是content类型的uri
            imagePath = getImagePath(uri, null, context)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // 如果是file类型的uri，直接获取图片对应的路径
            imagePath = uri.path
        }
        return imagePath
    }

    /**
     * 通过uri和selection来获取真实的图片路径
     */
    fun getImagePath(uri: Uri?, selection: String?, context: Context?): String? {
        var path: String? = null
        var cursor: Cursor? = null
        val contentResolver = context?.contentResolver
        // With no context or resolver the cursor stays null and the method returns null.
        if (context != null && contentResolver != null) {
            cursor = contentResolver.query(uri!!, null, selection, null, null)
        }
        if (cursor != null) {
            try {
                for (index in 0 until cursor.columnCount) {
                    cursor.getColumnName(index)
                }
                // Only the first row is read; an empty result returns null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                }
            } finally {
                cursor.close()
            }
        }
        return path
    }
}
