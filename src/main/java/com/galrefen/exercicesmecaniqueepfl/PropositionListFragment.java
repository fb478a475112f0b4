/*
 * Lists every proposition from the PropositionLab singleton in a vertical RecyclerView and reports
 * a tapped row to the host activity. onAttach takes the host as the Callbacks listener, and
 * onCreateView fills the list through updateUI. Each row holder forwards its click through that
 * listener, which PropositionListActivity turns into a pager or a detail pane. The options menu
 * adds a route back to the homepage.
 */
package com.galrefen.exercicesmecaniqueepfl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PropositionListFragment extends Fragment {

    private RecyclerView mPropositionRecyclerView;
    private PropositionAdapter mAdapter;
    /**
     * This is set only between onAttach and onDetach, and row clicks call through it.
     */
    private Callbacks mCallBacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callbacks, or this cast throws ClassCastException when
        // the fragment attaches.
        mCallBacks = (Callbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the activity does not call this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_principal:
                Intent intent = new Intent(getActivity(), HomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            // Items other than menu_principal leave the switch and fall through to the superclass.
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proposition_list, container, false);

        mPropositionRecyclerView = view.findViewById(R.id.proposition_recycler_view);
        mPropositionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        updateUI();

        return view;
    }

    /**
     * Builds a fresh adapter over the lab's list on each call. It is called only from
     * onCreateView, so a recreated view gets a new adapter, while the list itself stays the same
     * shared object.
     */
    private void updateUI() {
        PropositionLab propositionLab = PropositionLab.get(getActivity());
        List<Proposition> propositions = propositionLab.getPropositions();

        mAdapter = new PropositionAdapter(propositions);
        mPropositionRecyclerView.setAdapter(mAdapter);
    }

    //   ############ Menu principal ############

    // On fait l'inflation de l'option menu des propositions
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_proposition_list, menu);
    }

    @Override
    public void onDetach () {
        super.onDetach();
        // Cleared so that no reference to the detached activity is kept.
        mCallBacks = null;
    }

    //    ##################ADAPTER  #############

    private class PropositionAdapter extends RecyclerView.Adapter<PropositionHolder> {

        /**
         * This is the same list object the lab holds, not a copy, and the adapter only reads from
         * it.
         */
        private List<Proposition> mPropositions;

        public PropositionAdapter(List<Proposition> propositions) {
            mPropositions = propositions;
        }

        @Override
        public PropositionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new PropositionHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(PropositionHolder holder, int position) {
            // Holders are reused for different positions, so bind must overwrite every view and
            // the stored proposition each time.
            Proposition proposition = mPropositions.get(position);
            holder.bind(proposition);
        }

        @Override
        public int getItemCount() {
            return mPropositions.size();
        }

    }

    //    #############HOLDER  #############

    private class PropositionHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private Proposition mProposition;
        private TextView mTitleTextView;
        private TextView mNumberTextView;
        private ImageView mImageImageView;

        public PropositionHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.list_item_proposition, parent, false));

            itemView.setOnClickListener(this);

            mTitleTextView = itemView.findViewById(R.id.proposition_title);
            mNumberTextView= itemView.findViewById(R.id.proposition_number);
            mImageImageView = itemView.findViewById(R.id.proposition_image);
        }

        public void bind(Proposition proposition) {
            // Keeping the bound proposition lets onClick report the item this row currently shows,
            // not the one it was first created for.
            mProposition = proposition;
            mTitleTextView.setText(mProposition.getTitle());
            mNumberTextView.setText(mProposition.getNumber());
            mImageImageView.setImageResource(mProposition.getImage());
        }

//        ############INTERFACE DE COMMINICATION############

        @Override
        public void onClick(View v) {
            mCallBacks.onPropositionSelected(mProposition);
        }
    }

    public interface Callbacks {
        void onPropositionSelected(Proposition proposition);
}
}
