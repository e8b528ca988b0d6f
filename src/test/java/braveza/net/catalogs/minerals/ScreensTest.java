/*
 * Drives the app's activities under Robolectric and asserts on what they show. setUp clears the
 * shared singletons and routes AsyncTasks to a paused executor. start and search drain that
 * executor and the main looper before returning, so lists filled in the background are ready to
 * check. Favorites and preferences persist across activities within one test, which
 * favoritesShowOnMyCollection and adsLoadUntilSwitchedOff rely on.
 */
package braveza.net.catalogs.minerals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import braveza.net.catalogs.minerals.utilities.AppPreferences;
import braveza.net.catalogs.minerals.utilities.SignAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * JUnit makes a new test instance per test, so each test gets its own executor.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();

	@Before
	public void setUp() throws Exception {
		// Must run first, so singletons never point at a previous test's application or database.
		Instances.clear();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	/**
	 * Builds the activity, runs it through setup, then drains pending tasks before returning it.
	 */
	private <T extends Activity> T start(Class<T> cls) {
		T activity = Robolectric.buildActivity(cls).setup().get();
		finishTasks();
		return activity;
	}

	private void finishTasks() {
		// The order matters: tasks run first, then their posts to the main looper are delivered.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private SignAdapter search(SearchActivity activity, String text) {
		((TextView) activity.findViewById(R.id.tvQ)).setText(text);
		activity.findViewById(R.id.btSearch).performClick();
		finishTasks();
		// Read after finishTasks, so the assertions see the list as the search left it.
		return (SignAdapter) ((ListView) activity.findViewById(R.id.lvSignsDetail)).getAdapter();
	}

	private static List<String> names(SignAdapter adapter) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(adapter.getItem(i).name);
		return names;
	}

	/**
	 * Builds a fresh row with no recycled view and clicks its check box, which toggles that sign's
	 * favorite. A name that is not listed clicks nothing.
	 */
	private static void clickFavorite(SignAdapter adapter, ListView list, String name) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i).name.equals(name))
				adapter.getView(i, null, list).findViewById(R.id.cbFavorite).performClick();
	}

	@Test
	public void searchMatchesNameOrDescription() {
		SearchActivity activity = start(SearchActivity.class);
		ActionBar ab = activity.getActionBar();
		assertEquals("Search", ab.getTitle());
		assertTrue((ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		// Amethyst by its description, Quartz by its name.
		assertEquals(List.of("Amethyst", "Quartz"), names(search(activity, "qua")));
		// Empty text matches all 13 seeded signs.
		assertEquals(13, search(activity, "").getCount());
		assertEquals(0, search(activity, "nothing like it").getCount());
	}

	@Test
	public void favoritesShowOnMyCollection() {
		// Opened before any favorite is saved, so the list starts empty.
		MyCollectionActivity empty = start(MyCollectionActivity.class);
		assertEquals("My collection", empty.getActionBar().getTitle());
		ListView emptyList = (ListView) empty.findViewById(R.id.lvSignsDetail);
		assertEquals(0, emptyList.getAdapter().getCount());

		SearchActivity activity = start(SearchActivity.class);
		SignAdapter found = search(activity, "");
		ListView list = (ListView) activity.findViewById(R.id.lvSignsDetail);
		// Each box starts unchecked, so the click checks it and saves the favorite.
		clickFavorite(found, list, "Talc");
		clickFavorite(found, list, "Calcite");

		MyCollectionActivity collection = start(MyCollectionActivity.class);
		list = (ListView) collection.findViewById(R.id.lvSignsDetail);
		SignAdapter mine = (SignAdapter) list.getAdapter();
		// The order differs from the click order, Talc then Calcite, so the list is not kept in
		// insertion order.
		assertEquals(List.of("Calcite", "Talc"), names(mine));
		assertTrue(((CheckBox) mine.getView(0, null, list).findViewById(R.id.cbFavorite)).isChecked());

		// The box is checked, so this click unchecks it and deletes the favorite. A newly started
		// collection then shows only Talc.
		clickFavorite(mine, list, "Calcite");
		assertEquals(List.of("Talc"), names((SignAdapter) ((ListView) start(MyCollectionActivity.class)
				.findViewById(R.id.lvSignsDetail)).getAdapter()));
	}

	@Test
	public void moreAppsShowsPageAndLoadErrors() {
		MoreAppsActivity activity = start(MoreAppsActivity.class);
		assertEquals("More apps", activity.getActionBar().getTitle());
		WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("https://more-apps.example/", shadowOf(web).getLastLoadedUrl());

		// The proxy answers every call with the page's Uri, which serves getUrl.
		WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://more-apps.example/"));
		shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
			@Override
			public int getErrorCode() {
				return -2;
			}

			@Override
			public CharSequence getDescription() {
				return "net::ERR_NAME_NOT_RESOLVED";
			}
		});
		// The client shows the error's description as a toast.
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signScreenHasCustomTitle() {
		SignTitleActivity activity = start(SignTitleActivity.class);
		// The custom title is found through the platform's title_container id. Its first child
		// holds the text.
		ViewGroup title = (ViewGroup) activity.getWindow().getDecorView().findViewById(
				activity.getResources().getIdentifier("title_container", "id", "android"));
		assertEquals("Minerals", ((TextView) title.getChildAt(0)).getText().toString());
	}

	@Test
	public void adsLoadUntilSwitchedOff() {
		// Ads are on by default, so the activity creates mAdView. Switching the preference off
		// makes the next activity leave it null.
		assertNotNull(start(SearchActivity.class).mAdView);
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveAdv(false);
		assertNull(start(MyCollectionActivity.class).mAdView);
	}
}
