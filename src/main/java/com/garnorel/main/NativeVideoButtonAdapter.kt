package com.garnorel.main

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

/**
 * One button per panel action, labelled with the action; a tap hands the action to the callback.
 */
class NativeVideoButtonAdapter(
    private val list: List<String>,
    private val callback: OnNativeVideoButtonCallback
) : RecyclerView.Adapter<NativeVideoButtonAdapter.ButtonHolder>() {

    interface OnNativeVideoButtonCallback {
        fun onClick(action: String)
    }

    class ButtonHolder(val button: Button) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder {
        val button = Button(parent.context)
        button.isAllCaps = false
        button.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ButtonHolder(button)
    }

    override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
        val action = list[position]
        holder.button.text = action
        holder.button.setOnClickListener { callback.onClick(action) }
    }

    override fun getItemCount(): Int = list.size
}
