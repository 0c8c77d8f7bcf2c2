/*
 * Each call starts a new thread that opens a connection with the caller's method and reads the
 * whole body. It then posts exactly one of the two listener methods to the activity's UI thread.
 * The caller's tag comes back unchanged, so one listener can tell several requests apart. Calls
 * share nothing but the activity, so several may run at once and their answers arrive in any
 * order.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request off the UI thread and hands the body and the response's headers, or the
 * failure's message, to the listener on the UI thread.
 */
public class RequestNetwork {
	
	private final Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A malformed url or an unknown method throws MalformedURLException or
					// ProtocolException; both are IOExceptions, so they also reach
					// onErrorResponse.
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// getInputStream throws for an error status such as 404, so such replies go to
					// onErrorResponse and their body is never read.
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1;) {
							body.write(buffer, 0, n);
						}
					}
					// Always decoded as UTF-8, whatever charset the response names.
					final String response = new String(body.toByteArray(), StandardCharsets.UTF_8);
					final HashMap<String, Object> responseHeaders = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// HttpURLConnection lists the status line under a null key; skipping it
						// keeps only named headers.
						if (header.getKey() != null) {
							// Repeated headers are joined into one string: values a=1 and b=2
							// become "a=1, b=2".
							responseHeaders.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(tag, response, responseHeaders);
						}
					});
				}
				catch (final IOException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		
		void onErrorResponse(String tag, String message);
	}
}
