package com.melrebex.app.parking.data;

/** State of the last CurrentParking start or stop instruction. */
public enum ParkingState {
  /** No known status. */
  NULL,
  /** A start request has been sent, but no response received yet. */
  START_SENT,
  /** Parking has started. */
  PARKING,
  /** A stop request has been sent, but no response received yet. */
  STOP_SENT,
}
