/*
 * Stand-in for Firebase Authentication, a sign-in service that is not served here. It keeps the
 * signed-in user in memory: any e-mail and password that are not empty sign in, an empty one fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
	
	private static final FirebaseAuth instance = new FirebaseAuth();
	
	private FirebaseUser currentUser;
	
	public static FirebaseAuth getInstance() {
		return instance;
	}
	
	public FirebaseUser getCurrentUser() {
		return currentUser;
	}
	
	public void signOut() {
		currentUser = null;
	}
	
	public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
		if (email.isEmpty() || password.isEmpty()) {
			return Tasks.forException(new IllegalArgumentException("The e-mail and the password must not be empty."));
		}
		currentUser = new FirebaseUser(email);
		// The task is already complete, whereas Firebase's completes later, once the sign-in
		// request is answered.
		return Tasks.<AuthResult>forResult(new AuthResult() {});
	}
}
