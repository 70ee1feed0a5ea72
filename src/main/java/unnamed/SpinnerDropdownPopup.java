/*
 * Acts as a spinner's popup by listing its adapter in a single-choice alert dialog, titled with
 * the hint text when one is set. show builds a fresh dialog on each call from the current adapter,
 * the spinner's selected position and the requested text direction and alignment. A tap selects
 * that item on the spinner, forwards an item click when a listener is set, and dismisses the
 * dialog. Layout setters are ignored and the size and background getters return fixed values.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Spinner popup that shows the choices in a single-choice dialog.
 */
public final class SpinnerDropdownPopup implements ListPopup, DialogInterface.OnClickListener {

  public PopupListAdapter adapter;
  public CharSequence hintText;
  public final androidx.appcompat.widget.b spinner;
  public AlertDialog dialog;

  public SpinnerDropdownPopup(androidx.appcompat.widget.b spinner) {
    this.spinner = spinner;
  }

  @Override
  public final boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  @Override
  public final void setSelectedPosition(int i) {}

  @Override
  public final void setAnimationStyle(int inputMethodStyle) {}

  @Override
  public final void show(int textDirection, int textAlignment) {
    // Without an adapter there is nothing to list, so no dialog is built.
    if (adapter == null) {
      return;
    }

    androidx.appcompat.widget.b spinner = this.spinner;
    AlertBuilder builder = new AlertBuilder(spinner.getPopupContext());
    if (hintText != null) {
      builder.setTitle(hintText);
    }
    PopupListAdapter adapter = this.adapter;
    int currentChecked = spinner.getSelectedItemPosition();
    AlertParams params = builder.params;
    params.adapter = adapter;
    params.clickListener = this;
    // Pre-checks the spinner's current item so the dialog opens on the existing selection.
    params.checkedItem = currentChecked;
    params.singleChoice = true;

    dialog = builder.create();
    View decorView = dialog.controller.contentView;
    decorView.setTextDirection(textDirection);
    decorView.setTextAlignment(textAlignment);
    dialog.show();
  }

  @Override
  public final void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
      // Clearing the reference makes isShowing report false and lets the next show build a new
      // dialog.
      dialog = null;
    }
  }

  @Override
  public final void setAdapter(ListAdapter adapter) {
    // The cast throws ClassCastException for any adapter that is not a PopupListAdapter.
    this.adapter = (PopupListAdapter) adapter;
  }

  @Override
  public final void setBackground(Drawable bg) {}

  @Override
  public final void setWidth(int width) {}

  @Override
  public final CharSequence getTitle() {
    return hintText;
  }

  @Override
  public final int getSelectedPosition() {
    return 0;
  }

  @Override
  public final int getHeight() {
    return 0;
  }

  @Override
  public final Drawable getBackground() {
    return null;
  }

  @Override
  public final void setTitle(CharSequence title) {
    hintText = title;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    androidx.appcompat.widget.b spinner = this.spinner;
    spinner.setSelection(which);
    // The selection is set either way; the item click is only forwarded when a listener exists.
    if (spinner.getOnItemClickListener() != null) {
      spinner.performItemClick(null, which, adapter.getItemId(which));
    }
    dismiss();
  }
}
