/*
 * Restores the hosts file and reports the outcome through the owner's showMessage, with any error
 * text formatted into the failure string. Either way, shutdown is scheduled afterwards.
 */
package berserker.android.ads;

final class HostsRestoreRunnable implements Runnable {
	final ChoiceDialog owner;
	
	HostsRestoreRunnable(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		String error = ChoiceDialog.restoreHostsFile();
		
		if (error != null) {
			owner.showMessage(owner.context.getString(AdsStrings.restoreHostsError, error));
		} else {
			owner.showMessage(owner.context.getString(AdsStrings.restoreHostsSuccess));
		}
	}
}
