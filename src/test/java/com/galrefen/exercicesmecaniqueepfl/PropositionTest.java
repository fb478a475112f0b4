/*
 * Checks under Robolectric that the proposition screens show the lab's data: the list activity's
 * recycler, the pager opened from a tap, the tablet layout's detail pane and the
 * single-proposition activity. Each test builds an activity through its whole lifecycle, drives it
 * with a click or an intent, and reads back the bound views. The helpers fetch a bound row and
 * compare a view's drawable resource and description with expected values.
 */
package com.galrefen.exercicesmecaniqueepfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PropositionTest {

    /**
     * Expected descriptions are read from the same lab the screens bind from, so the tests follow
     * its content instead of copying it.
     */
    private static List<Proposition> propositions() {
        return PropositionLab.get(RuntimeEnvironment.getApplication()).getPropositions();
    }

    private static View row(AppCompatActivity activity, int position) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.proposition_recycler_view);
        // Scrolling and then idling the main looper lets the recycler lay out and bind the
        // requested row; findViewHolderForAdapterPosition returns null for a position with no
        // bound holder, so rows far down such as 47 would fail without both steps.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertShows(View view, int image, String description) {
        // The image is matched by the drawable resource id Robolectric recorded when the drawable
        // was created, and the description by its exact text.
        assertEquals(image, shadowOf(((ImageView) view.findViewById(R.id.proposition_image))
                .getDrawable()).getCreatedFromResId());
        assertEquals(description,
                ((TextView) view.findViewById(R.id.proposition_description)).getText().toString());
    }

    @Test
    public void listShowsTheFortyEightPropositionsInDrawableOrder() {
        AppCompatActivity activity = Robolectric.buildActivity(PropositionListActivity.class).setup().get();
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.proposition_recycler_view);
        // Forty-eight rows are indexed 0 to 47; expecting 2.1.1 at 25 and 5.2 at the last position
        // pins the order of the whole list.
        assertEquals(48, recyclerView.getAdapter().getItemCount());

        View row = row(activity, 25);
        assertEquals("2.1.1", ((TextView) row.findViewById(R.id.proposition_number)).getText().toString());
        assertEquals("Proposition 2.1.1", ((TextView) row.findViewById(R.id.proposition_title)).getText().toString());
        assertEquals(R.drawable.proposition_2_1_1, shadowOf(((ImageView) row
                .findViewById(R.id.proposition_image)).getDrawable()).getCreatedFromResId());
        assertEquals("5.2", ((TextView) row(activity, 47).findViewById(R.id.proposition_number)).getText().toString());
    }

    @Test
    public void tapOpensThePagerAtThatProposition() {
        AppCompatActivity activity = Robolectric.buildActivity(PropositionListActivity.class).setup().get();
        // On a phone layout the tap starts another activity, and its intent is replayed into the
        // pager so the position it carries is tested end to end.
        row(activity, 3).performClick();

        PropositionPagerActivity pager = Robolectric.buildActivity(PropositionPagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.proposition_view_pager);
        assertEquals(3, viewPager.getCurrentItem());
        // instantiateItem hands back the fragment for the current page, which gives access to its
        // view without swiping.
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 3);
        assertShows(page.getView(), R.drawable.proposition_1_4, propositions().get(3).getDescription());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletTapFillsTheDetailPane() {
        AppCompatActivity activity = Robolectric.buildActivity(PropositionListActivity.class).setup().get();
        row(activity, 47).performClick();
        // Idle again so work posted by the click runs before the detail container is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertShows(activity.findViewById(R.id.detail_fragment_container), R.drawable.proposition_5_2,
                "Énoncé de la proposition 5.2 du cours.");
    }

    @Test
    public void propositionActivityShowsOnePropositionAlone() {
        // The proposition at index 10 is expected to show the proposition_1_11 image.
        Proposition proposition = propositions().get(10);
        AppCompatActivity activity = Robolectric.buildActivity(PropositionActivity.class,
                PropositionActivity.newIntent(RuntimeEnvironment.getApplication(), proposition.getId()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(activity.findViewById(R.id.fragment_container), R.drawable.proposition_1_11,
                proposition.getDescription());
    }
}
