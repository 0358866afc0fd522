package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import androidx.annotation.NonNull;

/**
 * CLASS_NAME holds the fixed string returned by initClassName, evaluated once when the interface
 * is initialised.
 */
public interface CmnIdResolver {

  String CLASS_NAME = initClassName();

  /**
   * This method is used to determine the CmnId token for the provided bank card
   * data (described by {@link BankCardDigitizationRequest})
   */
  @NonNull
  CmnId resolveCmnId(BankCardDigitizationRequest bankCardDigitizationRequest) throws Exception;

  /**
   * Same as {@link #resolveCmnId} only takes a different type of request
   */
  @NonNull
  CmnId resolveCmnIdAlt(ChangeLifecycleRequest request) throws Exception;

  static String initClassName() {
    return "com.talrimex.telenormywallet.lb";
  }
}
