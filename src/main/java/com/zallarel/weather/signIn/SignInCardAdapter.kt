/*
 * Supplies a fixed count of sign-in card cells to a RecyclerView, each inflated from the card
 * layout with its own binding. onBindViewHolder fills nothing, so all cards look the same.
 */
package com.zallarel.weather.signIn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.databinding.ItemSignInCardBinding

class SignInCardAdapter(val mContext: Context) :
    RecyclerView.Adapter<SignInCardAdapter.ViewHolder>() {
    inner class ViewHolder(val mBinding: ItemSignInCardBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemSignInCardBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // Thirty cards, fixed; SignInActivity lays them out six per row.
        return 30
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
