/*
 * Dagger field injection for TransactionListFragment: each of the four static methods writes the
 * value it is given into the matching field of the fragment, with no checks and no order needed.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.transaction.ui.TransactionListFragment;

/**
 * Sets the injected fields of TransactionListFragment.
 */
@DaggerGenerated
public final class TransactionListFragmentMembersInjector {
  /**
   * Only the static methods are used, so no instance is ever made.
   */
  private TransactionListFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.melrebex.app.transaction.ui.TransactionListFragment.threeDsApprover")
  public static void injectThreeDsApprover(TransactionListFragment instance, ThreeDsApprover threeDsApprover) {
    instance.threeDsApprover = threeDsApprover;
  }

  /**
   * Holds the data source whose getCardHistory builds the service history list.
   */
  @InjectedFieldSignature("com.melrebex.app.transaction.ui.TransactionListFragment.transactionSource")
  public static void injectTransactionSource(TransactionListFragment instance, TransactionDataSource transactionSource) {
    instance.transactionSource = transactionSource;
  }

  @InjectedFieldSignature("com.melrebex.app.transaction.ui.TransactionListFragment.errorHandler")
  public static void injectErrorHandler(TransactionListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * This is a field separate from the data source's own moneySendSource, and nothing here makes
   * them the same object.
   */
  @InjectedFieldSignature("com.melrebex.app.transaction.ui.TransactionListFragment.moneySendSource")
  public static void injectMoneySendSource(TransactionListFragment instance, MoneySendDataSource moneySendSource) {
    instance.moneySendSource = moneySendSource;
  }
}
