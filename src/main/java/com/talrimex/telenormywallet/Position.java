package com.talrimex.telenormywallet;

/**
 * The place of one landing entry (by its id) in the landing list.
 */
public class Position {
    public final long id;
    /**
     * Not final: setPosition moves the entry while its id stays fixed.
     */
    public int position;

    public Position(long id, int position) {
        this.id = id;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
