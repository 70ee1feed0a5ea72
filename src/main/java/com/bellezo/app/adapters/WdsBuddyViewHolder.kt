package com.bellezo.app.adapters

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bellezo.app.databinding.CellWdsBuddyListBinding

/**
 * Holder for one family member card of the WDS list; keeps its adapter beside the binding.
 */
class WdsBuddyViewHolder(val adapter: WdsBuddyListAdapter, val binding: CellWdsBuddyListBinding) :
    ViewHolder(binding.root)
