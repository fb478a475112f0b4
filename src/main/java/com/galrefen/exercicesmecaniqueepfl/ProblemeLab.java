/*
 * Keeps one writable database handle for the whole process and maps problems to rows keyed by the
 * string form of their UUID. Reads go through queryProblemes and the cursor wrapper, which builds
 * the Probleme objects. Writes build their columns with getContentValues. Lookup, update and
 * delete all match on the UUID column.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrefen.exercicesmecaniqueepfl.database.ProblemeBaseHelper;
import com.galrefen.exercicesmecaniqueepfl.database.ProblemeCursorWrapper;
import com.galrefen.exercicesmecaniqueepfl.database.ProblemeDbSchema.ProblemeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Process-wide single instance over the problemes table of problemeBase.db.
 */
public class ProblemeLab {
    /**
     * Created on the first get call and reused on every later call.
     */
    private static ProblemeLab sProblemeLab;

    private SQLiteDatabase mDatabase;

    public static ProblemeLab get(Context context) {
        if (sProblemeLab == null) {
            sProblemeLab = new ProblemeLab(context);
        }
        return sProblemeLab;
    }

    private ProblemeLab(Context context) {
        // Uses the application context so that the singleton holds no activity.
        mDatabase = new ProblemeBaseHelper(context.getApplicationContext()).getWritableDatabase();
    }

    public void addProbleme(Probleme probleme) {
        mDatabase.insert(ProblemeTable.NAME, null, getContentValues(probleme));
    }

    /**
     * Reads every row in query order, with no sorting. An empty table gives an empty list. The
     * cursor is closed in finally even when building a problem throws.
     */
    public List<Probleme> getProblemes() {
        List<Probleme> problemes = new ArrayList<>();
        ProblemeCursorWrapper cursor = queryProblemes(null, null);
        try {
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                problemes.add(cursor.getProbleme());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return problemes;
    }

    /**
     * Returns null when no row has this id.
     */
    public Probleme getProbleme(UUID id) {
        ProblemeCursorWrapper cursor = queryProblemes(
                ProblemeTable.Cols.UUID + " = ?", new String[]{id.toString()});
        try {
            // Only the first row is read if several rows share an id.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getProbleme();
        } finally {
            cursor.close();
        }
    }

    public void updateProbleme(Probleme probleme) {
        // Rewrites every column of the matching row. With no matching row, nothing changes and no
        // row is inserted.
        mDatabase.update(ProblemeTable.NAME, getContentValues(probleme),
                ProblemeTable.Cols.UUID + " = ?", new String[]{probleme.getId().toString()});
    }

    public void deleteProbleme(UUID id) {
        mDatabase.delete(ProblemeTable.NAME,
                ProblemeTable.Cols.UUID + " = ?", new String[]{id.toString()});
    }

    private ProblemeCursorWrapper queryProblemes(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(ProblemeTable.NAME, null, whereClause, whereArgs,
                null, null, null);
        return new ProblemeCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Probleme probleme) {
        ContentValues values = new ContentValues();
        values.put(ProblemeTable.Cols.UUID, probleme.getId().toString());
        values.put(ProblemeTable.Cols.TITLE, probleme.getTitle());
        // The date is stored as milliseconds since the epoch, and solved as 1 or 0, since SQLite
        // has no boolean type.
        values.put(ProblemeTable.Cols.DATE, probleme.getDate().getTime());
        values.put(ProblemeTable.Cols.SOLVED, probleme.isSolved() ? 1 : 0);
        values.put(ProblemeTable.Cols.DESCRIPTION, probleme.getDescription());
        return values;
    }
}
