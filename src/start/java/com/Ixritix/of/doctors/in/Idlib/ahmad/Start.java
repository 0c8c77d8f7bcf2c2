/*
 * Runs as a Robolectric test but acts as a launcher. It starts the backend process through
 * BackendProcess and builds the activity the manifest marks as launcher. It waits until gridview1
 * has rows, then waits for pictures and drains the UI queue again. It then walks the view tree for
 * visible text and draws the window into a bitmap. The backend is destroyed in finally, even when
 * a wait times out or drawing fails.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part. It starts the backend stand-in with the records of
 * -Drecords (stubs/backend/records when not given), launches the app through its manifest's
 * launcher intent, prints what the screen shows and saves a picture of it as target/home.png.
 * Not a test of the suite: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	
	@Test
	public void start() throws Exception {
		Process backend = BackendProcess.start(System.getProperty("records", "stubs/backend/records"));
		try {
			Application app = RuntimeEnvironment.getApplication();
			// The launcher is resolved from the manifest, so changing the launcher activity
			// changes what is shown here without touching this code.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// setup runs create, start and resume and makes the window visible, which both isShown
			// in print and the drawing need.
			Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			// The wait assumes the launched screen holds gridview1.
			final AdapterView<?> doctors = activity.findViewById(R.id.gridview1);
			BackendProcess.await(() -> doctors.getCount() > 0);
			// the pictures come after the lists
			Thread.sleep(1500);
			// A condition that is already true still idles the main looper once, running whatever
			// arrived during the sleep.
			BackendProcess.await(() -> true);
			View screen = activity.getWindow().getDecorView();
			StringBuilder shown = new StringBuilder();
			print(screen, shown);
			// peek leaves the intent in place and reports a screen the launcher opened above
			// itself, such as LoginActivity when no user is signed in.
			Intent next = shadowOf(activity).peekNextStartedActivity();
			System.out.println(activity.getClass().getSimpleName() + " shows:" + shown
					+ (next == null ? "" : "\nand opened " + next.getComponent().getShortClassName() + " above it"));
			// The qualifiers give a 360 by 640 dp screen at xhdpi, twice the base density, so the
			// window is 720 by 1280 pixels.
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/home.png")) {
				// PNG is lossless, so the quality argument has no effect.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("picture: target/home.png");
		}
		finally {
			backend.destroy();
		}
	}
	
	private static void print(View view, StringBuilder shown) {
		// isShown is false when this view or any ancestor is not visible, so a hidden section is
		// skipped with all its children.
		if (!view.isShown()) {
			return;
		}
		// Texts are appended depth first in child order, one per line; empty ones are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
				print(((ViewGroup) view).getChildAt(n), shown);
			}
		}
	}
}
