/*
 * Checks the seeded database through DLHelper and BLHelper, and AppPreferences' defaults and saved
 * values. Each test runs on a new application, and setUp clears the singletons first, so the
 * database and preferences start fresh.
 */
package braveza.net.catalogs.minerals.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import braveza.net.catalogs.minerals.Instances;
import braveza.net.catalogs.minerals.model.Sign;
import braveza.net.catalogs.minerals.model.SignTheme;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

	private Context context;
	private BLHelper helper;

	@Before
	public void setUp() throws Exception {
		// Cleared before the helper is built, so DLHelper opens this application's database rather
		// than the previous test's.
		Instances.clear();
		context = RuntimeEnvironment.getApplication();
		helper = new BLHelper(context);
	}

	@Test
	public void newDatabaseHoldsThemesAndSigns() {
		SQLiteDatabase db = DLHelper.getInstance(context).getReadableDatabase();
		// A new database holds 25 themes and 13 signs, while exam_results and favorites start
		// empty.
		assertEquals(25, DatabaseUtils.queryNumEntries(db, "signs_theme"));
		assertEquals(13, DatabaseUtils.queryNumEntries(db, "signs"));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "exam_results"));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "favorites"));
	}

	@Test
	public void themesAndTheirSigns() {
		ArrayList<SignTheme> themes = helper.GetSignThemeList();
		assertEquals(25, themes.size());
		assertEquals("A", themes.get(0).name);
		assertEquals("signs/101.jpg", themes.get(0).picture);
		// Theme A counts Amethyst and Apatite, and its picture is its first sign's. The next theme
		// has no signs, so it gets an empty picture and a count of 0.
		assertEquals(2, themes.get(0).count);
		assertEquals("", themes.get(1).picture);
		assertEquals(0, themes.get(1).count);
		assertEquals("Z", themes.get(24).name);

		ArrayList<Sign> g = helper.GetSignsList(23263L);
		assertEquals(2, g.size());
		assertEquals("Galena", g.get(0).name);
		assertEquals("Gypsum", g.get(1).name);

		Sign quartz = helper.GetSignById(111L);
		assertEquals("Quartz", quartz.name);
		assertEquals(Long.valueOf(23273L), quartz.themeId);
		assertEquals("Q", helper.GetSignThemeById(23273L).name);
		// Unknown ids give null rather than throwing.
		assertNull(helper.GetSignById(999L));
		assertNull(helper.GetSignThemeById(999L));
	}

	@Test
	public void examPicksSignsAndKeepsOneResultEach() {
		// The first argument lists ids to leave out. Five are asked for from the eleven signs that
		// remain.
		ArrayList<Sign> picked = helper.getSignsForExam("111,112", 5, 0L);
		assertEquals(5, picked.size());
		for (Sign s : picked)
			assertFalse(s.id == 111L || s.id == 112L);
		// A limit of 0 returns all eleven that remain. A null exclusion with -1 returns all 13.
		assertEquals(11, helper.getSignsForExam("111,112", 0, 0L).size());
		assertEquals(13, helper.getSignsForExam(null, -1, 0L).size());

		assertNull(helper.getExamResultBySignId(111L));
		helper.saveExamResult(111L, 3);
		// A second save for the same sign replaces the first, leaving one row with 5.
		helper.saveExamResult(111L, 5);
		assertEquals(5, helper.getExamResultBySignId(111L).results);
		assertEquals(1, helper.getExamResults().size());
	}

	@Test
	public void preferencesDefaultsAndSaves() {
		AppPreferences prefs = AppPreferences.getInstance(context);
		assertSame(prefs, AppPreferences.getInstance(context));
		assertEquals(true, prefs.getAdv());
		// Defaults: ads on, canOpen 4, no reward, showRate and launched both 0.
		assertEquals(4, prefs.getCanOpen());
		assertEquals(false, prefs.getReward());
		assertEquals(0, prefs.getShowRate());
		assertEquals(0, prefs.getLaunched());

		// A negative count reads back as 0.
		prefs.saveCanOpen(-2);
		prefs.saveAdv(false);
		prefs.saveReward(true);
		prefs.saveShowRate(3);
		prefs.saveLaunched(7);
		// A new instance rather than getInstance, so the values come back from storage and not
		// from the cached object.
		AppPreferences reread = new AppPreferences(context);
		assertEquals(0, reread.getCanOpen());
		assertEquals(false, reread.getAdv());
		assertEquals(true, reread.getReward());
		assertEquals(3, reread.getShowRate());
		assertEquals(7, reread.getLaunched());
	}
}
