package com.talrimex.telenormywallet;

import androidx.constraintlayout.solver.state.ConstraintReference;
import androidx.constraintlayout.solver.state.State;

public class AlignVerticalHelper extends androidx.constraintlayout.solver.state.a {
    public float bias = 0.5f;

    public AlignVerticalHelper(State state) {
        super(state, State.Helper.ALIGN_VERTICALLY);
    }

    /**
     * For each reference, O takes precedence over P and Q over R; when both of a pair are null,
     * State.j is used.
     */
    @Override
    public void a() {
        for (Object o : l0) {
            ConstraintReference constraintReference = j0.e(o);
            constraintReference.v();
            if (O != null) {
                constraintReference.B0(O);
            } else if (P != null) {
                constraintReference.A0(P);
            } else {
                constraintReference.B0(State.j);
            }
            if (Q != null) {
                constraintReference.B(Q);
            } else if (R != null) {
                constraintReference.A(R);
            } else {
                constraintReference.A(State.j);
            }
            // bias is applied only when changed from 0.5, so the default is never set explicitly.
            if (bias != 0.5f) {
                constraintReference.Y(bias);
            }
        }
    }
}
