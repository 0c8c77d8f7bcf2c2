/*
 * Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): it holds the e-mail.
 */
package com.google.firebase.auth;

/**
 * A plain class holding only the e-mail; the library's FirebaseUser is abstract and also offers
 * getUid.
 */
public class FirebaseUser {
	
	private final String email;
	
	FirebaseUser(String email) {
		this.email = email;
	}
	
	public String getEmail() {
		return email;
	}
}
