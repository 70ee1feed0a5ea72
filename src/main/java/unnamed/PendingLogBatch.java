/*
 * Chart series with an extra unselected-by-default flag and an initially empty message.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingLogBatch extends ChartSeries {
	public boolean selected = false;
	public String message;

	public PendingLogBatch(String label, ArrayList values){
		super(label, values);
		this.message = "";
	}
}
