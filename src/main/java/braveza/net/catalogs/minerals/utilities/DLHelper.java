/*
 * Owns the SQLite file "tech_minerals.sqlite" and builds its schema the first time the file is
 * opened. A single instance, kept from the application context, serves every BLHelper call.
 * onCreate creates the theme table with fixed rows, creates the signs table and hands the open
 * database to the DLInsertRu classes to fill it. It then creates the exam-results and favorites
 * tables.
 */
package braveza.net.catalogs.minerals.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DLHelper extends SQLiteOpenHelper {
    private static DLHelper mInstance; // Единственный экземпляр

	public DLHelper(Context context) {
		// Version 1 is fixed, so onUpgrade is never triggered on devices that already have the
		// file.
		super(context, "tech_minerals.sqlite", null, 1);
	}

    public static  DLHelper getInstance(Context context)
    {
		if (mInstance == null)
        {
			mInstance = new DLHelper(context.getApplicationContext());
        }
        return mInstance;
    }
	  
    @Override
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL("CREATE TABLE signs_theme (id INTEGER PRIMARY KEY, name TEXT, picture TEXT);");
    	
 
       	// Themes get fixed ids from 23257 to 23281, one per letter name, 25 rows in all.
       	db.execSQL("INSERT INTO signs_theme VALUES(23257,'A', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23258,'B', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23259,'C', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23260,'D', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23261,'E', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23262,'F', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23263,'G', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23264,'H', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23265,'I', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23266,'J', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23267,'K', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23268,'L', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23269,'M', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23270,'N', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23271,'O', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23272,'P', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23273,'Q', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23274,'R', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23275,'S', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23276,'T', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23277,'U', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23278,'V', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23279,'W', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23280,'X', '');");
        
        	db.execSQL("INSERT INTO signs_theme VALUES(23281,'Z', '');");
        
        	

    	
    	// Column order puts theme_id before id, so any INSERT without a column list must give
    	// theme_id first.
    	db.execSQL("CREATE TABLE signs (theme_id INTEGER, id INTEGER PRIMARY KEY, picture TEXT, name TEXT, description TEXT);");
        // These calls run inside the transaction SQLiteOpenHelper opens around onCreate, so a
        // failure in any filler rolls back the whole schema.
        DLInsertRu0 Inrt = new DLInsertRu0();
        Inrt.AddInsert(db);
        DLInsertRu1 Inrt1 = new DLInsertRu1();
        Inrt1.AddInsert(db);
        
        DLInsertRu2 Inrt2 = new DLInsertRu2();
        Inrt2.AddInsert(db);
        
        DLInsertRu3 Inrt3 = new DLInsertRu3();
        Inrt3.AddInsert(db);
        
        
        
        // Neither table has a key or unique constraint; BLHelper.saveExamResult checks before
        // inserting, while saveFavorite does not.
        db.execSQL("CREATE TABLE exam_results (id INTEGER , results INTEGER);");
        db.execSQL("CREATE TABLE favorites (id INTEGER );");

      }
     
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

      }
	  
}
