/*
 * Static methods, each of which assigns one field of SendMoneyDetailsFragment directly. The fields
 * are the main activity, account repository, money-send data source, navigator and 3-D Secure
 * approver. No null check is done and no order among the five calls is enforced. Each
 * @InjectedFieldSignature records the fully qualified field the method writes, so renaming a
 * fragment field means updating both the annotation and the assignment.
 */
package com.talrimex.telenormywallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import com.melrebex.app.main.MainActivity;

/**
 * Sets the injected fields of SendMoneyDetailsFragment.
 */
@DaggerGenerated
public final class SendMoneyDetailsFragmentMembersInjector {
  private SendMoneyDetailsFragmentMembersInjector() {
  }

  /**
   * The annotation string must match the fragment's field name exactly.
   */
  @InjectedFieldSignature("com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment.mainActivity")
  public static void injectMainActivity(SendMoneyDetailsFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment.accountRepository")
  public static void injectAccountRepository(SendMoneyDetailsFragment instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment.processRepository")
  public static void injectProcessRepository(SendMoneyDetailsFragment instance, MoneySendDataSource processRepository) {
    instance.processRepository = processRepository;
  }

  @InjectedFieldSignature("com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment.navigationHelper")
  public static void injectNavigationHelper(SendMoneyDetailsFragment instance, MoneySendNavigator navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  @InjectedFieldSignature("com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment.threeDsApprover")
  public static void injectThreeDsApprover(SendMoneyDetailsFragment instance, ThreeDsApprover threeDsApprover) {
    // The value is stored as given, null included.
    instance.threeDsApprover = threeDsApprover;
  }
}
