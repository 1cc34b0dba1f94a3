/*
 * Builds UserRepositoryImpl objects for dependency injection from a users collection reference
 * provider and a Context provider. get reads both and calls newInstance, which calls the
 * UserRepositoryImpl constructor.
 */
package mz.cleanmind.com.core.data.repository;

import android.content.Context;

import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<CollectionReference> usersRefProvider;

  private final Provider<Context> contextProvider;

  public UserRepositoryImpl_Factory(Provider<CollectionReference> usersRefProvider,
      Provider<Context> contextProvider) {
    this.usersRefProvider = usersRefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call yields a new UserRepositoryImpl; the Context comes from whatever contextProvider
    // returns.
    return newInstance(usersRefProvider.get(), contextProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<CollectionReference> usersRefProvider, Provider<Context> contextProvider) {
    return new UserRepositoryImpl_Factory(usersRefProvider, contextProvider);
  }

  public static UserRepositoryImpl newInstance(CollectionReference usersRef, Context context) {
    return new UserRepositoryImpl(usersRef, context);
  }
}
