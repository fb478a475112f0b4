package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.UUID;

/**
 * Shows every problem of ProblemeLab. Swiping left deletes a problem; swiping right or tapping
 * opens it through the host's Callbacks.
 */
public class ProblemeListFragment extends Fragment {

    private RecyclerView mProblemeRecyclerView;
    private Probleme mProbleme;
    private ProblemeAdapter mAdapter;
    private boolean mSubtitleVisible;
    private Callbacks mCallbacks;

    private static final String SAVED_SUBTITLE_VISIBLE = "subtitle";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callbacks, otherwise this cast throws
        // ClassCastException on attach.
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On indique que ce fragment a les "options menu" upadtées.
        // Les callbacks seront envoyés à onCreateOptionsMenu(Menu, MenuInflater) et onOptionsItemSelected(MenuItem) de ce fragment et non juste de l'activité
        setHasOptionsMenu(true); 
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_probleme_list, container, false);

        mProblemeRecyclerView = view.findViewById(R.id.probleme_recycler_view);
        mProblemeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Restores the subtitle flag after a configuration change such as rotation. On first
        // creation it stays false.
        if (savedInstanceState != null) {
            mSubtitleVisible =savedInstanceState.getBoolean(SAVED_SUBTITLE_VISIBLE);
        }


        // Instance du ItemTouchHelper défini en inner classes.
        // C'est lui qui contient touts les callbacks des touch events.
        // Il prend en arguments les directions de déplacement (haut et bas) et les directions de swipe (gauche et droite)
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper (
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                    // Returning false means a drag never reorders the rows.
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // Any direction other than LEFT or RIGHT is ignored.

                        // The adapter shows the lab's list in the same order, so this position
                        // indexes that list directly.
                        int position = viewHolder.getAdapterPosition();

                        // On recupere la liste des problemes
                        List<Probleme> problemes = ProblemeLab.get(getActivity()).getProblemes();

                        if (direction == ItemTouchHelper.LEFT) {

                            // On supprime le problèm avec un swipe à gauche

                            UUID problemeId = problemes.get(position).getId();

                            // On supprime le probleme de la liste et on reset l'UI
                            ProblemeLab.get(getActivity()).deleteProbleme(problemeId);
                            updateUI();

                            // Mode multipane : le détail ne garde pas le problème supprimé
                            Fragment detail = getFragmentManager().findFragmentById(R.id.detail_fragment_container);
                            if (detail != null && problemeId.equals(
                                    detail.getArguments().getSerializable(ProblemeFragment.ARG_PROBLEME_ID))) {
                                ((ProblemeFragment) detail).showRemainingProbleme();
                            }

                        } else if (direction == ItemTouchHelper.RIGHT) {

                            // On selectionne le probleme en callbacks avec un swipe à droite.
                            mCallbacks.onProblemeSelected(problemes.get(position));
                            // Rebinding puts the swiped row back. Without it the row would stay
                            // off screen while the problem is still listed.
                            updateUI();

                        }
                    }
                });

        // Touch handling starts only once the helper is attached to the RecyclerView.
        itemTouchHelper.attachToRecyclerView(mProblemeRecyclerView);

        // updateUI needs mProblemeRecyclerView, so it may run only after the view is built.
        updateUI();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on returning from the detail screen, where problems may have changed.
        updateUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_SUBTITLE_VISIBLE, mSubtitleVisible);
    }

    //   ############ Menu principal ############

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches an activity that is gone. mCallbacks is only usable
        // between onAttach and onDetach.
        mCallbacks = null;
    }

    public interface Callbacks {
        void onProblemeSelected(Probleme probleme);
        void onProblemeDeleted(Probleme probleme);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Both items must be in the menu when this runs, since findItem returns null for a missing
        // id.
        MenuItem deleteItem = menu.findItem(R.id.delete_probleme_action);
        deleteItem.setVisible(false);

        MenuItem subtitleItem = menu.findItem(R.id.show_subtitle);
        subtitleItem.setVisible(false);
    }

// On fait l'inflation de l'option menu et on récupère l'item "show_subtitle". Si "mSubtitleVisible" vaut "true" alors on met "hide subtitle" comme titre sinon on met "show subtitle" comme titre.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_probleme_list, menu);

        MenuItem subtitleItem = menu.findItem(R.id.show_subtitle);
        if (mSubtitleVisible) {
            // Calling invalidateOptionsMenu after a toggle re-runs this method, so the title
            // follows mSubtitleVisible.
            subtitleItem.setTitle(R.string.hide_subtitle);
        } else {
            subtitleItem.setTitle(R.string.show_subtitle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_probleme: // On crée un nouveau problème et on l'ouvre
                Probleme probleme = new Probleme();
                // The problem is stored before the callback so the detail screen can find it by
                // id.
                ProblemeLab.get(getActivity()).addProbleme(probleme);
                updateUI();
                // Démarre le detail du problème (aussi en multipane mode)
                mCallbacks.onProblemeSelected(probleme);
                return true;

            case R.id.show_subtitle:
                mSubtitleVisible = !mSubtitleVisible;
                // Makes onCreateOptionsMenu run again with the toggled flag.
                getActivity().invalidateOptionsMenu();
                updateSubtitle();
                return true;

            case R.id.menu_principal:
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                // If HomepageActivity is already in the task, the activities above it are finished
                // instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    // ############  BARRE DE TITRE ############

    private void updateSubtitle() {
        ProblemeLab problemeLab = ProblemeLab.get(getActivity());
        int problemeCount = problemeLab.getProblemes().size();
        // The count is the format argument. With 3 problems, subtitle_format is filled with 3.
        String subtitle = getString(R.string.subtitle_format, problemeCount);

        mSubtitleVisible = true;
        if (!mSubtitleVisible) {
            subtitle = null;
        }

        // L'activité hôte est castée en AppCompatActivity pour accéder à la support action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Requires a host that is an AppCompatActivity with a support action bar.
        // getSupportActionBar() returns null without one.
        activity.getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * Public so the host can refresh the list after a problem changes. The first call creates the
     * adapter; later calls swap in the current list.
     */
    public void updateUI() {
        ProblemeLab problemeLab = ProblemeLab.get(getActivity());
        List<Probleme> problemes = problemeLab.getProblemes();

        if (mAdapter == null) {
            mAdapter = new ProblemeAdapter(problemes);
            mProblemeRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProblemes(problemes);
            // On spécifie qu'il y a eu des changements mais pas lequel (lent)
            mAdapter.notifyDataSetChanged();
        }

        updateSubtitle();

    }
    //    #########  ADAPTER  #############

    private class ProblemeAdapter extends RecyclerView.Adapter<ProblemeHolder> {

        private List<Probleme> mProblemes;

        public ProblemeAdapter(List<Probleme> problemes) {
            mProblemes = problemes;

        }

        @Override
        public ProblemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new ProblemeHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(ProblemeHolder holder, int position) {
            Probleme probleme = mProblemes.get(position);
            holder.bind(probleme);

        }

        @Override
        public int getItemCount() {
            return mProblemes.size();
        }

        /**
         * Only replaces the reference, so the caller must notify the adapter afterwards.
         */
        public void setProblemes(List<Probleme> problemes) {
            mProblemes = problemes;
        }
    }

    //    ##########  HOLDER  #############

    private class ProblemeHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private Probleme mProbleme;
        private TextView mTitleTextView;
        private TextView mDateTextView;
        private ImageView mSolvedImageView;

        public ProblemeHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.list_item_probleme, parent, false));

            itemView.setOnClickListener(this);

            mTitleTextView = itemView.findViewById(R.id.probleme_title);
            mDateTextView = itemView.findViewById(R.id.probleme_date);
            mSolvedImageView = itemView.findViewById(R.id.probleme_solved_image);
        }

        public void bind(Probleme probleme) {
            // Keeps the bound problem so a click reports this row's current item, since holders
            // are recycled.
            mProbleme = probleme;
            mTitleTextView.setText(mProbleme.getTitle());
            mDateTextView.setText(mProbleme.getDate().toString());
            mSolvedImageView.setVisibility(probleme.isSolved() ? View.VISIBLE : View.GONE);
        }

        //        ############ Click listener ############

        @Override
        public void onClick(View v) {
            mCallbacks.onProblemeSelected(mProbleme);


        }
    }
}
