package com.selvivan.pquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/** Walks the app as a user does: starts the launcher, taps views, follows the activities it starts. */
class Screens {

	static PMainActivity start() {
		PMainActivity main = Robolectric.buildActivity(PMainActivity.class).setup().get();
		idle();
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The page at this position of the home pager, after swiping to it. */
	static View page(PMainActivity main, int position) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		pager.setCurrentItem(position);
		idle();
		return main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	/** Presses the radio button of a language page (0 Pashto, 1 Dari) and opens the list it starts. */
	static HomeMainActivity home(int page, int button) {
		PMainActivity main = start();
		click(page(main, page).findViewById(button));
		return follow(main, HomeMainActivity.class);
	}

	static DetailsMainActivity details(HomeMainActivity home, int row) {
		tapRow((ListView) home.findViewById(R.id.mainListView), row);
		return follow(home, DetailsMainActivity.class);
	}

	static void type(Activity a, int field, String text) {
		((TextView) a.findViewById(field)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The first row that the list shows once it is laid out. */
	static int shownRow(ListView lv) {
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 200);
		return lv.getFirstVisiblePosition();
	}

	/** What this method of DBConfig opened (a cursor, a connection) and left open, by its CloseGuard. */
	static List<String> leftOpen(String what, String method) {
		List<String> open = new ArrayList<String>();
		for (Throwable t : ShadowCloseGuard.getErrors())
			for (StackTraceElement e : t.getStackTrace())
				if (t.getMessage().contains(what) && e.getClassName().equals(DBConfig.class.getName())
						&& e.getMethodName().equals(method))
					open.add(t.getMessage());
		return open;
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	static void tapRow(ListView lv, int position) {
		lv.performItemClick(null, position, position);
		idle();
	}

	/** Starts the activity that the last one asked for. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("started " + intent.getComponent());
		T next = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return next;
	}
}
