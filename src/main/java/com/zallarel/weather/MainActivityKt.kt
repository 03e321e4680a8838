/*
 * Shared constants: a key name for the launch background resource and three distinct
 * storage-permission request codes.
 */
package com.zallarel.weather

const val LAUNCH_BG_RESID = "launch_bg_res"

/**
 * 分享至QQ
 */
const val STORAGE_PERMISSION_REQUEST_CODE_QQ = 1

/**
 * 分享至微信
 */
const val STORAGE_PERMISSION_REQUEST_CODE_WX = 2

/**
 * 保存至相册
 */
const val STORAGE_PERMISSION_REQUEST_CODE_ALBUM = 3
