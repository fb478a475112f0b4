/*
 * Holds the names of the problemes table and its columns. They must equal the names in
 * ProblemeBaseHelper's CREATE statement, because ProblemeCursorWrapper looks up columns by these
 * names.
 */
package com.galrefen.exercicesmecaniqueepfl.database;

public class ProblemeDbSchema {
    public static final class ProblemeTable{
        public static final String NAME = "problemes";

        public static final class Cols{
            public static final String UUID = "uuid";
            public static final String TITLE = "title";
            public static final String DATE = "date";
            public static final String SOLVED = "solved";
            public static final String DESCRIPTION = "description";


        }
    }
}
