package com.melrebex.app.parking.data;

/** Type of vehicle in use for parking. */
public enum VehicleType {
  /** Personbil */
  CAR,
  /** Lastbil */
  TRUCK,
  /** Bus */
  BUS,
  /** Mc / sidecar */
  SIDECAR,
  /** Campingvogn / trailer */
  CAMPER,
}
