/*
 * List updater that binds each item by calling NotificationHelper.update with the base class's
 * target, the position remapped through PriorityMapper, and the item's data. The second
 * constructor passes the WindowInsetsCompat root to the base class.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import androidx.annotation.NonNull;

public final class NotificationUpdater extends NotificationUpdaterBase
{
	public NotificationUpdater
	(
	)
	{
	}

	public NotificationUpdater
	(
		final @NonNull WindowInsetsCompat root
	)
	{
		super(root);
	}

	@Override public void bindItem
	(
		final int  idx,
		final @NonNull NotificationItem vh
	)
	{
		NotificationHelper.update
		(
			this.target,
			PriorityMapper.mapIndex(idx),
			vh.getData()
		);
	}
}
