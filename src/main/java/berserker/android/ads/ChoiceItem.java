/*
 * Pairs a list label with the action that runs when its row is chosen. A null action makes the row
 * do nothing.
 */
package berserker.android.ads;

final class ChoiceItem implements Runnable {
	final ChoiceDialog owner;
	private String label;
	private Runnable action;
	public ChoiceItem(ChoiceDialog owner, String label, Runnable action) {
		this.owner = owner;
		this.label = label;
		this.action = action;
	}
	
	public final String getLabel() {
		return label;
	}
	
	@Override
	public final void run() {
		if (action != null) {
			action.run();
		}
	}
}
