/*
 * Builds FeedRepositoryImpl objects for dependency injection from four providers: a paging source,
 * a paging config, a Firestore collection reference and FirebaseAuth. get reads each provider once
 * per call and passes the values to newInstance. create and the constructor only store the
 * providers.
 */
package mz.cleanmind.com.core.data.repository;

import androidx.paging.PagingConfig;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import mz.cleanmind.com.core.data.paging.ProductsPagingSource;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<ProductsPagingSource> sourceProvider;

  private final Provider<PagingConfig> configProvider;

  private final Provider<CollectionReference> feedRefProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FeedRepositoryImpl_Factory(Provider<ProductsPagingSource> sourceProvider,
      Provider<PagingConfig> configProvider, Provider<CollectionReference> feedRefProvider,
      Provider<FirebaseAuth> authProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.feedRefProvider = feedRefProvider;
    this.authProvider = authProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Each call creates a new FeedRepositoryImpl. Whether the paging source and the other values
    // are new or shared depends on the providers passed to create.
    return newInstance(sourceProvider.get(), configProvider.get(), feedRefProvider.get(), authProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(Provider<ProductsPagingSource> sourceProvider,
      Provider<PagingConfig> configProvider, Provider<CollectionReference> feedRefProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FeedRepositoryImpl_Factory(sourceProvider, configProvider, feedRefProvider, authProvider);
  }

  public static FeedRepositoryImpl newInstance(ProductsPagingSource source, PagingConfig config,
      CollectionReference feedRef, FirebaseAuth auth) {
    return new FeedRepositoryImpl(source, config, feedRef, auth);
  }
}
