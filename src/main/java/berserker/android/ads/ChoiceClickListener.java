/*
 * Runs the choice the user taps, found in the owning dialog's item map by its row index.
 */
package berserker.android.ads;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
	final ChoiceDialog owner;
	
	ChoiceClickListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ChoiceItem item = (ChoiceItem) owner.items.get(which);
		
		if (item != null) {
			item.run();
		}
	}
}
