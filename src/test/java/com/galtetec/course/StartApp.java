package com.galtetec.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher under Robolectric and prints the screen it lands on:
 * mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		idleFor(2000);
		Intent intent = shadowOf(logo).getNextStartedActivity();
		Class<? extends Activity> next = intent.getComponent().getClassName().equals(ChangeActivity.class.getName())
				? ChangeActivity.class : MainActivity.class;
		Activity screen = Robolectric.buildActivity(next, intent).setup().get();
		TextView title = screen.findViewById(R.id.tvTitle);
		System.out.println("The app landed on " + screen.getClass().getSimpleName()
				+ (title != null ? ": " + title.getText() : ""));
	}
}
