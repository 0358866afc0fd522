/*
 * Vehicle categories stored with each vignette and history row.
 */
package com.melrebex.app.vignette.data;

public enum VehicleType {
	D1, D2, D1M, B2, U
}
