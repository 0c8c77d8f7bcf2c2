/*
 * Launches Backend.java with the running JDK's java through the single-file source launcher. It
 * passes the keystore and password system properties and a records folder. The first output line
 * must be "ready", or the process is destroyed and start fails. await drives Robolectric's main
 * looper, so that work posted from background threads actually runs before a condition is checked.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in (stubs/backend) in a process of its own, as the app's host would find
 * the real one, and waits on the UI thread for what the app does with its answers.
 */
public final class BackendProcess {
	
	public static Process start(String folder) throws Exception {
		// The backend.keystore and backend.password properties must be set, because ProcessBuilder
		// rejects a null argument.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/backend/Backend.java", System.getProperty("backend.keystore"), System.getProperty("backend.password"), folder)
				.redirectErrorStream(true).start();
		// Errors are merged into the output, so a failed start usually shows its error text here,
		// or null when the process exits silently; readLine blocks until one of these arrives.
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		if (!"ready".equals(line)) {
			process.destroy();
			throw new IllegalStateException("the backend stand-in did not start: " + line);
		}
		return process;
	}
	
	/** Runs the UI thread's queue until the condition holds, for ten seconds at most. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked at least once. Checks repeat every 20 ms and give up after
		// 10000 ms with an AssertionError.
		for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
			// runOnUiThread from another thread only queues the task on the main looper; idle runs
			// it here, before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
		}
	}
}
