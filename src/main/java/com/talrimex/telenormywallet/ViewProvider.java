/*
 * Contract for refreshing on request and exposing a constraint-layout widget.
 */
package com.talrimex.telenormywallet;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public interface ViewProvider {
    void refresh();
    ConstraintWidget getWidget();
}
