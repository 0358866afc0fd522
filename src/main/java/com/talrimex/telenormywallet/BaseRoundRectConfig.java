package com.talrimex.telenormywallet;

/**
 * Sets up how rounded rectangles are drawn on a range of API levels.
 */
public abstract class BaseRoundRectConfig {
    /**
     * Each subclass applies the setup for its own API range. The call takes no arguments, so all
     * its state comes from the subclass.
     */
    public abstract void applyRoundRectStyle();
}
