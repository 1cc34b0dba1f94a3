/*
 * Builds NotificationRepositoryImpl objects for dependency injection from a FirebaseMessaging
 * provider and a users collection reference provider. Each get reads both providers and passes
 * them to newInstance, which calls the constructor.
 */
package mz.cleanmind.com.core.data.repository;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<CollectionReference> usersRefProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<CollectionReference> usersRefProvider) {
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.usersRefProvider = usersRefProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // A fresh repository is made per call; the providers decide whether the messaging instance and
    // collection reference are shared between repositories.
    return newInstance(firebaseMessagingProvider.get(), usersRefProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<CollectionReference> usersRefProvider) {
    return new NotificationRepositoryImpl_Factory(firebaseMessagingProvider, usersRefProvider);
  }

  public static NotificationRepositoryImpl newInstance(FirebaseMessaging firebaseMessaging,
      CollectionReference usersRef) {
    return new NotificationRepositoryImpl(firebaseMessaging, usersRef);
  }
}
