/*
 * Keeps a row's CodeInputBinding together with its NotificationSoundAdapter for later use.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class NotificationSoundViewHolder(val adapter: NotificationSoundAdapter, val binding: CodeInputBinding) :
    RecyclerView.ViewHolder(binding.root)
