/*
 * Calls Utils.shutdown at once when chosen, without the toast or delay that showMessage adds.
 */
package berserker.android.ads;

import berserker.android.corelib.Utils;

final class ResetCoreRunnable implements Runnable {
	final ChoiceDialog owner;
	
	ResetCoreRunnable(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Utils.shutdown();
	}
}
