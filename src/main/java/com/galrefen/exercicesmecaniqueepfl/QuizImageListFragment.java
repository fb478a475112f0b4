/*
 * Shows every stored image quiz in a RecyclerView with its question, statement and score, and puts
 * the total score against the maximum in the action bar subtitle. updateUI reloads the list from
 * QuizImageLab on view creation, on resume and after a new quiz is drawn, and it refreshes the
 * subtitle each time. Row taps and the new-quiz action report to the host activity through
 * Callbacks. The menu offers returning home, replacing the quiz set and toggling the score.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class QuizImageListFragment extends Fragment {

    private RecyclerView mQuizImageRecyclerView;
    private QuizImageAdapter mAdapter;
    private Callbacks mCallbacks;
    /**
     * Saved across recreation under SAVED_TOTAL_SCORE_VISIBLE and read back in onCreateView before
     * the first updateUI.
     */
    private boolean mTotalScoreVisible;
    private static final String SAVED_TOTAL_SCORE_VISIBLE = "totalScoreString";

    public interface Callbacks {
        void onQuizImageSelected(QuizImage quiz);
        void onQuizImageUpdated(QuizImage quiz);
        void onQuizImageDeleted(QuizImage quiz);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callbacks; with any other host this cast throws
        // ClassCastException.
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_quiz_image_list, container, false);

        mQuizImageRecyclerView = view
                .findViewById(R.id.quiz_recycler_view);
        mQuizImageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (savedInstanceState != null) {
            mTotalScoreVisible = savedInstanceState.getBoolean(SAVED_TOTAL_SCORE_VISIBLE);
        }
        updateUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(SAVED_TOTAL_SCORE_VISIBLE, mTotalScoreVisible);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hide the "Show score" menu item
        menu.findItem(R.id.show_score).setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The title of the score item shows the hide or show wording to match the current flag.
        inflater.inflate(R.menu.fragment_quiz_list, menu);

        MenuItem totalScoreItem = menu.findItem(R.id.show_score);
        if (mTotalScoreVisible) {
            totalScoreItem.setTitle(R.string.total_score_hide);
        } else {
            totalScoreItem.setTitle(R.string.total_score_show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_principal:
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                // CLEAR_TOP brings back an existing home screen and closes the activities above
                // it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
               handled = true;
                break;
            case R.id.new_quiz:
                // Starting a new quiz first deletes every stored quiz. In the two-pane layout it
                // then shows the first remaining quiz in the detail pane, or hides the detail
                // layout when none is left. Only after that does it insert a fresh set and refresh
                // the list.
                QuizImageLab.get(getActivity()).deleteQuizImage();
                if (getActivity().findViewById(R.id.detail_fragment_container) != null) {
                    List<QuizImage> quizes = QuizImageLab.get(getActivity()).getQuizImages();
                    if (quizes.isEmpty() == false) {
                        mCallbacks.onQuizImageDeleted(quizes.get(0)); }
                    else {
                        LinearLayout detailLayout = getActivity()
                            .findViewById(R.id.fragment_quiz_image_layout);
                            if (detailLayout != null) {
                            detailLayout.setVisibility(View.GONE);
                            }
                    }
                 }
                QuizImageLab.get(getActivity()).addQuizImage(getContext());
                updateUI();
                handled = true;
                break;
            case R.id.show_score:
                // Flips the flag, rebuilds the menu so the title changes, and rewrites the
                // subtitle.
                mTotalScoreVisible = !mTotalScoreVisible;
                getActivity().invalidateOptionsMenu();
                updateTotalScore();
                handled = true;
                break;
           default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
    private void updateTotalScore(){
       QuizImageLab quizImageLab = QuizImageLab.get(getActivity());
        int totalScoreNombre = quizImageLab.getTotalScore();
        // Each quiz is worth at most 3 points, so 4 stored quizzes give a maximum of 12.
        int pointsMax = quizImageLab.getQuizImages().size()*3;
        String totalScoreString = getString(R.string.total_score_format, totalScoreNombre);
        String pointMaxString = getString(R.string.total_score_format, pointsMax);
        String sur = " / ";
        mTotalScoreVisible=true;
        if (!mTotalScoreVisible) {
            totalScoreString = null;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // The subtitle reads as the formatted total, a slash, then the formatted maximum.
        activity.getSupportActionBar().setSubtitle(totalScoreString + sur + pointMaxString);
    }


    public void updateUI() {
        QuizImageLab quizImageLab = QuizImageLab.get(getActivity());
        List<QuizImage> quizes = quizImageLab.getQuizImages();
        // The adapter is created once; later calls hand it the freshly loaded list and redraw
        // every row.
        if (mAdapter == null) {
            mAdapter = new QuizImageAdapter(quizes);
            mQuizImageRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setQuizImages(quizes);
            mAdapter.notifyDataSetChanged();
        }
        updateTotalScore();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity the fragment has left.
        mCallbacks = null;
    }

    /**
     * Row view for one quiz; it keeps the bound quiz so that a tap reports that quiz to the host.
     */
    private class QuizImageHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener{

        private QuizImage mQuizImage;

        private TextView mQuestion;
        private TextView mEnonce;
        private TextView mScoreView;

        public QuizImageHolder (LayoutInflater inflater, ViewGroup parent){
            super(inflater.inflate(R.layout.list_item_quiz_image, parent, false));
            itemView.setOnClickListener(this);

            mQuestion = itemView.findViewById( R.id.quiz_image_question );
            mEnonce = itemView.findViewById( R.id.quiz_image_enonce);
            mScoreView = itemView.findViewById(R.id.image_points);
        }

        public void bind(QuizImage quiz) {
            mQuizImage = quiz;
            mQuestion.setText(mQuizImage.getQuestion());
            mEnonce.setText(mQuizImage.getEnonce());
            // The score is turned into a string first, because setText with an int would be read
            // as a string resource id.
            mScoreView.setText(""+mQuizImage.getScore());
        }

        @Override
        public void onClick(View view) {
             mCallbacks.onQuizImageSelected(mQuizImage);
        }
    }
    /**
     * Serves rows straight from the list it is given. setQuizImages only swaps the reference, so
     * the caller must notify the adapter afterwards, as updateUI does.
     */
    private class QuizImageAdapter extends RecyclerView.Adapter<QuizImageHolder> {
        private List<QuizImage> mQuizImages;

        public QuizImageAdapter(List<QuizImage> quizes) {
            mQuizImages = quizes;
        }
        @Override
        public QuizImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new QuizImageHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(QuizImageHolder holder, int position) {
            QuizImage quiz = mQuizImages.get(position);
            holder.bind(quiz);
        }

        @Override
        public int getItemCount() {
            return mQuizImages.size();
        }

        public void setQuizImages(List<QuizImage> quizes) {
            mQuizImages = quizes;
        }
    }
}
