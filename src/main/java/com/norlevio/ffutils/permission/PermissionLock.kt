package com.norlevio.ffutils.permission

/** Set once the user accepts the privacy terms; device ids are read only after that. */
class PermissionLock private constructor() {
    companion object {
        private val instance = PermissionLock()

        fun getInstance() = instance
    }

    @Volatile
    var isPermissionAccepted = false
}
