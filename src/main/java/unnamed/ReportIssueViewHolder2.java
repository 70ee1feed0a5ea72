/*
 * View binding that holds fifteen already-created views of one layout, with a LinearLayout as the
 * root. It does no lookup or inflation itself, so whatever creates it must pass every view in, and
 * getRoot hands back the root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ReportIssueViewHolder2 implements ViewBinding 
{
	/**
	 * Returned by getRoot as a plain View.
	 */
	public final LinearLayout root;
	public final MaterialCardView cardView;
	public final EditText titleInput;
	public final EditText subtitleInput;
	public final EditText noteInput;
	public final ImageView icon;
	public final ImageView actionIcon;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final RecyclerView itemList;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView captionText;
	public final TextView hintText;
	public final TextView footerText;

	/**
	 * Arguments are stored as given, in the same order as the fields, with no null checks; a
	 * caller that swaps two views of the same type, such as titleText and subtitleText, gets no
	 * error.
	 */
	public ReportIssueViewHolder2(
		final LinearLayout root,
		final MaterialCardView cardView,
		final EditText titleInput,
		final EditText subtitleInput,
		final EditText noteInput,
		final ImageView icon,
		final ImageView actionIcon,
		final LinearLayout leftPanel,
		final LinearLayout rightPanel,
		final RecyclerView itemList,
		final TextView titleText,
		final TextView subtitleText,
		final TextView captionText,
		final TextView hintText,
		final TextView footerText
	) 
	{
		this.root = root;
		this.cardView = cardView;
		this.titleInput = titleInput;
		this.subtitleInput = subtitleInput;
		this.noteInput = noteInput;
		this.icon = icon;
		this.actionIcon = actionIcon;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.itemList = itemList;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.hintText = hintText;
		this.footerText = footerText;
	}

	/**
	 * Upcasts the root LinearLayout to View to meet the ViewBinding contract.
	 */
	@Override
	public final View getRoot() 
	{
		return (View)this.root;
	}
}
