/*
 * Mutable holder for seven string values. Each setter returns this so calls can be chained, and
 * each getter returns the stored value. Nothing is checked or defaulted, so a getter returns null
 * until its setter has run, and a later set overwrites the earlier value.
 */
package com.talrimex.telenormywallet;

public class FieldsBuilder {
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;

    /**
     * Chaining setValue1(a).setValue2(b) fills both fields of one and the same object.
     */
    public FieldsBuilder setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public String getValue1() {
        return this.value1;
    }

    public FieldsBuilder setValue2(String value2) {
        this.value2 = value2;
        return this;
    }

    public String getValue2() {
        return this.value2;
    }

    public FieldsBuilder setValue3(String value3) {
        this.value3 = value3;
        return this;
    }

    public String getValue3() {
        return this.value3;
    }

    public FieldsBuilder setValue4(String value4) {
        this.value4 = value4;
        return this;
    }

    public String getValue4() {
        return this.value4;
    }

    public FieldsBuilder setValue5(String value5) {
        this.value5 = value5;
        return this;
    }

    public String getValue5() {
        return this.value5;
    }

    public FieldsBuilder setValue6(String value6) {
        this.value6 = value6;
        return this;
    }

    public String getValue6() {
        return this.value6;
    }

    public FieldsBuilder setValue7(String value7) {
        this.value7 = value7;
        return this;
    }

    public String getValue7() {
        return this.value7;
    }
}
