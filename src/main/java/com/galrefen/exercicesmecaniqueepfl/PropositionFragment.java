/*
 * Shows one proposition's image and description, looked up by id in the PropositionLab singleton.
 * newInstance stores the id in the fragment arguments, and onCreate reads it back and resolves the
 * Proposition. onCreateView runs after onCreate in the fragment lifecycle, so it fills the views
 * from an already resolved object. The fragment also adds its own options menu, in which the
 * homepage item is hidden.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.UUID;

public class PropositionFragment extends Fragment {

    private static final String ARG_PROPOSITION_ID = "proposition_id";

    private Proposition mProposition;
    private ImageView mImageImageView;
    private TextView mDescriptionTextView;


    /**
     * The id goes into the arguments bundle rather than a field, because the bundle is kept when
     * the system recreates the fragment.
     */
    public static PropositionFragment newInstance(UUID propositionId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PROPOSITION_ID, propositionId);
        PropositionFragment fragment = new PropositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // pour empecher le menu principal apparaitre sur l'écran proposition
        MenuItem homepageItem = menu.findItem(R.id.menu_principal);
        // onPrepareOptionsMenu runs after onCreateOptionsMenu has inflated the menu and again
        // whenever the menu is prepared for display, so the homepage item is hidden each time.
        homepageItem.setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_proposition_list, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_principal:
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                // CLEAR_TOP finishes the activities stacked above an existing HomepageActivity
                // instead of pushing a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The id must match a proposition held by PropositionLab, since getProposition returns
        // null when none matches and onCreateView reads from mProposition.
        UUID propositionId = (UUID) getArguments().getSerializable(ARG_PROPOSITION_ID);
        mProposition = PropositionLab.get(getActivity()).getProposition(propositionId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_proposition, container, false);

        mImageImageView = v.findViewById(R.id.proposition_image);
        mImageImageView.setImageResource(mProposition.getImage());

        mDescriptionTextView = v.findViewById(R.id.proposition_description);
        mDescriptionTextView.setText(mProposition.getDescription());

        return v;
    }
}
