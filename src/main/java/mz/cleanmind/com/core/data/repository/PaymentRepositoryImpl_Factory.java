/*
 * Builds PaymentRepositoryImpl objects for dependency injection. The factory stores providers for
 * a NetworkAPI, a UserRepository, the Application and a users collection reference. Each get call
 * reads all four and passes them, in constructor order, to newInstance.
 */
package mz.cleanmind.com.core.data.repository;

import android.app.Application;

import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import mz.cleanmind.com.core.data.network.api.NetworkAPI;
import mz.cleanmind.com.core.domain.repository.UserRepository;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  /**
   * The NetworkAPI value is passed to PaymentRepositoryImpl under the name paymentAPI.
   */
  private final Provider<NetworkAPI> paymentAPIProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CollectionReference> usersRefProvider;

  public PaymentRepositoryImpl_Factory(Provider<NetworkAPI> paymentAPIProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> applicationProvider,
      Provider<CollectionReference> usersRefProvider) {
    this.paymentAPIProvider = paymentAPIProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.usersRefProvider = usersRefProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // The UserRepository is resolved on every get, so whatever that provider supplies is handed to
    // each new PaymentRepositoryImpl.
    return newInstance(paymentAPIProvider.get(), userRepositoryProvider.get(), applicationProvider.get(), usersRefProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<NetworkAPI> paymentAPIProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> applicationProvider,
      Provider<CollectionReference> usersRefProvider) {
    return new PaymentRepositoryImpl_Factory(paymentAPIProvider, userRepositoryProvider, applicationProvider, usersRefProvider);
  }

  public static PaymentRepositoryImpl newInstance(NetworkAPI paymentAPI,
      UserRepository userRepository, Application application, CollectionReference usersRef) {
    return new PaymentRepositoryImpl(paymentAPI, userRepository, application, usersRef);
  }
}
