/*
 * Lists CouponCodeListModel items in a RecyclerView through a ListAdapter. It works like the FX
 * order coupon adapter but inflates rows from CouponCodeRowBinding2. Submitted lists are diffed
 * with DIFF_CALLBACK, and each row's ViewHolder sends its model to onIconClick when the code text
 * is tapped.
 */
package com.evvato.amxremit.couponCode

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CouponCodeRowBinding2

class CouponCodeListAdapter(private val context: Activity, private val onIconClick: (CouponCodeListModel) -> Unit) : ListAdapter<CouponCodeListModel, CouponCodeListAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CouponCodeListAdapter.ViewHolder, position: Int) {
        val currentList = getItem(position)
        holder.bind(currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCodeListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding: CouponCodeRowBinding2 = CouponCodeRowBinding2.inflate(from,parent, false)
        return ViewHolder(binding)
    }

    companion object {
        /**
         * Item identity and content are both plain equality, so an edited item shows up as a
         * removal plus an insertion, and matched pairs always count as unchanged.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CouponCodeListModel> = object : DiffUtil.ItemCallback<CouponCodeListModel>() {
            override fun areContentsTheSame(oldItem: CouponCodeListModel, newItem: CouponCodeListModel): Boolean {
                return oldItem == newItem
            }
            override fun areItemsTheSame(oldItem: CouponCodeListModel, newItem: CouponCodeListModel): Boolean {
                return oldItem == newItem

            }
        }

    }
    inner class ViewHolder(private val binding: CouponCodeRowBinding2) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding replaces the click listener so it captures this row's current model;
         * executePendingBindings pushes couponModel into the views immediately, so a reused row
         * does not briefly show stale text.
         */
        fun bind(couponCode: CouponCodeListModel) {
            binding.couponModel = couponCode

            binding.codeText.setOnClickListener{
                onIconClick(couponCode)
            }

            binding.executePendingBindings()
        }
    }
}
