/*
 * Runs the catalog queries and writes used by the screens. It asks the shared DLHelper for the
 * database on each call and reads themes, signs, favorites and exam results, copying each cursor
 * row into SignTheme, Sign or ExamResult objects. The read methods share one pattern: move to the
 * first row, stop if the cursor is empty, otherwise read rows in a do-while loop, then close the
 * cursor. Theme listing builds on GetFirstSignPicture and CountSignsList, and the favorites screen
 * chains GetFavorites into GetSignsFavorite.
 */
package braveza.net.catalogs.minerals.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import braveza.net.catalogs.minerals.model.ExamResult;
import braveza.net.catalogs.minerals.model.Sign;
import braveza.net.catalogs.minerals.model.SignTheme;

import java.util.ArrayList;

public class BLHelper {
	
	private Context context;

	public BLHelper(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Each call goes through the DLHelper singleton, so all BLHelper instances share one database;
	 * the first call creates and fills the tables via DLHelper.onCreate.
	 */
	private SQLiteDatabase GetDatabase()
	{
		DLHelper dlh = DLHelper.getInstance(context);
		return dlh.getWritableDatabase();
	}

	/**
	 * Список категорий
	 */
	public ArrayList<SignTheme> GetSignThemeList()
	{
		ArrayList<SignTheme> signThemes = new ArrayList<SignTheme>();
		SQLiteDatabase database = GetDatabase();
        // Sorts by name length, then by name, so shorter names come first: "Z" precedes "AB".
        Cursor c = database.query("signs_theme", new String[] {"id", "name", "picture"}, 
                    null, null, null, null, String.format("LENGTH(%s) , %s", "name", "name"));
		
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
                Long id = c.getLong(0);
                String name = c.getString(1);
                String picture = c.getString(2);
                // The stored picture value is replaced by the path of the theme's first sign, and
                // each theme costs two further queries, one for the picture and one for the count.
                picture = GetFirstSignPicture(id);
                SignTheme st = new SignTheme(id, name, picture);
                
                st.count = CountSignsList(id);

                signThemes.add(st);
            } while (c.moveToNext());
        }
        c.close();
        return signThemes;
	}

	public String GetFirstSignPicture(Long themeId) {
		
                String picture = "";
        
		SQLiteDatabase database = GetDatabase();
        // Only ids are read, in ascending order, so the first row is the lowest id in the theme.
        Cursor c = database.query("signs", new String[] {"id"}, 
                    String.format("%1$s = %2$d", "theme_id", themeId), null, null, null, 
                    String.format("%s", "id"));
        
		
        c.moveToFirst();
        if (!c.isAfterLast()) 
        {
        
        	// The path is built from the id: sign 42 gives "signs/42.jpg"; a theme with no signs
        	// keeps the empty string.
        	picture="signs/"+ c.getInt(0)+".jpg";
        
        }
        c.close();
		
		
		return picture;
	}

	public SignTheme GetSignThemeById(Long themeId) {
		SQLiteDatabase database = GetDatabase();
        Cursor c = database.query("signs_theme", new String[] {"id", "name", "picture"}, 
        							String.format("%1$s = %2$d", "id", themeId), null, null, null, 
                    String.format("%s", "name"));		
        c.moveToFirst();
        if (!c.isAfterLast()) 
        {
            Long id = c.getLong(0);
            String name = c.getString(1);
            String picture = c.getString(2);
            SignTheme st = new SignTheme(id, name, picture); 
            // The cursor is closed on both the found path and the null-returning path.
            c.close();
            return st;
        }
        c.close();
        return null;
						
	}

	public Sign GetSignById(Long signId) 
	{
		SQLiteDatabase database = GetDatabase();
        Cursor c = database.query("signs", new String[] {"id", "theme_id", "name", "picture", "description"}, 
        							String.format("%1$s = %2$d", "id" , signId), null, null, null, 
        									String.format("%s", "id"));	
        c.moveToFirst();
        if (!c.isAfterLast()) 
        {
            Long themeId = c.getLong(1);
            String name = c.getString(2);
            String picture = c.getString(3);
            String description = c.getString(4);
            
            // The id passed in is reused rather than read back from column 0, since the WHERE
            // clause fixes it.
            Sign s = new Sign(signId, name, description, picture, themeId);
            c.close();
            return s;
        }
        c.close();
        return null;
	}

	public ArrayList<Sign> GetSignsFavorite(String ids) 
	{
		ArrayList<Sign> signs = new ArrayList<Sign>();
		SQLiteDatabase database = GetDatabase();
        // ids goes into the SQL text as is, so it must be a comma-separated list of numbers, e.g.
        // "3,7" yields id IN (3,7). Results are sorted by id whatever order ids has, and a
        // repeated id still returns one row.
        Cursor c = database.query("signs", new String[] {"id", "theme_id", "name", "picture", "description"}, 
        							"id IN (" + ids + ") ", null, null, null, 
                    String.format("%s", "id"));
		
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
            	Long id = c.getLong(0);
            	Long themeId = c.getLong(1);
            	String name = c.getString(2);
            	String picture = c.getString(3);
            	String description = c.getString(4);
                Sign s = new Sign(id,name,description,picture,themeId);
                signs.add(s);
            } while (c.moveToNext());
        }
        c.close();
        return signs;	
	}
		
	
	public ArrayList<Sign> GetSignsByName(String text) 
	{
		ArrayList<Sign> signs = new ArrayList<Sign>();
		SQLiteDatabase database = GetDatabase();
        // Both LIKE arguments are bound, and a % or _ typed by the user acts as a wildcard inside
        // the pattern.
        Cursor c = database.query("signs", new String[] {"id", "theme_id", "name", "picture", "description"}, 
        							"name LIKE ? OR description LIKE ? ", new String[] {"%" + text + "%", "%" + text + "%"}, null, null, 
                    String.format("%s", "id"));
		
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
            	Long id = c.getLong(0);
            	Long themeId = c.getLong(1);
            	String name = c.getString(2);
            	String picture = c.getString(3);
            	String description = c.getString(4);
                Sign s = new Sign(id,name,description,picture,themeId);
                signs.add(s);
            } while (c.moveToNext());
        }
        c.close();
        return signs;	
	}
	public int CountSignsList(Long id){
		SQLiteDatabase database = GetDatabase();
        // Counts by stepping through every matching row; a theme with no signs returns 0.
        Cursor c = database.query("signs", new String[] {"id"}, 
                    String.format("%1$s = %2$d", "theme_id", id), null, null, null, 
                String.format("%s", "id"));
        c.moveToFirst();
        int res = 0;
        if (!c.isAfterLast()) 
        {
            do 
            {            
                res++;            
            }             
            while (c.moveToNext());        
        }        
        c.close();
		return res;
	}
	/**
	 * Uses the same row mapping as GetSignsFavorite, limited to one theme and ordered by id.
	 */
	public ArrayList<Sign> GetSignsList(Long id) {
		ArrayList<Sign> signs = new ArrayList<Sign>();
		SQLiteDatabase database = GetDatabase();
        Cursor c = database.query("signs", new String[] {"id", "theme_id", "name", "picture", "description"}, 
                    String.format("%1$s = %2$d", "theme_id", id), null, null, null, 
                    String.format("%s", "id"));
		
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
            	Long signId = c.getLong(0);
            	Long themeId = c.getLong(1);
            	String name = c.getString(2);
            	String picture = c.getString(3);
            	String descr = c.getString(4);
            	
                Sign s = new Sign(signId,name,descr, picture,themeId);
                signs.add(s);

            } while (c.moveToNext());
        }
        c.close();
        return signs;	
	}
	
	/**
	 * Returns signs in random order. When exceptIds is non-empty, its comma-separated ids are
	 * excluded through NOT IN; null or empty leaves the WHERE clause null, so every sign is a
	 * candidate.
	 */
	public ArrayList<Sign> getSignsForExam(String exceptIds, int limit, Long examId) {
		ArrayList<Sign> _signs = new ArrayList<Sign>();
		
		SQLiteDatabase database = GetDatabase();
		
		String query = null; 		
		if(exceptIds!= null && !exceptIds.isEmpty())
		{
			query = String.format("%s NOT IN (%s)", "id", exceptIds);
		}
		
        Cursor c = database.query("signs", new String[] {"id", "theme_id", "name", "picture", "description"}, 
                query, null, null, null, "RANDOM()");
		
        c.moveToFirst();
  
        if (!c.isAfterLast()) 
        {        
        	int counter = 0;
            do 
            {
            	
            	Long id = c.getLong(0);
            	Long theme_id = c.getLong(1);
            	String name = c.getString(2);
            	String picture = c.getString(3);
            	String description = c.getString(4);
                            	Sign s = new Sign(id,name,description,picture,theme_id);
                _signs.add(s);
                counter++;     
                
            } 
            while (((limit <= 0) || counter!= limit) && c.moveToNext());        
        }             
        c.close();
        return _signs;					
	}
	public void DeleteFavorites(Long id){
		SQLiteDatabase database = GetDatabase();
		// Removes every row with this id, so an id saved twice is cleared by one call.
		database.execSQL("delete from favorites where id =" + id);
	}
	public ArrayList<Long> GetFavorites(){
		ArrayList<Long> favorites = new ArrayList<Long>();
		
		SQLiteDatabase database = GetDatabase();
		
        // Rows come back in random order; the favorites screen re-sorts them by id through
        // GetSignsFavorite.
        Cursor c = database.query("favorites", new String[] {"id"}, null, null, null, null, "RANDOM()");

        c.moveToFirst();
        if (!c.isAfterLast()) 
        {        
            do {
            	
    			Long id = c.getLong(0);

    			favorites.add(id);
                
            } 
            while (c.moveToNext());        
        }             
        c.close();
        return favorites;		
	}
	
	public ArrayList<ExamResult>  getExamResults(){
		ArrayList<ExamResult> _results = new ArrayList<ExamResult>();

		SQLiteDatabase database = GetDatabase();
		
        Cursor c = database.query("exam_results", new String[] {"id", "results"}, null, null, null, null, "RANDOM()");

        c.moveToFirst();
        if (!c.isAfterLast()) 
        {        
            do {
            	
    			Long id = c.getLong(0);
    			int res = c.getInt(1);
    			ExamResult er = new ExamResult(id, res);
    			_results.add(er);
                
            } 
            while (c.moveToNext());        
        }             
        c.close();
        return _results;
	}
	public void saveExamResult(Long id, int results) {
		// exam_results has no key, so this lookup decides between insert and update; the update
		// changes every row with this id.
		ExamResult res = getExamResultBySignId(id);
		
		if(res == null)
		{
			SQLiteDatabase database = GetDatabase();

			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("results", results);
			database.insert("exam_results", null, values);
		}
		else
		{
			SQLiteDatabase database = GetDatabase();
			String strFilter = "id = " + id;
			ContentValues args = new ContentValues();
			args.put("id", id);
			args.put("results", results);
			database.update("exam_results", args, strFilter, null);
		}
	}

	public void saveFavorite(Long id) {

			SQLiteDatabase database = GetDatabase();

			ContentValues values = new ContentValues();
			values.put("id", id);
			// Nothing checks for uniqueness here: saving the same id twice stores two rows.
			database.insert("favorites", null, values);
		
	}
	
	public ExamResult getExamResultBySignId(Long signId){
		
		SQLiteDatabase database = GetDatabase();
		
        // Only the first matching row is read; null means no result has been saved for this sign.
        Cursor c = database.query("exam_results", new String[] {"id", "results" }, "id = " + signId, null, null, null, "RANDOM()");

        c.moveToFirst();
        if (!c.isAfterLast()) 
        {        
	        int result = c.getInt(1);	    			
	        c.close();
	        return  new ExamResult(signId, result);
        }             
        c.close();
        return null;
	}

}
