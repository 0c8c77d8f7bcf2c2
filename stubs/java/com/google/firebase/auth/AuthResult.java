/*
 * Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth): the app only passes it on.
 */
package com.google.firebase.auth;

/**
 * Empty here, unlike the library's interface, which offers getUser and getCredential.
 */
public interface AuthResult {
}
