/*
 * Holds int constants for the row kinds of a grid: 0 for a tab row, 1 for a data row and 2 for a
 * row with no data. It has no instance state.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * Row kinds of a grid.
 */
public class GridType implements JsonBean, Serializable {


    public static final int TAB = 0;

    public static final int DATA = 1;

    public static final int NO_DATA = 2;
}
