package com.lordavio.luckyday.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The app reads its resources both through the hand-written R (numbers kept from the first commit) and
 * through com.pelnefen.game.fcm.R, which aapt generates from the packed table. Every resource that both
 * name must have one number, so a missing or wrong pin in values/public.xml fails here.
 */
public class RTest {

    @Test
    public void generatedRMatchesHandWrittenR() throws Exception {
        int compared = 0;
        // Each nested class of the generated R, such as id or layout, is matched by simple name to
        // the hand-written one. A class only the generated side has is skipped.
        for (Class<?> generated : com.pelnefen.game.fcm.R.class.getClasses()) {
            Class<?> written = nested(R.class, generated.getSimpleName());
            if (written == null) {
                continue;
            }
            for (Field f : generated.getFields()) {
                // Only static int ids are compared. The int[] styleable arrays and other members
                // are left out.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Field w;
                try {
                    w = written.getField(f.getName());
                } catch (NoSuchFieldException e) {
                    // A name only the generated R declares is not an error. Only names both
                    // declare must agree.
                    continue;
                }
                assertEquals(generated.getSimpleName() + "." + f.getName(),
                        Integer.toHexString(w.getInt(null)), Integer.toHexString(f.getInt(null)));
                compared++;
            }
        }
        // Without this guard the test would pass with nothing checked if no class or field names
        // matched.
        assertTrue("nothing compared", compared > 0);
    }

    private static Class<?> nested(Class<?> r, String name) {
        for (Class<?> c : r.getClasses()) {
            if (c.getSimpleName().equals(name)) {
                return c;
            }
        }
        return null;
    }
}
