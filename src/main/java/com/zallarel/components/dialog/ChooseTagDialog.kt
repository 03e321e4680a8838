/*
 * Lets the user pick one tag from a fixed set shown in a four-column grid and reports the choice
 * through onResult. The adapter is built from the constructor's tag when the dialog is
 * constructed, the binding is inflated in onCreate, and initView wires up the grid, the adapter
 * and both buttons.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.zallarel.components.GridItemDecoration
import com.zallarel.components.R
import com.zallarel.components.databinding.ChooseTagDialogBinding

class ChooseTagDialog(context: Context, private val tag: String, private val onResult: (String) -> Unit) :
    Dialog(context) {

    private val tagAdapter = TagAdapter(tag)

    private lateinit var binding: ChooseTagDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseTagDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        initView()
    }

    fun initView() {

        // Eight labels across four spans give two rows.
        val tags = arrayOf(
            "家", "公司", "父母", "恋人", "学校", "出差", "向往","故乡"
        )
        binding.tagGrid.layoutManager = GridLayoutManager(context, 4)
        // initView runs from onCreate, so the decoration is added once for each onCreate call.
        binding.tagGrid.addItemDecoration(
            GridItemDecoration(
                context = context,
                spaceVertical = 8f,
                spanCount = 4
            )
        )
        binding.tagGrid.adapter = tagAdapter
        tagAdapter.setTags(tags)
        binding.cancel.setOnClickListener { dismiss() }
        // onResult fires only when checkedTag is non-null and non-empty. The dialog closes either
        // way, so confirming without a choice behaves like cancel.
        binding.confirm.setOnClickListener {
            tagAdapter.checkedTag.apply {
                if (!isNullOrEmpty()) onResult(toString())
            }
            dismiss()
        }
    }


}
