package com.selvivan.pquran;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (PMainActivity) under Robolectric and prints what its screen shows: the action
 * bar and each of the six pages. Not part of the test run; the README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		PMainActivity main = Screens.start();
		StringBuilder out = new StringBuilder("Action bar:");
		show(main.getActionBar().getCustomView(), out);
		for (int i = 0; i < 6; i++) {
			View page = Screens.page(main, i);
			out.append("\n\nPage ").append(i + 1).append(": ")
					.append(((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getAdapter().getPageTitle(i))
					.append("\n");
			show(page, out);
		}
		System.out.println(out);
	}

	static void show(View v, StringBuilder out) {
		if (v instanceof TextView)
			out.append(" [").append(((TextView) v).getText()).append("]");
		else if (v instanceof ImageView)
			out.append(" [image ").append(v.getResources().getResourceEntryName(
					org.robolectric.Shadows.shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId())).append("]");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				show(((ViewGroup) v).getChildAt(i), out);
	}
}
