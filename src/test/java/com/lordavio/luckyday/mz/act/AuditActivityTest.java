/*
 * Checks that AuditActivity's bottom tabs keep exactly one fragment visible among those it swaps,
 * through the fragment manager's added and hidden state. It starts on FragInformation, moves to
 * InfoFragment, and then to the two circle tabs.
 */
package com.lordavio.luckyday.mz.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.fragment.AllMesFragment;
import com.lordavio.luckyday.mz.fragment.FragInformation;
import com.lordavio.luckyday.mz.fragment.InfoFragment;
import com.lordavio.luckyday.mz.fragment.MyMesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditActivityTest {

    @Test
    public void tabsShowOneFragmentAndHideTheOthers() {
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        assertTrue(shown(audit, FragInformation.class));

        audit.findViewById(R.id.tab_me).performClick();
        // The tab change is posted to the main looper, so it must run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(audit, InfoFragment.class));
        assertFalse(shown(audit, FragInformation.class));

        // tab_coterie is tapped first and tab_my_coterie after it; MyMesFragment must then show,
        // and AllMesFragment and InfoFragment must be hidden.
        audit.findViewById(R.id.tab_coterie).performClick();
        audit.findViewById(R.id.tab_my_coterie).performClick();
        assertTrue(shown(audit, MyMesFragment.class));
        assertFalse(shown(audit, AllMesFragment.class));
        assertFalse(shown(audit, InfoFragment.class));
    }

    /**
     * Judges only the first fragment of the type; false when the manager holds none.
     */
    private static boolean shown(AuditActivity audit, Class<?> type) {
        for (Fragment f : audit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isAdded() && !f.isHidden();
            }
        }
        return false;
    }
}
