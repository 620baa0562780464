/*
 * Scans the hosts file at most once per process and caches whether any line mentions the ad
 * network. A shared lock makes concurrent first calls wait for that single scan.
 */
package berserker.android.ads;

import java.io.BufferedReader;
import java.io.FileReader;

public final class AdBlockDetector {
	private static Object lock = new Object();
	/**
	 * Null means not yet checked. It is set to false before reading, so a missing or unreadable
	 * file leaves the answer false and is never retried.
	 */
	private static Boolean adBlockDetected = null;
	
	// Checks once whether /etc/hosts contains an entry for admob; the result is cached.
	public static boolean detectAdBlock() {
		synchronized (lock) {
			if (adBlockDetected == null) {
				adBlockDetected = false;
				BufferedReader reader = null;
				
				try {
					reader = new BufferedReader(new FileReader("/etc/hosts"));
					String line;
					
			        while ((line = reader.readLine()) != null) {
		                // The match ignores case and can fall anywhere in the line, including
		                // inside a commented-out line.
		                if (line.toLowerCase().contains("admob")) {
		                	adBlockDetected = true;
		                	break;
		                }
			        }
			    } catch (Exception ex) {
			    } finally {
			        if (reader != null) {
			        	try {
			        		reader.close();
			        	} catch (Exception ex) {}
			        }
			    }
			}
			
			return adBlockDetected.booleanValue();
		}
	}
}
