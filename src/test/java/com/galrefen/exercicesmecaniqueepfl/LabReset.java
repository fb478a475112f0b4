package com.galrefen.exercicesmecaniqueepfl;

import java.lang.reflect.Field;

/** The labs are process-wide singletons: each test starts on a new database through a new lab. */
final class LabReset {
    static void reset() throws Exception {
        String[][] fields = {{"ProblemeLab", "sProblemeLab"}, {"QuizImageLab", "sQuizImageLab"},
                {"QuizLab", "sQuizLab"}};
        for (String[] field : fields) {
            Field f = Class.forName("com.galrefen.exercicesmecaniqueepfl." + field[0])
                    .getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
