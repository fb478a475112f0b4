/*
 * Holds the state of one image quiz question as plain fields with getters and setters and no logic
 * of its own. QuizImageLab fills in the question text, the statement, the expected answer and the
 * drawable resource ids when it builds a quiz. It writes every field to a database row and finds
 * rows again by the id. The list screen reads the question, statement and score back for display.
 */
package com.galrefen.exercicesmecaniqueepfl;

import java.util.UUID;

public class QuizImage {
    /**
     * Key for the stored row: QuizImageLab looks up, updates and deletes rows by the string form
     * of this id, so changing it after insertion detaches the object from its row.
     */
    private UUID mId;
    private String mQuestion;
    private String mEnonce;
    /**
     * Drawable resource id looked up by name in QuizImageLab; it is 0 when no drawable of that
     * name exists, and the same holds for the four answer ids and the solution id.
     */
    private  int mImage;
    private String mAnswer;
    private int mAnswerA;
    private  int mAnswerB;
    private int mAnswerC;
    private int mAnswerD;
    private String mChosenAnswer;
    /**
     * The five boolean flags are written to the database as the integers 1 or 0.
     */
    private boolean mIsAnswerCorrect;
    private boolean mIsAnswerATrue;
    private boolean mIsAnswerBTrue;
    private boolean mIsAnswerCTrue;
    private boolean mIsAnswerDTrue;
    /**
     * Summed over all rows for the total score; a non-zero value is what counts a question as
     * answered, and new quizzes start at 0.
     */
    private int mScore;
    private String mScoreView;
    private int mImageSolution;

    public QuizImage() {
        // Each quiz built this way gets a random id, so in practice no two of them share a key.
        this(UUID.randomUUID());
    }

    public QuizImage(UUID id) {
        mId = id;
    }

    public UUID getId() {
        return mId;
    }

    public void setId(UUID id) {
        mId = id;
    }


  public String getQuestion() {
      return mQuestion;
  }

  public void setQuestion(String question) {
      mQuestion = question;
  }

   public String getEnonce() {
      return mEnonce;
   }

   public void setEnonce(String enonce) {
       mEnonce = enonce;
   }

   public int getImage() {
       return mImage;
   }

   public void setImage(int image) {
       mImage = image;
   }

   public String getAnswer() {
      return mAnswer;
   }

   public void setAnswer(String answer) {
       mAnswer = answer;
   }

    public String getChosenAnswer() {
        return mChosenAnswer;
    }

    public void setChosenAnswer(String chosenAnswer) {
        mChosenAnswer = chosenAnswer;
    }

   public int getAnswerA() {
      return mAnswerA;
   }

   public void setAnswerA(int answerA) {
       mAnswerA = answerA;
   }

    public int getAnswerB() {
        return mAnswerB;
    }

    public void setAnswerB(int answerB) {
        mAnswerB = answerB;
    }

    public int getAnswerC() {
        return mAnswerC;
    }

    public void setAnswerC(int answerC) {
        mAnswerC = answerC;
    }

    public int getAnswerD() {
        return mAnswerD;
    }

    public void setAnswerD(int answerD) {
        mAnswerD = answerD;
    }

   public boolean isAnswerCorrect() {
         return mIsAnswerCorrect;
   }

   public void setAnswerCorrect(boolean answerCorrect) {
       mIsAnswerCorrect = answerCorrect;
   }

    public boolean isAnswerATrue() {
        return mIsAnswerATrue;
    }

    public void setAnswerATrue(boolean answerATrue) {
        mIsAnswerATrue = answerATrue;
    }

    public boolean isAnswerBTrue() {
        return mIsAnswerBTrue;
    }

    public void setAnswerBTrue(boolean answerBTrue) {
        mIsAnswerBTrue = answerBTrue;
    }

    public boolean isAnswerCTrue() {
        return mIsAnswerCTrue;
    }

    public void setAnswerCTrue(boolean answerCTrue) {
        mIsAnswerCTrue = answerCTrue;
    }

    public boolean isAnswerDTrue() {
        return mIsAnswerDTrue;
    }

    public void setAnswerDTrue(boolean answerDTrue) {
        mIsAnswerDTrue = answerDTrue;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public String getScoreView() {
        return mScoreView;
    }

    public void setScoreView(String scoreView) {
        mScoreView = scoreView;
    }

    public int getImageSolution() {
        return mImageSolution;
    }

    public void setImageSolution(int imageSolution) {
        mImageSolution = imageSolution;
    }
}
