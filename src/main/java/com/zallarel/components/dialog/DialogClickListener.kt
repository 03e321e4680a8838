/*
 * Button callbacks for dialogs; onConfirm is required, while onCancel is optional.
 */
package com.zallarel.components.dialog

interface DialogClickListener {
    fun onConfirm()
    fun onCancel() {}
}
