/*
 * Builds ProViewModel instances for Dagger from five providers, one for each interactor: buying,
 * restoring purchases, checking pro status, and reading the available and the current subscription
 * types. create wraps the providers. get resolves each provider anew and passes the results to
 * newInstance, which is the only place the constructor is called. Nothing is cached here, so
 * whether view models share interactors depends only on the providers passed in.
 */
package pro.talriro.cleaner.pro.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.pro.domain.interactor.BuyPurchase;
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionType;
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes;
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber;
import pro.talriro.cleaner.pro.domain.interactor.RestorePurchases;

public final class ProViewModel_Factory implements Factory<ProViewModel> {
  /**
   * The providers are held unresolved until get runs, so building the factory constructs no
   * interactor.
   */
  private final Provider<GetSubscriptionTypes> getSubscriptionTypesProvider;

  private final Provider<GetCurrentSubscriptionType> getCurrentSubscriptionTypeProvider;

  private final Provider<BuyPurchase> buyPurchaseProvider;

  private final Provider<IsProSubscriber> isProSubscriberProvider;

  private final Provider<RestorePurchases> restorePurchasesProvider;

  public ProViewModel_Factory(Provider<GetSubscriptionTypes> getSubscriptionTypesProvider,
      Provider<GetCurrentSubscriptionType> getCurrentSubscriptionTypeProvider,
      Provider<BuyPurchase> buyPurchaseProvider,
      Provider<IsProSubscriber> isProSubscriberProvider,
      Provider<RestorePurchases> restorePurchasesProvider) {
    this.getSubscriptionTypesProvider = getSubscriptionTypesProvider;
    this.getCurrentSubscriptionTypeProvider = getCurrentSubscriptionTypeProvider;
    this.buyPurchaseProvider = buyPurchaseProvider;
    this.isProSubscriberProvider = isProSubscriberProvider;
    this.restorePurchasesProvider = restorePurchasesProvider;
  }

  /**
   * Calls get on every provider on each call, so each ProViewModel receives whatever instances
   * those providers hand out, either fresh or scoped.
   */
  @Override
  public ProViewModel get() {
    return newInstance(getSubscriptionTypesProvider.get(), getCurrentSubscriptionTypeProvider.get(), buyPurchaseProvider.get(), isProSubscriberProvider.get(), restorePurchasesProvider.get());
  }

  /**
   * Wraps the five providers without resolving any of them.
   */
  public static ProViewModel_Factory create(
      Provider<GetSubscriptionTypes> getSubscriptionTypesProvider,
      Provider<GetCurrentSubscriptionType> getCurrentSubscriptionTypeProvider,
      Provider<BuyPurchase> buyPurchaseProvider,
      Provider<IsProSubscriber> isProSubscriberProvider,
      Provider<RestorePurchases> restorePurchasesProvider) {
    return new ProViewModel_Factory(getSubscriptionTypesProvider, getCurrentSubscriptionTypeProvider, buyPurchaseProvider, isProSubscriberProvider, restorePurchasesProvider);
  }

  /**
   * Builds a ProViewModel from interactors that are already resolved, without touching any
   * provider; get delegates here.
   */
  public static ProViewModel newInstance(GetSubscriptionTypes getSubscriptionTypes,
      GetCurrentSubscriptionType getCurrentSubscriptionType, BuyPurchase buyPurchase,
      IsProSubscriber isProSubscriber, RestorePurchases restorePurchases) {
    return new ProViewModel(getSubscriptionTypes, getCurrentSubscriptionType, buyPurchase, isProSubscriber, restorePurchases);
  }
}
