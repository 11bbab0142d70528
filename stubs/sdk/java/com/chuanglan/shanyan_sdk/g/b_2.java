/*
 * Stand-in for the Shanyan one-key login SDK's auth page configuration (a sign-in service that no registry
 * serves), under the names the code calls: the builder b_3 records each setting under the name of the setter
 * that made it, and x1 builds the configuration.
 */
package com.chuanglan.shanyan_sdk.g;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private final Map<String, Object> values;

    private b_2(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /** The value given to the builder's setter of this name (one value, or a list when it took several). */
    public Object get(String setter) {
        return values.get(setter);
    }

    /**
     * Settings are only stored; the stub's auth page reads just H1, w1 and D1.
     */
    public static class b_3 {
        private final Map<String, Object> values = new HashMap<>();

        private void put(String setter, Object... args) {
            values.put(setter, args.length == 1 ? args[0] : Arrays.asList(args));
        }

        public void y1(String enterAnim, String exitAnim) { put("y1", enterAnim, exitAnim); }
        public void B1(boolean b) { put("B1", b); }
        public void M1(boolean b) { put("M1", b); }
        public void H1(String text) { put("H1", text); }
        public void I1(int v) { put("I1", v); }
        public void J1(int v) { put("J1", v); }
        public void Y1(int v) { put("Y1", v); }
        public void W1(int v) { put("W1", v); }
        public void Z1(int v) { put("Z1", v); }
        public void E1(int v) { put("E1", v); }
        public void K1(int v) { put("K1", v); }
        public void d2(int v) { put("d2", v); }
        public void G1(int v) { put("G1", v); }
        public void L1(int v) { put("L1", v); }
        public void P1(int v) { put("P1", v); }
        public void O1(int v) { put("O1", v); }
        public void a2(int v) { put("a2", v); }
        public void X1(boolean b) { put("X1", b); }
        public void f2(boolean b) { put("f2", b); }
        public void Q1(int v) { put("Q1", v); }
        public void S1(String text) { put("S1", text); }
        public void U1(int v) { put("U1", v); }
        public void T1(boolean b) { put("T1", b); }
        public void g2(int v) { put("g2", v); }
        public void V1(int v) { put("V1", v); }
        public void C1(boolean b) { put("C1", b); }
        public void h2(boolean b) { put("h2", b); }
        public void F1(Drawable d) { put("F1", d); }
        public void R1(boolean b) { put("R1", b); }
        public void N1(Drawable d) { put("N1", d); }
        public void b2(boolean b) { put("b2", b); }
        public void w1(View view, boolean b1, boolean b2, Object listener) { put("w1", view, b1, b2, listener); }
        public void D1(View view) { put("D1", view); }
        public void e2(boolean b) { put("e2", b); }
        public void A1(String name, String url) { put("A1", name, url); }
        public void z1(int color1, int color2) { put("z1", color1, color2); }
        public void c2(String s1, String s2, String s3, String s4, String s5) { put("c2", s1, s2, s3, s4, s5); }

        public b_2 x1() {
            return new b_2(values);
        }
    }
}
