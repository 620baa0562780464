/*
 * Checks that service calls and callbacks survive the Binder proxy classes as if client and
 * service ran in separate processes: one test drives a live service through a ServiceProxy, and
 * the other feeds a CallbackProxy and reads what its wrapped Events recorded.
 */
package berserker.android.apps.blueputdroidlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {
	private final AppHarness app = new AppHarness();

	@After
	public void tearDown() throws Exception {
		app.tearDown();
	}

	/** Jobs 2 and 3: a client in another process registers, starts, connects and reads the device through the proxy. */
	@Test
	public void serviceProxyCallsReachTheServiceThroughParcels() throws Exception {
		app.startService();
		// Wrapping the service's own IBinder sends every call through the proxy's parcels instead
		// of straight to the object.
		DaemonService proxy = new ServiceProxy(app.binder.asBinder());
		AppHarness.Events remote = new AppHarness.Events();
		proxy.register(remote);
		assertFalse(proxy.isRunning());
		assertNull(proxy.getDeviceInfo());

		proxy.start();
		assertTrue(AppHarness.await(() -> app.service.getController().isPingDone(), 8000));
		assertTrue(proxy.isRunning());
		assertEquals(1, remote.starts);

		proxy.connect(AppHarness.ADDRESS);
		// The connect reply is found by its command string "2", and isAnswered shows the daemon
		// answered it.
		assertTrue(AppHarness.await(() -> remote.lastReply("2") != null, 4000));
		assertTrue(remote.lastReply("2").isAnswered());
		DeviceInfo device = proxy.getDeviceInfo();
		assertEquals(AppHarness.ADDRESS, device.getAddress());
		// State 2 is the same state AppHarness.connect waits for.
		assertEquals(2, device.getState());

		proxy.stop();
		assertTrue(AppHarness.await(() -> remote.exitCodes.size() == 1, 5000));
		assertFalse(proxy.isRunning());
	}

	/** Jobs 2 and 3: replies and the stop code reach a client in another process through the callback proxy. */
	@Test
	public void callbackProxyDeliversRepliesAndModes() throws Exception {
		AppHarness.Events client = new AppHarness.Events();
		Callback proxy = new CallbackProxy(client);
		// Id 7, command "5" and the four args print as ":7 5 1 -3 4 0\n", so the command, its args
		// and the answered flag all cross the parcel.
		DaemonCommand sent = new DaemonCommand(7, "5", new String[] { "1", "-3", "4", "0" }, 1000);
		sent.setAnswered(true);

		proxy.onReply(sent);
		// With null args nothing follows the command, which gives ":8 0\n".
		proxy.onSent(new DaemonCommand(8, "0", null, 1000));
		proxy.onDaemonStopped(3);
		DaemonCommand received = client.replies.get(0);
		assertEquals(7, received.getId());
		assertEquals(":7 5 1 -3 4 0\n", received.toCommandString());
		assertTrue(received.isAnswered());
		assertEquals(":8 0\n", client.sent.get(0).toCommandString());
		assertFalse(client.sent.get(0).isAnswered());
		assertArrayEquals(new Integer[] { 3 }, client.exitCodes.toArray());
	}
}
