/*
 * Seeds the signs table with its first eight minerals, ids 101 to 108, by binding one
 * parameterised INSERT per row. DLInsertRu1 binds the same statement for the remaining five, so
 * together the two classes add the 13 rows that CatalogTest expects in a new database.
 */
package braveza.net.catalogs.minerals.utilities;

import android.database.sqlite.SQLiteDatabase;

public class DLInsertRu0 {

    /**
     * Package-private so DLInsertRu1 can bind it too. Values bind in the column order written
     * here, so each Object[] must list theme_id first, then id, picture, name and description.
     */
    static final String INSERT = "INSERT INTO signs (theme_id, id, picture, name, description) VALUES (?, ?, ?, ?, ?);";

    /**
     * Adds the signs of the themes A to M.
     */
    public void AddInsert(SQLiteDatabase db) {
        // Each picture is an asset path named after its id, and SignAdapter opens it from the
        // assets.
        db.execSQL(INSERT, new Object[] {23257, 101, "signs/101.jpg", "Amethyst", "A purple variety of quartz coloured by traces of iron."});
        db.execSQL(INSERT, new Object[] {23257, 102, "signs/102.jpg", "Apatite", "A calcium phosphate, the mineral of teeth and bones."});
        db.execSQL(INSERT, new Object[] {23259, 103, "signs/103.jpg", "Calcite", "Calcium carbonate that fizzes in dilute hydrochloric acid."});
        db.execSQL(INSERT, new Object[] {23260, 104, "signs/104.jpg", "Diamond", "Pure carbon, the hardest natural mineral at 10 on the Mohs scale."});
        db.execSQL(INSERT, new Object[] {23262, 105, "signs/105.jpg", "Fluorite", "Calcium fluoride that often glows under ultraviolet light."});
        db.execSQL(INSERT, new Object[] {23263, 106, "signs/106.jpg", "Galena", "Lead sulfide, the main ore of lead, in heavy silvery cubes."});
        // Galena and Gypsum share a theme_id, and CatalogTest reads back exactly these two under
        // it.
        db.execSQL(INSERT, new Object[] {23263, 107, "signs/107.jpg", "Gypsum", "A soft calcium sulfate, 2 on the Mohs scale, used for plaster."});
        db.execSQL(INSERT, new Object[] {23269, 108, "signs/108.jpg", "Magnetite", "An iron oxide that is naturally magnetic."});
}
}
