/*
 * Collects rows as HashMaps for a non-null array of column names; rows are appended in call order
 * and their keys are not checked against columns.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RowBuffer 
{
	public final String[] columns;
	public final ArrayList rows;

	public RowBuffer( final String[] columns ) 
	{
		AppLogger.checkNotNull( columns );
		this.columns = columns;
		rows = new ArrayList();
		new HashMap();
	}

	/**
	 * Copies each entry into a new HashMap sized to values.size(), so later changes to values do
	 * not affect the stored row.
	 */
	public void addValues( final ContentValues values ) 
	{
		final HashMap map = new HashMap( values.size() );
		final Set<Map.Entry<String, Object>> entrySet = values.valueSet();
		for ( final Map.Entry entry : entrySet )
		{
			map.put( entry.getKey(), entry.getValue() );
		}
		this.addRow( (HashMap)map );
	}

	public RowBuffer addRow( final HashMap map ) 
	{
		this.rows.add( (Object)map );
		return this;
	}
}
