package berserker.android.ads;

import berserker.android.corelib.Utils;

final class ShutdownRunnable implements Runnable {
	final ChoiceDialog owner;
	
	ShutdownRunnable(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Posted from showMessage: ends the app once the message has shown.
		Utils.shutdown();
	}
}
