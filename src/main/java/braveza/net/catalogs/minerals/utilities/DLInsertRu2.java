/*
 * Called from DLHelper.onCreate; its method body is empty and adds no rows.
 */
package braveza.net.catalogs.minerals.utilities;

import android.database.sqlite.SQLiteDatabase;

public class DLInsertRu2 {
   
    public void AddInsert(SQLiteDatabase db) {

}
}
