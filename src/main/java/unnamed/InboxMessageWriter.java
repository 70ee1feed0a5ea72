/*
 * When called as a Callable, deletes or marks as read one inbox message row, selected by messageId
 * and the controller's userId. Mode 0 deletes, and any other mode sets isRead to 1. Both paths
 * hold the adapter's lock, do nothing when the id or user is null, and always return null.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;

import com.clevertap.android.sdk.db.Table;

import java.util.concurrent.Callable;

public final class InboxMessageWriter implements Callable {
	public final int mode;
	public final InboxController source;
	public final String messageId;

	public InboxMessageWriter(InboxController controller, String id, int mode) {
		this.mode = mode;
		this.source = controller;
		this.messageId = id;
	}

	@Override
	public final Object call() {
		switch (this.mode) {
			case 0: {
				// Delete the message of the current user.
				InboxController controller = this.source;
				var adapter = (InboxDbAdapter)controller.dbAdapter;
				var id = this.messageId;
				var userId = (String)controller.userId;


				// Locking the adapter serializes this write with other code synchronized on the
				// same adapter object.
				synchronized (adapter) {
					if (id != null) {
						if (userId != null) {
							var table = Table.INBOX_MESSAGES;
							var tableName = table.getTableName();
							try {
								var database = adapter.dbHelper.getWritableDatabase();
								var selectionArgs = new String[]{id, userId};
								// Both _id and messageUser must match, so a row with the same id
								// under another user is left in place.
								database.delete(tableName, "_id = ? AND messageUser = ?", selectionArgs);
							} catch (SQLiteException e) {
								adapter.logger.getClass();
								ErrorLoggingConsumer.logDebugCheck();
							}
						}
					}

					return null;
				}
			}
			default: {
				// Mark the message of the current user as read.
				InboxController controller = this.source;
				var adapter = (InboxDbAdapter)controller.dbAdapter;
				var id = this.messageId;
				var userId = (String)controller.userId;


				synchronized (adapter) {
					if (id != null) {
						if (userId != null) {
							var table = Table.INBOX_MESSAGES;
							table.getTableName();
							var contentValues = new ContentValues();
							contentValues.put("isRead", 1);
							try {
								var database = adapter.dbHelper.getWritableDatabase();
								String tableName = table.getTableName();
								var selectionArgs = new String[]{id, userId};
								database.update(tableName, contentValues, "_id = ? AND messageUser = ?", selectionArgs);
							} catch (SQLiteException e) {
								adapter.logger.getClass();
								ErrorLoggingConsumer.logDebugCheck();
							}
						}
					}

					return null;
				}
			}
		}
	}
}
