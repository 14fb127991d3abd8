/*
 * Request body carrying a single list of strings, userSnList, and nothing else.
 */
package com.ai.addx.model.request;

import java.util.List;

public class DeleteApDeviceEntry extends BaseEntry {

    public List<String> userSnList;
}
