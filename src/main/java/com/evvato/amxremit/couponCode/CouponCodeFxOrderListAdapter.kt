/*
 * Lists CouponCodeFxOrderListModel items in a RecyclerView through a ListAdapter. Lists handed to
 * submitList are diffed off the main thread using DIFF_CALLBACK. Each row is inflated from
 * CouponCodeRowBinding and filled by the inner ViewHolder. A tap on a row's code text passes that
 * row's model to the caller's onIconClick lambda.
 */
package com.evvato.amxremit.couponCode

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CouponCodeRowBinding

class CouponCodeFxOrderListAdapter(private val context: Activity, private val onIconClick: (CouponCodeFxOrderListModel) -> Unit) : ListAdapter<CouponCodeFxOrderListModel, CouponCodeFxOrderListAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CouponCodeFxOrderListAdapter.ViewHolder, position: Int) {
        // getItem reads the list most recently applied after diffing, so position always refers to
        // what is on screen.
        val currentList = getItem(position)
        holder.bind(currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCodeFxOrderListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding: CouponCodeRowBinding = CouponCodeRowBinding.inflate(from,parent, false)
        return ViewHolder(binding)
    }

    companion object {
        /**
         * Both checks use ==, so an item matches only an old item it equals outright; a changed
         * item is removed and inserted rather than updated in place, and areContentsTheSame then
         * returns true for every matched pair.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CouponCodeFxOrderListModel> = object : DiffUtil.ItemCallback<CouponCodeFxOrderListModel>() {
            override fun areContentsTheSame(oldItem: CouponCodeFxOrderListModel,newItem: CouponCodeFxOrderListModel): Boolean {
                return oldItem == newItem

            }

            override fun areItemsTheSame(oldItem: CouponCodeFxOrderListModel,newItem: CouponCodeFxOrderListModel): Boolean {
                return oldItem == newItem

            }
        }

    }
    inner class ViewHolder(private val binding: CouponCodeRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on each bind so a recycled row reports its current model;
         * executePendingBindings applies couponModel at once rather than on the next frame, so the
         * row never draws the previous item's values.
         */
        fun bind(couponCode: CouponCodeFxOrderListModel) {
            binding.couponModel = couponCode

            binding.codeText.setOnClickListener{
                onIconClick(couponCode)
            }

            binding.executePendingBindings()
        }
    }
}
