/*
 * Shows the date, title, solved flag and description of one problem, looked up by id in
 * ProblemeLab. Every keystroke or checkbox change writes the whole row back to the database and
 * then tells the host through Callbacks. The host activity must implement Callbacks, because
 * onAttach casts to it. The options menu reuses the list's menu and hides three of its items.
 * After a delete, the fragment either finishes a single-pane host, or asks a multipane host to
 * refresh and moves to the first remaining problem.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.UUID;

/**
 * Shows one problem of ProblemeLab and saves each edit at once.
 */
public class ProblemeFragment extends Fragment {

    /**
     * Key under which newInstance stores the id in the arguments bundle; onCreate reads it back
     * with the same key.
     */
    static final String ARG_PROBLEME_ID = "probleme_id";

    /**
     * Loaded once in onCreate and shared by all three listeners. Each edit changes this object,
     * then saves the entire row.
     */
    private Probleme mProbleme;
    /**
     * Host activity, set in onAttach and cleared in onDetach. The listeners and the delete path
     * call it, so they must only run while the fragment is attached.
     */
    private Callbacks mCallbacks;

    /**
     * The host implements this. onProblemeUpdated follows every saved edit and a multipane delete;
     * onProblemeDeleted receives the first remaining problem after a multipane delete.
     */
    public interface Callbacks {
        void onProblemeUpdated(Probleme probleme);
        void onProblemeDeleted(Probleme probleme);
    }

    /**
     * The id goes through the arguments bundle, so it is still there when the framework recreates
     * the fragment from its saved state.
     */
    public static ProblemeFragment newInstance(UUID problemeId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PROBLEME_ID, problemeId);
        ProblemeFragment fragment = new ProblemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Callbacks.
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
        UUID problemeId = (UUID) getArguments().getSerializable(ARG_PROBLEME_ID);
        // The arguments must name a stored problem: getProbleme gives null for an unknown id, and
        // onCreateView reads the date right away.
        mProbleme = ProblemeLab.get(getActivity()).getProbleme(problemeId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity once it is detached.
        mCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_probleme, container, false);

        TextView dateTextView = v.findViewById(R.id.probleme_date);
        // Shown with Date.toString, in the default locale and time zone, with no separate
        // formatting step.
        dateTextView.setText(mProbleme.getDate().toString());

        // Les listeners sont posés après les valeurs, pour que l'affichage ne compte pas comme une
        // modification.
        EditText titleField = v.findViewById(R.id.probleme_title);
        titleField.setText(mProbleme.getTitle());
        // Each change to the text writes the full row and notifies the host. Typing a five-letter
        // word therefore runs five database updates and five callbacks.
        titleField.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mProbleme.setTitle(s.toString());
                updateProbleme();
            }
        });

        CheckBox solvedCheckBox = v.findViewById(R.id.probleme_solved);
        solvedCheckBox.setChecked(mProbleme.isSolved());
        // Follows the same save-then-notify path as the two text fields.
        solvedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mProbleme.setSolved(isChecked);
                updateProbleme();
            }
        });

        EditText descriptionField = v.findViewById(R.id.probleme_description);
        descriptionField.setText(mProbleme.getDescription());
        descriptionField.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mProbleme.setDescription(s.toString());
                updateProbleme();
            }
        });

        return v;
    }

    // Seul l'item de suppression reste visible sur l'écran de détail
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null for an id that is not in the inflated menu, so these three ids
        // must stay in fragment_probleme_list.
        menu.findItem(R.id.new_probleme).setVisible(false);
        menu.findItem(R.id.show_subtitle).setVisible(false);
        menu.findItem(R.id.menu_principal).setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the same menu resource as the list screen; onPrepareOptionsMenu then trims it
        // for the detail view.
        inflater.inflate(R.menu.fragment_probleme_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_probleme_action:
                ProblemeLab problemeLab = ProblemeLab.get(getActivity());
                // The row is removed before the layout check, so both branches work on a table
                // that no longer holds this problem.
                problemeLab.deleteProbleme(mProbleme.getId());

                // A detail container in the host's layout is what selects the multipane path;
                // without one, the host is closed.
                if (getActivity().findViewById(R.id.detail_fragment_container) == null) {
                    // Pas de panneau de détail : on revient à la liste
                    getActivity().finish();
                } else {
                    // Mode multipane : la liste est rafraîchie et le détail passe à un problème restant
                    mCallbacks.onProblemeUpdated(mProbleme);
                    showRemainingProbleme();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Mode multipane, après la suppression du problème affiché : le détail passe au premier
    // problème restant, ou se retire s'il n'en reste aucun.
    void showRemainingProbleme() {
        // Read after the delete, so the removed problem is absent. Index 0 is simply the first row
        // the query returns, since the query sets no ordering.
        List<Probleme> problemes = ProblemeLab.get(getActivity()).getProblemes();
        if (problemes.isEmpty()) {
            // With no problem left, the fragment removes itself, and the detail container ends up
            // empty.
            getFragmentManager().beginTransaction().remove(this).commit();
        } else {
            mCallbacks.onProblemeDeleted(problemes.get(0));
        }
    }

    /**
     * The row is written before the callback, so anything the host reloads from ProblemeLab
     * already holds this edit.
     */
    private void updateProbleme() {
        ProblemeLab.get(getActivity()).updateProbleme(mProbleme);
        mCallbacks.onProblemeUpdated(mProbleme);
    }

    /**
     * Empty implementations of the other two TextWatcher methods leave each field's listener to
     * override only onTextChanged.
     */
    private abstract static class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
