/*
 * Applies one vertical alignment to every widget held in mReferences by rewriting its constraints
 * in the solver State. apply() reads the public target fields and bias only when it runs, so they
 * must be set before it is called. For each reference, its old vertical constraints are cleared,
 * then its top and bottom are attached to the chosen targets or to the parent.
 */
package com.talrimex.telenormywallet;

import androidx.constraintlayout.solver.state.ConstraintReference;
import androidx.constraintlayout.solver.state.HelperReference;
import androidx.constraintlayout.solver.state.State;

public class AlignVerticalHelper extends HelperReference {
    /**
     * 0.5 is treated as the default and is never written; for example, 0.3 leads to
     * verticalBias(0.3).
     */
    public float bias = 0.5f;
    public Object topToTop;
    public Object topToBottom;
    public Object bottomToTop;
    public Object bottomToBottom;

    public AlignVerticalHelper(State state) {
        super(state, State.Helper.ALIGN_VERTICALLY);
    }

    /**
     * For each reference, topToTop takes precedence over topToBottom and bottomToTop over
     * bottomToBottom; when both of a pair are null, State.PARENT is used.
     */
    @Override
    public void apply() {
        for (Object o : mReferences) {
            ConstraintReference constraintReference = mState.constraints(o);
            // Clearing first stops earlier top or bottom constraints from adding to the new ones.
            constraintReference.clearVertical();
            if (topToTop != null) {
                constraintReference.topToTop(topToTop);
            } else if (topToBottom != null) {
                constraintReference.topToBottom(topToBottom);
            } else {
                constraintReference.topToTop(State.PARENT);
            }
            if (bottomToTop != null) {
                constraintReference.bottomToTop(bottomToTop);
            } else if (bottomToBottom != null) {
                constraintReference.bottomToBottom(bottomToBottom);
            } else {
                constraintReference.bottomToBottom(State.PARENT);
            }
            // This is an exact float comparison, so only the literal 0.5 skips the call and keeps
            // the reference's current bias.
            if (bias != 0.5f) {
                constraintReference.verticalBias(bias);
            }
        }
    }
}
