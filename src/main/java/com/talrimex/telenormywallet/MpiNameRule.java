package com.talrimex.telenormywallet;

/**
 * A "SelectableMpi" payment rule: the payment instrument named here may be used.
 */
public class MpiNameRule extends MpiRuleBase {

    public final String mpiName;

    /**
     * The name is stored as given; null or empty is not rejected here.
     */
    public MpiNameRule(String mpiName) {
        this.mpiName = mpiName;
    }
}
