/*
 * Shows one warning's icon, name and introduction on a page. The warning comes in through the
 * constructor, is mirrored into the arguments bundle under "warning", and onCreate reads it back.
 * setData later updates both the field and the bundle and refreshes any bound views, while
 * onViewCreated binds the views and fills them from the stored warning.
 */
package com.zallarel.weather.weather.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zallarel.weather.R
import com.zallarel.weather.weather.constant.WarningLevel
import com.zallarel.weather.weather.constant.WarningType
import com.zallarel.weather.weather.utils.Logger

/**
 * The no-argument constructor lets the framework recreate the fragment; the warning is kept in the
 * arguments, and onCreate reads it back from there.
 */
class WarningIntroductionFragment() : Fragment() {
    constructor(warning: WarningDetailModel?) : this() {
        this.warning = warning
        // The arguments copy is what survives recreation through the no-argument constructor; the
        // field alone would be lost.
        arguments = Bundle().apply { putSerializable("warning", warning) }
    }

    private val TAG = WarningIntroductionFragment::class.java.name
    private var warning: WarningDetailModel? = null

    private var icon: ImageView? = null
    private var name: TextView? = null
    private var introduction: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh instance this repeats the constructor's value; after recreation it is the
        // only source.
        warning = arguments?.getSerializable("warning") as WarningDetailModel?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.i(TAG, "--->onCreateView")
        val root = inflater.inflate(R.layout.warning_introduction, container, false)
        return root
    }

    /**
     * Before onViewCreated, or once the view is destroyed, only the data is stored; onViewCreated
     * fills the views from it later.
     */
    fun setData(data: WarningDetailModel?) {
        Logger.i(TAG, "--->setData")
        warning = data
        // Keeps the bundle in step, so a recreated fragment shows the latest warning rather than
        // the first.
        arguments?.putSerializable("warning", data)
        // The view fields are not cleared when the view goes away, so the image load checks view
        // while the text setters write to whatever views were bound.
        icon?.takeIf { view != null }?.let {
            Glide.with(this)
                .load(warning?.icon)
                .into(it)
        }
        name?.text = warning?.name
        introduction?.text = warning?.introduction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Logger.i(TAG, "--->onViewCreated")
        icon = view.findViewById(R.id.icon)
        name = view.findViewById(R.id.name)
        introduction = view.findViewById(R.id.introduction)

        // icon!! requires the layout to contain R.id.icon.
        Glide.with(this)
            .load(warning?.icon)
            .into(icon!!)
        WarningType.fromInt(warning?.typeCode ?: 1)
        WarningLevel.valueOf(warning?.levelCode ?: 1)

        name?.text = warning?.name
        introduction?.text = warning?.introduction
    }
}
