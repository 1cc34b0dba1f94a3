/*
 * Builds SignUpViewModel objects from four providers: an auth repository, a user repository, a
 * SignInClient and a Context. get resolves all four in that order and passes them to newInstance,
 * which calls the constructor. create just wraps the providers, so none is queried before get.
 */
package mz.cleanmind.com.ui.viewmodel;

import android.content.Context;

import com.google.android.gms.auth.api.identity.SignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import mz.cleanmind.com.core.domain.repository.AuthRepository;
import mz.cleanmind.com.core.domain.repository.UserRepository;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SignInClient> oneTapClientProvider;

  private final Provider<Context> contextProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> repoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SignInClient> oneTapClientProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.oneTapClientProvider = oneTapClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Argument order must match the constructor: auth repository, user repository, sign-in client,
    // context. Swapping the two repositories would not compile only if their types differ.
    return newInstance(repoProvider.get(), userRepoProvider.get(), oneTapClientProvider.get(), contextProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<AuthRepository> repoProvider,
      Provider<UserRepository> userRepoProvider, Provider<SignInClient> oneTapClientProvider,
      Provider<Context> contextProvider) {
    // No provider is called here, so building the factory cannot fail on a missing dependency.
    return new SignUpViewModel_Factory(repoProvider, userRepoProvider, oneTapClientProvider, contextProvider);
  }

  /**
   * Direct path for callers that already hold all four dependencies.
   */
  public static SignUpViewModel newInstance(AuthRepository repo, UserRepository userRepo,
      SignInClient oneTapClient, Context context) {
    return new SignUpViewModel(repo, userRepo, oneTapClient, context);
  }
}
