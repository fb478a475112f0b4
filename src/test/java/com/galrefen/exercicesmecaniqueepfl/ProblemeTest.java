/*
 * Drives the problem screens under Robolectric against SQLite. LabReset runs before each test and
 * the lab is fetched again, so each test sees only the rows it adds itself. Helpers store rows
 * through ProblemeLab, fetch list rows after idling the main looper, fire the swipe callback by
 * reflection, and fetch the pager's current fragment. The tests cover list rendering, creation,
 * tap and swipe gestures, saving edits, deletion in the phone and sw600dp layouts, and the lab's
 * own lookup, update and delete.
 */
package com.galrefen.exercicesmecaniqueepfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ProblemeTest {

    /**
     * Because ProblemeLab.get returns the shared instance, this is the same lab the activities
     * under test read and write.
     */
    private ProblemeLab mLab;

    @Before
    public void setUp() throws Exception {
        // Must run before get; otherwise get would return the lab left over from the previous
        // test, along with its rows.
        LabReset.reset();
        mLab = ProblemeLab.get(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the problem straight into the lab with today's date. The returned object keeps the id
     * for later lookups and comparisons.
     */
    private Probleme add(String title, boolean solved) {
        Probleme probleme = new Probleme();
        probleme.setTitle(title);
        probleme.setSolved(solved);
        mLab.addProbleme(probleme);
        return probleme;
    }

    private static RecyclerView list(AppCompatActivity activity) {
        // Idling the main looper first runs pending layout and adapter work, so view holders exist
        // for the positions asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.probleme_recycler_view);
    }

    private static View row(AppCompatActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // ask only for rows on screen.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void swipe(AppCompatActivity activity, int position, int direction) throws Exception {
        RecyclerView recyclerView = list(activity);
        // Reads ItemTouchHelper's private callback by reflection and calls onSwiped directly, with
        // no simulated touch. This relies on the helper being the RecyclerView's first item
        // decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(recyclerView.getItemDecorationAt(0)))
                .onSwiped(recyclerView.findViewHolderForAdapterPosition(position), direction);
    }

    private static ProblemePagerActivity pager(Intent intent) {
        return Robolectric.buildActivity(ProblemePagerActivity.class, intent).setup().get();
    }

    private static Fragment current(ProblemePagerActivity activity) {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.probleme_view_pager);
        // instantiateItem returns the fragment already made for the current page instead of
        // building a new one.
        return (Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    @Test
    public void listShowsTitleDateSolvedMarkAndCount() {
        // Rows are expected in insertion order, so Poutre is at position 0 and Pendule at 1.
        Probleme solved = add("Poutre", true);
        add("Pendule", false);
        AppCompatActivity activity = Robolectric.buildActivity(ProblemeListActivity.class).setup().get();

        View first = row(activity, 0);
        assertEquals("Poutre", ((TextView) first.findViewById(R.id.probleme_title)).getText().toString());
        assertEquals(solved.getDate().toString(),
                ((TextView) first.findViewById(R.id.probleme_date)).getText().toString());
        // The solved row shows its mark as VISIBLE, while the unsolved row's mark must be GONE
        // rather than merely hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.probleme_solved_image).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.probleme_solved_image).getVisibility());
        // The subtitle is compared as the literal text for a count of 2.
        assertEquals("2 problèmes", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void newProblemeIsStoredAndOpensInThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(ProblemeListActivity.class).setup().get();
        // The menu item both stores a new problem and starts the pager, so exactly one row exists
        // before any edit.
        shadowOf(activity).clickMenuItem(R.id.new_probleme);

        assertEquals(1, mLab.getProblemes().size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The pager is built from the captured intent; matching the shown date against the stored
        // row checks that it opened on the new problem.
        ProblemeFragment detail = (ProblemeFragment) current(pager(started));
        assertEquals(mLab.getProblemes().get(0).getDate().toString(),
                ((TextView) detail.getView().findViewById(R.id.probleme_date)).getText().toString());
    }

    @Test
    public void tapAndSwipeRightOpenThePagerAtThatProblemeAndSwipeLeftDeletes() throws Exception {
        add("Poutre", false);
        Probleme second = add("Pendule", false);
        AppCompatActivity activity = Robolectric.buildActivity(ProblemeListActivity.class).setup().get();

        // Tapping position 1 must open the pager at index 1, the second problem.
        row(activity, 1).performClick();
        ProblemePagerActivity pager = pager(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.probleme_view_pager)).getCurrentItem());

        // A right swipe also starts the pager, carrying the swiped problem's id under this extra
        // key.
        swipe(activity, 1, ItemTouchHelper.RIGHT);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProblemePagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getId(), started.getSerializableExtra("com.galrefen.problemeintent.probleme_id"));

        // A left swipe deletes: removing Poutre at position 0 leaves one row in both the table and
        // the adapter, and that row is Pendule.
        swipe(activity, 0, ItemTouchHelper.LEFT);
        assertEquals(1, mLab.getProblemes().size());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Pendule", mLab.getProblemes().get(0).getTitle());
    }

    @Test
    public void editsAreSavedAndShownInTheListOnReturn() {
        Probleme probleme = add("Poutre", false);
        ActivityController<ProblemeListActivity> list =
                Robolectric.buildActivity(ProblemeListActivity.class).setup();
        AppCompatActivity activity = list.get();

        // The pager is built directly while the list activity stays resumed; later, pausing and
        // resuming the list simulates coming back to it.
        ProblemePagerActivity pager = pager(ProblemePagerActivity.newIntent(activity, probleme.getId()));
        View detail = current(pager).getView();
        ((EditText) detail.findViewById(R.id.probleme_title)).setText("Treillis");
        ((CheckBox) detail.findViewById(R.id.probleme_solved)).setChecked(true);
        ((EditText) detail.findViewById(R.id.probleme_description)).setText("Trouver les efforts");

        // Reading back through the lab checks the stored row, not the Probleme object held by the
        // fragment.
        Probleme stored = mLab.getProbleme(probleme.getId());
        assertEquals("Treillis", stored.getTitle());
        assertTrue(stored.isSolved());
        assertEquals("Trouver les efforts", stored.getDescription());

        // After the list pauses and resumes, its first row must show the new title and the solved
        // mark.
        list.pause().resume();
        View first = row(activity, 0);
        assertEquals("Treillis", ((TextView) first.findViewById(R.id.probleme_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.probleme_solved_image).getVisibility());
    }

    @Test
    public void deleteFromTheDetailClosesThePager() {
        Probleme probleme = add("Poutre", false);
        ProblemePagerActivity pager = pager(ProblemePagerActivity.newIntent(
                RuntimeEnvironment.getApplication(), probleme.getId()));
        // Idling lets the pager's fragment attach and add its menu before the delete item is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // The phone layout has no detail container, so deleting must finish the pager and remove
        // the row.
        shadowOf(pager).clickMenuItem(R.id.delete_probleme_action);
        assertTrue(pager.isFinishing());
        assertNull(mLab.getProbleme(probleme.getId()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletTheDetailPaneOpensAndMovesOnAfterDelete() throws Exception {
        // Under sw600dp, four problems allow three deletes, each checking which problem the detail
        // pane moves to.
        Probleme first = add("Poutre", false);
        add("Pendule", false);
        add("Ressort", false);
        add("Ecrou", false);
        AppCompatActivity activity = Robolectric.buildActivity(ProblemeListActivity.class).setup().get();

        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity is started: on this layout the tap fills the detail pane instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        View detail = activity.findViewById(R.id.detail_fragment_container);
        assertEquals("Poutre", ((EditText) detail.findViewById(R.id.probleme_title)).getText().toString());

        ((EditText) detail.findViewById(R.id.probleme_title)).setText("Treillis");
        // Typing in the pane updates the list row at once, through onProblemeUpdated.
        assertEquals("Treillis", ((TextView) row(activity, 0).findViewById(R.id.probleme_title)).getText().toString());

        // Deleting from the pane moves it to the first remaining problem, Pendule, and the list
        // drops to three rows.
        shadowOf(activity).clickMenuItem(R.id.delete_probleme_action);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mLab.getProbleme(first.getId()));
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("Pendule", ((EditText) detail.findViewById(R.id.probleme_title)).getText().toString());

        // Swiping away Pendule while it is shown moves the pane to Ressort. Swiping position 1,
        // which is then Ecrou and not shown, leaves Ressort in the pane.
        swipe(activity, 0, ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ressort", ((EditText) detail.findViewById(R.id.probleme_title)).getText().toString());
        swipe(activity, 1, ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mLab.getProblemes().size());
        assertEquals("Ressort", ((EditText) detail.findViewById(R.id.probleme_title)).getText().toString());

        // Deleting the last problem makes the fragment remove itself, so the container has no
        // children.
        shadowOf(activity).clickMenuItem(R.id.delete_probleme_action);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mLab.getProblemes().isEmpty());
        assertEquals(0, ((ViewGroup) detail).getChildCount());
    }

    @Test
    public void labAnswersNullForUnknownIdAndUpdatesAndDeletesOnlyItsRow() {
        Probleme kept = add("Poutre", false);
        Probleme changed = add("Pendule", false);
        // A freshly drawn random id matches no row, so the lab returns null.
        assertNull(mLab.getProbleme(UUID.randomUUID()));

        changed.setTitle("Treillis");
        changed.setSolved(true);
        mLab.updateProbleme(changed);
        Probleme stored = mLab.getProbleme(changed.getId());
        assertEquals("Treillis", stored.getTitle());
        assertTrue(stored.isSolved());
        // The date must survive the round trip through its millisecond column; Date.equals
        // compares those milliseconds.
        assertEquals(changed.getDate(), stored.getDate());

        // The delete matches only this id, so the other row is still there with its title
        // unchanged.
        mLab.deleteProbleme(changed.getId());
        assertNull(mLab.getProbleme(changed.getId()));
        assertNotNull(mLab.getProbleme(kept.getId()));
        assertEquals("Poutre", mLab.getProbleme(kept.getId()).getTitle());
    }
}
