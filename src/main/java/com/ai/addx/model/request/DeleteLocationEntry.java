/*
 * Request body holding one location id; the no-argument constructor leaves it at 0 until setId is
 * called.
 */
package com.ai.addx.model.request;

public class DeleteLocationEntry extends BaseEntry{
    private int id;

    public DeleteLocationEntry() {
    }

    public DeleteLocationEntry(int id){this.id=id;}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
