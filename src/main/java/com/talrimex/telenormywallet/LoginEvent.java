/*
 * Marker LoaderEvent with no fields; its string form is fixed.
 */
package com.talrimex.telenormywallet;

public class LoginEvent implements LoaderEvent {

    @Override
    public String toString() {
        return "LoginEvent []";
    }

}
