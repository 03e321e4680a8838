/*
 * Five distinct integer request codes: permission prompts use 1 to 3, and the open-album and
 * open-camera requests use 101 and 102.
 */
package com.zallarel.components

const val LOCATION_PERMISSION_REQUEST_CODE = 1
const val PHONE_STATE_PERMISSION_REQUEST_CODE = 2
const val STORAGE_PERMISSION_REQUEST_CODE = 3
const val REQUEST_CODE_OPEN_ALBUM = 101
const val REQUEST_CODE_OPEN_CAMERA = 102
