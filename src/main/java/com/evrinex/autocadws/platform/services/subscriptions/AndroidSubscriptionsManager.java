/*
 * Static wrappers through which Java code reaches the native subscription logic: each public
 * method forwards its arguments to a matching native method and returns any result unchanged.
 */
package com.evrinex.autocadws.platform.services.subscriptions;

public class AndroidSubscriptionsManager {

  public static void subscribe(int option)
  {
    jniSubscribe(option);
  }

  /**
   * AndroidSubscriptionsHandler passes the signature and receipt JSON joined by '#' here, with the
   * order ID as transactionId.
   */
  public static boolean verifyReceiptOnServer(String transactionReceipt, String transactionId)
  {
    return jniVerifyReceiptOnServer(transactionReceipt, transactionId);
  }

  public static void subscriptionFailed(String errorMessage) {
      jniSubscriptionFailed(errorMessage);
  }

  public static String getMonthlyPrice()
  {
    return jniGetMonthlyPrice();
  }

  public static String getYearlyPrice()
  {
    return jniGetYearlyPrice();
  }

  public static String getProPlusPrice() {
      return jniGetProPlusPrice();
  }

  /**
   * AndroidSubscriptionsHandler calls this when a chosen purchase option has no loaded product
   * details.
   */
  public static void initializeSubscriptionOptions() {
    jniInitializeSubscriptionOptions();
  }

  private native static void jniSubscribe(int option);
  private native static boolean jniVerifyReceiptOnServer(String transactionReceipt, String transactionId);
  private native static void jniSubscriptionFailed(String errorMessage);
  private native static String jniGetMonthlyPrice();
  private native static String jniGetYearlyPrice();
  private native static String jniGetProPlusPrice();
  private native static void jniInitializeSubscriptionOptions();
}
