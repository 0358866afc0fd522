/*
 * Twelve status constants, four of them failure states; the enum defines no transitions.
 */
package com.melrebex.app.mpi;

public enum MpiStatus{
    UNKNOWN,
    REGISTERING,
    ACTIVATION_USER_WAIT,
    ACTIVATING,
    IMPORTING,
    ACTIVE,
    DELETING,
    DELETED,
    FAIL_REGISTRATION,
    FAIL_ACTIVATION,
    FAIL_LOCKED,
    FAIL_IMPORT,
}
