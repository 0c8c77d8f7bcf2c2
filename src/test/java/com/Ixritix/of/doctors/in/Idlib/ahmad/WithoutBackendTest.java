/*
 * Each test starts signed out, and this class starts no backend. The tests cover the sign-in round
 * trip from HomeActivity through LoginActivity and back, a refused empty password, and a request
 * that nobody answers. signIn builds LoginActivity, types both fields, presses the button, then
 * idles the UI queue so the completion listener can run. The first test also shows how
 * HomeActivity behaves with and without a user.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in, and a backend that does not answer: no backend stand-in runs here. */
@RunWith(RobolectricTestRunner.class)
public class WithoutBackendTest {
	
	@Before
	public void signOut() {
		// The FirebaseAuth instance is shared with HomeActivityTest, which signs a user in, so
		// each test here first signs out.
		FirebaseAuth.getInstance().signOut();
	}
	
	@Test
	public void signingInShowsTheEmailOnTheProfile() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// With no user, HomeActivity opens LoginActivity as soon as it is set up.
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		LoginActivity screen = signIn(login, "doctor@example.com", "secret");
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		// The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
		assertTrue(screen.isFinishing());
		HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
		// Nothing started means the new HomeActivity found the user and did not go back to login.
		assertNull(shadowOf(again).getNextStartedActivity());
		assertEquals("doctor@example.com", ((TextView) again.findViewById(R.id.textview9)).getText().toString());
	}
	
	@Test
	public void anEmptyPasswordIsRefusedWithItsMessage() throws Exception {
		// An empty intent is enough, since LoginActivity reads no extras.
		LoginActivity screen = signIn(new Intent(), "doctor@example.com", "");
		assertEquals("The e-mail and the password must not be empty.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
	}
	
	@Test
	public void aBackendThatDoesNotAnswerLeavesTheScreenAsItWas() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Written only by the listener on the main looper while await idles it, and read on the
		// same thread.
		final HashMap<String, String> error = new HashMap<>();
		// The request goes straight through RequestNetwork; with no backend running the connection
		// is refused, and onErrorResponse gets that message.
		new RequestNetwork(home).startRequestNetwork("GET", "https://backend.example/Dctor/doctores.php", "a", new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
				error.put(tag, "answered");
			}
			
			@Override
			public void onErrorResponse(String tag, String message) {
				error.put(tag, message);
			}
		});
		// Both listener methods are posted to the main looper, which await drives.
		BackendProcess.await(() -> error.containsKey("a"));
		assertTrue(error.get("a"), error.get("a").contains("refused"));
		// After the failed request the placeholder is still shown and the doctors grid has no
		// rows.
		assertEquals(View.VISIBLE, home.findViewById(R.id.linear36).getVisibility());
		assertEquals(0, ((AdapterView<?>) home.findViewById(R.id.gridview1)).getCount());
	}
	
	private static LoginActivity signIn(Intent intent, String email, String password) throws Exception {
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.edittext1)).setText(email);
		((EditText) screen.findViewById(R.id.edittext2)).setText(password);
		screen.findViewById(R.id.button1).performClick();
		// An always-true await idles once, which runs the sign-in listener if the task has already
		// finished.
		BackendProcess.await(() -> true);
		return screen;
	}
}
