/*
 * Reads the two fields when button1 is pressed and passes them to FirebaseAuth as an e-mail and
 * password. A completion listener takes the result. On success it starts HomeActivity and finishes
 * this screen. On failure it shows the task's error message in a toast and leaves the screen as it
 * was. Nothing is sent before the button is pressed.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs in with an e-mail and a password, then opens HomeActivity, which shows that e-mail.
 */
public class LoginActivity extends AppCompatActivity {
	
	private EditText edittext1;
	private EditText edittext2;
	private Button button1;
	
	private FirebaseAuth auth;
	/**
	 * Built at the end of initialize. The click handler reads this field only when a click
	 * happens, and by then it is set, so the handler may be registered first.
	 */
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.login);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = findViewById(R.id.edittext1);
		edittext2 = findViewById(R.id.edittext2);
		button1 = findViewById(R.id.button1);
		auth = FirebaseAuth.getInstance();
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Both fields are sent untrimmed. Passing the activity scopes the listener to it,
				// so the listener is removed if the screen stops before the task ends.
				auth.signInWithEmailAndPassword(edittext1.getText().toString(), edittext2.getText().toString()).addOnCompleteListener(LoginActivity.this, _auth_sign_in_listener);
			}
		});
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				// With no exception the message is the empty string, so a failure without one
				// shows an empty toast.
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				if (_success) {
					// HomeActivity below is closed and made anew, so that it reads the new user.
					i.setClass(getApplicationContext(), HomeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				else {
					// The toast shows the library's own text; WithoutBackendTest expects its
					// message for an empty password.
					Toast.makeText(getApplicationContext(), _errorMessage, Toast.LENGTH_SHORT).show();
				}
			}
		};
	}
}
