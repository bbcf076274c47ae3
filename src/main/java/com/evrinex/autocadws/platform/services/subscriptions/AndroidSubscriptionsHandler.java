/*
 * Runs in-app subscription purchases for the UI and for native code through one lazily created
 * instance. Construction starts asynchronous billing setup. SKU lists arrive as a ';'-separated
 * string; they are queried for details once setup finishes (queued if it has not) and stored in
 * the same order, so an option index picks the product. A purchase is launched from the registered
 * GoProActivity and its result returns through handleActivityResult to PurchaseFinishedListener.
 * That listener sends the signed receipt to native code for server verification or reports
 * failure, and logs Flurry events. Success and failure are finally shown through the activity,
 * which must be registered with setActivity first.
 */
package com.evrinex.autocadws.platform.services.subscriptions;

import android.content.Intent;
import android.util.Log;

import com.evrinex.autocadws.platform.app.gopro.GoProActivity;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.subscriptions.util.IabException;
import com.evrinex.autocadws.platform.services.subscriptions.util.IabHelper;
import com.evrinex.autocadws.platform.services.subscriptions.util.IabResult;
import com.evrinex.autocadws.platform.services.subscriptions.util.Inventory;
import com.evrinex.autocadws.platform.services.subscriptions.util.Purchase;
import com.evrinex.autocadws.platform.services.subscriptions.util.SkuDetails;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidSubscriptionsHandler
{
  /**
   * The single shared instance; each static method ending in Static routes through getInstance, so
   * callers need no reference.
   */
  static private AndroidSubscriptionsHandler _instance = null;
  private IabHelper _iabHelper;
  private GoProActivity _uiActivity;
  /**
   * Read and set under the instance lock together with _skusToVerify, so a SKU list arriving while
   * setup completes is either queued for the setup callback or queried immediately.
   */
  private boolean _iabHelperSetupFinished = false;
  /**
   * Set, together with _billingSetupErrorCode, when setup returns a nonzero response;
   * checkBillingAvailable then reports that code to the user.
   */
  private boolean _billingUnavailable = false;
  private int _billingSetupErrorCode;
  /**
   * Option index of the purchase in progress, or -1 when none; onSubscriptionSuccess uses it to
   * show the product title, and both outcome handlers reset it.
   */
  private int currentPurchaseProductIndex = -1;

  /**
   * SKUs received before setup finished; the setup callback queries them once setup succeeds.
   */
  private List<String> _skusToVerify;

  /**
   * Product details in the order the SKUs were given, so position n is purchase option n; null
   * until the first successful query.
   */
  private List<SkuDetails> _productDetails;

  private PurchaseFinishedListener _listener = new PurchaseFinishedListener();

  /**
   * Request code used to launch the purchase flow, matched when the result comes back through
   * handleActivityResult.
   */
  private static final int LAUNCH_PURCHASE_FLOW_REQUEST = 0;

  private AndroidSubscriptionsHandler()
  {
    initIabHelper();
  }

  static public AndroidSubscriptionsHandler getInstance()
  {
    if(_instance == null)
    {
      _instance = new AndroidSubscriptionsHandler();
    }
    return _instance;
  }

  /**
   * Forwards an activity result to the billing helper so a launched purchase flow can complete and
   * reach _listener; returns the helper's answer on whether it consumed the result.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    return _iabHelper.handleActivityResult(requestCode, resultCode, data);
  }

  public void setActivity(GoProActivity activity)
  {
    _uiActivity = activity;
  }

  /**
   * Disposes any previous helper, then starts asynchronous setup on a new one; until the callback
   * reports success, subscribe refuses to run and SKU lists are queued.
   */
  private void initIabHelper()
  {
    if(_iabHelper !=null)
    {
      _iabHelper.dispose();
    }

    _iabHelper = new IabHelper(NAndroidAppManager.getInstance().getApplicationContext(), null);
    _iabHelperSetupFinished = false;
    _iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
      @Override
      public void onIabSetupFinished(IabResult result) {
        // A response of 0 marks setup finished and runs any SKU query that arrived early; any
        // other response marks billing unavailable and keeps the code for the user message.
        if (result.getResponse() == 0) {
          boolean verifySkus = false;
          synchronized (AndroidSubscriptionsHandler.this)
          {
            _iabHelperSetupFinished = true;
            if(_skusToVerify != null)
              verifySkus = true;
          }
          if(verifySkus)
            initAvailableProducts(_skusToVerify);
        }
        else
        {
          _billingSetupErrorCode = result.getResponse();
          _billingUnavailable = true;
        }

      }
    });
  }

  public static void subscribeStatic(int option)
  {
    getInstance().subscribe(option);
  }

  /**
   * Launches the purchase for option only when setup is done and details exist at that index,
   * remembering the index for the success message; every other path, including exceptions, ends in
   * onSubscriptionFailure with a generic localized message.
   */
  private void subscribe(int option)
  {
    try
    {
      SkuDetails skuD = getDetailsByProductIndex(option);

      if (_iabHelperSetupFinished)
      {
        if(skuD != null)
        {
          if(_uiActivity == null)
          {
            throw new RuntimeException("AndroidSubscriptionsHandler - setActivity(GoProActivity) must be called before any call to subscribe()");
          }
          currentPurchaseProductIndex = option;
          _iabHelper.launchSubscriptionPurchaseFlow(_uiActivity, skuD.getSku(), LAUNCH_PURCHASE_FLOW_REQUEST, _listener);
        }
        else
        {
          Log.d(AndroidAppConstants.APP_NAME, "AndroidSubscriptionsHandler: subscribe() could not run, no product found at index " + option);
          // No details exist at this index, so native code is asked to initialize the subscription
          // options again before the failure is shown.
          AndroidSubscriptionsManager.initializeSubscriptionOptions();
          onSubscriptionFailure(AndroidPlatformServices.localize("GP_GeneralErrorTryAgain"));
        }
      }
      else
      {
        Log.d(AndroidAppConstants.APP_NAME, "AndroidSubscriptionsHandler: subscribe() could not run since iabHelper is not done setting up yet.");
        onSubscriptionFailure(AndroidPlatformServices.localize("GP_GeneralErrorTryAgain"));
      }
    }
    catch (Exception e)
    {
      Log.d(AndroidAppConstants.APP_NAME, "AndroidSubscriptionsHandler: subscribe() failed with the exception: " + e.toString(), e);
      onSubscriptionFailure(AndroidPlatformServices.localize("GP_GeneralErrorTryAgain"));
    }
  }

  /**
   * Returns false and shows the localized unavailable message, with the setup error code formatted
   * in, when setup failed; otherwise returns true.
   */
  public boolean checkBillingAvailable()
  {
    boolean result = false;

    if (_billingUnavailable) {
       NAndroidAppManager.getInstance().showMessage(String.format(AndroidPlatformServices.localize("GP_BillingUnavailable"),
          _billingSetupErrorCode));
    }
    else {
        result = true;
    }

    return result;
  }

  public void verifyTransaction(Purchase info)
  {
    String receipt = info.getOriginalJson();
    String sig = info.getSignature();
    String transactionId = info.getOrderId();
    
    // Signature and receipt JSON are joined with '#'; for example, signature "abc" and receipt
    // "{...}" give "abc#{...}". That string goes with the order ID to native code for server
    // verification.
    AndroidSubscriptionsManager.verifyReceiptOnServer(sig + "#" + receipt, transactionId);
  }
  
  public static void onSubscriptionSuccessStatic()
  {
	  getInstance().onSubscriptionSuccess();
  }
  
  /**
   * Shows success with the title of the product being bought, or an empty title if no purchase
   * index was recorded or its details are missing, then clears the index.
   */
  public void onSubscriptionSuccess()
  {
	  if(_uiActivity == null)
    {
	    throw new RuntimeException("AndroidSubscriptionsHandler - setActivity(GoProActivity) must be called before any call to onSubscriptionSuccess()");
    }

    String monthlyText = "";
    if (currentPurchaseProductIndex != -1) {
      SkuDetails details = getDetailsByProductIndex(currentPurchaseProductIndex);
      if (details != null) {
        monthlyText = details.getTitle();
      }
    }

    _uiActivity.onSubscriptionSuccess(monthlyText);
    currentPurchaseProductIndex = -1;
  }
  
  public static void onSubscriptionFailureStatic(String message)
  {
	  getInstance().onSubscriptionFailure(message);
  }

  /**
   * Clears the pending purchase index before telling the activity, so a later success cannot show
   * this product's title.
   */
  public void onSubscriptionFailure(String message)
  {
    if(_uiActivity == null)
    {
      throw new RuntimeException("AndroidSubscriptionsHandler - setActivity(GoProActivity) must be called before any call to onSubscriptionFailure()");
    }
    currentPurchaseProductIndex = -1;

    _uiActivity.onSubscriptionFailure(message);  
  }

  public static String getLocalizedPriceStatic(int optionIndex)
  {
    return getInstance().getLocalizedPrice(optionIndex);
  }

  /**
   * Returns the localized price string for the option, or an empty string when details are not
   * loaded or the index is past the end.
   */
  public String getLocalizedPrice(int optionIndex) {
    String result = "";
    SkuDetails det = getDetailsByProductIndex(optionIndex);
    if(det != null)
    {
      result = det.getPrice();
    }
    return result;
  }


  public static void initAvailableProductsStatic(String skus) {
    getInstance().initAvailableProducts(skus);
  }

  /**
   * Splits skus on ';' ("a;b;c" gives three SKUs in that order); queries them now, or stores them
   * for the setup callback to query if setup is still running.
   */
  public void initAvailableProducts(String skus)
  {
    String []split = skus.split(";");

    List<String> additionalSkuList = new ArrayList<String>();
    for(String sku: split)
    {
      additionalSkuList.add(sku);
    }

    boolean savedForLater = false;

    synchronized (this) {
      if (_iabHelperSetupFinished == false) {
        _skusToVerify = additionalSkuList;
        savedForLater = true;
      }
    }
    if(savedForLater == true)
      return;

    initAvailableProducts(additionalSkuList);
  }

  private void initAvailableProducts(List<String> additionalSkuList)
  {
    try
    {
      // Queries the billing helper for the listed SKUs with product details; if this throws, the
      // previous _productDetails stay in place.
      Inventory inv =  _iabHelper.queryInventory(true, null, additionalSkuList);

      _productDetails = new ArrayList<SkuDetails>();
      // Details are added in SKU-list order, so option indexes follow the order of the string
      // given to initAvailableProducts.
      for(String sku: additionalSkuList)
      {
        SkuDetails skuDetail = inv.getSkuDetails(sku);
        _productDetails.add(skuDetail);
      }
    } catch (IabException e)
    {
      Log.d(AndroidAppConstants.APP_NAME, "AndroidSubscriptionsHandler: failed to query inventory for purchase options. " + e.getMessage());
    }
  }

  /**
   * Case-insensitive search of the loaded details; returns the last matching index, or -1 when
   * none matches. _productDetails must already be filled.
   */
  public int getIndexBySku(String sku)
  {
    int ret = -1;
    for(int i = 0; i < _productDetails.size(); i ++)
    {
      SkuDetails det = _productDetails.get(i);
      if(det != null)
      {
        if(det.getSku().equalsIgnoreCase(sku))
        {
          ret = i;
        }
      }
    }
    return ret;
  }

  private SkuDetails getDetailsByProductIndex(int option)
  {
    // Returns null when nothing is loaded or when option is at or past the end, e.g. option 3 with
    // three products.
    if(_productDetails == null || _productDetails.size() <= option)
      return null;
    return _productDetails.get(option);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      if(_iabHelper != null)
      {
        _iabHelper.dispose();
      }
    } finally {
      super.finalize();
    }
  }

  /**
   * Maps billing helper result codes -1000 to -1010 to the descriptive text logged for failed
   * purchases; any other code gets the plain generic message.
   */
  private String getFailureMessage(int errorCode) {
      String failureMessage = "Subscription purchase failed";

      switch (errorCode) {
          case -1000:
          {
              failureMessage = "Subscription purchase failed - error base";
              break;
          }
          case -1001:
          {
              failureMessage = "Subscription purchase failed - remote exception";
              break;
          }

          case -1002:
          {
              failureMessage = "Subscription purchase failed - bad response";
              break;
          }

          case -1003:
          {
              failureMessage = "Subscription purchase failed - verification failed";
              break;
          }

          case -1004:
          {
              failureMessage = "Subscription purchase failed - intent failed";
              break;
          }

          case -1005:
          {
              failureMessage = "Subscription purchase failed - user cancelled";
              break;
          }

          case -1006:
          {
              failureMessage = "Subscription purchase failed - unknown purchase response";
              break;
          }

          case -1007:
          {
              failureMessage = "Subscription purchase failed - missing token";
              break;
          }

          case -1008:
          {
              failureMessage = "Subscription purchase failed - unknown error";
              break;
          }

          case -1009:
          {
              failureMessage = "Subscription purchase failed - subscription not available";
              break;
          }

          case -1010:
          {
              failureMessage = "Subscription purchase failed - invalid consumption";
              break;
          }

          default:
              break;
      }

      return failureMessage;
  }

    /**
     * Receives the purchase outcome from the billing helper after handleActivityResult passes it
     * the activity result.
     */
    private class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener
  {
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {

        Map<String, String> params = new HashMap<String, String>();

        if(result.isSuccess())
      {
        AndroidSubscriptionsHandler.getInstance().verifyTransaction(info);

        String flurryMessage = null;
        // Indexes 0, 1 and 2 are logged as monthly, yearly and yearly plus purchases; any other
        // index logs no event, though the receipt is still sent for verification.
        final int productType = getIndexBySku(info.getSku());

        switch (productType)
        {
            case 0: {
                flurryMessage = "Monthly Pro successfully purchased";
                break;
            }

            case 1: {
                flurryMessage = "Yearly Pro successfully purchased";
                break;
            }

            case 2: {
                flurryMessage = "Yearly Pro Plus successfully purchased";
                break;
            }
        }

        if (null != flurryMessage) {
            params.put("Subscription Acquired", flurryMessage);
            FlurryAgent.onEvent("Subscription Acquired", params);
        }
      }
      else
      {
        // Native code is told of the failure with an empty message; the descriptive text goes only
        // to the analytics event.
        AndroidSubscriptionsManager.subscriptionFailed("");

          String failureMessage = getFailureMessage(result.getResponse());
          String flurryTag = "Subscription Failed";

          // -1005: purchase cancelled by the user
          if (result.getResponse() == -1005) {
              flurryTag = "Subscription cancelled";
          }

          params.put("Failure", failureMessage);
          FlurryAgent.onEvent(flurryTag, params);
      }
    }
  }
}
