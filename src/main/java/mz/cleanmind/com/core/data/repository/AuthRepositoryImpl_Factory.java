/*
 * Builds AuthRepositoryImpl objects for dependency injection. The constructor, or create, stores
 * seven Provider objects. Each get call pulls one value from every provider and passes them in a
 * fixed order to newInstance, which calls the AuthRepositoryImpl constructor. newInstance can also
 * be called directly when the dependencies are already at hand.
 */
package mz.cleanmind.com.core.data.repository;

import android.content.Context;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import mz.cleanmind.com.core.domain.repository.NotificationRepository;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<FirebaseFirestore> collectionRefProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<SignInClient> oneTapClientProvider;

  private final Provider<BeginSignInRequest> signInRequestProvider;

  /**
   * This has the same type as signInRequestProvider, so only argument position tells the two
   * apart. Swapping them in create, the constructor or newInstance would still compile but would
   * pass the sign-up request where the sign-in request is expected.
   */
  private final Provider<BeginSignInRequest> signUpRequestProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public AuthRepositoryImpl_Factory(Provider<FirebaseFirestore> collectionRefProvider,
      Provider<FirebaseAuth> authProvider, Provider<SignInClient> oneTapClientProvider,
      Provider<BeginSignInRequest> signInRequestProvider,
      Provider<BeginSignInRequest> signUpRequestProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.collectionRefProvider = collectionRefProvider;
    this.authProvider = authProvider;
    this.oneTapClientProvider = oneTapClientProvider;
    this.signInRequestProvider = signInRequestProvider;
    this.signUpRequestProvider = signUpRequestProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Every provider is called on each get, so each call returns a new AuthRepositoryImpl. The
    // providers decide whether its dependencies are fresh or shared.
    return newInstance(collectionRefProvider.get(), authProvider.get(), oneTapClientProvider.get(), signInRequestProvider.get(), signUpRequestProvider.get(), notificationRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<FirebaseFirestore> collectionRefProvider, Provider<FirebaseAuth> authProvider,
      Provider<SignInClient> oneTapClientProvider,
      Provider<BeginSignInRequest> signInRequestProvider,
      Provider<BeginSignInRequest> signUpRequestProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new AuthRepositoryImpl_Factory(collectionRefProvider, authProvider, oneTapClientProvider, signInRequestProvider, signUpRequestProvider, notificationRepositoryProvider, applicationContextProvider);
  }

  /**
   * Takes ready values instead of providers, so no provider is consulted; the argument order must
   * match the AuthRepositoryImpl constructor.
   */
  public static AuthRepositoryImpl newInstance(FirebaseFirestore collectionRef,
      FirebaseAuth auth, SignInClient oneTapClient, BeginSignInRequest signInRequest,
      BeginSignInRequest signUpRequest, NotificationRepository notificationRepository,
      Context applicationContext) {
    return new AuthRepositoryImpl(collectionRef, auth, oneTapClient, signInRequest, signUpRequest, notificationRepository, applicationContext);
  }
}
