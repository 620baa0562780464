package berserker.android.ads;

import berserker.android.corelib.Utils;

final class ToastHideRunnable implements Runnable {
	final ChoiceDialog owner;
	
	ToastHideRunnable(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Despite the name, this only calls Utils.shutdown, posted from showMessage.
		Utils.shutdown();
	}
}
