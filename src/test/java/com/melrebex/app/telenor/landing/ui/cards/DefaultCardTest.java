/*
 * Robolectric test that binds DefaultCard to a view holder inflated in the app theme. It binds
 * first a disabled, labelled item and then an enabled item without a label, both to the same
 * holder. The second bind checks that the label visibility, italics and label colour set by the
 * first bind are reset, as they must be when a holder is reused.
 */
package com.melrebex.app.telenor.landing.ui.cards;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talrimex.telenormywallet.LandingItem;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A landing card shows its item: the label only when there is one, coloured when highlighted, and
 * a disabled item in italics without extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultCardTest {

    @Test
    public void cardShowsItsItemAndItsState() {
        // Inflates through the app theme, since the test runs with a bare Application.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        DefaultCard card = new DefaultCard();
        DefaultCard.DefaultCardViewHolder holder =
                card.createViewHolder(LayoutInflater.from(context), new FrameLayout(context));

        // With a "New" label and the flags false and true, the asserts below expect italics, a
        // visible label in fab_default, and hidden extras and action.
        card.item = new LandingItem(53L, android.R.drawable.ic_menu_view, "E-tickets", "New", false, true);
        card.bindViewHolder(holder);

        assertEquals("E-tickets", holder.title.getText().toString());
        // Masking with ITALIC tests only the italic bit, whatever weight the typeface has.
        assertEquals(Typeface.ITALIC, holder.title.getTypeface().getStyle() & Typeface.ITALIC);
        assertEquals(View.VISIBLE, holder.label.getVisibility());
        assertEquals(ContextCompat.getColor(context, R.color.fab_default), holder.label.getCurrentTextColor());
        assertEquals(View.GONE, holder.extras.getVisibility());
        assertEquals(View.GONE, holder.action.getVisibility());

        // The same (recycled) holder for an enabled item without a label.
        card.item = new LandingItem(51L, android.R.drawable.ic_menu_view, "Lotto", "", true, false);
        card.bindViewHolder(holder);

        assertEquals(View.GONE, holder.label.getVisibility());
        assertEquals(0, holder.title.getTypeface().getStyle() & Typeface.ITALIC);
        // The label is hidden, yet its colour must still return to text_secondary_dark, or a
        // reused holder would keep the highlight colour.
        assertEquals(ContextCompat.getColor(context, R.color.text_secondary_dark), holder.label.getCurrentTextColor());
    }
}
