/*
 * RecyclerView holder keeping a page binding and its MultiTypeAdapter; binding.root becomes
 * itemView.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class PageViewHolder(val adapter: MultiTypeAdapter, val binding: PageItemBinding) :
  RecyclerView.ViewHolder(binding.root)
