/*
 * Mutable holder of three ints, zero by default, whose setters return this so calls chain, as in
 * new IntTriple().setX(1).setY(2).
 */
package com.talrimex.telenormywallet;

public final class IntTriple {

    public int x;

    public int y;

    public int z;

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getX() {
        return x;
    }


    public IntTriple setY(int y) {
        this.y = y;
        return this;
    }

    public IntTriple setZ(int z) {
        this.z = z;
        return this;
    }

    public IntTriple setX(int x) {
        this.x = x;
        return this;
    }
}
