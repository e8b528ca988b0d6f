/*
 * Launches one activity under Robolectric and dumps its visible screen as text. AsyncTasks are
 * queued on a paused executor. The test starts the activity, optionally fills tvQ and clicks
 * btSearch, and only then drains the queued tasks and idles the main looper. print then walks the
 * window's view tree.
 */
package braveza.net.catalogs.minerals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start: opens the manifest's launcher activity, or -Dactivity=NAME, under Robolectric
 * and prints what its screen shows. -Dq=TEXT types TEXT into the search field and taps Search.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// AsyncTasks wait on this executor until runAll, so the dump sees their results only after
		// that call.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The name is relative to the package: -Dactivity=SearchActivity becomes the package name
		// plus ".SearchActivity".
		if (System.getProperty("activity") != null)
			intent.setClassName(app, app.getPackageName() + "." + System.getProperty("activity"));
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		if (System.getProperty("q") != null) {
			((TextView) activity.findViewById(R.id.tvQ)).setText(System.getProperty("q"));
			activity.findViewById(R.id.btSearch).performClick();
		}
		// Tasks run first, then the looper idles, so results that the tasks post to the main
		// thread are delivered before printing.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + cls.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Skips invisible views together with their whole subtree. A CheckBox is also a TextView, so
	 * its mark and its label print on one line.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof CheckBox)
			System.out.print(((CheckBox) v).isChecked() ? "[x] " : "[ ] ");
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof WebView)
			System.out.println("[page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
		// A ListView asks its adapter for a fresh view of every item, not only the rows on screen.
		// The else keeps the list's own children from being printed a second time.
		if (v instanceof ListView)
			for (int i = 0; i < ((ListView) v).getCount(); i++)
				print(((ListView) v).getAdapter().getView(i, null, (ViewGroup) v));
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
