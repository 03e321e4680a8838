/*
 * Shows address entries in a RecyclerView, picking each row's layout from its level string;
 * "street" entries become a nested three-column grid of child entries. Tapping a district cell
 * hands that entry to the expand callback, while tapping any other cell opens CitySelectActivity
 * with the entry as "extra_data". The expanded entry and its child list are stored here by
 * setExpandModel and setExpandList and only read at bind time. Neither setter notifies the
 * adapter, so rows already on screen change only after they are rebound.
 */
package com.zallarel.weather.city

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.databinding.ItemSelectCityBinding
import com.zallarel.weather.databinding.ItemSelectCityChildBinding

class CitySelectAdapter(val mContext: Context, val mData: MutableList<AddressModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    const val TAG = "CitySelectAdapter"

    const val PROVINCE = 0
    const val CITY = 1
    const val DISTRICT = 2
    const val STREET = 3
  }

  private var onExpandCallBack: ((AddressModel) -> Unit)? = null
  private var expandData: AddressModel? = null
  private val expandList = ArrayList<AddressModel>()
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      PROVINCE, CITY, DISTRICT -> {
        CityViewHolder(ItemSelectCityBinding.inflate(LayoutInflater.from(mContext), parent, false))
      }
      STREET -> {
        ChildViewHolder(ItemSelectCityChildBinding.inflate(LayoutInflater.from(mContext), parent, false))
      }
      else -> {
        CityViewHolder(ItemSelectCityBinding.inflate(LayoutInflater.from(mContext), parent, false))
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Any level other than "city", "street" or "district", including "province", maps to PROVINCE.
    return when (mData[position].level) {
      "city" -> CITY
      "street" -> STREET
      "district" -> DISTRICT
      else -> PROVINCE
    }
  }

  override fun getItemCount(): Int {
    return mData.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is CityViewHolder) {
      // Cell rows look up their own entry by position, but street rows ignore position and draw
      // the shared expand state instead.
      holder.bindData(position)
    }
    if (holder is ChildViewHolder) {
      holder.bindData()
    }
  }

  fun setExpandListener(listener: (AddressModel) -> Unit) {
    onExpandCallBack = listener
  }

  fun setExpandList(list: List<AddressModel>) {
    expandList.clear()
    expandList.addAll(list)
  }

  fun setExpandModel(addressModel: AddressModel?) {
    expandData = addressModel
  }

  inner class CityViewHolder(val mBinding: ItemSelectCityBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bindData(position: Int) {
      val data = mData[position]
      if (TextUtils.isEmpty(data.cityName)) {
        mBinding.cityContainer.visibility = View.INVISIBLE
      } else {
        mBinding.cityContainer.visibility = View.VISIBLE
        mBinding.tvCityName.text = data.cityName
      }
      // A cell is highlighted only when its cityId matches the expanded entry; with no expanded
      // entry every cell is unselected.
      mBinding.tvCityName.isSelected = expandData?.let { data.cityId == it.cityId } ?: false

      val clickListener = {
        if (data.level == "district") {
          expandAreaCity(position)
        } else {
          val intent = Intent(mContext, CitySelectActivity::class.java)
          intent.putExtra("extra_data", data)
          mContext.startActivity(intent)
        }
      }
      mBinding.cityContainer.setOnClickListener {
        clickListener.invoke()
      }
    }

    fun expandAreaCity(position: Int) {
      val model = mData[position]
      onExpandCallBack?.invoke(model)
    }
  }

  inner class ChildViewHolder(val mBinding: ItemSelectCityChildBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bindData() {
      // A new layout manager and child adapter are made on each bind; the child adapter keeps this
      // same expandList object, so setExpandList changes what it shows.
      mBinding.childRv.layoutManager = GridLayoutManager(mContext, 3)
      mBinding.childRv.adapter = CitySelectExpandAdapter(mContext, expandList)

      // Show the arrow under the grid column of the expanded item
      val index = mData.indexOf(expandData)
      // All three arrows are reset first because recycled holders may still show an arrow from an
      // earlier bind.
      mBinding.arrowLeft.visibility = View.INVISIBLE
      mBinding.arrowCenter.visibility = View.INVISIBLE
      mBinding.arrowRight.visibility = View.INVISIBLE
      // For example, an expanded entry at index 4 gives 4 % 3 = 1, the centre arrow; if it is not
      // in mData, indexOf gives -1, -1 % 3 is -1, and every arrow stays hidden.
      when (index % 3) {
        0 -> {
          mBinding.arrowLeft.visibility = View.VISIBLE
        }
        1 -> {
          mBinding.arrowCenter.visibility = View.VISIBLE
        }
        2 -> {
          mBinding.arrowRight.visibility = View.VISIBLE
        }
      }
    }
  }
}
