/*
 * Callbacks for the stages and outcomes of a 3-D Secure check, including an MPI result.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

public interface ThreeDSecureCallback {
  void onBack();

  void onCancelled();

  void onComplete();

  void onDone();

  void onFailure();

  void onMpiResult(Mpi mpiResult);

  void onRetry();

  void onSuccess();

  void onTimeout();
}
